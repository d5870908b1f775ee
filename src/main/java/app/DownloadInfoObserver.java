/*
 * Passes the expiry label and formatted size of a download to the synopsis dialog given at
 * construction whenever a download result arrives, but only once its status reads as downloaded.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import o.DownloadResult;
import o.DownloadStatus;

/** Shows the expiry and size of the asset's download on its synopsis once the download is read. */
public final class DownloadInfoObserver implements Observer {
    private  AssetSynopsisOverlayDialog connection;

    @Override
    public final void onChanged(Object result) {
        AssetSynopsisOverlayDialog networkConnection = this.connection;
        // A result with no data leaves the dialog unchanged.
        DownloadItem download = (DownloadItem) ((DownloadResult) result).data;
        if (download != null) {
            DownloadStatus timer = DownloadStatus.fromValue(download.status);
            Intrinsics.checkNotNullExpressionValue(timer, "");
            if (timer == DownloadStatus.DOWNLOADED) {
                String expiryLabel = download.expiryLabelInternal;
                // A null expiry label is passed as an empty string, so the dialog always gets
                // text.
                networkConnection.showDownloadInfo(expiryLabel != null ? expiryLabel : "", download.getFormattedSize());
            }
        }
    }
    public DownloadInfoObserver(AssetSynopsisOverlayDialog networkConnection) {
        this.connection = networkConnection;
    }
}
