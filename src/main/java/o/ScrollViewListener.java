package o;

/** Told when the scrolling of an o.ObservableScrollView has stopped, its viewport changed. */
public interface ScrollViewListener {
    void onViewportChanged();
}
