/*
 * Runnable that, when run, passes the stored receiver and Integer.MIN_VALUE to the
 * AudioAttributesCompatParcelizer method of the url's onPlay value. The fields are read into
 * locals at the start of run.
 */
package o;

public final class PlayRunnable implements Runnable {
    public final targetUrl url;
    public final anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver;

    public PlayRunnable(final targetUrl monitorInstance, final anrTracking.MediaBrowserCompatCustomActionResultReceiver shadowDisplay) {
        this.url = monitorInstance;
        this.receiver = shadowDisplay;
    }

    @Override
    public final void run() {
        targetUrl url = this.url;
        final anrTracking.MediaBrowserCompatCustomActionResultReceiver shadowDisplay = this.receiver;
        url.onPlay.AudioAttributesCompatParcelizer(shadowDisplay, java.lang.Integer.MIN_VALUE);
    }
}
