/*
 * Exposes a Surface together with its readiness and frame count.
 */
package o;

import android.view.Surface;

public interface SurfaceSource {
    interface Callback {
    }

    boolean isReady();

    Surface getSurface();

    int getFrameCount();
}
