package o;

/** A guide row's listener on an o.LockableHorizontalScrollView: each scroll, and the scroll settled. */
interface ScrollSyncListener extends app.ScrollViewListener {
    void onScrolled(int x, int y);

    void onScrollSettled();

    @Override
    default void onScrollChanged(int scrollX, int scrollY) {
        onScrolled(scrollX, scrollY);
    }

    @Override
    default void onScrollStopped() {
        onScrollSettled();
    }
}
