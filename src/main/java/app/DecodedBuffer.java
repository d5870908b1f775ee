/*
 * Buffer base that adds a counter, a flag and a timestamp. clear resets all three after the
 * superclass clears its own state.
 */
package app;

public abstract class DecodedBuffer extends BufferBase {
    public int counter;
    public boolean flagged;
    public long timestamp;

    public interface Listener<S extends DecodedBuffer> {
        void onEvent(S s);
    }

    @Override
    public void clear() {
        super.clear();
        this.timestamp = 0;
        this.counter = 0;
        this.flagged = false;
    }

    public abstract void release();
}
