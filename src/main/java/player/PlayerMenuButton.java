package player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.ActionMenuView;

/**
 * The player's menu bar. PlayerMenuController fills it with the settings, subtitles, audio
 * description, info, picture-in-picture and HD items; the items shown as actions can be found by
 * their ids as views.
 */
public class PlayerMenuButton extends ActionMenuView {
    public PlayerMenuButton(Context context) {
        super(context);
    }

    public PlayerMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the menu's overflow is open */
    public boolean isOverflowShowing() {
        return isOverflowMenuShowing();
    }
}
