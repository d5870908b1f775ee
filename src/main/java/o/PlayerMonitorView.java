/*
 * Subclass of ConvivaLegacyAdPlayerMonitor that only passes a View to its constructor.
 */
package o;

import android.view.View;

public final class PlayerMonitorView extends ConvivaLegacyAdPlayerMonitor
{
    public PlayerMonitorView(final View view) {
        super(view);
    }
}
