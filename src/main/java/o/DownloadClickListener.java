package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class DownloadClickListener implements View.OnClickListener {
    private DownloadPackshotView host;

    public DownloadClickListener(DownloadPackshotView downloadHost) {
        this.host = downloadHost;
    }

    @Override
    public final void onClick(View view) {
        DownloadPackshotView downloadHost = this.host;
        ViewInstrumentation.onClick(view);
        DownloadsViewModel controller = DownloadsViewModel.Companion.from(downloadHost);
        if (!(controller == null || downloadHost.asset == null || downloadHost.asset.downloadId == null)) {
            controller.playDownload(downloadHost.asset.downloadId, null, true, false, downloadHost.asset.languages, downloadHost.asset.getTitle(), downloadHost.asset.adAvailable, downloadHost.asset.subtitlesAvailable, downloadHost.downloadContext);
        }
    }
}
