/*
 * Shows search results in a RecyclerView, with an optional trailing Loading item as a footer row.
 * getItemViewType picks the row kind: the last position gets the footer type when it holds a
 * Loading, and every other row gets a layout chosen by contentType. onCreateViewHolder inflates
 * that view type as a layout and builds a LoadingViewHolder or ContentViewHolder; onBindViewHolder
 * then fills it from the item at that position. setConnectionState changes the footer's state in
 * place and asks for a rebind, which shows a spinner, an error with an optional retry, or neither.
 * DiffCallback lets the superclass compare old and new lists.
 */
package app;

import com.bt.tve.otg.R;
import model.ContentItem;

import o.ConnectivityProvider;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import o.getThreadCount;
import o.lambdaexecuteSingleThreadExecutor1;
import kotlin.Unit;

public final class SearchResultsAdapter extends lambdaexecuteSingleThreadExecutor1<Object, RecyclerView.ViewHolder> {

    /**
     * Passed into a retry listener only for retryable errors shown in the footer.
     */
    private Function0<Unit> onRetry;
    /**
     * Starts as SEARCH_ON_DEMAND; package-private so callers can switch it. The casts in
     * onBindViewHolder assume each holder was created under the same value.
     */
    SearchResults.ContentType contentType;

    public SearchResultsAdapter(Function0<Unit> function0) {
        // DiffCallback supplies the item comparisons the superclass uses on list updates.
        super(new DiffCallback());
        this.onRetry = function0;
        contentType = SearchResults.ContentType.SEARCH_ON_DEMAND;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is itself the layout resource to inflate; attachToRoot is false because
        // RecyclerView attaches the row.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        RecyclerView.ViewHolder viewHolder;
        // The footer's view type gets the loading holder; any other type passes the view type and
        // parent on to ContentViewHolder.
        if (viewType == 2131558565) {
            viewHolder = new LoadingViewHolder(itemView);
        } else {
            viewHolder = new ContentViewHolder(itemView, viewType, viewGroup);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 2131558565) {
            LoadingViewHolder networkState = (LoadingViewHolder) viewHolder;
            Object item = RemoteActionCompatParcelizer(position);
            Loading loading = (Loading) item;
            Function0<Unit> onRetry = this.onRetry;
            ConnectionState<?> connectionState = loading.connectionState;
            // In progress: show the indicator and hide any earlier error.
            if (connectionState instanceof ConnectionState.InProgress) {
                networkState.errorView.setVisibility(View.GONE);
                networkState.imageView.setVisibility(View.VISIBLE);
                return;
            }
            if (connectionState instanceof ConnectionState.Failed) {
                LoadingIndicator indicator = networkState.imageView;
                // The indicator work is posted to the view rather than done inline, and only then
                // is the error filled in.
                indicator.post(new HideIndicatorRunnable(indicator));
                ConnectivityProvider errorResponse = ((ConnectionState.Failed) loading.connectionState).error;
                ErrorView errorView = networkState.errorView;
                if (errorView != null) {
                    // Retryable errors get a listener wrapping onRetry; others are shown with no
                    // retry action.
                    if (errorResponse.isRetryable()) {
                        errorView.setErrorResponse(errorResponse, true, new LoadingViewHolderRetryListener(onRetry));
                    } else {
                        errorView.setErrorResponse(errorResponse);
                    }
                    errorView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Any other state, including null, posts the same indicator work and hides the error
            // view.
            LoadingIndicator indicator = networkState.imageView;
            indicator.post(new HideIndicatorRunnable(indicator));
            networkState.errorView.setVisibility(View.GONE);
        } else {
            ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
            Object item = RemoteActionCompatParcelizer(position);
            // contentType decides both which view the holder contains and how the item is cast, so
            // it must match the layout picked in getItemViewType.
            SearchResults.ContentType contentType = this.contentType;
            switch (contentType) {
                case SEARCH_ON_DEMAND: {
                    PackshotView packshotView = (PackshotView) contentViewHolder.contentView;
                    // The click lambda captures this item and holder, so
                    // ContentViewHolder.handlePackshotClick gets the item that was bound here.
                    packshotView.setPackshot((Packshot) (ContentItem) item, contentViewHolder.contentId);
                    packshotView.setOnPackshotClickListener(view -> ContentViewHolder.handlePackshotClick(item, contentViewHolder, view));
                    packshotView.setOverflowContext(contentViewHolder.overflowContext);
                    break;
                }

                // On-now rows take the whole item through setData and route clicks to
                // handleSeeNowClick.
                case SEARCH_ON_NOW: {
                    ContentDetailView contentDetailView = (ContentDetailView) contentViewHolder.contentView;
                    contentDetailView.setData((OnNowItem) item);
                    contentDetailView.setOnPackshotClickListener(view -> ContentViewHolder.handleSeeNowClick(contentViewHolder, item, view));
                    break;
                }

                // Channel rows also get the holder's context id, overflow context and the LIVE
                // link type before the click handler.
                case SEARCH_CHANNEL: {
                    ContentDetailView contentDetailView = (ContentDetailView) contentViewHolder.contentView;
                    contentDetailView.setChannel((ChannelItem) item);
                    contentDetailView.setContext(contentViewHolder.contentId);
                    contentDetailView.setOverflowContext(contentViewHolder.overflowContext);
                    contentDetailView.setLinkType(LinkType.LIVE);
                    contentDetailView.setOnPackshotClickListener(view -> ContentViewHolder.handleChannelClick(contentViewHolder, item, view));
                    break;
                }

                // Any other content type binds nothing.
                default:
                    break;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;
        // The last row may be the loading/error footer
        if (position == getItemCount() - 1) {
            List<Object> list = write.MediaBrowserCompatCustomActionResultReceiver;
            // Only a Loading in the last slot makes the footer. With ten items ending in a
            // Loading, position 9 is the footer and positions 0 to 8 follow contentType; without a
            // Loading, the last row is an ordinary result.
            if (list.get(position) instanceof Loading) {
                return 2131558565;
            }
        }
        SearchResults.ContentType contentType = this.contentType;
        // On-now and channel results share one layout; on-demand results use another.
        switch (contentType) {
            case SEARCH_ON_DEMAND:
                viewType = R.layout.view_all_card;
                break;
            case SEARCH_CHANNEL:
            case SEARCH_ON_NOW:
                viewType = R.layout.watch_live_channel_item;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return viewType;
    }

    public final void setConnectionState(ConnectionState<?> connectionState) {
        // An empty list has no footer to update.
        if (getItemCount() <= 0) {
            return;
        }
        List<Object> list = write.MediaBrowserCompatCustomActionResultReceiver;
        // When the last item is a result rather than a Loading, the call is ignored.
        if (!(ListUtils.last(list) instanceof Loading)) {
            return;
        }
        List<Object> list2 = write.MediaBrowserCompatCustomActionResultReceiver;
        Object last = ListUtils.last(list2);
        Loading loadingItem = (Loading) last;
        // The Loading object is changed in place, so no list diff would notice. notifyItemChanged
        // on the last index forces that row to rebind with the new state.
        loadingItem.connectionState = connectionState;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Compares list items for the superclass's diffing, by plain equality in one check and by
     * kind-specific fields in the other.
     */
    static final class DiffCallback extends getThreadCount.read<Object> {

        public DiffCallback() {
        }

        /**
         * Matches when equals holds; Intrinsics.areEqual is null-safe, so two nulls also match.
         */
        @Override
        public final boolean IconCompatParcelizer(Object obj, Object obj2) {
            return Intrinsics.areEqual(obj, obj2);
        }

        /**
         * Items match only when both are the same of three kinds, with equal id and equal
         * entitlement or watchability. For example, two ContentItems with id "a" whose entitlement
         * differs do not match.
         */
        @Override
        public final boolean write(Object obj, Object obj2) {
            if ((obj instanceof ContentItem) && (obj2 instanceof ContentItem)) {
                ContentItem contentItem = (ContentItem) obj;
                // A null id on the first item never matches, even when the second id is also null.
                if (contentItem.getId() == null) {
                    return false;
                }
                String id = contentItem.getId();
                if (!Intrinsics.areEqual(id, ((ContentItem) obj2).getId()) || contentItem.isEntitled() != ((ContentItem) obj2).isEntitled()) {
                    return false;
                }
            } else if ((obj instanceof OnNowItem) && (obj2 instanceof OnNowItem)) {
                OnNowItem onNowItem = (OnNowItem) obj;
                if (onNowItem.mID == null) {
                    return false;
                }

                String id = onNowItem.mID;
                if (!Intrinsics.areEqual(id, ((OnNowItem) obj2).mID) || onNowItem.mWatchable != ((OnNowItem) obj2).mWatchable) {
                    return false;
                }
            } else if (!(obj instanceof ChannelItem) || !(obj2 instanceof ChannelItem)) {
                return false;
            } else {
                ChannelItem channelContentCell = (ChannelItem) obj;
                String contentId = channelContentCell.contentId;
                if (!Intrinsics.areEqual(contentId, ((ChannelItem) obj2).contentId) || channelContentCell.isWatchable != ((ChannelItem) obj2).isWatchable) {
                    return false;
                }
            }
            return true;
        }
    }
}
