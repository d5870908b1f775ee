package app;

import o.Channel;

/** The listener of a ChannelListAdapter that plays the channel of a tapped row. */
public interface ChannelSelectionHandler {
    void onChannelSelected(Channel channel);
}
