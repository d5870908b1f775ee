package o;

import android.os.Bundle;

import app.AssetDetails;

import com.bt.tve.otg.PlayerActivity;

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

    /** Opens the player on the asset, as the app's download control does (DownloadControlView). */
    public final void handleNotDownloadable(AssetDetails item, ContentItem group) {
        Bundle arguments = new Bundle();
        arguments.putString("PARAM_ASSET_ID", item.getDownloadId());
        PlayerActivity.start(arguments, "CircularDownloadView");
    }
}
