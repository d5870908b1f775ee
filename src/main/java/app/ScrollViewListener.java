package app;

/** Told of each scroll of an app.SnappingScrollView, and when its scrolling has stopped. */
public interface ScrollViewListener {
    void onScrollChanged(int scrollX, int scrollY);

    void onScrollStopped();
}
