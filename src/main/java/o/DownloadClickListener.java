/*
 * A click handler that starts playback of a packshot view's downloaded item through the downloads
 * view model.
 */
package o;

import android.view.View;

import app.DownloadPackshotView;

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
        // Playback starts only when a view model is found and the download and its id are set;
        // otherwise the click does nothing.
        if (!(controller == null || downloadHost.download == null || downloadHost.download.downloadId == null)) {
            // Passes null and the flags true and false along with the download's languages, title,
            // ad and subtitle availability and the view's download context.
            controller.playDownload(downloadHost.download.downloadId, null, true, false, downloadHost.download.languages, downloadHost.download.getTitle(), downloadHost.download.adAvailable, downloadHost.download.subtitlesAvailable, downloadHost.downloadContext);
        }
    }
}
