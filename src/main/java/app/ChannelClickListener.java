/*
 * Click handler for channel list rows and channel filter labels; which mode runs depends on the
 * constructor used. The controller-and-name form selects that label and scrolls to it. The
 * adapter-and-holder form either asks the adapter's listener to toggle or passes the channel at
 * the holder's current position to the selection handler and then rebinds the list.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

/**
 * Bound either to one channel row of a ChannelListAdapter, or to one label and the channel name it
 * was created for.
 */
public final class ChannelClickListener implements View.OnClickListener {
    private String channel;
    private ChannelFilterController owner;
    private boolean forceSelection;
    private ChannelListAdapter headers;
    private ChannelListAdapter.ChannelViewHolder indexProvider;

    public ChannelClickListener(ChannelListAdapter channelListAdapter, boolean forceSelection, ChannelListAdapter.ChannelViewHolder channelViewHolder) {
        this.headers = channelListAdapter;
        this.forceSelection = forceSelection;
        this.indexProvider = channelViewHolder;
    }

    public ChannelClickListener(ChannelFilterController controller, String channel) {
        this.owner = controller;
        this.channel = channel;
    }

    public final void onClick(View view) {
        // A non-null owner marks the label form, whose adapter fields are all null, so this check
        // must come before any adapter access.
        if (this.owner != null) {
            onLabelClick(view);
            return;
        }
        ChannelListAdapter adapter = this.headers;
        boolean forceSelection = this.forceSelection;
        RecyclerView.ViewHolder holder = this.indexProvider;
        ViewInstrumentation.onClick(view);
        // With clicks disabled on the adapter, the click is only logged and neither toggle nor
        // selection happens.
        if (!adapter.clickEnabled) {
            Log.d(ChannelListAdapter.TAG, "Click disabled");
        } else if (forceSelection) {
            adapter.channelListener.onToggle(true);
        } else {
            // The position is read at click time rather than bind time, and -1 (no position) or an
            // index past the end is rejected; for example position 5 with 5 channels is ignored.
            int position = holder.getBindingAdapterPosition();
            if (position < 0 || position >= adapter.channels.size()) {
                Log.w(ChannelListAdapter.TAG, new StringBuilder("Ignoring request to play invalid channel index ").append(position).toString());
                return;
            }
            ((ChannelSelectionHandler) adapter.channelListener).onChannelSelected(adapter.channels.get(position));
            // Every row is rebound after the selected channel has been passed to the listener.
            adapter.notifyDataSetChanged();
        }
    }

    private void onLabelClick(View view) {
        ChannelFilterController controller = this.owner;
        String channel = this.channel;
        ViewInstrumentation.onClick(view);
        String selected = controller.selectedChannel;
        // A label whose text equals the selected channel does nothing; with no selection yet, any
        // label is selected and scrolled to.
        if (selected == null || !selected.equals(((TextView) view).getText().toString())) {
            controller.selectChannel((TextView) view, channel);
            controller.scrollToChannel(view);
        }
    }
}
