/*
 * Binds a position-indexed list of menu items into a RecyclerView, choosing a layout per item type
 * and requesting each carousel's feed lazily the first time that position is bound. Feed and
 * channel callbacks store their results by position in feedsByPosition or channelFeeds, or flag
 * the position in failedPositions. They then drop the pending task and call notifyItemChanged, so
 * the next bind draws the data or hides the row. Each result or error re-arms a one-second
 * debounced post-process pass. That pass waits until no request is pending, counts empty feeds and
 * tells the MenuListener whether anything visible remains, along with the kept error. Because
 * every cache is keyed by adapter position, the items list must keep its order between reset()
 * calls.
 */
package o;

import com.bt.tve.otg.model.ImageSource;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.FeatureFlags;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for displaying a menu.
 */

public final class MenuAdapter extends RecyclerView.Adapter implements FeedEvents.FeedListener {
    static final String TAG = "MenuAdapter";


    /**
     * Dispatches on the view type fixed when the holder was created, not on the item. Each branch
     * casts the item and the inner holder to the classes that layout implies, so getItemViewType,
     * onCreateViewHolder and ItemViewHolder's constructor must stay in step with these branches.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, int position) {
        final ItemViewHolder holder = (ItemViewHolder) baseHolder;
        MenuItem menuItem = this.items.get(position);

        // Holders are recycled across positions, so the inner holder is reset before any branch
        // binds the new item.
        if (holder.holder != null) {
            holder.holder.onRecycled();
        }
        if (holder.viewType == R.layout.viewholder_unknown) {
            Log.d(TAG, "Not processing unrecognised carousel as position " + position);
        } else if (holder.viewType == R.layout.viewholder_carousel_jon_snow) {
            // Starts the request, or a refresh of an expired feed, before binding. The data then
            // arrives through FeedCallback, whose notifyItemChanged rebinds this position.
            ensureFeedRequested(position);
            JonSnowViewHolder jonViewHolder = (JonSnowViewHolder) holder.holder;
            final JonSnowItem jonItem = (JonSnowItem) menuItem;
            // The configured hero image is bound first. A feed entry replaces it below only when
            // that configured source yields empty text.
            ImageSource source = ImageSource.create(ImageSource.Source.CONFIG, jonItem.mImageUrl, jonItem.getId());
            jonViewHolder.bind(source);
            jonViewHolder.bindTitle(jonItem.getId());
            jonViewHolder.titleView.setText(jonItem.displayTitle);
            final String description = jonItem.mDescription;

            // The description is only shown on larger screens
            if (!AppConfig.getInstance().getContext().getResources().getBoolean(R.bool.mobileresolution)) {
                jonViewHolder.subtitleView.setText(description);
                if (jonViewHolder.subtitleVisible) {
                    jonViewHolder.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    jonViewHolder.subtitleView.setVisibility(View.GONE);
                }
            }
            // A null response means no data yet: the header stays bound and the callback's
            // notifyItemChanged brings the bind back here.
            final FeedResponse response = this.feedsByPosition.get(position);
            ArrayList<FeedEntry> entries;
            if (response == null) {
                Log.v(TAG, "Awaiting Jon Snow data at position " + position);
                return;
            } else if (response.mEntries != null && response.mEntries.length != 0) {
                jonViewHolder.showCarousel(true);
                entries = new ArrayList<>(response.mEntries.length);
                entries.addAll(Arrays.asList(response.mEntries));
                // When the feed reports the first-by-guid item missing, the hero is hidden but the
                // entries still go to the carousel. The single-entry check below is also skipped
                // in that case.
                if (response.mFirstByGuidItemMissing) {
                    Log.v(TAG, "Hiding Jon Snow hero at position " + position + " as FirstByGuidItemMissing but returning " + entries.size() + " carousel items");
                    jonViewHolder.hideHero();
                } else {
                    CharSequence heroText = ImageSource.create(ImageSource.Source.CONFIG, jonItem.mImageUrl, jonItem.getId()).text;
                    // For example, an item with an empty mImageUrl gives empty hero text, so the
                    // first entry's id is used as the hero image instead.
                    boolean heroImageMissing = heroText == null || heroText.length() == 0;

                    // Fall back to the first entry when no hero image is configured
                    if (heroImageMissing) {
                        jonViewHolder.showHeroImage(entries.get(0).getId());
                    }
                    // An empty configured title is replaced by the first entry's title and stored
                    // on the item, so later binds show it at once through displayTitle.
                    if (TextUtils.isEmpty(jonItem.mTitle)) {
                        jonItem.displayTitle = entries.get(0).getTitle();
                        jonViewHolder.titleView.setText(jonItem.displayTitle);
                    }
                    final String analyticsId = this.sectionName;
                    AnalyticsSink analyticsSink = jonViewHolder.analyticsSink;
                    // Carousel analytics are only set up when the subtitle is visible and the
                    // holder has a sink.
                    if (analyticsSink != null && jonViewHolder.subtitleVisible) {
                        analyticsSink.setCarousel(jonItem, entries, analyticsId);
                    }
                    jonViewHolder.recyclerView.setOnClickListener(new JonSnowClickListener(entries, jonItem));
                    Log.v(TAG, "Showing Jon Snow hero at position " + position);
                }
            } else {
                // Null or empty entries hide the whole carousel. The empty list makes the block
                // below do nothing.
                Log.v(TAG, "Hiding entire Jon Snow at position " + position);
                jonViewHolder.showCarousel(false);
                entries = new ArrayList<>();
            }

            if (!entries.isEmpty()) {
                // With the hero shown, a single entry hides the carousel strip. With two or more
                // entries, or with the hero hidden, the strip is bound.
                if (entries.size() == 1 && !response.mFirstByGuidItemMissing) {
                    Log.v(TAG, "Hiding Jon Snow carousel at position " + position);
                    jonViewHolder.hideCarousel();
                } else {
                    if (AppConfig.getInstance().getContext().getResources().getBoolean(R.bool.mobileresolution)) {
                        jonViewHolder.getTitleView().setVisibility(View.VISIBLE);
                    }
                    Log.v(TAG, "Showing Jon Snow carousel at position " + position);
                    // View-all needs both a next-page URL on the item and the response's
                    // mGetNextPage flag; either one alone leaves it off.
                    boolean hasCarouselNextPage = jonItem.getNextPageUrl() != null && response.mGetNextPage;

                    jonViewHolder.setCarouselClickListener(hasCarouselNextPage, v -> {
                        ViewInstrumentation.onClick(v);
                        EventReporter.report(EventNames.FEED_VIEWALL_HEADER, jonItem.getTitle());
                        Navigation.openFeed(jonItem, true);
                    });

                    // The last argument tells the payload whether the hero is being shown.
                    jonViewHolder.bindEntries(new JonSnowPayload(jonItem, entries, hasCarouselNextPage, !response.mFirstByGuidItemMissing));
                }
            }
        } else if (holder.viewType == R.layout.viewholder_carousel_items) {
            CarouselViewHolder carouselViewHolder = (CarouselViewHolder) holder.holder;
            final CarouselItem carouselItem = (CarouselItem) menuItem;

            carouselViewHolder.bindTitle(carouselItem.getId());

            // Clears a listener left by a previous item before any early return, so a recycled row
            // cannot open another item's feed.
            carouselViewHolder.recyclerView.setOnClickListener(null);
            // getItemViewType keeps the carousel layout for failed CAROUSEL items, so this branch
            // hides them itself by collapsing the row view.
            if (this.failedPositions.get(position)) {
                carouselViewHolder.hideWithError(carouselItem.mSize);
                View itemView = carouselViewHolder.itemView;
                if (itemView != null) {
                    itemView.setVisibility(View.GONE);
                }
                return;
            } else if (this.feedsByPosition.get(position) == null) {
                ensureFeedRequested(position);
                carouselViewHolder.hideWithError(carouselItem.mSize);
                return;
            }

            final FeedResponse response = this.feedsByPosition.get(position);
            if (response == null) {
                Log.v(TAG, "Awaiting Carousel data at position " + position);
                return;
            } else if (response.mEntries == null || response.mEntries.length == 0) {
                carouselViewHolder.showCarousel(false);
                return;
            }
            ImageSource wallpaper = null;
            if (response.mWallpaper != null) {
                wallpaper = ImageSource.create(ImageSource.Source.CATALOGUE, response.mWallpaper, "");
            }

            // The wallpaper counts as usable only when ImageSource produced non-empty text for it.
            boolean wallpaperAvailable = wallpaper != null && wallpaper.text != null && wallpaper.text.length() != 0;
            if (wallpaperAvailable) {
                if (Log.enabled()) {
                    Log.v(MenuViewHolder.LOG_TAG, "Setting carousel wallpaper to " + wallpaper);
                }
                View background = carouselViewHolder.wallpaperBackground;
                Context context = carouselViewHolder.recyclerView2.getContext();
                // The wallpaper gradient is shared by all carousels and built once
                if (MenuViewHolder.wallpaperGradient == null) {
                    MenuViewHolder.wallpaperGradient = new GradientDrawable();
                    int outerColor = ContextCompat.getColor(context, R.color.carousel_wallpaper_outer);
                    int innerColor = ContextCompat.getColor(context, R.color.carousel_wallpaper_inner);
                    int[] colors = {outerColor, innerColor, innerColor, outerColor};
                    // Colour stop positions need Q or later. There the inner colour holds from 15%
                    // to 50% with the outer colour at both ends; on older versions the four
                    // colours are spread evenly at 0, 1/3, 2/3 and 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MenuViewHolder.wallpaperGradient.setColors(colors, new float[]{0.0F, 0.15F, 0.5F, 1.0F});
                    } else {
                        MenuViewHolder.wallpaperGradient.setColors(colors);
                    }
                }
                background.setBackground(MenuViewHolder.wallpaperGradient);
                carouselViewHolder.recyclerView2.setImage(wallpaper);
            } else {
                carouselViewHolder.onRecycled();
            }

            List<FeedEntry> entries = Arrays.asList(response.mEntries);
            Log.v(TAG, "Position " + position + " has " + entries.size() + " of max " + carouselItem.getMaxItems() + " items");
            boolean hasCarouselNextPage = carouselItem.getNextPageUrl() != null && response.mGetNextPage;

            // Without a next page, the next button, the title and the click listener are all
            // removed.
            if (!hasCarouselNextPage) {
                carouselViewHolder.nextButton.setVisibility(View.GONE);
                if (carouselViewHolder.titleView != null) {
                    carouselViewHolder.titleView.setVisibility(View.GONE);
                }
                carouselViewHolder.recyclerView.setOnClickListener(null);
            } else {
                carouselViewHolder.nextButton.setVisibility(View.VISIBLE);
                if (carouselViewHolder.titleView != null) {
                    carouselViewHolder.titleView.getResources();
                    carouselViewHolder.titleView.setText("Show All");
                    carouselViewHolder.titleView.setVisibility(View.VISIBLE);
                }

                carouselViewHolder.recyclerView.setOnClickListener(v -> {
                    ViewInstrumentation.onClick(v);
                    EventReporter.report(EventNames.FEED_VIEWALL_HEADER, carouselItem.getTitle());
                    Navigation.openFeed(carouselItem, false);
                });
            }

            carouselViewHolder.showCarousel(true);
            carouselViewHolder.bindEntries(new ItemState(carouselItem, entries, hasCarouselNextPage, this, position));
        } else if (holder.viewType == R.layout.viewholder_tilemenu) {
            TileMenuViewHolder tileholder = (TileMenuViewHolder) holder.holder;
            // Only the tile layout builds a TileMenuViewHolder, but the null check stops a missing
            // inner holder from throwing.
            if (tileholder != null) {
                tileholder.bindTitle(menuItem.getId());
                // Removes compound drawables that a recycled title view may still carry.
                tileholder.getTitleView().setCompoundDrawables(null, null, null, null);
                tileholder.bindItem(menuItem);
            }
        } else if (holder.viewType == R.layout.viewholder_gridmenu) {

            GridMenuItem gridItem = (GridMenuItem) this.items.get(position);
            // For the grid layout ItemViewHolder fills gridHolder rather than holder, so the icon
            // and label come from there.
            GridMenuViewHolder gridViewHolder = (GridMenuViewHolder) holder.gridHolder;
            MenuType type = MenuType.fromItem(gridItem);
            // The icon stays 0 when the type is null or neither the type nor the subtype matches a
            // case.
            int icon = 0;
            if (type != null) {
                switch (type) {
                    case DOWNLOADSMENU:
                        icon = R.drawable.downloads;
                        break;
                    case RECORDINGS_MENU:
                        icon = R.drawable.ww_mytv_menu_recordings_button;
                        break;
                    case GRIDMENUCAROUSEL:
                        // Enum valueOf throws IllegalArgumentException when mSubtype names no
                        // constant, and NullPointerException when it is null.
                        switch (GridMenuItem.Subtype.valueOf(gridItem.mSubtype)) {
                            case WATCHING:
                                icon = R.drawable.continue_watching_menu_button;
                                break;
                            case FAVOURITES:
                                icon = R.drawable.favourites_menu_button;
                                break;
                            case PURCHASES:
                                icon = R.drawable.purchases_menu_button;
                                break;
                            case RENTALS:
                                icon = R.drawable.rentals_menu_button;
                                break;
                            default:
                                Log.e(GridMenuViewHolder.LOG_TAG, "Unknown GRIDMENUCAROUSEL subtype " + GridMenuItem.Subtype.valueOf(gridItem.mSubtype));
                                break;
                        }
                        break;
                    default:
                        Log.e(GridMenuViewHolder.LOG_TAG, "Unknown VIEWTYPE " + type);
                        break;
                }
            }
            gridViewHolder.iconView.setImageResource(icon);
            String label = gridItem.getId();
            gridViewHolder.labelView.setText(label);
            // The packshot listener gets the adapter and the outer holder.
            gridViewHolder.setOnPackshotClickListener(new PackshotClickListener(this, holder));
        } else if (holder.viewType == R.layout.viewholder_my_tv_settings) {
            final SettingsItem item = (SettingsItem) this.items.get(position);
            // onCreateViewHolder builds a SettingsViewHolder for this layout, so the outer holder
            // is cast; its inner holder is null.
            SettingsViewHolder settingsHolder = (SettingsViewHolder) holder;
            settingsHolder.titleView.setText(item.title);
            final String email;
            // The login row's title and subtitle reflect the login state at bind time, so they
            // change only when the row is rebound.
            if (item.method.equals(RouteMethod.LOGIN)) {
                if (LoginRepository.INSTANCE.isLoggedIn()) {
                    settingsHolder.titleView.setText("Log out");
                    email = LoginRepository.INSTANCE.getUserName();
                    if (TextUtils.isEmpty(email)) {
                        settingsHolder.subtitleView.setText("Currently logged in");
                    } else {
                        settingsHolder.subtitleView.setText(settingsHolder.subtitleView.getContext().getString(R.string.signed_in_as, email));
                    }
                    settingsHolder.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    settingsHolder.titleView.setText("Log in");
                    settingsHolder.subtitleView.setVisibility(View.GONE);
                }
                // The login row's divider is INVISIBLE, which keeps its space in the layout, while
                // other rows show it.
                settingsHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                settingsHolder.divider.setVisibility(View.VISIBLE);
            }
            settingsHolder.itemView.setOnClickListener(new SettingsClickListener(this, item));
            settingsHolder.itemView.setOnLongClickListener(new SettingsLongClickListener(this, item));
        } else if (holder.viewType == R.layout.viewholder_carousel_epg) {
            TvChannelViewHolder channelCarouselViewHolder = (TvChannelViewHolder) holder.holder;
            channelCarouselViewHolder.bindTitle(menuItem.getId());

            // Channel carousels use their own cache of channel arrays rather than feedsByPosition.
            ChannelItem[] channelFeed = this.channelFeeds.get(position);
            if (channelFeed == null) {
                FeedItem feedItem = (FeedItem) this.items.get(position);

                // A request is made only when no result is cached, none is pending and the
                // position has not failed. A failed position therefore shows progress until reset.
                if (this.channelFeeds.get(position) == null && this.pendingRequests.get(position) == null && !this.failedPositions.get(position)) {
                    Log.v(TAG, "Requesting ChannelFeed for " + feedItem.getTitle() + " at position " + position);

                    ChannelFeedTask feedTask = new ChannelFeedTask(feedItem, new ChannelFeedCallback(position));
                    // The task is stored before load() so that a rebind during loading sees it as
                    // pending and does not request again.
                    this.pendingRequests.put(position, feedTask);
                    feedTask.load(FeedTask.Type.FEED);
                    // Cancels any scheduled post-process pass while a new request is in flight.
                    // The callback schedules it again when the request finishes.
                    this.handler.removeCallbacksAndMessages(null);
                }
                channelCarouselViewHolder.progressView.setVisibility(View.VISIBLE);

            } else {
                final CarouselItem epgCarouselitem = (CarouselItem) menuItem;
                channelCarouselViewHolder.progressView.setVisibility(View.GONE);

                ChannelItem[] epgviewFeed = this.channelFeeds.get(position);
                if (epgviewFeed == null) {
                    Log.v(TAG, "Awaiting TV Channel Carousel data at position " + position);
                    return;
                } else if (epgviewFeed.length == 0) {
                    channelCarouselViewHolder.showCarousel(false);
                    return;
                }

                List<ChannelItem> channelEntries = Arrays.asList(epgviewFeed);
                channelCarouselViewHolder.showCarousel(true);
                // Channel carousels build ItemState from the item and entries only.
                channelCarouselViewHolder.bindEntries(new ItemState(epgCarouselitem, channelEntries));
            }
        } else if (holder.viewType == R.layout.viewholder_app_banner) {
            final AppBannerItem item = (AppBannerItem) menuItem;
            AppBannerViewHolder bannerViewHolder = (AppBannerViewHolder) holder.holder;

            BannerPayload payload = new BannerPayload(this, item, position);
            View bannerView = bannerViewHolder.bannerView;
            Drawable background = null;
            // The built drawable is cached on the item's gradientBackground, so the colour strings
            // are parsed once per item.
            GradientBackground gradientBackground = item.gradientBackground;
            if (gradientBackground != null) {
                background = gradientBackground.drawable;
                // Build the background once and cache it on the item
                if (background == null) {
                    // Color.parseColor throws IllegalArgumentException for strings it cannot
                    // parse.
                    int startColor = Color.parseColor(gradientBackground.mStart);
                    int endColor = Color.parseColor(gradientBackground.mEnd);
                    // Two equal colours give a plain ColorDrawable rather than a gradient; for
                    // example start and end both "#000000" give a solid black background.
                    if (startColor == endColor) {
                        background = new ColorDrawable(startColor);
                    } else {
                        background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
                    }
                    gradientBackground.drawable = background;
                }
            }
            // With no gradient the background is set to null, which clears one left by a previous
            // binding.
            bannerView.setBackground(background);
            bannerViewHolder.imageView.setOnImageLoadedListener(payload);
            RemoteImageView imageView = bannerViewHolder.imageView;
            // The mobileresolution boolean resource picks between the mobile and tablet image
            // URLs.
            String imageUrl = AppConfig.getInstance().getContext().getResources().getBoolean(R.bool.mobileresolution)
                    ? item.imageUrlMobile : item.imageUrlTablet;
            String title = item.getId();
            imageView.setImage(ImageSource.create(ImageSource.Source.APP_BANNER, imageUrl, title));
            bannerViewHolder.bannerView.setOnClickListener(new BannerClickListener(item, bannerViewHolder));
        }
    }

    /**
     * The adapter holds the items list as given and reads it by position everywhere, so changes to
     * that list must be followed by a reset.
     */
    public MenuAdapter(AnalyticsTracker tracker, MenuListener listener, List<MenuItem> items, String sectionName) {
        this.tracker = tracker;
        this.listener = listener;
        this.items = items;
        this.sectionName = sectionName;
        this.postProcessRunnable = () -> {
            // While any request is pending, the runnable reposts itself every 1000 ms instead of
            // reporting. The listener therefore hears only after all loads have settled.
            if (MenuAdapter.this.pendingRequests.size() != 0) {
                String format = String.format(Locale.UK, "There are pending feeds: %d", MenuAdapter.this.pendingRequests.size());
                Log.d(TAG, format);
                MenuAdapter.this.handler.postDelayed(MenuAdapter.this.postProcessRunnable, 1000L);
            } else {

                // The starting total counts only loaded discovery feeds plus channel feeds; tile
                // menus and other items are added in one case below.
                int totalItems = feedsByPosition.size() + channelFeeds.size();
                int totalEmptyItems = 0;
                for (int feedIndex = 0; feedIndex < feedsByPosition.size(); feedIndex++) {
                    int position = feedsByPosition.keyAt(feedIndex);

                    MenuType type = MenuType.fromItem(MenuAdapter.this.items.get(position));
                    String format = String.format(Locale.getDefault(), "Processing type %s at index %d:: ", type, position);
                    Log.d(TAG, format);
                    // Grid-menu carousel feeds count as content even when empty.
                    boolean hasContent = type == MenuType.GRIDMENUCAROUSEL;

                    // For example, three feeds with 5 entries, 0 entries and null entries count
                    // two as empty.
                    if (feedsByPosition.get(position) != null && feedsByPosition.get(position).mEntries != null && feedsByPosition.get(position).mEntries.length != 0) {
                        hasContent = true;
                    }
                    if (!hasContent) {
                        totalEmptyItems++;
                    }
                }

                for (int channelIndex = 0; channelIndex < channelFeeds.size(); channelIndex++) {
                    int position = channelFeeds.keyAt(channelIndex);

                    // Entries read here are non-null, because ChannelFeedCallback stores only
                    // non-null results; an empty array counts as empty.
                    if (channelFeeds.get(position).length == 0) {
                        totalEmptyItems++;
                    }
                }

                // The empty count includes empty channel feeds but is compared with the discovery
                // feed count. For example, two empty discovery feeds, no channels and three tile
                // menus start at 2, then add 3 - 2 = 1 for a total of 3.
                if (feedsByPosition.size() == 0 && this.errorProvider != null) {
                    totalItems = 0;
                } else if (feedsByPosition.size() > 0 && totalEmptyItems < feedsByPosition.size()) {
                    Log.d(TAG, "Feeds loaded but some are empty");
                    totalItems -= totalEmptyItems;
                } else if (feedsByPosition.size() == totalEmptyItems) {
                    Log.d(TAG, "Feeds loaded but all are empty");
                    int hasTiles = countTileMenus();
                    int tiles = hasTiles - totalEmptyItems;
                    totalItems += tiles;
                }
                if (Log.enabled()) {
                    String error = "none";
                    int tiles = countTileMenus();
                    if (errorProvider != null) {
                        error = this.errorProvider.getReportedErrors();
                    }
                    Log.d(TAG, String.format(Locale.UK, "Finished post process found:\tfeeds(%d)--channels(%d)--empty(%d)--tileMenus(%d)--total visible(%d)\nReported errors:%s", feedsByPosition.size(), channelFeeds.size(), totalEmptyItems, tiles, totalItems, error));
                }
                // hasItems is true exactly when the computed total is above zero; the error may be
                // null.
                MenuAdapter.this.listener.onPostProcessed(MenuAdapter.this, totalItems > 0, MenuAdapter.this.errorProvider);
            }
        };
    }

    /**
     * Drops every cached result, failure and kept error. Scheduled feed refreshes on delayHandler
     * are removed as well.
     */
    public final void reset() {
        Log.d(TAG, "Resetting MenuAdapter");
        this.isResetting = false;
        this.feedsByPosition.clear();
        this.channelFeeds.clear();
        this.failedPositions.clear();
        this.errorProvider = null;
        // Tasks are cancelled before the map is cleared, since after clear() they can no longer be
        // reached; tasks that have already finished are skipped.
        for (int i = 0; i < this.pendingRequests.size(); i++) {
            AsyncTask task = this.pendingRequests.valueAt(i);
            if (!task.getStatus().equals(AsyncTask.Status.FINISHED)) {
                task.cancel(true);
            }
        }
        this.pendingRequests.clear();
        this.delayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The returned layout id doubles as the view type, so onCreateViewHolder can inflate it
     * directly. Several channel-related types throw here and must not appear in this adapter's
     * items.
     */
    @Override
    public final int getItemViewType(int position) {
        MenuType type = MenuType.fromItem(this.items.get(position));
        int i = R.layout.viewholder_unknown;
        boolean hasFailed = this.failedPositions.get(position);
        // A failed position hides as the unknown layout, except grid-menu carousels and carousels,
        // which keep their layout; the carousel branch of onBindViewHolder then hides them itself.
        if (hasFailed &&
                !MenuType.GRIDMENUCAROUSEL.equals(type) &&
                !MenuType.CAROUSEL.equals(type))
        {
            Log.v(TAG, "Hiding failed feed at position " + position);
            return R.layout.viewholder_unknown;
        }

        if (type != null) {
            switch (type) {
                case JON_SNOW_CAROUSEL: return R.layout.viewholder_carousel_jon_snow;
                case CAROUSEL: return R.layout.viewholder_carousel_items;
                case GRIDMENUCAROUSEL:
                case RECORDINGS_MENU:
                case DOWNLOADSMENU:
                    return R.layout.viewholder_gridmenu;
                case TILEMENU: return R.layout.viewholder_tilemenu;
                case MYTV_SETTINGS: return R.layout.viewholder_my_tv_settings;
                case TVCHANNEL_CAROUSEL: {
                    // With the TV channels flag off, break falls through to the unknown layout.
                    if (!FeatureFlags.TvChannels.isEnabled()) {
                        break;
                    }
                    return R.layout.viewholder_carousel_epg;
                }
                case WATCH_LIVE_CAROUSEL: throw new UnsupportedOperationException("WATCH_LIVE_CAROUSEL not supported in MenuAdapter, refer ChannelFragment");
                case EPG_CAROUSEL: throw new UnsupportedOperationException("EPG_CAROUSEL not supported in MenuAdapter, refer ChannelFragment");
                case CHANNELMENU: throw new UnsupportedOperationException("ChannelMenu not supported in MenuAdapter, refer ChannelFragment");
                case MENU: throw new UnsupportedOperationException("MENU not supported in MenuAdapter");
                case APP_BANNER: {
                    return R.layout.viewholder_app_banner;
                }
                default:
                    Log.e(TAG, "Unhandled type:" + this.items.get(position));
                    break;
            }
        } else {
            Log.e(TAG, "Unable to handle view type " + this.items.get(position));
        }
        return i;
    }


    /**
     * Requests the discovery feed for a position unless one is already cached and fresh, pending,
     * or failed.
     */
    private void ensureFeedRequested(int position) {
        FeedItem item = (FeedItem) this.items.get(position);

        FeedResponse response = this.feedsByPosition.get(position);
        if (response != null) {
            // mRefreshTime is in seconds and is scaled to milliseconds; zero or negative becomes
            // -1 and means never expire. For example, 100 gives 100000 ms.
            long refreshTimestamp = response.mRefreshTime > 0 ? response.mRefreshTime * 1000 : -1L;
            if (refreshTimestamp <= 0L) {
                return;
            }
            long currentTime = AppConfig.getInstance().getCurrentTimeMillis();
            if (refreshTimestamp >= currentTime) {
                return;
            }

            String format = String.format("Feed at position %s has expired", position);
            Log.d(TAG, format);
            // Removing the expired response lets the request below proceed while the old data is
            // no longer shown.
            this.feedsByPosition.remove(position);
        }


        // Failed positions are not retried here; only reset() clears them.
        if (this.pendingRequests.get(position) != null) {
            return;
        } else if (this.failedPositions.get(position)) {
            return;
        }

        // An item with no positive maximum asks for 2 items.
        int maxItems = item.getMaxItems() > 0 ? item.getMaxItems() : 2;
        Log.v(TAG, "Requesting DiscoveryFeed for " + item.getTitle() + " at position " + position + " for " + maxItems + " items");
        // The task is stored before load() is called, so the stale-check above sees it as pending
        // on any rebind during loading.
        this.pendingRequests.put(position, new DiscoveryFeedTask(item.getUrl(), item.getTitle(), 1, maxItems, 0, true, null, item.getMediaType(), new FeedCallback(position)));
        this.pendingRequests.get(position).load(FeedTask.Type.FEED);
        // Cancels a scheduled post-process pass, so the listener is not told while this request is
        // still running.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Schedule post-processing of the loaded feeds and errors.
     */
    private void scheduleProcessing() {
        // Removing then reposting debounces: a burst of results gives a single pass 1000 ms after
        // the last one. The handler carries only this runnable.
        Log.d(TAG, "delaying error handler");
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(this.postProcessRunnable, 1000L);
    }

    /**
     * Once no requests are pending, counts the empty feeds and tells the listener
     * whether anything is left to show, together with the reported error.
     */
    private final Runnable postProcessRunnable;

    @Override
    public final void onFeedInvalidated(int position) {
        // Storing null rather than removing means ensureFeedRequested finds no response and
        // requests again, unless a request is pending or the position has failed.
        this.feedsByPosition.put(position, null);
        ensureFeedRequested(position);
    }

    /**
     * Counts TILEMENU items across the whole list, whatever their feeds hold; post-processing uses
     * this when every feed is empty.
     */
    private int countTileMenus() {
        int count = 0;

        for (int i = 0; i < items.size(); i++) {
            MenuType type = MenuType.fromItem(items.get(i));
            if (type == MenuType.TILEMENU) {
                count++;
            }
        }
        return count;
    }

    /**
     * Marks the feed at the given position as failed and keeps the most critical error.
     */
    void onFeedError(int position, ErrorReporter errorReporter) {
        // The view type is read before the position is flagged, because once flagged, non-carousel
        // types report the unknown layout. Grid-menu failures are flagged but neither keep an
        // error nor schedule post-processing.
        int itemViewType = getItemViewType(position);
        this.failedPositions.put(position, true);
        if (itemViewType != R.layout.viewholder_gridmenu) {
            // The first error is kept, and a later critical error replaces a kept non-critical
            // one. For example, non-critical A then critical B keeps B, and a later critical C
            // still keeps B.
            if (this.errorProvider == null) {
                this.errorProvider = errorReporter;
            } else if (errorReporter != null && errorReporter.isCritical()
                    && !this.errorProvider.isCritical()) {
                this.errorProvider = errorReporter;
            }
            scheduleProcessing();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Remembers the first RecyclerView parent it sees.
        if (recyclerView == null && parent instanceof RecyclerView) {
            recyclerView = ((RecyclerView)parent);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Only the settings layout gets SettingsViewHolder; every other layout id gets the plain
        // ItemViewHolder.
        if (viewType == R.layout.viewholder_my_tv_settings) {
            return new SettingsViewHolder(view, viewType);
        }
        return new ItemViewHolder(view, viewType);
    }

    public interface MenuListener {
        /**
         * Called from the post-process pass with whether any item remains visible and the kept
         * error, which may be null.
         */
        void onPostProcessed(MenuAdapter adapter, boolean hasItems, ErrorReporter errorReporter);
    }

    public static final class SettingsViewHolder extends MenuAdapter.ItemViewHolder {
        TextView titleView;
        View divider;
        TextView subtitleView;

        public SettingsViewHolder(View viewHolder, int viewType) {
            super(viewHolder, viewType);

            // The settings views are looked up once when the holder is created and reused on every
            // bind.
            titleView = viewHolder.findViewById(R.id.item_title);
            divider = viewHolder.findViewById(R.id.divider);
            subtitleView = viewHolder.findViewById(R.id.item_subtitle);
        }
    }

    /**
     * Each callback is bound to one position when the task is created and reports into the outer
     * adapter.
     */
    final class ChannelFeedCallback implements ChannelFeedLoader.Callback {
        private final int position;
        private MenuAdapter adapter = MenuAdapter.this;

        public ChannelFeedCallback(int position) {
            this.position = position;
        }

        @Override
        public final void onChannelFeedResult(ChannelItem[] result, ErrorReporter errorReporter) {
            // The pending entry is removed first, so the rebind below does not see this request as
            // still in flight.
            this.adapter.pendingRequests.remove(this.position);
            // A null result is a failure; a non-null array is stored even when empty, and
            // post-processing counts it as empty.
            if (result == null) {
                Log.v(MenuAdapter.TAG, "Failed to get channel feed at position " + this.position);
                this.adapter.onFeedError(this.position, errorReporter);
            } else {
                String message = String.format(Locale.UK, "Got channel feed at position %d, size %d", this.position, result.length);
                Log.v(MenuAdapter.TAG, message);
                AppConfig.getInstance();
                // Stores the TV region preference, with a default, on the adapter.
                this.adapter.tvRegion = UserPreferences.INSTANCE.getString("TV_REGION", "London");
                this.adapter.channelFeeds.put(this.position, result);
                this.adapter.scheduleProcessing();
            }
            // Both outcomes rebind the position, so it either shows the channels or hides as
            // failed.
            this.adapter.notifyItemChanged(this.position);
        }
    }

    /**
     * Delivers one position's discovery feed result or failure back into the adapter's caches.
     */
    final class FeedCallback implements DiscoveryFeedTask.Callback {
        final MenuAdapter adapter = MenuAdapter.this;
        private final int position;

        public FeedCallback(int position) {
            this.position = position;
        }

        @Override
        public final void onFeedLoaded(FeedResponse response) {
            String format;

            // Removing the pending entry before rebinding lets a later invalidation or expiry
            // issue a new request.
            MenuAdapter.this.pendingRequests.remove(this.position);

            format = String.format(Locale.UK, "Got feed at position %d, items %d", this.position, response.mEntries == null ? 0 : response.mEntries.length);
            Log.v(MenuAdapter.TAG, format);
            // The response is stored even with null entries; binding then hides the carousel and
            // post-processing counts it as empty.
            MenuAdapter.this.feedsByPosition.put(this.position, response);
            int position = this.position;
            // A refresh time in the future posts a FeedRefreshRunnable for the remaining delay.
            // For example, 60 s ahead gives a 60000 ms delay, and a time that has passed posts
            // nothing.
            long refreshTimestamp = response.mRefreshTime > 0 ? response.mRefreshTime * 1000 : -1;
            long currentTime = System.currentTimeMillis();
            if (refreshTimestamp > currentTime) {
                format = String.format("Scheduled refresh for position %s @ %s", position, new Date(refreshTimestamp));
                Log.d(TAG, format);
                MenuAdapter.this.delayHandler.postDelayed(new FeedRefreshRunnable(this, position), refreshTimestamp - currentTime);
            }
            MenuAdapter.this.notifyItemChanged(this.position);
            MenuAdapter.this.scheduleProcessing();
        }

        @Override
        public final void onFeedFailed(ErrorReporter errorReporter) {
            // onFeedError flags the position before notifyItemChanged, so the rebind already sees
            // the failure.
            MenuAdapter.this.pendingRequests.remove(this.position);

            Log.v(MenuAdapter.TAG, "Failed to get feed at position " + this.position);
            MenuAdapter.this.onFeedError(this.position, errorReporter);
            MenuAdapter.this.notifyItemChanged(this.position);
        }
    }


    /**
     * Wraps the inflated view and picks the inner holder by layout id. The grid layout fills only
     * gridHolder, while the settings and unknown layouts leave both null.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public MenuViewHolder holder;
        final int viewType;
        PackshotHolder gridHolder;

        public ItemViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            if (viewType == R.layout.viewholder_carousel_jon_snow) {
                this.holder = new JonSnowViewHolder(view);
            } else if (viewType == R.layout.viewholder_carousel_items) {
                this.holder = new CarouselViewHolder(view);
            } else if (viewType == R.layout.viewholder_tilemenu) {
                this.holder = new TileMenuViewHolder(view);
            } else if (viewType == R.layout.viewholder_carousel_epg) {
                this.holder = new TvChannelViewHolder(view);
            } else if (viewType == R.layout.viewholder_gridmenu) {
                this.gridHolder = PackshotHolderFactory.create(view, viewType);
            } else if (viewType == R.layout.viewholder_app_banner) {
                this.holder = new AppBannerViewHolder(view);
            } else {
                Log.d(MenuAdapter.TAG, "No view holder for type " + viewType);
            }
        }
    }


    /**
     * Read by position in every method, so caches keyed by position depend on this list's order.
     */
    final List<MenuItem> items;
    final String sectionName;
    final AnalyticsTracker tracker;
    private final MenuListener listener;



    /** Feeds that have been resolved. */
    final SparseArray<FeedResponse> feedsByPosition = new SparseArray<>();
    /**
     * Non-null channel arrays keyed by position, possibly empty.
     */
    final SparseArray<ChannelItem[]> channelFeeds = new SparseArray<>();
    /**
     * True once a position's load has failed, and false for any position never set; only reset()
     * clears it.
     */
    final SparseBooleanArray failedPositions = new SparseBooleanArray();
    /** Requests that are not resolved yet. */
    final SparseArray<FeedTask> pendingRequests = new SparseArray<>();
    /**
     * The single error passed to the listener, replaced only by a critical one; null when nothing
     * failed or was reported.
     */
    ErrorReporter errorProvider = null;
    boolean isResetting;
    String tvRegion;
    /**
     * Carries only the post-process runnable, so removing all its callbacks cancels just that
     * pass. A plain Handler binds to the constructing thread's Looper.
     */
    private final Handler handler = new Handler();
    /**
     * Kept apart from handler so that debouncing post-processing never cancels scheduled feed
     * refreshes.
     */
    private final Handler delayHandler = new Handler();
    private RecyclerView recyclerView;
}
