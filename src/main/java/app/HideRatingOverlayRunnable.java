package app;

import o.BbfcRatingController;

/** Takes the age rating off the screen once it has been shown for its time. */
final class HideRatingOverlayRunnable implements Runnable {
    private final BbfcRatingController.Display host;

    HideRatingOverlayRunnable(BbfcRatingController.Display host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.showBbfcRating(false);
    }
}
