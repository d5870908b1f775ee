package o;

/** Told by the swipe lock when the user locks or unlocks the player screen. */
public interface ScreenLockCallback {
    void onScreenLocked();

    void onScreenUnlocked();
}
