/*
 * Runnable that, when run, calls IconCompatParcelizer on the captured DownloadHelper.write
 * callback, passing it the captured DownloadHelper.
 */
package o;

import androidx.media3.exoplayer.offline.DownloadHelper;

public final class HelperCallbackRunnable implements Runnable {
    public final DownloadHelper helper;
    public final DownloadHelper.write callback;

    public HelperCallbackRunnable(DownloadHelper downloadHelper, DownloadHelper.write callback) {
        this.helper = downloadHelper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.IconCompatParcelizer(this.helper);
    }
}
