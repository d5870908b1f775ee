package o;

import com.bt.tve.otg.PlayerActivity;

import app.DownloadItem;
import static com.bt.tv.common.reporting.Log.d;
import static com.bt.tv.common.reporting.Log.e;
import static com.bt.tv.common.reporting.Log.v;
import static com.bt.tv.common.reporting.Log.w;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Plays a downloaded item. Playback only starts after the parental PIN check reports back through
 * onParentalCheckResult.
 */
public class OfflinePlayerFragment extends BasePlayerFragment implements ParentalPinCheck.Callback {
   private static final String TAG = "OfflinePlayerFragment";
   public DownloadItem downloadItem;
   private OfflinePlayerControls controller;
   /**
    * Set on the first exitPlayer call and never reset, so the fragment exits at most once.
    */
   private boolean exiting = false;

   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                            final Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      final Activity activity = getActivity();
      // With no activity there is nothing to attach the player to, so no view is created and the
      // later fields stay unset.
      if (activity == null) {
         e(getTag(), "onCreateView will null activity");
         return null;
      }

      final View view = inflater.inflate(2131558526, container, false);
      this.container = view.findViewById(2131363168);
      playerController =
              new PlayerController(activity.findViewById(2131363355), this.container,
                      new PlayerEventListener());
      controller = new OfflinePlayerControls(view, this);

      return view;
   }

   @Override
   public final PlaybackContext.ContentType getContentType() {
      return null;
   }

   @Override
   public final void loadContent() {
      // Make sure the download item has been provided, if it hasn't been provided, we should finish right away
      if (getArguments() == null || !getArguments().containsKey("download_item")) {
         if (getActivity() != null) {
            getActivity().finish();
         }
         return;
      }
      // show loading
      controller.showLoading(true);
      controller.resetControls();
      // A non-null downloadItem means content was loaded before, so the old player is released
      // before the new item replaces it.
      if (downloadItem != null && playerController != null) {
         playerController.release();
      }
      downloadItem = getArguments().getParcelable("download_item");
      // Does not start playback itself; onParentalCheckResult plays the item or exits.
      ParentalPinCheck.request(downloadItem, false, this);
   }

   @Override
   public final void exitPlayer(boolean userRequested, String reason) {
      v(TAG, "Exiting offline player due to : " + reason + " with player:" + playerController);
      // A second exit request, such as one from onEnded after a user exit, returns here.
      if (exiting) {
         v(TAG, "Ignoring duplicate request to exit player");
         return;
      }

      super.exitPlayer(userRequested, reason);
      // Set before release so that any exitPlayer call made while the player is being released
      // returns early.
      exiting = true;
      if (playerController != null) {
         playerController.release();
      }
      final Activity activity = getActivity();
      if (activity instanceof PlayerActivity) {
         ((PlayerActivity) activity).playerFragment = null;
         activity.finish();
      }
   }

   @Override
   public final void onChannelSelected(final String channelId) {
   }

   @Override
   public final Playable getPlayable() {
      return downloadItem;
   }

   @Override
   public final boolean isSameDownload(final Bundle downloadId) {
      final String paramDownloadId = downloadId.getString("param_download_id");
      // False if either id is missing; the Bundle itself must not be null.
      return paramDownloadId != null && downloadItem != null && paramDownloadId.equals(downloadItem.downloadId);
   }

   @Override
   public final void onPictureInPictureEnter() {
      super.onPictureInPictureEnter();
      d(TAG, "OPF - onPictureInPictureModeEnter");
      if (controller != null) {
         controller.hideControls();
         controller.setPictureInPictureMode(true);
      }
   }

   @Override
   public final void onPictureInPictureExit() {
      super.onPictureInPictureExit();
      d(TAG, "OPF - onPictureInPictureModeExit");
      if (controller != null) {
         controller.setPictureInPictureMode(false);
      }
   }

   @Override
   public final void onRestartRequested() {
   }

   @Override
   public final void onChannelUp() {
   }

   @Override
   public final void onNextEpisode() {
   }

   /**
    * Returns the duration reported by the player, or -1 if there is no player.
    */
   public final long getDuration() {
      // Reads the player at call time; it may not exist yet, which gives -1.
      final OfflineMediaPlayer player = playerController.player;
      return player != null ? player.getDuration() : -1;
   }

   public final void seekTo(final int position) {
      playerController.seekTo(position);
   }

   public final void togglePlayPause() {
      playerController.togglePlayPause();
   }

   public final void restart() {
      playerController.restart();
   }

   public final boolean isPlaying() {
      final OfflineMediaPlayer player = playerController.player;
      return player != null && player.isPlaying();
   }

   @Override
   public final void onChannelDown() {
   }

   @Override
   public final boolean isLiveStream() {
      return false;
   }

   @Override
   public final boolean supportsStartOver() {
      return false;
   }

   @Override
   public final void onParentalCheckResult(final boolean pinOk) {
      if (pinOk) {
         // Playback starts first; the title, packshot and length below only fill in the overlay.
         playerController.requestPlayback(
                 new PlaybackContext(downloadItem, false, PlaybackContext.ContentType.FEATURE, null));
         final OfflinePlayerControls controls = controller;
         final DownloadItem item = downloadItem;
         String title = item.getTitle();
         // BRAND items get season and episode, so "Show" becomes "Show Season 2 Ep. 5 - Pilot".
         // COLLECTION items only append the episode title.
         if (AssetType.BRAND.name().equals(item.assetType)) {
            title = title + " Season " + item.seasonNumber + " Ep. " + item.episodeNumber + " - " + item.episodeTitle;
         } else if (AssetType.COLLECTION.name().equals(item.assetType)) {
            title = title + " - " + item.episodeTitle;
         }
         controls.titleText.setText(title);
         controls.packshotView.setBackground(Drawable.createFromPath(item.packshotPath));
         controls.packshotView.setVisibility(View.VISIBLE);
         final int length = item.getLength();
         controls.lengthText.setText(OfflinePlayerControls.formatTime(length));
      } else {
         exitPlayer(false, "Parental prompt rejected");
      }
   }

   @Override
   public final void updateOrientation() {
      final boolean landscape = playerController.isLandscape();
      if (getActivity() instanceof PlayerActivity) {
         ((PlayerActivity) getActivity()).setLandscape(landscape);
      }
   }

   @Override
   public void onDestroy() {
      // ParentalPinCheck holds its callback in a static field, so it is cleared here to drop the
      // reference to this fragment.
      ParentalPinCheck.callback = null;
      super.onDestroy();
   }

   final class PlayerEventListener implements PlayerController.Listener {
      private PlayerEventListener() {
      }

      @Override
      public final void onPlay(final PlaybackEvent event) {
         // getString throws IllegalStateException once the fragment is detached, and that only
         // skips the status text.
         try {
            statusText = getString(2131952205);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }
         final OfflinePlayerControls controls = controller;
         if (!controls.pauseOverlayDisabled && controls.controlsPanel.getVisibility() == View.VISIBLE) {
            controls.controlsShade.setVisibility(View.VISIBLE);
         }
         controls.showLoading(false);
         // Removing the pending hide first leaves a single hide scheduled 5000 ms (5 s) after each
         // play event.
         controls.handler.removeCallbacks(controls.hideControlsRunnable);
         controls.handler.postDelayed(controls.hideControlsRunnable, 5000L);
         final OfflinePlayerFragment fragment = controls.fragment;
         // The BBFC rating is shown only when the item has a description and the state machine has
         // not reached FINISH_BBFC. It is cleared and then moved to ALIVE_BBFC on each play.
         if (fragment != null && !TextUtils.isEmpty(fragment.downloadItem.bbfcDescription)) {
            final PlayerOverlayManager overlayManager = controls.overlayManager;
            final BbfcStateMachine stateMachine = overlayManager != null ? overlayManager.bbfcStateMachine : null;
            if (stateMachine != null && stateMachine.state != BbfcStateMachine.State.FINISH_BBFC) {
               stateMachine.clear("requestToSetupBBFCRating");
               stateMachine.moveTo(BbfcStateMachine.State.ALIVE_BBFC, "requestToSetupBBFCRating");
               controls.showBbfcRating(!controls.controlsContainer.isShown());
            }
         }
         controls.playPauseButton.setIcon(PlayPauseButton.Icon.PAUSE);
      }

      @Override
      public final void onPrepared(final Playable item) {
         // A prepare that arrives after the user has left the player is ignored so the UI is not
         // touched.
         if (getActivity() == null || ((PlayerActivity) getActivity()).playerExited) {
            e(TAG, "The user has exited from the player.");
            return;
         }
         try {
            statusText = getString(2131952206);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }
         final OfflinePlayerControls controls = controller;
         final boolean visible = playerController.hasSubtitles();
         final boolean play = playerController.hasAudioTracks();
         // Seek bar units are milliseconds, matching onProgress. The value is -1 if there is no
         // player.
         controls.seekBar.setMax((int) controls.fragment.getDuration());
         controls.durationText.setText(OfflinePlayerControls.formatTime(controls.fragment.getDuration()));
         controls.subtitleToggle.subtitlesAvailable = visible;
         // Subtitles stay off unless the saved preference is true.
         if (AppPreferences.getBoolean("SubtitlesEnabled", false)) {
            controls.subtitleToggle.setChecked(true);
         } else {
            controls.subtitleToggle.setChecked(false);
         }
         final SubtitleToggle subtitleToggle = controls.subtitleToggle;
         subtitleToggle.audioAvailable = play;
         subtitleToggle.refresh();
         // Auto-hiding of the controls is set up only when audio tracks are reported.
         if (play) {
            if (ControlsConfig.hideControlsOnStart()) {
               controls.setControlsVisible(false);
            } else {
               controls.scheduleHideControls(false);
            }
         }
      }

      @Override
      public final void onProgress(final Playable item, final long elapsedTimeMs) {
         final OfflinePlayerControls controls = controller;
         // While the user drags the seek bar, playback progress does not move the thumb.
         if (!controls.userSeeking) {
            controls.seekBar.setProgress((int) elapsedTimeMs);
         }
      }

      @Override
      public final void onEnded(final Playable item,
                       final ConnectivityProvider error) {
         try {
            statusText = getString(2131952207);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }
         exitPlayer(false, "Media ended");
      }

      @Override
      public final void onPaused() {
         try {
            statusText = getString(2131952204);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }
         controller.playPauseButton.setIcon(PlayPauseButton.Icon.PLAY);
      }

      @Override
      public final void onChannelOffline(final ChannelInfo channel) {
         w(TAG, "onChannelOffline not relevant to OfflinePlayer");
      }

      @Override
      public final void onReleased() {
      }

      @Override
      public final void onError(final Playable item, final ConnectivityProvider error) {
         if (getActivity() == null) {
            e(TAG, "Player is no longer attached to a context");
            return;
         }
         try {
            statusText = getString(2131952203);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }

         // Decides what each button on the in-player error screen does. Returning false leaves the
         // action unhandled.
         final BackPressListener errorActionTarget = new BackPressListener() {
            @Override
            public boolean onErrorAction(final ConnectivityProvider provided,
                                         final ConnectivityProvider.Action action) {
               switch (action) {
                  // Asks for the item to be downloaded again in SD. The result is observed with
                  // this fragment as lifecycle owner, and onRedownloadResult then exits or shows
                  // the new error.
                  case DOWNLOAD_SD:
                     if (!(item instanceof DownloadItem)) {
                        e(TAG, "Playable isn't a download item - can't redownload");
                        break;
                     }
                     final DownloadItem downloadItem = (DownloadItem) item;
                     if (TextUtils.isEmpty(downloadItem.downloadId)) {
                        e(TAG, "Didn't get a downloadItem to redownload in SD");
                        break;
                     }
                     final DownloadsViewModel viewModel =
                             new ViewModelLookup(PlayServicesGoogleApiAdapter.getInstance().getViewModelStoreOwner())
                                     .get(DownloadsViewModel.class);
                     final String id = downloadItem.downloadId;
                     final LiveResult<RedownloadResult> result = new LiveResult<>();
                     CoroutineLauncher.launch(ViewModelScopes.getScope(viewModel), null, null,
                             new DownloadsViewModel.ResetJob(null), 3);
                     // The item is marked REQUESTING before the request is submitted.
                     DownloadsViewModel.updateState(viewModel, id, DownloadRequestState.REQUESTING);
                     DownloadsViewModel.submitRequest(new DownloadsViewModel.RedownloadCompleteHandler(viewModel, result, id),
                             new DownloadsViewModel.RedownloadErrorHandler(viewModel, id), result);
                     result.observe(getFragment(), redownloadResult -> PlayerEventListener.this.onRedownloadResult(item, redownloadResult));
                     break;
                  case BACK:
                  case NONE:
                     // The activity's fragment reference is cleared before exiting, as exitPlayer
                     // does for a PlayerActivity.
                     if (getFragment().getActivity() != null) {
                        ((PlayerActivity) getFragment().getActivity()).playerFragment = null;
                     }
                     exitPlayer(false, "Error action:" + action.name());
                     break;
                  default:
                     return false;
               }

               return true;
            }

            @Override
            public void onBackPressed(final ConnectivityProvider error) {
               if (getFragment().getActivity() != null) {
                  ((PlayerActivity) getFragment().getActivity()).playerFragment = null;
               }
               exitPlayer(false, "Error action back press");
            }
         };
         // Inside PlayerActivity the error is shown in place. Otherwise exit and an error
         // dialog are posted to run after the current callback returns.
         if (getActivity() instanceof PlayerActivity) {
            ((PlayerActivity) getActivity()).showError(error, errorActionTarget);
         } else {
            new Handler().post(() -> {
               d(TAG, "calling exitPlayer from runnable: player is " + playerController);
               exitPlayer(false, "Error where no current player activity");
               ErrorDialogs.show(error, new ErrorHandlerEvent(), false);
            });
         }

         return;
      }

      final void onRedownloadResult(final Playable item, final RedownloadResult result) {
         if (result.started) {
            exitPlayer(false, "redownloadInSd");
         } else {
            // A redownload that did not start goes back through onError, so its own error is
            // shown.
            onError(item, result.error);
         }
      }

      @Override
      public final void onLoading(final Playable item) {
         try {
            statusText = getString(2131952202);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }
      }

      @Override
      public final void onStatsUpdated(final PlaybackEvent event,
                                       final Playable.Stats stats) {
      }

      @Override
      public final void onPlayableChanged(final Playable item) {
         // nothing to do here
      }

      /**
       * Gives the anonymous error handler a direct reference to the enclosing fragment.
       */
      final OfflinePlayerFragment getFragment() {
         return OfflinePlayerFragment.this;
      }
   }
}
