package o;

import android.view.View;

/** A channel's tile: its channel, its menu, the context of its page and the kind of link it is. */
public interface ChannelTileView {
    void setChannel(Channel channel);

    void setOverflowContext(View anchor);

    void setContext(String menuContext);

    void setLinkType(LinkType linkType);
}
