/*
 * Request that, on phone layouts, queues itself through RequestQueue and otherwise starts a
 * NetworkConnection at once, using the constructor string as its title.
 */
package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import app.Marker;

public final class ConvivaAdAnalytics extends ClientAPI {
    private final String title;
    private Marker mark;
    public ConvivaAdAnalytics(String str) {
        super(str);
        this.title = str;
    }

    @Override
    public final void send() {
        // forceImmediate bypasses the queue even on phones; the phone check reads the isPhone
        // boolean resource of the current context.
        if (!this.forceImmediate && TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            RequestQueue.enqueue(new QueuedRequest(this.client, this.state, this.title, this.method, getParams(), getHandler(), this.policy, getCompletion()));
        } else {
            new NetworkConnection(null, this.client, this.title, getParams(), getHandler(), getCompletion()).start();
        }
    }
}
