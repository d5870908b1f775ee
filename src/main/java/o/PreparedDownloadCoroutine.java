/*
 * Runs after a DownloadHelper finishes preparing and turns it into a DownloadRequest for one
 * content item. It derives track parameters for the first period from the provider, the item's
 * quality level and the mode, then installs them on the helper. It fetches a DRM licence and stops
 * if none comes back. It serialises the title metadata to JSON as request data and gathers stream
 * keys for the selected tracks in every period. It then rebuilds the request around the licence
 * key set id, dispatches it with the context and getTrackerVersion, and releases the helper. A
 * helper without MediaBrowserCompatItemReceiver, or with no periods, is reported as a W200 error
 * instead. Every path returns Unit or throws, so the coroutine never suspends.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadRequest;

import com.bt.tv.common.reporting.Log;
import com.bt.tv.commonplayer.download.TVDownloadException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

final class PreparedDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private Uri uri;
    private Context context;
    private DownloadHelper downloadHelper;
    private getApplicationCrash crash;
    private int mode;
    private setNotificationActionsProvider.write<CredentialProviderGetSignInIntentControllerinvokePlayServices1> provider;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed to the coroutine is rethrown as its original exception rather
        // than processed.
        if (obj instanceof kotlin.Result.Failure) {
            throw sneakyThrow(((kotlin.Result.Failure) obj).exception);
        }
        // The count is 0 when MediaBrowserCompatItemReceiver is null. Otherwise it is the length
        // of AudioAttributesImplApi26Parcelizer, which may only be read once the
        // RemoteActionCompatParcelizer flag is set; if the flag is not set, an
        // IllegalStateException is thrown.
        int periodCount;
        if (this.downloadHelper.MediaBrowserCompatItemReceiver == null) {
            periodCount = 0;
        } else {
            if (!this.downloadHelper.RemoteActionCompatParcelizer) {
                throw new IllegalStateException();
            }
            periodCount = this.downloadHelper.AudioAttributesImplApi26Parcelizer.length;
        }
        Log.d(getGlobalContextTags.write(), new StringBuilder("Period count: ").append(periodCount).toString());
        if (this.downloadHelper.MediaBrowserCompatItemReceiver != null) {
            if (!this.downloadHelper.RemoteActionCompatParcelizer) {
                throw new IllegalStateException();
            }
            if (this.downloadHelper.AudioAttributesImplApi26Parcelizer.length != 0) {
                if (!this.downloadHelper.RemoteActionCompatParcelizer) {
                    throw new IllegalStateException();
                }
                // The new parameters are built from the first period's entries in
                // AudioAttributesImplBaseParcelizer and AudioAttributesCompatParcelizer, the
                // provider's previous parameters, crash.qualityLevel and mode. They are written
                // back to the provider, so later reads, including the licence call below, see
                // them.
                this.provider.AudioAttributesCompatParcelizer = getGlobalContextTags.RemoteActionCompatParcelizer(getGlobalContextTags.RemoteActionCompatParcelizer, bt_app_pause.AudioAttributesCompatParcelizer(this.downloadHelper.AudioAttributesImplBaseParcelizer[0], this.downloadHelper.AudioAttributesCompatParcelizer[0]), this.provider.AudioAttributesCompatParcelizer, this.crash.qualityLevel, this.mode);
                CredentialProviderGetSignInIntentControllerinvokePlayServices1 parameters = this.provider.AudioAttributesCompatParcelizer;
                // Replace the track selection of the first period with the chosen parameters
                try {
                    if (!this.downloadHelper.RemoteActionCompatParcelizer) {
                        throw new IllegalStateException();
                    }
                    this.downloadHelper.RemoteActionCompatParcelizer(0);
                    this.downloadHelper.RemoteActionCompatParcelizer(0, parameters);
                } catch (Exception e) {
                    // An ExoPlaybackException from the selection calls is rethrown wrapped in
                    // IllegalStateException. Any other exception propagates unchanged.
                    if (e instanceof ExoPlaybackException) {
                        throw new IllegalStateException(e);
                    }
                    throw e;
                }
                // The licence URL comes from the content record. A null key set id ends the run
                // here, so no request is built or sent.
                byte[] keySetId = getGlobalContextTags.downloadLicence(getGlobalContextTags.RemoteActionCompatParcelizer, this.crash.id, this.downloadHelper, this.provider.AudioAttributesCompatParcelizer, Uri.parse(this.crash.licenceURL));
                if (keySetId == null) {
                    Log.d(getGlobalContextTags.write(), "Not continuing download request due to licence failure");
                    return Unit.INSTANCE;
                }
                String contentId = this.crash.id;
                getBase64Encoded metadata = new getBase64Encoded(this.crash.title, this.crash.episodeTitle, this.crash.packshotPath);
                // The title, episode title and packshot path are serialised to JSON and encoded
                // with the charset in onMediaStatusUpdated.IconCompatParcelizer. The bytes become
                // the builder's data.
                String json = new getLastSignedInAccount().read().IconCompatParcelizer(metadata, metadata.getClass());
                byte[] data = json.getBytes(onMediaStatusUpdated.IconCompatParcelizer);
                DownloadRequest.write builder = new DownloadRequest.write(contentId, this.downloadHelper.localConfiguration.onCustomAction);
                builder.IconCompatParcelizer = CredentialProviderGetSignInIntentControllerCompanion.MediaBrowserCompatMediaItem(this.downloadHelper.localConfiguration.MediaMetadataCompat);
                // An existing key set id from the local configuration is copied rather than
                // shared, so later changes to the builder's array cannot alter the source. It
                // stays null when absent.
                byte[] drmKeySetId = null;
                if (this.downloadHelper.localConfiguration.MediaDescriptionCompat != null) {
                    byte[] existingKeySetId = this.downloadHelper.localConfiguration.MediaDescriptionCompat.MediaDescriptionCompat;
                    if (existingKeySetId != null) {
                        drmKeySetId = Arrays.copyOf(existingKeySetId, existingKeySetId.length);
                    }
                }
                builder.RemoteActionCompatParcelizer = drmKeySetId;
                builder.AudioAttributesCompatParcelizer = this.downloadHelper.localConfiguration.AudioAttributesImplApi26Parcelizer;
                builder.read = data;
                DownloadRequest request;
                if (this.downloadHelper.MediaBrowserCompatItemReceiver == null) {
                    request = builder.write();
                } else {
                    if (!this.downloadHelper.RemoteActionCompatParcelizer) {
                        throw new IllegalStateException();
                    }
                    // Collect the stream keys of all selected tracks, period by period
                    List<CredentialProviderGetSignInIntentControllerhandleResponse5ExternalSyntheticLambda0> streamKeys = new ArrayList<>();
                    List<SelectedTrack> selections = new ArrayList<>();
                    int periods = this.downloadHelper.MediaDescriptionCompat.length;
                    for (int period = 0; period < periods; period++) {
                        // The selections list is reused for each period. Clearing it stops one
                        // period's tracks from being converted again as part of the next. For
                        // example, two periods with three renderers each produce two batches of
                        // stream keys, each built from that period's three renderer lists.
                        selections.clear();
                        int renderers = this.downloadHelper.MediaDescriptionCompat[period].length;
                        for (int renderer = 0; renderer < renderers; renderer++) {
                            selections.addAll(this.downloadHelper.MediaDescriptionCompat[period][renderer]);
                        }
                        streamKeys.addAll(this.downloadHelper.MediaBrowserCompatCustomActionResultReceiver.RemoteActionCompatParcelizer[period].RemoteActionCompatParcelizer(selections));
                    }
                    builder.write = streamKeys;
                    request = builder.write();
                }
                // The request is rebuilt with every field copied except the key set id, which is
                // replaced by the one returned from the licence call. This is why the non-null
                // check below always passes.
                DownloadRequest download = new DownloadRequest(request.write, request.AudioAttributesImplApi26Parcelizer, request.read, request.MediaBrowserCompatCustomActionResultReceiver, keySetId, request.IconCompatParcelizer, request.RemoteActionCompatParcelizer);
                byte[] downloadKeySetId = download.AudioAttributesCompatParcelizer;
                Intrinsics.checkNotNull(downloadKeySetId);
                // The key set id bytes are logged as text using the same charset as the metadata.
                Log.d(getGlobalContextTags.write(), new StringBuilder("Sending download for ").append(download.write).append(" with keySetId ").append(new String(downloadKeySetId, onMediaStatusUpdated.IconCompatParcelizer)).toString());
                getItemViewType.read(this.context, getTrackerVersion.class, download);
                Log.d(getGlobalContextTags.write(), "Releasing download helper");
                DownloadHelper.RemoteActionCompatParcelizer preparer = this.downloadHelper.MediaBrowserCompatCustomActionResultReceiver;
                // The flag is set before the message is sent, so the preparer's release message
                // goes out at most once, even if this code runs again on the same helper.
                if (preparer != null && !preparer.AudioAttributesCompatParcelizer) {
                    preparer.AudioAttributesCompatParcelizer = true;
                    preparer.write.sendEmptyMessage(4);
                }
                this.downloadHelper.RatingCompat.write();
                this.downloadHelper.AudioAttributesImplApi21Parcelizer.read();
                return Unit.INSTANCE;
            }
        }
        // This is reached only when the helper has no MediaBrowserCompatItemReceiver or reports
        // zero periods.
        Log.e(getGlobalContextTags.write(), new StringBuilder("Failed to identify media type for ").append(this.uri).toString());
        getGlobalContextTags.IconCompatParcelizer(this.crash.id, new TVDownloadException("W200", "Content URL not recognised", this.uri.toString()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create and runs it immediately with Unit as the
        // resume value.
        return ((PreparedDownloadCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> getwidthinpixels) {
        // The receiver argument is ignored. Only the stored fields and the given continuation
        // shape the new instance.
        return (Continuation) new PreparedDownloadCoroutine(this.downloadHelper, this.uri, this.crash, this.provider, this.mode, this.context, (Continuation) getwidthinpixels);
    }

    PreparedDownloadCoroutine(DownloadHelper downloadHelper2, Uri uri2, getApplicationCrash getapplicationcrash, setNotificationActionsProvider.write<CredentialProviderGetSignInIntentControllerinvokePlayServices1> write, int i, Context context2, Continuation<? super PreparedDownloadCoroutine> getwidthinpixels) {
        // The arity of 2 matches the Function2 signature, a receiver and a continuation.
        super(2, (Continuation) getwidthinpixels);
        this.downloadHelper = downloadHelper2;
        this.uri = uri2;
        this.crash = getapplicationcrash;
        this.provider = write;
        this.mode = i;
        this.context = context2;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
