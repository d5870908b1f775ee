/*
 * Drives the on-screen controls for live channel playback. It follows one channel as a listener,
 * fills in the current programme's title, image and a progress bar that refreshes every ten
 * seconds, and shows a record button or a recording indicator. When channel info arrives, it
 * schedules the next-event recording panel to appear three seconds later and can schedule playback
 * to stop at an auto-start time. resetOverlay cancels both of those pending tasks. Recording
 * starts only after the user confirms a dialog, either from the record button or from a tap on the
 * next-event panel's button. An inner gesture listener filters touches by the overlay state
 * manager's state.
 */
package o;

import android.app.Activity;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;

import java.util.Set;

import model.ContentItem;

import app.PlayerOverlayStateManager.State;
import app.NextEventLoadingCallback;
import app.NextEventRecordingView;
import app.PlayerFragment;
import app.PopupWindowHelper;
import app.Programme;
import app.Recording;
import app.TrackerController;
import com.bt.tve.otg.R;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.widgets.BTDraweeView;
import player.PlayerTouchListener;

public final class LinearOverlayController extends BaseOverlayController implements Channel.Listener {
    /**
     * The channel this overlay is registered with as a listener; null until updateContent is first
     * called.
     */
    private Channel contentSource;
    /** The player's view model, whose overlay state this overlay follows and whose tag it logs under */
    final AndroidLoggingInterface fragmentHolder = viewModel;
    /**
     * The same view model as fragmentHolder, used for hiding the HD menu and for its log tag.
     */
    final AndroidLoggingInterface overlayContext = viewModel;
    /**
     * These three views are found in bindViews, and updateRecordButton and onRecordClicked toggle
     * them together.
     */
    Button recordButton;
    View recordingControls;
    View recordingIndicator;
    private TextView programTitle;

    /**
     * Posted three seconds after channel info arrives; it shows the overlays, marks them as shown
     * and enables the next-event record button, so taps on that button are hit-tested from then
     * on.
     */
    private final Runnable showRunnable = () -> {
        if (fragmentHolder.overlay != null) {
            fragmentHolder.overlay.onShowRunnable("showrunnerRunnable");
        }
        showOverlays();
        overlayShown = true;
        recordingController.setRecordingEnabled(true);
    };
    /**
     * Runs at the channel's auto-start time: it restores the overlay to its default layout and
     * stops playback if the player fragment is still there.
     */
    private final Runnable eventStartRunnable = () -> {
        resetOverlay();
        if (fragment() != null) {
            fragment().stopPlayback();
        }
    };

    /**
     * Ten seconds between progress bar refreshes.
     */
    private final int progressUpdateIntervalMs = 10 * 1000;

    /**
     * The recording request in flight; processStatusChange sets it back to null.
     */
    RecordRequest recordRequest;

    /**
     * Created lazily and shared by createGestureListener and enablePlayerGestures, so enabling
     * gestures acts on the instance the player actually uses.
     */
    private PlayerGestureListener gestureListener = null;

    /**
     * True only between showRunnable running and the next resetOverlay; onRecordClicked and single
     * taps read it.
     */
    private boolean overlayShown = false;

    private final Runnable progressRunnable = () -> updateProgress("Runnable");

    public LinearOverlayController(View rootView, PlayerFragment parent) {
        super("LinearOverlayController", parent);

        // bindViews returns early once the base reports it is initialised, so calling it again
        // does not rebind.
        bindViews(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is reapplied on resume because playbackPending may have changed while paused.
        updateRecordButton();
        updateOverlayVisibility();
    }

    @Override
    protected void bindViews(View rootView) {
        if (isInitialized()) {
            return;
        }
        programTitle = rootView.findViewById(R.id.epg_title);
        recordButton = rootView.findViewById(R.id.overlay_record);
        recordingIndicator = rootView.findViewById(R.id.overlay_recordImageWrapper);
        recordingControls = rootView.findViewById(R.id.overlay_recordWrapper);
        // The subclass views are looked up before the base call, because the base may go on to set
        // up listeners that use recordButton.
        super.bindViews(rootView);
    }

    @Override
    protected void setUpControllers(View rootView) {
        super.setUpControllers(rootView);
        presenter = new ChannelNumberPresenter(rootView, this);
        recordingPresenter = new RecordingPresenter(rootView, this, fragment());
    }

    @Override
    protected void setUpListeners(View rootView) {
        // The header starts hidden before the base wires up its listeners.
        headerView.setVisibility(View.GONE);
        super.setUpListeners(rootView);
        recordButton.setOnClickListener(this);
    }

    /**
     * Switches the overlay to a new content source and redraws the current program.
     */
    public void updateContent(Channel contentSource) {
        // The overlay is reset before the portrait check, so pending show and auto-start tasks are
        // cancelled even when the method returns early.
        resetOverlay();
        if (fastForwardButton == null) {
            Log.w(TAG, "Ignoring request to updateContent - views missing (probably portrait)");
            return;
        }
        // Unregisters from the previous channel so updates from it no longer redraw this overlay;
        // contentSource must be non-null because addListener is called on it.
        Channel previous = this.contentSource;
        if (previous != null) {
            Set<Channel.Listener> listeners = previous.listeners;
            if (listeners != null) {
                listeners.remove(this);
            }
        }
        this.contentSource = contentSource;
        contentSource.addListener(this);

        // The loading view is shown only until playback has started.
        if (!playbackStarted) {
            loadingView.setVisibility(View.VISIBLE);
        }
        presenter.reset();
        presenter.updateChannelNumber(this.contentSource.channelNumber);
        Programme nowEntry = contentSource.getCurrentProgramme("LinearOverlayController - updateContent");
        // A null programme passes a null image, which leaves the status icon without a programme
        // image.
        updateStatusIcon(nowEntry == null ? null : nowEntry.getImage(), true);

        updateOnNow("updateContent");

        updateRecordButton();

        BTDraweeView channelImage = rootView.findViewById(R.id.footer_channelImage);
        channelImage.setImage(contentSource.getLogo());
    }

    /**
     * Hides the record controls and the footer channel logo while playback is pending, and shows
     * them otherwise.
     */
    private void updateOverlayVisibility() {
        if (playbackPending) {
            recordingControls.setVisibility(View.GONE);
            rootView.findViewById(R.id.footer_channelImage).setVisibility(View.GONE);
        } else {
            recordingControls.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.footer_channelImage).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decides between the record button and the recording indicator. Only two paths leave
     * recordingControls visible: a programme already requested or recording shows the indicator,
     * and an UNDEFINED programme whose record map holds an "event" key shows the button. Every
     * other case, including a pending playback or no current programme, ends at the last line,
     * which hides the whole group.
     */
    private void updateRecordButton() {
        if (!playbackPending) {
            recordingControls.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.VISIBLE);
            recordingIndicator.setVisibility(View.GONE);

            Programme nowEntry = contentSource == null ? null : contentSource
                    .getCurrentProgramme("LinearOverlayController - updateRecordButtonUIState");

            if (nowEntry == null) {
                recordButton.setVisibility(View.GONE);
            } else if (nowEntry.mRecordingStatus == Recording.Status.REQUESTED_SINGLE
                    || nowEntry.mRecordingStatus == Recording.Status.IN_PROGRESS) {
                recordButton.setVisibility(View.GONE);
                recordingIndicator.setVisibility(View.VISIBLE);
                recordingControls.setVisibility(View.VISIBLE);
                return;
            } else if (nowEntry.mRecordingStatus == Recording.Status.UNDEFINED && nowEntry.mRecord != null && nowEntry.mRecord.containsKey("event")) {
                return;
            } else {
                recordButton.setVisibility(View.GONE);
            }
        }
        recordingControls.setVisibility(View.GONE);
    }

    @Override
    public void onTrackerChanged(ContentItem source, boolean updateInPlace, boolean dataChanged, boolean recursive) {
        super.onTrackerChanged(source, updateInPlace, dataChanged, recursive);
        // hide the HD menu popup while it is showing
        if (!updateInPlace && overlayContext != null && PopupWindowHelper.instance != null
                && PopupWindowHelper.instance.overlay != null
                && PopupWindowHelper.instance.overlay.isShowing()) {

            if (overlayContext.overlay != null) {
                overlayContext.overlay.requestToHideHdMenu();
            } else {
                Log.w(overlayContext.tag, "PlayerOverlayStateManager is null, can't requestToHideHdMenu");
            }
        }
        // The status icon is refreshed with false here, unlike the true passed by updateContent.
        if (source instanceof Channel && contentSource != null) {
            Programme nowEntry = contentSource.getCurrentProgramme("LinearOverlayController - onContentReady");
            updateStatusIcon(nowEntry == null ? null : nowEntry.getImage(), false);
            updateRecordButton();
        }
        enablePlayerGestures();
    }

    @Override
    protected void refreshProgressCallback() {
        super.refreshProgressCallback();
        // Runs alongside the base refresh so the progress bar is redrawn whenever the base asks
        // for a progress refresh.
        refreshProgress();
    }

    @Override
    protected void onChannelInfo(ChannelEvent channelInfo) {
        // Gestures are enabled before the base handles the info, so the listener is ready while
        // the base reacts to it.
        enablePlayerGestures();

        super.onChannelInfo(channelInfo);

        recordingController.setVisibility(View.VISIBLE);
        NextEventRecordingView controller = recordingController;
        // The logo view comes from a lazy delegate on the recording view; the loaded-image
        // callback receives the controller, the view and the channel info together.
        BTDraweeView channelImageView = (BTDraweeView) controller.channelImage.getValue();
        channelImageView.setImage(ImageSource.create(ImageSource.Source.CHANNEL, channelInfo.logo,
                channelInfo.channelTitle, false));
        channelImageView.setOnImageLoadedListener((BTDraweeView.ImageLoadedListener)
                new NextEventLoadingCallback(controller, channelImageView, channelInfo));
        Programme nextEvent = channelInfo.nextEvent;
        if (nextEvent != null) {
            // The next event is stamped with the channel id before it is stored, so a later record
            // request for it carries the channel.
            nextEvent.mChannelID = channelInfo.channelID;
        }
        controller.recordingInfo = nextEvent;
        // Recording stays disabled until showRunnable enables it three seconds later, unless
        // resetOverlay cancels it first.
        controller.setRecordingEnabled(false);
        handler.postDelayed(showRunnable, 3000);

        // autoStartTime is in seconds. For example, if it converts to a time 5,000 ms after
        // currentTime, eventStartRunnable is posted with a 5,000 ms delay. A time now or in the
        // past gives a delay of zero or less, so nothing is scheduled, and a negative
        // autoStartTime skips this step. Any earlier pending start is removed first, so at most
        // one start task is queued.
        if (channelInfo.autoStartTime >= 0) {
            handler.removeCallbacks(eventStartRunnable);
            long eventTime = channelInfo.autoStartTime * 1000;//millisecond precision
            long currentTime = System.currentTimeMillis();
            long delay = eventTime - currentTime;

            Log.d(TAG, "eventTime - " + eventTime);
            Log.d(TAG, "currentTime - " + currentTime);
            Log.d(TAG, "delay - " + delay);
            if (delay > 0) {
                handler.postDelayed(eventStartRunnable, delay);
            }
        }
        if (channelInfo.nextEvent != null) {
            recordingController.setStatus(channelInfo.nextEvent.mRecordingStatus);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the channel and clears every pending runnable on the handler, so no
        // show, start or progress task runs after the view is gone.
        Channel current = this.contentSource;
        if (current != null && current.listeners != null) {
            current.listeners.remove(this);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void updateOnNow(String originalCall) {
        // Requires contentSource to be set. With no current programme, only the image is cleared,
        // and the title, description and progress are left as they were.
        Programme nowEntry = contentSource.getCurrentProgramme("LinearOverlayController - updateOnNow");

        if (nowEntry != null) {
            channelNameView.setText(nowEntry.mTitle);
            channelImage.setImage(nowEntry.getImage());
            programTitle.setText(nowEntry.getDescription());
            // The bar's maximum is the programme length in seconds, which matches the elapsed
            // seconds used by updateProgress.
            progressBar.setMax(nowEntry.getDurationSeconds());
            updateProgress(originalCall + "- updateOnNow");
        } else {
            this.channelImage.clearImage();
        }
    }

    /**
     * Progress is in seconds. Without a channel, it is the tracker time in seconds minus the start
     * second stored as the bar's tag: at 1,000,500 ms with a tag of 940, progress is 1000 − 940 =
     * 60. With a channel, it is the programme's elapsed seconds, or -1 when there is no programme.
     * A value of -1 leaves the bar unchanged, but a refresh is still rescheduled.
     */
    private void updateProgress(String originalCall) {
        int progress;
        Channel source = this.contentSource;
        if (source == null) {
            progress = (int) ((TrackerController.getInstance().getCurrentTimeMs() / 1000) - (int) progressBar.getTag());
        } else {
            Programme entry = source
                    .getCurrentProgramme("LinearOverlayController - updateProgress - Originally from - " +
                            originalCall);
            progress = entry != null ? entry.getElapsedSeconds() : -1;
        }

        if (progress != -1) {
            // The animated setProgress overload exists only from API 24 (N); older devices jump
            // straight to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progress, true);
            } else {
                progressBar.setProgress(progress);
            }

            setProgressDescription(progress, progressBar.getMax());
        }
        // The pending refresh is removed before reposting, so repeated calls keep a single
        // ten-second cycle instead of stacking them.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, progressUpdateIntervalMs);
    }

    /**
     * Set progress description for accessibility
     */
    private void setProgressDescription(float progress, float max) {
        // The description is set only when the country code is "CI". The percentage uses float
        // division: progress 60 of max 240 gives 25.0.
        if (Config.countryCode.equals("CI")) {
            progressBar.setContentDescription(progressBar.getContext()
                    .getString(R.string.epg_progress_accessibility_descr, progress / max * 100));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the record button is handled here; every other view id goes to the base handler.
        if (R.id.overlay_record == view.getId()) {
            onRecordClicked();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected final boolean showHeaderFooter() {
        Log.d(TAG, "Showing HeaderFooter");

        // The header layout is applied only when the base reports that it showed the header and
        // headerVisible is set. It hides the playback controls and disables next-event recording;
        // resetOverlay brings them back.
        if (super.showHeaderFooter() && headerVisible) {
            progressBar.setVisibility(View.GONE);
            programTitle.setVisibility(View.GONE);
            rewindButton.setVisibility(View.GONE);
            recordingController.setRecordingEnabled(false);
            rootView.findViewById(R.id.footer_channelImage).setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
            recordButton.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean hideHeaderFooter() {
        Log.d(TAG, "Hiding HeaderFooter");
        // Next-event recording is re-enabled only when the base actually hid the header.
        if (super.hideHeaderFooter() && headerVisible) {
            recordingController.setRecordingEnabled(true);
            return true;
        }
        return false;
    }

    /**
     * Restores the default layout: the next-event panel is hidden, the header and shown flags are
     * cleared, the footer controls are visible again, and any pending show or auto-start task is
     * cancelled.
     */
    private void resetOverlay() {
        recordingController.setVisibility(View.GONE); //recording button
        headerVisible = false;
        overlayShown = false;
        progressBar.setVisibility(View.VISIBLE);
        programTitle.setVisibility(View.VISIBLE);
        rewindButton.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.footer_channelImage).setVisibility(View.VISIBLE);
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(eventStartRunnable);
        pauseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
        // After detaching, the status is updated with the loading view.
        updateStatus(loadingView);
    }

    @Override
    public void onChannelUpdated(Channel source) {
        // Any data change on the followed channel redraws the current programme.
        updateOnNow("onTVChannelDataChanged");
    }

    /**
     * Handles record button clicks and taps on the recording controller's button after confirmation.
     */
    private void onRecordClicked() {
        // Without an activity no dialog can be shown, so the tap does nothing.
        final Activity parentActivity = TrackerController.getInstance().getActivity();
        if (parentActivity != null) {
            ConfirmationDialog.Companion.show(parentActivity, R.string.expose_alarm_set, value -> {
                if (value) {
                    // When the header is visible and the overlays have been shown, the record
                    // request targets the next event held by the recording view; otherwise it
                    // targets the channel's current programme.
                    if (headerVisible && overlayShown) {
                        Programme entry = recordingController.recordingInfo;
                        if (entry == null) {
                            Log.e(TAG, "No EPGNow entry to set to record");
                        } else {
                            Recording.Status oldStatus = recordingController.recordingInfo.mRecordingStatus;
                            // The status is set to REQUESTED_SINGLE before the request is sent,
                            // and the previous status is passed to the callback with the request.
                            recordingController.recordingInfo.mRecordingStatus = Recording.Status.REQUESTED_SINGLE;
                            recordingController.setStatus(Recording.Status.REQUESTED_SINGLE);

                            recordRequest =
                                    new RecordRequest(entry, false, false, new RecordStatusCallback(this, oldStatus));
                            recordRequest.submit(Requests.Priority.DEFAULT);
                        }
                    } else {
                        // get now event
                        Programme entry = contentSource
                                .getCurrentProgramme("LinearOverlayController - initiateRecording");

                        if (entry == null) {
                            Log.e(TAG, "No EPGNow entry to set to record");
                        } else {
                            // update ui for new state
                            recordingControls.setVisibility(View.VISIBLE);
                            recordButton.setVisibility(View.GONE);
                            recordingIndicator.setVisibility(View.VISIBLE);

                            // create record request
                            Recording.Status oldStatus = entry.mRecordingStatus;
                            entry.mRecordingStatus = Recording.Status.REQUESTED_SINGLE;
                            // This path uses RecordCallback with the programme itself, unlike the
                            // RecordStatusCallback used on the next-event path.
                            recordRequest = new RecordRequest(entry, false, false,
                                    new RecordCallback(this, entry, oldStatus));
                            recordRequest.submit(Requests.Priority.DEFAULT);
                        }
                    }
                }
                // The dialog callback returns no value, whether or not the user confirmed.
                return null;
            });
        }
    }


    /**
     * Requires recordingController.recordingInfo to be non-null. Clears recordRequest once a status
     * arrives.
     */
    final void processStatusChange(Recording.Status newStatus) {
        // The new status is written to the model and to the view, so a later tap sees the new
        // status and skips the record hit-test unless the status is UNDEFINED again.
        recordingController.recordingInfo.mRecordingStatus = newStatus;
        recordingController.setStatus(newStatus);
        recordRequest = null;
    }

    @Override
    public void onVisibilityChanged(boolean becomingInvisible) {
        super.onVisibilityChanged(becomingInvisible);
        // The player menu is refreshed on every visibility change, and controls are updated only
        // when becoming visible.
        playerMenuController.refresh();
        if (!becomingInvisible) {
            updateControls(true);
        }
    }

    protected final PlayerFragment fragment() {
        return player;
    }

    @Override
    protected PlayerTouchListener.GestureListener createGestureListener() {
        // Lazily created, so the player and enablePlayerGestures share one instance.
        if (gestureListener == null)
            gestureListener = new PlayerGestureListener();
        return this.gestureListener;
    }

    private void enablePlayerGestures() {
        Log.d(TAG, "Enabling player gestures");
        if (gestureListener == null)
            gestureListener = new PlayerGestureListener();
        // gesturesEnabled is set on the shared instance, creating it first if the player has not
        // asked for one yet.
        gestureListener.gesturesEnabled = true;
    }

    @Override
    protected final PlayerFragment getPlayer() {
        return player;
    }

    protected final class PlayerGestureListener extends GestureListener {
        /**
         * The enclosing controller, which every check in this listener reads.
         */
        private LinearOverlayController owner = LinearOverlayController.this;

        protected PlayerGestureListener() {
        }

        /**
         * Checks that the player is available, the overlay is idle or showing overlays and no dialog is showing.
         */
        private boolean isOverlayInteractive() {

            // Also false when the overlay state manager is missing or the settings dialog is
            // showing.
            return owner.fragment() != null &&
                    owner.player != null &&
                    owner.fragmentHolder.overlay != null &&
                    (State.IDLE == owner.fragmentHolder.overlay
                            .state ||
                            State.SHOWING_OVERLAYS ==
                                    owner.fragmentHolder.overlay.state) && !(owner.settingsDialog != null &&
                    owner.settingsDialog.isShowing());
        }

        @Override
        public void onSingleTapConfirmed(final MotionEvent e) {
            if (owner.fragment() == null) {
                Log.d(TAG, "ignoring single tap, player fragment is null!");
                return;
            }
            // The record controls are refreshed on every tap before the hit test runs.
            owner.updateRecordButton();
            owner.updateOverlayVisibility();
            // The tap is tested against the next-event action button's rectangle on screen, and
            // the edges are excluded by the strict inequalities. For a button at (100, 200) that
            // is 80 × 40, a tap at (150, 220) hits, but a tap at x = 100 does not. A hit starts a
            // recording only when the next event's status is UNDEFINED; otherwise the tap goes to
            // the base handler.
            if (owner.overlayShown) {
                NextEventRecordingView controller = owner.recordingController;
                float rawX = e.getRawX();
                float rawY = e.getRawY();
                int[] location = new int[2];
                ((Button) controller.actionButton$delegate.getValue()).getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                // the tap lies within the recording controller's button
                if (rawX > left
                        && rawX < left + ((Button) controller.actionButton$delegate.getValue()).getWidth()
                        && rawY > top
                        && rawY < top + ((Button) controller.actionButton$delegate.getValue()).getHeight()
                        && owner.recordingController.recordingInfo != null
                        && owner.recordingController.recordingInfo.mRecordingStatus == Recording.Status.UNDEFINED) {
                    Log.d(TAG, "Clicked Set Recording button");
                    owner.onRecordClicked();
                    return;
                }
            }
            super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDown() {
            // The base handler runs first; the gesture is accepted only if the base accepts it and
            // the overlay is interactive.
            return super.onDown() && isOverlayInteractive();
        }

        @Override
        public boolean onDoubleTap() {
            return super.onDoubleTap() && isOverlayInteractive();
        }

        /**
         * Gestures are handled only while the overlay state manager exists and is not showing info.
         */
        @Override
        public boolean canHandleGesture() {
            return owner.fragmentHolder.overlay != null && State.SHOWING_INFO !=
                    owner.fragmentHolder.overlay.state;
        }

        @Override
        public boolean onScroll(float distanceX, float distanceY) {
            // canHandleGesture is checked first, so the base scroll handler is not called while
            // info is showing or the state manager is missing.
            return (canHandleGesture()) && super.onScroll(distanceX, distanceY);
        }

        @Override
        public void onShowPress() {
            // Press, long-press and double-tap events reach the base handler only when
            // canHandleGesture allows them.
            if (canHandleGesture()) super.onShowPress();
        }

        @Override
        public void onLongPress() {
            if (canHandleGesture()) super.onLongPress();
        }

        @Override
        public void onDoubleTapEvent() {
            if (canHandleGesture()) super.onDoubleTapEvent();
        }
    }
}
