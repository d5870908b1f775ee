package o;

import com.bt.tve.otg.navigation.actions.ChannelNavigator;

/** Opens a channel's link: plays the channel live, from the page that named it (ChannelPackshotView). */
final class ChannelLinks {
    private ChannelLinks() {
    }

    static void open(Channel channel, String contextName, LinkType linkType) {
        ChannelNavigator.openChannel(channel, contextName);
    }
}
