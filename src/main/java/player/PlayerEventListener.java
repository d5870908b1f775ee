package player;

import o.ScreenLockCallback;

/**
 * What the player screen tells its overlay: the screen lock (from the swipe lock), playback
 * resuming, picture-in-picture changes and the overlay coming up.
 */
public interface PlayerEventListener extends ScreenLockCallback {
    void onPlaybackResumed();

    void onPictureInPictureChanged(boolean isInPip);

    void onOverlayDisplayed();
}
