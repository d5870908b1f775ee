package o;

import app.ChannelListAdapter;

/**
 * The controller of a channel list in a popup: it hears which row is selected, and a clearing tap
 * closes its popup and drops its list's channels.
 */
public abstract class ChannelListController {
    public PopupController popupController;
    public ChannelListAdapter adapter;

    /** A row was selected, once the tap that selected it is done. */
    public abstract void onSelectionChanged(int position);
}
