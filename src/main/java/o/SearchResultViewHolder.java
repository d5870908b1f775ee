/*
 * Recycler view holder for a search result row that keeps a fixed analytics tag, a binding built
 * from the row view and an integer, and a second view. Static click handlers for VOD, EPG and
 * channel results first report the click to view instrumentation, then send analytics events
 * tagged with the holder's tag. Only the VOD handler also writes a debug log line and launches the
 * asset.
 */
package o;

import shared.DebugLog;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to the same constant for every holder and passed as the tag in every event below.
     */
    final String analyticsTag;
    ResultItemBinding analytics;
    View secondaryView;

    private SearchResultViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "");
        this.analyticsTag = "search-result";
    }

    public SearchResultViewHolder(View view, int i, View secondaryView) {
        this(view);
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(secondaryView, "");
        // The binding is built from the row view and the integer passed in.
        this.analytics = ResultItemBinder.bind(view, i);
        this.secondaryView = secondaryView;
    }

    public static void onVodClick(Object obj, SearchResultViewHolder searchResultViewHolder, View view) {
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        Intrinsics.checkNotNullParameter(obj, "");
        Intrinsics.checkNotNullParameter(searchResultViewHolder, "");
        // The clicked item is cast to a VOD asset, so passing any other type throws
        // ClassCastException.
        VodAsset asset = (VodAsset) obj;
        String str = searchResultViewHolder.analyticsTag;
        DebugLog logger = DebugLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("AssetLauncher - ");
        sb.append("fromSearch");
        DebugLog.log(sb.toString());
        // The selection event and the asset-details screen event, with search as tracking source,
        // are both recorded before the asset is launched.
        EventTracker.trackAsset(AnalyticsEvent.SEARCH_SELECT_VOD, asset, str);
        EventTracker.trackScreen(AnalyticsEvent.ASSET_DETAILS, str, TrackingSource.SEARCH, null, asset);
        AssetLauncher.launch(asset, searchResultViewHolder.analyticsTag);
    }

    /**
     * Records only an EPG selection event, with the item cast to a program; nothing is opened
     * here.
     */
    public static void onEpgClick(SearchResultViewHolder searchResultViewHolder, Object obj, View view) {
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        Intrinsics.checkNotNullParameter(searchResultViewHolder, "");
        Intrinsics.checkNotNullParameter(obj, "");
        EventTracker.trackSelection(AnalyticsEvent.SEARCH_SELECT_EPG, searchResultViewHolder.analyticsTag, TrackingSource.EPG, (EpgProgram) obj);
    }

    /**
     * Works like the EPG handler but for channels, reported under the live tracking source.
     */
    public static void onChannelClick(SearchResultViewHolder searchResultViewHolder, Object obj, View view) {
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        Intrinsics.checkNotNullParameter(searchResultViewHolder, "");
        Intrinsics.checkNotNullParameter(obj, "");
        EventTracker.trackSelection(AnalyticsEvent.SEARCH_SELECT_CHANNEL, searchResultViewHolder.analyticsTag, TrackingSource.LIVE, (Channel) obj);
    }
}
