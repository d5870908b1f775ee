package o;

import app.PlaybackLauncher;

/** Opens a channel's link: plays the channel live, from the page that named it (ChannelPackshotView). */
final class ChannelLinks {
    private ChannelLinks() {
    }

    static void open(Channel channel, String contextName, LinkType linkType) {
        PlaybackLauncher.playChannel(null, channel, HTTPTask.LIVE, contextName);
    }
}
