package o;

/** Sends the tracking events that its listeners are told of. */
public final class TrackingManager {
    public interface Event {
    }
}
