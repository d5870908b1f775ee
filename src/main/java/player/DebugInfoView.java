package player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The player's debug panel, toggled by a long press while player debugging is on. The panel is
 * the view itself.
 */
public class DebugInfoView extends TextView {
    public final Lazy<View> panel = LazyKt.lazy(() -> DebugInfoView.this);
    public boolean visible;

    public DebugInfoView(Context context) {
        super(context);
    }

    public DebugInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update() {
        // Redrawn only while shown; a hidden panel catches up on its next update.
        if (visible) {
            invalidate();
        }
    }
}
