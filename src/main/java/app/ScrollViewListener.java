package app;

/** Told of each scroll of an app.ObservableScrollView, and when its scrolling has stopped. */
public interface ScrollViewListener extends ScrollStopListener {
    void onScrollChanged(int scrollX, int scrollY);
}
