/*
 * Runs against the owning BbfcRatingOverlay. It hides the overlay first, then reaches the rating
 * handler through the overlay's playback controller.
 */
package app;

/**
 * Hides the BBFC overlay and asks a live BBFC rating to finish.
 */
public final class BbfcFinishTask implements Runnable {
    private BbfcRatingOverlay owner;

    @Override
    public final void run() {
        final BbfcRatingOverlay overlay = this.owner;
        overlay.setShowing(false);
        final PlaybackController controller = overlay.playbackController;
        final BbfcRatingHandler handler;
        // Without a controller or handler, the task stops after hiding the overlay.
        if (controller != null) {
            handler = controller.bbfcRatingHandler;
        } else {
            handler = null;
        }

        if (handler != null) {
            final String reason = "requestToFinishBBFCRating";
            // The request is reported in every state; only the ALIVE_BBFC check below decides
            // whether the state also changes to FINISH_BBFC.
            handler.onRequest(reason);
            if (BbfcRatingHandler.State.ALIVE_BBFC == handler.state) {
                final BbfcRatingHandler.State nextState = BbfcRatingHandler.State.FINISH_BBFC;
                handler.setState(nextState, reason);
            }

        }
    }

    public BbfcFinishTask(BbfcRatingOverlay owner) {
        super();
        this.owner = owner;
    }
}
