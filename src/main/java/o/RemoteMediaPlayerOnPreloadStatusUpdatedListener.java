/*
 * Blocks the thread that runs it: it connects to the held tag through IsoDep, checks every 250 ms
 * until the connection drops, and then runs the callback. The callback runs at once when the tag
 * offers no IsoDep, and also after a swallowed security, interrupt or I/O exception.
 */
package o;

import android.nfc.tech.IsoDep;

import java.io.IOException;

public final class RemoteMediaPlayerOnPreloadStatusUpdatedListener implements Runnable {

    private TagHolder tagHolder;

    private Runnable callback;

    @Override
    public final void run() {
        final TagHolder tagHolder = this.tagHolder;
        final Runnable callback = this.callback;
        try {
            IsoDep isoDep = IsoDep.get(tagHolder.tag);

            if (isoDep != null) {
                isoDep.connect();
            }
            // Poll until the connection to the tag is lost.
            while (isoDep != null && isoDep.isConnected()) {
                Thread.sleep(250);
            }

        } catch (SecurityException | InterruptedException | IOException ignore) {
        }
        callback.run();
    }

    public RemoteMediaPlayerOnPreloadStatusUpdatedListener(TagHolder tagHolder, Runnable callback) {
        this.tagHolder = tagHolder;
        this.callback = callback;
    }
}
