package o;

import android.content.DialogInterface;
import app.Marker;

/**
 * Passes the marker fixed at construction to handleMarkClick for any button; the index is ignored.
 */
public final class MarkClickListener implements DialogInterface.OnClickListener {
    private DialogController analytics;
    private Marker marker;

    public MarkClickListener(DialogController analytics, Marker mark) {
        this.analytics = analytics;
        this.marker = mark;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogController.handleMarkClick(this.analytics, this.marker);
    }
}
