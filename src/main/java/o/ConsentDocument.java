/*
 * Event that delivers its captured Surface to a Foreground listener; invoke casts its argument to
 * Foreground.
 */
package o;

import android.view.Surface;

public final class ConsentDocument implements ListenerEvent {
    public final Surface surface;

    @Override
    public final void invoke(Object obj) {
        Surface surface = this.surface;
        ((Foreground) obj).onSurfaceChanged(surface);
    }

    public ConsentDocument(Surface surface) {
        this.surface = surface;
    }
}
