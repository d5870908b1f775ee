package o;

import app.AdsActivity;
import app.RequestCompletedTask;

/**
 * TerminateStep's name for the task that tells the screen a request's executor has finished.
 */
public final class TerminationTask extends RequestCompletedTask {
    public TerminationTask(AdsActivity activity) {
        super(activity);
    }
}
