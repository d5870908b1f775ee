/*
 * Click listener that hands each click first to an instrumentation hook, then to the stored
 * callback's perform step and then its finish step, in that order.
 */
package o;

import android.view.View;

public final class RequestResult implements View.OnClickListener {
    private RequestCallback callback;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RequestCallback requestCallback = this.callback;
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        requestCallback.performClickAction();
        requestCallback.finishClickAction();
    }

    public RequestResult(RequestCallback requestCallback) {
        this.callback = requestCallback;
    }
}
