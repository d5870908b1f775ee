package player;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.cast.CastManager;

import app.PlayerFragment;
import o.PlayerMenu;
import o.PlayerMenuItemClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keeps the player menu in step with what the content supports (the *Enabled flags) and with the
 * subtitle and audio description choices. Its items' taps go through the menu's listener
 * (o.PlayerMenuItemClickListener, which picks by the toggles' states) to its Callback; the settings
 * item hands its own tap on. While the cast intro shows, every item is hidden (the menu holds no cast item).
 */
public final class PlayerMenuController implements CastManager.CastStateListener, PlayerMenu.Listener {
    private static final String TAG = "PlayerMenuController";
    public final PlayerMenuButton menuView;
    private final Callback callback;
    public boolean castIntroShowing;
    public boolean hdEnabled;
    public boolean subtitlesEnabled;
    public boolean audioDescriptionEnabled;
    public boolean infoEnabled;
    public boolean pipEnabled;
    private boolean subtitlesOn;
    private boolean audioDescriptionOn;
    /** The menu as its item listener reads it: this controller hears the items, the toggles say what a tap selects */
    public final PlayerMenu menu = new PlayerMenu();
    public final Lazy<MenuItem> settingsItem;
    public final Lazy<MenuItem> subtitlesItem;
    public final Lazy<MenuItem> audioDescriptionItem;
    public final Lazy<MenuItem> infoItem;
    public final Lazy<MenuItem> pipItem;
    public final Lazy<MenuItem> hdItem;
    /** Closes the overflow when the overlays hide. */
    public final PlayerOverlayController.OverlayControlListener overlayControlListener = new PlayerOverlayController.OverlayControlListener() {
        @Override
        public void onOverlaysHidden() {
            menuView.hideOverflowMenu();
        }
    };

    public PlayerMenuController(PlayerMenuButton menuView, Callback callback) {
        this.menuView = menuView;
        this.callback = callback;
        Menu menu = menuView.getMenu();
        settingsItem = item(menu, R.id.player_menu_settings, "Settings", MenuItem.SHOW_AS_ACTION_NEVER);
        subtitlesItem = item(menu, R.id.subtitles, "Subtitles", MenuItem.SHOW_AS_ACTION_NEVER);
        audioDescriptionItem = item(menu, R.id.player_menu_audio_description, "Audio description", MenuItem.SHOW_AS_ACTION_NEVER);
        infoItem = item(menu, R.id.player_menu_info, "Info", MenuItem.SHOW_AS_ACTION_NEVER);
        pipItem = item(menu, R.id.player_menu_pip, "Picture-in-picture", MenuItem.SHOW_AS_ACTION_NEVER);
        hdItem = item(menu, R.id.player_menu_hd, "HD", MenuItem.SHOW_AS_ACTION_ALWAYS);
        settingsItem.getValue().setOnMenuItemClickListener(item -> {
            callback.onSettingsSelected();
            return true;
        });
        this.menu.listener = this;
        menuView.setOnMenuItemClickListener(new PlayerMenuItemClickListener(this.menu));
        CastManager.addListener(this);
        PlayerOverlayController.addOverlayControlListener(overlayControlListener);
        refresh();
    }

    private static Lazy<MenuItem> item(Menu menu, int id, String title, int showAs) {
        MenuItem menuItem = menu.add(Menu.NONE, id, Menu.NONE, title);
        menuItem.setShowAsAction(showAs);
        return LazyKt.lazy(() -> menu.findItem(id));
    }

    @Override
    public void onPrimaryActionSelected() {
        callback.onPipSelected();
    }

    @Override
    public void read() {
        callback.onSubtitlesOn();
    }

    @Override
    public void onSubtitlesOffSelected() {
        callback.onSubtitlesOff();
    }

    @Override
    public void onToggleOnSelected() {
        callback.onAudioDescriptionOn();
    }

    @Override
    public void onToggleOffSelected() {
        callback.onAudioDescriptionOff();
    }

    @Override
    public void onSecondaryActionSelected() {
        callback.onHdSelected();
    }

    @Override
    public void write() {
        callback.onInfoSelected();
    }

    /** Shows the menu and each item its content supports, unless the cast intro is up. */
    public void refresh() {
        boolean shown = !castIntroShowing;
        if (shown) {
            menuView.setVisibility(View.VISIBLE);
        }
        settingsItem.getValue().setVisible(shown);
        subtitlesItem.getValue().setVisible(shown && subtitlesEnabled);
        subtitlesItem.getValue().setCheckable(true).setChecked(subtitlesOn);
        audioDescriptionItem.getValue().setVisible(shown && audioDescriptionEnabled);
        audioDescriptionItem.getValue().setCheckable(true).setChecked(audioDescriptionOn);
        infoItem.getValue().setVisible(shown && infoEnabled);
        pipItem.getValue().setVisible(shown && pipEnabled);
        hdItem.getValue().setVisible(shown && hdEnabled);
    }

    /** A tap on the item turns subtitles off when on, and on when off. */
    public void setSubtitlesOn(boolean on) {
        subtitlesOn = on;
        menu.subtitlesState = on ? PlayerMenu.Toggle.OFF : PlayerMenu.Toggle.ON;
        refresh();
    }

    public void setAudioDescriptionOn(boolean on) {
        audioDescriptionOn = on;
        menu.write = on ? PlayerMenu.Toggle.OFF : PlayerMenu.Toggle.ON;
        refresh();
    }

    /** Closes the overflow before the activity shrinks into picture-in-picture. */
    public void prepareForPip() {
        menuView.hideOverflowMenu();
    }

    @Override
    public void onCastStateChanged(CastManager.CastState newState) {
        Log.d(TAG, "Cast state " + newState);
        refresh();
        // a receiver is ready (connected and authenticated): the player hands what it plays over to it
        if (newState == CastManager.CastState.CONNECTED) {
            callback.getPlayerFragment().onCastStateReady();
        }
    }

    /** The menu's actions, run for the player fragment it was made with. */
    public abstract static class Callback {
        private final PlayerFragment player;

        protected Callback(PlayerFragment player) {
            this.player = player;
        }

        public final PlayerFragment getPlayerFragment() {
            return player;
        }

        public abstract void onSettingsSelected();

        public abstract void onSubtitlesOn();

        public abstract void onSubtitlesOff();

        public abstract void onAudioDescriptionOn();

        public abstract void onAudioDescriptionOff();

        public abstract void onInfoSelected();

        public abstract void onPipSelected();

        public abstract void onHdSelected();
    }
}
