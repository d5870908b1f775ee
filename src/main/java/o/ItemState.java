package o;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries that a carousel's row shows, for its child adapter (MenuChildAdapter): its feed's
 * entries, or its channels. When the last entry is removed (continue watching), the carousel's feed
 * is loaded again.
 */
public class ItemState implements StateFuture.Callback {
    final CarouselItem item;
    public final List<Object> items;
    final boolean hasNextPage;
    final boolean channels;
    private final MenuAdapter adapter;
    final int position;

    public ItemState(CarouselItem item, List<FeedEntry> entries, boolean hasNextPage, MenuAdapter adapter, int position) {
        this.item = item;
        this.items = new ArrayList<>(entries);
        this.hasNextPage = hasNextPage;
        this.channels = false;
        this.adapter = adapter;
        this.position = position;
    }

    public ItemState(CarouselItem item, List<ChannelItem> channels) {
        this.item = item;
        this.items = new ArrayList<>(channels);
        this.hasNextPage = false;
        this.channels = true;
        this.adapter = null;
        this.position = -1;
    }

    /** The child adapter of the row's entries */
    MenuChildAdapter childAdapter() {
        return channels ? new MenuChildAdapter(item, (List) items)
                : new MenuChildAdapter(item, (List) items, hasNextPage, this, position);
    }

    @Override
    public void onItemRemoved(int position) {
        if (adapter != null) {
            adapter.onFeedInvalidated(position);
        }
    }
}
