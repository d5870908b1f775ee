package o;

import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.widgets.BTDraweeView;

import app.BasePlayerOverlay;
import app.NextEventRecordingView;
import app.PlayerFragment;
import model.ContentItem;
import player.LivePlayerFragment;
import player.PlayerOverlayController;
import player.SeriesOverlay;

/**
 * The live player's overlay base: the player overlay (PlayerOverlayController) with the views and
 * steps of a channel's overlay. bindViews finds the views once, then the controls of the player
 * overlay, the controllers and the listeners; the player fragment tells it when playback starts
 * and when the overlay's view goes.
 */
public abstract class BaseOverlayController extends PlayerOverlayController implements OverlayListener {
    protected View rootView;
    protected View headerView;
    protected View loadingView;
    protected View rewindButton;
    protected View pauseButton;
    protected View fastForwardButton;
    protected TextView channelNameView;
    /** The programme on now's picture in the footer */
    protected BTDraweeView channelImage;
    /** The status icon: the picture of what plays, over the controls */
    private BTDraweeView statusIcon;
    /** The next event of a channel that is off air, with its record button */
    protected NextEventRecordingView recordingController;
    protected ChannelNumberPresenter presenter;
    protected RecordingPresenter recordingPresenter;
    protected boolean playbackStarted;
    /** Set while the player waits for the location check, before playback is asked for */
    protected boolean playbackPending;
    protected boolean headerVisible;
    /** The channel carousel that the channels button opens */
    protected LinearPlayerCarouselOverlayController carousel;
    private boolean carouselRequested;

    protected BaseOverlayController(String tag, PlayerFragment player) {
        super(tag, player);
    }

    protected final boolean isInitialized() {
        return rootView != null;
    }

    protected void bindViews(View rootView) {
        this.rootView = rootView;
        headerView = rootView.findViewById(R.id.player_header_overlay);
        loadingView = rootView.findViewById(R.id.player_loading);
        rewindButton = rootView.findViewById(R.id.overlay_horizontal_rewind);
        pauseButton = rootView.findViewById(R.id.overlay_horizontal_play_pause);
        fastForwardButton = rootView.findViewById(R.id.overlay_horizontal_forward);
        channelNameView = rootView.findViewById(R.id.player_overlay_label);
        channelImage = rootView.findViewById(R.id.epg_image);
        statusIcon = rootView.findViewById(R.id.wallpaper_image);
        initViews(rootView);
        overlayView = new SeriesOverlay(rootView, this);
        setUpControllers(rootView);
        setUpListeners(rootView);
    }

    protected void setUpControllers(View rootView) {
        recordingController = rootView.findViewById(R.id.overlay_next_event);
        carousel = new LinearPlayerCarouselOverlayController(rootView, this);
        // The info overlay shows a channel's programmes, now and next
        if (playerOverlays != null) {
            new LiveInfoOverlayPresenter(playerOverlays.view, this, playerOverlays);
        }
    }

    protected void setUpListeners(View rootView) {
        pauseButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        fastForwardButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A live stream pauses and goes on from where it paused; it has no seeking.
        if (view == pauseButton && player != null && player.getPlayer() != null) {
            if (player.isPlaying()) {
                player.getPlayer().pause();
            } else {
                player.getPlayer().resume();
            }
        } else if (view != rewindButton && view != fastForwardButton) {
            super.onClick(view);
        }
    }

    public void onResume() {
        updateControls(false);
    }

    /** Shows the overlays through the state manager, as a tap does. */
    protected final void showOverlays() {
        if (viewModel.overlayStateManager != null) {
            viewModel.overlayStateManager.requestToShowOverlays();
        }
    }

    /** The picture of what plays; reset clears the one shown before. */
    protected final void updateStatusIcon(ImageSource image, boolean reset) {
        if (reset) {
            statusIcon.clearImage();
        }
        if (image != null) {
            statusIcon.setImage(image);
        }
    }

    /** The controls follow playback: shown once it has started, the loading view until then. */
    protected final void updateControls(boolean shown) {
        updateStatus(loadingView);
        pauseButton.setVisibility(playbackStarted ? View.VISIBLE : View.INVISIBLE);
        if (shown) {
            scheduleAutoHide();
        }
    }

    protected final void updateStatus(View loading) {
        loading.setVisibility(playbackStarted || playbackPending ? View.GONE : View.VISIBLE);
    }

    /** The content of the player has changed, or its data: the controls follow it. */
    public void onTrackerChanged(ContentItem source, boolean updateInPlace, boolean dataChanged, boolean recursive) {
        updateControls(false);
    }

    @Override
    public void onPlaybackStarted(Playable playable, boolean userInitiated, boolean isStart, boolean restore) {
        super.onPlaybackStarted(playable, userInitiated, isStart, restore);
        playbackStarted = true;
        playbackPending = false;
        updateControls(false);
        refreshProgressCallback();
        onTrackerChanged(player.getAsset(), false, true, false);
    }

    /** Told when playback starts, so the progress is drawn from then on. */
    protected void refreshProgressCallback() {
    }

    protected final void refreshProgress() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setEnabled(false);
    }

    /** The player found the channel off air: the overlay shows its info. */
    public final void onChannelOffline(ChannelEvent channelInfo) {
        onChannelInfo(channelInfo);
    }

    /** A channel that is off air: its title and its next event. */
    protected void onChannelInfo(ChannelEvent channelInfo) {
        // nothing is loading: the channel does not play until its next event
        loadingView.setVisibility(View.GONE);
        // the channel's header (its title and next event) is up in place of the programme on now
        headerVisible = true;
        channelNameView.setText(channelInfo.channelTitle);
        recordingController.setNextEventItem(channelInfo.nextEvent);
        recordingController.updateVisibility(true);
    }

    /** The channels button opens the channel carousel at the channel that plays. */
    @Override
    protected void updateOverlay(boolean bIsVod) {
        ContentItem playing = player == null ? null : player.getAsset();
        if (playing instanceof Channel) {
            carouselRequested = true;
            carousel.show(((Channel) playing).channelNumber);
        }
    }

    /** A channel was picked in the carousel: the player plays it. */
    @Override
    public void onChannelSelected() {
        carouselRequested = false;
        for (java.util.List<Channel> channels : carousel.genreChannels.values()) {
            for (Channel channel : channels) {
                if (channel.channelNumber == carousel.channelNumber && player instanceof LivePlayerFragment) {
                    ((LivePlayerFragment) player).switchChannel(channel);
                    return;
                }
            }
        }
    }

    @Override
    public void onOverlayDismissed() {
        carouselRequested = false;
        scheduleAutoHide();
    }

    /** The carousel goes with the other overlays. */
    @Override
    protected void hideOverlay(boolean immediate) {
        super.hideOverlay(immediate);
        carouselRequested = false;
        if (carousel != null && carousel.overlay instanceof BasePlayerOverlay) {
            ((BasePlayerOverlay) carousel.overlay).hide(true);
        }
    }

    public void onDestroyView() {
        carousel.dispose();
        destroy();
    }

    /** The overlay's view has left the player. */
    public void onDetachView() {
        hideOverlays();
    }

    /**
     * The live overlay's gestures: the player overlay's, with the steps of a gesture that a
     * subclass may refuse.
     */
    protected class GestureListener extends GestureHandler {
        public boolean onDown() {
            return true;
        }

        public boolean onDoubleTap() {
            return gesturesEnabled;
        }

        public boolean canHandleGesture() {
            return gesturesEnabled;
        }

        public void onShowPress() {
        }

        public void onDoubleTapEvent() {
        }

        /** A swipe up opens the channel carousel, as the channels button does. */
        @Override
        public void onSwipeUp() {
            updateOverlay(false);
        }

        /** So does a drag up on the picture, once. */
        @Override
        public boolean onScroll(float x, float y) {
            if (y > 0 && !carouselRequested) {
                updateOverlay(false);
                return true;
            }
            return super.onScroll(x, y);
        }
    }
}
