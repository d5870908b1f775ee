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
 * the listener (a ChannelSelectionHandler), a tap on the toggle row opens the list: the live
 * player's channel carousel (o.LinearPlayerCarouselAdapterMob).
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
    public Listener channelListener;
    public List<Channel> channels;
    /** The row focused or stepped to (app/CarouselOverlayHelper); -1 for none. */
    public int selectedPosition = -1;
    public ChannelListController listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The position of the channel that plays */
    public abstract int getNowPlayingPosition();

    /** Taps on the rows act only while the list is enabled */
    public abstract void setEnabled(boolean enabled);
}
