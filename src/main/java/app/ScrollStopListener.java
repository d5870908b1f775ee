package app;

/** Told when the scrolling of an app.ObservableScrollView has stopped (ScrollSnapRunnable). */
public interface ScrollStopListener {
    void onScrollStopped();
}
