/*
 * On a tap, posts the owning CallToActionButton's playRunnable to that button's message queue, so
 * it runs on the UI thread after the current event; the runnable is read at tap time, so a later
 * setPlayRunnable takes effect without rewiring.
 */
package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class CallToActionClickListener implements View.OnClickListener {

    private CallToActionButton callToActionButton;

    @Override
    public final void onClick(View emphasis) {
        ViewInstrumentation.onClick(emphasis);
        this.callToActionButton.post(this.callToActionButton.playRunnable);
    }

    public CallToActionClickListener( CallToActionButton c2aButton){
        this.callToActionButton = c2aButton;
    }
}
