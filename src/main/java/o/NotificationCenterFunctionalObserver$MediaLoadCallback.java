/*
 * Handles the result of a cast media load. On success it moves the cast manager's playback state
 * to CASTING; on failure it reports an M009 error with the media error's code and reason when
 * there is one. Either way it then clears the loading flag and updates the app's casting state, so
 * the flag is cleared after a failed load too.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.cast.CastManager;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import app.CastState;

public final class NotificationCenterFunctionalObserver$MediaLoadCallback<R extends Result> implements ResultCallback {
    /**
     * Set once by the constructor and passed with every error report.
     */
    private String tag;

    @Override // com.google.android.gms.common.api.ResultCallback
    public final void onResult(Result result) {
        String errorDetails;
        // The cast assumes a MediaChannelResult; any other Result type throws ClassCastException
        // here.
        RemoteMediaClient.MediaChannelResult mediaChannelResult = (RemoteMediaClient.MediaChannelResult) result;
        Intrinsics.checkNotNullParameter(mediaChannelResult, "");
        if (mediaChannelResult.getStatus().isSuccess()) {
            Log.d(CastManager.TAG, "Loading/buffering media to play.");
            CastManager unused = CastManager.INSTANCE;
            CastManager.setPlaybackState(CastManager.PlaybackState.CASTING);
        } else {
            MediaError mediaError = mediaChannelResult.getMediaError();
            if (mediaError != null) {
                // For example, detailed code 100 with reason R gives: ErrorCode: 100 |
                // ErrorReason: R | .
                errorDetails = "ErrorCode: " + mediaError.getDetailedErrorCode() + " | ErrorReason: " + mediaError.getReason() + " | ";
            } else {
                errorDetails = null;
            }
            mediaChannelResult.getStatus().getStatusMessage();
            // The status's string form goes into the message; errorDetails is null when the result
            // had no MediaError.
            CastManager.INSTANCE.reportError("M009", "Media load failed - " + mediaChannelResult.getStatus(), errorDetails, this.tag);
        }
        CastManager unused2 = CastManager.INSTANCE;
        CastManager.setLoading(false);
        // The app's cast state takes the kind of what was loaded, VOD or a channel.
        CastState.INSTANCE.setCasting(CastManager.isCastingVod());
    }

    public NotificationCenterFunctionalObserver$MediaLoadCallback(String tag) {
        this.tag = tag;
    }
}
