package app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import o.Channel;
import o.ChannelListController;

/**
 * A list of channels whose rows ChannelClickListener serves: a tap on a row hands its channel to
 * the listener (a ChannelSelectionHandler), a tap on the toggle row opens the list. Nothing in the
 * tree creates one yet.
 */
public abstract class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChannelListAdapter";

    /** Told when the list is opened. */
    public interface Listener {
        void onToggle(boolean open);
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ChannelViewHolder(View view) {
            super(view);
        }
    }

    public boolean clickEnabled = true;
    Listener channelListener;
    public List<Channel> channels;
    /** The row that a first tap selected; a second tap on it acts on it (o.ChannelItemClickListener). */
    public int selectedPosition = -1;
    public ChannelListController listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
}
