package o;

/** Tracks changed items; its listener is told of each one with its index. */
public final class Tracking {
    public interface Listener {
        void onChanged(ChangeTracking.Item item, int index);
    }
}
