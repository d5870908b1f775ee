package o;

import app.DownloadItem;

/**
 * The parental check before a download plays: the rating prompt of ParentalPromptHelper, whose
 * answer goes to the callback held here. A player that goes away clears the callback, and the
 * answer is then dropped.
 */
public final class ParentalPinCheck {
    public static ParentalPromptHelper.Callback callback;

    private ParentalPinCheck() {
    }

    public static void request(DownloadItem item, boolean keepPlaying, ParentalPromptHelper.Callback requester) {
        callback = requester;
        ParentalPromptHelper.checkCertificate(new OfflinePlayerFragment.DownloadedContent(item), keepPlaying, pinOk -> {
            final ParentalPromptHelper.Callback waiting = callback;
            callback = null;
            if (waiting != null) {
                waiting.onResult(pinOk);
            }
        });
    }
}
