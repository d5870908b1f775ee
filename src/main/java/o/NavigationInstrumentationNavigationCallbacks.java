/*
 * Backs a RecyclerView of feed cards plus one trailing status row, keeping its own editable list
 * mFeedItems beside the list held by ListAdapter. Removals and reinsertions edit mFeedItems first,
 * then submit a fresh copy through submitList while attached, so DiffUtil works out the change.
 * The trailing row shows a spinner, nothing, an empty-feed message or an error, depending on
 * mLoadFailed, mDataLoaded and the item count. When the list is empty, that row sizes itself to
 * fill the space below the last card. The overflow menu reports errors and removals back through
 * ItemListener, and error actions can reinsert the item or reload through the controller.
 */
package o;

import app.CarouselData;
import app.OverflowMenu;
import app.PackshotCard;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.reporting.ErrorReporter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NavigationInstrumentationNavigationCallbacks extends ListAdapter<FeedItem, RecyclerView.ViewHolder> implements OverflowMenu.ItemListener {
    private final CarouselData mFeed;
    /**
     * Working copy of the items, used for counts and checks in binding and sizing, while card
     * contents come from getItem on the submitted list.
     */
    final List<FeedItem> mFeedItems;
    /**
     * Set outside this class; when true the status row shows mErrorResponse ahead of every other
     * state.
     */
    boolean mLoadFailed;
    private final FeedController mController;
    /**
     * Until true, and unless mLoadFailed is set, the status row keeps the progress spinner
     * showing.
     */
    boolean mDataLoaded;
    /**
     * Error shown by showStatus(-1, -1); a null value is passed on to the status view as is.
     */
    ConnectivityProvider mErrorResponse;
    /**
     * Non-null only between attach and detach; scroll stops, submits and height fills are skipped
     * while it is null.
     */
    RecyclerView mRecyclerView;
    /**
     * Created here but registered only on attach, so it fires only while a RecyclerView holds the
     * adapter.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver;
    private static final DiffUtil.ItemCallback<FeedItem> DIFF_CALLBACK;
    static final String TAG;

    static {
        TAG = "MyTvAdapter";
        DIFF_CALLBACK = new DiffUtil.ItemCallback<FeedItem>() {
            @Override
            public final boolean areItemsTheSame(FeedItem item, FeedItem item2) {
                // Identity is the id: two items match only when the first has a non-null id equal
                // to the second's, so items without an id never match and diff as a remove plus an
                // insert.
                return item.getId() != null && Objects.equals(item.getId(), item2.getId());
            }

            @Override
            public final boolean areContentsTheSame(FeedItem item, FeedItem item2) {
                // Uses the same id test, so an item whose id is unchanged is not rebound by a diff
                // even if its other data changed.
                return item.getId() != null && Objects.equals(item.getId(), item2.getId());
            }
        };
    }

    public NavigationInstrumentationNavigationCallbacks(FeedController controller, CarouselData feed) {
        super(DIFF_CALLBACK);
        this.mController = controller;
        this.mFeed = feed;
        this.mFeedItems = new ArrayList<>();
        this.mDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Only an insert at the top scrolls to position 0, keeping prepended items in
                // view; inserts elsewhere leave the scroll position alone.
                if (positionStart == 0) {
                    RecyclerView recyclerView = NavigationInstrumentationNavigationCallbacks.this.mRecyclerView;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(positionStart);
                    }
                }
            }
        };
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        // Paired with the unregister on detach, so the observer is registered at most once per
        // attachment.
        registerAdapterDataObserver(this.mDataObserver);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        unregisterAdapterDataObserver(this.mDataObserver);
        this.mRecyclerView = null;
    }

    @Override
    public final int getItemViewType(int position) {
        // The last position is always the status row; with an empty mFeedItems, position 0 is also
        // the status row. E.g. with 3 items the count is 4, positions 0 to 2 are cards and 3 is
        // the status row.
        return (position == 0 && this.mFeedItems.size() == 0) || position == getItemCount() - 1 ? R.layout.spinner_container : R.layout.my_tv_card;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is itself a layout id, so it is inflated directly and decides the holder
        // class below.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        RecyclerView.ViewHolder holder;
        if (viewType == R.layout.spinner_container) {
            holder = new SpinnerViewHolder(itemView);
        } else {
            holder = new ItemViewHolder(itemView, viewType);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // SpinnerViewHolder extends ItemViewHolder, so this cast holds for both holder kinds.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder.mViewType == R.layout.spinner_container) {
            Log.d(TAG, "holder.mViewType = R.layout.spinner_container");
            SpinnerViewHolder spinnerViewHolder = (SpinnerViewHolder) itemViewHolder;
            Log.d(TAG, "spinner onBind: mLoadFailed=" + this.mLoadFailed + " mDataLoaded=" + this.mDataLoaded + " mFeedItems.size()=" + this.mFeedItems.size());
            // States are checked in order: failure, still loading, loaded with items, loaded but
            // empty.
            if (this.mLoadFailed) {
                spinnerViewHolder.showStatus(-1, -1);
            } else if (!this.mDataLoaded) {
                spinnerViewHolder.statusView.setVisibility(View.GONE);
                spinnerViewHolder.progressView.setVisibility(View.VISIBLE);
                spinnerViewHolder.updateHeight(spinnerViewHolder.rootView);
            } else if (this.mFeedItems.size() > 0) {
                spinnerViewHolder.statusView.setVisibility(View.GONE);
                spinnerViewHolder.progressView.setVisibility(View.GONE);
                // Loaded with items: the trailing row shows neither view and its height becomes
                // wrap content.
                spinnerViewHolder.updateHeight(spinnerViewHolder.rootView);
            } else {
                CarouselData feed = this.mFeed;
                if (feed instanceof SubtypedFeed) {
                    // A subtype outside the four cases below, or a null lookup, falls through to
                    // the generic no-content text.
                    SubtypedFeed.Subtype subtype = SubtypedFeed.Subtype.valueOf(((SubtypedFeed) feed).mSubtype);
                    if (subtype != null) {
                        // Empty-list message that fits the kind of feed
                        switch (subtype) {
                            case FAVOURITES:
                                spinnerViewHolder.showStatus(R.string.my_tv_favourites_empty_title, R.string.my_tv_favourites_empty_message);
                                return;
                            case RENTALS:
                                spinnerViewHolder.showStatus(R.string.my_tv_rentals_empty_title, R.string.my_tv_rentals_empty_message);
                                return;
                            case WATCHING:
                                spinnerViewHolder.showStatus(R.string.my_tv_watching_empty_title, R.string.my_tv_watching_empty_message);
                                return;
                            case PURCHASES:
                                spinnerViewHolder.showStatus(R.string.my_tv_purchases_empty_title, R.string.my_tv_purchases_empty_message);
                                return;
                            default:
                                break;
                        }
                    }
                }
                spinnerViewHolder.showStatus(R.string.no_content_title, R.string.no_content_message);
            }
        } else if (itemViewHolder.mViewType != R.layout.my_tv_card) {
            Log.d(TAG, "holder.mViewType = default");
        } else if (position >= this.mFeedItems.size()) {
        } else {
            // Only DiscoveryFeedItem cards are bound; other item kinds return without binding.
            if (!(getItem(position) instanceof DiscoveryFeedItem)) {
                return;
            }
            final DiscoveryFeedItem item = (DiscoveryFeedItem) getItem(position);
            PackshotCard packshot = itemViewHolder.mRervPackshotHolder;
            if (packshot != null) {
                packshot.setPackshot(item, this.mFeed.getName());
                packshot.setOnPackshotClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ViewInstrumentation.onClick(view);
                        NavigationInstrumentationNavigationCallbacks navigationInstrumentationNavigationCallbacks = NavigationInstrumentationNavigationCallbacks.this;
                        // Clicks open the asset with the feed's name and the MY_TV origin.
                        AssetLauncher.show(item, navigationInstrumentationNavigationCallbacks.mFeed.getName(), HTTPTask.MY_TV);
                    }
                });
                // Continue-watching items, and favourites shown in the favourites carousel, get
                // their position and this adapter as overflow listener; all others get only the
                // parent view.
                if (item != null && item.mIsFromCWCarousel) {
                    packshot.setOverflowContext((View) packshot.getParent(), position, this);
                } else if (item != null && item.mIsFavourite && item.isFromFavCarousel) {
                    packshot.setOverflowContext((View) packshot.getParent(), position, this);
                } else {
                    packshot.setOverflowContext((View) packshot.getParent());
                }
            }
        }
    }

    // One extra row at the end for the spinner / status view
    @Override
    public final int getItemCount() {
        return super.getItemCount() + 1;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final int mViewType;
        /**
         * Set only for the card layout, where the inflated root view is itself the PackshotCard;
         * stays null for the status row.
         */
        PackshotCard mRervPackshotHolder;

        public ItemViewHolder(View view, int i) {
            super(view);
            this.mViewType = i;
            if (i == R.layout.my_tv_card) {
                this.mRervPackshotHolder = (PackshotCard) view;
            }
        }
    }

    @Override
    public final void onItemError(final int position, final DiscoveryFeedItem item, ConnectivityProvider errorResponse) {
        // With an error, any action from the dialog puts the item back at its old position and
        // reports the action as handled.
        if (errorResponse != null) {
            ErrorDialog.show(errorResponse, new ProcessLaunchProvider() {
                @Override
                public final boolean onAction(ConnectivityProvider provider, ConnectivityProvider.ActionType action) {
                    NavigationInstrumentationNavigationCallbacks.reinsertItem(NavigationInstrumentationNavigationCallbacks.this, position, item);
                    return true;
                }
            }, false);
        } else if (this.mFeedItems.size() == 1) {
            Log.e(TAG, "Removing from onRemoveFromListResponse");
            removeItem(item);
        }
    }

    @Override
    public final void onItemRemoved(DiscoveryFeedItem item) {
        // Removes only while more than one item remains; a single item goes through onItemError
        // instead.
        if (this.mFeedItems.size() > 1) {
            removeItem(item);
        }
    }

    public static final void reinsertItem(NavigationInstrumentationNavigationCallbacks adapter, int position, DiscoveryFeedItem item) {
        // The contains check keeps a duplicate out; position must lie within 0 to the current size
        // or ArrayList.add throws, e.g. an item removed from position 2 of 3 can go back at 2 into
        // the remaining 2.
        if (!adapter.mFeedItems.contains(item)) {
            adapter.mFeedItems.add(position, item);
        }
        RecyclerView recyclerView = adapter.mRecyclerView;
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
        RecyclerView recyclerView2 = adapter.mRecyclerView;
        if (recyclerView2 == null || recyclerView2.isComputingLayout()) {
            return;
        }
        // Submits a copy, so later edits to mFeedItems do not change the list already handed over.
        // Nothing is submitted while detached or while the list computes its layout, which leaves
        // mFeedItems ahead of what is shown.
        adapter.submitList(new ArrayList(adapter.mFeedItems));
    }

    private final void removeItem(DiscoveryFeedItem item) {
        // remove returns false for an absent item, so a repeated removal neither stops scrolling
        // nor submits.
        if (this.mFeedItems.remove(item)) {
            RecyclerView recyclerView = this.mRecyclerView;
            if (recyclerView != null) {
                recyclerView.stopScroll();
            }
            RecyclerView recyclerView2 = this.mRecyclerView;
            if (recyclerView2 == null || recyclerView2.isComputingLayout()) {
                return;
            }
            submitList(new ArrayList(this.mFeedItems));
        }
    }

    /**
     * An inner class, so it reads the adapter's mFeedItems, mErrorResponse and mController
     * directly.
     */
    public final class SpinnerViewHolder extends ItemViewHolder {
        final View rootView;
        final View progressView;
        final ErrorView statusView;

        public SpinnerViewHolder(View view) {
            super(view, R.layout.spinner_container);
            this.rootView = view;
            View findViewById = view.findViewById(R.id.rows_loading_spinner);
            this.progressView = findViewById;
            View findViewById2 = view.findViewById(R.id.spinner_status);
            this.statusView = (ErrorView) findViewById2;
        }

        // (-1, -1) shows the current error response, anything else the given message resources
        final void showStatus(int titleRes, int messageRes) {
            this.progressView.setVisibility(View.GONE);
            this.statusView.setVisibility(View.VISIBLE);
            // Display mode 1 when cards sit above the row and 0 when the list is empty; what each
            // mode looks like is decided by ErrorView.
            this.statusView.setDisplayMode(NavigationInstrumentationNavigationCallbacks.this.mFeedItems.size() != 0 ? 1 : 0);
            if (titleRes == -1 && messageRes == -1) {
                ConnectivityProvider errorResponse = NavigationInstrumentationNavigationCallbacks.this.mErrorResponse;
                // The plain error display is used only when there is no error or it has no visible
                // actions, and its code is not "GY144"; every other case gets the handler below.
                if (errorResponse == null || errorResponse.getVisibleActions().length == 0) {
                    ConnectivityProvider errorResponse2 = NavigationInstrumentationNavigationCallbacks.this.mErrorResponse;
                    if (!Objects.equals(errorResponse2 != null ? errorResponse2.getErrorCode() : null, "GY144")) {
                        this.statusView.setErrorResponse(NavigationInstrumentationNavigationCallbacks.this.mErrorResponse);
                        updateHeight(this.rootView);
                        return;
                    }
                }
                this.statusView.setErrorResponse(NavigationInstrumentationNavigationCallbacks.this.mErrorResponse, true, new ProcessLaunchProvider() {
                    @Override
                    public final void onRetry(ConnectivityProvider provider) {
                        // Retry asks the controller to reload the feed.
                        NavigationInstrumentationNavigationCallbacks.this.mController.reload();
                    }

                    @Override
                    public final void onClose(ConnectivityProvider provider) {
                        TVEApplication.getInstance().closeErrorScreen();
                    }

                    @Override
                    public final boolean onAction(ConnectivityProvider provider, ConnectivityProvider.ActionType action) {
                        switch (action) {
                            case CLOSE:
                                TVEApplication.getInstance().closeErrorScreen();
                                return true;
                            case RE_PAIR: {
                                StringBuilder sb = new StringBuilder("Re-pair action from ");
                                ConnectivityProvider errorResponse3 = NavigationInstrumentationNavigationCallbacks.this.mErrorResponse;
                                // Only reports the re-pair request with the error's code, reading
                                // mErrorResponse again at the moment the action arrives; nothing
                                // is reloaded.
                                ErrorReporter.report(sb.append(errorResponse3.getErrorCode()).toString());
                                return true;
                            }
                            case NONE:
                                // NONE is treated like retry and reloads the feed.
                                NavigationInstrumentationNavigationCallbacks.this.mController.reload();
                                return true;
                            default:
                                // Other actions return false, so they are not handled here.
                                return false;
                        }
                    }

                    @Override
                    public final boolean canHandle(ConnectivityProvider provider) {
                        // Accepts every provider, so all callbacks of this handler may be invoked.
                        return true;
                    }
                });
            } else {
                this.statusView.showMessage(titleRes, messageRes);
            }
            updateHeight(this.rootView);
        }

        // With no items the row fills the space below the last card; otherwise it wraps its content
        final void updateHeight(View view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (NavigationInstrumentationNavigationCallbacks.this.mFeedItems.size() == 0) {
                RecyclerView recyclerView = NavigationInstrumentationNavigationCallbacks.this.mRecyclerView;
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // Looks up the row just before the status row: with the adapter's count n that
                    // is n - 2, or 0 when no adapter is set.
                    RecyclerView.ViewHolder lastHolder = recyclerView.findViewHolderForAdapterPosition(adapter != null ? adapter.getItemCount() - 2 : 0);
                    if (lastHolder == null) {
                        // -1 is MATCH_PARENT, used when that row has no holder on screen.
                        layoutParams.height = -1;
                        return;
                    } else {
                        // Fills from that row's bottom to the screen height minus the top-margin
                        // dimension, e.g. screen height 2000, row bottom 1200 and margin 48 give
                        // 752.
                        layoutParams.height = (TVEApplication.getInstance().screenHeight - lastHolder.itemView.getBottom()) - recyclerView.getResources().getDimensionPixelSize(R.dimen.download_list_top_margin);
                        return;
                    }
                }
                // Detached: the height is left as it was.
                return;
            }
            // -2 is WRAP_CONTENT, used whenever cards are present.
            layoutParams.height = -2;
        }
    }
}
