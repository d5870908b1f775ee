/*
 * Runnable that holds an exception and, when run, reports it through the ErrorReporter obtained
 * for the callback's owner, so the report waits until run is called.
 */
package o;

import com.bt.tve.otg.reporting.ErrorReporter;

public final class ErrorDispatcher implements Runnable {
    public final AudioAttributesImplBase.Callback callback;
    public final Exception exception;

    @Override
    public final void run() {
        AudioAttributesImplBase.Callback callback = this.callback;
        Exception exception = this.exception;
        ErrorReporter.of(callback.owner).report(exception);
    }

    public ErrorDispatcher(AudioAttributesImplBase.Callback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }
}
