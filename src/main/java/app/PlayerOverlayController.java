package app;

/**
 * The VOD player's overlay of the version that VodPlayerCarouselOverlayController belongs to: the
 * player's events that an overlay takes, and its showing and focus while it is active.
 */
public abstract class PlayerOverlayController {
    public abstract void onPlaybackStarted();

    public abstract void onBufferingChanged(boolean buffering);

    public abstract void activate();

    public abstract void deactivate();

    public abstract boolean isShowing();

    public abstract void hideIfShowing();

    public abstract boolean handleFling(float velocityY);

    public abstract void onPlaybackPaused();

    public abstract void onPlaybackResumed();

    public abstract void onPlaybackEnded();

    public abstract void setFocused(boolean focused);

    public abstract void destroy();

    public abstract boolean isActive();
}
