/*
 * Makes the carousel and overlay visible, refreshes the carousel, overlay and indicator, then
 * calls onCarouselShown, and refreshes focus last.
 */
package app;

import android.view.View;

public final class ShowCarouselTask implements Runnable {
    private CarouselScreen target;

    @Override
    public final void run() {
        CarouselScreen screen = target;
        screen.getCarouselView().setVisibility(View.VISIBLE);
        screen.getOverlayView().setVisibility(View.VISIBLE);
        screen.refreshCarousel();
        screen.refreshOverlay();
        screen.refreshIndicator();
        screen.onCarouselShown();
        screen.refreshFocus();
    }

    public ShowCarouselTask(CarouselScreen screen) {
        this.target = screen;
    }
}
