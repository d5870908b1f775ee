package o;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.PlayPauseButton;
import player.AccessibilityConfig;
import player.PlayerMenuButton;
import player.PlayerMenuController;

/**
 * The offline player's controls over its layout: the download's title, length and packshot, the
 * seek bar with play/pause and duration, the subtitles menu and the age rating. A tap on the player
 * shows the controls, and they hide again 5 s later.
 */
public final class OfflinePlayerControls implements SeekBar.OnSeekBarChangeListener, BbfcRatingController.Display {
    private static final String TAG = "OfflinePlayerControls";
    private static final long HIDE_DELAY_MS = 5000L;
    final OfflinePlayerFragment fragment;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable hideControlsRunnable = this::hideControls;
    final View controlsContainer;
    final View controlsPanel;
    final View controlsShade;
    final View packshotView;
    private final View loadingView;
    final TextView titleText;
    final TextView lengthText;
    final TextView durationText;
    final SeekBar seekBar;
    final PlayPauseButton playPauseButton;
    final PlayerMenuController subtitleToggle;
    final BbfcRatingController bbfcController = new BbfcRatingController(this);
    private final BbfcRatingView bbfcRatingView;
    /** Set in picture-in-picture, where the controls and their shade stay hidden. */
    boolean pauseOverlayDisabled;
    /** True while the user drags the seek bar. */
    boolean userSeeking;
    /** Ends the rating's showing once it has been on screen for its time. */
    private final Runnable bbfcRatingRunnable = () -> {
        bbfcController.hideRating();
        bbfcController.logRequest("requestToFinishBBFCRating");
        if (bbfcController.ratingState == BbfcRatingController.State.ALIVE_BBFC) {
            bbfcController.transition(BbfcRatingController.State.FINISH_BBFC, "requestToFinishBBFCRating");
        }
    };

    public OfflinePlayerControls(final View view, final OfflinePlayerFragment fragment) {
        this.fragment = fragment;
        controlsContainer = view.findViewById(R.id.player_controls);
        controlsPanel = view.findViewById(R.id.player_controls_bottom);
        controlsShade = view.findViewById(R.id.offline_controls_shade);
        packshotView = view.findViewById(R.id.offline_packshot);
        loadingView = view.findViewById(R.id.spinner);
        titleText = view.findViewById(R.id.offline_title);
        lengthText = view.findViewById(R.id.offline_length);
        durationText = view.findViewById(R.id.seekbar_duration);
        seekBar = view.findViewById(R.id.seek_positionbar);
        playPauseButton = view.findViewById(R.id.player_controls_base_play);
        bbfcRatingView = view.findViewById(R.id.bbfc_rating);
        seekBar.setOnSeekBarChangeListener(this);
        playPauseButton.setOnClickListener(v -> {
            fragment.togglePlayPause();
            scheduleHideControls(false);
        });
        view.findViewById(R.id.back).setOnClickListener(v -> fragment.exitPlayer(true, "UI back link"));
        // A tap on the player toggles the controls.
        view.setOnClickListener(v -> setControlsVisible(!controlsContainer.isShown()));
        subtitleToggle = new PlayerMenuController((PlayerMenuButton) view.findViewById(R.id.offline_player_menu),
                new PlayerMenuController.Callback(fragment) {
                    @Override
                    public void onSettingsSelected() {
                        Log.d(TAG, "No player settings for downloaded content");
                    }

                    @Override
                    public void onSubtitlesOn() {
                        AccessibilityConfig.setSubtitlesEnabled(true);
                        subtitleToggle.setSubtitlesOn(true);
                    }

                    @Override
                    public void onSubtitlesOff() {
                        AccessibilityConfig.setSubtitlesEnabled(false);
                        subtitleToggle.setSubtitlesOn(false);
                    }

                    @Override
                    public void onAudioDescriptionOn() {
                        AccessibilityConfig.setAudioDescriptionEnabled(true);
                        subtitleToggle.setAudioDescriptionOn(true);
                    }

                    @Override
                    public void onAudioDescriptionOff() {
                        AccessibilityConfig.setAudioDescriptionEnabled(false);
                        subtitleToggle.setAudioDescriptionOn(false);
                    }

                    @Override
                    public void onInfoSelected() {
                    }

                    @Override
                    public void onPipSelected() {
                    }

                    @Override
                    public void onHdSelected() {
                    }
                });
    }

    /** Formats milliseconds as H:MM:SS from one hour up, else MM:SS. */
    static String formatTime(final long millis) {
        final long hours = TimeUnit.MILLISECONDS.toHours(millis);
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return hours > 0 ? String.format(Locale.UK, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.UK, "%02d:%02d", minutes, seconds);
    }

    public void showLoading(final boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Clears what the previous item showed before the next one loads. */
    public void resetControls() {
        seekBar.setProgress(0);
        durationText.setText(null);
        lengthText.setText(null);
        titleText.setText(null);
        packshotView.setVisibility(View.GONE);
        playPauseButton.setIcon(PlayPauseButton.Icon.PLAY);
        showBbfcRating(false);
    }

    public void hideControls() {
        handler.removeCallbacks(hideControlsRunnable);
        controlsContainer.setVisibility(View.GONE);
        controlsShade.setVisibility(View.GONE);
    }

    /** Shown controls hide by themselves after 5 s. */
    public void setControlsVisible(final boolean visible) {
        if (!visible || pauseOverlayDisabled) {
            hideControls();
            return;
        }
        controlsContainer.setVisibility(View.VISIBLE);
        controlsShade.setVisibility(View.VISIBLE);
        scheduleHideControls(false);
    }

    /** Hides the controls now, or 5 s from now; a later call restarts the 5 s. */
    public void scheduleHideControls(final boolean now) {
        handler.removeCallbacks(hideControlsRunnable);
        if (now) {
            hideControls();
        } else {
            handler.postDelayed(hideControlsRunnable, HIDE_DELAY_MS);
        }
    }

    /** Controls are hidden at once in picture-in-picture, else they show for their time first. */
    boolean hideControlsOnStart() {
        return fragment.isInPipMode();
    }

    public void setPictureInPictureMode(final boolean inPictureInPicture) {
        pauseOverlayDisabled = inPictureInPicture;
        if (inPictureInPicture) {
            hideControls();
        }
    }

    @Override
    public Task<Boolean> showBbfcRating(final boolean needToDisplay) {
        handler.removeCallbacks(bbfcRatingRunnable);
        if (needToDisplay && fragment.downloadItem != null) {
            bbfcRatingView.setRating(fragment.downloadItem.certificate, fragment.downloadItem.bbfcDescription);
            bbfcRatingView.setVisibility(View.VISIBLE);
            handler.postDelayed(bbfcRatingRunnable, BbfcRatingView.DISPLAY_DURATION_MS);
        } else {
            bbfcRatingView.setVisibility(View.GONE);
        }
        return Tasks.forResult(needToDisplay);
    }

    @Override
    public void onProgressChanged(final SeekBar bar, final int progress, final boolean fromUser) {
    }

    /** The controls stay while the user drags. */
    @Override
    public void onStartTrackingTouch(final SeekBar bar) {
        userSeeking = true;
        handler.removeCallbacks(hideControlsRunnable);
    }

    /** The player seeks once, on release; seek bar units are milliseconds. */
    @Override
    public void onStopTrackingTouch(final SeekBar bar) {
        userSeeking = false;
        fragment.seekTo(bar.getProgress());
        scheduleHideControls(false);
    }
}
