package app;

/** The player screen that the carousel overlay asks to open details, play or close. */
public interface CarouselOverlayHost {
    void onDetailsRequested();

    void onPlayRequested();

    void onCloseRequested();
}
