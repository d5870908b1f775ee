/*
 * Drives a slide-in carousel overlay over a player: it finds its child views once from the given
 * root view, fills a horizontal list from the current series data, and switches between content,
 * loading and error states. setContent is the main entry point: it checks the items, builds the
 * layout manager and the SeriesAdapter, sets the header, builds an optional title adapter, starts
 * the hide timer and then posts a scroll to the current item. Nearly all layout, focus, drag and
 * animation work is handed to CarouselOverlayDefaults, which receives this instance and reads its
 * views and flags through the getters. This class keeps only the state those helpers share: the
 * hidden offset, the hide and interaction locks, the ratio and the active flag.
 */
package o;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;

import com.bt.tve.otg.R;
import java.util.Locale;

import app.InstrumentedOutputStream;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.widgets.BTIconView;
import core.Carousel;
import model.BrandItem;
import model.ContentItem;

public final class AndroidSystemUtils extends AndroidSystemTimer implements CarouselOverlay {
    private static final String TAG;
    private SeriesAdapter seriesAdapter;
    private View carouselParent;
    private TextView headerTitle;
    private View titleView;
    private BTIconView titleIndicator;
    private AndroidStorageInterface titleAdapter;
    private RecyclerView carouselList;
    private ErrorView errorView;
    private Handler handler = new Handler();
    private View rootView;
    private View leadingView;
    /**
     * Stays -1 until setHiddenTranslationY records the hidden offset; hide() treats this value and
     * 0 as the two resting positions from which it may animate out.
     */
    private int hiddenTranslationY = -1;
    private View loadingView;
    /**
     * Only stored and returned here; CarouselOverlayDefaults reads it through getRatio.
     */
    private float ratio = 1.0f;
    /**
     * While true, hide() does nothing unless it is called with forceHide.
     */
    private boolean hideLocked;
    /**
     * Together with a null titleAdapter, this makes isInteractionBlocked return true.
     */
    private boolean interactionLocked;
    private boolean active;
    private View trailingView;

    /**
     * Every view is looked up once, and CarouselOverlayDefaults is initialised before the title
     * click listener is set, so both see the views already bound.
     */
    AndroidSystemUtils(View view, OverlayHost host) {
        super(host);
        this.rootView = view;
        this.carouselParent = view.findViewById(R.id.carousel_overlay);
        this.headerTitle = (TextView)view.findViewById(2131363075);
        this.titleView = view.findViewById(2131363078);
        this.titleIndicator = (BTIconView)view.findViewById(2131363076);
        this.carouselList = (RecyclerView)view.findViewById(2131362661);
        this.errorView = (ErrorView)view.findViewById(R.id.overlay_header);
        this.loadingView = view.findViewById(R.id.overlay_footer);
        this.leadingView = view.findViewById(R.id.carousel_genre_list);
        this.trailingView = view.findViewById(R.id.carousel_footer);
        CarouselOverlayDefaults.initialize(this);
        Log.d(this.getTag(), "setEventListeners");
        // setContent may later remove this listener and disable the title view when there is no
        // title to switch between.
        this.getTitleView().setOnClickListener(new ViewInstrumentationCompanion(this));
    }

    @Override
    public final void refreshSeries() {
        // seriesAdapter stays null until setSeriesAdapter runs, so a refresh before any content
        // arrives does nothing.
        if (this.seriesAdapter != null) {
            this.seriesAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected final void setContent(InstrumentedOutputStream content) {
        Log.d(TAG, "setContent()");
        // A null or empty item list shows the error state instead of building the carousel.
        if (this.getSeriesData().getItems() != null && this.getSeriesData().getItems().size() > 0) {
            this.carouselList.getContext();
            // Orientation 0 gives a horizontal list that is not reversed.
            this.carouselList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.carouselList.getContext(), 0, false));
            this.setSeriesAdapter(this.getSeriesData());
            this.setHeaderTitle(this.getSeriesData().getTitle());
            // The title adapter is rebuilt only for BrandItem or Carousel base products; for any
            // other type the field keeps its previous value, which may be null.
            if (this.getBaseProduct() instanceof BrandItem || this.getBaseProduct() instanceof Carousel) {
                ContentItem trakt = this.getBaseProduct();
                this.titleAdapter = new AndroidStorageInterface(this, trakt);
                this.titleAdapter.highlighted = this.getSeriesData().isHighlighted();
            }

            // With no title adapter, or only one title, there is nothing to switch to, so the
            // title stops taking clicks and its indicator, the same view id as titleIndicator, is
            // hidden.
            if (this.titleAdapter == null || this.titleAdapter.getItemCount() == 1) {
                Log.d(TAG, "setContent(): disabling title click");
                this.titleView.setOnClickListener(null);
                this.titleView.setEnabled(false);
                this.titleView.findViewById(2131363076).setVisibility(View.GONE);
            }

            overlay.startHideTimer();
            RecyclerView list = this.carouselList;
            // Posting defers the scroll until after the current pass, once the new adapter and
            // layout manager are attached to the list.
            list.post(this::scrollToCurrent);
            CarouselOverlayDefaults.refreshLayout(this);
        } else {
            this.showErrorState();
        }

    }

    /**
     * A BrandItem base product gets its own title as a prefix; for example, base "Drama" and title
     * "Series 2" give "Drama - Series 2". Locale.UK keeps the format fixed whatever the device
     * locale.
     */
    private void setHeaderTitle(String title) {
        Log.d(TAG, "setHeaderTitle()");
        if (this.getBaseProduct() == null) {
            Log.d(TAG, "setHeaderTitle(): mBaseProduct is null");
            this.headerTitle.setText(title);
        } else if (!(this.getBaseProduct() instanceof BrandItem)) {
            this.headerTitle.setText(title);
        } else {
            this.headerTitle.setText(String.format(Locale.UK, "%s - %s", new Object[]{this.getBaseProduct().getTitle(), title}));
        }

    }

    @Override
    protected final void setSeriesAdapter(Carousel trakt) {
        Log.d(TAG, new StringBuilder("setSeriesAdapter, seriesData=").append(trakt.getTitle()).toString());
        // prepareCarousel runs before the new adapter replaces the old one, and updateSelection
        // runs only after setAdapter, so it sees the new adapter.
        CarouselOverlayDefaults.prepareCarousel(this);
        this.seriesAdapter = new SeriesAdapter(this, trakt, new SeriesSelectionListener(this));
        if (this.isCurrentlyPlayingSeries(trakt)) {
            Log.d(TAG, "setSeriesAdapter, isCurrentlyPlayingSeries");
            this.seriesAdapter.playingPosition = this.getPlayingSeriesPosition();
        } else {
            Log.d(TAG, "setSeriesAdapter, is NOT CurrentlyPlayingSeries");
            this.seriesAdapter.playingPosition = -1;
        }

        this.carouselList.setAdapter(this.seriesAdapter);
        CarouselOverlayDefaults.updateSelection(this);
    }

    @Override
    protected final void showError(ConnectivityProvider provider) {
        this.showErrorState();
        if (provider != null) {
            this.errorView.setErrorResponse(provider);
        }

    }

    @Override
    final CarouselRow currentTitleAdapter() {
        return this.titleAdapter;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final float getRatio() {
        return this.ratio;
    }

    @Override
    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public final void onCarouselScrolled() {
    }

    @Override
    public final void onOverlayHidden() {
    }

    @Override
    public final void pauseHideTimer() {
        // The hide timer belongs to the inherited overlay; setContent starts it as well.
        overlay.stopHideTimer();
    }

    @Override
    public final void resumeHideTimer() {
        overlay.startHideTimer();
    }

    @Override
    public final void forwardPrimaryAction() {
        this.handlePrimaryAction();
    }

    @Override
    public final void forwardSecondaryAction() {
        this.handleSecondaryAction();
    }

    @Override
    public final void lockInteraction() {
        this.interactionLocked = true;
    }

    @Override
    public final void unlockInteraction() {
        this.interactionLocked = false;
    }

    @Override
    public final void reportEpisodesOpened() {
        // Logs the episodes event with the content id and title of the overlay's current playback.
        Analytics.logSourceEvent(AnalyticsEvent.PLAY_OVERLAY_EPISODES, overlay.playback.contentId, overlay.playback.title);
    }

    @Override
    public final void requestShow() {
        this.show();
    }

    /**
     * With no base product, the overlay shows only when an adapter exists and its series data is a
     * NavigationInstrumentation; otherwise it returns quietly. An overlay already at translation 0
     * is left as it is.
     */
    @Override
    public final void show() {
        Log.d(TAG, "show");
        if (this.getBaseProduct() == null) {
            Log.d(TAG, "mBaseProduct is null");
            if (this.seriesAdapter == null) {
                Log.d(TAG, "mSeriesAdapter is null");
                return;
            }

            if (!(this.seriesAdapter.seriesData instanceof NavigationInstrumentation)) {
                Log.d(TAG, "Series data is NOT instance of UpNextMLT");
                return;
            }
        }

        if (this.carouselParent.getTranslationY() != 0F) {
            this.carouselParent.setVisibility(View.VISIBLE);
            CarouselOverlayDefaults.prepareCarousel(this);
            CarouselOverlayDefaults.refreshLayout(this);
        }
    }

    @Override
    public final void hide(boolean forceHide) {
        Log.d(TAG, new StringBuilder("hide(), forceHide=").append(forceHide).toString());
        if (this.carouselParent.getVisibility() == View.GONE) {
            Log.d(TAG, "hide(), returning mCarouselParent is GONE");
        } else if (!this.hideLocked || forceHide) {
            float translationY = this.carouselParent.getTranslationY();
            Log.d(TAG, new StringBuilder("hide(), translationY=").append(translationY).toString());
            // Only hides while the carousel rests at its shown or hidden offset.
            if (translationY != 0F && translationY != this.hiddenTranslationY) {
                Log.d(TAG, new StringBuilder("not hiding,").append(translationY).append(" = ").append(this.hiddenTranslationY).toString());
            } else {
                CarouselOverlayDefaults.animateOut(this);
            }
        }
    }

    @Override
    final void onSeriesSelected(String seriesId) {
        Log.d(TAG, new StringBuilder("onSeriesSelected, seriesId=").append(seriesId).toString());
        this.setHeaderTitle(seriesTitle(seriesId));
        if (this.loadFromCache(seriesId)) {
            Log.d(TAG, "Not making VOSP call to fetch series data, got from cache");
        } else {
            this.getLoadingView().setVisibility(View.VISIBLE);
            this.getErrorView().setVisibility(View.GONE);
            this.getCarouselList().setVisibility(View.INVISIBLE);
            this.fetchSeries(seriesId);
        }

    }

    @Override
    public final void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public final String getTag() {
        return TAG;
    }

    @Override
    public final View getTitleView() {
        return this.titleView;
    }

    @Override
    public final boolean isInteractionBlocked() {
        return this.interactionLocked || this.titleAdapter == null;
    }

    @Override
    public final View getLeadingView() {
        return this.leadingView;
    }

    @Override
    public final View getTrailingView() {
        return this.trailingView;
    }

    @Override
    public final View getRootView() {
        return this.rootView;
    }

    @Override
    public final BTIconView getTitleIndicator() {
        return this.titleIndicator;
    }

    @Override
    public final CarouselRow getTitleAdapter() {
        return this.titleAdapter;
    }

    @Override
    public final int getSelectedTitlePosition() {
        return this.titleAdapter.selectedPosition();
    }

    @Override
    public final SeriesAdapter getSeriesAdapter() {
        return this.seriesAdapter;
    }

    @Override
    public final Handler getHandler() {
        return this.handler;
    }

    @Override
    public final void setHideLocked(boolean locked) {
        this.hideLocked = locked;
    }

    @Override
    public final RecyclerView getCarouselList() {
        return this.carouselList;
    }

    @Override
    public final View getLoadingView() {
        return this.loadingView;
    }

    @Override
    public final View getErrorView() {
        return this.errorView;
    }

    @Override
    public final View getCarouselParent() {
        return this.carouselParent;
    }

    @Override
    public final int getHiddenTranslationY() {
        return this.hiddenTranslationY;
    }

    @Override
    public final void setHiddenTranslationY(int i) {
        this.hiddenTranslationY = i;
    }

    @Override
    public final void disableFocus() {
        CarouselOverlayDefaults.setFocusEnabled(this, false);
    }

    @Override
    public final void lockHideTemporarily() {
        this.setHideLocked(true);
        (new Handler()).postDelayed(new HideLockReleaser(this), 1000L);
    }

    @Override
    public final void enableFocus() {
        CarouselOverlayDefaults.setFocusEnabled(this, true);
    }

    @Override
    public final boolean isDisplayed() {
        // isVisibleNow returns the same check.
        return CarouselOverlayDefaults.isShown(this);
    }

    @Override
    public final void handleBack() {
        CarouselOverlayDefaults.handleBack(this);
    }

    @Override
    public final void setExpanded(boolean expanded) {
        CarouselOverlayDefaults.setExpanded(this, expanded);
    }

    @Override
    public final boolean handleDrag(float dy) {
        return CarouselOverlayDefaults.handleDrag(this, dy);
    }

    @Override
    public final void onOverlayShown() {
    }

    @Override
    public final void animateOut() {
        CarouselOverlayDefaults.animateOut(this);
    }

    @Override
    public final void animateIn() {
        CarouselOverlayDefaults.animateIn(this);
    }

    /**
     * Unlike the loading state, the list is GONE here, not INVISIBLE.
     */
    private void showErrorState() {
        this.getErrorView().setVisibility(View.VISIBLE);
        this.getLoadingView().setVisibility(View.GONE);
        this.getCarouselList().setVisibility(View.GONE);
    }

    @Override
    public final void attachListeners() {
        CarouselOverlayDefaults.attachListeners(this);
    }

    @Override
    public final void detachListeners() {
        CarouselOverlayDefaults.detachListeners(this);
    }

    @Override
    public final void setOffset(float offset) {
        CarouselOverlayDefaults.setOffset(this, offset);
    }

    @Override
    public final void updateSelection() {
        CarouselOverlayDefaults.updateSelection(this);
    }

    @Override
    public final void attachItem(RecyclerView.ViewHolder item) {
        CarouselOverlayDefaults.attachItem(this, item);
    }

    @Override
    public final void resetScroll() {
        CarouselOverlayDefaults.resetScroll(this);
    }

    @Override
    public final boolean isVisibleNow() {
        return CarouselOverlayDefaults.isShown(this);
    }

    @Override
    public final boolean isAnimating() {
        return CarouselOverlayDefaults.isAnimating(this);
    }

    @Override
    public final void scrollToCurrent() {
        CarouselOverlayDefaults.scrollToCurrent(this);
    }

    @Override
    public final void scrollTo(int i) {
        CarouselOverlayDefaults.scrollTo(this, i);
    }

    @Override
    public final void restoreFocus() {
        CarouselOverlayDefaults.restoreFocus(this);
    }

    @Override
    public final int positionOf(RecyclerView.ViewHolder item) {
        return CarouselOverlayDefaults.positionOf(item);
    }

    @Override
    public final void refreshLayout() {
        CarouselOverlayDefaults.refreshLayout(this);
    }

    @Override
    public final void expand() {
        // expand and collapse are aliases for animateIn and animateOut.
        CarouselOverlayDefaults.animateIn(this);
    }

    @Override
    public final void collapse() {
        CarouselOverlayDefaults.animateOut(this);
    }

    @Override
    public final void requestFocusOn(View view) {
        CarouselOverlayDefaults.requestFocusOn(view);
    }

    @Override
    public final void focusTitle() {
        CarouselOverlayDefaults.focusTitle(this);
    }

    @Override
    public final void releaseFocus() {
        CarouselOverlayDefaults.releaseFocus(this);
    }

    @Override
    public final int getVisibleCount() {
        return CarouselOverlayDefaults.getVisibleCount(this);
    }

    @Override
    public final void cancelAnimations() {
        CarouselOverlayDefaults.cancelAnimations(this);
    }

    @Override
    public final void resetState() {
        CarouselOverlayDefaults.resetState(this);
    }

    static {
        // Used by every log call and returned by getTag.
        TAG = "VodPlayerCarouselOverlayMob";
    }
}
