package o;

import app.AssetDetails;
import app.DownloadButton;

import com.bt.tve.otg.navigation.PlaybackLauncher;

import model.ContentItem;

/**
 * What a download button does with an asset that cannot be downloaded: it plays it; and the access
 * that a launch asks for before content plays.
 */
public final class Request {
    public static final Request INSTANCE = new Request();

    private Request() {
    }

    /** Offers access to the content before its playable plays: app.Request's offer of access to a programme. */
    public static void start(ContentItem programme, HTTPTask task, String source, int index, Playable playable) {
        app.Request.requestAccess(programme, task, source, index, playable instanceof ContentItem ? (ContentItem) playable : null);
    }

    /** Plays the asset instead, as the app's download control does (DownloadControlView's PlaybackLauncher.launch). */
    public final void handleNotDownloadable(AssetDetails item, ContentItem group) {
        if (item instanceof VodPlayable) {
            PlaybackLauncher.launch(new DownloadButton.Request((VodPlayable) item, group));
        }
    }
}
