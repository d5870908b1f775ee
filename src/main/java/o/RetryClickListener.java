package o;

import android.view.View;

/**
 * Click listener that reports each click to the view instrumentation tracker and then calls retry
 * on the stored handler.
 */
public final class RetryClickListener implements View.OnClickListener {
    private RetryHandler retryHandler;

    public RetryClickListener(RetryHandler retryHandler) {
        this.retryHandler = retryHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseRetryHandler handler = this.retryHandler;
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        // Retry runs only after the instrumentation call has returned.
        handler.retry();
    }
}
