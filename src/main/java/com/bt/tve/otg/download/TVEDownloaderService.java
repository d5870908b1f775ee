/*
 * Runs download work inside an Android background service. Each start asks a queue request for the
 * current task set, and onTasksChanged waits for the DRM download delegate when there is work to
 * do. It then ends the foreground state, runs a location check, or hands the tasks straight to
 * TaskScheduler. TaskScheduler deletes requested content, fetches and acquires licences for
 * pending items, points the delegate at the active download, and then moves the service to the
 * foreground with a progress notification. A static instance reference lets the static helpers
 * reach the running service, and they do nothing while it is null. The flags isForeground, stalled
 * and stopTimerPending, together with pendingTasks, are shared by the task, location, timer and
 * item callbacks.
 */
package com.bt.tve.otg.download;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bt.tve.otg.AppExtraDetector;
import com.bt.tve.otg.AppInitializer;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.drm.DelegateCallbacks;
import com.bt.tve.otg.drm.DownloadDelegate;
import com.bt.tve.otg.drm.LicenceAcquirer;
import com.bt.tve.otg.drm.LicenceFetchTask;
import com.bt.tve.otg.location.LocationChecker;
import com.bt.tve.otg.model.DownloadDatabase;
import com.bt.tve.otg.model.DownloadItem2;
import o.DownloadStatus;
import app.DownloadState;
import o.TrackerEvent;
import com.bt.tve.otg.model.DrmInfo;
import com.bt.tve.otg.model.LicenceItem;
import app.CurrentDownload;
import app.DownloadDeleteRequest;
import com.bt.tve.otg.reporting.ErrorMap;
import o.ConnectivityProvider;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.tasks.DownloadActionTask;
import com.bt.tve.otg.requests.DownloadItemRequest;
import com.bt.tve.otg.requests.QueueTasksRequest;
import com.bt.tve.otg.util.ConnectivityUtils;
import com.obmelia.drmagent.DRMCacheInfo;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.DRMRights;

import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A started, not bound, service that takes network status, queue task results and connectivity
 * events through the three listener interfaces. It registers for network status in onCreate,
 * passes itself to each QueueTasksRequest, and adds itself to ConnectivityUtils only when it
 * enters the foreground.
 */
public class TVEDownloaderService extends Service implements
        AppInitializer.NetworkListener, QueueTasksRequest.QueueListener, ConnectivityUtils.NetworkStateListener {

    /**
     * Also added to retry reasons and location messages, so those texts show where they came from.
     */
    static final String TAG = TVEDownloaderService.class.getSimpleName();

    /**
     * Id of the notification passed to startForeground, taken from
     * DownloadNotificationManager.nextNotificationId() each time the service enters the
     * foreground. resetState sets it to -1 while none is held. updateProgress,
     * refreshCurrentDownload and the item callbacks use it to update that same notification.
     */
    int foregroundNotificationId;

    /**
     * True once startForeground has run for the current download. The item callbacks read it to
     * choose between building a new foreground notification and updating the existing one.
     * onQueueEmpty only requests more tasks while it is false.
     */
    boolean isForeground;

    /**
     * Set the first time TaskScheduler handles a stalled active download, so later stalled task
     * sets skip the item request and notification build. It is cleared by the next task set that
     * is not stalled, or by stopForegroundService.
     */
    private boolean stalled;

    /**
     * Task set held while a location check runs. The location listener schedules it on success,
     * stalls its active download on failure, and sets it to null in both cases. A newer
     * non-stalled task set replaces it before the check answers.
     */
    private DownloadState pendingTasks;

    /**
     * Created in onCreate; onTasksChanged and the location listener both assume it already exists.
     */
    private TaskScheduler scheduler;

    /**
     * Set in onCreate and cleared in onDestroy. Every static method checks it for null before
     * touching service state, so calls made while the service is not running are ignored or only
     * touch the database.
     */
    static TVEDownloaderService instance;

    /**
     * Full item record of the download shown in the notification, filled in by DownloadItemRequest
     * callbacks. It is separate from TaskScheduler.currentDownload, which holds the task entry of
     * type CurrentDownload. resetState sets it to null.
     */
    DownloadItem2 currentDownload;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, and
     * stopForegroundTask runs on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * True from the moment onDownloadStatusChanged posts the delayed stop until the stop runs or
     * onTasksChanged cancels it. While it is true, onTasksChanged does not end the foreground
     * itself for a null task set or a set with no active download.
     */
    private boolean stopTimerPending = false;

    /**
     * Delayed stop. It clears the flag first, then ends the foreground and stops the delegate's
     * transfer through endForeground, and unregisters the location listener.
     */
    private final Runnable stopForegroundTask = new Runnable() {
        @Override
        public void run() {
            stopTimerPending = false;
            Log.w(TAG, "Timer finished - stopping foreground");
            endForeground();
            LocationChecker.getInstance().removeListener(locationCheckListener);
        }
    };

    /**
     * Returns 0 when DownloadDelegate has no cache info for the uri; otherwise returns the cache
     * info's getCachedDataSize(true).
     */
    public static long getCachedDataSize(String uri) {
        long size = 0;
        DRMCacheInfo info = DownloadDelegate.getCacheInfo(uri);
        if (info != null) {
            size = info.getCachedDataSize(true);
        }

        return size;
    }

    /**
     * Only AWAITINGLICENCE has an effect, and only while the service runs. It marks the stop as
     * pending and posts stopForegroundTask to run after 10000 ms (10 s), so the foreground is
     * dropped unless a task set with an active download cancels it first.
     */
    public static void onDownloadStatusChanged(DownloadStatus status) {
        if (instance != null) {
            if (status.equals(DownloadStatus.AWAITINGLICENCE)) {
                instance.stopTimerPending = true;
                instance.handler.postDelayed(instance.stopForegroundTask, 10000);
            }
        }
    }

    /**
     * The progress is written to DownloadDatabase even when the service is not running. The
     * notification is updated only when an instance exists, using that instance's current item and
     * notification id.
     */
    public static void updateProgress(String downloadId, int progress) {
        DownloadDatabase.setProgress(downloadId, progress);
        if (instance != null) {
            DownloadNotificationManager.getInstance().updateProgress(
                    instance.currentDownload, instance.foregroundNotificationId, progress);
        }
    }

    /**
     * The reason gets " via " and TAG appended, so the reason "x" becomes "x via
     * TVEDownloaderService", before the RETRY task is handed to the DEFAULT executor type.
     */
    public static void retryDownload(String downloadId, String bsoreason) {

        new DownloadActionTask(DownloadAction.ActionType.RETRY, downloadId, bsoreason + " via " + TAG).setExecutor(
                TrackerEvent.ExecutorType.DEFAULT);
    }

    /**
     * Returns the percentage of the content duration held in the cache, multiplying before
     * dividing. For example, 30 cached out of a duration of 120 gives 3000 / 120 = 25. It returns
     * 0 for a null upid or when there is no cache info.
     */
    public static int getCachedPercent(String upid) {
        int percent = 0;

        if (upid == null) {
            return 0;
        }

        DRMCacheInfo info = DownloadDelegate.getCacheInfo(upid);
        if (info != null) {
            percent = (int) ((info.getDurationCached() * 100) / info.getDuration());
        }

        return percent;
    }

    /**
     * Drops the notification, clears isForeground and stalled, and stops connectivity callbacks.
     * Unlike resetState and endForeground, it keeps currentDownload and foregroundNotificationId
     * and leaves the delegate's transfer running.
     */
    public static void stopForegroundService() {
        if (instance != null) {
            instance.stopForeground(true);
            instance.isForeground = false;
            instance.stalled = false;
            ConnectivityUtils.getInstance().removeListener(instance);
        }
    }

    /**
     * Acts only when the service runs with a current item and the device is on mobile data at the
     * time of the call. It stops the delegate's transfer and marks the current item stalled with
     * error W106. In every other case it does nothing.
     */
    public static void onMobileDataSettingChanged() {
        if (instance != null && instance.currentDownload != null) {
            ConnectivityUtils connectivityUtils = ConnectivityUtils.getInstance();
            if (connectivityUtils.isOnMobileData()) {
                Log.w(TAG, "Stalling download due to being on mobile data");
                DownloadDelegate.stopDownload();
                new AppExtraDetector();
                AppExtraDetector.stallDownload(instance.currentDownload.mId, ErrorMap
                        .createError("W106", "Stalling download due to change of mobile streaming setting", ""));
            }
        }
    }

    /**
     * Returns false whenever the service is not running, whatever the last stall state was.
     */
    public static boolean isStalled() {
        return (instance != null && instance.stalled);
    }

    /**
     * Copies instance into a local variable so the callback updates the same service object even
     * if instance is cleared or replaced before the reply arrives.
     */
    public static void refreshCurrentDownload() {
        final TVEDownloaderService service = instance;
        if (service != null) {
            if (service.currentDownload == null) {
                Log.v(TAG, "No Download Item to update.");
                return;
            }
            // The reply replaces the service's item record, passes it to the notification manager,
            // and recomputes the progress from the cache of the item's content URL under the
            // existing notification id.
            new DownloadItemRequest(service.currentDownload.mId, new DownloadItemRequest.DownloadItemCallback() {
                @Override
                public void onDownloadItem(DownloadItem2 downloadItem) {

                    service.currentDownload = downloadItem;
                    DownloadNotificationManager.getInstance().setDownloadItem(service.currentDownload);
                    int progress = getCachedPercent(service.currentDownload.mContentUrl);
                    DownloadNotificationManager.getInstance().updateProgress(service.currentDownload,
                            service.foregroundNotificationId, progress);

                }
            }).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        }
    }

    /**
     * Returns null, so the service cannot be bound and runs only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The scheduler is built before instance is published and before any task request can start in
     * onStartCommand, because onTasksChanged uses it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        scheduler = new TaskScheduler();
        instance = this;
        AppInitializer.addNetworkListener(this);
    }

    /**
     * Undoes every registration and cancels the pending delayed stop so it cannot run against a
     * destroyed service. Clearing instance turns the static helpers into no-ops.
     */
    @Override
    public void onDestroy() {
        AppInitializer.removeNetworkListener(instance);
        ConnectivityUtils.getInstance().removeListener(this);
        handler.removeCallbacks(stopForegroundTask);
        stopTimerPending = false;
        LocationChecker.getInstance().removeListener(locationCheckListener);
        instance = null;
        super.onDestroy();
    }

    /**
     * START_STICKY lets the system recreate the service after killing it. Every start command,
     * repeated ones included, fires a new task request whose result arrives in onTasksChanged.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        requestTasks();
        return Service.START_STICKY;
    }

    /**
     * Only the current network state from ConnectivityUtils is passed to native code; the
     * description string is used just for the log.
     */
    @Override
    public void onNetworkStatusChange(String statusDescription) {
        Log.e(TAG, "Download Data - Service Network status - " + statusDescription);
        ConnectivityUtils conutil = ConnectivityUtils.getInstance();
        Jni.bt_set_network_state(conutil.getNetworkState());
    }

    /**
     * Passes this service as the QueueListener, so the result comes back through onTasksChanged
     * and onQueueEmpty.
     */
    private void requestTasks() {
        new QueueTasksRequest(this).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
    }

    /**
     * Unlike the plain stop used for a null task set, this also stops the delegate's transfer. It
     * is used when the active download disappears, changes, or the delayed stop fires.
     */
    private void endForeground() {
        stopForeground(true);
        resetState();
        DownloadDelegate.stopDownload();
    }

    /**
     * The value -1 marks that no notification id is held. Clearing isForeground lets the next item
     * callback call startForeground again with a fresh id.
     */
    private void resetState() {
        foregroundNotificationId = -1;
        currentDownload = null;
        isForeground = false;
    }

    /**
     * The error argument is only passed along when this method calls itself again after the
     * delegate becomes ready.
     */
    @Override
    public void onTasksChanged(final DownloadState tasks, ConnectivityProvider error) {
        // Defers only when the delegate is not ready and the set holds work: an active download,
        // at least one delete request, or at least one pending licence. whenReady then calls back
        // with the same arguments. A null or empty set is handled at once because it needs no
        // delegate.
        if (!DownloadDelegate.isReady()
                && tasks != null
                && (tasks.activeDownload != null
                || tasks.downloadDeleteRequests != null && tasks.downloadDeleteRequests.size() > 0 || tasks.pendingLicences != null
                && tasks.pendingLicences.size() > 0)) {
            Log.d(TAG, "Need the DownloadDelegate to be ready before we can process download tasks");

            DownloadDelegate.whenReady(new DelegateCallbacks.DelegateReadyCallback() {

                @Override
                public void onDelegateReady(DownloadDelegate drmObject) {
                    TVEDownloaderService.this.onTasksChanged(tasks, error);
                }

            });

            return;
        }

        // A null set drops the foreground without stopping the delegate's transfer. If the delayed
        // stop is already pending, the method leaves that work to the timer.
        if (tasks == null) {
            Log.w(TAG, "No tasks received - stopping foreground");

            if (stopTimerPending) {
                Log.w(TAG,
                        "No tasks received - wait for 10 seconds before stopping foreground");
            }
            else {
                stopForeground(true);
                resetState();
                LocationChecker.getInstance().removeListener(locationCheckListener);
            }
        }
        else {
            // With no active download, the foreground ends unless the timer is pending. Execution
            // then still falls through to scheduleTasks, so deletions and licences in the set are
            // processed.
            CurrentDownload currentItem = tasks.activeDownload;
            if (currentItem == null) {
                if (!stopTimerPending) {
                    Log.d(TAG, "Current download is null - stopping foreground");
                    endForeground();
                    LocationChecker.getInstance().removeListener(locationCheckListener);
                }
                else {
                    Log.w(TAG,
                            "No current download - wait for 10 seconds before stopping foreground");
                }
            }
            else {
                // An active download means the wait for a licence is over.
                // removeCallbacksAndMessages(null) clears everything posted on this handler, and
                // in this class that is only stopForegroundTask.
                if (stopTimerPending) {
                    Log.w(TAG,
                            "current download available - cancel timer to stop foreground service."
                                    + isForeground);
                    stopTimerPending = false;
                    handler.removeCallbacksAndMessages(null);
                }

                if (currentDownload != null && !currentItem.id.equals(currentDownload.mId)) {
                    // A different download is now current, so drop the old one.
                    endForeground();
                    LocationChecker.getInstance().removeListener(locationCheckListener);
                }

                // A set that is not stalled is held and scheduled only after the location check
                // passes. A stalled set skips the check and goes straight to scheduleTasks.
                if (!tasks.isStalled) {
                    pendingTasks = tasks;
                    LocationChecker.getInstance().checkLocation(locationCheckListener, false);
                    return;
                }

            }

            scheduler.scheduleTasks(tasks);
        }
    }

    /**
     * One shared listener object, so the class can unregister the same instance from several
     * places.
     */
    private final LocationChecker.LocationCheckListener locationCheckListener = new LocationChecker.LocationCheckListener() {

        @Override
        public void onLocationCheckSuccess() {
            // Schedules the held set once and then clears it, so a second success with no new set
            // does nothing.
            if (pendingTasks != null) {
                scheduler.scheduleTasks(pendingTasks);
                // A stalled held set that has an active download also gets a retry queued after
                // scheduling.
                if (pendingTasks.isStalled && pendingTasks.activeDownload != null) {
                    // provide manual kick
                    TVEDownloaderService
                            .retryDownload(pendingTasks.activeDownload.id,
                                    "onLocationCheckSuccess in " + TAG);
                }
                pendingTasks = null;
            }
        }

        @Override
        public void onLocationCheckFailure(ConnectivityProvider errorResponse) {
            Log.e(TAG, "Error Response on download location check failure" + errorResponse);
            // Replaces a missing error with a W124 error so the stall calls below always receive
            // one.
            if (errorResponse == null) {
                errorResponse = ErrorMap.createErrorWithSource("W124",
                        "Location check failure with missing error code", "", "");
            }
            // Stalls the download the service was showing and ends the foreground, which matches
            // endForeground without unregistering this listener.
            if (currentDownload != null) {
                Log.w(TAG, "Stalling current download due to onLocationCheckFailure");
                new AppExtraDetector().stallDownload(currentDownload.mId, errorResponse);
                stopForeground(true);
                resetState();
                DownloadDelegate.stopDownload();
            }

            // The held set's active download is stalled too, unless the set was already marked
            // stalled.
            if (pendingTasks != null && !pendingTasks.isStalled) {
                CurrentDownload currentItem = pendingTasks.activeDownload;
                if (currentItem != null) {
                    new AppExtraDetector().stallDownload(currentItem.id, errorResponse);
                }
            }
            pendingTasks = null;
        }

    };

    /**
     * Processes a task list: deletions, pending licences and the current download.
     */
    protected final class TaskScheduler {

        /**
         * Task entry for the active download from the latest set. It shadows the service field of
         * the same name, so inside this class the bare name means this field, and the
         * DownloadItem2 record is written as TVEDownloaderService.this.currentDownload.
         */
        CurrentDownload currentDownload;

        /**
         * Keyed by licence item id. An entry is added before a fetch starts and removed when that
         * fetch reports back, so an item listed in several task sets is fetched only once at a
         * time.
         */
        final HashMap<String, LicenceItem> licenceRequests = new HashMap<String, LicenceItem>();

        public void scheduleTasks(final DownloadState tasks) {
            if (tasks == null) {
                Log.w(TAG, "Call to schedule tasks with null");
                return;
            }
            // The first loop stops the delegate only if a delete request's content URL matches the
            // current item. It ends at the first match, or at once when the service has no item
            // record.
            List<DownloadDeleteRequest> toBeDeleted = tasks.downloadDeleteRequests;
            if (toBeDeleted != null && toBeDeleted.size() != 0) {
                for (DownloadDeleteRequest item : toBeDeleted) {
                    if (TVEDownloaderService.this.currentDownload == null) {
                        break;
                    }
                    if (item.contentUrl
                            .equals(TVEDownloaderService.this.currentDownload.mContentUrl)) {
                        DownloadDelegate.stopDownload();
                        Log.w(TAG,
                                "Stopping active download, is an to be deleted item. mCurrentDownloadItem.getDownloadId()="
                                        + TVEDownloaderService.this.currentDownload.mId);
                        break;
                    }
                }

                // Each request deletes the cached content and then the download record. A
                // contentUrl that URI.create cannot parse throws IllegalArgumentException and ends
                // the whole call.
                for (DownloadDeleteRequest item : toBeDeleted) {
                    DownloadDelegate.deleteContent(URI.create(item.contentUrl));
                    new AppExtraDetector();
                    AppExtraDetector.deleteDownload(item.id);
                }
            }

            // Stored before the stall check. The delegate callback further down reads this field
            // when it runs, so a later call made before the delegate is ready changes which item
            // it starts.
            currentDownload = tasks.activeDownload;
            // A stalled set only gets a stalled notification and returns early. Its pending
            // licences are not fetched and the delegate is not pointed at the item.
            if (tasks.isStalled && currentDownload != null) {
                if (currentDownload != null) {
                    // Unregisters the location listener, so a location check still running cannot
                    // schedule tasks while the download is stalled.
                    LocationChecker.getInstance().removeListener(locationCheckListener);
                    if (!stalled) {
                        stalled = true;
                        new DownloadItemRequest(currentDownload.id, new DownloadItemRequest.DownloadItemCallback() {

                            @Override
                            public void onDownloadItem(DownloadItem2 downloadItem) {
                                // The stalled notification is shown only when the service already
                                // holds an item record from an earlier reply. Otherwise the reply
                                // is only logged.
                                if (downloadItem != null && TVEDownloaderService.this.currentDownload != null) {
                                    if (!isForeground) {
                                        if (downloadItem == null) {
                                            Log.w(TAG,"Call to set service as foreground with a null download item");
                                            return;
                                        }

                                        isForeground = true;
                                        DownloadNotificationManager.getInstance();
                                        int newNotificationId = DownloadNotificationManager
                                                .nextNotificationId();
                                        foregroundNotificationId = newNotificationId;
                                        ConnectivityUtils.getInstance().addListener(instance);

                                        Log.d(TAG, "Setting service to foreground");

                                        DownloadNotificationManager.getInstance();
                                        // Stalled downloads use the stalled request code
                                        int reqCode = 3001;

                                        DownloadNotificationManager.setDownloadItem(downloadItem);
                                        NotificationCompat.Builder notificationBuilder = DownloadNotificationManager
                                                .createBuilder(downloadItem);
                                        notificationBuilder.setContentIntent(DownloadNotificationManager
                                                .createContentIntent(newNotificationId, reqCode,
                                                        downloadItem));
                                        notificationBuilder.setOngoing(true);
                                        notificationBuilder.setOnlyAlertOnce(true);
                                        NotificationCompat.Action action;
                                        notificationBuilder
                                                .setContentText(TVEApplication.getInstance().getString(R.string.notification_download_stalled));
                                        // The pause-all action uses the same 3001 request code as
                                        // the content intent in this stalled path.
                                        PendingIntent actionIntent = DownloadNotificationManager
                                                .createActionIntent(newNotificationId, 3001,
                                                        "com.bt.tve.otg.download.action.PAUSE_ALL");

                                        action = new NotificationCompat.Action.Builder(
                                                        R.drawable.download_network,
                                                        DownloadNotificationManager
                                                                .getActionLabel("com.bt.tve.otg.download.action.PAUSE_ALL"),
                                                        actionIntent).build();
                                        notificationBuilder.addAction(action);

                                        // A determinate bar with a maximum of 100 and the cached
                                        // percentage as its value, shown at minimum priority.
                                        int progress = getCachedPercent(downloadItem.mContentUrl);
                                        notificationBuilder.setProgress(100, progress, false);
                                        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
                                        startForeground(newNotificationId,
                                                notificationBuilder.build());
                                    }
                                    else {
                                        // Already in the foreground: the existing notification is
                                        // refreshed with the new item under the same id.
                                        DownloadNotificationManager.getInstance().updateNotification(downloadItem,
                                                foregroundNotificationId);
                                    }
                                }
                                else {
                                    Log.v(TAG, "Ignoring null response, or null current item");
                                }
                            }
                        }).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                    }
                    else {
                        Log.e(TAG, "Download already stalled.");
                    }
                }

                return;
            }
            else if (stalled) {
                // We were stalled so notify our listener
                stalled = false;
                // Connectivity callbacks added on entering the foreground are dropped once the
                // stall ends.
                ConnectivityUtils.getInstance().removeListener(instance);
            }

            Log.v(TAG, "Current download set to " + currentDownload + "(stalled: " + stalled
                    + ")");

            final List<LicenceItem> pendingLicences = tasks.pendingLicences;

            // Nothing to start: with no active download and no licences, the call returns without
            // waiting for the delegate.
            if (currentDownload == null && (pendingLicences == null || pendingLicences.size() <= 0)) {
                Log.d(TAG, "No active tasks to start the DownloadDelegate for");
                return;
            }

            DownloadDelegate.whenReady(new DelegateCallbacks.DelegateReadyCallback() {

                @Override
                public void onDelegateReady(final DownloadDelegate drmObject) {

                    if (pendingLicences != null) {
                        for (final LicenceItem item : pendingLicences) {

                            // Skips items whose fetch is still in flight. The entry is put before
                            // the task starts, so another scheduling pass sees it right away.
                            if (!licenceRequests.containsKey(item.mId)) {
                                licenceRequests.put(item.mId, item);
                                // Started on AsyncTask.THREAD_POOL_EXECUTOR, so fetches for
                                // several items can run in parallel.
                                new LicenceFetchTask(drmObject, item,
                                        new LicenceFetchTask.LicenceFetchCallback() {
                                            @Override
                                            public void onFetched(String path, DRMContent object, ConnectivityProvider error) {
                                                // Removed first, whatever the outcome, so a later
                                                // task set that still lists the item can start a new
                                                // fetch.
                                                licenceRequests.remove(item.mId);
                                                if (object != null) {
                                                    String licId = item.mId;
                                                    LicenceAcquirer.acquireLicence(object, "",
                                                            new LicenceAcquirer.LicenceAcquirerCallback() {
                                                                @Override
                                                                public void onLicenceResult(DRMError result, ConnectivityProvider rootCause) {
                                                                    final String downloadItemId = licId;
                                                                    ConnectivityProvider errorResponse = null;
                                                                    boolean success = false;
                                                                    String errorType;

                                                                    // Maps a failed result to an error code.
                                                                    // UNTRUSTED_TIME gives W103; the I/O, HTTP and
                                                                    // INTERRUPTED cases give W113; RESOURCE_NOT_FOUND
                                                                    // and REMOTE_SERVER_ERROR give W114; anything else
                                                                    // gives W115. The context is "code:message" from
                                                                    // rootCause, or "Unknown root cause" when rootCause
                                                                    // is null.
                                                                    if (result != DRMError.SUCCESS) {

                                                                        switch (result){
                                                                            case UNTRUSTED_TIME:
                                                                                errorType = "W103";
                                                                                break;
                                                                            case IO_HTTP_ERROR:
                                                                            case INTERRUPTED:
                                                                            case IO_NETWORK_ERROR:
                                                                            case IO_ERROR:
                                                                            case IO_HTTP_OFFLINE_MODE_ERROR:
                                                                            case IO_HTTP_ERROR_AUTHENTICATION_REQUIRED:
                                                                            case IO_HTTP_READ_ERROR:
                                                                            case IO_HTTP_ERROR_NOT_FOUND:
                                                                                errorType = "W113";
                                                                                break;
                                                                            case RESOURCE_NOT_FOUND:
                                                                            case REMOTE_SERVER_ERROR:
                                                                                errorType = "W114";
                                                                                break;
                                                                            default:
                                                                                errorType = "W115";
                                                                                break;
                                                                        }

                                                                        String errorContext = "Unknown root cause";
                                                                        if (rootCause != null) {
                                                                            errorContext = rootCause.getErrorCode() + ":" + rootCause.getMessage();
                                                                        }

                                                                        errorResponse = ErrorMap.createError(errorType,
                                                                                "Error acquiring licence:" + result, errorContext);
                                                                    }
                                                                    else {
                                                                        // The state tells us that it was a success, but really we need to ensure that the rights are valid.
                                                                        DRMRights rights = object.getDRMRights();
                                                                        // Only the rights types VALID and RIGHTS_ON_DEMAND
                                                                        // count as success, and the end date is only logged.
                                                                        // Any other type becomes a W111 error with the
                                                                        // content's original URI as context.
                                                                        if (DRMRights.DRMRightsType.VALID.equals(rights.getDRMRightsType()) ||
                                                                                DRMRights.DRMRightsType.RIGHTS_ON_DEMAND.equals(rights.getDRMRightsType())) {
                                                                            Date expiry = rights.getEndDate();
                                                                            if (expiry != null) {
                                                                                Log.d(TAG,"Licence expires " + expiry);
                                                                            }
                                                                            else {
                                                                                Log.d(TAG,"Licence has no expiry!");
                                                                            }
                                                                            success = true;
                                                                        }
                                                                        else {
                                                                            Log.e(TAG,"Requested licence, but type is " + rights.getDRMRightsType());
                                                                        }

                                                                        if (success) {
                                                                            new AppExtraDetector();
                                                                            AppExtraDetector.onLicenceAcquired(downloadItemId);
                                                                        }
                                                                        else {
                                                                            // was not valid, probably due to expired time
                                                                            errorType = "W111";
                                                                            String errorContext = object.getOriginalContentURI().toString();
                                                                            errorResponse = ErrorMap.createError(errorType,
                                                                                    "Licence expired immediately or not valid", errorContext);
                                                                        }
                                                                    }

                                                                    // Each licence result reports exactly one outcome: a
                                                                    // success calls onLicenceAcquired and leaves
                                                                    // errorResponse null, and every other path sets
                                                                    // errorResponse.
                                                                    if (errorResponse != null) {
                                                                        new AppExtraDetector();
                                                                        AppExtraDetector.onLicenceError(downloadItemId, errorResponse);
                                                                    }

                                                                }});

                                                }
                                                else {
                                                    // A null DRMContent is only logged, and no licence
                                                    // error is reported for the item.
                                                    Log.e(TAG,"Failed to get DRM object to obtain licence for:" + error);
                                                }
                                            }

                                            @Override
                                            public void onStarted() {

                                            }
                                        }).start(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }
                    }

                    // Read when the callback runs, not when the callback was created, so it
                    // reflects the latest scheduleTasks call.
                    final CurrentDownload currentItem = currentDownload;

                    if (currentItem == null) {
                        Log.d(TAG, "Current download is null - No download to initiate, returning");
                        return;
                    }

                    // Clears old listeners first so DRM errors are reported only against this
                    // download id.
                    drmObject.clearListeners();

                    drmObject.setDrmListener(new DownloadDrmListener(currentItem.id));

                    if (currentItem == null) {
                        drmObject.waitingItem = null;
                        Log.v(DownloadDelegate.TAG, "No active download");
                        drmObject.resetActiveItem();
                    }
                    else {
                        // The same waiting item while the delegate is not EMPTY is left alone, so
                        // repeated task sets do not restart it.
                        if (currentItem.equals(drmObject.waitingItem)
                                && drmObject.state != DownloadDelegate.DownloadDelegateState.EMPTY) {
                            Log.d(DownloadDelegate.TAG,
                                    "Already waiting item, so do nothing: " + drmObject.waitingItem);
                        }
                        else {
                            Log.d(DownloadDelegate.TAG, "Setting waiting item to: " + currentItem
                                    + " whilst in state: " + drmObject.state);
                            drmObject.waitingItem = currentItem;
                            // EMPTY and COMPLETE start the item at once. AWAITING_DRM_CONTENT only
                            // requests a release when the item differs from the active one.
                            // DOWNLOADING a different item releases it, resets it and starts the
                            // new one. Other states just record the waiting item.
                            switch (drmObject.state) {
                                case EMPTY:
                                    // Just flow into next case.
                                case COMPLETE:
                                    drmObject.startWaitingItem();
                                    break;
                                case AWAITING_DRM_CONTENT:
                                    Log.d(DownloadDelegate.TAG,
                                            "Need to wait for existing download in state AWAITING_DRM_CONTENT to stop for: "
                                                    + drmObject.waitingItem);
                                    if (!drmObject.waitingItem.equals(drmObject.activeItem)) {
                                        Log.d(DownloadDelegate.TAG,
                                                "Waiting item is different to current download - need to release");
                                        drmObject.setState(DownloadDelegate.DownloadDelegateState.RELEASE);
                                    }
                                    break;
                                case DOWNLOADING:
                                    if (drmObject.activeItem.equals(drmObject.waitingItem)) {
                                        Log.d(DownloadDelegate.TAG,
                                                "Already downloading this item: " + drmObject.waitingItem);
                                    }
                                    else {
                                        Log.d(DownloadDelegate.TAG,
                                                "Need to stop " + drmObject.activeItem + " with UUID "
                                                        + DownloadDelegate.currentUuid
                                                        + " in order to start " + drmObject.waitingItem);
                                        drmObject.setState(DownloadDelegate.DownloadDelegateState.RELEASE);
                                        drmObject.resetActiveItem();
                                        drmObject.startWaitingItem();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // Fetches the item record for the notification. A null reply while not in the
                    // foreground sets the service's record to null and returns without entering
                    // the foreground.
                    new DownloadItemRequest(currentItem.id, new DownloadItemRequest.DownloadItemCallback() {

                        @Override
                        public void onDownloadItem(DownloadItem2 downloadItem) {
                            TVEDownloaderService.this.currentDownload = downloadItem;
                            if (!isForeground) {
                                if (downloadItem == null) {
                                    Log.w(TAG,
                                            "Call to set service as foreground with a null download item");
                                    return;
                                }

                                isForeground = true;
                                DownloadNotificationManager.getInstance();
                                int newNotificationId = DownloadNotificationManager
                                        .nextNotificationId();
                                foregroundNotificationId = newNotificationId;
                                ConnectivityUtils.getInstance().addListener(instance);

                                Log.d(TAG, "Setting service to foreground");

                                DownloadNotificationManager.getInstance();
                                // Downloads that are not stalled use the standard request code
                                int reqCode = 4001;

                                DownloadNotificationManager.setDownloadItem(downloadItem);
                                NotificationCompat.Builder notificationBuilder = DownloadNotificationManager
                                        .createBuilder(downloadItem);
                                notificationBuilder.setContentIntent(DownloadNotificationManager
                                        .createContentIntent(newNotificationId, reqCode,
                                                downloadItem));
                                notificationBuilder.setOngoing(true);
                                notificationBuilder.setOnlyAlertOnce(true);
                                NotificationCompat.Action action;
                                // The notification style depends only on whether DownloadDatabase
                                // holds a record for the item. With a record, it uses the stalled
                                // text and a pause-all action with code 3001; without one, it uses
                                // createAction with code 4001.
                                if (DownloadDatabase.getDownloadRecord(downloadItem.mId) != null) {
                                    notificationBuilder
                                            .setContentText(TVEApplication.getInstance().getString(R.string.notification_download_stalled));
                                    PendingIntent actionIntent = DownloadNotificationManager
                                            .createActionIntent(newNotificationId, 3001,
                                                    "com.bt.tve.otg.download.action.PAUSE_ALL");

                                    action = new NotificationCompat.Action.Builder(
                                            R.drawable.download_network,
                                            DownloadNotificationManager
                                                    .getActionLabel("com.bt.tve.otg.download.action.PAUSE_ALL"),
                                            actionIntent).build();

                                }
                                else {
                                    action = DownloadNotificationManager
                                                    .createAction(downloadItem,
                                                            newNotificationId,
                                                            4001,
                                                            "com.bt.tve.otg.download.action.PAUSE_ALL");
                                }
                                notificationBuilder.addAction(action);

                                int progress = getCachedPercent(downloadItem.mContentUrl);
                                notificationBuilder.setProgress(100, progress, false);
                                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
                                startForeground(newNotificationId,
                                        notificationBuilder.build());
                            }
                            else if (downloadItem != null) {
                                Log.d(TAG,"No need to set service as foreground - update with the notification id.");
                                DownloadNotificationManager.getInstance();
                                DownloadNotificationManager.setDownloadItem(TVEDownloaderService.this.currentDownload);
                                int progress = getCachedPercent(TVEDownloaderService.this.currentDownload.mContentUrl);
                                DownloadNotificationManager.getInstance().updateProgress(
                                        TVEDownloaderService.this.currentDownload, foregroundNotificationId, progress);
                            }
                        }

                    }).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                }
            });
        }
    }

    @Override
    public void onQueueEmpty() {
        if (!isForeground) {
            requestTasks();
        }
    }

    @Override
    public void onConnectivityRestored() {

    }

    /**
     * Tied to one download id, so errors raised by the delegate stall that download and no other.
     */
    final class DownloadDrmListener implements DelegateCallbacks.DrmContentCallback {

        private final String downloadId;

        public DownloadDrmListener(String dwnloadId) {
            downloadId = dwnloadId;
        }

        @Override
        public void onDrmReady(DrmInfo info) {

        }

        @Override
        public void onDrmError(ConnectivityProvider errorResponse) {
            Log.e(TAG, "DRM Error occurred while creating DRMContent for Download");
            if (errorResponse != null) {
                new AppExtraDetector().stallDownload(downloadId, errorResponse);
                stopForeground(true);
                resetState();
            }
        }

        @Override
        public void onDrmReleased() {
            Log.v(TAG, "DRMContent object released");
        }
    }

}
