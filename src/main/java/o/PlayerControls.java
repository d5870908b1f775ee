package o;

import app.PlayPauseButton;

/**
 * The VOD overlay's transport controls and the player controller that they drive. A controller
 * built again after a release is handed to them, and the play/pause button then shows what a press
 * does for it: pause, unless its playback is paused.
 */
public final class PlayerControls {
    private final PlayPauseButton playPauseButton;

    PlayerControls(PlayPauseButton playPauseButton) {
        this.playPauseButton = playPauseButton;
    }

    public void setPlayerController(PlayerController playerController) {
        boolean paused = playerController != null && playerController.state == PlayerController.State.PLAYBACK
                && playerController.session.isPaused();
        playPauseButton.setIcon(paused ? PlayPauseButton.Icon.PLAY : PlayPauseButton.Icon.PAUSE);
    }
}
