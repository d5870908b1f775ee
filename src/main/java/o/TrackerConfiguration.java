/*
 * Delivers one operation result to a ResultDispatcher. The result listener gets the name and
 * result first, then the status listener gets the result's status and name.
 */
package o;

public final class TrackerConfiguration implements Runnable {
    public final ResultDispatcher userAgent;
    public final Operation.Result tracker;
    public final String name;

    @Override // java.lang.Runnable
    public final void run() {
        ResultDispatcher dispatcher = this.userAgent;
        Operation.Result result = this.tracker;
        String str = this.name;
        // Read before either listener runs, so the status listener gets the value from before
        // onResult, even if that call changes the result.
        Operation.Status status = result.status;
        dispatcher.resultListener.onResult(str, result);
        dispatcher.statusListener.onStatus(status, str);
    }

    public TrackerConfiguration(ResultDispatcher dispatcher, Operation.Result tracker2, String str) {
        this.userAgent = dispatcher;
        this.tracker = tracker2;
        this.name = str;
    }
}
