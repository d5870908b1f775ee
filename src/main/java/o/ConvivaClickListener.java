/*
 * Wraps a click listener. Each click is reported to the instrumentation tracker and then forwarded
 * with the stored ClickSourceView, not with the view that was clicked.
 */
package o;

import android.view.View;

public final class ConvivaClickListener implements View.OnClickListener {
    private ClickSourceView analytics;
    private View.OnClickListener listener;

    public final void onClick(View v) {
        ClickSourceView clickSource = this.analytics;
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(v);
        this.listener.onClick(clickSource);
    }

    public ConvivaClickListener(ClickSourceView analytics, View.OnClickListener listener) {
        this.analytics = analytics;
        this.listener = listener;
    }
}
