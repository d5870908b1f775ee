/*
 * Click listener that dismisses the dialog it was constructed with on every click, whichever view
 * was clicked.
 */
package app;

import android.app.Dialog;
import android.view.View;

public final class ViewDismissListener implements View.OnClickListener {
    public final Dialog event;

    public ViewDismissListener(Dialog videoSensorEvent) {
        this.event = videoSensorEvent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.event.dismiss();
    }
}
