package player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The holder of the player's menu bar on the player screen. */
public class PlayerMenuView extends FrameLayout {
    public PlayerMenuView(Context context) {
        super(context);
    }

    public PlayerMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
