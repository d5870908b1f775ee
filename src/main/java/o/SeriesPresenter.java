/*
 * Manages a popup anchored to a view that lists either the episodes of the current series or, for
 * a BrandItem, its list of series, and switches between the two. Loaded data arrives through
 * setContent, which rebuilds the episode state and, for a BrandItem, the series adapter. show then
 * fills the popup, and later calls for selection, header clicks, refreshes and errors change which
 * child view is visible. Most of these calls show one of the list, the loading footer and the
 * error view and hide the other two. After a content change the popup is resized to fit its
 * content and scrolled to the relevant row.
 */
package o;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.widgets.BTIconView;
import com.conviva.instrumentation.tracker.InstrumentedHttpsURLConnection;

import app.InstrumentedOutputStream;
import app.OverlayPopupWindow;
import app.PopupWindowHelper;
import app.ScrollToPositionTask;
import core.Carousel;
import model.BrandItem;

/**
 * Drives the series popup through the shared PopupWindowHelper.instance. Each access first constructs a
 * manager when instance is null and then reads instance straight away, so it relies on that
 * constructor setting instance.
 */
public final class SeriesPresenter extends AndroidSystemTimer implements PopupWindowHelper.OverlayListener {
    private static final String TAG = "VodPlayerCarouselOverlayTab";
    /**
     * List of series, shown by showPopupAbove. Only setContent assigns it, and only for a
     * BrandItem.
     */
    private AndroidStorageInterface adapter;
    private final View anchorView;
    /**
     * The size is fixed at construction as a fraction of the screen: 38% of the width and 51% of
     * the height, truncated. A 1920x1080 screen gives 729 by 550.
     */
    private final int popupWidth;
    private final int popupHeight;
    /**
     * Episode list state for the series being viewed. setContent replaces it, while show and
     * setSeriesAdapter update its data and playing position in place.
     */
    private SeriesAdapter state;

    public SeriesPresenter(OverlayHost host, View anchorView) {
        super(host);
        this.anchorView = anchorView;
        popupWidth = (int) (TVEApplication.getInstance().screenWidth * 0.38F);
        popupHeight = (int) (TVEApplication.getInstance().screenHeight * 0.51F);
    }

    @Override
    public final void show() {
        // Without a base product the popup can still open, but only if episode state exists and
        // the series data is a NavigationInstrumentation. Otherwise the presenter closes instead.
        if (getBaseProduct() == null) {
            Log.d(TAG, "getBaseProduct() is null");
            if (state == null) {
                Log.d(TAG, "mSeriesAdapter is null");
                close();
                return;
            }

            if (!(getSeriesData() instanceof NavigationInstrumentation)) {
                Log.d(TAG, "Series data is NOT instance of UpNextMLT");
                close();
                return;
            }
        }

        Log.d(TAG, "setCurrentlyPlayingSeries");
        // The id chosen in the selector is stored on the series adapter so that it can mark that
        // series.
        String currentlyPlaying = overlay.seriesSelector.getSelectedSeriesId();
        CarouselRow adapter = this.adapter;
        // The adapter exists only after a BrandItem has loaded, so it may be null here.
        if (adapter != null) {
            adapter.currentlyPlayingId = currentlyPlaying;
        }

        // The selected series becomes the current series data, so the state filled below matches
        // the selection.
        setCurrentSeriesData(getCachedSeriesData(currentlyPlaying));

        state.seriesData = getSeriesData();
        state.items = state.seriesData.getItems();
        state.playingPosition = getPlayingSeriesPosition();
        if (PopupWindowHelper.instance == null) {
            new PopupWindowHelper(this, false);
        }

        PopupWindowHelper manager = PopupWindowHelper.instance;
        // The title and background are adjusted only when show returns true.
        if (manager.show(state, anchorView, true, popupWidth, popupHeight,
                true, titleFor(getSeriesData().getId()), false)) {
            RecyclerView.Adapter listAdapter = this.adapter;
            // Title clicks switch to the series list, so they are disabled when there is no list
            // or it holds a single entry, and the overlay_ad view is hidden as well.
            if (listAdapter == null || listAdapter.getItemCount() == 1) {
                Log.d(TAG, "setContent(): disabling title click");
                OverlayPopupWindow popupView = manager.overlay;
                popupView.headerView.setOnClickListener(null);
                popupView.headerView.setEnabled(false);
                popupView.getContentView().findViewById(R.id.overlay_ad).setVisibility(View.GONE);
            }

            OverlayPopupWindow popupView = manager.overlay;
            // The list's parent gets the carousel background whenever the overlay exists.
            if (popupView != null) {
                ((View) popupView.recyclerView.getParent()).setBackgroundResource(R.drawable.carousel_popup_background);
            }
        }

        // Runs even when show returned false, and scrolls only when a playing position exists.
        updateScroll();
        resetState();
    }

    @Override
    final void onSeriesSelected(String currentlyPlayingId) {
        Log.d(TAG, "onSeriesSelected, seriesName=" + currentlyPlayingId);
        if (PopupWindowHelper.instance == null) {
            new PopupWindowHelper(this, false);
        }

        PopupWindowHelper just = PopupWindowHelper.instance;

        // Selecting a series returns the popup to the episode view: divider hidden, title naming
        // the chosen series, icon pointing down.
        just.overlay.getContentView().findViewById(R.id.overlay_list_divider).setVisibility(View.GONE);

        String title = titleFor(currentlyPlayingId);
        just.overlay.titleText.setText(title);

        ((BTIconView) just.overlay.adView).setIcon(BTIconView.Icon.DOWN);

        // A cache hit ends here without showing the loading views. Otherwise the list is made
        // INVISIBLE, which keeps its layout space, and the footer shows while the fetch runs.
        if (loadFromCache(currentlyPlayingId)) {
            Log.d(TAG, "Not making VOSP call to fetch series data, got from cache");
            return;
        }

        OverlayPopupWindow popup = just.overlay;
        popup.footerView.setVisibility(View.VISIBLE);
        popup.auxiliaryView.setVisibility(View.GONE);
        popup.recyclerView.setVisibility(View.INVISIBLE);
        // Fetch
        fetchSeries(currentlyPlayingId);
    }

    /**
     * Builds the popup title, for example "Title - SeriesName". A NavigationInstrumentation series
     * uses its own title. A null id or a single series (a Carousel) uses the product title alone.
     */
    private String titleFor(String currentlyPlayingId) {
        if (getSeriesData() instanceof NavigationInstrumentation) {
            return getSeriesData().getTitle();
        }

        if (currentlyPlayingId == null || getBaseProduct() instanceof Carousel) {
            return getBaseProduct().getTitle();
        }

        return new StringBuilder()
                .append(getBaseProduct().getTitle())
                .append(" - ")
                .append(seriesTitle(currentlyPlayingId))
                .toString();
    }

    @Override
    public final void onOverlayCancelled() {
        // Cancelling the overlay closes the whole presenter, unlike a dismissal, which does
        // nothing.
        close();
    }

    @Override
    public final void onHeaderClicked() {
        // A single series (a Carousel) has no series list to toggle.
        if (getBaseProduct() instanceof Carousel) {
            return;
        }

        if (PopupWindowHelper.instance == null) {
            new PopupWindowHelper(this, false);
        }

        OverlayPopupWindow popupView = PopupWindowHelper.instance.overlay;
        if (popupView != null) {
            View auxiliaryView = popupView.auxiliaryView;
            // While the error view is visible, a header click goes to the series list instead of
            // toggling.
            if (auxiliaryView != null && auxiliaryView.isShown()) {
                showPopupAbove();
                return;
            }
        }

        if (PopupWindowHelper.instance == null)
            new PopupWindowHelper(this, false);

        // True when the list currently shows the series adapter. The click then switches back to
        // the episode state; otherwise it switches to the series list.
        boolean isActive = AndroidStorageInterface.class.isInstance(
                PopupWindowHelper.instance.overlay.recyclerView.getAdapter());

        if (isActive) {
            if (PopupWindowHelper.instance == null) {
                new PopupWindowHelper(this, false);
            }
            PopupWindowHelper just = PopupWindowHelper.instance;

            just.overlay.getContentView().findViewById(R.id.overlay_list_divider).setVisibility(View.GONE);
            // The title names the current series again, since the episode list is being restored.
            String title = titleFor(getSeriesData().getId());
            just.overlay.titleText.setText(title);

            ((BTIconView) just.overlay.adView).setIcon(BTIconView.Icon.DOWN);

            // Setting the state replaces the series list in the RecyclerView, which the next
            // isActive check will see.
            just.overlay.setAdapter(state, false);

            // Resize used after each content change. The height becomes the content height capped
            // at overlayHeight, and posY moves by the old height minus the new one so the bottom
            // edge stays in place. For example, a height of 500 with content of 300 moves posY
            // down by 200 and sets the height to 300.
            int previousSize = just.overlay.measureContentHeight();
            int min = Math.min(previousSize, just.overlayHeight);
            OverlayPopupWindow popup = just.overlay;
            int height = popup.getHeight();
            popup.update(popup.posX, popup.posY + (height - min), popup.getWidth(), min);
            just.updateVerticalPosition();
        } else {
            showPopupAbove();
        }
    }

    @Override
    final void refreshSeries() {
        // Loads again: shows the footer, hides the error and list views, and fetches the series
        // for the id stored on the series adapter, which must be non-null here.
        if (PopupWindowHelper.instance == null) {
            new PopupWindowHelper(this, false);
        }

        OverlayPopupWindow popupView = PopupWindowHelper.instance.overlay;
        popupView.footerView.setVisibility(View.VISIBLE);
        popupView.auxiliaryView.setVisibility(View.GONE);
        popupView.recyclerView.setVisibility(View.INVISIBLE);

        fetchSeries(adapter.currentlyPlayingId);
    }

    /**
     * Switches the popup to the series list: list visible, divider shown, icon pointing up. It
     * then resizes the popup and scrolls to the adapter's selected position.
     */
    private void showPopupAbove() {
        if (PopupWindowHelper.instance == null) {
            new PopupWindowHelper(this, false);
        }

        PopupWindowHelper popupManager = PopupWindowHelper.instance;

        OverlayPopupWindow popupView = popupManager.overlay;
        popupView.recyclerView.setVisibility(View.VISIBLE);
        popupView.footerView.setVisibility(View.GONE);
        popupView.auxiliaryView.setVisibility(View.GONE);

        popupManager.overlay.getContentView().findViewById(R.id.overlay_list_divider).setVisibility(View.VISIBLE);

        String title = titleFor(getSeriesData().getId());
        popupManager.overlay.titleText.setText(title);

        ((BTIconView) popupManager.overlay.adView).setIcon(BTIconView.Icon.UP);

        popupManager.overlay.setAdapter(adapter, false);

        // Same bottom-anchored resize as in onHeaderClicked.
        int previousSize = popupManager.overlay.measureContentHeight();
        int min = Math.min(previousSize, popupManager.overlayHeight);
        OverlayPopupWindow popup = popupManager.overlay;
        int height = popup.getHeight();
        popup.update(popup.posX, popup.posY + (height - min), popup.getWidth(), min);
        popupManager.updateVerticalPosition();

        int i = adapter.selectedPosition();

        OverlayPopupWindow content = popupManager.overlay;
        if (content != null) {
            // Posting defers the scroll until the RecyclerView has handled the adapter change.
            content.recyclerView.post(new ScrollToPositionTask(content, i));
        }
    }

    @Override
    protected final void setContent(InstrumentedOutputStream input) {
        if (getSeriesData() instanceof NavigationInstrumentation) {
            getSeriesData();
            InstrumentedHttpsURLConnection connection = input.connection;
        }

        // The state is rebuilt on every load. The adapter is replaced only for a
        // BrandItem and otherwise keeps its previous value.
        state = new SeriesAdapter(this, getSeriesData());

        if (getBaseProduct() instanceof BrandItem) {
            adapter = new AndroidStorageInterface(this, getBaseProduct());
            adapter.currentlyPlayingId = getSeriesData().getId();
        }

        // Marks the playing row in the new state.
        this.state.playingPosition = getPlayingSeriesPosition();

        // If the popup is already open, the new data is pushed into it now; otherwise show applies
        // the state later.
        if (isPopupShowing()) {
            this.setSeriesAdapter(this.getSeriesData());
        }
    }

    @Override
    protected final void setSeriesAdapter(Carousel seriesData) {
        Log.d(TAG, "setSeriesAdapter, seriesData=" + seriesData.getTitle());

        setCurrentSeriesData(seriesData);

        if (PopupWindowHelper.instance == null) {
            new PopupWindowHelper(this, false);
        }

        OverlayPopupWindow popupView = PopupWindowHelper.instance.overlay;

        popupView.recyclerView.setVisibility(View.VISIBLE);
        popupView.footerView.setVisibility(View.GONE);
        popupView.auxiliaryView.setVisibility(View.GONE);

        state.seriesData = seriesData;
        state.items = seriesData.getItems();

        // Only the playing series gets a playing position; -1 marks no row as playing.
        if (isCurrentlyPlayingSeries(seriesData))
            this.state.playingPosition = getPlayingSeriesPosition();
        else
            this.state.playingPosition = -1;

        if (PopupWindowHelper.instance == null) {
            new PopupWindowHelper(this, false);
        }

        PopupWindowHelper popupManager = PopupWindowHelper.instance;
        popupManager.overlay.setAdapter(state, false);
        // Same bottom-anchored resize as in onHeaderClicked.
        int previousHeight = popupManager.overlay.measureContentHeight();
        int min = Math.min(previousHeight, popupManager
                .overlayHeight);
        OverlayPopupWindow popup = popupManager.overlay;
        int height = popup.getHeight();
        popup.update(popup.posX, popup.posY + (height - min), popup.getWidth(), min);
        popupManager.updateVerticalPosition();

        this.updateScroll();
    }

    private void updateScroll() {
        int index = getPlayingSeriesPosition();
        // Scrolls only for a non-negative playing position; the position is read again before
        // posting.
        if (index >= 0) {
            if (PopupWindowHelper.instance == null)
                new PopupWindowHelper(this, false);
            PopupWindowHelper just = PopupWindowHelper.instance;
            int seriesIndex = getPlayingSeriesPosition();

            OverlayPopupWindow content = just.overlay;
            if (content != null) {
                content.recyclerView.post(new ScrollToPositionTask(content, seriesIndex));
                return;
            }
        }
    }

    /**
     * A dismissal is ignored here.
     */
    @Override
    public final void onOverlayDismissed() {
    }

    @Override
    public final void onOverlayShown() {
    }

    @Override
    final CarouselRow currentTitleAdapter() {
        return adapter;
    }


    @Override
    public final void hide(boolean ignored) {
        // Dismisses only an existing popup and, unlike most methods here, never creates the shared
        // manager. The argument is unused.
        PopupWindowHelper popupManager = PopupWindowHelper.instance;
        if (popupManager != null && popupManager.overlay != null) {
            PopupWindow popupView = popupManager.overlay;
            if (popupView != null) {
                popupView.dismiss();
            }
        }
    }

    public final boolean isPopupShowing() {
        // False when the manager or its overlay is absent. Because this check never creates the
        // manager, setContent can call it before any popup exists.
        PopupWindowHelper popupManager = PopupWindowHelper.instance;
        if (popupManager != null) {
            PopupWindow popupView = popupManager.overlay;
            if (popupView != null) {
                return popupView.isShowing();
            }
        }
        return false;
    }

    @Override
    protected final void showError(ConnectivityProvider moreProvider) {
        // Shows the error view in place of the list and footer, then resizes the popup around it
        // with the same bottom-anchored update.
        if (PopupWindowHelper.instance == null) {
            new PopupWindowHelper(this, false);
        }

        PopupWindowHelper just = PopupWindowHelper.instance;

        OverlayPopupWindow popupView = just.overlay;
        popupView.auxiliaryView.setVisibility(View.VISIBLE);
        popupView.footerView.setVisibility(View.GONE);
        popupView.recyclerView.setVisibility(View.GONE);

        int previousHeight = just.overlay.measureContentHeight();
        int min = Math.min(previousHeight, just.overlayHeight);
        OverlayPopupWindow popup = just.overlay;
        int height = popup.getHeight();
        popup.update(popup.posX, popup.posY + (height - min), popup.getWidth(), min);
        just.updateVerticalPosition();

        if (PopupWindowHelper.instance == null) {
            new PopupWindowHelper(this, false);
        }

        OverlayPopupWindow popupView1 = PopupWindowHelper.instance.overlay;
        // With a null provider the message and button listener stay as they were. Otherwise the
        // message text is set and the error button gets a listener bound to this overlay.
        if (moreProvider != null) {
            View findViewById = popupView1.auxiliaryView.findViewById(R.id.overlay_error_message);
            ((TextView) findViewById).setText(moreProvider.getMessage());
            popupView1.auxiliaryView.findViewById(R.id.overlay_error_button).setOnClickListener(new PopupWindowHelper.ActionButtonClickListener
                    (popupView1));
        }
    }
}
