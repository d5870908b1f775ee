/*
 * Sends the text a TextBuffer holds under one key to its callback, then drops that key.
 */
package o;

public final class FlushTask implements Runnable {
    private int key;
    private TextBuffer buffer;

    @Override // java.lang.Runnable
    public final void run() {
        TextBuffer family = this.buffer;
        int key = this.key;
        // A missing key yields an empty builder, so nothing is sent and nothing is deleted.
        StringBuilder sb = family.buffers.get(key, new StringBuilder());
        if (sb.length() > 0) {
            family.callback.onText(sb.toString());
            family.buffers.delete(key);
        }
    }

    public FlushTask(TextBuffer buffer, int key) {
        this.buffer = buffer;
        this.key = key;
    }
}
