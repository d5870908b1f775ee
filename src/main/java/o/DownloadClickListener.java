package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class DownloadClickListener implements View.OnClickListener {
    private DownloadHost host;

    public DownloadClickListener(DownloadHost downloadHost) {
        this.host = downloadHost;
    }

    @Override
    public final void onClick(View view) {
        DownloadHost downloadHost = this.host;
        ViewInstrumentation.onClick(view);
        DownloadController controller = DownloadController.Companion.from(downloadHost);
        if (!(controller == null || downloadHost.asset == null || downloadHost.asset.downloadId == null)) {
            controller.startDownload(downloadHost.asset.downloadId, null, true, false, downloadHost.asset.languages, downloadHost.asset.getTitle(), downloadHost.asset.adAvailable, downloadHost.asset.subtitlesAvailable, downloadHost.downloadContext);
        }
    }
}
