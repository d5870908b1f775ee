/*
 * Backs a RecyclerView of downloads whose list mixes DownloadItem rows and String section headers,
 * plus an extra footer position after the last item while a nested list is shown. The view type of
 * each position is the layout resource to inflate, and DownloadViewHolder uses it to decide which
 * views to look up. DiffCallback matches items by download id, or by asset GUID when that is null,
 * so ListAdapter can animate updates. The footer's button asks the owning DownloadFragment for its
 * selected item, loads that asset's details and opens the details screen. The flags selectionMode
 * and showingAllDownloads and the value highlightedId are set from outside and shape binding, the
 * footer and refreshes.
 */
package o;

import app.DownloadItem;
import app.DownloadPackshotView;
import app.Navigator;
import com.bt.tve.otg.R;
import com.bt.tve.otg.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class DownloadAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Selection mode is passed to each packshot on bind. It also stops rows from swiping and hides
     * the footer.
     */
    boolean selectionMode;
    static final String TAG = "DownloadAdapter";
    private static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffCallback();
    /**
     * Passed unchanged to each packshot when it is bound.
     */
    String carouselContext;
    private final DownloadFragment fragment;
    Object removedHeader;
    /**
     * Download id whose row is refreshed, and then cleared, when a more-episodes load finishes.
     */
    String highlightedId;
    /**
     * When false, the list is a nested one: no row is bound as navigable, and the footer can
     * appear.
     */
    boolean showingAllDownloads = true;

    static {
        new Companion((byte) 0);
    }

    public DownloadAdapter(DownloadFragment fragment) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter((Object) fragment, "");
        // Stable ids let RecyclerView keep a row tied to the same item across list updates, using
        // the ids from getItemId.
        setHasStableIds(true);
        this.fragment = fragment;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder implements SwipeableHolder {
        private DownloadAdapter adapter;
        private View root;
        private View progress;
        DownloadPackshotView packshot;
        TextView header;
        private TextView moreEpisodesButton;

        /**
         * The int is the view type, which is the inflated layout. Only that layout's views are
         * looked up, so the others stay null. Any layout other than row or header is handled as
         * the footer.
         */
        public DownloadViewHolder(View view, int i) {
            super(view);
            this.adapter = DownloadAdapter.this;
            Intrinsics.checkNotNullParameter((Object) view, "");
            this.root = view;
            if (i == R.layout.download_list_row) {
                this.packshot = (DownloadPackshotView) itemView.findViewById(R.id.download_packshot);
            } else if (i == R.layout.download_list_header) {
                this.header = (TextView) itemView.findViewById(R.id.download_header_title);
            } else {
                this.moreEpisodesButton = (TextView) itemView.findViewById(R.id.more_episodes_button);
                this.progress = itemView.findViewById(R.id.reset_pin_progress);
                View button = this.moreEpisodesButton;
                if (button != null) {
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            ViewInstrumentation.onClick(clicked);
                            DownloadViewHolder.onMoreEpisodesClick(DownloadViewHolder.this, clicked);
                        }
                    });
                }
            }
        }

        /**
         * The fragment is told first in every case. The rest runs only if the list holds at least
         * one download, because isEmptyAt(0) is true only with none. It then swaps the button for
         * the progress view and loads details for the fragment's selected item; the GUID and type
         * are null when nothing is selected.
         */
        static final void onMoreEpisodesClick(final DownloadViewHolder holder, final View view) {
            Intrinsics.checkNotNullParameter((Object) holder, "");
            Intrinsics.checkNotNullParameter((Object) view, "");
            DownloadAdapter.fragmentOf(holder.adapter).onMoreEpisodesClicked();
            if (!holder.adapter.isEmptyAt(0)) {
                view.setVisibility(View.GONE);
                View progress = holder.progress;
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }
                DownloadItem selected = DownloadAdapter.fragmentOf(holder.adapter).selectedItem;
                String assetGuid = selected == null ? null : selected.assetGuid;
                DownloadItem selected2 = DownloadAdapter.fragmentOf(holder.adapter).selectedItem;
                String assetType = selected2 == null ? null : selected2.assetType;
                final DownloadAdapter adapter = holder.adapter;
                // Runs when the load ends, with details, an error or both. It always refreshes and
                // clears the highlighted row, hides the progress view and shows the button again.
                AssetDetailsLoader.Callback callback = (details, error) -> {
                    Intrinsics.checkNotNullParameter((Object) adapter, "");
                    Intrinsics.checkNotNullParameter((Object) holder, "");
                    Intrinsics.checkNotNullParameter((Object) view, "");
                    String pendingDownloadId = adapter.highlightedId;
                    if (pendingDownloadId != null) {
                        int position = adapter.indexOf(pendingDownloadId);
                        if (position >= 0) {
                            adapter.notifyItemChanged(position);
                        }
                    }
                    adapter.highlightedId = null;
                    View progressView = holder.progress;
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                    if (error != null) {
                        ErrorReporter.report(error, ErrorOrigin.DOWNLOADS, false);
                    }
                    if (details != null) {
                        List<Object> list = adapter.getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(list, "");
                        DownloadItem last;
                        // Only a DownloadItem in the last position counts. A header there leaves
                        // last null, and the anchor is then left as it is.
                        if (!list.isEmpty()
                                && adapter.getItem(adapter.getCurrentList().size() - 1) instanceof DownloadItem) {
                            last = (DownloadItem) adapter.getItem(adapter.getCurrentList().size() - 1);
                        } else {
                            last = null;
                        }
                        // When the last row is the loaded asset, its programme and season GUIDs
                        // are copied onto the details' anchor before navigating.
                        if (Intrinsics.areEqual((Object) (last != null ? last.assetGuid : null), (Object) details.getId())) {
                            details.mAnchor.mProgramGuid = last != null ? last.groupItemGuid : null;
                            details.mAnchor.mSeasonGuid = last != null ? last.seasonGuid : null;
                        }
                        Navigator.navigate(Screen.ASSET_DETAILS, "mytv-downloads-more-episodes", Section.DOWNLOADS, null, (Asset) details);
                        AssetAnalytics.Companion.trackSelection((Asset) details, "mytv-downloads-more-episodes", null, false);
                    }
                    view.setVisibility(View.VISIBLE);
                };
                new AssetDetailsLoader(assetGuid, assetType, "mytv-downloads-more-episodes", callback)
                        .load(AssetRequest.Priority.DEFAULT);
            }
        }

        @Override
        public final boolean isSwipeable() {
            return this.packshot != null && !DownloadAdapter.editModeOf(this.adapter);
        }
    }

    static final class DiffCallback extends DiffUtil.ItemCallback<Object> {
        public DiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "");
            Intrinsics.checkNotNullParameter(newItem, "");
            if ((oldItem instanceof DownloadItem) && (newItem instanceof DownloadItem)) {
                DownloadItem oldDownload = (DownloadItem) oldItem;
                String oldId = oldDownload.downloadId != null ? oldDownload.downloadId : oldDownload.assetGuid;
                DownloadItem newDownload = (DownloadItem) newItem;
                String newId = newDownload.downloadId != null ? newDownload.downloadId : newDownload.assetGuid;
                return Intrinsics.areEqual(oldId, newId);
            }
            if ((oldItem instanceof String) && (newItem instanceof String)) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
            return false;
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            String empty = "";
            Intrinsics.checkNotNullParameter(oldItem, empty);
            Intrinsics.checkNotNullParameter(newItem, empty);
            if ((oldItem instanceof DownloadItem) && (newItem instanceof DownloadItem)) {
                DownloadItem oldDownload = (DownloadItem) oldItem;
                String oldId = oldDownload.downloadId;
                if (oldId == null) {
                    oldId = oldDownload.assetGuid;
                }
                DownloadItem newDownload = (DownloadItem) newItem;
                String newId = newDownload.downloadId;
                if (newId == null) {
                    newId = newDownload.assetGuid;
                }
                if (Intrinsics.areEqual(oldId, newId)) {
                    DownloadStatus oldState = DownloadStatus.fromValue(oldDownload.status);
                    Intrinsics.checkNotNullExpressionValue((Object) oldState, empty);
                    DownloadStatus newState = DownloadStatus.fromValue(newDownload.status);
                    Intrinsics.checkNotNullExpressionValue((Object) newState, empty);
                    if (oldState == newState) {
                        String oldExpiry = oldDownload.expiryLabelInternal;
                        if (oldExpiry == null) {
                            oldExpiry = empty;
                        }
                        String newExpiry = newDownload.expiryLabelInternal;
                        if (newExpiry == null) {
                            newExpiry = empty;
                        }
                        if (Intrinsics.areEqual((Object) oldExpiry, (Object) newExpiry) && oldDownload.percentageWatched == newDownload.percentageWatched) {
                            return true;
                        }
                    }
                    return false;
                }
            } else if ((oldItem instanceof String) && (newItem instanceof String)) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
            return false;
        }
    }

    public static final boolean editModeOf(DownloadAdapter adapter) {
        return adapter.selectionMode;
    }

    public static final DownloadFragment fragmentOf(DownloadAdapter adapter) {
        return adapter.fragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DownloadViewHolder holder = (DownloadViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter((Object) holder, "");
        if (i != getCurrentList().size()) {
            Object item = getItem(i);
            if (item instanceof DownloadItem) {
                DownloadItem download = (DownloadItem) item;
                boolean navigable = this.showingAllDownloads && !"PROGRAM".equalsIgnoreCase(download.assetType);
                DownloadPackshotView packshot = holder.packshot;
                if (packshot != null) {
                    packshot.setDownloadPackshot(download, navigable, this.selectionMode, (DownloadRowListener) this.fragment, this.carouselContext);
                }
                DownloadPackshotView packshot2 = holder.packshot;
                if (packshot2 != null) {
                    packshot2.render();
                }
            } else if (item instanceof String) {
                TextView textView = holder.header;
                Intrinsics.checkNotNull(textView);
                textView.setText((CharSequence) item);
            } else {
                Log.w(TAG, "unknown item type");
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        Intrinsics.checkNotNull(itemView);
        return new DownloadViewHolder(itemView, viewType);
    }

    @Override
    public final Object getItem(int i) {
        if (showsFooter() && i == getCurrentList().size()) {
            return null;
        }
        if (i >= getCurrentList().size()) {
            Log.w(TAG, "Ignoring request to getItem at position " + i);
            return null;
        }
        return super.getItem(i);
    }

    @Override
    public final int getItemCount() {
        return showsFooter() ? getCurrentList().size() + 1 : getCurrentList().size();
    }

    @Override
    public final int getItemViewType(int i) {
        if (showsFooter() && i == getCurrentList().size()) {
            return R.layout.download_list_footer;
        }
        return getItem(i) instanceof DownloadItem ? R.layout.download_list_row : R.layout.download_list_header;
    }

    /**
     * A linear search that compares downloadId only, not assetGuid. It returns -1 for a null id or
     * when there is no match.
     */
    public final int indexOf(String downloadId) {
        if (downloadId != null) {
            int size = getCurrentList().size();
            for (int i = 0; i < size; i++) {
                Object item = getItem(i);
                if ((item instanceof DownloadItem) && Intrinsics.areEqual((Object) downloadId, (Object) ((DownloadItem) item).downloadId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final void submitList(List list) {
        if (list != null) {
            Log.d(TAG, "List submitted of size " + list.size() + " on " + hashCode() + " from fragment " + this.fragment.hashCode());
            // Submit a copy so that the differ sees a new list instance
            List<Object> copy = new ArrayList<>(list.size());
            for (Object item : list) {
                copy.add(item);
            }
            super.submitList(copy);
        }
    }

    @Override
    public final long getItemId(int i) {
        if (i == getCurrentList().size()) {
            return Long.MAX_VALUE;
        }
        Object item = getItem(i);
        if (item instanceof DownloadItem) {
            DownloadItem download = (DownloadItem) item;
            String id = download.downloadId;
            if (id == null) {
                id = download.assetGuid;
            }
            return (long) id.hashCode();
        } else if (item != null) {
            return (long) item.hashCode();
        } else {
            return 0;
        }
    }

    /** True when the list holds no downloads or exactly {@code count} of them. */
    public final boolean isEmptyAt(int count) {
        int downloads = 0;
        for (Object item : getCurrentList()) {
            if (item instanceof DownloadItem) {
                downloads++;
            }
        }
        return downloads == 0 || downloads == count;
    }

    /** The "more episodes" footer is only shown below a nested list, when not editing and not offline. */
    private boolean showsFooter() {
        return !this.showingAllDownloads && !this.fragment.isOfflineActivity && !this.selectionMode;
    }
}
