package o;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public final class TextBuffer {
    final Handler handler;
    final Callback callback;
    /**
     * Pending text keyed by int. FlushTask deletes a key's entry only after its text was passed to
     * the callback.
     */
    final SparseArray<StringBuilder> buffers = new SparseArray<>();

    /**
     * Receives the buffered text.
     */
    public interface Callback {
        void onFlushed();

        /**
         * Called with the buffered text.
         *
         * @param text The flushed text string.
         */
        void onText(String text);
    }

    public TextBuffer(Callback callback) {
        // Bound to the main looper no matter which thread builds the buffer.
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }
}
