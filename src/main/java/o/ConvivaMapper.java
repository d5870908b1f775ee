package o;

import analytics.AppData;
import analytics.EventTracking;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.util.GsonParser;
import com.conviva.sdk.ConvivaSdkConstants;

/**
 * Maps the app's data into what a Conviva session is created with: the app's Conviva account and
 * the tags of the content that is requested.
 */
public final class ConvivaMapper {
    private ConvivaMapper() {
    }

    /**
     * @return the app's Conviva account, as the native core's Conviva config gives it; null when
     * the config cannot be read
     */
    static AppData deviceInfo() {
        StringBuilder config = new StringBuilder();
        new Jni();
        Jni.bt_get_conviva_config(config);
        return GsonParser.fromJson(config.toString(), AppData.class);
    }

    /**
     * @return the tags of the content that the request plays: its title and whether it is live
     */
    static EventTracking requestInfo(PlaybackContext request) {
        EventTracking tracking = new EventTracking();
        tracking.setProperty(ConvivaSdkConstants.ASSET_NAME, request.content.getTitle());
        tracking.setProperty(ConvivaSdkConstants.IS_LIVE, (request.content.getContentType() == Playable.ContentType.LINEAR
                ? ConvivaSdkConstants.StreamType.LIVE : ConvivaSdkConstants.StreamType.VOD).toString());
        return tracking;
    }
}
