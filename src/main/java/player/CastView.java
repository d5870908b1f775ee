package player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The cast panel of the player screen, shown while a cast device plays. */
public class CastView extends FrameLayout {
    public CastView(Context context) {
        super(context);
    }

    public CastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
