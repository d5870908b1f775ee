package app;

import o.AssetLauncher;
import o.HTTPTask;
import o.TvChannel;

/** Starts a channel that a deep link names (LinkParser): the channel plays as AssetLauncher.withTvChannel plays it. */
public final class ChannelLauncher {
    private ChannelLauncher() {
    }

    public static void start(TvChannel channel, String assetId, HTTPTask linkType) {
        AssetLauncher.withTvChannel(channel, assetId, linkType);
    }
}
