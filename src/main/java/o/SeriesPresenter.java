package o;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;

/**
 * Drives the series popup through the shared PopupManager.INSTANCE. Each access first constructs a
 * manager when INSTANCE is null and then reads INSTANCE straight away, so it relies on that
 * constructor setting INSTANCE.
 */
public final class SeriesPresenter extends BasePresenter implements PopupManager.Listener {
    private static final String TAG = "VodPlayerCarouselOverlayTab";
    private SeriesAdapter adapter;
    private final View anchorView;
    private final int popupWidth;
    private final int popupHeight;
    private SeriesState state;

    public SeriesPresenter(PresenterHost host, View anchorView) {
        super(host);
        this.anchorView = anchorView;
        // The popup size is fixed once, at construction, from the screen size, and the cast
        // truncates. On a 1920x1080 screen this gives 729 x 550.
        popupWidth = (int) (ScreenSize.get().width * 0.38F);
        popupHeight = (int) (ScreenSize.get().height * 0.51F);
    }

    @Override
    public final void showSeriesPopup() {
        // Without series data, the popup opens only when a state exists and the current series is
        // a NavigationInstrumentation. Otherwise the series view is hidden.
        if (getSeriesData() == null) {
            Log.d(TAG, "getBaseProduct() is null");
            if (state == null) {
                Log.d(TAG, "mSeriesAdapter is null");
                hideSeries();
                return;
            }

            if (!(getCurrentSeries() instanceof NavigationInstrumentation)) {
                Log.d(TAG, "Series data is NOT instance of UpNextMLT");
                hideSeries();
                return;
            }
        }

        Log.d(TAG, "setCurrentlyPlayingSeries");
        String currentlyPlaying = NowPlaying.INSTANCE.getCurrentlyPlayingId();
        BaseSeriesAdapter adapter = this.adapter;
        // The adapter exists only after a MultiSeriesProduct has loaded, so it may be null here.
        if (adapter != null) {
            adapter.currentlyPlayingId = currentlyPlaying;
        }

        // The current series is resolved from the playing id before the state copies its data and
        // items.
        setCurrentSeries(findSeries(currentlyPlaying));

        state.seriesData = getCurrentSeries();
        state.items = state.seriesData.getItems();
        state.setSelectedIndex(getSeriesIndex());
        if (PopupManager.INSTANCE == null) {
            new PopupManager(this, false);
        }

        PopupManager manager = PopupManager.INSTANCE;
        // The title and background are adjusted only when showPopup returns true.
        if (manager.showPopup(state, anchorView, true, popupWidth, popupHeight,
                true, titleFor(getCurrentSeries().getId()), false)) {
            RecyclerView.Adapter listAdapter = this.adapter;
            // With no adapter or a single entry there is nothing to switch to, so the title stops
            // responding to clicks.
            if (listAdapter == null || listAdapter.getItemCount() == 1) {
                Log.d(TAG, "setContent(): disabling title click");
                PopupView popupView = manager.popupView;
                popupView.titleView.setOnClickListener(null);
                popupView.titleView.setEnabled(false);
                popupView.getContentView().findViewById(2131362916).setVisibility(8);
            }

            PopupView popupView = manager.popupView;
            if (popupView != null) {
                ((View) popupView.arrowView.getParent()).setBackgroundResource(2131231641);
            }
        }

        updateScroll();
        resetState();
    }

    @Override
    final void showSeries(String currentlyPlayingId) {
        Log.d(TAG, "onSeriesSelected, seriesName=" + currentlyPlayingId);
        if (PopupManager.INSTANCE == null) {
            new PopupManager(this, false);
        }

        PopupManager just = PopupManager.INSTANCE;

        just.popupView.getContentView().findViewById(2131363251).setVisibility(8);

        String title = titleFor(currentlyPlayingId);
        just.popupView.subtitleView.setText(title);

        just.popupView.iconView.setIcon(ArrowDirection.Direction.DOWN);

        if (isSeriesCached(currentlyPlayingId)) {
            Log.d(TAG, "Not making VOSP call to fetch series data, got from cache");
            return;
        }

        PopupView popup = just.popupView;
        popup.loadingView.setVisibility(View.VISIBLE);
        popup.bodyView.setVisibility(View.GONE);
        popup.arrowView.setVisibility(View.INVISIBLE);
        // Fetch
        fetchSeries(currentlyPlayingId);
    }

    /**
     * Builds the popup title, for example "Title - SeriesName". A NavigationInstrumentation series
     * uses its own title. A null id or a SingleSeriesProduct uses the product title alone.
     */
    private String titleFor(String currentlyPlayingId) {
        if (getCurrentSeries() instanceof NavigationInstrumentation) {
            return getCurrentSeries().getTitle();
        }

        if (currentlyPlayingId == null || getSeriesData() instanceof SingleSeriesProduct) {
            return getSeriesData().getTitle();
        }

        return new StringBuilder()
                .append(getSeriesData().getTitle())
                .append(" - ")
                .append(getSeriesName(currentlyPlayingId))
                .toString();
    }

    @Override
    public final void close() {
        hideSeries();
    }

    @Override
    public final void toggleSeriesList() {
        // A SingleSeriesProduct has no series list to toggle.
        if (getSeriesData() instanceof SingleSeriesProduct) {
            return;
        }

        if (PopupManager.INSTANCE == null) {
            new PopupManager(this, false);
        }

        PopupView popupView = PopupManager.INSTANCE.popupView;
        if (popupView != null) {
            View bodyView = popupView.bodyView;
            // While the body view is shown, toggling always returns to the series list.
            if (bodyView != null && bodyView.isShown()) {
                showPopupAbove();
                return;
            }
        }

        if (PopupManager.INSTANCE == null)
            new PopupManager(this, false);

        // True when the series adapter is the list currently in the popup. In that case the toggle
        // switches to the state view with a down arrow.
        boolean isActive = SeriesAdapter.class.isInstance(
                PopupManager.INSTANCE.popupView.arrowView.AudioAttributesImplApi26Parcelizer);

        if (isActive) {
            if (PopupManager.INSTANCE == null) {
                new PopupManager(this, false);
            }
            PopupManager just = PopupManager.INSTANCE;

            just.popupView.getContentView().findViewById(2131363251).setVisibility(8);
            String title = titleFor(getCurrentSeries().getId());
            just.popupView.subtitleView.setText(title);

            just.popupView.iconView.setIcon(ArrowDirection.Direction.DOWN);

            just.popupView.bind(state, false);

            // The height is clamped to maxHeight, and offsetY moves by the shrink so the bottom
            // edge stays put. With height 600, measured 800 and max 500, the popup becomes 500
            // high and moves down 100.
            int previousSize = just.popupView.getMeasuredSize();
            int min = Math.min(previousSize, just.maxHeight);
            PopupView popup = just.popupView;
            int height = popup.getHeight();
            popup.update(popup.offsetX, popup.offsetY + (height - min), popup.getWidth(), min);
            just.refresh();
        } else {
            showPopupAbove();
        }
    }

    @Override
    public final void onRetry() {
        if (PopupManager.INSTANCE == null) {
            new PopupManager(this, false);
        }

        PopupView popupView = PopupManager.INSTANCE.popupView;
        popupView.loadingView.setVisibility(View.VISIBLE);
        popupView.bodyView.setVisibility(View.GONE);
        popupView.arrowView.setVisibility(View.INVISIBLE);

        // The retry uses the id last stored on the adapter.
        fetchSeries(adapter.currentlyPlayingId);
    }

    /**
     * Lists the series with an up arrow, resizes like the toggle does, then scrolls to the
     * adapter's current position.
     */
    private void showPopupAbove() {
        if (PopupManager.INSTANCE == null) {
            new PopupManager(this, false);
        }

        PopupManager popupManager = PopupManager.INSTANCE;

        PopupView popupView = popupManager.popupView;
        popupView.arrowView.setVisibility(View.VISIBLE);
        popupView.loadingView.setVisibility(View.GONE);
        popupView.bodyView.setVisibility(View.GONE);

        popupManager.popupView.getContentView().findViewById(2131363251).setVisibility(View.VISIBLE);

        String title = titleFor(getCurrentSeries().getId());
        popupManager.popupView.subtitleView.setText(title);

        popupManager.popupView.iconView.setIcon(ArrowDirection.Direction.UP);

        popupManager.popupView.bind(adapter, false);

        int previousSize = popupManager.popupView.getMeasuredSize();
        int min = Math.min(previousSize, popupManager.maxHeight);
        PopupView popup = popupManager.popupView;
        int height = popup.getHeight();
        popup.update(popup.offsetX, popup.offsetY + (height - min), popup.getWidth(), min);
        popupManager.refresh();

        int i = adapter.getCurrentPosition();

        PopupView content = popupManager.popupView;
        if (content != null) {
            // Posting defers the scroll until the view has run its pending layout.
            content.arrowView.post(new ScrollToPosition(content, i));
        }
    }

    @Override
    protected final void onProductLoaded(InstrumentedOutputStream input) {
        if (getCurrentSeries() instanceof NavigationInstrumentation) {
            getCurrentSeries();
            InstrumentedHttpsURLConnection connection = input.connection;
            throw null;
        }

        // The state is rebuilt on every load. The adapter is replaced only for a
        // MultiSeriesProduct and otherwise keeps its previous value.
        state = new SeriesState(this, getCurrentSeries());

        if (getSeriesData() instanceof MultiSeriesProduct) {
            adapter = new SeriesAdapter(this, getSeriesData());
            adapter.currentlyPlayingId = getCurrentSeries().getId();
        }

        this.state.setSelectedIndex(getSeriesIndex());

        // The popup content is refreshed only while it is visible.
        if (isPopupShowing()) {
            this.setSeriesAdapter(this.getCurrentSeries());
        }
    }

    @Override
    protected final void setSeriesAdapter(SeriesData seriesData) {
        Log.d(TAG, "setSeriesAdapter, seriesData=" + seriesData.getTitle());

        setCurrentSeries(seriesData);

        if (PopupManager.INSTANCE == null) {
            new PopupManager(this, false);
        }

        PopupView popupView = PopupManager.INSTANCE.popupView;

        popupView.arrowView.setVisibility(View.VISIBLE);
        popupView.loadingView.setVisibility(View.GONE);
        popupView.bodyView.setVisibility(View.GONE);

        state.seriesData = seriesData;
        state.items = seriesData.getItems();

        // A series other than the playing one gets index -1, so no entry is selected.
        if (isSeriesPlaying(seriesData))
            this.state.setSelectedIndex(getSeriesIndex());
        else
            this.state.setSelectedIndex(-1);

        if (PopupManager.INSTANCE == null) {
            new PopupManager(this, false);
        }

        PopupManager popupManager = PopupManager.INSTANCE;
        popupManager.popupView.bind(state, false);
        int previousHeight = popupManager.popupView.getMeasuredSize();
        int min = Math.min(previousHeight, popupManager
                .maxHeight);
        PopupView popup = popupManager.popupView;
        int height = popup.getHeight();
        popup.update(popup.offsetX, popup.offsetY + (height - min), popup.getWidth(), min);
        popupManager.refresh();

        this.updateScroll();
    }

    private void updateScroll() {
        int index = getSeriesIndex();
        // A negative index means there is no position to scroll to.
        if (index >= 0) {
            if (PopupManager.INSTANCE == null)
                new PopupManager(this, false);
            PopupManager just = PopupManager.INSTANCE;
            int seriesIndex = getSeriesIndex();

            PopupView content = just.popupView;
            if (content != null) {
                content.arrowView.post(new ScrollToPosition(content, seriesIndex));
                return;
            }
        }
    }

    /**
     * Timeouts are ignored here.
     */
    @Override
    public final void onTimeout() {
    }

    @Override
    public final BaseSeriesAdapter getAdapter() {
        return adapter;
    }


    @Override
    public final void dismissPopup(boolean ignored) {
        PopupManager popupManager = PopupManager.INSTANCE;
        if (popupManager != null && popupManager.popupView != null) {
            PopupWindow popupView = popupManager.popupView;
            if (popupView != null) {
                popupView.dismiss();
            }
        }
    }

    @Override
    public final boolean isPopupShowing() {
        // Reports false when no manager or popup view exists yet.
        PopupManager popupManager = PopupManager.INSTANCE;
        if (popupManager != null) {
            PopupWindow popupView = popupManager.popupView;
            if (popupView != null) {
                return popupView.isShowing();
            }
        }
        return false;
    }

    @Override
    final void bindProvider(ConnectivityProvider moreProvider) {
        if (PopupManager.INSTANCE == null) {
            new PopupManager(this, false);
        }

        PopupManager just = PopupManager.INSTANCE;

        PopupView popupView = just.popupView;
        popupView.bodyView.setVisibility(View.VISIBLE);
        popupView.loadingView.setVisibility(View.GONE);
        popupView.arrowView.setVisibility(View.GONE);

        int previousHeight = just.popupView.getMeasuredSize();
        int min = Math.min(previousHeight, just.maxHeight);
        PopupView popup = just.popupView;
        int height = popup.getHeight();
        popup.update(popup.offsetX, popup.offsetY + (height - min), popup.getWidth(), min);
        just.refresh();

        if (PopupManager.INSTANCE == null) {
            new PopupManager(this, false);
        }

        PopupView popupView1 = PopupManager.INSTANCE.popupView;
        if (moreProvider != null) {
            View findViewById = popupView1.bodyView.findViewById(2131362320);
            ((TextView) findViewById).setText(moreProvider.getMessage());
            popupView1.bodyView.findViewById(2131363004).setOnClickListener(new PopupClickListener
                    (popupView1));
        }
    }
}
