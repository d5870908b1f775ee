package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import o.Channel;

/**
 * A list of channels whose rows ChannelClickListener serves: a tap on a row hands its channel to
 * the listener (a ChannelSelectionHandler), a tap on the toggle row opens the list. Nothing in the
 * tree creates one yet.
 */
public abstract class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final String TAG = "ChannelListAdapter";

    /** Told when the list is opened. */
    public interface Listener {
        void onToggle(boolean open);
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ChannelViewHolder(View view) {
            super(view);
        }
    }

    boolean clickEnabled = true;
    Listener channelListener;
    List<Channel> channels;
}
