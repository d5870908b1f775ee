// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's monitor of its playback sessions.
package com.obmelia.drmagent.internal.monitoring;

import android.content.Context;

public final class SessionMonitor {
    private Context context;

    public void start(Context context, int parameter) {
        this.context = context;
    }

    public void stop() {
        this.context = null;
    }
}
