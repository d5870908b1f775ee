/*
 * Fetches a genre's channels through a native call that writes JSON into a builder seeded from a
 * pooled large buffer. A nonzero status throws an AppException; otherwise the buffer's "entries"
 * array is parsed into channels.
 */
package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.coroutine.AppException;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public final class ChannelListFetcher extends NativeFeed {

    private final String logTag = "ChannelFeedCoroutine";

    public ChannelListFetcher() {
        super("ChannelFeedCoroutine");
    }

    /**
     * Retrieves the channels of a genre from the native layer.
     *
     * @return the channel list, or an empty list when the response has none
     */
    public final List<Channel> getChannelList(String str, boolean z) throws AppException {
        Log.d(logTag, "getChannelList | genre: " + str + " | watchable: " + z);
        NativeBuffers buffers = NativeBuffers.getInstance();
        NativeBuffers.Size size = NativeBuffers.Size.LARGE;
        // The builder's starting text comes from the pool entry for the large size, and the native
        // call then fills that builder.
        CharSequence charSequence = (CharSequence) buffers.get(NativeBuffers.sizeKeys[size.ordinal()]);
        StringBuilder buf = new StringBuilder(charSequence);
        new JniTrace();
        boolean success = false;
        int bttv_channels_by_genre = Jni.bttv_channels_by_genre(str, z, buf);
        JniTrace.logResult(buf, "bttv_channels_by_genre");
        // Any nonzero status counts as failure, and the error built from the buffer contents
        // carries code O027.
        if (bttv_channels_by_genre != 0) {
            ErrorInfo errorInfo = createError(buf, "O027", "Channels returned error", null);
            throw new AppException(errorInfo);
        }
        List<Channel> channels = null;

        ChannelListResponse channelListResponse = parseJson(buf, ChannelListResponse.class);
        if (channelListResponse != null) {
            channels = channelListResponse.channels;
            if (channels != null) {
                success = true;
            }
        }
        // A null parse result and a null entries list both yield the shared empty list rather than
        // null.
        if (!success) {
            channels = (List) EmptyListHolder.INSTANCE;
        }
        return channels;
    }

    public static final class ChannelListResponse {
        @SerializedName("entries")
        final List<Channel> channels = new ArrayList<>();
    }
}
