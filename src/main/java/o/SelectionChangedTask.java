package o;

import app.ChannelListAdapter;

/** Tells the channel list's controller of the row selected, after the tap that selected it. */
final class SelectionChangedTask implements Runnable {
    private final ChannelListAdapter adapter;
    private final int position;

    SelectionChangedTask(ChannelListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        this.adapter.listener.onSelectionChanged(this.position);
    }
}
