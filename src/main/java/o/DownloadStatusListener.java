/*
 * Forwards Media3 DownloadManager events to DownloadController. Each changed or removed download
 * is wrapped in a one-element list, because the controller's notify methods take lists. A change
 * is always reported first. Only when the download is in the failed state is its id then reported
 * with a TVDownloadException. A removal reports the DELETED state. The other callbacks do nothing.
 */
package o;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class DownloadStatusListener implements DownloadManager.Listener {
    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exc) {
        // A null manager or download throws here, before anything is notified.
        Intrinsics.checkNotNullParameter((Object) downloadManager, "");
        Intrinsics.checkNotNullParameter((Object) download, "");
        DownloadController tracker = DownloadController.INSTANCE;
        List downloads = Collections.singletonList(download);
        Intrinsics.checkNotNullExpressionValue(downloads, "");
        DownloadController.notifyDownloadsChanged(downloads, "onDownloadChanged");
        // Failed download: report the cause
        if (download.state == 4) {
            DownloadController failedTracker = DownloadController.INSTANCE;
            String downloadId = download.request.id;
            Intrinsics.checkNotNullExpressionValue((Object) downloadId, "");
            // A missing exception is replaced with a generic one, so the failure report always
            // carries a cause.
            if (exc == null) {
                exc = new Exception("Unknown reason for failure");
            }
            Throwable cause = exc;
            DownloadController.notifyDownloadFailed(downloadId, new com.bt.tv.commonplayer.download.TVDownloadException(cause));
        }
    }

    @Override
    public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        Intrinsics.checkNotNullParameter((Object) downloadManager, "");
        Intrinsics.checkNotNullParameter((Object) download, "");
        DownloadController tracker = DownloadController.INSTANCE;
        List downloads = Collections.singletonList(download);
        Intrinsics.checkNotNullExpressionValue(downloads, "");
        // Removal is reported as the DELETED state, whatever state the download last had.
        DownloadController.notifyDownloadsState(downloads, DownloadStatus.State.DELETED, "onDownloadRemoved");
    }

    @Override
    public final void onIdle(DownloadManager downloadManager) {
    }

    public final void read() {
    }

    @Override
    public final void onDownloadsPausedChanged(DownloadManager downloadManager, boolean flag) {
    }

    public final void AudioAttributesCompatParcelizer() {
    }
}
