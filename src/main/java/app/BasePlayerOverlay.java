package app;

import java.util.Collections;
import java.util.List;

import o.Channel;
import o.ChannelProvider;
import o.LinearPlayerCarouselOverlayController;
import o.OverlayPresenter;

/**
 * The base of the live player's channel carousels (the phone's TranslationOverlay, the
 * tablet's CompactOverlay): they show the genres and channels that their controller
 * loads, mark the channel that plays, and hand a tapped channel to the controller, which tells the
 * player.
 */
public abstract class BasePlayerOverlay extends OverlayPresenter implements ChannelProvider, ChannelSelectionHandler,
        ChannelListAdapter.Listener {
    protected final LinearPlayerCarouselOverlayController controller;

    protected BasePlayerOverlay(LinearPlayerCarouselOverlayController controller) {
        this.controller = controller;
    }

    /** A genre was picked: its channels take the carousel's place. */
    abstract void onGenreSelected(String genre);

    public abstract void show();

    public abstract void hide(boolean forceHide);

    public void setGenre(String genre) {
    }

    /** The genre that the controller picks, for an overlay that lists the genres */
    public void setSelectedGenre(String genre) {
    }

    public boolean isShowing() {
        return false;
    }

    /** Lets go of the overlay's lists. */
    void release() {
    }

    /** The genre that the controller picks, that of the channel that plays: the overlay shows its channels. */
    @Override
    public void selectGenre(String genre) {
        setSelectedGenre(genre);
        setGenre(genre);
        show();
    }

    /** The overlay came into view or went out of it. */
    protected void onVisibilityChanged(boolean shown) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void dispose() {
        hide(true);
    }

    public final List<Channel> getChannelsForGenre(String genre) {
        List<Channel> channels = controller.genreChannels.get(genre);
        return channels == null ? Collections.emptyList() : channels;
    }

    public final String getCurrentGenre() {
        return controller.currentGenre;
    }

    @Override
    public final int getCurrentChannelNumber() {
        return controller.channelNumber;
    }

    /** The position of the channel that plays among the current genre's, or -1. */
    public final int getCurrentChannelPosition() {
        List<Channel> channels = getChannelsForGenre(getCurrentGenre());
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).channelNumber == controller.channelNumber) {
                return i;
            }
        }
        return -1;
    }

    protected final int getSelectedIndex() {
        return getCurrentChannelPosition();
    }

    /** Back to what the overlay showed: the current genre's channels. */
    protected final void restoreState() {
        String genre = getCurrentGenre();
        if (genre != null) {
            setChannels(getChannelsForGenre(genre));
        }
    }

    protected final void onShown() {
        onVisibilityChanged(true);
    }

    public void close() {
        hide(true);
    }

    protected final void dismissOverlay() {
        hide(true);
        controller.onOverlayDismissed();
    }

    /** A tap on a channel that does not play: the player switches to it. */
    @Override
    public final void onChannelSelected(Channel channel) {
        controller.channelNumber = channel.channelNumber;
        controller.onChannelSelected();
        hide(true);
    }

    /** A tap on the channel that plays closes the carousel. */
    @Override
    public final void onToggle(boolean open) {
        dismissOverlay();
    }
}
