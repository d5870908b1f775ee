package app;

/**
 * Told each time a page is tracked: whether it was, the page, its tags and the page before it.
 */
public interface PageTrackerListener {
    void onUpdate(boolean state, String first, String second, String third);
}
