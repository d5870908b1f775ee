package app;

/** Told of each scroll of an app.SnappingScrollView. */
public interface ScrollViewListener {
    void onScrollChanged(int scrollX, int scrollY);
}
