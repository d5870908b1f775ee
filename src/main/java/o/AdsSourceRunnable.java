/*
 * Pairs an AdsMediaSource with an AdsMediaSource.write value inside a Runnable, exposing both
 * through public final fields for whoever holds the task.
 */
package o;

import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public final class AdsSourceRunnable implements Runnable {
    public final AdsMediaSource mediaSource;
    public final AdsMediaSource.write listener;

    public AdsSourceRunnable(final AdsMediaSource mediaSource, final AdsMediaSource.write listener) {
        this.mediaSource = mediaSource;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Intentionally does nothing.
    }
}
