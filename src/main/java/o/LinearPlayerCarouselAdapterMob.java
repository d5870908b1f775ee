/*
 * Binds the channel list to ChannelPackshotView items in a horizontal carousel, marking the item
 * whose channel number matches the provider's current channel as now playing. Every item gets one
 * fixed height, measured once from the first holder created. A tapped packshot is reported through
 * ChannelClickListener to the provider, which also serves as the list listener.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ChannelClickListener;
import app.ChannelListAdapter;
import com.bt.tve.otg.R;
import com.bt.tve.otg.widgets.ChannelPackshotView;

import java.util.List;

public final class LinearPlayerCarouselAdapterMob extends ChannelListAdapter {
    static final String TAG = "LinearPlayerCarouselAdapterMob";
    final ChannelProvider connection;
    boolean enabled = true;

    @Override
    public final int getNowPlayingPosition() {
        // Scans in list order and returns the first match; when no channel matches, it returns 0,
        // so a missing current channel looks the same as the first item.
        int currentChannel = this.connection.getCurrentChannelNumber();
        int index = 0;
        while (index < this.channels.size()) {
            if (this.channels.get(index).channelNumber != currentChannel) {
                index++;
            } else {
                return index;
            }
        }
        return 0;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class ChannelViewHolder extends ChannelListAdapter.ChannelViewHolder {
        /**
         * Static, so the height is shared by all holders of all adapters in the process; -1 means
         * not measured yet.
         */
        private static int cachedHeight = -1;
        private final ChannelPackshotView channelView;

        public ChannelViewHolder(View view, int i) {
            super(view);
            this.channelView = (ChannelPackshotView) view;
            // Measure the first item once and give every item that height
            if (cachedHeight < 0) {
                // Measures with the now-playing look switched on, so the shared height fits that
                // state, then switches it back off.
                this.channelView.setNowPlaying(true);
                // A 0 spec on both axes is MeasureSpec.UNSPECIFIED, so the view reports its
                // natural size.
                view.measure(0, 0);
                cachedHeight = view.getMeasuredHeight();
                this.channelView.setNowPlaying(false);
            }
            // 4 is View.INVISIBLE: the overflow icon is hidden but still takes up layout space.
            this.channelView.setOverflowIconVisibility(4);
            view.getLayoutParams().height = cachedHeight;
        }
    }

    public LinearPlayerCarouselAdapterMob(ChannelProvider channelProvider) {
        this.connection = channelProvider;
        // The provider is the carousel, which hears a tapped channel
        this.channelListener = (ChannelListAdapter.Listener) channelProvider;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolder;
        channelViewHolder.channelView.setChannel(this.channels.get(position));
        boolean nowPlaying = true;
        // Compared again on every bind, so rebinding after the current channel changes moves the
        // now-playing mark.
        if (this.channels.get(position).channelNumber != this.connection.getCurrentChannelNumber()) {
            nowPlaying = false;
        }
        channelViewHolder.channelView.setNowPlaying(nowPlaying);
        // The listener holds the nowPlaying value from this bind and sees no later change until
        // the item is rebound.
        channelViewHolder.channelView.setChannelOverlayPackshotClickListener(new ChannelClickListener(this, nowPlaying, channelViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.linear_carousel_channel_item, viewGroup, false);
        return new ChannelViewHolder(itemView, R.layout.linear_carousel_channel_item);
    }

    @Override
    public final int getItemCount() {
        List<Channel> list = this.channels;
        // A null list counts as no items.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
