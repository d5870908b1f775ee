/*
 * Forwards its stored list and flag, together with the target and receiver, to
 * setCustomPostPath.access$4100. The int argument is not used.
 */
package o;

import java.util.List;

public final class NetworkRequestTrackingController implements setCustomPostPath.write {
    public final boolean flag;
    public final List values;

    public NetworkRequestTrackingController(List list, boolean z) {
        this.values = list;
        this.flag = z;
    }

    @Override
    public final Object write(targetUrl target, anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver, int i) {
        return setCustomPostPath.access$4100(this.values, this.flag, target, receiver);
    }
}
