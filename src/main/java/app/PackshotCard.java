package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bt.tve.otg.R;
import com.bt.tve.otg.data.Content;
import com.bt.tve.otg.util.GsonParser;
import com.bt.tve.otg.widgets.ProgressPackshotView;

import o.AssetLauncher;
import o.ConnectivityProvider;
import o.DiscoveryFeedItem;
import o.FeedItem;
import o.HTTPTask;
import o.PackshotBinder;
import o.PackshotItem;
import o.RemoveFromContinueWatchingTask;
import o.StateFuture;
import o.TileView;
import o.TrackerEvent;

/**
 * The card of one item of a View All grid: its packshot, title, strapline, favourite mark and
 * watched progress. A continue-watching item's overflow menu also removes it from continue
 * watching.
 */
public class PackshotCard extends ProgressPackshotView implements PackshotBinder, TileView {
    private DiscoveryFeedItem item;
    private String pageContext;
    /** A menu's tile (MenuChildAdapter) opens its item's details page itself when tapped */
    private boolean opensItem;

    public PackshotCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the item; its progress then follows AssetProgressRegistry for the item's id, and its favourite
     * mark FavouritesManager (the packshot's content, whose listener PackshotView adds when attached).
     */
    public void setPackshot(DiscoveryFeedItem item, String pageContext) {
        this.opensItem = false;
        this.item = item;
        this.pageContext = pageContext;
        this.packshot = GsonParser.fromJson(GsonParser.toJson(item), Content.class);
        setTitle(item.getTitle());
        setStrapline(item.getStrapline());
        setImage(item.getPackshotImage());
        setIsFavourite(item.mIsFavourite);
        setEntitled(item.isEntitled());
        this.assetId = item.getId();
        setProgress(item.getPercentageWatched());
    }

    /**
     * The overflow menu gets the entry that removes the item from continue watching: the listener
     * hears the request at once, and the outcome with the item's index when the backend answers.
     */
    public void setOverflowContext(View anchor, final int index, final OverflowMenu.ItemListener listener) {
        final DiscoveryFeedItem shown = this.item;
        setupOverflowMenuWithAction(anchor, this.pageContext, R.string.overflow_remove_continue_watching, card -> {
            listener.onItemRemoved(shown);
            new RemoveFromContinueWatchingTask(index, shown, new RemoveFromContinueWatchingTask.ResultListener() {
                @Override
                public void onRemoveRequested(FeedItem removed) {
                    listener.onItemRemoved(shown);
                }

                @Override
                public void onComplete(int position, FeedItem removed, ConnectivityProvider error) {
                    listener.onItemError(position, shown, error);
                }
            }).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        });
    }

    /** A menu tile's packshot (MenuChildAdapter): its feed's entry, whose details page its tap opens */
    @Override
    public void setPackshot(PackshotItem item, String menuContext) {
        setPackshot((DiscoveryFeedItem) item, menuContext);
        this.opensItem = true;
    }

    /** On a menu's tile the listener (the tile's tracking) runs before the item's details page opens */
    @Override
    public void setOnPackshotClickListener(OnClickListener listener) {
        final DiscoveryFeedItem shown = this.item;
        final String context = this.pageContext;
        super.setOnPackshotClickListener(!opensItem ? listener : view -> {
            listener.onClick(view);
            AssetLauncher.show(shown, context, HTTPTask.FEED);
        });
    }

    /** A menu tile's continue-watching packshot, whose removal the child adapter hears */
    @Override
    public void setOverflowContext(View anchor, int index, StateFuture.ItemListener listener) {
        setOverflowContext(anchor, index, new OverflowMenu.ItemListener() {
            @Override
            public void onItemRemoved(DiscoveryFeedItem removed) {
                listener.discardPackshot(removed);
            }

            @Override
            public void onItemError(int position, DiscoveryFeedItem removed, ConnectivityProvider error) {
                listener.removePackshot(position, removed, error);
            }
        });
    }
}
