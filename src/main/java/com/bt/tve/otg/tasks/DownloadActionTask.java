package com.bt.tve.otg.tasks;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.AppExtraDetector;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.download.DownloadAction;
import com.bt.tve.otg.drm.DownloadDelegate;

import java.util.Collections;
import java.util.List;

import o.TrackerEvent;

/**
 * Carries out an action on downloads in the native download database: a deletion marks them (the
 * download service deletes their content and records), a retry or a resume queues them again, a pause
 * keeps them paused (a stop with no error) and stops the one downloading.
 */
public final class DownloadActionTask extends TrackerEvent {
    public interface DownloadActionListener {
        void onDownloadActionComplete();
    }

    private final DownloadAction.ActionType action;
    private final List<String> downloadIds;
    private final DownloadActionListener listener;

    public DownloadActionTask(DownloadAction.ActionType action, List<String> downloadIds, DownloadActionListener listener) {
        super("DownloadActionTask");
        this.action = action;
        this.downloadIds = downloadIds;
        this.listener = listener;
    }

    public DownloadActionTask(DownloadAction.ActionType action, String downloadId, DownloadActionListener listener) {
        this(action, Collections.singletonList(downloadId), listener);
    }

    /** The reason goes to the log. */
    public DownloadActionTask(DownloadAction.ActionType action, String downloadId, String reason) {
        this(action, Collections.singletonList(downloadId), (DownloadActionListener) null);
        Log.d(getLogTag(), action + " " + downloadId + ": " + reason);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        getTracker();
        for (String downloadId : downloadIds) {
            switch (action) {
                case MARK_DELETE:
                    Jni.bttv_download_mark_delete(downloadId);
                    break;
                case RETRY:
                case RESUME:
                    Jni.bttv_download_requeue(downloadId, new StringBuilder());
                    break;
                case PAUSE:
                    Jni.bttv_download_failed(downloadId, null);
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The download service's own pause stops it where it is active
        if (action == DownloadAction.ActionType.PAUSE) {
            for (String downloadId : downloadIds) {
                DownloadDelegate.stopDownload(downloadId);
            }
        }
        // A resume lifts Pause all too, as My TV's resume does
        if (action == DownloadAction.ActionType.RESUME) {
            AppExtraDetector.resumeAll();
        }
        if (listener != null) {
            listener.onDownloadActionComplete();
        }
    }
}
