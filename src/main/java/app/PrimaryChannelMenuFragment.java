package app;

/**
 * The channels page whose menu holds channel groups (ChannelMenuType.PRIMARY): one group a row.
 */
public class PrimaryChannelMenuFragment extends GridMenuFragment {
    @Override
    protected int getColumnCount() {
        return 1;
    }
}
