package o;

/** Told when the scrolling of an o.LockableScrollView has stopped, its viewport changed. */
public interface ScrollViewListener {
    void onViewportChanged();
}
