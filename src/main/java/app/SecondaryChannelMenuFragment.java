package app;

/**
 * The channels page whose menu holds channel lists of their own (ChannelMenuType.SECONDARY): one
 * list a row.
 */
public class SecondaryChannelMenuFragment extends GridMenuFragment {
    @Override
    protected int getColumnCount() {
        return 1;
    }
}
