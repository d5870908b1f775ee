package o;

import android.content.Context;

/**
 * The debug switch; its listener (o.LogcatToggleListener) starts and stops the log copy.
 */
public final class DebugToggle {
    private DebugToggle() {}

    public interface Listener {
        void onEnabled(Context context);

        void onDisabled(Context context);
    }
}
