/*
 * Dialog button listener that calls CircularDownloadView.downloadConfirmed for the view given at
 * construction, whichever button index is passed.
 */
package o;

import android.content.DialogInterface;

public final class AnalyticsClickListener implements DialogInterface.OnClickListener {
    private CircularDownloadView analytics;

    public AnalyticsClickListener(CircularDownloadView analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CircularDownloadView.downloadConfirmed(this.analytics);
    }
}
