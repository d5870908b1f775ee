/*
 * Captures a string, an int and a callback, and when read receives a target, hands work to the
 * target's tracker. Nothing happens unless the target's AudioAttributesImplBaseParcelizer is set
 * and the tracker's write_3 handler is present. In that case a BuildConfig wrapping the target and
 * the captured values is made. A lambda passing it and the handler to
 * getGraphicalInterface.access$3700 is then given to getAllowEnterTransitionOverlap.JJ_ together
 * with tracker.read.
 */
package o;

public final class colorDepth implements getBackgroundTimeout.RemoteActionCompatParcelizer {
    public final String RemoteActionCompatParcelizer;
    public final int AudioAttributesCompatParcelizer;
    public final ipAddress.write read;

    public colorDepth(String value, int i, ipAddress.write callback) {
        this.RemoteActionCompatParcelizer = value;
        this.AudioAttributesCompatParcelizer = i;
        this.read = callback;
    }

    @Override
    public final void read(getAppAnalyticsEventIndexClidBased target) {
        String value = this.RemoteActionCompatParcelizer;
        final int i = this.AudioAttributesCompatParcelizer;
        final ipAddress.write callback = this.read;
        // The target must be a ConvivaAppAnalytics, or the cast throws ClassCastException.
        ConvivaAppAnalytics convivaAppAnalytics = (ConvivaAppAnalytics) target;
        if (convivaAppAnalytics.AudioAttributesImplBaseParcelizer != null) {
            final createTrackerInternal tracker = convivaAppAnalytics.RemoteActionCompatParcelizer;
            final onFindViewById buildConfig = new BuildConfig(convivaAppAnalytics, value, i, callback);
            // write_3 is cast to getGraphicalInterface.write, so a non-null value of another type
            // throws ClassCastException.
            final getGraphicalInterface.write handler = (getGraphicalInterface.write) tracker.write_3;
            if (handler != null) {
                getAllowEnterTransitionOverlap.JJ_(tracker.read, () -> getGraphicalInterface.access$3700(buildConfig, handler));
            }
        }
    }
}
