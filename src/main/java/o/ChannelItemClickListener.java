/*
 * Handles a click on a channel row: a click on an unselected row moves the selection there, and a
 * click on the already selected row either closes the popup and drops the controller adapter's
 * channels, or passes the row's channel to the listener's onChannelSelected. One listener is built
 * per row with the adapter, the row position, a clear flag and the row's view holder. The
 * adapter's selection, click flag, channels and listener are read at click time. A selection
 * change is repainted through item notifications and then announced by a task posted on the
 * adapter's handler.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;

import app.ChannelListAdapter;
import app.ChannelSelectionHandler;

public final class ChannelItemClickListener implements View.OnClickListener {
    private ChannelListAdapter adapter;
    private int position;
    private boolean clearSelection;
    private ChannelListAdapter.ChannelViewHolder indexProvider;

    @Override
    public final void onClick(View view) {
        ChannelListAdapter channelAdapter = this.adapter;
        int i = this.position;
        boolean clear = this.clearSelection;
        RecyclerView.ViewHolder holder = this.indexProvider;
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        // The old selection is kept here so that both the old row and the new row can be redrawn
        // below.
        int selected = channelAdapter.selectedPosition;
        if (i == selected) {
            if (!channelAdapter.clickEnabled) {
                Log.d(ChannelListAdapter.TAG, "Click disabled");
            } else if (clear) {
                ChannelListController controller = channelAdapter.listener;
                if (controller.popupController != null) {
                    PopupController popupController = controller.popupController;
                    if (popupController.popupWindow != null) {
                        popupController.popupWindow.dismiss();
                    }
                }
                if (controller.adapter != null) {
                    controller.adapter.channels = null;
                }
            } else {
                // The holder's current binding position is used rather than the stored position,
                // because the row may have moved since this listener was made; a -1 (unbound) or
                // an index past the list end is logged and ignored.
                int index = holder.getBindingAdapterPosition();
                if (index < 0 || index >= channelAdapter.channels.size()) {
                    Log.w(ChannelListAdapter.TAG, new StringBuilder("Ignoring request to play invalid channel index ").append(index).toString());
                    return;
                }
                ((ChannelSelectionHandler) channelAdapter.listener).onChannelSelected(channelAdapter.channels.get(index));
                // After a channel is handed on, the whole list is redrawn.
                channelAdapter.notifyDataSetChanged();
            }
        } else {
            channelAdapter.selectedPosition = i;
            // Example: moving the selection from row 2 to row 5 notifies row 2 and then row 5, so
            // the old highlight is cleared and the new one is drawn.
            channelAdapter.notifyItemChanged(selected);
            channelAdapter.notifyItemChanged(channelAdapter.selectedPosition);
            // The change is announced from a posted task, so it runs after this click returns
            // rather than inside it.
            channelAdapter.handler.post(new SelectionChangedTask(channelAdapter, i));
        }
    }

    public ChannelItemClickListener(ChannelListAdapter channelAdapter, int i, boolean clear, ChannelListAdapter.ChannelViewHolder holder) {
        this.adapter = channelAdapter;
        this.position = i;
        this.clearSelection = clear;
        this.indexProvider = holder;
    }
}
