package app;

/** What comes to the foreground (the value that app.ForegroundObserver observes). */
public interface Foreground {
}
