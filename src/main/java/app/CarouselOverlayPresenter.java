/*
 * Declares what a carousel overlay presenter is told: carousels added or changed, bound data,
 * playback, buffering, activation and focus events, and when to hide.
 */
package app;

/** Shows the carousel overlay's carousels on its layout, phone or tablet. */
public interface CarouselOverlayPresenter {
    boolean isShowing();

    void addCarousel(Carousel carousel);

    Carousel getCurrentCarousel();

    void applyChange(CarouselChange change);

    /**
     * Takes what the loader hands over: the content's certificate, carousel, session id and
     * content.
     */
    void bind(CarouselOverlayData data);

    void onPlaybackStarted();

    void onBufferingChanged(boolean buffering);

    void onActivated();

    void onDeactivated();

    void hide();

    boolean handleFling(float velocityY);

    void onPlaybackPaused();

    void onPlaybackResumed();

    void onPlaybackEnded();

    void setFocused(boolean focused);
}
