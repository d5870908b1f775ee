package o;

/** The changes that o.Tracking reports. */
public final class ChangeTracking {
    public interface Item {
        void apply();
    }
}
