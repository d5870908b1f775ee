/*
 * Feeds a RecyclerView grid laid out as a header row, an optional sort-tab row, one card per feed
 * item and a trailing spinner row that shows loading, error or empty state. getItemViewType maps
 * positions to layout ids. onCreateViewHolder inflates those layouts and builds the tabs once.
 * onBindViewHolder fills each row from the section details, the item list and the dataLoaded and
 * loadFailed flags. The list changes through clearItems, addItem and removeItem, which refresh the
 * whole list with notifyDataSetChanged only while a RecyclerView is attached and not computing a
 * layout.
 */
package app;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;
import o.ConnectivityProvider;
import o.DiscoveryFeedItem;
import o.ErrorDialogs;
import o.ErrorView;
import o.HTTPTask;
import o.ProcessLaunchProvider;
import o.PromoClickListener;
import o.ViewAllFragment;
import o.ViewAllFragment$TabListener;

import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.model.ImageSource;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.ArrayList;
import java.util.List;


/**
 * It acts as the OverflowMenu.ItemListener handed to cards of items flagged mIsFromCWCarousel, so
 * their removal and error callbacks arrive here.
 */
public final class ViewAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OverflowMenu.ItemListener {
    static {
        new Companion((byte) 0);
    }

    public static final String TAG = "ViewAllAdapter";
    /**
     * Last inflated header view. getHeaderHeight reads its height, and it stays null until the
     * header row is created.
     */
    private View headerView;
    /**
     * Feed items shown as cards. Item i sits at adapter position i + 1, or at i + 2 when hasTabs
     * is true.
     */
    public final List<DiscoveryFeedItem> items;
    public final boolean hasTabs;
    /**
     * Section whose details fill the header and whose context id and class go to cards and
     * navigation.
     */
    private final CarouselData section;
    /**
     * Set in onAttachedToRecyclerView. While it is null, list changes are not announced.
     */
    private RecyclerView recyclerView;
    /**
     * Error the spinner row shows when loadFailed is set. A retry button appears only if it
     * reports canRetry.
     */
    public ConnectivityProvider mErrorInfo;
    /**
     * Together with loadFailed, this decides what the spinner row shows. clearItems clears both
     * flags.
     */
    public boolean dataLoaded;
    public boolean loadFailed;
    /**
     * Owning fragment. It is given the TabLayout and its listener, its fromHero flag picks the
     * navigation task, and it loads more data on retry.
     */
    private final ViewAllFragment tabConfig;
    private View tabView;

    /**
     * Static accessors used by SpinnerHolder and the retry callback.
     */
    public static final ViewAllFragment getTabConfig(ViewAllAdapter adapter) {
        return adapter.tabConfig;
    }
    public static final ConnectivityProvider getErrorInfo(ViewAllAdapter adapter) {
        return adapter.mErrorInfo;
    }
    public static final List getItems(ViewAllAdapter adapter) {
        return adapter.items;
    }
    public static final RecyclerView getRecyclerView(ViewAllAdapter adapter) {
        return adapter.recyclerView;
    }

    /**
     * Binding follows the holder's stored view type rather than the position, so each holder gets
     * the binding that matches the layout it was created with.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        Log.d(TAG, "position=" + position);
        // The header binds only when its holder built HeaderViews. headerShown records whether promo, icon
        // or description is shown, and that decides whether the title is shown.
        if (itemHolder.viewType == R.layout.view_all_header) {
            Log.d(TAG, "holder.mViewType = R.layout.view_all_header");
            if (itemHolder.headerViews != null) {
                CarouselData viewAllSection = this.section;
                CarouselData.Details headerInfo = viewAllSection.getDetails();
                // Without details the whole header collapses, the title included.
                if (headerInfo == null) {
                    itemHolder.headerViews.promoView.setVisibility(View.GONE);
                    itemHolder.headerViews.infoView.setVisibility(View.GONE);
                    itemHolder.headerViews.promoImage.setVisibility(View.GONE);
                    itemHolder.headerViews.trailerIcon.setVisibility(View.GONE);
                    itemHolder.headerViews.iconImage.setVisibility(View.GONE);
                    itemHolder.headerViews.titleText.setVisibility(View.GONE);
                    itemHolder.headerViews.descriptionText.setVisibility(View.GONE);
                    return;
                }
                String promoPath = headerInfo.mPromoPackshotImagePath;
                boolean headerShown = false;
                // A promo image counts as shown. Its trailer id then decides between hiding the
                // trailer icon and making the promo view clickable.
                if (promoPath == null || promoPath.isEmpty()) {
                    itemHolder.headerViews.promoView.setVisibility(View.GONE);
                } else {
                    itemHolder.headerViews.promoImage.setImage(ImageSource.create(ImageSource.Source.CONFIG, headerInfo.mPromoPackshotImagePath, null, true));
                    headerShown = true;
                    String trailerId = headerInfo.mTrailerId;
                    if (trailerId == null || trailerId.isEmpty()) {
                        itemHolder.headerViews.trailerIcon.setVisibility(View.GONE);
                    } else {
                        HeaderViews headerViews = itemHolder.headerViews;
                        headerViews.promoView.setOnClickListener(new PromoClickListener(viewAllSection));
                    }
                    // When the isPhone resource is false, the info block gets a 20-pixel left
                    // inset next to the promo.
                    boolean isLandscap = TVEApplication.getInstance().getCurrentActivity().getResources().getBoolean(R.bool.isPhone);
                    if (!isLandscap) {
                        itemHolder.headerViews.infoView.setPadding(20, 0, 0, 0);
                    }
                }
                String iconPath = headerInfo.mIconImagePath;
                if (iconPath == null || iconPath.isEmpty()) {
                    itemHolder.headerViews.iconImage.setVisibility(View.GONE);
                } else {
                    itemHolder.headerViews.iconImage.setImage(ImageSource.create(ImageSource.Source.CONFIG, headerInfo.mIconImagePath, viewAllSection.getName()));
                    headerShown = true;
                }
                String description = headerInfo.mDescription;
                // A description made only of whitespace counts as empty.
                if (description == null || description.trim().isEmpty()) {
                    itemHolder.headerViews.descriptionText.setVisibility(View.GONE);
                } else {
                    itemHolder.headerViews.descriptionText.setText(headerInfo.mDescription);
                    headerShown = true;
                }
                // When isPhone is false, the title shows only if promo, icon or description is
                // shown. When isPhone is true, the title always shows with the section name.
                boolean isLandscap = TVEApplication.getInstance().getCurrentActivity().getResources().getBoolean(R.bool.isPhone);
                if (!isLandscap) {
                    if (!headerShown) {
                        itemHolder.headerViews.titleText.setVisibility(View.GONE);
                        return;
                    }
                }
                itemHolder.headerViews.titleText.setVisibility(View.VISIBLE);
                itemHolder.headerViews.titleText.setText(viewAllSection.getName());
                return;
            }
        } else if (itemHolder.viewType == R.layout.view_all_tabs) {
            // The tabs row is set up in onCreateViewHolder and needs no binding
        } else if (itemHolder.viewType == R.layout.spinner_container) {
            Log.d(TAG, "holder.mViewType = R.layout.spinner_container");
            StringBuilder sb = new StringBuilder("spinner onBind: mLoadFailed=");
            sb.append(this.loadFailed);
            sb.append(" mDataLoaded=");
            sb.append(this.dataLoaded);
            sb.append("  mFeedItems.size()=");
            sb.append(this.items.size());
            Log.d(TAG, sb.toString());
            SpinnerHolder spinnerHolder = (SpinnerHolder) itemHolder;
            // Checks run in order: failure first, then still loading, then loaded with items, and
            // last loaded but empty, which shows the no-content message.
            boolean failed = this.loadFailed;
            if (failed) {
                // Passing -1 for both ids makes showState display mErrorInfo instead of a fixed
                // message.
                spinnerHolder.showState(-1, -1);
            } else if (!this.dataLoaded) {
                spinnerHolder.statusView.setVisibility(View.GONE);
                spinnerHolder.loadingView.setVisibility(View.VISIBLE);
                spinnerHolder.adjustHeight(spinnerHolder.container);
            } else if (this.items.size() > 0) {
                spinnerHolder.statusView.setVisibility(View.GONE);
                spinnerHolder.loadingView.setVisibility(View.GONE);
                spinnerHolder.adjustHeight(spinnerHolder.container);
            } else {
                spinnerHolder.showState(R.string.no_content_title, R.string.no_content_message);
            }
        } else {
            Log.d(TAG, "holder.viewType = default");
            // Cards start after the header and, when present, the tabs row. For example, with
            // tabs, position 3 binds items[1].
            int firstItem = this.hasTabs ? 2 : 1;
            // Positions with no item behind them bind nothing.
            if (this.items.size() > position - firstItem) {
                Log.d(TAG, "feedItems.size > position - initialPosition");
                DiscoveryFeedItem viewAllItem = this.items.get(position - firstItem);
                // Only holders created for the card view type have a card.
                PackshotCard packshotCard = itemHolder.card;
                if (packshotCard != null) {
                    packshotCard.setPackshot(viewAllItem, this.section.getContextId());
                }
                if (packshotCard != null) {
                    packshotCard.setOnPackshotClickListener(view -> {
                        ViewInstrumentation.onClick(view);
                        // The navigation task is HERO_VIEWALL when the fragment has fromHero set.
                        // Otherwise it is TILE_VIEWALL for a TileSection, MEDIUM_VIEWALL for a
                        // SizedSection whose size is "MEDIUM", and SMALL_VIEWALL in every other
                        // case.
                        HTTPTask task = ViewAllAdapter.getTabConfig(this).fromHero ? HTTPTask.HERO_VIEWALL : this.section instanceof TileSection ? HTTPTask.TILE_VIEWALL : this.section instanceof SizedSection ? Intrinsics.areEqual(((SizedSection) this.section).mSize, "MEDIUM") ? HTTPTask.MEDIUM_VIEWALL : HTTPTask.SMALL_VIEWALL : HTTPTask.SMALL_VIEWALL;
                        Navigator.navigate(AnalyticsEvent.ASSET_DETAILS, this.section.getContextId(), task, null, viewAllItem);
                    });
                }
                // Flagged items get their index in items and this adapter as listener, so the
                // overflow menu can report back. Other cards get only the RecyclerView.
                if (viewAllItem.mIsFromCWCarousel) {
                    if (packshotCard != null) {
                        packshotCard.setOverflowContext((View) this.recyclerView, position - (this.hasTabs ? 2 : 1), this);
                    }
                } else if (packshotCard != null) {
                    packshotCard.setOverflowContext((View) this.recyclerView);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        ItemHolder itemHolder;
        ViewAllFragment tabConfig;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // The view type is itself a layout id, so it is inflated directly.
        view = layoutInflater.inflate(viewType, viewGroup, false);
        if (viewType == R.layout.view_all_tabs) {
            TabLayout viewAllTabs = (TabLayout) view.findViewById(R.id.view_all_tabs);
            tabConfig = this.tabConfig;
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // Every tab gets the width of the widest title
            TextView measureView = (TextView) LayoutInflater.from(TVEApplication.getInstance().getCurrentActivity())
                    .inflate(R.layout.view_all_tab, null).findViewById(R.id.tab_title);
            int maxHeight = (int) TVEApplication.getInstance().getResources().getDimension(R.dimen.tab_bar_height);
            int padding = (int) TVEApplication.getInstance().getResources().getDimension(R.dimen.view_all_tab_padding);
            // Integer.MIN_VALUE is the MeasureSpec.AT_MOST mode, so each title is measured with
            // unbounded width and a height capped at the tab bar height.
            int heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE);
            int maxWidth = 0;
            for (int titleId : ViewAllFragment.VIEW_ALL_TITLE_IDS) {
                measureView.setText(titleId);
                measureView.measure(0, heightSpec);
                maxWidth = Math.max(measureView.getMeasuredWidth(), maxWidth);
            }
            // For example, a widest title of 120 px with 16 px padding gives tabs 152 px wide.
            int tabWidth = maxWidth + (padding << 1);
            Log.d(ViewAllFragment.getLogTag(), "setTabLayout");
            // The fragment receives the TabLayout before any tab is added. The posted selection
            // and the listener below both act on this same layout.
            tabConfig.tabs = viewAllTabs;
            for (int titleId : ViewAllFragment.VIEW_ALL_TITLE_IDS) {
                TabLayout.Tab tab = viewAllTabs.newTab();
                View tabItemView = inflater.inflate(R.layout.view_all_tab, tabConfig.tabs, false);
                // Fixed tab widths apply only when the isPhone resource is false. Otherwise each
                // tab keeps its layout's own width.
                if (!TVEApplication.getInstance().getCurrentActivity().getResources().getBoolean(R.bool.isPhone)) {
                    if (tabItemView.getLayoutParams() == null) {
                        tabItemView.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, -1));
                    } else {
                        tabItemView.getLayoutParams().width = tabWidth;
                    }
                }
                ((TextView) tabItemView.findViewById(R.id.tab_title)).setText(titleId);
                AnalyticsEvent[] tabTypes = ViewAllFragment.SORT_ORDERS;
                int[] titles = ViewAllFragment.VIEW_ALL_TITLE_IDS;
                int index = -1;
                // Finds this title's index in VIEW_ALL_TITLE_IDS so the tab is tagged with the
                // sort order at the same index in SORT_ORDERS. The title comes from that array, so
                // a match is always found.
                for (int j = 0; j < titles.length; j++) {
                    if (titles[j] == titleId) {
                        index = j;
                        break;
                    }
                }
                tab.setTag(tabTypes[index]);
                tab.setCustomView(tabItemView);
                // Tabs are appended without being selected. Selection is left to selectCurrentTab.
                viewAllTabs.addTab(tab, viewAllTabs.getTabCount(), false);
            }
            View tabLayout = tabConfig.tabs;
            if (tabLayout != null) {
                // This is posted so selectCurrentTab runs after the tabs have been laid out.
                tabLayout.post(() -> ViewAllFragment.selectCurrentTab(tabConfig));
            }
            TabLayout tabs = tabConfig.tabs;
            if (tabs != null) {
                // The posted selection runs only after this method returns, so this listener is
                // already in place when it does.
                TabLayout.OnTabSelectedListener listener = new ViewAllFragment$TabListener(tabConfig);
                tabs.addOnTabSelectedListener(listener);
            }
            // Kept so getHeaderHeight can add the height of the tabs row.
            this.tabView = view;
        } else if (viewType == R.layout.spinner_container) {
            // Spinner rows return early with their own holder class.
            itemHolder = new SpinnerHolder(view);
            return itemHolder;
        } else if (viewType == R.layout.view_all_header) {
            this.headerView = view;
        }
        // Header, tabs and card rows share ItemHolder, which picks its parts from the view type.
        itemHolder = new ItemHolder(view, viewType);
        return itemHolder;
    }

    /**
     * An inner, non-static class so it can read the adapter's items, error info and RecyclerView.
     */
    public final class SpinnerHolder extends ItemHolder {
        final View container;
        final View loadingView = this.itemView.findViewById(R.id.rows_loading_spinner);
        final ErrorView statusView = (ErrorView) this.itemView.findViewById(R.id.spinner_status);

        public SpinnerHolder(View view) {
            super(view, R.layout.spinner_container);
            this.container = view;
        }

        /**
         * Replaces the loading spinner with the status view. The display mode is 1 when items
         * already exist and 0 when the list is empty.
         */
        final void showState(int titleId, int messageId) {
            this.loadingView.setVisibility(View.GONE);
            this.statusView.setVisibility(View.VISIBLE);
            this.statusView.setDisplayMode(ViewAllAdapter.getItems(ViewAllAdapter.this).size() != 0 ? 1 : 0);
            if (titleId == -1 && messageId == -1) {
                ConnectivityProvider errorInfo = ViewAllAdapter.getErrorInfo(ViewAllAdapter.this);
                // Retry is offered only when error info exists and allows it. The callback then
                // reloads through the fragment.
                if (errorInfo == null || !errorInfo.canRetry()) {
                    this.statusView.setErrorResponse(ViewAllAdapter.getErrorInfo(ViewAllAdapter.this));
                } else {
                    this.statusView.setErrorResponse(ViewAllAdapter.getErrorInfo(ViewAllAdapter.this), true, new ViewAllAdapter$SpinnerHolder$RetryCallback(ViewAllAdapter.this));
                }
            } else {
                this.statusView.showMessage(titleId, messageId);
            }
            adjustHeight(this.container);
        }

        // With no items the spinner fills the space below the header
        final void adjustHeight(View view) {
            // Height is MATCH_PARENT (-1) while the header has no height, a computed fill height
            // when there are no items, and WRAP_CONTENT (-2) when there are items.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (ViewAllAdapter.getItems(ViewAllAdapter.this).size() == 0) {
                int headerHeight = ViewAllAdapter.getHeaderHeight(ViewAllAdapter.this);
                if (headerHeight == 0) {
                    layoutParams.height = -1;
                } else {
                    TVEApplication impl = TVEApplication.getInstance();
                    Rect rect = (Rect) TVEApplication.dispatch(new Object[]{impl, ViewAllAdapter.getRecyclerView(ViewAllAdapter.this)}, 1552156108, -1552156108, System.identityHashCode(impl));
                    // Example: a RecyclerView 1000 px tall with top padding 20, header 300 and
                    // rect.top 24 gives 1000 - 20 - 300 - 48 = 632 px.
                    layoutParams.height = (ViewAllAdapter.getRecyclerView(ViewAllAdapter.this).getHeight() - ViewAllAdapter.getRecyclerView(ViewAllAdapter.this).getPaddingTop()) - headerHeight - (rect.top << 1);
                    // Measuring with unspecified specs gives the content's natural height. If the
                    // fill height is smaller, the row wraps its content instead.
                    view.measure(0, 0);
                    if (layoutParams.height < view.getMeasuredHeight()) {
                        layoutParams.height = -2;
                    }
                }
            } else {
                layoutParams.height = -2;
            }
            // Setting the params again makes the view request a new layout with the changed
            // height.
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Base holder. headerViews is set only for the header layout and card only for the card
     * layout, so the tabs row carries neither.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        PackshotCard card;
        HeaderViews headerViews;
        final int viewType;

        public ItemHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            if (viewType == R.layout.view_all_header) {
                this.headerViews = new HeaderViews(view);
            } else if (viewType == R.layout.view_all_card) {
                // The root view of the card layout is itself the PackshotCard.
                this.card = (PackshotCard) view;
            }
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so list changes can stop scrolling and check the layout state before notifying.
        this.recyclerView = recyclerView;
    }

    /** ViewAllFragment's name for clearItems: a new sort order or a refresh starts the grid empty. */
    public final void reset() {
        clearItems();
    }

    public final void clearItems() {
        Log.d(TAG, "clearItems");
        this.items.clear();
        this.dataLoaded = false;
        this.loadFailed = false;
        RecyclerView recyclerView = this.recyclerView;
        // The refresh is skipped while the adapter is detached or while the RecyclerView is
        // computing a layout.
        if (recyclerView != null && !recyclerView.isComputingLayout()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // With tabs and 3 items, the six positions map to header, tabs, cards at 2 to 4 and the
        // spinner at 5. Without tabs, position 1 is the spinner when the list is empty and a card
        // otherwise.
        if (position == 0) {
            return R.layout.view_all_header;
        }
        if (position == 1) {
            if (this.hasTabs) {
                return R.layout.view_all_tabs;
            }
            if (this.items.size() <= 0) {
                return R.layout.spinner_container;
            }
        } else if (position == getItemCount() - 1) {
            return R.layout.spinner_container;
        }
        return R.layout.view_all_card;
    }

    @Override
    public final int getItemCount() {
        // One header, the items, the spinner row and, with tabs, the tabs row. For example, 3
        // items with tabs give 6 rows.
        int extraRows = this.hasTabs ? 2 : 1;
        return 1 + this.items.size() + extraRows;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public void onItemRemoved(DiscoveryFeedItem viewAllItem) {
        // This path removes an item only while more than one remains. The last item is removed
        // through onItemError when it arrives without error info.
        if (this.items.size() > 1) {
            removeItem(viewAllItem);
        }
    }

    @Override
    public void onItemError(final int index, final DiscoveryFeedItem viewAllItem, ConnectivityProvider errorInfo) {
        // With error info, any action on the error puts the item back at the given index.
        if (errorInfo != null) {
            final ViewAllAdapter adapter = this;
            ErrorDialogs.show(errorInfo, new ProcessLaunchProvider() {
                @Override
                public final boolean onAction(ConnectivityProvider errorInfo, ConnectivityProvider.ActionType actionMode) {
                    addItem(adapter, index, viewAllItem);
                    return true;
                }
            }, false);
        } else if (this.items.size() == 1) {
            Log.e(TAG, "Removing from onRemoveFromListResponse");
            removeItem(viewAllItem);
        }
    }

    private final void removeItem(DiscoveryFeedItem viewAllItem) {
        List list = this.items;
        // Nothing is refreshed when the item was not in the list. Scrolling is stopped before the
        // full refresh.
        if (list.remove(viewAllItem)) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.stopScroll();
            }
            RecyclerView recycler = this.recyclerView;
            if (recycler != null && !recycler.isComputingLayout()) {
                notifyDataSetChanged();
            }
        }
    }

    public ViewAllAdapter(CarouselData viewAllSection, ViewAllFragment tabConfig, boolean hasTabs) {
        this.section = viewAllSection;
        this.tabConfig = tabConfig;
        this.items = new ArrayList<>();
        // Stable ids are switched on here, and getItemId supplies positions as the ids.
        setHasStableIds(true);
        this.hasTabs = hasTabs;
    }

    public static final void addItem(ViewAllAdapter adapter, int index, DiscoveryFeedItem viewAllItem) {
        // A duplicate is not added again, but the list still refreshes. The index must not
        // exceed the list size, or add throws.
        if (!adapter.items.contains(viewAllItem)) {
            adapter.items.add(index, viewAllItem);
        }
        // As in removeItem, scrolling is stopped before the whole list is refreshed.
        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
        RecyclerView recycler = adapter.recyclerView;
        if (recycler != null) {
            if (!recycler.isComputingLayout()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns 0 until the header is inflated, which adjustHeight treats as a cue to fill the
     * parent. With tabs, the tabs row height is added once that row exists.
     */
    public static final int getHeaderHeight(ViewAllAdapter adapter) {
        int height = adapter.headerView == null ? 0 : adapter.headerView.getHeight();
        if (!adapter.hasTabs) {
            return height;
        }
        return adapter.tabView != null ? height + adapter.tabView.getHeight() : height;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
