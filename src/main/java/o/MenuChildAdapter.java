/*
 * A RecyclerView adapter that shows the children of one menu model as tiles. getItemViewType picks
 * a layout resource from the carousel type resolved for the model, and onCreateViewHolder inflates
 * that resource and stores it as the holder's view type. onBindViewHolder and onTileClick then
 * branch on that same resource id to fill the tile and handle its clicks. Items come from the
 * model's own children for tile menus and view-all tiles, from the channels list for channel
 * carousels, and from the packshots list otherwise. insertPackshot and discardPackshot change the
 * packshot list and refresh the RecyclerView stored by onAttachedToRecyclerView.
 */
package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.reporting.Analytics;

import app.Navigator;

import android.os.Bundle;

public class MenuChildAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements StateFuture.ItemListener {
    private static final String TAG = "MenuChildAdapter";
    /**
     * Set only in onAttachedToRecyclerView and null before that, so refreshes are skipped and
     * overflow contexts get null until the adapter is attached.
     */
    private androidx.recyclerview.widget.RecyclerView recyclerView;
    private final MenuModel model;
    /**
     * Told the callbackPosition when the last remaining packshot is removed; the three-argument
     * constructor leaves it null with position -1.
     */
    private StateFuture.Callback callback;
    private int callbackPosition;
    /**
     * When true, getItemCount adds one trailing slot for packshot-backed types, and
     * getItemViewType gives that last slot a view-all layout.
     */
    private final boolean hasViewAll;

    /**
     * Filled only by the packshot constructors; the channel constructor fills channels instead, so
     * each instance uses one of the two lists.
     */
    private final java.util.List<Packshot> packshots;
    private final java.util.List<Channel> channels;

    /**
     * Keeps the layout resource id as viewType so binding and click handling can dispatch on it;
     * TileViewFactory.create builds the tile view from the inflated view and that id.
     */
    public static final class PackshotViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public PackshotViewHolder(android.view.View view, int viewType) {
            super(view);
            this.viewType = viewType;
            this.tileView = TileViewFactory.create(view, viewType);
        }

        final TileView tileView;
        final int viewType;
    }

    /**
     * Starts both lists empty, so the public constructors copy the caller's items in rather than
     * keeping the caller's list, and later removals here leave that list untouched.
     */
    private MenuChildAdapter(MenuModel model, boolean hasViewAll) {
        this.model = model;
        this.hasViewAll = hasViewAll;
        this.packshots = new java.util.ArrayList();
        this.channels = new java.util.ArrayList();
    }

    /**
     * Returns the live list, the same object getPackshotItems returns, so changes made through it
     * show up in the adapter.
     */
    public final java.util.List<Packshot> getPackshots() {
        return this.packshots;
    }

    /**
     * Channel rows never get a view-all slot or a removal callback.
     */
    public MenuChildAdapter(MenuModel model, java.util.List<Channel> channels) {
        this(model, false);
        if (channels != null) {
            this.channels.addAll(channels);
        }
    }

    /**
     * Delegates with no callback and callbackPosition -1.
     */
    public MenuChildAdapter(MenuModel menuModel, java.util.List list, boolean hasViewAll) {
        this(menuModel, list, hasViewAll, null, -1);
    }

    public MenuChildAdapter(MenuModel model, java.util.List<? extends Packshot> packshots, boolean hasViewAll, StateFuture.Callback callback, int callbackPosition) {
        this(model, hasViewAll);
        if (packshots != null) {
            this.packshots.addAll(packshots);
        }
        this.callback = callback;
        this.callbackPosition = callbackPosition;
    }

    @Override
    public void onAttachedToRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Returns a layout resource id. For example, a CAROUSEL model with mSize "Small", hasViewAll
     * true and five packshots counted has getItemCount 6, so positions 0 to 4 give
     * item_appview_tile_small and position 5 gives item_appview_tile_small_view_all.
     */
    @Override
    public int getItemViewType(int position) {
        int val = R.layout.item_appview_tile;
        CarouselType carouselType = CarouselType.Companion.resolve(this.model);
        // Falls back to the generic tile layout, which onBindViewHolder fills with no content and
        // onTileClick ignores.
        if (carouselType == null) {
            com.bt.tv.common.reporting.Log.e(TAG, "Null type shouldn't have reached this far down");
            return val;
        }
        // Only JON_SNOW_CAROUSEL and CAROUSEL have view-all layouts; any other type logs and uses
        // the generic layout for its last slot.
        if (this.hasViewAll && position == getItemCount() - 1) {
            switch (carouselType) {
                case JON_SNOW_CAROUSEL:
                    return R.layout.item_appview_tile_small_view_all;
                case CAROUSEL:
                    MenuModel menuModel = this.model;
                    String carouselSize = ((CarouselModel) menuModel).mSize;
                    // Enum.valueOf throws if mSize is null or does not name a CarouselSize
                    // constant; every size other than Small maps to the large layout.
                    switch (CarouselType.CarouselSize.valueOf(carouselSize)) {
                        case Small:
                            return R.layout.item_appview_tile_small_view_all;
                        default:
                            return R.layout.item_appview_tile_large_view_all;
                    }
                default:
                    com.bt.tv.common.reporting.Log.e(TAG, "Unrecognised View All type:" + carouselType);
                    return val;
            }
        }
        switch (carouselType) {
            case JON_SNOW_CAROUSEL:
                return R.layout.item_appview_tile_small;
            case CAROUSEL:
                MenuModel menuModel2 = this.model;
                String carouselSize2 = ((CarouselModel) menuModel2).mSize;
                switch (CarouselType.CarouselSize.valueOf(carouselSize2)) {
                    case Small:
                        return R.layout.item_appview_tile_small;
                    default:
                        return R.layout.item_appview_tile_large;
                }
            case TVCHANNEL_CAROUSEL:
                MenuModel menuModel3 = this.model;
                String carouselSize3 = ((CarouselModel) menuModel3).mSize;
                switch (CarouselType.CarouselSize.valueOf(carouselSize3)) {
                    case Small:
                        return R.layout.item_channel_tile_small;
                    default:
                        return R.layout.item_channel_tile_large;
                }
            case TILEMENU:
                // Here the position indexes the model's children directly, matching getItemCount,
                // which counts those children for TILEMENU.
                MenuModel menuModel4 = (MenuModel) this.model.getChildren().get(position);
                if (menuModel4 instanceof TileItem || menuModel4 instanceof ChannelItem) {
                    return R.layout.item_menu_tile;
                }
                com.bt.tv.common.reporting.Log.e(TAG, "Invalid nesting of " + menuModel4.getClass().getSimpleName() + " inside TILEMENU. Ignoring.");
                return val;
            case VIEWALLTILE:
                return R.layout.item_channel_viewall_tile;
            default:
                com.bt.tv.common.reporting.Log.e(TAG, "Unrecognised Item type:" + carouselType);
                return val;
        }
    }

    /**
     * The view type is itself the layout id; inflating with attach false leaves it to the
     * RecyclerView to add the view.
     */
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int viewType) {
        android.view.LayoutInflater layoutInflater = android.view.LayoutInflater.from(viewGroup.getContext());
        android.view.View itemView = layoutInflater.inflate(viewType, viewGroup, false);
        android.view.View v = itemView;
        return new PackshotViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        final MenuChildAdapter.PackshotViewHolder packshotViewHolder = (PackshotViewHolder) viewHolder;
        int viewType = packshotViewHolder.viewType;
        // The view-all tile reads the model child at this position and casts it to ChannelItem, so
        // that child must be a ChannelItem.
        if (viewType == R.layout.item_channel_viewall_tile) {
            TileView tileView = packshotViewHolder.tileView;
            ViewAllTileView viewAllTileView = (ViewAllTileView) tileView;
            Object child = this.model.getChildren().get(position);
            ChannelItem channelItem = (ChannelItem) child;
            String title = channelItem.getTitle();
            android.widget.TextView textView = viewAllTileView.titleView;
            // titleView may be absent from the layout, so the title is set only when it exists.
            if (textView != null) {
                textView.setText(title);
            }
            viewAllTileView.setImages(channelItem.getTileImageUrl(), channelItem.getBlurredTileImageUrl(), channelItem.getFocusedTileImageUrl());
        } else if (viewType == R.layout.item_menu_tile) {
            MenuModel menuModel = (MenuModel) this.model.getChildren().get(position);
            TileView tileView2 = packshotViewHolder.tileView;
            ImageTileView imageTileView = (ImageTileView) tileView2;
            String title2 = menuModel.getTitle();
            android.widget.TextView textView2 = imageTileView.titleView;
            if (textView2 != null) {
                textView2.setText(title2);
            }
            // TileItem image URLs each pass through ImageUrlBuilder with the item's title, and a
            // null URL stays null; ChannelItem URLs are passed to the view unchanged.
            if (menuModel instanceof TileItem) {
                TileItem tileItem = (TileItem) menuModel;
                imageTileView.setImages(tileItem.mTileImageUrl == null ? null : ImageUrlBuilder.build(ImageUrlBuilder.ImageConfig.CONFIG, tileItem.mTileImageUrl, tileItem.getTitle()), tileItem.mBlurredTileImageUrl == null ? null : ImageUrlBuilder.build(ImageUrlBuilder.ImageConfig.CONFIG, tileItem.mBlurredTileImageUrl, tileItem.getTitle()), tileItem.mFocusedTileImageUrl == null ? null : ImageUrlBuilder.build(ImageUrlBuilder.ImageConfig.CONFIG, tileItem.mFocusedTileImageUrl, tileItem.getTitle()));
            } else if (menuModel instanceof ChannelItem) {
                ChannelItem channelItem2 = (ChannelItem) menuModel;
                imageTileView.setImages(channelItem2.getTileImageUrl(), channelItem2.getBlurredTileImageUrl(), channelItem2.getFocusedTileImageUrl());
            }
        } else if (viewType == R.layout.item_channel_tile_small || viewType == R.layout.item_channel_tile_large) {
            // Channel tiles index the channels list, and getItemCount caps the count at that
            // list's size, so the position stays in range.
            TileView tileView3 = packshotViewHolder.tileView;
            ChannelTileView channelTileView = (ChannelTileView) tileView3;
            channelTileView.setChannel(this.channels.get(position));
            channelTileView.setOverflowContext(this.recyclerView);
            String menuContext = this.model.getMenuContext();
            channelTileView.setContext(menuContext);
            channelTileView.setLinkType(LinkType.FEED);
        } else if (viewType != R.layout.item_appview_tile_small_view_all && viewType != R.layout.item_appview_tile_large_view_all && viewType != R.layout.item_appview_tile) {
            // Guards against a position past the end of the list, which can shrink through
            // discardPackshot, by logging instead of throwing IndexOutOfBoundsException.
            if (getPackshotItems().size() <= position) {
                com.bt.tv.common.reporting.Log.w(TAG, "Attempt to retrieve position " + position + " of " + getPackshotItems().size());
            } else {
                TileView tileView4 = packshotViewHolder.tileView;
                if (tileView4 == null) {
                    com.bt.tv.common.reporting.Log.w(TAG, "Attempt to set packshot at " + position + " when there's no basePackshotView");
                } else {
                    PackshotBinder packshotBinder = (PackshotBinder) tileView4;
                    if (packshotBinder != null) {
                        Packshot contentListPackshot = getPackshotItems().get(position);
                        packshotBinder.setPackshot((PackshotItem) contentListPackshot, this.model.getMenuContext());
                        // Packshots flagged mIsFromCWCarousel also get their position and this
                        // adapter as ItemListener, so the tile can report back through
                        // removePackshot and discardPackshot.
                        if (contentListPackshot.mIsFromCWCarousel) {
                            packshotBinder.setOverflowContext(this.recyclerView, position, this);
                        } else {
                            packshotBinder.setOverflowContext(this.recyclerView);
                        }
                    }
                }
            }
        }
        // Every view type gets a click listener. The captured position is the one from bind time,
        // which the tracking branches of onTileClick use.
        TileView tileView5 = packshotViewHolder.tileView;
        if (tileView5 != null) {
            tileView5.setOnPackshotClickListener(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(android.view.View view) {
                    com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
                    MenuChildAdapter.onTileClick(packshotViewHolder, MenuChildAdapter.this, position);
                }
            });
        }
    }

    protected void trackClick(MenuSource menuSource, int position, LinkType linkType) {
        // A position of -1 means no item and is skipped. Any other value indexes packshots, so
        // only packshot-backed tiles reach this.
        if (position == -1) {
            return;
        }
        ItemTracker.track(this.packshots.get(position), menuSource.getMenuContext(), linkType);
    }

    /**
     * For example, 8 packshots, a model size of 5 and hasViewAll give min(8, 5) + 1 = 6. TILEMENU
     * uses the children count with no cap and no view-all slot.
     */
    @Override
    public int getItemCount() {
        int min;
        CarouselType carouselType = CarouselType.Companion.resolve(this.model);
        if (CarouselType.TILEMENU == carouselType) {
            min = this.model.getChildren().size();
        } else if (CarouselType.TVCHANNEL_CAROUSEL == carouselType) {
            int size = this.channels.size();
            MenuModel menuModel = this.model;
            min = Math.min(size, ((MenuSource) menuModel).getSize());
        } else {
            int size2 = getPackshotItems().size();
            MenuModel menuModel2 = this.model;
            min = Math.min(size2, ((MenuSource) menuModel2).getSize());
            if (this.hasViewAll) {
                min++;
            }
        }
        return min;
    }

    @Override
    public final void removePackshot(int i, Packshot packshot, ConnectivityProvider connectivityProvider) {
        // With a provider the packshot is not removed here; a listener reinserts it at index i
        // when connectivity changes, and insertPackshot's contains check stops repeated changes
        // from duplicating it.
        if (connectivityProvider != null) {
            MenuChildAdapter menuChildAdapter = this;
            // Put the packshot back once the connectivity state changes
            Subscriptions.observe(connectivityProvider, new ConnectivityListener() {
                @Override
                public final boolean onConnectivityChanged(ConnectivityProvider provider, ConnectivityProvider.Change change) {
                    insertPackshot(menuChildAdapter, i, packshot);
                    return true;
                }
            }, false);
        } else if (this.packshots.size() == 1) {
            this.packshots.remove(packshot);
            StateFuture.Callback callback = this.callback;
            if (callback != null) {
                callback.onItemRemoved(this.callbackPosition);
            }
        }
    }

    /**
     * Menu tiles and the channel view-all tile open a NavigationFragment created from Basis. It
     * gets the parent model's menu context and the clicked index as mCurrentTabPosition and is
     * titled with the parent model's title; other layouts only track or broadcast.
     */
    private static final void onTileClick(PackshotViewHolder packshotViewHolder, MenuChildAdapter menuChildAdapter, int position) {
        int viewType = packshotViewHolder.viewType;
        if (viewType == R.layout.item_channel_viewall_tile || viewType == R.layout.item_menu_tile) {
            // Reads the holder's adapter position at click time, not the bind-time position, to
            // index the model's children.
            int adapterPosition = packshotViewHolder.getAdapterPosition();
            MenuModel menuModel = (MenuModel) menuChildAdapter.model.getChildren().get(adapterPosition);
            if (menuModel instanceof TileItem) {
                // Only TileItem children send the FEED_TILE event; ChannelItem children navigate
                // without it.
                Analytics.track(AnalyticsEvents.FEED_TILE, menuModel.getMenuContext());
            }
            NavigationFragment fragment = (NavigationFragment) new Basis();
            Bundle bundle = new Bundle();
            bundle.putString("menu_context", menuChildAdapter.model.getMenuContext());
            bundle.putInt("mCurrentTabPosition", adapterPosition);
            fragment.setArguments(bundle);
            Navigator.open(fragment, true, menuChildAdapter.model.getTitle());
        } else if (viewType == R.layout.item_appview_tile_large) {
            menuChildAdapter.model.getMenuContext();
            MenuModel menuModel2 = menuChildAdapter.model;
            // Large appview tiles are tracked with LinkType.MEDIUM and small ones with
            // LinkType.SMALL, both through the packshot at the bind-time position.
            menuChildAdapter.trackClick((MenuSource) menuModel2, position, LinkType.MEDIUM);
        } else if (viewType == R.layout.item_appview_tile_small) {
            menuChildAdapter.model.getMenuContext();
            MenuModel menuModel3 = menuChildAdapter.model;
            menuChildAdapter.trackClick((MenuSource) menuModel3, position, LinkType.SMALL);
        } else if (viewType == R.layout.item_appview_tile_small_view_all || viewType == R.layout.item_appview_tile_large_view_all) {
            // A view-all tile sends the FEED_VIEWALL_TILE event and passes the parent model, cast
            // to MenuSource, to Broadcaster's sender.
            Analytics.track(AnalyticsEvents.FEED_VIEWALL_TILE, menuChildAdapter.model.getMenuContext());
            Broadcaster.Sender sender = Broadcaster.sender;
            MenuModel menuModel4 = menuChildAdapter.model;
            sender.send((MenuSource) menuModel4, false);
        } else if (viewType == R.layout.item_channel_tile_small || viewType == R.layout.item_channel_tile_large) {
            // Channel tiles only log a warning in this branch.
            com.bt.tv.common.reporting.Log.w(TAG, "Unreachable code - shouldn't be able to set this click listener");
        }
    }

    /**
     * Static so the connectivity listener in removePackshot can call it with the adapter. List.add
     * throws if i is greater than the current size.
     */
    public static final void insertPackshot(MenuChildAdapter menuChildAdapter, int i, Packshot packshot) {
        // The contains check keeps the same packshot from being added twice.
        if (!menuChildAdapter.packshots.contains(packshot)) {
            menuChildAdapter.packshots.add(i, packshot);
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = menuChildAdapter.recyclerView;
        if (recyclerView != null) {
            // Stop any scroll in progress before the data set is refreshed
            recyclerView.stopScroll();
        }
        // notifyDataSetChanged is skipped while the RecyclerView is computing layout, because
        // RecyclerView throws if notified then; in that case the change is not reported.
        androidx.recyclerview.widget.RecyclerView recyclerView2 = menuChildAdapter.recyclerView;
        if (recyclerView2 != null && !recyclerView2.isComputingLayout()) {
            menuChildAdapter.notifyDataSetChanged();
        }
    }

    public java.util.List<Packshot> getPackshotItems() {
        return this.packshots;
    }

    @Override
    public final void discardPackshot(Packshot packshot) {
        // Removes only when more than one packshot remains and the packshot was actually in the
        // list, so the last packshot can only leave through removePackshot's callback path.
        if (this.packshots.size() > 1 && this.packshots.remove(packshot)) {
            androidx.recyclerview.widget.RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.stopScroll();
            }
            androidx.recyclerview.widget.RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null && !recyclerView2.isComputingLayout()) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds an adapter with no packshots, no view-all slot and no removal callback.
     */
    public MenuChildAdapter(MenuModel model) {
        this(model, null, false);
    }

}
