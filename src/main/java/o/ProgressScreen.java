package o;

import android.view.View;

/**
 * A screen with a progress view; o.TrackerConfigurationUpdate hides it.
 */
public class ProgressScreen {
    public View progressView;
}
