/*
 * Holds a download helper and the IOException it hit, and when run reports both to the helper's
 * callback as a preparation error.
 */
package app;

import androidx.media3.exoplayer.offline.DownloadHelper;

import java.io.IOException;

public final class DownloadErrorTask implements Runnable {
    public final IOException error;
    public final DownloadHelper helper;

    public DownloadErrorTask(DownloadHelper downloadHelper, IOException exception) {
        helper = downloadHelper;
        error = exception;
    }

    @Override
    public final void run() {
        DownloadHelper downloadHelper = helper;
        IOException exception = error;
        // The callback is read when the task runs, not when it is built, so any callback set on
        // the helper in between receives the error.
        DownloadHelper.Callback callback = downloadHelper.callback;
        callback.onPrepareError(downloadHelper, exception);
    }
}
