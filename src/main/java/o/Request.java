package o;

import android.os.Bundle;

import app.AssetDetails;

import com.bt.tve.otg.PlayerActivity;

import model.ContentItem;

/** What a download button does with an asset that cannot be downloaded: it plays it. */
public final class Request {
    public static final Request INSTANCE = new Request();

    private Request() {
    }

    /** Opens the player on the asset, as the app's download control does (DownloadControlView). */
    public final void handleNotDownloadable(AssetDetails item, ContentItem group) {
        Bundle arguments = new Bundle();
        arguments.putString("PARAM_ASSET_ID", item.getDownloadId());
        PlayerActivity.start(arguments, "CircularDownloadView");
    }
}
