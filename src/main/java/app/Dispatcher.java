package app;

/** Tells a tracking listener what it dispatches (app.ForegroundObserver asks it to, on each change to the foreground). */
public interface Dispatcher {
    void notifyListener(Tracking.Listener listener);
}
