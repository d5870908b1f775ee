/*
 * Routes taps on the player's action menu to the listener of the PlayerMenu given at construction.
 * The item id picks the callback. For subtitles and audio description, the menu's current on/off
 * state also picks it.
 */
package o;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

public final class PlayerMenuItemClickListener implements ActionMenuView.OnMenuItemClickListener {
    private PlayerMenu menu;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        PlayerMenu playerMenu = this.menu;
        // The menu must be non-null when a click arrives, or this check throws.
        Intrinsics.checkNotNull(playerMenu, "");
        if (menuItem.getItemId() == R.id.player_menu_pip) {
            PlayerMenu.Listener listener = playerMenu.listener;
            // The listener is optional: with none set, the tap is still reported as handled but
            // triggers nothing.
            if (listener != null) {
                listener.onPrimaryActionSelected();
            }
        } else if (menuItem.getItemId() == com.bt.tve.otg.R.id.subtitles) {
            // ON calls read() and OFF calls onSubtitlesOffSelected(). A state matching neither
            // case calls nothing.
            switch (playerMenu.subtitlesState) {
                case ON:
                    PlayerMenu.Listener onListener = playerMenu.listener;
                    if (onListener != null) {
                        onListener.read();
                        break;
                    }
                    break;
                case OFF:
                    PlayerMenu.Listener offListener = playerMenu.listener;
                    if (offListener != null) {
                        offListener.onSubtitlesOffSelected();
                        break;
                    }
                    break;
            }
        } else if (menuItem.getItemId() == R.id.player_menu_audio_description) {
            // Same pattern keyed on the write state: ON calls onToggleOnSelected() and OFF calls
            // onToggleOffSelected().
            switch (playerMenu.write) {
                case ON:
                    PlayerMenu.Listener onListener = playerMenu.listener;
                    if (onListener != null) {
                        onListener.onToggleOnSelected();
                        break;
                    }
                    break;
                case OFF:
                    PlayerMenu.Listener offListener = playerMenu.listener;
                    if (offListener != null) {
                        offListener.onToggleOffSelected();
                        break;
                    }
                    break;
            }
        } else if (menuItem.getItemId() == R.id.player_menu_hd) {
            PlayerMenu.Listener listener = playerMenu.listener;
            if (listener != null) {
                listener.onSecondaryActionSelected();
            }
        } else if (menuItem.getItemId() == R.id.player_menu_info) {
            PlayerMenu.Listener listener = playerMenu.listener;
            if (listener != null) {
                listener.write();
            }
        } else {
            // Ids not matched above return false, leaving the click unconsumed for other handlers.
            handled = false;
            return handled;
        }
        // Every recognised id returns true, whether or not a callback actually ran.
        handled = true;
        return handled;
    }

    public PlayerMenuItemClickListener(PlayerMenu playerMenu) {
        this.menu = playerMenu;
    }
}
