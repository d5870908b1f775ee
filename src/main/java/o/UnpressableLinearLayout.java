package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The layout itself can still show a pressed state; only propagation to its children is stopped.
 */
public class UnpressableLinearLayout extends LinearLayout {
    public UnpressableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnpressableLinearLayout(Context context) {
        this(context, null);
    }

    // The pressed state is not passed on to child views.
    @Override
    protected void dispatchSetPressed(boolean pressed) {
    }
}
