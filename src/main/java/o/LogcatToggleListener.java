/*
 * Debug toggle listener that starts log capture through the shared runner when enabled and
 * destroys its logcat processes when disabled.
 */
package o;

import android.content.Context;

final class LogcatToggleListener implements DebugToggle.Listener {
    LogcatToggleListener() {
    }

    @Override // o.DebugToggle.Listener
    public final void onDisabled(Context context) {
        SubjectControllerImpl.stopLogcat();
    }

    @Override // o.DebugToggle.Listener
    public final void onEnabled(Context context) {
        SubjectControllerImpl.instance.run();
    }
}
