/*
 * Decrements the target activity's pending counter on each run and, once it reaches zero, calls
 * its finish callback on the UI thread.
 */
package o;

public final class CountdownRunnable implements Runnable {
    @Override
    public final void run() {
        CountdownActivity countDownRunnable = target;
        countDownRunnable.pendingCount -= 1;
        if (countDownRunnable.pendingCount == 0) {
            countDownRunnable.runOnUiThread(() -> countDownRunnable.onCountdownFinished());
        }
    }

    private CountdownActivity target;

    public CountdownRunnable(CountdownActivity runnable) {
        target = runnable;
    }
}
