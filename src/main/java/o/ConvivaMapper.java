package o;

import analytics.AppData;
import analytics.ContentMetadata;
import analytics.EventTracking;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.util.GsonParser;
import com.conviva.sdk.ConvivaSdkConstants;

import java.util.HashMap;
import java.util.Map;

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

    /**
     * @return what an authorised stream adds to the session's tags: its URL, the ids it is
     * reported under and, for a channel, the channel's name
     */
    static StreamInfo playbackInfo(PlaybackInfo auth) {
        StreamInfo info = new StreamInfo(auth.mContentUrl, auth.mLicenceURLOverride != null ? 1 : 0);
        info.tags.put("contentId", auth.mContentIdForConviva);
        info.tags.put("sessionId", auth.mSessionId);
        info.tags.put("streamType", auth.mStreamType);
        if (auth.mChannelNameForConvivaReporting != null) {
            info.contentDetails = new ContentMetadata();
            info.contentDetails.customData.put("channel", auth.mChannelNameForConvivaReporting);
        }
        return info;
    }

    /** The stream's tags for the Conviva session; drmType is 1 when a licence server is named. */
    static final class StreamInfo {
        final String streamUrl;
        final int drmType;
        ContentMetadata contentDetails;
        private final Map<String, Object> tags = new HashMap<>();

        StreamInfo(String streamUrl, int drmType) {
            this.streamUrl = streamUrl;
            this.drmType = drmType;
        }

        Map<String, Object> asMap() {
            return this.tags;
        }
    }
}
