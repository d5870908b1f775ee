package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.Formatter;

import androidx.media3.database.DatabaseIOException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.offline.DownloadHelper;

import com.bt.tv.common.reporting.Log;
import com.bt.tv.commonplayer.download.TVDownloadException;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import androidx.media3.common.Format;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Static entry point over the DownloadStore manager. It holds the client callbacks, the listeners
 * keyed by download id, and two coroutine scopes that share one root job.
 */
public final class DownloadServiceRepository {

    public static final DownloadServiceRepository INSTANCE = new DownloadServiceRepository();
    public static final String TAG;
    /**
     * Must be assigned before any error, progress or state report; every read of an unset value
     * throws an uninitialized property exception.
     */
    public static DownloadCallbacks callbacks;
    private static boolean stalled;
    private static CoroutineScope scope;
    private static CoroutineScope ioScope;
    /**
     * Keyed by download id in insertion order; lists are never removed, even when empty.
     */
    private static final Map<String, List<DownloadListener>> listeners;
    private static JobHandle job;

    private DownloadServiceRepository() {
    }

    public static final String getStatusName(int state) {
        return statusName(state);
    }

    public static final DownloadCallbacks getCallbacks() {
        return callbacks;
    }

    public static final CoroutineScope getScope() {
        return scope;
    }

    public static final Map getListeners() {
        return listeners;
    }

    /**
     * The repository argument is not used.
     */
    public static final byte[] fetchLicenceFor(DownloadServiceRepository repository, String mediaId, DownloadHelper helper, TrackSelectionSettings parameters, Uri uri) {
        return fetchLicence(mediaId, helper, parameters, uri);
    }

    public static final DownloadState getDownloadState(int state) {
        return toState(state);
    }

    public static final CoroutineScope getIoScope() {
        return ioScope;
    }

    public static final String getTag() {
        return TAG;
    }

    public static boolean isStalled() {
        return stalled;
    }

    /**
     * Runs on the default-dispatcher scope and returns at once. The two delete outcomes force a
     * migration report; the fallback and not-found outcomes are reported only if no migration
     * result was recorded before.
     */
    public static void deleteLegacyDownloads(Context context) {
        Intrinsics.checkNotNullParameter(context, "");

        final class _DeleteLegacyDownloads extends SuspendLambda implements Function2 {

            private int label;
            private Context context;

            _DeleteLegacyDownloads(Context context, Continuation<? super _DeleteLegacyDownloads> $completion) {
                super(2, (Continuation) $completion);
                this.context = context;
            }

            @Override
            public final Object invokeSuspend(Object o) {
                try {
                    // A failed resume result is rethrown before any work starts.
                    if (o instanceof CoroutineResult.Failure) {
                        throw ((CoroutineResult.Failure) o).exception;
                    }

                    StringBuilder builder = new StringBuilder().append(context.getFilesDir().getAbsolutePath()).append("/downloads/");
                    File path = new File((builder).toString());
                    if (path.exists()) {
                        Log.d(DownloadServiceRepository.getTag(), "Legacy download path found: " + path.getAbsolutePath());
                        // The size is taken before deleting so the report can state how much was
                        // freed; on a partial delete it is measured again to show what remains.
                        final long before = FileTools.sizeOf(path, null);
                        Log.d(DownloadServiceRepository.getTag(), "Legacy download path size: " + before);
                        if (FileTools.deleteRecursively(path)) {
                            String sizeStr = Formatter.formatFileSize(context, before);
                            setMigrationResult("Deleted " + sizeStr + " successfully", true);
                        } else {
                            final long after = FileTools.sizeOf(path, null);
                            String beforeStr = Formatter.formatFileSize(context, before);
                            String afterStr = Formatter.formatFileSize(context, after);
                            setMigrationResult("Delete incomplete - " + afterStr + " of " + beforeStr + " still remains", true);
                        }
                    } else {
                        // A cache.idx file under the files directory is only reported, never
                        // deleted.
                        StringBuilder builder2 = new StringBuilder().append(context.getFilesDir().getAbsolutePath()).append("/cache.idx");
                        File fallbackDir = new File((builder2).toString());
                        if (fallbackDir.exists()) {
                            Log.d(DownloadServiceRepository.getTag(), "Legacy download fallback path found: " + fallbackDir.getAbsolutePath());
                            setMigrationResult("Downloads found in FALLBACK directory - needs future client fix", false);
                        } else {
                            Log.d(DownloadServiceRepository.getTag(), "Legacy download path NOT found: " + path.getAbsolutePath());
                            setMigrationResult("No legacy downloads found to delete", false);
                        }
                    }
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final Object invoke(Object o, Object o2) {
                return ((_DeleteLegacyDownloads) (Object) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                _DeleteLegacyDownloads deletelegacydownloads = new _DeleteLegacyDownloads(context, (Continuation) continuation);
                return (Continuation) deletelegacydownloads;
            }

            // Rethrows checked exceptions without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        // Launched on the default scope; the caller does not wait for the deletion.
        CoroutineLauncher.launch(scope, null, null, (Function2) new _DeleteLegacyDownloads(context, null), 3);

    }

    /**
     * A null or empty id is ignored. The per-id list is created on first use, and a listener
     * already in it (by equals) is not added again.
     */
    public static void addListener(String downloadId, DownloadListener listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        CharSequence charSequence = downloadId;
        if (charSequence == null || charSequence.length() == 0) {
            Log.d(TAG, "Not adding listener as no downloadId provided");
            return;
        }
        List<DownloadListener> downloadListeners = listeners.get(downloadId);
        if (downloadListeners == null) {
            List<DownloadListener> arrayList = (List) new ArrayList();
            downloadListeners = arrayList;
            listeners.put(downloadId, arrayList);
        }
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
    }

    /**
     * Null, empty or unknown ids are ignored silently, and an emptied list stays in the map.
     */
    public static void removeListener(String downloadId, DownloadListener listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        if (downloadId == null) {
            return;
        }
        if (downloadId.length() == 0) {
            return;
        }
        List<DownloadListener> downloadListeners = listeners.get(downloadId);
        if (downloadListeners == null) {
            return;
        }
        downloadListeners.remove(listener);
    }

    /**
     * The requirement is applied to the manager immediately, and the flag is persisted with
     * apply(), which writes to disk asynchronously.
     */
    public static void setUnmeteredRequired(Context context, boolean unmeteredRequired) {
        Intrinsics.checkNotNullParameter(context, "");
        DownloadStore downloadStore = DownloadStore.INSTANCE;
        int i = 2;
        Intrinsics.checkNotNullParameter(context, "");
        Log.d(DownloadStore.TAG, "Setting download requirements");
        DownloadTaskManager holder = downloadStore.getDownloadManager(context);
        // 2 when an unmetered network is required, 1 otherwise; 0x10 is always set
        if (!unmeteredRequired) {
            i = 1;
        }
        holder.setRequirements(new NetworkRequirements(i | 0x10));
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = context.getSharedPreferences("download_service_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(pref, "");
        pref.edit().putBoolean("unmetered_network_required", unmeteredRequired).apply();
    }

    /**
     * Returns the key set id, or null when the helper has no media source, no format has DRM init
     * data, the key set comes back empty, or the DRM session fails; the last two also report
     * through callbacks.onError. A helper with a media source must already be prepared, otherwise
     * IllegalStateException.
     */
    private static byte[] fetchLicence(String mediaId, DownloadHelper helper, TrackSelectionSettings parameters, Uri uri) {
        int periodCount;
        Format trackHint2;
        // No media source means zero periods, so the scan ends at once and the method returns
        // null.
        if (helper.mediaSource == null) {
            periodCount = 0;
        } else {
            if (!helper.isPreparedWithMedia) {
                throw new IllegalStateException();
            }
            periodCount = helper.trackGroupArrays.length;
        }
        int periodIndex = 0;
        // Find the first track format that carries DRM init data
        search:
        while (true) {
            if (periodIndex < periodCount) {
                // Selections for the period are cleared and rebuilt from the given parameters
                // before mappedTrackInfos is read, so the scan sees tracks mapped under these
                // parameters.
                helper.clearTrackSelections(periodIndex);
                try {
                    if (!helper.isPreparedWithMedia) {
                        throw new IllegalStateException();
                    }
                    helper.addTrackSelectionInternal(periodIndex, parameters);
                } catch (ExoPlaybackException e) {
                    throw new IllegalStateException(e);
                }
                if (!helper.isPreparedWithMedia) {
                    throw new IllegalStateException();
                }
                TrackMapping.MappedTracks groups = helper.mappedTrackInfos[periodIndex];
                Intrinsics.checkNotNullExpressionValue(groups, "");
                int groupIndex = 0;
                int groupCount = groups.rendererCount;
                while (groupIndex < groupCount) {
                    TrackGroupSet group = groups.rendererTrackGroups[groupIndex];
                    Intrinsics.checkNotNullExpressionValue(group, "");
                    int trackIndex = 0;
                    int trackCount = group.length;
                    while (trackIndex < trackCount) {
                        MediaTrackGroup track = group.trackGroups.get(trackIndex);
                        Intrinsics.checkNotNullExpressionValue(track, "");
                        int trackHintIndex = 0;
                        int trackHintCount = track.length;
                        while (trackHintIndex < trackHintCount) {
                            trackHint2 = track.formats[trackHintIndex];
                            Intrinsics.checkNotNullExpressionValue(trackHint2, "");
                            if (trackHint2.drmInitData != null) {
                                break search;
                            }
                            trackHintIndex++;
                        }
                        trackIndex++;
                    }
                    groupIndex++;
                }
                periodIndex++;
            } else {
                trackHint2 = null;
                break;
            }
        }
        Log.d(TAG, "Launching task to fetch licence");
        if (trackHint2 != null) {
            Log.d(TAG, "DRM protected track found");
            try {
                LicenceFetcher fetchLicence = new LicenceFetcher();
                HttpDataSource.Factory dsFactory = DownloadStore.INSTANCE.getHttpDataSourceFactory();
                Intrinsics.checkNotNullParameter(trackHint2, "");
                Intrinsics.checkNotNullParameter(uri, "");
                Intrinsics.checkNotNullParameter(dsFactory, "");
                Log.d(fetchLicence.tag, "Launching task to fetch licence");
                String uri2 = uri.toString();

                // A fresh manager is built for each call against the licence URI, with no extra
                // request properties.
                LicenceHelper drmSessionManager = LicenceHelper.newWidevineInstance(uri2, (DataSources.Factory) dsFactory, (Map) EmptyMap.INSTANCE, new DrmEvents.EventDispatcher());
                Intrinsics.checkNotNullExpressionValue(drmSessionManager, "");

                // RETRIEVE THE LICENCE
                Log.d(fetchLicence.tag, "Fetching licence");
                byte[] keySetId = drmSessionManager.downloadLicence(trackHint2);
                Intrinsics.checkNotNullExpressionValue(keySetId, "");
                Log.d(fetchLicence.tag, "Fetched licence with keySetId: " + new String(keySetId, TextCharsets.UTF_8));
                // The handler thread is stopped once the key set is in hand; this manager is not
                // reused.
                drmSessionManager.handlerThread.quit();

                // RELEASE THE DRM MANAGER
                Log.d(fetchLicence.tag, "Releasing the licence download helper");

                // An empty key set is treated as a failure: the error is reported and null is
                // returned.
                if (keySetId.length != 0) {
                    return keySetId;
                }

                Log.e(TAG, "Missing keySetId for download " + mediaId + " - cannot download");
                TVDownloadException e = new TVDownloadException(new IllegalStateException("Missing keyset for download " + mediaId));
                DownloadCallbacks callbacks = DownloadServiceRepository.callbacks;
                if (callbacks == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    callbacks = null;
                }
                callbacks.onError(mediaId, e);
            } catch (DrmSession.DrmSessionException e2) {
                Log.e(TAG, "Failed retrieving licence", (Throwable) e2);
                TVDownloadException e3 = new TVDownloadException((Throwable) e2);
                DownloadCallbacks callbacks2 = DownloadServiceRepository.callbacks;
                if (callbacks2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    callbacks2 = null;
                }
                callbacks2.onError(mediaId, e3);
            }
        }
        return null;
    }

    /**
     * Only re-reports the stored percentage and content length for mediaId through
     * callbacks.onProgress; nothing is sent when the index has no entry.
     */
    public static void fetchLicenceAsync(Context context, String mediaId) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter((Object) mediaId, "");

        final class _NotifyProgress extends SuspendLambda implements Function2 {

            private Context context;
            private String mediaId;

            @Override
            public final Object invokeSuspend(Object o) {
                try {
                    if (o instanceof CoroutineResult.Failure) {
                        throw ((CoroutineResult.Failure) o).exception;
                    }

                    // RETRIEVE PREVIOUS DOWNLOAD STATUS
                    final DownloadStatus status = DownloadServiceRepository.getDownload(context, mediaId);
                    if (status != null) {
                        // NOTIFY CLIENT OF STATUS
                        DownloadCallbacks callbacks = DownloadServiceRepository.getCallbacks();
                        if (callbacks == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("");
                            callbacks = null;
                        }
                        callbacks.onProgress(mediaId, (status.progress.percentDownloaded), status.contentLength);
                    }
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final Object invoke(Object o, Object o2) {
                return ((_NotifyProgress) (Object) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                _NotifyProgress notify = new _NotifyProgress(context, mediaId, (Continuation) continuation);
                return (Continuation) notify;
            }

            _NotifyProgress(Context $context, String $mediaId, Continuation<? super _NotifyProgress> $completion) {
                super(2, (Continuation) $completion);
                this.context = $context;
                this.mediaId = $mediaId;
            }

            // Rethrows checked exceptions without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        CoroutineLauncher.launch(scope, null, null, (Function2) new _NotifyProgress(context, mediaId, null), 3);

    }

    /**
     * Returns null when the index has no entry for mediaId.
     */
    public static DownloadStatus getDownload(Context context, String mediaId) {
        Intrinsics.checkNotNullParameter((Object) mediaId, "");

        DownloadStatus downloadStatus = DownloadStore.INSTANCE.getDownloadManager(context).downloadIndex.getDownload(mediaId);
        if (downloadStatus != null) {
            Log.d(TAG, "Downloaded media " + mediaId + " in state " + statusName(downloadStatus.state));
        } else {
            Log.i(TAG, "Downloaded media " + mediaId + " not found");
        }
        return downloadStatus;
    }

    private static void logTrackInfo(String message, Format trackHint) {
        if (Log.enabled()) {
            Log.d(TAG, message + ' ' + Format.toLogString(trackHint));
        }
    }

    /**
     * Unlisted codes, including 6, come back as "STATE_UNKNOWN (n)", e.g. 6 gives "STATE_UNKNOWN
     * (6)".
     */
    private static String statusName(int state) {
        return state != 0 ? state != 1 ? state != 2 ? state != 3 ? state != 4 ? state != 5 ? state != 7 ? "STATE_UNKNOWN (" + state + ')' : "STATE_RESTARTING" : "STATE_REMOVING" : "STATE_FAILED" : "STATE_COMPLETED" : "STATE_DOWNLOADING" : "STATE_STOPPED" : "STATE_QUEUED";
    }

    /**
     * Sets the stalled flag and pauses all downloads; only startDownload clears the flag again.
     */
    public static void stall(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        Log.d(TAG, "Stalling download service");
        stalled = true;
        DownloadStore.INSTANCE.getDownloadManager(context).setDownloadsPaused(true);
    }

    public static void notifyDownloads(List statuses, String reason) {
        notifyListeners(statuses, null, reason);
    }

    /**
     * Statuses are walked on the default scope and each one is handed to its own launch on
     * ioScope; a null state is passed on unchanged, as notifyDownloads does.
     */
    public static void notifyListeners(List<DownloadStatus> statuses, DownloadState state, final String reason) {
        Intrinsics.checkNotNullParameter(statuses, "");
        Intrinsics.checkNotNullParameter((Object) reason, "");

        final class _NotifyListeners extends SuspendLambda implements Function2 {

            private List<DownloadStatus> statuses;
            private String reason;
            private DownloadState state;

            @Override
            public final Object invokeSuspend(Object o) {
                try {
                    if (o instanceof CoroutineResult.Failure) {
                        throw ((CoroutineResult.Failure) o).exception;
                    }

                    for (final DownloadStatus status : (Iterable<DownloadStatus>) statuses) {
                        final Refs.FloatRef percentage = new Refs.FloatRef();
                        percentage.element = status.progress.percentDownloaded;
                        final Refs.LongRef downloaded = new Refs.LongRef();
                        downloaded.element = status.progress.bytesDownloaded;
                        // A completed download (state 3) that reports 0 bytes is shown as 100% and
                        // borrows the byte count of another completed download with the same host
                        // and path; with no match it stays 0.
                        if (status.state == 3) {
                            if (downloaded.element == 0L) {
                                percentage.element = 100.f;
                                downloaded.element = DownloadServiceRepository.findExistingDownload(status);
                            }
                        }
                        CoroutineLauncher.launch(DownloadServiceRepository.getIoScope(), null, null, (Function2) new DownloadStatusDispatch(status, percentage, downloaded, reason, state, null), 3);
                    }
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final Object invoke(Object o, Object o2) {
                return ((_NotifyListeners) (Object) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                _NotifyListeners notify = new _NotifyListeners(statuses, reason, state, (Continuation) continuation);
                return (Continuation) notify;
            }

            _NotifyListeners(List<DownloadStatus> $statuses, String $reason, DownloadState $state, Continuation<? super _NotifyListeners> $completion) {
                super(2, (Continuation) $completion);
                this.statuses = $statuses;
                this.reason = $reason;
                this.state = $state;
            }

            // Rethrows checked exceptions without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        CoroutineLauncher.launch(scope, null, null, (Function2) new _NotifyListeners(statuses, reason, state, null), 3);

    }

    /**
     * Codes 0 and 5 map to QUEUED and REMOVING as shown; any other code, including 7, falls back
     * to QUEUED.
     */
    private static DownloadState toState(int state) {
        return state != 0 ? state != 1 ? state != 2 ? state != 3 ? state != 4 ? state != 5 ? DownloadState.QUEUED : DownloadState.REMOVING : DownloadState.ERROR : DownloadState.COMPLETE : DownloadState.DOWNLOADING : DownloadState.STOPPED : DownloadState.QUEUED;
    }

    /**
     * The request data must be UTF-8 JSON for DownloadMetadata; the id comes from the request and
     * the state from toState.
     */
    public static DownloadItem toDownloadModel(DownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "");
        byte[] bytes = status.request.data;
        Intrinsics.checkNotNullExpressionValue(bytes, "");
        Intrinsics.checkNotNullParameter(bytes, "");
        String json = new String(bytes, TextCharsets.UTF_8);
        Intrinsics.checkNotNullParameter((Object) json, "");
        Object obj = new GsonFactory().create().RemoteActionCompatParcelizer(new StringReader(json), JsonType.of(DownloadMetadata.class));
        Object cast = PrimitiveTypes.wrap(DownloadMetadata.class).cast(obj);
        Intrinsics.checkNotNullExpressionValue(cast, "");
        DownloadMetadata metadata = (DownloadMetadata) cast;

        String mediaId = status.request.id;
        Intrinsics.checkNotNullExpressionValue(mediaId, "");
        return new DownloadItem(mediaId, (metadata.title), (metadata.subtitle), (metadata.packshotPath), (status.progress.bytesDownloaded), (status.progress.percentDownloaded), toState(status.state));
    }

    public static final void startDownload(DownloadServiceRepository repository, Context context, DownloadRequest request) {
        final Uri contentUri = Uri.parse(request.contentUrl);
        Intrinsics.checkNotNullExpressionValue(contentUri, "");
        String requestedId = request.id;
        if (requestedId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        Log.d(TAG, "Received request to download " + requestedId + " from " + contentUri);

        // CHECK IF THIS IS A RESUME REQUEST
        if (!MediaDownloadService.isRunning() || DownloadStore.INSTANCE.getDownloadManager(context).downloadsPaused) {
            Log.d(TAG, "Resuming download service");
            stalled = false;
            ServiceLauncher.start(context, MediaDownloadService.class);
        } else {
            Log.d(TAG, "Ignoring request to resume download service - it wasn't stalled");
        }

        // RETRIEVE PREVIOUS DOWNLOAD - IS THIS A DUPLICATE REQUEST?
        String mediaId = request.id;
        if (mediaId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        DownloadStatus existingDownload = getDownload(context, mediaId);
        // Any existing entry not in the failed state (4) blocks a new request; a failed entry is
        // downloaded again from scratch.
        if (existingDownload != null && existingDownload.state != 4) {
            Log.d(TAG, "Not adding download - it already exists in state " + statusName(existingDownload.state));

            // IF WE REQUEST THIS AND IT HAS DOWNLOADED THEN TELL CLIENT
            if (existingDownload.state == 3 && existingDownload.contentLength > 0) {
                Log.w(TAG, "Re-notifying of download complete state");

                List<DownloadStatus> statuses = Collections.singletonList(existingDownload);
                Intrinsics.checkNotNullExpressionValue(statuses, "");
                DownloadServiceRepository.notifyListeners(statuses, DownloadState.COMPLETE, "duplicateDownload");
            }
            return;
        }

        final boolean androidFourK = DeviceDrmSupport.supportsHighQuality(request.settings != null && request.settings.drmEnabled);
        // Devices reporting high-quality DRM support use a fixed 719 cap; all others use the
        // request's own maxHeight.
        int maxHeight = androidFourK ? 719 : request.maxHeight;

        // CREATE NEW MEDIA DATA SOURCE
        final Refs.ObjectRef<TrackSelectionSettings> services = new Refs.ObjectRef<TrackSelectionSettings>();
        services.element = PlayerSetup.Factories.trackSelectionParameters(context, androidFourK);
        MediaEntry factory = MediaEntry.fromUri(contentUri);

        // CREATE DOWNLOAD HELPER
        RendererFactory renderersFactory = PlayerSetup.Factories.renderersFactory(context, request.settings);
        DataSources.Factory createContext = (DataSources.Factory) DownloadStore.INSTANCE.getHttpDataSourceFactory();
        DefaultDrmSessionManager.Builder iConfigPassThroughProvider = new DefaultDrmSessionManager.Builder();
        final UUID uuid = DrmSchemes.DRM_SCHEME_UUID;

        // CONFIGURE A PROVIDER FOR MEDIA DRM INSTANCES
        MediaDrmWrapper.Provider eventDispatcher = it -> {
            Intrinsics.checkNotNullParameter(it, "");
            return (MediaDrmWrapper) DeviceDrmSupport.acquireMediaDrm(androidFourK);
        };
        iConfigPassThroughProvider.uuid = uuid;
        iConfigPassThroughProvider.exoMediaDrmProvider = eventDispatcher;
        String licenceURL = request.licenceURL;
        DataSources.Factory licenceDataSourceFactory = (DataSources.Factory) DownloadStore.INSTANCE.getHttpDataSourceFactory();
        DownloadHelper helper = DownloadHelper.forMediaItem(factory, (TrackSelectionSettings) services.element, renderersFactory, createContext, (DrmManager) iConfigPassThroughProvider.build((DrmCallback) new LicenceDrmCallback(licenceURL, licenceDataSourceFactory)));
        Intrinsics.checkNotNullExpressionValue(helper, "");

        // NOW PREPARE THE HELPER AND WE SHOULD FIND OUT WHEN THE PLAYLIST IS AVAILABLE TO THEN SELECT TRACKS
        Log.d(TAG, "Preparing to download " + contentUri);
        DownloadHelper.Callback callback2 = (DownloadHelper.Callback) new DownloadPreparedCallback(request, contentUri, services, maxHeight, context);

        // A helper takes one callback only; preparing it twice throws. Without a media source
        // there is nothing to prepare, so the callback is posted straight to the callback handler.
        if (helper.callback != null) {
            throw new IllegalStateException();
        } else {
            helper.callback = callback2;
            PlayableSource mediaSource = helper.mediaSource;
            if (mediaSource != null) {
                helper.mediaPreparer = new DownloadHelper.MediaPreparer(mediaSource, helper);
            } else {
                helper.callbackHandler.post(new PreparedNotifier(helper, callback2));
            }
        }
    }

    /**
     * Entries already in the removing state (5) are left alone. An id missing from the index is
     * still reported as DELETED with size 0 so the client can drop it.
     */
    public static final void deleteDownload(DownloadServiceRepository repository, Context context, final String mediaId) {
        DownloadStatus existingDownload = getDownload(context, mediaId);
        if (existingDownload != null) {
            if (existingDownload.state != 5) {
                Log.d(TAG, "Deleting download " + mediaId);
                DownloadTaskManager holder = DownloadStore.INSTANCE.getDownloadManager(context);
                // Queue the removal on the manager's internal handler
                holder.pendingMessages++;
                holder.internalHandler.obtainMessage(8, mediaId).sendToTarget();
            } else {
                Log.d(TAG, "Download " + mediaId + " already being deleted");
            }
        } else {
            Log.w(TAG, "Download " + mediaId + " not found to delete - removing from index");
            DownloadCallbacks callbacks = DownloadServiceRepository.callbacks;
            if (callbacks == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                callbacks = null;
            }
            callbacks.onStateChanged(mediaId, DownloadState.DELETED, 0L);
        }
    }

    /**
     * Builds on the given parameters: one video override (the tallest acceptable track), every
     * acceptable audio track, and at most one text track. The repository argument is not used.
     */
    public static final TrackSelectionSettings selectTracks(DownloadServiceRepository repository, TrackInfo mappedTrackInfo, TrackSelectionSettings parameters, int qualityLevel, int maxWidth) {
        final TrackSelectionSettings.Builder builder = parameters.buildUpon();
        Intrinsics.checkNotNullExpressionValue(builder, "");
        FixedList<TrackInfo.Group> rendererTrackGroups = mappedTrackInfo.groups;
        Intrinsics.checkNotNullExpressionValue(rendererTrackGroups, "");

        // FIND THE BEST VIDEO TRACK
        TrackInfo.Group bestVideoGroup = null;
        int bestVideoTrackIndex = 0;
        int bestVideoHeight = 0;

        for (TrackInfo.Group rendererTrackGroup : rendererTrackGroups) {
            if (rendererTrackGroup.mediaTrackGroup.type == 2) {
                for (int trackIndex = 0; trackIndex <= rendererTrackGroup.length - 1; trackIndex++) {

                    Format displayTrack = rendererTrackGroup.mediaTrackGroup.formats[trackIndex];
                    Intrinsics.checkNotNullExpressionValue(displayTrack, "");
                    boolean supported = false;
                    for (int supportIndex = 0; supportIndex < rendererTrackGroup.trackSupport.length; supportIndex++) {
                        if (rendererTrackGroup.trackSupport[supportIndex] == 4) {
                            supported = true;
                            break;
                        }
                    }
                    Log.d(TAG, "Video track supported: " + supported);
                    // Tracks with a known frame rate below 25 are skipped, while a rate of 0 or
                    // less counts as unknown and is kept. When maxWidth is above 0, wider tracks
                    // are skipped, e.g. width 1920 with maxWidth 1280.
                    if (displayTrack.frameRate > 0.f && displayTrack.frameRate < 25.f) {
                        continue;

                    } else if (maxWidth > 0 && displayTrack.width > maxWidth) {
                        continue;
                    }
                    logTrackInfo("Consider video track", displayTrack);

                    // KEEP THE TALLEST TRACK SEEN SO FAR
                    if (displayTrack.height > bestVideoHeight) {
                        bestVideoHeight = displayTrack.height;
                        bestVideoTrackIndex = trackIndex;
                        bestVideoGroup = rendererTrackGroup;
                    }
                }
            }
        }

        TrackOverride bestVideoTrack;
        if (bestVideoGroup != null) {
            Format displayTrack = bestVideoGroup.mediaTrackGroup.formats[bestVideoTrackIndex];
            Intrinsics.checkNotNullExpressionValue(displayTrack, "");
            logTrackInfo("Selecting video track", displayTrack);
            bestVideoTrack = new TrackOverride(bestVideoGroup.mediaTrackGroup, bestVideoTrackIndex);

        } else {
            Log.d(TAG, "Failed to select a video group");
            bestVideoTrack = null;
        }

        if (bestVideoTrack != null) {
            builder.addOverride(bestVideoTrack);
        }

        // COLLECT THE SUPPORTED AUDIO TRACKS
        List<TrackOverride> displayTracks = new ArrayList<TrackOverride>();
        for (TrackInfo.Group rendererTrackGroup : rendererTrackGroups) {
            if (rendererTrackGroup.mediaTrackGroup.type == 1) {
                for (int trackIndex = 0; trackIndex <= rendererTrackGroup.length - 1; trackIndex++) {

                    Format displayTrack = rendererTrackGroup.mediaTrackGroup.formats[trackIndex];
                    Intrinsics.checkNotNullExpressionValue(displayTrack, "");

                    // CHECK IF AUDIO IS SUPPORTED
                    final int format = rendererTrackGroup.trackSupport[trackIndex];
                    // Audio is accepted only when its support value is 4 or 3; anything else is
                    // logged and skipped.
                    if ((format == 4) || (format == 3)) {

                        // MULTI-CHANNEL TRACKS NEED A HIGH QUALITY LEVEL AND A CODEC THE DEVICE SUPPORTS
                        boolean addTrack = displayTrack.channelCount <= 2;
                        if (!addTrack && qualityLevel >= AudioQuality.Level.HIGH.ordinal()) {
                            String mimeType = displayTrack.sampleMimeType;
                            if (CodecSupport.isSupported(mimeType)) {
                                Log.d(CodecSupport.TAG, "Device supports " + mimeType);
                                addTrack = true;
                            } else {
                                Log.d(CodecSupport.TAG, "Device doesn't support " + mimeType);
                            }
                        }
                        if (addTrack) {

                            logTrackInfo("Adding audio track", displayTrack);
                            displayTracks.add(new TrackOverride(rendererTrackGroup.mediaTrackGroup, trackIndex));

                        } else {
                            logTrackInfo("Skipping surround sound track " + rendererTrackGroup.trackSupport[trackIndex], displayTrack);
                        }
                    }
                    else {
                        logTrackInfo("Skipping unsupported track " + rendererTrackGroup.trackSupport[trackIndex], displayTrack);
                    }
                }
            }
        }

        // ADD ALL AUDIO TRACKS
        for (TrackOverride track : displayTracks) {
            builder.addOverride(track);
        }

        // FIND ONE TEXT TRACK - PREFER text/vtt
        TrackInfo.Group bestTextGroup = null;
        int bestTextTrackIndex = 0;
        for (TrackInfo.Group rendererTrackGroup : rendererTrackGroups) {
            if (rendererTrackGroup.mediaTrackGroup.type == 3) {
                for (int trackIndex = 0; trackIndex <= rendererTrackGroup.length - 1; trackIndex++) {
                    Format displayTrack = rendererTrackGroup.mediaTrackGroup.formats[trackIndex];
                    Intrinsics.checkNotNullExpressionValue(displayTrack, "");
                    logTrackInfo("Found text track", displayTrack);
                    // The first text track is taken, and later tracks replace it only if they are
                    // text/vtt, so the last text/vtt track wins, e.g. [ttml, vtt A, vtt B] selects
                    // vtt B.
                    if (bestTextGroup != null) {
                        if (!Intrinsics.areEqual((Object) displayTrack.sampleMimeType, (Object) "text/vtt")) {
                            continue;

                        } else if (Log.enabled()) {
                            Format previous = bestTextGroup.mediaTrackGroup.formats[bestTextTrackIndex];
                            Log.d(TAG, "Preferring text/vtt over " + (previous != null ? previous.sampleMimeType : null));
                        }
                    }
                    bestTextGroup = rendererTrackGroup;
                    bestTextTrackIndex = trackIndex;

                }
            }
        }

        // ADD ONLY ONE TEXT TRACK
        TrackOverride bestTextTrack;
        if (bestTextGroup != null) {
            Format displayTrack = bestTextGroup.mediaTrackGroup.formats[bestTextTrackIndex];
            Intrinsics.checkNotNullExpressionValue(displayTrack, "");
            logTrackInfo("Selecting text track", displayTrack);
            bestTextTrack = new TrackOverride(bestTextGroup.mediaTrackGroup, bestTextTrackIndex);

        } else {
            Log.d(TAG, "Failed to select a text group");
            bestTextTrack = null;
        }

        if (bestTextTrack != null) {
            builder.addOverride(bestTextTrack);
        }
        TrackSelectionSettings service = builder.build();
        Intrinsics.checkNotNullExpressionValue(service, "");
        return service;
    }

    /**
     * A null response is ignored. Stalling happens synchronously before the task processing is
     * launched.
     */
    public static final void scheduleTasks(DownloadServiceRepository repository, Context context, DownloadResponse response) {
        if (response == null) {
            Log.w(TAG, "Call to schedule tasks with null response");
            return;
        }

        // STALL THE DOWNLOAD SERVICE IF REQUESTED
        if (response.isStalled) {
            Log.d(TAG, "Request to stall download service");
            DownloadServiceRepository.stall(context);
        }

        // PROCESS DOWNLOADS
        Log.d(TAG, "Processing download tasks");
        CoroutineLauncher.launch(scope, null, null, (Function2) new ProcessDownloadTasks(response, context, null), 3);
    }

    /**
     * Without force, only the first result is ever reported, because the completion flag is set
     * after every report; force reports again regardless.
     */
    public static final void setMigrationResult(String result, boolean force) {
        if (!force && AppPreferences.getBoolean("download_migration_complete", false)) {
            return;
        }
        Log.d(TAG, "Migration result: " + result);
        EventReporter.report(TrackedEvent.DOWNLOAD_MIGRATION, result);
        AppPreferences.INSTANCE.putBoolean("download_migration_complete", true, true);
    }

    /**
     * Looks only at completed downloads (state 3) and matches on host and path, so scheme and
     * query are ignored; returns the bytes downloaded by the first match, or 0 when none matches.
     */
    public static final long findExistingDownload(DownloadStatus status) throws DatabaseIOException {
        DownloadTaskManager holder = DownloadStore.INSTANCE.getDownloadManager((Context) null);

        DownloadCursor cursor = holder.downloadIndex.getDownloads(new int[]{3});
        Intrinsics.checkNotNullExpressionValue(cursor, "");
        if (cursor.moveToFirst()) {

            // CHECK IF THIS IS A DUPLICATE MEDIA ENTRY
            final Uri request = status.request.uri;
            Intrinsics.checkNotNullExpressionValue(request, "");
            while (true) {
                final Uri existing = cursor.getDownload().request.uri;
                Intrinsics.checkNotNullExpressionValue(existing, "");
                if (Intrinsics.areEqual((Object) existing.getHost(), (Object) request.getHost()) && Intrinsics.areEqual((Object) existing.getPath(), (Object) request.getPath())) {

                    // WE HAVE AN EXISTING ENTRY SO USE ITS DOWNLOADED SIZE
                    Log.d(TAG, "Found existing download for same Uri");
                    return cursor.getDownload().progress.bytesDownloaded;
                }
                else {
                    if (cursor.moveToNext()) {
                        continue;
                    } else {
                        break;
                    }
                }

            }
        }
        return 0;
    }

    /**
     * Forwards to the client callbacks, which must already be set.
     */
    public static final void onDownloadError(String mediaId, TVDownloadException e) {
        DownloadCallbacks callbacks = DownloadServiceRepository.callbacks;
        if (callbacks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            callbacks = null;
        }
        callbacks.onError(mediaId, e);
    }

    /**
     * Client hooks for task retrieval and for state, progress and error events, keyed by media id.
     */
    public static abstract class DownloadCallbacks {
        public abstract AsyncResult<DownloadResponse> getTasks();

        public abstract void onStateChanged(String mediaId, DownloadState downloadState, Long size);

        public abstract void onProgress(String mediaId, float percentage, long contentLength);

        public abstract void onError(String mediaId, TVDownloadException exception);
    }

    static {
        TAG = "DownloadServiceRepository";
        // Both scopes share this job, so cancelling it stops work launched on either.
        job = (JobHandle) new RootJob(null);
        scope = StreamPlanner.createScope(DispatcherProvider.getDefault().plus((CoroutineContext) job));
        ioScope = StreamPlanner.createScope(DispatcherProvider.getIO().plus((CoroutineContext) job));
        listeners = (Map) new LinkedHashMap();
    }
}
