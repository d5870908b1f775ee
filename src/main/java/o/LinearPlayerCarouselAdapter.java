/*
 * RecyclerView adapter for a channel carousel. Each row shows one channel from items and is
 * flagged as now playing when its number matches the provider's current channel. The row at
 * focusedPosition shows its content, and the rest go through updateVisibility. Clicks go to a
 * listener built with the row position and that flag. Each row's binding is told to refresh when
 * the row attaches to the window and to stop when it detaches. items and focusedPosition are
 * public and set from outside, and rows rebind only after the adapter is notified of the change.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import java.util.List;

import app.ChannelOverlayTabItemView;

public final class LinearPlayerCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final String TAG = "LinearPlayerCarouselAdapter".concat("Tab");
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    public List<Channel> items;
    final ChannelProvider provider;
    boolean firstBind = true;
    private int lastPosition = -1;
    /**
     * -1 matches no row, so no row gets showContent until a position is set.
     */
    public int focusedPosition = -1;

    public LinearPlayerCarouselAdapter(ChannelProvider iChannelEpgModelProvider) {
        this.provider = iChannelEpgModelProvider;
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty, so the adapter can be attached before data arrives.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The cast needs a LinearLayoutManager; any other layout manager throws ClassCastException
        // here.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.linear_carousel_tab_item, viewGroup, false);
        return new CarouselViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean nowPlaying = true;
        CarouselViewHolder carouselViewHolder = (CarouselViewHolder) holder;
        Channel epgProgramModel = this.items.get(position);
        // The binding receives the programme and the current-channel flag through its static dispatcher.
        ChannelOverlayTabItemView modelBinding = carouselViewHolder.binding;
        ChannelOverlayTabItemView.dispatch(new Object[]{modelBinding, epgProgramModel}, -878795962, 878795963,
                System.identityHashCode(modelBinding));
        // nowPlaying stays true only when this programme's channel matches the provider's current channel.
        // The same flag goes to the binding and to the click listener.
        if (this.items.get(position).channelNumber != this.provider.getCurrentChannelNumber()) {
            nowPlaying = false;
        }
        ChannelOverlayTabItemView channelBinding = carouselViewHolder.binding;
        ChannelOverlayTabItemView.dispatch(new Object[]{channelBinding, Boolean.valueOf(nowPlaying)}, -191314523, 191314525,
                System.identityHashCode(channelBinding));
        // Only the focused row gets showContent, and every other row goes through
        // updateVisibility. Both branches are needed because a recycled holder keeps the state of
        // the position it showed before.
        if (position == this.focusedPosition) {
            carouselViewHolder.binding.showContent();
        } else {
            carouselViewHolder.binding.updateVisibility();
        }
        // A new listener on each bind captures the current position and flag, so a recycled holder
        // never reports the row it showed before.
        carouselViewHolder.itemView.setOnClickListener(new CarouselItemClickListener(this, position, nowPlaying, carouselViewHolder));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        CarouselViewHolder carouselViewHolder = (CarouselViewHolder) holder;
        // Pairs with stopRefresh in onViewDetachedFromWindow.
        carouselViewHolder.binding.refreshIfAttached();
        super.onViewAttachedToWindow(carouselViewHolder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        CarouselViewHolder carouselViewHolder = (CarouselViewHolder) holder;
        carouselViewHolder.binding.stopRefresh();
        super.onViewDetachedFromWindow(carouselViewHolder);
    }

    public static final class CarouselViewHolder extends RecyclerView.ViewHolder {
        ChannelOverlayTabItemView binding;

        public CarouselViewHolder(View view) {
            super(view);
            this.binding = new ChannelOverlayTabItemView(view);
        }
    }
}
