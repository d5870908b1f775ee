package app;

/** Brings the carousel's list up to date once its layout has run: the channel that plays is selected. */
final class CarouselUpdateRunnable implements Runnable {
    private final CarouselOverlay overlay;

    CarouselUpdateRunnable(CarouselOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.onChannelsChanged();
        overlay.selectCurrentChannel();
    }
}
