package o;

import com.bt.tv.common.reporting.Log;
import com.google.android.gms.tasks.Task;

/**
 * The age rating's two states: ratingState runs IDLE, ALIVE_BBFC while the rating may show, then
 * FINISH_BBFC once it has been shown for its time; displayState is SHOWING_BBFC while the Display
 * has it on screen and IDLE otherwise.
 */
public final class BbfcRatingController {
    private static final String TAG = "BbfcRatingController";
    public State ratingState = State.IDLE;
    public State displayState = State.IDLE;
    private final Display display;

    public enum State {
        IDLE, ALIVE_BBFC, SHOWING_BBFC, FINISH_BBFC
    }

    public interface Display {
        Task<Boolean> showBbfcRating(boolean needToDisplay);
    }

    public BbfcRatingController(Display display) {
        this.display = display;
    }

    public void logRequest(String request) {
        Log.d(TAG, request + " in state " + ratingState.name());
    }

    public void transition(State next, String reason) {
        Log.d(TAG, "Rating " + ratingState.name() + " -> " + next.name() + " for " + reason);
        ratingState = next;
    }

    /** The display state moves only once the Display's task completes with true. */
    public void showRating() {
        display.showBbfcRating(true).addOnSuccessListener(shown -> {
            if (Boolean.TRUE.equals(shown)) {
                displayState = State.SHOWING_BBFC;
            }
        });
    }

    public void hideRating() {
        display.showBbfcRating(false).addOnSuccessListener(hidden -> displayState = State.IDLE);
    }
}
