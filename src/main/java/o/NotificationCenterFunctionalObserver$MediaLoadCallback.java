package o;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tv.common.reporting.Log;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

/**
 * Handles the result of a remote media load; the tag is passed on with any failure report.
 */
final class NotificationCenterFunctionalObserver$MediaLoadCallback<R extends Result> implements ResultCallback {
    private String tag;

    @Override // com.google.android.gms.common.api.ResultCallback
    public final void onResult(Result result) {
        String errorDetails;
        RemoteMediaClient.MediaChannelResult mediaChannelResult = (RemoteMediaClient.MediaChannelResult) result;
        Intrinsics.checkNotNullParameter(mediaChannelResult, "");
        if (mediaChannelResult.getStatus().isSuccess()) {
            Log.d(NotificationCenterFunctionalObserver.MediaBrowserCompatMediaItem(), "Loading/buffering media to play.");
            NotificationCenterFunctionalObserver unused = NotificationCenterFunctionalObserver.INSTANCE;
            NotificationCenterFunctionalObserver.RemoteActionCompatParcelizer(NotificationCenterFunctionalObserver.RemoteActionCompatParcelizer.CASTING);
        } else {
            MediaError mediaError = mediaChannelResult.getMediaError();
            if (mediaError != null) {
                // Builds text like "ErrorCode: 2100 | ErrorReason: x | ". With no MediaError the
                // details stay null.
                errorDetails = "ErrorCode: " + mediaError.getDetailedErrorCode() + " | ErrorReason: " + mediaError.getReason() + " | ";
            } else {
                errorDetails = null;
            }
            mediaChannelResult.getStatus().getStatusMessage();
            NotificationCenterFunctionalObserver.AudioAttributesCompatParcelizer(NotificationCenterFunctionalObserver.INSTANCE, "M009", "Media load failed - " + mediaChannelResult.getStatus(), errorDetails, this.tag);
        }
        // Runs after both success and failure, so this flag is cleared and the value is passed on
        // whatever the outcome.
        NotificationCenterFunctionalObserver unused2 = NotificationCenterFunctionalObserver.INSTANCE;
        NotificationCenterFunctionalObserver.RemoteActionCompatParcelizer(false);
        // Lazily creates the shared instance on first use; the check and the assignment are not
        // synchronized.
        if (setDefaultUseCaches.write == null) {
            setDefaultUseCaches.write = new setDefaultUseCaches();
        }
        setDefaultUseCaches.write.AudioAttributesCompatParcelizer(NotificationCenterFunctionalObserver.AudioAttributesImplApi21Parcelizer());
    }

    NotificationCenterFunctionalObserver$MediaLoadCallback(String str) {
        this.tag = str;
    }
}
