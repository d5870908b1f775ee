package o;

import android.graphics.Rect;

public interface ConfigurationState {
    /**
     * This interface does not say whether the returned Rect is a copy.
     */
    Rect getBounds();
}
