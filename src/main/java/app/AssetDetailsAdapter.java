package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import core.Carousel;
import model.BrandItem;
import model.ContentItem;
import o.ConnectivityProvider;
import o.DiscoveryFeedItem;
import o.MoreLikeThisBinder;
import o.AnchorViewHelper;
import o.HTTPTask;
import o.ItemViewHolder;
import o.ProductType;
import o.VodPlayable;

/**
 * The rows of the asset details screen: the header of the product, the tab row (the brand's
 * series or the collection, then more like this), then the rows of the selected tab: its episodes
 * or the row of the more-like-this items, a spinner while they load, or the error that stopped them.
 */
public final class AssetDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TABS = 1;
    private static final int TYPE_ROW = 2;
    private static final int TYPE_LOADING = 3;
    private static final int TYPE_ERROR = 4;
    private static final int TYPE_MORE_LIKE_THIS = 5;

    private final AssetDetailsFragment fragment;
    private final String pageContext;
    private DiscoveryFeedItem asset;
    private ContentItem product;
    private Carousel series;
    private int selectedIndex;
    /** True while the rows of the selected tab are being fetched. */
    public boolean isLoading = true;
    public final List<Carousel.Item> seriesItems = new ArrayList<>();
    public ConnectivityProvider seriesError;
    /** The id of the selected episode row (o/ItemViewHolder's first tap); its second tap plays it. */
    public String selectedId;
    public List<DiscoveryFeedItem> moreLikeThisItems;

    public AssetDetailsAdapter(AssetDetailsFragment fragment, String pageContext) {
        this.fragment = fragment;
        this.pageContext = pageContext;
    }

    /** The asset the screen was opened for and, once loaded, its product; null before it loads. */
    public final void setProduct(DiscoveryFeedItem asset, ContentItem product, int selectedIndex) {
        this.asset = asset;
        this.product = product;
        this.selectedIndex = selectedIndex;
    }

    /** The series (or collection) of the selected tab, or the error that stopped it loading. */
    public final void setSeries(Carousel series, ConnectivityProvider error, int selectedIndex) {
        this.series = series;
        this.seriesError = error;
        this.selectedIndex = selectedIndex;
        this.isLoading = false;
        this.seriesItems.clear();
        if (series != null && series.getItems() != null) {
            this.seriesItems.addAll(series.getItems());
        }
    }

    /** Null when the items could not be had. */
    public final void setMoreLikeThis(List<DiscoveryFeedItem> items) {
        this.moreLikeThisItems = items;
        if (showsMoreLikeThis()) {
            this.isLoading = false;
        }
    }

    /** The adapter position of the first row under the tabs. */
    public final int getSeriesStartPosition() {
        return 2;
    }

    /** The brand's series titles, or the collection's title; more like this comes after them. */
    private List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        if (product instanceof BrandItem) {
            for (BrandItem.Series entry : ((BrandItem) product).mSeries) {
                titles.add(entry.mTitle);
            }
        } else if (product != null && product.getTracking() == ProductType.COLLECTION) {
            titles.add(product.getTitle());
        }
        titles.add(fragment.getString(R.string.asset_details_more_like_this));
        return titles;
    }

    private boolean showsMoreLikeThis() {
        return product != null && selectedIndex >= getTabTitles().size() - 1;
    }

    @Override
    public final int getItemCount() {
        if (product == null) {
            return 1;
        }
        if (isLoading || showsMoreLikeThis() || seriesError != null) {
            return 3;
        }
        return 2 + seriesItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < 2) {
            return position == 0 ? TYPE_HEADER : TYPE_TABS;
        }
        if (isLoading) {
            return TYPE_LOADING;
        }
        if (showsMoreLikeThis()) {
            return TYPE_MORE_LIKE_THIS;
        }
        return seriesError != null ? TYPE_ERROR : TYPE_ROW;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.asset_details_header, parent, false), false);
            case TYPE_TABS:
                return new HeaderViewHolder(inflater.inflate(R.layout.asset_details_tabs, parent, false), true);
            case TYPE_LOADING:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.asset_details_loading, parent, false)) {
                };
            case TYPE_MORE_LIKE_THIS:
                return new MoreLikeThisHolder(inflater.inflate(R.layout.asset_details_more_like_this, parent, false));
            case TYPE_ROW:
                return new ItemViewHolder(inflater.inflate(R.layout.carousel_card, parent, false), R.layout.carousel_card);
            default:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.asset_details_row, parent, false)) {
                };
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                bindHeader((HeaderViewHolder) holder);
                break;
            case TYPE_TABS:
                bindTabs((HeaderViewHolder) holder);
                break;
            case TYPE_ERROR:
                bindRow(holder.itemView, seriesError.getTitle(), seriesError.getMessage());
                break;
            case TYPE_ROW:
                ItemViewHolder row = (ItemViewHolder) holder;
                int index = position - getSeriesStartPosition();
                row.bind(product, series, seriesItems.get(index), pageContext, index, this);
                row.itemView.setOnClickListener(row.getClickListener());
                break;
            case TYPE_MORE_LIKE_THIS:
                ((MoreLikeThisHolder) holder).binder.bind(moreLikeThisItems, pageContext);
                break;
            default:
                break;
        }
    }

    private void bindHeader(HeaderViewHolder holder) {
        View view = holder.itemView;
        AnchorViewHelper anchor = holder.anchor;
        holder.content = product;
        anchor.getTitleView().setText(product != null ? product.getTitle() : asset.getTitle());
        ((TextView) view.findViewById(R.id.asset_details_info)).setText(asset.getStrapline());
        // The heart of the loaded product adds it to or removes it from the favourites
        if (product != null) {
            ((IconButton) view.findViewById(R.id.asset_details_favourite)).setFavourite(product, pageContext, HTTPTask.ANCHOR_ASSET);
        }
        // A brand's metadata is the series shown (bound as the brand's carousel: its anchored episode's synopsis); a
        // programme's or a collection's is the product
        ContentItem metadata = product instanceof BrandItem ? series : product;
        if (product instanceof BrandItem && series != null) {
            series.setTracking(ProductType.BRAND);
        }
        if (metadata == null) {
            anchor.bindSynopsis(asset.getDetailText());
            return;
        }
        anchor.bindMetadata(metadata);
        anchor.bindData((VodPlayable) metadata, metadata.getTracking());
        anchor.bindCredits((VodPlayable) metadata);
        // The call to action plays a programme itself, else the series' episode that its anchor names (where
        // watching goes on), else the first episode shown, as an episode row plays it (o/ContentAdapter.kt's header)
        Carousel.EpisodeRef anchored = seriesItems.isEmpty() || series.mAnchorItem == null ? null : series.mAnchorItem.mAnchorEpisode;
        Carousel.Item episode = anchored == null ? null : series.findItem(anchored.mEpisodeGuid);
        ContentItem launch = metadata.getTracking() == ProductType.PROGRAM || seriesItems.isEmpty() ? metadata
                : episode != null ? episode : seriesItems.get(0);
        // (a brand or a collection is anchored on its episode, which the player plays as its series holds it)
        anchor.bindSession(launch, product.getTracking() == ProductType.PROGRAM ? product : launch, product, series, pageContext);
    }

    /**
     * The tabs are built again only when their titles change; the tab of selectedIndex is then
     * selected after the bind, and its selection reaches the fragment, which loads its rows.
     */
    private void bindTabs(HeaderViewHolder holder) {
        AssetDetailsTabViewHelper tabs = holder.tabsView;
        TabLayout tabLayout = tabs.tabLayout;
        List<String> titles = product != null ? getTabTitles() : new ArrayList<>();
        if (titles.equals(tabs.tabTitles)) {
            return;
        }
        tabs.textListener = null;
        tabLayout.removeAllTabs();
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.asset_details_tab).setText(title), false);
        }
        tabs.tabTitles = titles;
        tabs.textListener = (text, index) -> {
            selectedIndex = index;
            fragment.onTabTextChanged(text, index);
        };
        TabLayout.Tab selected = tabLayout.getTabAt(Math.max(selectedIndex, 0));
        if (selected != null) {
            tabLayout.post(selected::select);
        }
    }

    /** The more-like-this tab's row: the related items' packshots, through o/MoreLikeThisBinder. */
    private static final class MoreLikeThisHolder extends RecyclerView.ViewHolder {
        final MoreLikeThisBinder binder;

        MoreLikeThisHolder(View view) {
            super(view);
            this.binder = new MoreLikeThisBinder(view);
        }
    }

    /** The row of the error that stopped the tab's rows loading. */
    private static void bindRow(View view, String title, String info) {
        ((TextView) view.findViewById(R.id.asset_details_row_title)).setText(title);
        TextView infoView = view.findViewById(R.id.asset_details_row_info);
        infoView.setText(info);
        infoView.setVisibility(info == null || info.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
