/*
 * Drives the on-video controls for on-demand playback: updateContent fills the title, wallpaper,
 * seek bar, series panel and up-next card from a PlayerData, and onPlaybackStarted then sets the
 * real duration and enables seeking and gestures. Each position tick through updatePosition
 * updates the watched time and decides, from the trigger positions held in upNext and mltState (-1
 * meaning off), whether the up-next card or the more-like-this overlay appears. Clicks on
 * play/pause, rewind and forward and seek-bar drags are passed to the VodPlayerFragment host. The
 * bbfc rating is shown on resume through BbfcRatingController, which calls back into
 * showBbfcRating, and a posted runnable hides it after a fixed time.
 */
package o;

import com.bt.tve.otg.TVEApplication;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;

import app.PlayPauseButton;
import app.Recommendations;
import app.PlayerAnalytics;
import app.VodPlayerFragment;
import com.bt.tve.otg.widgets.BTDraweeView;
import core.Carousel;
import player.PlayerOverlayController;
import player.SeriesOverlay;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Locale;

/**
 * Implements BbfcRatingController.Display, so the rating controller shows or hides the rating
 * through showBbfcRating.
 */
public final class VodOverlayController extends PlayerOverlayController implements BbfcRatingController.Display {
    private PlayPauseButton rewindButton;
    private View forwardButton;
    public PlayPauseButton playPauseButton;
    private TextView positionText;
    private TextView durationText;
    private View headerFooter;

    /**
     * The data last passed to updateContent, set to null by unloadPlayerData; the rating checks
     * and updateSeriesControls read this copy, while most other methods read the fragment's own
     * playerData.
     */
    private PlayerData playerData;
    /**
     * True while the user drags the seek bar, so updatePosition ignores ticks and does not pull
     * the thumb back to the playing position.
     */
    private boolean seeking = false;
    public MoreLikeThisController mltState;
    public UpNextController upNext;
    public PlayerControls playerControls;
    /**
     * True while the overlay is hidden, so showHeaderFooter keeps the header/footer gone until
     * onOverlayShown clears it.
     */
    private boolean hideHeaderFooterOnShow = true;
    /**
     * Set while the header-only up-next card is up: single taps are ignored and resuming does not
     * bring the header back; each of the dismiss paths below clears it.
     */
    boolean playerTouchDisabled;
    private View loadingView;
    private BTDraweeView wallpaperImage;
    private View wallpaperScrim;
    private BbfcRatingView bbfcRatingView;
    private BbfcRatingController bbfcController;
    private SidePanelHelper upNextHelper;
    /** The overlay's root view, whose queue runs the rating's hide */
    private View overlayRoot;
    private boolean pendingResume;
    private boolean pendingSeriesOverlay;
    /**
     * Posted by showBbfcRating for BbfcRatingView.DISPLAY_DURATION_MS; updateBbfcRating(false)
     * always hides because canShowBbfcRating(false) is false, and moving ALIVE to FINISH stops
     * onPlaybackResumed from showing the rating again.
     */
    private Runnable bbfcRatingRunnable = () -> {
        updateBbfcRating(false);
        if (bbfcController != null) {
            final BbfcRatingController bbfcController = this.bbfcController;
            bbfcController.logRequest("requestToFinishBBFCRating");
            // Only a rating that is still alive is finished; any other state is left as it is.
            if (BbfcRatingController.State.ALIVE_BBFC == bbfcController.ratingState) {
                bbfcController.transition(BbfcRatingController.State.FINISH_BBFC, "requestToFinishBBFCRating");
            }
        }
    };
    /**
     * Created lazily by onPlaybackStarted or createGestureListener, whichever runs first, and
     * shared afterwards.
     */
    private OverlayGestureListener gestureListener = null;

    /**
     * initViews finds this class's views before calling super.initViews, so they are set once
     * construction returns.
     */
    public VodOverlayController(final View view, final VodPlayerFragment fragment) {
        super("VodOverlayController", fragment);
        initViews(view);
    }

    /**
     * Resets the overlay for new content before it plays; later ticks and onPlaybackStarted build
     * on the state cleared here.
     */
    public final void updateContent(final PlayerData data) {
        // A null loading view means the layout in use lacks these views, so nothing is touched.
        if (loadingView == null) {
            Log.w(TAG, "Ignoring request to updateContentInController - views missing (probably portrait)");
            return;
        }
        this.playerData = data;
        // The wallpaper comes from the fragment's data rather than the argument, and is shown at
        // once so a picture covers the player while it loads.
        final PlayerData fragmentData = ((VodPlayerFragment) player).playerData;
        final com.bt.tve.otg.model.ImageSource wallpaper;
        if (fragmentData == null) {
            Log.e(VodPlayerFragment.TAG, "mPlayerData is unexpectedly null inside getWallpaperImage.");
            wallpaper = null;
        } else {
            wallpaper = fragmentData.getArtwork(false);
        }
        showWallpaper(wallpaper, true);

        // Label examples: no series gives "Title"; a CollectionDetails series gives just
        // "Episode"; other series give "Title - Episode"; BRAND tracking gives "Title Season 2 Ep.
        // 5 - Episode".
        String playLabelText = this.playerData.title;

        if (this.playerData.series != null) {
            final VodPlayable programme = this.playerData.playable instanceof VodPlayable ? (VodPlayable) this.playerData.playable : null;
            if (this.playerData.series instanceof CollectionDetails) {
                playLabelText = programme.getTitle();
            } else {
                playLabelText += " - " + programme.getTitle();
            }
            if (programme.getTracking() == ProductType.BRAND) {
                playLabelText = this.playerData.title + " Season " + programme.mSeasonNumber + " Ep. " + programme.getEpisodeNumber() + " - " + programme.getTitle();
            }
            overlayLabel.setText(playLabelText);
        } else {
            overlayLabel.setText(playLabelText);
        }

        updateSeriesControls();
        // Kept invisible until the overlay is shown.
        headerFooter.setVisibility(View.INVISIBLE);
        // A provisional max from the catalogue runtime, e.g. 1800 s gives 1,800,000 ms;
        // onPlaybackStarted replaces it with the media's duration and enables the bar.
        progressBar.setMax((this.playerData.playable instanceof VodPlayable ? (VodPlayable) this.playerData.playable : null).mRuntimeSec * 1000);
        progressBar.setProgress(0);
        progressBar.setEnabled(false);
        this.seeking = false;
        // The resume position is shown as text only; the bar stays at 0 and the duration at 00:00
        // until playback starts.
        positionText.setText(formatTime(this.playerData.getResumePosition()));
        durationText.setText(formatTime(0));

        //reset mlGuid / upnext guid when episode is changed
        mltState.showAtEnd = false;
        // -1 turns a trigger off; updatePosition checks for it before showing anything.
        mltState.triggerPositionMs = -1;
        mltState.results = null;
        Log.d(UpNextController.UP_NEXT_TAG, "reset");
        upNext.triggerPosMs = -1;
        upNext.pendingEndOfPlay = false;
        upNext.showingEndOfPlay = false;

        // The up-next card is prepared only for a feature that has an up-next recommendation, an
        // id other than "MLT" in any case, and a matching item in the series.
        final VodPlayerFragment fragment = (VodPlayerFragment) player;
        final PlayerData currentData = fragment.playerData;
        if (currentData != null && !currentData.isTrailerOrPromo()) {
            final Playable currentContent = fragment.playerData.playable;
            final VodPlayable current = currentContent instanceof VodPlayable ? (VodPlayable) currentContent : null;
            if (current.getRecommendations() != null && current.getRecommendations().mUpNext != null) {
                final String upNextGuid = current.getRecommendations().mUpNext.mId;
                if (!"MLT".equalsIgnoreCase(upNextGuid) && this.playerData.series != null) {
                    final Recommendations.UpNext upNextItem = (this.playerData.playable instanceof VodPlayable ? (VodPlayable) this.playerData.playable : null).getRecommendations().mUpNext;

                    final Carousel.Item episodeDetails = this.playerData.series.findItem(upNextItem.mId);
                    if (episodeDetails != null) {
                        String upNextTitle = this.playerData.title;
                        final Carousel series = this.playerData.series;
                        // The display position is in seconds, e.g. 1500 gives a trigger at
                        // 1,500,000 ms.
                        this.upNext.triggerPosMs = upNextItem.mDisplayPosition * 1000;
                        this.upNext.showingEndOfPlay = false;
                        if (series != null) {
                            final String defaultTitle = upNextTitle + " - " + episodeDetails.getTitle();
                            final VodPlayable episode = (VodPlayable) episodeDetails;
                            if (episode.getTracking() == ProductType.BRAND) {
                                upNextTitle = upNextTitle + " Season " + episode.mSeasonNumber + " Ep. " + episode.getEpisodeNumber() + " - " + episodeDetails.getTitle();
                            } else {
                                upNextTitle = defaultTitle;
                            }
                        }
                        this.upNext.upNextTitle.setText(upNextTitle);
                        this.upNext.packshotView.setPackshot(episodeDetails, "upnext");
                        this.upNext.packshotView.setProgressBarVisibility(View.GONE);
                    }
                }
            }
        }

        // In picture-in-picture the header/footer is hidden, but only when the base class reports
        // that it hid its own part.
        if (((VodPlayerFragment) player).isInPipMode()) {
            Log.d(TAG, "Hiding HeaderFooter");
            if (super.hideHeaderFooter()) {
                headerFooter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the series controls: no series hides the play-overlay button and series info; a
     * series shows the button on phones, wired to onClick, and hides it on tablets. Multi-window
     * then overrides this, hiding the bottom controls and button, and the series info on tablets.
     */
    private void updateSeriesControls() {
        if (this.playerData == null) {
            Log.d(TAG, "Player data unloaded - not updating overlay");
            return;
        }

        if (this.playerData.series == null) {
            playOverlayButton.setVisibility(View.GONE);
            playOverlay.setVisibility(View.GONE);
            overlayView.hideSeriesInfo();
        } else {
            overlayView.showSeriesInfo();
            if (isTabletLayout) {
                playOverlayButton.setVisibility(View.GONE);
                playOverlayButton.setOnClickListener(null);
            } else {
                playOverlayButton.setVisibility(View.VISIBLE);
                playOverlay.setVisibility(View.GONE);
                playOverlayButton.setOnClickListener(this);
            }
            overlayView.bindSeries(this.playerData);
        }
        if (player.multiWindowActive) {
            hideBottomControls();
            playOverlayButton.setVisibility(View.GONE);
            if (isTabletLayout) {
                overlayView.hideSeriesInfo();
            }
        }
    }

    /**
     * Called with the playing position in ms; all UI work is posted to the view's queue, so it
     * runs on the UI thread, and is skipped entirely while the user drags the seek bar.
     */
    public final void updatePosition(final long currentPos) {
        if (player == null) {
            return;
        }

        if (!this.seeking) {
            positionText.post(() -> {
                // Checked again inside the posted block because the fragment or its player may be
                // gone by the time it runs.
                if (player == null || ((VodPlayerFragment) player).getPlayer() == null) {
                    return;
                }

                // Negative positions are clamped to 0. Example: 900,000 ms with a max of 1,800,000
                // gives 50 percent; a max of 0 gives 0, avoiding a divide by zero.
                final long durationMillis = Math.max(0, currentPos);
                final VodPlayerFragment fragment = (VodPlayerFragment) player;
                final long max = progressBar.getMax();
                if (!fragment.playerData.isTrailerOrPromo()) {
                    final int percentageWatched;
                    if (max > 0) {
                        percentageWatched = (int) (durationMillis * 100 / max);
                    } else {
                        percentageWatched = 0;
                    }
                    final Playable content = fragment.playerData.playable;
                    final VodPlayable programme = content instanceof VodPlayable ? (VodPlayable) content : null;
                    if (programme != null) {
                        programme.setWatchedTimeMs(durationMillis);
                        programme.mPercentageWatched = percentageWatched;
                        // The series keeps its own item for this episode; when it is a distinct
                        // object it gets the same progress so the episode list shows it.
                        if (fragment.playerData.series != null) {
                            final VodPlayable seriesEpisode = fragment.playerData.series.findItem(programme.getId());
                            // keep the series copy of this episode in step
                            if (seriesEpisode != null && !seriesEpisode.equals(programme)) {
                                seriesEpisode.setWatchedTimeMs(durationMillis);
                                seriesEpisode.mPercentageWatched = percentageWatched;
                            }
                        }
                    }
                }

                positionText.setText(formatTime(durationMillis));
                progressBar.setProgress((int) durationMillis);
                overlayView.refreshEpisodeProgress();

                // The up-next and more-like-this checks do not run in picture-in-picture.
                if (!((VodPlayerFragment) player).isInPipMode()) {
                    final long mediaEnd = ((VodPlayerFragment) player).getDurationMs();
                    if (Log.enabled()) {
                        Log.d(TAG, String.format(Locale.getDefault(),
                                "playerFragDuration: %d | mediaEnd: %d | currentPos: %d | relativePos: %d",
                                ((VodPlayerFragment) player).getDurationMs(), mediaEnd, currentPos, currentPos));
                    }

                    // Example: end 1,800,000 and position 1,792,500 leave 7500 ms, so secsToEnd is
                    // 7.
                    final long millisToEnd = mediaEnd - currentPos;
                    final int secsToEnd = (int) java.lang.Math.floor((float) millisToEnd / 1000);

                    // Breaking out of this block skips the more-like-this checks but still reaches
                    // refreshOverlay; the returns inside it skip refreshOverlay as well.
                    overlayCheck:
                    {
                        // While the card is up: an end-of-play card (trigger -1) stays only within
                        // the last 10 s; a card whose trigger is ahead of the position, as after
                        // seeking back, is dismissed; otherwise its countdown is refreshed.
                        if (upNext.upNextOverlay.isShown()) {
                            final int triggerPosMs = upNext.triggerPosMs;
                            if (triggerPosMs == -1) {
                                if (secsToEnd > 10) {
                                    upNext.showingEndOfPlay = false;
                                    upNext.dismiss();
                                    if (Log.enabled()) {
                                        Log.w(UpNextController.UP_NEXT_TAG, String.format(Locale.getDefault(),
                                                "(isContinuingToShow) NO - time to end is %d", secsToEnd));
                                    }
                                } else {
                                    upNext.updateCountdown(secsToEnd);
                                }
                            } else if (triggerPosMs > currentPos) {
                                upNext.showingEndOfPlay = false;
                                upNext.dismiss();
                                if (Log.enabled()) {
                                    Log.w(UpNextController.UP_NEXT_TAG, String.format(Locale.getDefault(),
                                            "(isContinuingToShow) NO - currentPos [%d] before trigger point [%d]",
                                            currentPos, upNext.triggerPosMs));
                                }
                            } else {
                                upNext.updateCountdown(secsToEnd);
                            }
                        } else {
                            // With under 2 s left and an end-of-play card pending, the card is
                            // shown with a zero countdown; the show event is tracked only the
                            // first time.
                            if (upNext.pendingEndOfPlay && secsToEnd < 2) {
                                if (Log.enabled()) {
                                    Log.w(UpNextController.UP_NEXT_TAG, "showing UpNextEOP");
                                }
                                if (!upNext.showingEndOfPlay) {
                                    PlayerAnalytics.trackEvent(AnalyticsEvent.UPNEXT_SHOW_EOP,
                                            (VodPlayable) upNext.packshotView.getContent(), false);
                                }
                                upNext.showingEndOfPlay = true;
                                Log.d(UpNextController.UP_NEXT_TAG, "show");
                                upNext.pendingEndOfPlay = false;
                                upNext.upNextOverlay.setVisibility(View.VISIBLE);
                                upNext.updateCountdown(0);
                                break overlayCheck;
                            }
                            // A trigger past the media's end can never fire and is turned off,
                            // e.g. 2,000,000 against an end of 1,800,000; an unknown end of 0
                            // leaves it alone.
                            if (upNext.triggerPosMs > mediaEnd && mediaEnd > 0) {
                                Log.w(UpNextController.UP_NEXT_TAG,
                                        "Disabling UpNext as the display position is longer than the duration of the content");
                                upNext.triggerPosMs = -1;
                            } else if (!upNext.upNextOverlay.isShown() && !upNext.pendingEndOfPlay) {
                                final int triggerPosMs = upNext.triggerPosMs;
                                // The card appears once the position reaches a positive trigger,
                                // counting down the seconds to the end.
                                if (triggerPosMs > 0 && triggerPosMs <= currentPos) {
                                    if (Log.enabled()) {
                                        Log.w(UpNextController.UP_NEXT_TAG, String.format(Locale.getDefault(),
                                                "showing UpNext ~~ triggerPosMs: %d | currentPos: %d",
                                                upNext.triggerPosMs, currentPos));
                                    }
                                    PlayerAnalytics.trackEvent(AnalyticsEvent.UPNEXT_SHOW,
                                            (VodPlayable) upNext.packshotView.getContent(), false);
                                    Log.d(UpNextController.UP_NEXT_TAG, "show");
                                    upNext.pendingEndOfPlay = false;
                                    upNext.upNextOverlay.setVisibility(View.VISIBLE);
                                    upNext.updateCountdown(secsToEnd);
                                    break overlayCheck;
                                }
                            }
                        }
                        // More-like-this marked for the end opens in the last 2 s; otherwise it
                        // follows its own trigger position.
                        if (mltState.showAtEnd && millisToEnd < 2000) {
                            mltState.tryShow(true);
                        } else {
                            // A trigger past a known end is turned off, e.g. trigger 1,900,000
                            // with end 1,800,000.
                            if (1 <= mediaEnd && mediaEnd < mltState.triggerPositionMs) {
                                Log.w(MoreLikeThisController.MLT_TAG,
                                        "Disabling MLT as the display position is longer than the duration of the content");
                                mltState.triggerPositionMs = -1;
                                return;
                            }
                            final long mltTriggerPos = mltState.triggerPositionMs;
                            // A trigger below 1 means off, and one still ahead of the position
                            // waits for later ticks.
                            if (1 > mltTriggerPos || mltTriggerPos > currentPos) {
                                return;
                            }
                            final View mltOverlay = mltState.mltOverlay;
                            // If the overlay is already up or tryShow fails, the trigger is kept
                            // so a later tick tries again; after a successful show it is set to -1
                            // so it fires once.
                            if (mltOverlay != null && mltOverlay.isShown() || !mltState.tryShow(false)) {
                                return;
                            }
                            mltState.triggerPositionMs = -1;
                        }
                    }

                    refreshOverlay();
                }
            });
        }
    }

    /**
     * Runs after the base class's handling: arms the more-like-this trigger when the fragment
     * reports that up-next is more-like-this, enables gestures, and replaces the provisional
     * seek-bar max with the media's duration.
     */
    @Override
    public final void onPlaybackStarted(final Playable position,
                            final boolean userInitiated, final boolean isStart, final boolean restore) {
        super.onPlaybackStarted(position, userInitiated, isStart, restore);

        if (((VodPlayerFragment) player).isUpNextMlt()) {
            final Playable currentContent = ((VodPlayerFragment) player).playerData.playable;
            String mltGuid = (currentContent instanceof VodPlayable ? (VodPlayable) currentContent : null).getRecommendations().mMoreLikeThisGuid;
            final PlayerData currentData = ((VodPlayerFragment) player).playerData;
            final VodPlayable programme = currentData != null && currentData.playable instanceof VodPlayable ? (VodPlayable) currentData.playable : null;
            // The trigger reuses the up-next display position, in seconds, e.g. 1500 gives
            // 1,500,000 ms; the results are then fetched asynchronously and delivered to mltState.
            int mltTriggerTime = programme.getRecommendations().mUpNext.mDisplayPosition * 1000;
            mltState.showAtEnd = false;
            mltState.triggerPositionMs = mltTriggerTime;
            mltState.results = null;
            new MoreLikeThisAsyncTask(new MoreLikeThisController.LoadCallback(mltState), mltGuid)
                    .execute(NetworkRequest.CacheMode.DEFAULT);
        }

        Log.d(TAG, "Enabling player gestures");
        if (gestureListener == null) {
            gestureListener = new OverlayGestureListener();
        }
        gestureListener.gesturesEnabled = true;
        // The seek bar works in ms, so the duration feeds both the text and the max, and seeking
        // is enabled only from here.
        final long progress = ((VodPlayerFragment) player).getDurationMs();

        durationText.setText(formatTime(progress));
        progressBar.setMax((int) progress);
        progressBar.setEnabled(true);
    }

    /**
     * The flag is set before the base class hides the overlay, so any header/footer shown
     * afterwards stays gone.
     */
    @Override
    protected final void onOverlayHidden() {
        hideHeaderFooterOnShow = true;
        super.onOverlayHidden();
        headerFooter.setVisibility(View.GONE);
    }

    /**
     * The flag is cleared first; the header/footer is brought back only when it is gone, not in
     * picture-in-picture or multi-window, and the footer is visible.
     */
    @Override
    protected final void onOverlayShown() {
        hideHeaderFooterOnShow = false;
        super.onOverlayShown();
        scheduleAutoHide();
        if ((headerFooter.getVisibility() == View.GONE)
                && !(((VodPlayerFragment) player).isInPipMode())
                && (footer.getVisibility() == View.VISIBLE)
                && !player.multiWindowActive) {
            headerFooter.setVisibility(View.VISIBLE);
        }

        final PlayerData fragmentData = ((VodPlayerFragment) player).playerData;
        final com.bt.tve.otg.model.ImageSource wallpaper;
        if (fragmentData == null) {
            Log.e(VodPlayerFragment.TAG, "mPlayerData is unexpectedly null inside getWallpaperImage.");
            wallpaper = null;
        } else {
            wallpaper = fragmentData.getArtwork(false);
        }
        // The image is refreshed but kept hidden behind the playing video.
        showWallpaper(wallpaper, false);
    }

    /**
     * When the activity is missing nothing is looked up, so these fields stay null; updateContent
     * and the loading and wallpaper methods check for that.
     */
    @Override
    protected final void initViews(final View view) {
        if (isActivityMissing()) {
            return;
        }

        playPauseButton = (PlayPauseButton) view.findViewById(R.id.overlay_horizontal_play_pause);
        rewindButton = (PlayPauseButton) view.findViewById(R.id.overlay_horizontal_rewind);
        forwardButton = view.findViewById(R.id.overlay_horizontal_forward);
        positionText = (TextView) view.findViewById(R.id.overlay_horizontal_position);
        durationText = (TextView) view.findViewById(R.id.overlay_horizontal_duration);
        headerFooter = view.findViewById(R.id.footer);
        loadingView = view.findViewById(R.id.player_loading);
        wallpaperImage = (BTDraweeView) view.findViewById(R.id.wallpaper_image);
        wallpaperScrim = view.findViewById(R.id.wallpaper_scrim);
        bbfcRatingView = (BbfcRatingView) view.findViewById(R.id.bbfc_rating);
        // Kept so showBbfcRating can post and remove the rating's hide on this view.
        overlayRoot = view;
        super.initViews(view);
    }

    /**
     * Runs the base class's set-up first; PlayerControls is built from playPauseButton, so
     * initViews must have found it beforehand.
     */
    @Override
    protected final void createHelpers(final View view) {
        super.createHelpers(view);
        overlayView = new SeriesOverlay(view, this);
        upNext = new UpNextController(view, this);
        mltState = new MoreLikeThisController(view);
        upNextHelper = new SidePanelHelper(view, this, (VodPlayerFragment) player);
        bbfcController = new BbfcRatingController(this);
        playerControls = new PlayerControls(playPauseButton);
    }

    /**
     * The three buttons route to onClick; the seek-bar listener keeps the position text in step
     * while dragging and seeks on release.
     */
    @Override
    protected final void initListeners(final View view) {
        super.initListeners(view);

        playPauseButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);

        ((SeekBar) progressBar).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                positionText.setText(formatTime(progress));
            }

            @Override
            public final void onStartTrackingTouch(final SeekBar seekBar) {
                // Stops position ticks moving the thumb and stops the overlay hiding during the
                // drag.
                seeking = true;
                cancelAutoHide();
            }

            @Override
            public final void onStopTrackingTouch(final SeekBar seekBar) {
                // Cleared before any check, so ticks resume even when the seek is dropped.
                seeking = false;

                if (player == null) {
                    Log.w(TAG, "Ignoring seek as fragment has gone");
                    return;
                }

                final View mltOverlay = mltState.mltOverlay;
                final boolean myLeagueTvEnabled = mltOverlay != null && mltOverlay.isShown();
                final boolean upNextEnabled = upNext.upNextOverlay.isShown();

                // While the up-next or more-like-this overlay is up the drag is not applied and
                // the overlay is refreshed instead.
                if (myLeagueTvEnabled || upNextEnabled) {
                    Log.w(TAG, "Ignoring seek as UpNext/MLT Overlay shown");
                    refreshOverlay();
                } else {
                    PlayerAnalytics.trackEvent(AnalyticsEvent.PLAY_SEEK,
                            ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.playable instanceof VodPlayable ? (VodPlayable) ((VodPlayerFragment) player).playerData.playable : null,
                            ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.isTrailerOrPromo());

                    ((VodPlayerFragment) player).seekTo(seekBar.getProgress());
                    scheduleAutoHide();
                }
            }
        });
    }

    /**
     * Switches to the header-only end-of-play view, returning true, only when an end-of-play card
     * is pending or showing; otherwise returns false and changes nothing but the rating set-up.
     */
    public final boolean showUpNextHeaderOnly() {
        setupBbfcRating();
        if (upNext.pendingEndOfPlay || upNext.showingEndOfPlay) {
            upNext.updateCountdown(0);
            if (!upNext.upNextOverlay.isShown()) {
                upNext.upNextOverlay.setVisibility(View.VISIBLE);
            }
            refreshOverlay();
            Log.d(TAG, "Showing Header Only");
            hideBottomControls();
            castIntroView.setVisibility(View.VISIBLE);
            footer.setVisibility(View.GONE);
            overlayView.rootView.setVisibility(View.GONE);

            if (headerFooter.isShown()) {
                headerFooter.setVisibility(View.GONE);
            }
            closeButton.setVisibility(View.VISIBLE);
            playerMenuController.refresh();
            cancelAutoHide();

            // Cleared again by hideUpNextIfShown, hideUpNext, hideEndCard, resetUpNext,
            // onUpNextDismissed and onVisibilityChanged.
            playerTouchDisabled = true;
            upNext.expanded = true;

            final PlayerData fragmentData = ((VodPlayerFragment) player).playerData;
            final com.bt.tve.otg.model.ImageSource wallpaper;
            if (fragmentData == null) {
                Log.e(VodPlayerFragment.TAG, "mPlayerData is unexpectedly null inside getWallpaperImage.");
                wallpaper = null;
            } else {
                // The alternate artwork fills the screen behind the card; a null image keeps
                // whatever was set before.
                wallpaper = fragmentData.getArtwork(true);
            }
            if (wallpaper != null) {
                wallpaperImage.setImage(wallpaper);
            }
            wallpaperScrim.setVisibility(View.VISIBLE);
            wallpaperImage.setVisibility(View.VISIBLE);

            return true;
        }
        return false;
    }

    /**
     * Hiding the overlay also takes down the up-next card.
     */
    @Override
    protected final void hideOverlay(final boolean immediate) {
        super.hideOverlay(immediate);
        hideUpNextIfShown();
    }

    /**
     * Tracks the hide and gives touches back only when the card was showing and dismiss reports
     * success.
     */
    private void hideUpNextIfShown() {
        if (upNext.upNextOverlay.isShown() && upNext.dismiss()) {
            PlayerAnalytics.trackEvent(AnalyticsEvent.UPNEXT_HIDE, ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.playable instanceof VodPlayable ? (VodPlayable) ((VodPlayerFragment) player).playerData.playable : null, ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.isTrailerOrPromo());
            playerTouchDisabled = false;
        }
    }

    @Override
    protected final boolean showHeaderFooter() {
        Log.d(TAG, "Showing HeaderFooter");

        if (super.showHeaderFooter()) {
            // The base class decides whether anything changes; this class's part then follows the
            // flag set by onOverlayHidden and onOverlayShown.
            headerFooter.setVisibility(hideHeaderFooterOnShow ? View.GONE : View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean hideHeaderFooter() {
        Log.d(TAG, "Hiding HeaderFooter");

        if (super.hideHeaderFooter()) {
            headerFooter.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Opens the more-like-this overlay over the alternate artwork; a null image leaves the
     * previous one.
     */
    public final void showMoreLikeThis() {
        mltState.showOverlay(true);
        wallpaperImage.setVisibility(View.VISIBLE);
        final PlayerData fragmentData = ((VodPlayerFragment) player).playerData;
        final com.bt.tve.otg.model.ImageSource wallpaper;
        if (fragmentData == null) {
            Log.e(VodPlayerFragment.TAG, "mPlayerData is unexpectedly null inside getWallpaperImage.");
            wallpaper = null;
        } else {
            wallpaper = fragmentData.getArtwork(true);
        }
        if (wallpaper != null)
            wallpaperImage.setImage(wallpaper);
    }

    /**
     * Asks the fragment to load and play another episode of the series, unless the guid is the one
     * already playing; a null guid still goes ahead.
     */
    public final void switchToEpisode(final Carousel series,
                                                final String guid) {
        refreshOverlay();

        if (guid != null && guid.equals((((VodPlayerFragment) player).playerData.playable instanceof VodPlayable ? (VodPlayable) ((VodPlayerFragment) player).playerData.playable : null).getId())) {
            return;
        }

        pendingResume = false;
        pendingSeriesOverlay = false;
        // The rating is hidden and re-armed, so the new episode shows it on its next resume.
        setupBbfcRating();

        Log.d(TAG, "Requesting switch to episode " + guid);
        ((VodPlayerFragment) player).updatePlayerDataAndPlay(series, guid, PlaybackRequest.ContentType.FEATURE);
    }

    /**
     * Returns the same listener instance that onPlaybackStarted enables.
     */
    @Override
    protected final player.PlayerTouchListener.GestureListener createGestureListener() {
        if (gestureListener == null) {
            gestureListener = new OverlayGestureListener();
        }
        return gestureListener;
    }

    /**
     * Each handled button acts only while visible; other views, such as the play-overlay button,
     * go to the base class.
     */
    @Override
    public final void onClick(final View view) {
        if (R.id.overlay_horizontal_play_pause == view.getId()) {
            if (view.getVisibility() == View.VISIBLE) {
                if (player == null) {
                    Log.w(TAG, "Call to play/pause when fragment not active");
                } else {
                    // pause while playing, otherwise resume
                    if (!((VodPlayerFragment) player).isPaused()) {
                        PlayerAnalytics.trackEvent(AnalyticsEvent.PLAY_PAUSE, ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.playable instanceof VodPlayable ? (VodPlayable) ((VodPlayerFragment) player).playerData.playable : null,
                                ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.isTrailerOrPromo());
                        ((VodPlayerFragment) player).pause();
                    } else {
                        PlayerAnalytics.trackEvent(AnalyticsEvent.PLAY_RESUME, ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.playable instanceof VodPlayable ? (VodPlayable) ((VodPlayerFragment) player).playerData.playable : null,
                                ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.isTrailerOrPromo());
                        ((VodPlayerFragment) player).resume();
                        if (!playerTouchDisabled) {
                            showHeaderFooter();
                            updateOverlay(true);
                        }
                    }
                }
            }
        } else if (R.id.overlay_horizontal_rewind == view.getId()) {
            if (view.getVisibility() == View.VISIBLE) {
                PlayerAnalytics.trackSkip(AnalyticsEvent.PLAY_SKIP, ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.playable instanceof VodPlayable ? (VodPlayable) ((VodPlayerFragment) player).playerData.playable : null,
                        ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.isTrailerOrPromo(), "-10");
                scheduleAutoHide();
                // Skips back 10 s, clamped at 0: progress 5,000 becomes 0. The icon then matches
                // the paused or playing state.
                final int previous = Math.max(0, progressBar.getProgress() - 10000);
                progressBar.setProgress(previous);
                ((VodPlayerFragment) player).seekTo(previous);
                if (((VodPlayerFragment) player).isPaused()) {
                    playPauseButton.setIcon(PlayPauseButton.Icon.PLAY);
                } else {
                    onPlaybackResumed();
                }
            }
        } else if (R.id.overlay_horizontal_forward == view.getId()) {
            if (view.getVisibility() == View.VISIBLE) {
                PlayerAnalytics.trackSkip(AnalyticsEvent.PLAY_SKIP, ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.playable instanceof VodPlayable ? (VodPlayable) ((VodPlayerFragment) player).playerData.playable : null,
                        ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.isTrailerOrPromo(), "+10");

                scheduleAutoHide();
                // Skips forward 10 s, clamped at the seek-bar max: progress 1,795,000 with max
                // 1,800,000 becomes 1,800,000.
                final int next = Math.min(progressBar.getMax(), progressBar.getProgress() + 10000);
                progressBar.setProgress(next);
                ((VodPlayerFragment) player).seekTo(next);
                if (((VodPlayerFragment) player).isPaused()) {
                    playPauseButton.setIcon(PlayPauseButton.Icon.PLAY);
                } else {
                    onPlaybackResumed();
                }
            }
        } else {
            super.onClick(view);
        }
    }

    /**
     * Re-arms a rating that has not finished and shows it when its display is idle and no overlay
     * is up; the icon always becomes pause.
     */
    public final void onPlaybackResumed() {
        if (hasBbfcRating() && bbfcController != null && bbfcController.ratingState != BbfcRatingController.State.FINISH_BBFC) {
            final BbfcRatingController bbfcController = this.bbfcController;
            bbfcController.logRequest("requestToSetupBBFCRating");
            bbfcController.transition(BbfcRatingController.State.ALIVE_BBFC, "requestToSetupBBFCRating");

            if (BbfcRatingController.State.IDLE == bbfcController.displayState) {
                updateBbfcRating(true);
            }
        }

        playPauseButton.setIcon(PlayPauseButton.Icon.PAUSE);
    }

    /**
     * The up-next card is hidden before the base class updates the overlay.
     */
    @Override
    protected final void updateOverlay(final boolean hideTablet) {
        Log.d(TAG, String.format(Locale.getDefault(), "showSeriesOverlay : not showing overlay : isTablet ~ %b : doNotShowIfTablet ~ %b",
                !isTabletLayout, hideTablet));
        hideUpNextIfShown();
        super.updateOverlay(hideTablet);
    }

    /** The player waits for media: the loading view shows until hideLoading. */
    public final void showBuffering() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** Playback failed: the loading view goes and the controls show, so the user can leave. */
    public final void showError() {
        hideLoading();
        if (controlsOverlay != null) {
            controlsOverlay.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The programme's picture behind the overlay: shown while the content loads, and kept hidden
     * behind the playing video otherwise. A null image keeps the one already set.
     */
    public final void showWallpaper(final com.bt.tve.otg.model.ImageSource image, final boolean show) {
        if (wallpaperImage == null) {
            return;
        }
        if (image != null) {
            wallpaperImage.setImage(image);
        }
        wallpaperImage.setVisibility(show ? View.VISIBLE : View.GONE);
        wallpaperScrim.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: 3,725,000 ms is 1 h 2 min 5 s, giving "01:02:05"; 65,000 ms gives "01:05", as hours
     * are dropped when 0. Locale.UK keeps the digits ASCII.
     */
    private static String formatTime(final long millis) {
        final int hours = (int) (millis / 3600000L);
        final long remainder = millis - hours * 3600000L;
        final int minutes = (int) (remainder / 60000L);
        final int seconds = (int) ((remainder - minutes * 60000L) / 1000L);
        final String hoursText = hours > 0 ? String.format(Locale.UK, "%02d", hours) + ":" : "";
        final String minutesText = hoursText + String.format(Locale.UK, "%02d", minutes) + ":";
        return minutesText + String.format(Locale.UK, "%02d", seconds);
    }

    /**
     * After the base class's handling, re-enables the playback controls and restores full opacity,
     * which onOverlayDimmed may have lowered.
     */
    @Override
    public final void onOverlayDisplayed() {
        super.onOverlayDisplayed();

        castIntroView.setVisibility(View.VISIBLE);
        headerFooter.setAlpha(1f);
        closeButton.setVisibility(View.VISIBLE);
        playerMenuController.refresh();
        enableControl(playPauseButton);
        enableControl(rewindButton);
        enableControl(forwardButton);
        enableControl(progressBar);
    }

    /**
     * When the overlay shows during an end-of-play card, its controls stay visible; touches are
     * re-enabled on every change.
     */
    @Override
    public final void onVisibilityChanged(final boolean shouldShow) {
        super.onVisibilityChanged(shouldShow);
        if (shouldShow) {
            if (upNext.showingEndOfPlay) {
                castIntroView.setVisibility(View.VISIBLE);
                controlsOverlay.setVisibility(View.VISIBLE);
            }
        }
        playerTouchDisabled = false;
    }

    /**
     * On phones the header stays nearly transparent at 0.05 alpha while dimmed, and the up-next
     * card is hidden.
     */
    @Override
    protected final void onOverlayDimmed() {
        super.onOverlayDimmed();
        if (!isTabletLayout) {
            headerFooter.setVisibility(View.VISIBLE);
            headerFooter.setAlpha(0.05f);
            hideUpNextIfShown();
        }
    }

    /**
     * Restores the header's opacity on phones, restarts the hide timer and re-enables every
     * control.
     */
    @Override
    protected final void onControlsRestored() {
        super.onControlsRestored();
        if (!isTabletLayout) {
            headerFooter.setAlpha(1f);
        }
        scheduleAutoHide();
        enableControl(playOverlayButton);
        enableControl(playPauseButton);
        enableControl(rewindButton);
        enableControl(forwardButton);
        enableControl(progressBar);
    }

    /**
     * The media has ended with the up-next card showing: its countdown, the seconds to the end of
     * the media, has run out, so the next episode starts.
     */
    public final boolean startUpNextCountdown() {
        upNext.updateCountdown(0);
        // Returns the fragment's result for starting the up-next content.
        return ((VodPlayerFragment) player).playUpNext(true);
    }

    /** The overlay for the content that the fragment's player data now holds, before it plays. */
    public final void prepareForNextContent() {
        updateContent(((VodPlayerFragment) player).playerData);
    }

    /** Hides the up-next card, keeping the trigger that the next content set. */
    public final void hideUpNext() {
        if (upNext.dismiss()) {
            playerTouchDisabled = false;
        }
    }

    /** Ends the end-of-play card: the header-only view gives the player back its touches. */
    public final void hideEndCard() {
        upNext.expanded = false;
        upNext.pendingEndOfPlay = false;
        upNext.showingEndOfPlay = false;
        playerTouchDisabled = false;
    }

    /**
     * Does nothing unless the card is up; clearing the trigger and flags keeps it from reappearing
     * for this content.
     */
    public final void resetUpNext() {
        if (upNext.upNextOverlay.isShown()) {
            Log.d(UpNextController.UP_NEXT_TAG, "reset");
            upNext.triggerPosMs = -1;
            upNext.pendingEndOfPlay = false;
            upNext.showingEndOfPlay = false;
            if (upNext.dismiss()) {
                playerTouchDisabled = false;
            }
        }
    }

    /**
     * Tells the fragment the card is gone, resets it and brings back the series overlay.
     */
    public final void onUpNextDismissed() {
        ((VodPlayerFragment) player).setUpNextVisible(false);
        resetUpNext();
        overlayView.rootView.setVisibility(View.VISIBLE);
        playerTouchDisabled = false;
    }

    /** The fragment's media plays: the overlay starts for its item, as a start that no tap asked for. */
    public final void onPlaybackStarted() {
        onPlaybackStarted(player.getAsset(), false, true, false);
    }

    /** The configuration changed: the series controls are laid out again for the window's mode. */
    public final void relayout() {
        onMultiWindowModeChanged(player.multiWindowActive);
    }

    /** The fragment's window entered or left multi-window mode: the series controls follow it. */
    public final void setMultiWindowMode(boolean inMultiWindow) {
        onMultiWindowModeChanged(inMultiWindow);
    }

    /** The fragment's window entered or left picture-in-picture: the overlays follow it. */
    public final void setPictureInPictureMode(boolean inPictureInPicture) {
        onPictureInPictureChanged(inPictureInPicture);
    }

    /**
     * Only on phones, per the isTablet resource, and only when no up-next or more-like-this
     * overlay is up: the series overlay is detached and rebuilt on the fragment's view, then the
     * series controls are laid out again.
     */
    @Override
    public final void onMultiWindowModeChanged(final boolean inPictureInPicture) {
        super.onMultiWindowModeChanged(inPictureInPicture);
        if ((player != null) && !(TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isTablet))) {
            final View mltOverlay = mltState.mltOverlay;
            if ((mltOverlay != null && mltOverlay.isShown()) || upNext.upNextOverlay.isShown()) {
                Log.w(TAG, "Ignoring onMultiWindowModeChanged as UpNext/MLT Overlay shown");
            } else {
                if (overlayView != null) {
                    overlayView.detach();
                }

                isTabletLayout = TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isTablet);
                overlayView = new SeriesOverlay(player.getView(), this);
                updateSeriesControls();
            }
        } else {
            Log.w(TAG, "Ignoring onMultiWindowModeChanged as fragment has gone");
        }
    }

    /**
     * Cleared before the base class runs, so updateSeriesControls and hasBbfcRating see no data.
     */
    @Override
    public final void unloadPlayerData() {
        this.playerData = null;
        super.unloadPlayerData();
    }

    /**
     * Shows the rating only when canShowBbfcRating allows and it is not already on screen;
     * otherwise asks the controller to hide it. Nothing happens without rating text.
     */
    final void updateBbfcRating(final boolean onResume) {
        if (hasBbfcRating() && bbfcController != null) {
            if (canShowBbfcRating(onResume)) {
                if (bbfcRatingView.isShown()) {
                    return;
                }
                bbfcController.showRating();
            } else {
                bbfcController.hideRating();
            }
        }
    }

    /**
     * Fades the rating in over 500 ms and schedules its hide; hiding removes any pending hide so
     * an old timer cannot finish a later rating.
     */
    @Override
    public final Task<Boolean> showBbfcRating(final boolean needToDisplay) {
        if (needToDisplay) {
            final Playable content = playerData.playable;
            bbfcRatingView.setRating((content instanceof VodPlayable ? (VodPlayable) content : null).mCertificate, (content instanceof VodPlayable ? (VodPlayable) content : null).mBBFCDescription);
            bbfcRatingView.setAlpha(0f);
            bbfcRatingView.setVisibility(View.VISIBLE);
            bbfcRatingView.animate()
                    .alpha(1f)
                    .setDuration(500)
            ;
            overlayRoot.postDelayed(bbfcRatingRunnable, BbfcRatingView.DISPLAY_DURATION_MS);
        } else {
            bbfcRatingView.setVisibility(View.GONE);
            overlayRoot.removeCallbacks(bbfcRatingRunnable);
        }
        return Tasks.forResult(true);
    }

    /**
     * Hides any rating now (onResume false never shows), then arms it as alive so the next
     * onPlaybackResumed can show it.
     */
    public final void setupBbfcRating() {
        updateBbfcRating(false);

        if (hasBbfcRating() && bbfcController != null) {
            final BbfcRatingController bbfcController = this.bbfcController;
            bbfcController.logRequest("requestToSetupBBFCRating");
            bbfcController.transition(BbfcRatingController.State.ALIVE_BBFC, "requestToSetupBBFCRating");
        }
    }

    /**
     * Returns true only if there is bbfc info to display.
     */
    private boolean hasBbfcRating() {
        // TextUtils.isEmpty treats a null description the same as an empty one.
        if (playerData == null || TextUtils.isEmpty((playerData.playable instanceof VodPlayable ? (VodPlayable) playerData.playable : null).mBBFCDescription)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only on resume, and only while the series overlay, the up-next side panel,
     * picture-in-picture, the more-like-this overlay and the up-next card are all absent.
     */
    private boolean canShowBbfcRating(final boolean onResume) {
        if (onResume && !overlayView.isShown() && !upNextHelper.panelView.isShown()
                && !player.isInPipMode()) {
            final View mltOverlay = mltState.mltOverlay;
            if ((mltOverlay == null || !mltOverlay.isShown()) && !upNext.upNextOverlay.isShown()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null when the host, its data or its series is missing.
     */
    public final String getCurrentSeriesId() {
        return (((VodPlayerFragment) player) != null && ((VodPlayerFragment) player).playerData != null && ((VodPlayerFragment) player).playerData.series != null) ? ((VodPlayerFragment) player).playerData.series.getId() : null;
    }

    protected final VodPlayerFragment getHost() {
        return (VodPlayerFragment) player;
    }

    /**
     * Created lazily in either onPlaybackStarted or createGestureListener. After that the same
     * instance is kept and reused.
     */
    protected final class OverlayGestureListener extends PlayerOverlayController.GestureHandler {
        /**
         * The outer controller, read for the up-next, touch and loading state.
         */
        private VodOverlayController controller;

        protected OverlayGestureListener() {
            controller = VodOverlayController.this;
        }

        // ignore this tap while the end-of-play up next overlay is showing
        @Override
        public final void onTap() {
            if (controller.upNext.showingEndOfPlay) {
                return;
            }
            super.onTap();
        }

        /**
         * Taps are dropped while touches are disabled, while the end-of-play card is up or while
         * loading; the checks run in that order for logging.
         */
        @Override
        public final void onSingleTapConfirmed(final MotionEvent ev) {
            if (controller.playerTouchDisabled) {
                Log.d(TAG, "onSingleTap ignored - player touch disabled");
            } else if (controller.upNext.showingEndOfPlay) {
                Log.d(TAG, "onSingleTap ignored - showing EoP overlay");
            } else if (controller.loadingView.isShown()) {
                Log.d(TAG, "onSingleTap ignored - player in loading state");
            } else {
                super.onSingleTapConfirmed(ev);
            }
        }

        /**
         * Adds to the base rule that neither the up-next card nor the more-like-this overlay is on
         * screen.
         */
        @Override
        public final boolean canShowOverlay() {
            final View mltOverlay = controller.mltState.mltOverlay;
            return super.canShowOverlay() && !controller.upNext.upNextOverlay.isShown()
                    && (mltOverlay == null || !mltOverlay.isShown());
        }

        /**
         * Same rule as canShowOverlay, so an up-next or more-like-this overlay is never hidden by
         * the overlay's own gestures.
         */
        @Override
        public final boolean canHideOverlay() {
            final View mltOverlay = controller.mltState.mltOverlay;
            return super.canHideOverlay() && !controller.upNext.upNextOverlay.isShown()
                    && (mltOverlay == null || !mltOverlay.isShown());
        }
    }
}
