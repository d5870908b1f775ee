package player;

import android.view.Menu;
import android.view.MenuItem;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.cast.CastManager;

import app.PlayerFragment;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keeps the player menu in step with what the content supports (the *Enabled flags) and with the
 * subtitle and audio description choices, and hands the item taps to its Callback. While the cast
 * intro shows, only the cast item stays.
 */
public final class PlayerMenuController implements CastManager.CastStateListener {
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
        subtitlesItem = item(menu, R.id.player_menu_subtitles, "Subtitles", MenuItem.SHOW_AS_ACTION_NEVER);
        audioDescriptionItem = item(menu, R.id.player_menu_audio_description, "Audio description", MenuItem.SHOW_AS_ACTION_NEVER);
        infoItem = item(menu, R.id.player_menu_info, "Info", MenuItem.SHOW_AS_ACTION_NEVER);
        pipItem = item(menu, R.id.player_menu_pip, "Picture-in-picture", MenuItem.SHOW_AS_ACTION_NEVER);
        hdItem = item(menu, R.id.player_menu_hd, "HD", MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuView.setOnMenuItemClickListener(this::onItemClicked);
        CastManager.addListener(this);
        PlayerOverlayController.addOverlayControlListener(overlayControlListener);
        refresh();
    }

    private static Lazy<MenuItem> item(Menu menu, int id, String title, int showAs) {
        MenuItem menuItem = menu.add(Menu.NONE, id, Menu.NONE, title);
        menuItem.setShowAsAction(showAs);
        return LazyKt.lazy(() -> menu.findItem(id));
    }

    private boolean onItemClicked(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.player_menu_settings) {
            callback.onSettingsSelected();
        } else if (id == R.id.player_menu_subtitles) {
            // The item toggles: a tap turns subtitles off when on, and on when off.
            if (subtitlesOn) {
                callback.onSubtitlesOff();
            } else {
                callback.onSubtitlesOn();
            }
        } else if (id == R.id.player_menu_audio_description) {
            if (audioDescriptionOn) {
                callback.onAudioDescriptionOff();
            } else {
                callback.onAudioDescriptionOn();
            }
        } else if (id == R.id.player_menu_info) {
            callback.onInfoSelected();
        } else if (id == R.id.player_menu_pip) {
            callback.onPipSelected();
        } else if (id == R.id.player_menu_hd) {
            callback.onHdSelected();
        } else {
            return false;
        }
        return true;
    }

    /** Shows each item its content supports, unless the cast intro is up. */
    public void refresh() {
        boolean shown = !castIntroShowing;
        settingsItem.getValue().setVisible(shown);
        subtitlesItem.getValue().setVisible(shown && subtitlesEnabled);
        subtitlesItem.getValue().setCheckable(true).setChecked(subtitlesOn);
        audioDescriptionItem.getValue().setVisible(shown && audioDescriptionEnabled);
        audioDescriptionItem.getValue().setCheckable(true).setChecked(audioDescriptionOn);
        infoItem.getValue().setVisible(shown && infoEnabled);
        pipItem.getValue().setVisible(shown && pipEnabled);
        hdItem.getValue().setVisible(shown && hdEnabled);
    }

    public void setSubtitlesOn(boolean on) {
        subtitlesOn = on;
        refresh();
    }

    public void setAudioDescriptionOn(boolean on) {
        audioDescriptionOn = on;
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
