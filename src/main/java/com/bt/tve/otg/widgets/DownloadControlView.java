/*
 * Shows and drives the download state of one DownloadItem inside a vertical layout. bind stores
 * the item and its source values, subscribes to DownloadDatabase state events for that item's id,
 * and redraws from the item's status and progress. setDownloadStatus is the one place that maps a
 * DownloadStatus to child visibilities, icon, text and progress drawable, and it keeps the last
 * shown status and a stalled flag so that repeat redraws can be skipped. Clicks on the children
 * are routed by the item's current status to a download request, pause, resume, error dialog,
 * delete confirmation or the downloaded callback, and the async tasks report back through
 * setDownloadStatus. The subscription is added in bind and onAttachedToWindow, and removed on
 * re-bind and onDetachedFromWindow.
 */
package com.bt.tve.otg.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.download.DownloadAction.ActionType;
import com.bt.tve.otg.download.DownloadNotificationManager;
import com.bt.tve.otg.download.TVEDownloaderService;
import com.bt.tve.otg.location.LocationChecker;
import com.bt.tve.otg.location.LocationChecker.LocationCallback;
import com.bt.tve.otg.login.LoginManager;
import com.bt.tve.otg.model.DownloadDatabase;
import com.bt.tve.otg.model.DownloadDatabase.DownloadStateListener;
import com.bt.tve.otg.model.DownloadItem;
import com.bt.tve.otg.navigation.PlaybackLauncher;
import o.DownloadStatus;
import com.bt.tve.otg.reporting.ErrorActions;
import com.bt.tve.otg.reporting.ErrorMap;
import com.bt.tve.otg.reporting.ErrorReporter;
import o.ConnectivityProvider;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.drm.DelegateCallbacks.SecureResultCallback;
import com.bt.tve.otg.security.SecureDeviceChecker;
import com.bt.tve.otg.tasks.DownloadActionTask;
import com.bt.tve.otg.tasks.DownloadActionTask.DownloadActionListener;
import com.bt.tve.otg.tasks.DownloadRequestTask;
import com.bt.tve.otg.tasks.DownloadRequestTask.DownloadRequestCallback;
import com.bt.tve.otg.util.ConnectivityUtils;
import com.bt.tve.otg.widgets.BTIconView.Icon;

import o.PreferenceStore;
import o.TrackerEvent;

/**
 * Class representing a control to manage a downloads state (download, pause etc.)
 */
public class DownloadControlView extends LinearLayout implements View.OnClickListener, DownloadStateListener {
    static final String TAG = DownloadControlView.class.getSimpleName();

    /**
     * Item set by bind and null until then; onClick and the error lookups dereference it without a
     * check, so they expect bind to have run.
     */
    DownloadItem downloadItem;

    /**
     * Passed unchanged to DownloadRequestTask when a download is requested, and replaced on each
     * bind that stores an item, possibly with null.
     */
    String sourceId = null;
    String sourceTag = null;

    private BTIconView mainActionIcon;
    private BTIconView deleteIcon;
    private TextView statusText;
    private TextView actionText;
    private TextView percentageText;
    private ProgressBar progressBar;
    private View separatorView;
    private DownloadedClickListener downloadedClickListener;
    /**
     * When set, clicks in selection mode go to it instead, and it is asked to refresh the packshot
     * after a delete or whenever the status becomes DOWNLOAD.
     */
    PackshotListener packshotListener;

    /**
     * Built lazily by getProgressDrawable and reused for every DOWNLOADING or AWAITINGLICENCE
     * redraw.
     */
    private Drawable progressDrawable;
    /**
     * Last status applied by setDownloadStatus; null until the first call, and compared against
     * new values to skip redundant redraws.
     */
    private DownloadStatus status;
    /**
     * True while the stalled "Failed" layout is shown, which forces the next non-stalled status to
     * redraw even when it equals status.
     */
    private boolean stalled = false;

    public DownloadControlView(Context context) {
        this(context, null);
    }

    public DownloadControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view and registers this as click listener on all seven
     * children, so onClick can dispatch by view id. The bar maximum is fixed at 100, so the
     * percentage passed to setDownloadProgress fills the bar directly.
     */
    public DownloadControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.download_view, this);
        mainActionIcon = (BTIconView) view.findViewById(R.id.icon_main_action);
        deleteIcon = (BTIconView) view.findViewById(R.id.icon_action_delete);
        actionText = (TextView) view.findViewById(R.id.text_action_download);
        percentageText = (TextView) view.findViewById(R.id.text_percentage);
        statusText = (TextView) view.findViewById(R.id.text_download_status);
        progressBar = (ProgressBar) view.findViewById(R.id.download_progress);
        separatorView = view.findViewById(R.id.view_download_separator);

        mainActionIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        actionText.setOnClickListener(this);
        percentageText.setOnClickListener(this);
        statusText.setOnClickListener(this);
        progressBar.setOnClickListener(this);
        separatorView.setOnClickListener(this);

        progressBar.setMax(100);
        deleteIcon.setIcon(BTIconView.Icon.DELETE);

        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Reports the location error, then re-reads the status stored in DownloadDatabase rather than
     * the item's, so after a failed location check the UI returns to whatever the database holds,
     * for example undoing the REQUESTING set by requestDownload.
     */
    private void resetStatusAfterLocationError(ConnectivityProvider error) {
        ErrorReporter.report(error, ErrorActions.SHOW_ERROR);
        DownloadStatus currentStatus = DownloadDatabase.getStatus(downloadItem.getId());
        Log.d(getLogTag(), "Resetting status to " + currentStatus);
        setDownloadStatus(currentStatus);
    }

    /**
     * Resumes nothing by itself. Offline, it reports an N002 error; online, it shows the stored
     * download error, whose Retry action retries the download. A non-user click on mobile data
     * with mobile downloads disabled only refreshes the notification, and passing userInitiated
     * true skips that check.
     */
    private void resumeStalledDownload(boolean userInitiated) {
        // Refreshes the cached connectivity state before reading it, so the offline check reflects
        // the current network.
        ConnectivityUtils.refresh();
        if (!ConnectivityUtils.isConnected()) {
            String cause = "Offline when trying to resume stalled download";
            ConnectivityProvider error = ErrorMap.createError("N002", cause, "");
            ErrorReporter.report(error, ErrorActions.SHOW_ERROR);
        } else {
            if (!userInitiated) {
                ConnectivityUtils.refresh();
                if (!ConnectivityUtils.isOnWifi() && PreferenceStore.isMobileDownloadDisabled()) {
                    DownloadNotificationManager.updateNotification();
                    return;
                }
            }
            showDownloadError();
        }
    }

    /**
     * Redraws from the item's own status and progress; a no-op before bind, so attaching an
     * unbound view changes nothing.
     */
    private void refreshUi() {
        if(downloadItem == null){
            return;
        }
        setDownloadStatus(downloadItem.getStatus());

        setDownloadProgress(downloadItem.getProgress());
    }

    /**
     * Subscribes this view to database events for the item's id; this and unregisterStatusListener
     * do nothing before bind.
     */
    private void registerStatusListener() {
        if (downloadItem != null) {
            DownloadDatabase.addStateListener(downloadItem.getId(), this);
        }
    }

    private void unregisterStatusListener() {
        if (downloadItem != null) {
            DownloadDatabase.removeStateListener(downloadItem.getId(), this);
        }
    }

    /**
     * Passes through four gates in order before any request is made: login, downloadability,
     * secure device and location. The UI shows REQUESTING before the async checks, and the
     * callbacks then move it to QUEUED on success, back to DOWNLOAD on a request error or an
     * insecure device, or to the stored database status on a location error.
     */
    private void requestDownload() {
        // When not logged in, it prompts login and returns without touching the status, so the
        // control stays as it was.
        if (!LoginManager.isLoggedIn()) {
            LoginManager.promptLogin();
            LoginManager.showLoginMessage(R.string.login_to_download);
            return;
        }

        //Send the user to the player if not downloadable
        if (!downloadItem.isDownloadable()) {
            PlaybackLauncher.launch(downloadItem);
            return;
        }

        Log.v(getLogTag(), "Requesting download");
        setDownloadStatus(DownloadStatus.REQUESTING);

        // The callback returns true in both branches, whether or not the device is secure.
        SecureDeviceChecker.checkDevice(downloadItem, new SecureResultCallback() {
            @Override
            public boolean onResult(boolean secure) {
                if (secure) {
                    // location check happens before a download request
                    LocationChecker.getInstance().checkLocation(new LocationCallback() {
                        @Override
                        public void onLocationAllowed() {
                            DownloadRequestTask task = new DownloadRequestTask(new DownloadRequestCallback() {
                                @Override
                                public void onResult(ConnectivityProvider error) {
                                    // A null error means the request succeeded and the item is
                                    // shown as QUEUED; any error is reported and the control
                                    // reverts to DOWNLOAD, so the user can try again.
                                    if (error != null) {
                                        ErrorReporter.report(error, ErrorActions.SHOW_ERROR);
                                        setDownloadStatus(DownloadStatus.DOWNLOAD);
                                    } else {
                                        setDownloadStatus(DownloadStatus.QUEUED);
                                    }
                                }
                            }, downloadItem, sourceId, sourceTag);
                            task.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                        }

                        @Override
                        public void onLocationError(ConnectivityProvider error) {
                            resetStatusAfterLocationError(error);
                        }
                    }, true);
                } else {
                    setDownloadStatus(DownloadStatus.DOWNLOAD);
                }
                return true;
            }
        });
    }

    /**
     * Acts only when the last shown status is FAILED or DOWNLOADING, or the downloader service
     * reports a stall; otherwise it returns silently. With no error stored for the item it logs
     * and returns, so no dialog appears. The dialog is always retryable, and Retry asks
     * TVEDownloaderService to retry this id.
     */
    private void showDownloadError() {
        //First we check our internal download event status, and then our service one
        if (status != DownloadStatus.FAILED
                && status != DownloadStatus.DOWNLOADING
                && !TVEDownloaderService.isStalled()) {
            return;
        }

        ConnectivityProvider error = getDownloadError();
        if (error == null) {
            Log.e(TAG, "ErrorResponse is null, returning without showing error dialog");
            return;
        }

        ErrorReporter.report(error, new ErrorActions() {
            @Override
            public void onRetry() {
                TVEDownloaderService.retryDownload(downloadItem.getId(), "showErrorDialog in " + TAG);
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public boolean isRetryable() {
                return true;
            }
        });
    }

    private ConnectivityProvider getDownloadError() {
        return DownloadDatabase.getError(downloadItem.getId());
    }

    /**
     * Suffixes TAG with the item id so that log lines from different rows can be told apart; for
     * an item with id 42 the tag is "DownloadControlView-42", and before bind it is
     * "DownloadControlView-null".
     */
    final String getLogTag() {
        String tag = TAG + "-";
        tag += (downloadItem != null ? downloadItem.getId() : null);
        return tag;
    }

    /**
     * Builds, once, a two-layer drawable: a filled rectangle in the black_20 colour as background,
     * and a ProgressFillDrawable clipped from the left as the progress layer. Tagging the layers
     * with android.R.id.background and android.R.id.progress lets ProgressBar find and scale the
     * clip layer, so at progress 40 of max 100 the left 40% of the fill shows.
     */
    private Drawable getProgressDrawable() {
        if (progressDrawable == null) {
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            shapeDrawable.getPaint().setColor(ContextCompat.getColor(getContext(), R.color.black_20));

            ClipDrawable clipDrawable = new ClipDrawable(new ProgressFillDrawable(), Gravity.LEFT, ClipDrawable.HORIZONTAL);

            LayerDrawable drawable = new LayerDrawable(new Drawable[]{shapeDrawable, clipDrawable});
            drawable.setId(0, android.R.id.background);
            drawable.setId(1, android.R.id.progress);

            progressDrawable = drawable;
        }
        return progressDrawable;
    }

    /**
     * A DOWNLOADING or AWAITINGLICENCE status is drawn as stalled, with a resume icon and "Failed"
     * text, when the service reports a stall or the database holds an error for the item; that
     * branch never skips repeats. On the other path a repeat of the last status is ignored unless
     * the stalled layout is showing, so clearing a stall always redraws. Each case sets all seven
     * child visibilities, so the result never depends on the previous layout.
     */
    final void setDownloadStatus(DownloadStatus downloadStatus) {

        if ((downloadStatus == DownloadStatus.DOWNLOADING || downloadStatus == DownloadStatus.AWAITINGLICENCE) && (TVEDownloaderService.isStalled() || getDownloadError() != null)) {
            Log.v(getLogTag(), "Setting UI to Stalled");
            mainActionIcon.setVisibility(VISIBLE);
            deleteIcon.setVisibility(VISIBLE);
            actionText.setVisibility(GONE);
            percentageText.setVisibility(GONE);
            statusText.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            separatorView.setVisibility(INVISIBLE);
            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.download_progress_bar));

            mainActionIcon.setIcon(Icon.RESUME);
            statusText.setText("Failed");
            stalled = true;
            status = downloadStatus;
        } else {
            if (downloadStatus.equals(status) && !stalled) {
                Log.v(getLogTag(), "Ignoring repeat request to update status to " + downloadStatus.name());
                return;
            }
            stalled = false;
            status = downloadStatus;
            // With a packshot listener attached, reaching DOWNLOAD asks the packshot to refresh.
            // This runs before the switch, which still draws the DOWNLOAD layout afterwards.
            if (packshotListener != null && downloadStatus.equals(DownloadStatus.DOWNLOAD)) {
                Log.w(TAG, "Illegal Download Status -- " + downloadItem.getId() + " -- " + downloadItem.getStatus() + " -- for the Queued List in MyTV section.");
                packshotListener.onPackshotRequested();
            }

            switch (downloadStatus) {
                case QUEUED:
                    Log.v(getLogTag(), "Setting UI to queued");
                    mainActionIcon.setVisibility(GONE);
                    deleteIcon.setVisibility(VISIBLE);
                    actionText.setVisibility(GONE);
                    percentageText.setVisibility(GONE);
                    statusText.setVisibility(VISIBLE);
                    progressBar.setVisibility(VISIBLE);
                    separatorView.setVisibility(INVISIBLE);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.download_progress_bar));

                    mainActionIcon.setIcon(Icon.PAUSE);
                    statusText.setText(DownloadStatus.QUEUED.getValue());
                    break;
                case REQUESTING:
                    Log.v(getLogTag(), "Setting UI to requesting");
                    mainActionIcon.setVisibility(VISIBLE);
                    deleteIcon.setVisibility(GONE);
                    actionText.setVisibility(GONE);
                    percentageText.setVisibility(GONE);
                    statusText.setVisibility(VISIBLE);
                    progressBar.setVisibility(VISIBLE);
                    separatorView.setVisibility(INVISIBLE);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.download_progress_bar));

                    mainActionIcon.setIcon(Icon.PAUSE);
                    statusText.setText(DownloadStatus.REQUESTING.getValue());
                    break;
                case DOWNLOADING:
                case AWAITINGLICENCE:
                    Log.v(getLogTag(), "Setting UI to downloading");
                    mainActionIcon.setVisibility(VISIBLE);
                    deleteIcon.setVisibility(GONE);
                    actionText.setVisibility(GONE);
                    percentageText.setVisibility(VISIBLE);
                    statusText.setVisibility(VISIBLE);
                    progressBar.setVisibility(VISIBLE);
                    separatorView.setVisibility(INVISIBLE);
                    // Only the downloading states use the shared clip drawable from
                    // getProgressDrawable; QUEUED, REQUESTING, PAUSED and the stalled layout load
                    // download_progress_bar anew on each redraw.
                    progressBar.setProgressDrawable(getProgressDrawable());

                    mainActionIcon.setIcon(Icon.PAUSE);
                    // AWAITINGLICENCE falls through to this case, so it shows the DOWNLOADING text
                    // as well.
                    statusText.setText(DownloadStatus.DOWNLOADING.getValue());
                    break;
                case PAUSED:
                    Log.v(getLogTag(), "Setting UI to paused");
                    mainActionIcon.setVisibility(VISIBLE);
                    deleteIcon.setVisibility(VISIBLE);
                    actionText.setVisibility(GONE);
                    percentageText.setVisibility(GONE);
                    statusText.setVisibility(VISIBLE);
                    progressBar.setVisibility(VISIBLE);
                    separatorView.setVisibility(INVISIBLE);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.download_progress_bar));

                    mainActionIcon.setIcon(Icon.RESUME);
                    statusText.setText(DownloadStatus.PAUSED.getValue());
                    break;
                case DOWNLOAD:
                    Log.v(getLogTag(), "Setting UI to download");
                    mainActionIcon.setVisibility(VISIBLE);
                    deleteIcon.setVisibility(GONE);
                    actionText.setVisibility(VISIBLE);
                    percentageText.setVisibility(GONE);
                    statusText.setVisibility(GONE);
                    // DOWNLOAD and the finished states hide the bar with INVISIBLE rather than
                    // GONE, so it keeps its space in the layout.
                    progressBar.setVisibility(INVISIBLE);
                    separatorView.setVisibility(VISIBLE);

                    mainActionIcon.setIcon(Icon.DOWNLOAD);
                    actionText.setText(DownloadStatus.DOWNLOAD.getValue());
                    break;
                case DOWNLOADED:
                    Log.v(getLogTag(), "Setting UI to downloaded");
                    mainActionIcon.setVisibility(VISIBLE);
                    deleteIcon.setVisibility(VISIBLE);
                    actionText.setVisibility(GONE);
                    percentageText.setVisibility(GONE);
                    statusText.setVisibility(VISIBLE);
                    progressBar.setVisibility(INVISIBLE);
                    separatorView.setVisibility(VISIBLE);

                    mainActionIcon.setIcon(Icon.RECORD_COMPLETE);
                    statusText.setText(DownloadStatus.DOWNLOADED.getValue());
                    break;
                case FAILED:
                    Log.v(getLogTag(), "Setting UI to failed");
                    mainActionIcon.setVisibility(VISIBLE);
                    deleteIcon.setVisibility(VISIBLE);
                    actionText.setVisibility(GONE);
                    percentageText.setVisibility(GONE);
                    statusText.setVisibility(VISIBLE);
                    progressBar.setVisibility(INVISIBLE);
                    separatorView.setVisibility(VISIBLE);

                    mainActionIcon.setIcon(Icon.ERROR);
                    statusText.setText(DownloadStatus.FAILED.getValue());
                    break;
                // Statuses not listed leave every view as it was, although status has already been
                // updated to the new value.
                default:
                    break;
            }
        }
    }

    /**
     * Unsubscribes from the previously bound item first, so a recycled view stops receiving that
     * item's events. An item that isn't visible hides the whole control and returns before
     * anything is stored, which leaves the earlier item and source values in the fields with no
     * listener registered.
     */
    public final void bind(DownloadItem downloadItem, String sourceId, String sourceTag) {
        unregisterStatusListener();
        if (!downloadItem.isVisible()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.downloadItem = downloadItem;

        this.sourceId = sourceId;
        this.sourceTag = sourceTag;

        registerStatusListener();

        refreshUi();
    }

    @Override
    public final void onDownloadProgress(String downloadId, DownloadStatus downloadStatus, int progress) {
        if (downloadItem != null && downloadId.equals(downloadItem.getId())) {

            setDownloadStatus(downloadStatus);

            if (downloadStatus == DownloadStatus.PAUSED) {
                refreshUi();
            } else if (downloadStatus == DownloadStatus.DOWNLOADING) {
                progressBar.setMax(100);
            }

            setDownloadProgress(progress);
        } else {
            Log.w(getLogTag(), "Ignoring event from different download");
        }

    }

    @Override
    public void onDownloadStateChanged(String downloadId, boolean success) {
    }

    /**
     * Reads the item's status, not the last status drawn by setDownloadStatus, and is false before
     * bind.
     */
    public final boolean isDownloaded() {
        return downloadItem != null && DownloadStatus.DOWNLOADED.equals(downloadItem.getStatus());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerStatusListener();

        refreshUi();
    }

    @Override
    public void onClick(View view) {
        if (BasePackshotView.isSelecting() && packshotListener != null) {
            packshotListener.onPackshotClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.icon_action_delete:
                // Deletion is refused with a W035 error while this download is playing offline.
                if (PlayerActivity.isOfflineContentPlaying(downloadItem.getId())) {
                    ConnectivityProvider error = ErrorMap.createErrorWithSource("W035", "Can't delete (click) - download is playing", "Download ID: " + downloadItem.getId(), null);
                    ErrorReporter.report(error, ErrorActions.SHOW_ERROR);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.delete_download_dialog_title)
                        .setMessage(R.string.delete_download_dialog_message)
                        .setPositiveButton(R.string.text_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                // Confirming marks the download for deletion. When that completes,
                                // the packshot listener refreshes the packshot, or, with no
                                // listener set, the control returns to DOWNLOAD.
                                new DownloadActionTask(ActionType.MARK_DELETE, downloadItem.getId(),
                                        new DownloadActionListener() {
                                            @Override
                                            public void onDownloadActionComplete() {
                                                if (packshotListener != null) {
                                                    packshotListener.onPackshotRequested();
                                                } else {
                                                    setDownloadStatus(DownloadStatus.DOWNLOAD);
                                                }
                                            }
                                        }).setExecutor(TrackerEvent.ExecutorType.DEFAULT);

                            }
                        })
                        .setNegativeButton(R.string.text_no, null)
                        .setCancelable(true)
                        .create()
                        .show();
                break;
            case R.id.icon_main_action:
            case R.id.text_percentage:
            case R.id.text_download_status:
            case R.id.download_progress:
            case R.id.view_download_separator:
                // Switches on the item's status, not on the last status drawn, so an item shown
                // with the stalled "Failed" layout still takes the DOWNLOADING branch here.
                switch (downloadItem.getStatus()) {
                    case DOWNLOAD:
                        requestDownload();
                        break;
                    case QUEUED:
                    case REQUESTING:
                        Log.v(getLogTag(), "Nothing to do with this click in state " + downloadItem.getStatus());
                        break;
                    // A failed download shows its error, with a retry that queues it again
                    case FAILED:
                        showDownloadError();
                        break;
                    case DOWNLOADING:
                        // A stalled service or a pending licence request turns the click into
                        // resumeStalledDownload with userInitiated false. Otherwise the UI shows
                        // PAUSED at once and a PAUSE action is sent for the id.
                        if (TVEDownloaderService.isStalled() || DownloadDatabase.isLicenceRequesting(downloadItem.getId())) {
                            resumeStalledDownload(false);
                        } else {
                            setDownloadStatus(DownloadStatus.PAUSED);
                            new DownloadActionTask(ActionType.PAUSE, downloadItem.getId(), "User click on " + TAG).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                        }
                        break;
                    case PAUSED:
                        // Resuming goes through the location check first, and the status is not
                        // changed here. The UI waits for later events, and a location error
                        // restores the stored status.
                        LocationChecker.getInstance().checkLocation(new LocationCallback() {
                            @Override
                            public void onLocationAllowed() {
                                new DownloadActionTask(ActionType.RESUME, downloadItem.getId(), "onLocationAllowed in " + TAG).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                            }

                            @Override
                            public void onLocationError(ConnectivityProvider error) {
                                resetStatusAfterLocationError(error);
                            }
                        }, true);
                        break;

                    case DOWNLOADED:
                        // With no downloaded listener registered, the click is only logged.
                        if (downloadedClickListener == null) {
                            Log.e(TAG, "mCallback is unexpectedly null!");
                        } else {
                            downloadedClickListener.onDownloadedClick();
                        }
                        break;
                    case AWAITINGLICENCE:
                        // Here userInitiated is true, so resumeStalledDownload skips its
                        // mobile-data preference check.
                        if (DownloadDatabase.isLicenceRequesting(downloadItem.getId())) {
                            resumeStalledDownload(true);
                        } else {
                            Log.v(getLogTag(), "Nothing to do - licence is requesting");
                        }
                        break;
                }
                break;
            case R.id.text_action_download:
                requestDownload();
                break;
            default:
                showDownloadError();
                Log.e(TAG, "Not sure what you clicked?");
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterStatusListener();
        super.onDetachedFromWindow();
    }

    @SuppressLint("SetTextI18n")
    public void setDownloadProgress(int progress) {
        percentageText.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    /**
     * Implemented by the containing packshot. onPackshotRequested asks it to refresh after a
     * delete or on a DOWNLOAD status, and onPackshotClick receives the clicks made during
     * selection mode.
     */
    public interface PackshotListener {
        void onPackshotRequested();
        void onPackshotClick(View view);
    }

    public void setOnDownloadedClickActionListener(DownloadedClickListener downloadedClickListener) {
        this.downloadedClickListener = downloadedClickListener;
    }

    public void setPackshotListener(PackshotListener listener) {
        packshotListener = listener;
    }

    /**
     * Called when a click lands on an item whose status is DOWNLOADED.
     */
    public interface DownloadedClickListener {
        void onDownloadedClick();
    }
}
