package app;

import com.bt.tve.otg.data.MenuItemModel;
import com.bt.tve.otg.data.MenuNode;

/**
 * The class names of the first child of a channels menu, which pick the channel menu screen: a
 * child that holds entries of its own (channel groups) opens the primary channel menu, a child with
 * data of its own (one channel list) opens the secondary one.
 */
public final class ChannelMenuType {
    public static final String PRIMARY = MenuNode.class.getName();
    public static final String SECONDARY = MenuItemModel.class.getName();

    private ChannelMenuType() {
    }
}
