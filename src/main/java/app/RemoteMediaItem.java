package app;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.GsonParser;
import com.google.android.gms.cast.MediaMetadata;
import com.google.gson.JsonParseException;

/** An item as the cast receiver holds it: its metadata and the custom data, in JSON, that the sender gave it. */
public final class RemoteMediaItem {
    private final MediaMetadata metadata;
    private final String customData;

    public RemoteMediaItem(MediaMetadata metadata, String customData) {
        this.metadata = metadata;
        this.customData = customData;
    }

    /** The custom data, or null where there is none or it does not parse (logged under the given tag). */
    public CustomData getCustomData(String tag) {
        try {
            return GsonParser.fromJson(customData, CustomData.class);
        } catch (JsonParseException e) {
            Log.e(tag, "Unreadable custom data: " + customData, e);
            return null;
        }
    }

    public String getTitle() {
        return metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : null;
    }
}
