package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ChannelClickListener implements View.OnClickListener {
    private boolean forceSelection;
    private ChannelListAdapter headers;
    private ChannelListAdapter.ChannelViewHolder indexProvider;

    public ChannelClickListener(ChannelListAdapter channelListAdapter, boolean z, ChannelListAdapter.ChannelViewHolder channelViewHolder) {
        this.headers = channelListAdapter;
        this.forceSelection = z;
        this.indexProvider = channelViewHolder;
    }

    public final void onClick(View view) {
        ChannelListAdapter adapter = this.headers;
        boolean z = this.forceSelection;
        RecyclerView.onPlay holder = this.indexProvider;
        ViewInstrumentation.onClick(view);
        // Checked first: while clicks are disabled, neither the toggle nor a selection happens.
        if (!adapter.clickEnabled) {
            Log.d(ChannelListAdapter.TAG, "Click disabled");
        } else if (z) {
            adapter.channelListener.onToggle(true);
        } else {
            int position = holder.RemoteActionCompatParcelizer();
            // Negative or past-the-end positions are logged and ignored, with no refresh.
            if (position < 0 || position >= adapter.channels.size()) {
                Log.w(ChannelListAdapter.TAG, new StringBuilder("Ignoring request to play invalid channel index ").append(position).toString());
                return;
            }
            ((ChannelSelectionHandler) adapter.channelListener).onChannelSelected(adapter.channels.get(position));
            // Refreshes every row after a selection, not just the clicked one.
            adapter.notifyDataSetChanged();
        }
    }
}
