package o;

/** Hears the live player's channel carousel: a channel was picked in it, or it went away. */
public interface OverlayListener {
    void onChannelSelected();

    void onOverlayDismissed();
}
