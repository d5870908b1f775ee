package app;

/** Lifts the carousel's temporary hide lock. */
final class HideUnlockRunnable implements Runnable {
    private final CarouselOverlay overlay;

    HideUnlockRunnable(CarouselOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.setHideLocked(false);
    }
}
