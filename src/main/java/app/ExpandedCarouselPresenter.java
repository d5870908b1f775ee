package app;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The carousel overlay on the phone's layout: the view shows over the player while playback pauses
 * or ends, or on a fling up, and hides as playback goes on. It keeps the carousels loaded while it
 * shows and the one that the overlay was bound to or changed to.
 */
public class ExpandedCarouselPresenter implements CarouselOverlayPresenter {
    final View view;
    final VodPlayerCarouselOverlayController controller;
    final List<Carousel> carousels = new ArrayList<>();
    Carousel currentCarousel;

    public ExpandedCarouselPresenter(View view, VodPlayerCarouselOverlayController controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void addCarousel(Carousel carousel) {
        carousels.add(carousel);
    }

    @Override
    public Carousel getCurrentCarousel() {
        return currentCarousel;
    }

    @Override
    public void applyChange(CarouselChange change) {
        carousels.remove(currentCarousel);
        currentCarousel = change.carousel;
        carousels.add(currentCarousel);
    }

    @Override
    public void bind(CarouselOverlayData data) {
        currentCarousel = data.carousel;
        addCarousel(data.carousel);
    }

    @Override
    public void onPlaybackStarted() {
        hide();
    }

    @Override
    public void onBufferingChanged(boolean buffering) {
    }

    @Override
    public void onActivated() {
    }

    @Override
    public void onDeactivated() {
        hide();
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }

    /** A fling up shows the carousel, one down hides it; true when that changed anything. */
    @Override
    public boolean handleFling(float velocityY) {
        boolean show = velocityY < 0;
        if (show == isShowing()) {
            return false;
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public void onPlaybackPaused() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaybackResumed() {
        hide();
    }

    @Override
    public void onPlaybackEnded() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFocused(boolean focused) {
        view.setFocusable(focused);
    }
}
