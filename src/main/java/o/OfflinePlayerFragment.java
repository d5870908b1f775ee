/*
 * Plays a downloaded item offline inside a PlayerActivity. onCreateView inflates the layout,
 * builds a PlayerController that reports to the inner PlayerEventListener, and then builds the
 * OfflinePlayerControls. startPlayback reads the "download_item" argument, wraps it in
 * DownloadedContent and asks for a parental PIN check. Only the PIN result starts play and fills
 * in the title, packshot and length. Player events then update statusText and the controls, and
 * errors are shown in the activity or end in an exit. exitPlayer runs its work at most once,
 * releasing the player and finishing a PlayerActivity host.
 */
package o;

import com.bt.tve.otg.PlayerActivity;

import app.DownloadItem;
import app.OfflinePlayerControls;
import app.PlayPauseButton;
import app.PlayerFragment;
import app.PlayerSessionReporter;
import com.bt.tve.otg.R;
import com.bt.tve.otg.cast.CastManager;
import model.ContentItem;
import player.PlayerMenuController;
import player.PlayerOverlayController;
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

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public class OfflinePlayerFragment extends PlayerFragment implements ParentalPinCheck.Callback {
   private static final String TAG = "OfflinePlayerFragment";
   /**
    * Read from the "download_item" argument in startPlayback and null until then; restoreState,
    * the title code and the BBFC check read it.
    */
   public DownloadItem downloadItem;
   /** The download as the player plays it; set with downloadItem. */
   private DownloadedContent content;
   /** The player's state as text, as the streaming player keeps its playerState. */
   String statusText;
   /**
    * Made in onCreateView after the player, and the listener methods read it without a null check,
    * so they rely on the view having been created.
    */
   private OfflinePlayerControls controller;
   /**
    * Set once exitPlayer passes its guard and never reset, so later exit requests from the back
    * link, media end, errors or a redownload are ignored.
    */
   private boolean exiting = false;

   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                            final Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      final Activity activity = getActivity();
      // Without an activity the video view can't be looked up, so no view is returned.
      if (activity == null) {
         e(getTag(), "onCreateView will null activity");
         return null;
      }

      final View view = inflater.inflate(R.layout.fragment_offline_player, container, false);
      // The video surface comes from the activity's player_video_view, while the container comes
      // from this fragment's own layout.
      this.view = activity.findViewById(R.id.player_video_view);
      this.container = view.findViewById(R.id.player_container);
      // setupPlayer reads the two fields just set, so it must come after them.
      setupPlayer();
      controller = new OfflinePlayerControls(view, this);
      onPlayerViewCreated();

      return view;
   }

   @Override
   public final void setupPlayer() {
      // Each call makes a new PlayerController with a new listener; an earlier controller isn't
      // released here.
      player = new PlayerController(this.view, this.container, new PlayerEventListener());
   }

   @Override
   public final PlaybackRequest.ContentType getContentType() {
      // No streaming content type is given; the playback request in onParentalCheckResult names
      // FEATURE itself.
      return null;
   }

   @Override
   public final void startPlayback() {
      // Make sure the download item has been provided, if it hasn't been provided, we should finish right away
      if (getArguments() == null || !getArguments().containsKey("download_item")) {
         // The key check also keeps getParcelable below from running on missing arguments.
         if (getActivity() != null) {
            getActivity().finish();
         }
         return;
      }
      // show loading
      controller.showLoading(true);
      controller.resetControls();
      // A non-null downloadItem means an earlier start already ran, so the player playing that
      // item is released before the new item is read.
      if (downloadItem != null && player != null) {
         player.release();
      }
      downloadItem = getArguments().getParcelable("download_item");
      content = new DownloadedContent(downloadItem);
      // Play doesn't start here; it waits for onParentalCheckResult, which this fragment receives
      // as the Callback.
      ParentalPinCheck.request(downloadItem, false, this);
   }

   @Override
   public final void stopPlayback() {
      if (player != null) {
         player.stop();
      }
   }

   @Override
   public final void releasePlayer() {
      if (player != null) {
         player.release();
      }
   }

   @Override
   public final void retryPlayback() {
      // Retry restarts on the existing player and doesn't repeat the argument read or the PIN
      // check of startPlayback.
      restart();
   }

   /** The player's close as its controls' back link asks for it (app.OfflinePlayerControls): exitPlayer's */
   public final void close(boolean userRequested, String reason) {
      exitPlayer(userRequested, reason);
   }

   @Override
   public final void exitPlayer(boolean userRequested, String reason) {
      // Logged before the guard, so duplicate requests also show in the log.
      v(TAG, "Exiting offline player due to : " + reason + " with player:" + player);
      if (exiting) {
         v(TAG, "Ignoring duplicate request to exit player");
         return;
      }

      super.exitPlayer(userRequested, reason);
      exiting = true;
      if (player != null) {
         player.release();
      }
      final Activity activity = getActivity();
      // Only a PlayerActivity has its fragment reference cleared and is finished; in any other
      // host the player is released but the activity stays open.
      if (activity instanceof PlayerActivity) {
         ((PlayerActivity) activity).playerFragment = null;
         activity.finish();
      }
   }

   /**
    * Offline content has no channels, so this and the other channel, restart and next-episode
    * callbacks do nothing.
    */
   public final void onChannelSelected(final String channelId) {
   }

   @Override
   public final ContentItem getAsset() {
      return content;
   }

   /** Downloaded content plays on this device only. */
   @Override
   public final boolean isCastSupported() {
      return false;
   }

   @Override
   public final boolean restoreState(final Bundle downloadId) {
      // Returns true only when the bundle's param_download_id equals the loaded item's downloadId;
      // a missing id or no loaded item gives false.
      final String paramDownloadId = downloadId.getString("param_download_id");
      return paramDownloadId != null && downloadItem != null && paramDownloadId.equals(downloadItem.downloadId);
   }

   @Override
   public final void onPictureInPictureModeEnter() {
      super.onPictureInPictureModeEnter();
      d(TAG, "OPF - onPictureInPictureModeEnter");
      if (controller != null) {
         // On entry the controls are hidden and put in picture-in-picture mode; on exit only the
         // mode is turned off and the controls aren't shown again.
         controller.hideControls();
         controller.setPictureInPictureMode(true);
      }
   }

   @Override
   public final void onPictureInPictureModeExit() {
      super.onPictureInPictureModeExit();
      d(TAG, "OPF - onPictureInPictureModeExit");
      if (controller != null) {
         controller.setPictureInPictureMode(false);
      }
   }

   public final void onRestartRequested() {
   }

   public final void onChannelUp() {
   }

   public final void onNextEpisode() {
   }

   /**
    * Returns the duration reported by the player, or -1 if there is no player.
    */
   public final long getDuration() {
      // The duration comes from the player's session reporter, and either a null player or a null
      // session gives -1. onMediaReady uses it as the seek bar maximum, so 5,400,000 ms becomes a
      // maximum of 5400000.
      final PlayerSessionReporter session = player != null ? player.session : null;
      return session != null ? session.getDurationMs() : -1;
   }

   public final void seekTo(final int position) {
      player.seek(position);
   }

   public final void togglePlayPause() {
      player.togglePlayPause();
   }

   public final void restart() {
      player.restart();
   }

   public final void onChannelDown() {
   }

   public final boolean isLiveStream() {
      // A download is never live.
      return false;
   }

   @Override
   public final boolean isRestartPlayback() {
      return false;
   }

   @Override
   public final void onParentalCheckResult(final boolean pinOk) {
      if (pinOk) {
         player.play(
                 new PlaybackRequest(downloadItem, false, PlaybackRequest.ContentType.FEATURE, null));
         final OfflinePlayerControls controls = controller;
         final DownloadItem item = downloadItem;
         String title = item.getTitle();
         // A BRAND titled "Show" with season 2, episode 3 and episode title "Pilot" becomes "Show
         // Season 2 Ep. 3 - Pilot"; a COLLECTION becomes "Show - Pilot"; any other type keeps the
         // plain title.
         if (ProductType.BRAND.name().equals(item.assetType)) {
            title = title + " Season " + item.seasonNumber + " Ep. " + item.episodeNumber + " - " + item.episodeTitle;
         } else if (ProductType.COLLECTION.name().equals(item.assetType)) {
            title = title + " - " + item.episodeTitle;
         }
         controls.titleText.setText(title);
         // The packshot is read from a local file path; Drawable.createFromPath returns null when
         // the file can't be decoded, which leaves no background.
         controls.packshotView.setBackground(Drawable.createFromPath(item.packshotPath));
         controls.packshotView.setVisibility(View.VISIBLE);
         final int length = item.getLength();
         controls.lengthText.setText(OfflinePlayerControls.formatTime(length));
      } else {
         // A rejected PIN closes the player without starting play.
         exitPlayer(false, "Parental prompt rejected");
      }
   }

   /** Keeps the player in landscape while the video is wider than it is tall. */
   public final void updateOrientation() {
      final boolean landscape = player.isLandscape();
      // Only a PlayerActivity host is told; onMediaReady calls this once the media is ready.
      if (getActivity() instanceof PlayerActivity) {
         ((PlayerActivity) getActivity()).setLandscape(landscape);
      }
   }

   @Override
   public void onDestroy() {
      // Clearing the static callback keeps a late PIN result from reaching a destroyed fragment.
      ParentalPinCheck.callback = null;
      // The controls' menu registered with the cast manager and the overlays when made; it goes
      // with this fragment, so a later cast change no longer reaches it.
      if (controller != null && controller.featureToggles != null) {
         // Removing both listeners stops later cast and overlay changes from reaching the
         // destroyed controls.
         CastManager.removeListener(controller.featureToggles);
         PlayerOverlayController.removeOverlayControlListener(controller.featureToggles.overlayControlListener);
      }
      super.onDestroy();
   }

   /**
    * Receives this fragment's PlayerController events and is created in setupPlayer. Most handlers
    * set statusText inside a try block because getString throws IllegalStateException once the
    * fragment has no context, and the event must still be handled then.
    */
   final class PlayerEventListener implements PlayerController.Listener {
      private PlayerEventListener() {
      }

      @Override
      public final void onPlaybackReady(final PlaybackInfo event) {
         // The playback event goes to the player view model, as the streaming player does.
         if (viewModel != null) {
            ((LiveEvent) viewModel.lazyOtherEvent.getValue()).setValue(event);
         }
      }

      @Override
      public final void onMediaPlaying(final PlaybackInfo event) {
         try {
            statusText = getString(R.string.player_state_playing);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }
         final OfflinePlayerControls controls = controller;
         // The shade is shown only while the pause overlay is allowed and the bottom controls are
         // visible.
         if (!controls.pauseOverlayDisabled && controls.bottomControls.getVisibility() == View.VISIBLE) {
            controls.controlsShade.setVisibility(View.VISIBLE);
         }
         controls.showLoading(false);
         // Removing before posting keeps a single pending hide, due 5 seconds after the latest
         // playing event.
         controls.handler.removeCallbacks(controls.hideControlsRunnable);
         controls.handler.postDelayed(controls.hideControlsRunnable, 5000L);
         final OfflinePlayerFragment fragment = controls.playerController;
         // The BBFC rating is set up only for items with a description, and only until the state
         // machine reaches FINISH_BBFC. Before that, each playing event moves it to ALIVE_BBFC,
         // and the rating is shown in full when the controls container isn't on screen.
         if (fragment != null && !TextUtils.isEmpty(fragment.downloadItem.bbfcDescription)) {
            final BbfcRatingController stateMachine = controls.bbfcController;
            if (stateMachine != null && stateMachine.ratingState != BbfcRatingController.State.FINISH_BBFC) {
               stateMachine.logRequest("requestToSetupBBFCRating");
               stateMachine.transition(BbfcRatingController.State.ALIVE_BBFC, "requestToSetupBBFCRating");
               controls.showBbfcRating(!controls.controlsContainer.isShown());
            }
         }
         controls.playPauseButton.setIcon(PlayPauseButton.Icon.PAUSE);
      }

      @Override
      public final void onMediaReady(final Playable item) {
         // Stops when the activity is gone or PlayerActivity marks the player as exited, so a
         // closed player gets no controls set.
         if (getActivity() == null || ((PlayerActivity) getActivity()).playerExited) {
            e(TAG, "The user has exited from the player.");
            return;
         }
         try {
            statusText = getString(R.string.player_state_ready);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }
         final OfflinePlayerControls controls = controller;
         final boolean visible = player.subtitlesAvailable();
         final boolean play = player.supportsAd();
         // The seek bar uses the duration cast to int as its maximum, the same units onMediaTime
         // uses for progress; with no session the maximum is -1.
         controls.seekBar.setMax((int) controls.playerController.getDuration());
         controls.durationText.setText(OfflinePlayerControls.formatTime(controls.playerController.getDuration()));
         // subtitlesEnabled records whether the item has subtitles, while whether they are
         // switched on comes from the stored SubtitlesEnabled preference, which is false when
         // unset.
         controls.featureToggles.subtitlesEnabled = visible;
         if (PreferenceStore.getBoolean("SubtitlesEnabled", false)) {
            controls.featureToggles.setSubtitlesOn(true);
         } else {
            controls.featureToggles.setSubtitlesOn(false);
         }
         final PlayerMenuController subtitleToggle = controls.featureToggles;
         subtitleToggle.audioDescriptionEnabled = play;
         subtitleToggle.refresh();
         // Only when supportsAd is true are the controls hidden at once or scheduled to hide, as
         // ControlsConfig.hideControlsOnStart chooses; otherwise they keep their state.
         if (play) {
            if (ControlsConfig.hideControlsOnStart()) {
               controls.setControlsVisible(false);
            } else {
               controls.scheduleHideControls(false);
            }
         }
         updateOrientation();
      }

      @Override
      public final void onMediaTime(final Playable item, final long elapsedTimeMs) {
         final OfflinePlayerControls controls = controller;
         // While the user is seeking, progress updates are skipped so the position being chosen
         // isn't overwritten.
         if (!controls.isSeeking) {
            controls.seekBar.setProgress((int) elapsedTimeMs);
         }
      }

      @Override
      public final void onMediaEnded(final Playable item,
                       final ConnectivityProvider error) {
         try {
            statusText = getString(R.string.player_state_ended);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }
         // Finishing the item closes the player; nothing plays next.
         exitPlayer(false, "Media ended");
      }

      @Override
      public final void onMediaPause() {
         try {
            statusText = getString(R.string.player_state_paused);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }
         // The button shows PLAY while paused and PAUSE while playing, as set in onMediaPlaying.
         controller.playPauseButton.setIcon(PlayPauseButton.Icon.PLAY);
      }

      @Override
      public final void onChannelOffline(final ChannelEvent channel) {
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
            statusText = getString(R.string.player_state_error);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }

         // Handles the actions offered by the error UI for this error.
         final ProcessLaunchProvider errorActionTarget = new ProcessLaunchProvider() {
            @Override
            public boolean onAction(final ConnectivityProvider provided,
                                    final ConnectivityProvider.ActionType action) {
               switch (action) {
                  case DOWNLOAD_SD:
                     // A redownload needs a download id, so only DownloadedContent items with a
                     // non-empty downloadId go ahead; the others only log.
                     if (!(item instanceof DownloadedContent)) {
                        e(TAG, "Playable isn't a download item - can't redownload");
                        break;
                     }
                     final DownloadItem downloadItem = ((DownloadedContent) item).download;
                     if (TextUtils.isEmpty(downloadItem.downloadId)) {
                        e(TAG, "Didn't get a downloadItem to redownload in SD");
                        break;
                     }
                     // The view model comes from the app-wide ViewModelStoreOwner rather than this
                     // fragment. The status is set to REQUESTING before the request is submitted,
                     // and the complete and error handlers share result with the observer.
                     final DownloadsViewModel viewModel =
                             new ViewModelProvider(PlayServicesGoogleApiAdapter.getInstance().getViewModelStoreOwner())
                                     .get(DownloadsViewModel.class);
                     final String id = downloadItem.downloadId;
                     final MutableLiveData<DownloadResult<Object>> result = new MutableLiveData<>();
                     DownloadsViewModel.setStatus(viewModel, id, DownloadStatus.REQUESTING);
                     DownloadsViewModel.submitRequest(new DownloadsViewModel.RedownloadCompleteHandler(viewModel, result, id),
                             new DownloadsViewModel.RedownloadErrorHandler(viewModel, id), result);
                     // Observing with the fragment as lifecycle owner drops the observer when the
                     // fragment is destroyed.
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
                     // Actions not listed here return false as unhandled; the handled cases break
                     // out to return true.
                     return false;
               }

               return true;
            }

            @Override
            public void onBack(final ConnectivityProvider error) {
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
            // new Handler() binds to the calling thread's Looper, and the exit and error dialog
            // run only after this callback returns.
            new Handler().post(() -> {
               d(TAG, "calling exitPlayer from runnable: player is " + player);
               exitPlayer(false, "Error where no current player activity");
               ErrorHandler.showError(error, new ErrorHandlerEvent(), false);
            });
         }

         return;
      }

      final void onRedownloadResult(final Playable item, final DownloadResult<Object> result) {
         // A successful redownload request closes the player, while a failure goes back through
         // onError with the new error and shows the error UI again.
         if (result.success) {
            exitPlayer(false, "redownloadInSd");
         } else {
            onError(item, result.error);
         }
      }

      @Override
      public final void onMediaBuffering(final Playable item) {
         try {
            statusText = getString(R.string.player_state_buffering);
         } catch (IllegalStateException exc) {
            w(TAG, "Fragment is closing - not updating player state");
         }
      }

      public final void onStatsUpdated(final PlaybackInfo event,
                                       final Playable.Stats stats) {
      }

      public final void onPlayableChanged(final Playable item) {
         // nothing to do here
      }

      /**
       * Gives the anonymous error target and the observer lambda the outer fragment, which their
       * own this doesn't refer to.
       */
      final OfflinePlayerFragment getFragment() {
         return OfflinePlayerFragment.this;
      }
   }

   /**
    * The download as the player plays it: offline content, asked for by its download id and
    * started from the time already watched.
    */
   static final class DownloadedContent extends VodPlayable {
      /**
       * The source download, read back in the DOWNLOAD_SD action to get its downloadId.
       */
      final DownloadItem download;

      DownloadedContent(final DownloadItem download) {
         this.download = download;
         this.mId = download.downloadId;
         this.mTitle = download.title;
         this.mCertificate = download.certificate;
         this.mRuntimeSec = download.runtimeSec;
         this.mWatchedTimeSec = download.getWatchedTimeSec();
         this.mBBFCDescription = download.bbfcDescription;
      }

      @Override
      public Playable.ContentType getContentType() {
         // Marks this playable as OFFLINE, while the fragment's own getContentType returns null.
         return Playable.ContentType.OFFLINE;
      }
   }
}
