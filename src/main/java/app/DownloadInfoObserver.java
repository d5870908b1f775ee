package app;

import androidx.lifecycle.Observer;

import o.DownloadResult;

/** Shows the expiry and size of the asset's download on its synopsis once the download is read. */
final class DownloadInfoObserver implements Observer<DownloadResult<DownloadItem>> {
    private final AssetSynopsisOverlayDialog dialog;

    DownloadInfoObserver(AssetSynopsisOverlayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(DownloadResult<DownloadItem> result) {
        if (result.success && result.data != null) {
            dialog.showDownloadInfo(result.data.expiryLabelInternal, result.data.getFormattedSize());
        }
    }
}
