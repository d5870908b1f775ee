/*
 * Forwards a view click to its handler: the click is reported to the view instrumentation tracker,
 * then the handler's clickAction is given to post.
 */
package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ClickActionListener implements View.OnClickListener {
    private ClickHandler handler;

    @Override
    public final void onClick(View view) {
        ClickHandler handler = this.handler;
        // Tracking runs before the action is queued.
        ViewInstrumentation.onClick(view);
        handler.post(handler.clickAction);
    }

    public ClickActionListener(ClickHandler handler) {
        this.handler = handler;
    }
}
