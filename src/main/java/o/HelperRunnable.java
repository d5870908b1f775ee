/*
 * Runnable that, at run time, reads the callback stored in the helper's IconCompatParcelizer field
 * and invokes it with the helper.
 */
package o;

import androidx.media3.exoplayer.offline.DownloadHelper;

public final class HelperRunnable implements Runnable {
    public final DownloadHelper helper;

    public HelperRunnable(DownloadHelper downloadHelper) {
        this.helper = downloadHelper;
    }

    @Override
    public final void run() {
        DownloadHelper.write callback = this.helper.IconCompatParcelizer;
        callback.IconCompatParcelizer(this.helper);
    }
}
