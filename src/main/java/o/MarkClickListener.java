package o;

import android.content.DialogInterface;
import app.DownloadItem;

/**
 * Passes the marker fixed at construction (the download) to deleteDownload for any button; the index is ignored.
 */
public final class MarkClickListener implements DialogInterface.OnClickListener {
    private CircularDownloadView analytics;
    private DownloadItem marker;

    public MarkClickListener(CircularDownloadView analytics, DownloadItem mark) {
        this.analytics = analytics;
        this.marker = mark;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CircularDownloadView.deleteDownload(this.analytics, this.marker);
    }
}
