/*
 * Handles the outcome of preparing a media3 DownloadHelper for one content item, whose record,
 * URI, track-parameter provider, mode and context are fixed when the listener is built. On success
 * it logs the item id and hands all of that state, plus the prepared helper, to a new
 * PreparedDownloadCoroutine that it launches through
 * onStopTrackingTouch.RemoteActionCompatParcelizer. On failure it logs the IOException and reports
 * it, wrapped in a TVDownloadException, under the item's id through getGlobalContextTags.
 */
package o;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.offline.DownloadHelper;

import com.bt.tv.common.reporting.Log;
import com.bt.tv.commonplayer.download.TVDownloadException;

import java.io.IOException;

public final class DownloadPrepareListener implements DownloadHelper.write {
    private int mode;
    private setNotificationActionsProvider.write<CredentialProviderGetSignInIntentControllerinvokePlayServices1> provider;
    private Context context;
    private getApplicationCrash crash;
    private Uri uri;

    @Override
    public final void IconCompatParcelizer(DownloadHelper downloadHelper) {
        Log.d(getGlobalContextTags.write(), new StringBuilder("Prepared download for ").append(this.crash.id).toString());
        // The continuation is passed as null here. The coroutine's create method copies these same
        // fields into a fresh instance for the run.
        onStopTrackingTouch.RemoteActionCompatParcelizer(getGlobalContextTags.IconCompatParcelizer(), null, null, new PreparedDownloadCoroutine(downloadHelper, this.uri, this.crash, this.provider, this.mode, this.context, null), 3);
        Log.d(getGlobalContextTags.write(), "Finishing onPrepared");
    }

    @Override
    public final void IconCompatParcelizer(DownloadHelper downloadHelper, IOException iOException) {
        Log.e(getGlobalContextTags.write(), "Failed to prepare download", iOException);
        // The IOException is kept as the cause, so the reported error carries the original stack
        // trace.
        getGlobalContextTags.IconCompatParcelizer(this.crash.id, new TVDownloadException((Throwable) iOException));
    }

    DownloadPrepareListener(getApplicationCrash getapplicationcrash, Uri uri2, setNotificationActionsProvider.write<CredentialProviderGetSignInIntentControllerinvokePlayServices1> write, int i, Context context2) {
        this.crash = getapplicationcrash;
        this.uri = uri2;
        this.provider = write;
        this.mode = i;
        this.context = context2;
    }
}
