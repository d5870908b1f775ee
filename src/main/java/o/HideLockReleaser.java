package o;

/**
 * Ends the carousel's temporary hide lock (CarouselOverlay.lockHideTemporarily).
 */
final class HideLockReleaser implements Runnable {
    private final CarouselOverlay overlay;

    HideLockReleaser(CarouselOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        overlay.setHideLocked(false);
    }
}
