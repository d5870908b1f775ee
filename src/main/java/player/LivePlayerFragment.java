package player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;

import app.PlayerDataCache;
import app.PlayerFragment;
import model.ContentItem;
import o.Channel;
import o.ChannelEvent;
import o.ConnectivityProvider;
import o.LinearOverlayController;
import o.LiveEvent;
import o.Playable;
import o.PlaybackContext;
import o.PlaybackInfo;
import o.PlaybackRequest;
import o.PlayerActionCallback;
import o.PlayerController;
import o.PlayerData;

/**
 * The live channel player screen, told apart from the on-demand one by the overlay: it plays the
 * channel of its PlayerData (its playback auth from bt_playback_linear) once the location check
 * allows it, and shows the player's errors on the player screen.
 */
public class LivePlayerFragment extends PlayerFragment {
    public static final String TAG = "LivePlayerFragment";
    public PlayerData playerData;

    /** Starts the player screen for a channel; its PlayerData is parked as VodPlayerFragment.launch parks one. */
    public static void launch(PlayerData data) {
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_PLAYER_DATA", PlayerDataCache.put(data));
        bundle.putString("PARAM_ASSET_ID", data.playable.getId());
        bundle.putString("PARAM_TYPE", data.playType.name());
        PlayerActivity.start(bundle, data.getLaunchSource());
    }

    /** The channel that the player screen's launch names, or null. */
    public static Channel getChannel(Bundle arguments) {
        PlayerData data = arguments == null ? null : PlayerDataCache.get(arguments.getInt("PARAM_PLAYER_DATA", -1));
        return data != null && data.playable instanceof Channel ? (Channel) data.playable : null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        view = requireActivity().findViewById(R.id.player_video_view);
        // The overlay is made first, so it is there when the controller reports (as the VOD player's).
        View root = layoutInflater.inflate(R.layout.fragment_live_player, viewGroup, false);
        // The live footer goes and comes with the controls: it stands, in its place, in the overlay that holds play/pause
        View liveFooter = root.findViewById(R.id.overlay_live_footer);
        ((ViewGroup) liveFooter.getParent()).removeView(liveFooter);
        ((ViewGroup) root.findViewById(R.id.player_controls_overlay)).addView(liveFooter);
        overlayController = new LinearOverlayController(root, this);
        pipListener = overlayController;
        container = root.findViewById(R.id.player_container);
        setupPlayer();
        onPlayerViewCreated();
        return root;
    }

    /** Back closes an open menu, then the info panel or the HD menu (the view model's back handler), as on the on-demand player. */
    @Override
    public final boolean onBackPressed() {
        if (overlayController != null && overlayController.isMenuOpen()) {
            overlayController.closeMenu(true);
            return true;
        }
        return viewModel.backHandler.handleBack();
    }

    @Override
    public void startPlayback() {
        PlayerData data = getArguments() == null ? null : PlayerDataCache.get(getArguments().getInt("PARAM_PLAYER_DATA", -1));
        if (data == null || !(data.playable instanceof Channel)) {
            Log.e(TAG, "Attempted to load the LivePlayerFragment with no channel");
            onError(null, ConnectivityProvider.create("O054", "No channel to play", "Live Playback", null));
            return;
        }
        playerData = data;
        ((LiveEvent) viewModel.lazyEvent.getValue()).setValue(data);
        if (overlayController != null) {
            ((LinearOverlayController) overlayController).updateContent((Channel) data.playable);
        }
        if (isLocationReady()) {
            play();
        }
    }

    public final void onLocationReady() {
        if (isLocationReady()) {
            return;
        }
        onLocationResolved();
        if (playerData != null) {
            play();
        }
    }

    /** A channel picked in the overlay's carousel plays in place of the one that played. */
    public void switchChannel(Channel channel) {
        if (player != null) {
            player.stop();
        }
        playerData.playable = channel;
        ((LinearOverlayController) overlayController).updateContent(channel);
        play();
    }

    private void play() {
        if (player == null) {
            setupPlayer();
        }
        player.requestPlayback(new PlaybackRequest(playerData.playable, false, playerData.playType, null));
    }

    @Override
    public void setupPlayer() {
        player = new PlayerController(view, container, new PlayerController.Listener() {
            @Override
            public void onMediaPlaying(PlaybackInfo request) {
                Log.d(TAG, "onMediaPlaying");
                if (overlayController != null) {
                    ((LinearOverlayController) overlayController).onPlaybackStarted(playerData.playable, false, true, false);
                }
            }

            @Override
            public void onChannelOffline(ChannelEvent channelError) {
                // The channel is off air: the overlay shows it and its next event
                LivePlayerFragment.this.onError();
                if (overlayController != null) {
                    ((LinearOverlayController) overlayController).onChannelOffline(channelError);
                }
            }

            @Override
            public void onError(Playable playable, ConnectivityProvider error) {
                LivePlayerFragment.this.onError(playable, error);
            }

            @Override
            public void onMediaEnded(Playable playable, ConnectivityProvider error) {
                exitPlayer(false, "Live stream ended");
            }

            @Override
            public void onMediaBuffering(Playable playable) {
                setStarting(false);
            }

            @Override
            public void onPlaybackReady(PlaybackInfo playbackInfo) {
                ((LiveEvent) viewModel.lazyOtherEvent.getValue()).setValue(playbackInfo);
            }

            @Override
            public void onMediaReady(Playable playable) {
                Log.d(TAG, "onMediaReady for " + playable);
            }

            @Override
            public void onReleased() {
                player = null;
                onPlayerReleased();
            }

            @Override
            public void onMediaTime(Playable playable, long position) {
            }

            @Override
            public void onMediaPause() {
            }
        });
    }

    /** A playback error ends the start and shows on the player screen. */
    private void onError(Playable playable, ConnectivityProvider error) {
        Log.d(TAG, "onError for " + playable + " with " + error);
        onError();
        if (getActivity() instanceof PlayerActivity) {
            PlayerActivity activity = (PlayerActivity) getActivity();
            activity.showError(error, new PlayerActionCallback(activity));
        }
    }

    @Override
    public void exitPlayer(boolean back, String reason) {
        super.exitPlayer(back, reason);
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (overlayController != null) {
            ((LinearOverlayController) overlayController).onResume();
        }
    }

    @Override
    public void onDestroyView() {
        if (overlayController != null) {
            ((LinearOverlayController) overlayController).onDestroyView();
            overlayController = null;
        }
        super.onDestroyView();
    }

    /** Leaving picture-in-picture resets the overlay, as the VOD player's. */
    @Override
    public void onPictureInPictureModeExit() {
        super.onPictureInPictureModeExit();
        if (overlayController != null) {
            overlayController.onPictureInPictureChanged(false);
        }
    }

    @Override
    public boolean restoreState(Bundle bundle) {
        return playerData != null && playerData.playable.getId().equals(bundle.getString("PARAM_ASSET_ID"));
    }

    @Override
    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void retryPlayback() {
        if (playerData != null) {
            play();
        }
    }

    @Override
    public ContentItem getAsset() {
        return playerData == null ? null : playerData.playable;
    }

    @Override
    public PlaybackContext.ContentType getContentType() {
        return PlaybackContext.ContentType.FEATURE;
    }

    /** A channel plays live, from now. */
    @Override
    public boolean isRestartPlayback() {
        return false;
    }

    @Override
    public boolean isCastSupported() {
        return true;
    }
}
