package com.bt.tve.otg.requests;

import com.bt.tve.otg.AppExtraDetector;
import com.bt.tve.otg.Jni;
import o.ConnectivityProvider;

import app.DownloadState;
import o.TrackerEvent;

/**
 * Asks the native download database what the download service is to do now
 * (bttv_download_check_for_tasks) and hands the task list, or null and the error, to the service.
 */
public final class QueueTasksRequest extends TrackerEvent {
    public interface QueueListener {
        void onTasksChanged(DownloadState tasks, ConnectivityProvider error);

        void onQueueEmpty();
    }

    private final QueueListener listener;
    private DownloadState tasks;
    private ConnectivityProvider error;

    public QueueTasksRequest(QueueListener listener) {
        super("QueueTasksRequest");
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder out = new StringBuilder();
        getTracker();
        int result = Jni.bttv_download_check_for_tasks(out);
        if (result == 0) {
            this.tasks = parseJson(out, DownloadState.class);
            // Paused from the notification: no download is current until the user resumes them
            if (AppExtraDetector.isPaused()) {
                this.tasks.activeDownload = null;
            }
        } else {
            this.error = parseJson(out, ConnectivityProvider.class);
        }
        return java.lang.Integer.valueOf(result);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.listener.onTasksChanged(this.tasks, this.error);
    }
}
