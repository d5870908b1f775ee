// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's receiver of HDMI plug events.
package com.obmelia.drmagent.internal.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class HdmiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
