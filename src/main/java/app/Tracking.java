package app;

/** Tracking, whose listeners an app.Dispatcher notifies. */
public final class Tracking {
    public interface Listener {
    }
}
