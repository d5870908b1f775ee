package o;

/** Told when the part of the guide on screen changes size. */
interface ViewportListener {
    void onViewportChanged();
}
