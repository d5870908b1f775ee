package o;

import app.DownloadItem;

/**
 * The parental check before a download plays: the rating prompt of ParentalPromptHelper, whose
 * answer goes to the callback held here. A player that goes away clears the callback, and the
 * answer is then dropped.
 */
public final class ParentalPinCheck {
    public static Callback callback;

    /** Hears whether the download may play. */
    public interface Callback {
        void onParentalCheckResult(boolean pinOk);
    }

    private ParentalPinCheck() {
    }

    public static void request(DownloadItem item, boolean keepPlaying, Callback requester) {
        callback = requester;
        ParentalPromptHelper.checkCertificate(new OfflinePlayerFragment.DownloadedContent(item), keepPlaying, pinOk -> {
            final Callback waiting = callback;
            callback = null;
            if (waiting != null) {
                waiting.onParentalCheckResult(pinOk);
            }
        });
    }
}
