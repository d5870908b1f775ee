/*
 * A Runnable that tryShowPrompt posts to retry with the same asset, flag and callback. Each run
 * passes attempt plus one, which bounds the retries. The confirmed field travels as keepPlaying.
 */
package o;

public final class ParentalPromptRetry implements Runnable {
    private int attempt;
    private ParentalPromptHelper.Callback callback;
    private boolean confirmed;
    private VodPlayable tracker;

    @Override
    public final void run() {
        ParentalPromptHelper.tryShowPrompt(this.tracker, this.confirmed, this.callback, this.attempt + 1);
    }

    public ParentalPromptRetry(VodPlayable tracker, boolean confirmed, ParentalPromptHelper.Callback callback, int attempt) {
        this.tracker = tracker;
        this.confirmed = confirmed;
        this.callback = callback;
        this.attempt = attempt;
    }
}
