package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.widgets.ChannelPackshotView;

import java.util.ArrayList;
import java.util.List;

import app.OverflowMenu;
import app.PackshotCard;

/**
 * The entries of a carousel as its row shows them: a tap on an asset opens its details page, and
 * a channel's packshot (ChannelPackshotView) plays its channel. A continue-watching packshot's menu
 * removes it from continue watching and from the carousel, as the View All grid's does.
 */
public class ItemState extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OverflowMenu.ItemListener {
    final CarouselItem item;
    public final List<Object> items;
    final boolean hasNextPage;

    public ItemState(CarouselItem item, List<FeedEntry> entries, boolean hasNextPage, MenuAdapter adapter, int position) {
        this.item = item;
        this.items = new ArrayList<>(entries);
        this.hasNextPage = hasNextPage;
    }

    public ItemState(CarouselItem item, List<ChannelItem> channels) {
        this.item = item;
        this.items = new ArrayList<>(channels);
        this.hasNextPage = false;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof Channel ? R.layout.home_rail_channel : R.layout.view_all_card;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof ChannelPackshotView) {
            ((ChannelPackshotView) holder.itemView).setChannel((Channel) items.get(position));
            return;
        }
        DiscoveryFeedItem entry = (DiscoveryFeedItem) items.get(position);
        PackshotCard card = (PackshotCard) holder.itemView;
        card.setPackshot(entry, item.mContext);
        card.setOnPackshotClickListener(view -> AssetLauncher.show(entry, item.mContext, HTTPTask.FEED));
        if (entry.mIsFromCWCarousel) {
            card.setOverflowContext(card, position, this);
        } else {
            card.setOverflowContext(card);
        }
    }

    /** The last packshot stays until the backend has removed it, so the carousel never shows empty before that */
    @Override
    public void onItemRemoved(DiscoveryFeedItem entry) {
        if (items.size() > 1 && items.remove(entry)) {
            notifyDataSetChanged();
        }
    }

    /** A failed removal puts the packshot back once the error is acted on */
    @Override
    public void onItemError(int index, DiscoveryFeedItem entry, ConnectivityProvider error) {
        if (error != null) {
            ErrorDialogs.show(error, new ProcessLaunchProvider() {
                @Override
                public boolean onAction(ConnectivityProvider shown, ConnectivityProvider.ActionType action) {
                    if (!items.contains(entry)) {
                        items.add(Math.min(index, items.size()), entry);
                    }
                    notifyDataSetChanged();
                    return true;
                }
            }, false);
        } else if (items.size() == 1 && items.remove(entry)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
