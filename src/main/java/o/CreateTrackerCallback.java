/*
 * Passes a stored name, id and callback to the tracker. When read gets an event whose
 * AudioAttributesImplBaseParcelizer field is set, it wraps the three values with the event in a
 * createTracker task. It then posts that task through getAllowEnterTransitionOverlap.JJ_ so it
 * runs against the write_3 target of the event's tracker.
 */
package o;

public final class CreateTrackerCallback implements getBackgroundTimeout.RemoteActionCompatParcelizer {
    public final String name;
    public final int id;
    public final ipAddress.write callback;

    @Override
    public final void read(getAppAnalyticsEventIndexClidBased event) {
        String str = this.name;
        int i = this.id;
        ipAddress.write write = this.callback;
        // The cast assumes every event handed to this callback is a ConvivaAppAnalytics; any other
        // type throws ClassCastException.
        ConvivaAppAnalytics convivaAppAnalytics = (ConvivaAppAnalytics) event;
        if (convivaAppAnalytics.AudioAttributesImplBaseParcelizer != null) {
            createTrackerInternal trackerInternal = convivaAppAnalytics.RemoteActionCompatParcelizer;
            onFindViewById task = new createTracker(convivaAppAnalytics, str, i, write);
            getGraphicalInterface.write target = (getGraphicalInterface.write) trackerInternal.write_3;
            // With a null write_3 target nothing is posted, so the task is dropped rather than
            // queued.
            if (target != null) {
                getAllowEnterTransitionOverlap.JJ_(trackerInternal.read, () -> getGraphicalInterface.access$3700(task, target));
            }
        }
    }

    public CreateTrackerCallback(String name, int id, ipAddress.write callback) {
        this.name = name;
        this.id = id;
        this.callback = callback;
    }
}
