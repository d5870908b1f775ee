/*
 * Handles a click by marking the host activity's shared cancel state and then closing that
 * activity, after first reporting the click to the view instrumentation tracker.
 */
package o;

import com.bt.tve.otg.BaseActivity;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class CancelClickListener implements View.OnClickListener {
    private BaseActivity host;

    @Override
    public final void onClick(View view) {
        BaseActivity hostActivity = this.host;
        ViewInstrumentation.onClick(view);
        // Flag the shared state as cancelled, then close the activity with RESULT_CANCELED.
        CancelState state = hostActivity.cancelState;
        // Locking the state object orders this write with any other code that synchronizes on the
        // same instance.
        synchronized (state) {
            state.cancelled = true;
        }
        hostActivity.setResult(0);
        hostActivity.finish();
    }

    public CancelClickListener(BaseActivity hostActivity) {
        this.host = hostActivity;
    }
}
