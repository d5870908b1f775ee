/*
 * Builds and maintains a programme-guide grid: channel headers down the left and, for each
 * channel, a row of programme tiles placed across by start time, with a marker at the current
 * time. The channel list and programme data load through background tasks tracked in pendingLoads,
 * and their results return through onChannelsLoaded and onEPGLoaded. Programme arrays are cached
 * in eventsByTime by four-hour slot start and channel number, and slots that come back empty are
 * covered with generated filler events that are trimmed when neighbouring data arrives. Scroll,
 * size and date callbacks lead to refreshVisibleRows or updateVisibleChannels, which request and
 * show only the slots in the visible window. Tiles are pooled: attachedViews holds bound tiles
 * ordered by age and recycledViews holds detached ones for reuse; every x position and width is
 * derived from startCalendar and pixelsPerMinute, so both need values before the grid is laid out.
 */
package o;

import app.Breadcrumbs;
import app.ChannelHeaderView;
import app.DaySelectorReenabler;
import app.Recording;
import com.bt.tve.otg.reporting.Analytics;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingDeque;
import androidx.core.content.ContextCompat;

/**
 * Serves as the listener for the date picker, both loaders, the channel filter, network state and
 * item selection, so all of these callbacks work on the same cached grid state held in the fields
 * below.
 */
public final class EpgLayoutManager implements app.EpgDatePicker.DateSelectionListener, app.EpgScreen,
        EpgEventsLoader.Listener,
        ChannelListLoader.Listener,
        app.ChannelFilterController.Callback, StateFuture.StateSubscriber, ItemSelectionHandler<EpgEvent>,
        app.ReplayTimeline {
    /**
     * Any update reported here only sets needsRebuild; the next refreshVisibleRows call then
     * recreates the channel headers in its range.
     */
    final app.PageTrackerListener dataListener;
    private final View.OnLongClickListener longClickListener;
    GridZoom zoom;
    app.TimelineHoursRow programGrid;
    LockableHorizontalScrollView timelineScroll;
    LockableHorizontalScrollView headerScroll;
    View timeHeader;
    FrameLayout channelRows;
    FrameLayout programRows;
    View nowIndicator;
    View loadingOverlay;
    FrameLayout channelDividers;
    FrameLayout rowDividers;
    LockableScrollView gridScroll;
    View gridView;
    View gridLayout;
    AppBarLayout appBar;
    ViewGroup gridContainer;
    ErrorView errorView;
    Button retryButton;
    app.EpgDatePicker dateSelector;
    app.ChannelFilterController refreshButton;
    String sourceId;
    int viewportTop;
    int viewportBottom;
    int gridTop;
    int viewportWidth;
    private int visibleRowCount;
    private boolean needsRebuild;
    private static final int recordTextSize;
    private static final int dividerColor;
    private static final int PLAY_ICON_ID;
    private static final int RECORD_ICON_ID;
    private static final int playIconColor;
    private static final int iconPadding;
    private static final LinearLayout.LayoutParams playIconParams;
    private static final int halfDimension;
    /**
     * Programme cache keyed first by slot start in epoch seconds (a local four-hour boundary),
     * then by channel number; an entry exists once that channel's slot has loaded with a non-null
     * list.
     */
    final SparseArray<SparseArray<EpgEvent[]>> eventsByTime;
    /**
     * Loaders in flight: key 1 holds the channel list loader, and each programme loader is keyed
     * by channel number plus slot start seconds.
     */
    final SparseArray<TrackerEvent> pendingLoads;
    /**
     * Pool of detached tiles with capacity 101; offer on a full pool leaves the tile out rather
     * than storing it.
     */
    final LinkedBlockingDeque<RelativeLayout> recycledViews;
    /**
     * Bound tiles ordered by the stamp written in trackBoundView, so first() is the tile bound
     * longest ago.
     */
    private final TreeSet<RelativeLayout> attachedViews;
    /**
     * Programme row views in use; once more than visibleRowCount exist, bindChannelRow takes over
     * the first one in the set's ordering instead of creating another.
     */
    private final TreeSet<ProgramRowView> rowViews;
    private final View.OnClickListener noCatchupClickListener;
    private final View.OnClickListener playClickListener;
    private final View.OnClickListener catchupClickListener;
    /**
     * Soft cap on attachedViews, raised by one each time the oldest tile is still on screen when
     * the cap is reached.
     */
    private int maxAttachedViews;
    /**
     * Increasing stamp written into each tile's view_tag_location tag as it is bound; the
     * attachedViews ordering depends on it.
     */
    private int viewTagCounter;
    /**
     * Length in minutes of the time window treated as visible; it bounds which slots are
     * requested, sets the filler chunk length and the lead before now in timeOffsetPx.
     */
    static int slotMinutes;
    /**
     * Horizontal scroll position as a percentage of the programme rows' width, set on date
     * selection and whenever a scroll settles.
     */
    float scrollPercent;
    List<TvChannel> channels;
    static final String TAG;
    LayoutInflater inflater;
    public static final int rowHeight;
    public static final int rowGap;
    public static final int leftOffset;
    /**
     * Guide origin: x = 0 in timeToX and the lower bound for lastEventBefore's backward search.
     */
    static Calendar startCalendar;
    final Handler nowIndicatorHandler;
    final Runnable nowIndicatorUpdater;
    final Handler programRefreshHandler;
    final Runnable programRefresher;
    static int pixelsPerMinute;

    /**
     * Creates the empty caches, the tile pool, the click handlers and the two once-a-minute
     * runnables; nowIndicatorUpdater is not posted in this class, and programRefresher is first
     * posted by onChannelsLoaded.
     */
    EpgLayoutManager() {
        final EpgLayoutManager self = this;
        this.eventsByTime = new SparseArray<>();
        this.pendingLoads = new SparseArray<>();
        this.recycledViews = new LinkedBlockingDeque<>(101);
        // Orders tiles by their view_tag_location stamp with nulls first; the Integer cast needs
        // that tag set, which is why trackBoundView stamps a tile before adding it.
        this.attachedViews = new TreeSet<>((layout, otherLayout) -> {
            if (layout == null && otherLayout == null) {
                return 0;
            }
            if (layout == null) {
                return -1;
            }
            if (otherLayout == null) {
                return 1;
            }
            return ((Integer) layout.getTag(R.id.view_tag_location)).intValue()
                    - ((Integer) otherLayout.getTag(R.id.view_tag_location)).intValue();
        });
        this.maxAttachedViews = 100;
        this.viewTagCounter = 0;
        this.visibleRowCount = 20;
        this.rowViews = new TreeSet<>();
        this.scrollPercent = 0.0f;
        this.nowIndicatorHandler = new Handler();
        // Moves the time header and the now marker to the current adjusted time, centring the
        // marker on x by subtracting half its width and then nudging it 2 px right, and reposts
        // itself.
        this.nowIndicatorUpdater = new Runnable() {
            @Override
            public final void run() {
                final com.bt.tve.otg.TVEApplication app = com.bt.tve.otg.TVEApplication.getInstance();
                int x = timeToX(app.getAdjustedTime());
                self.timeHeader.setX(x);
                self.nowIndicator.setX(x - EpgLayoutManager.halfDimension + 2);
                // Delay reaches the next whole minute: at second 45 it waits 15 s, at second 0 a
                // full 60 s.
                self.nowIndicatorHandler.postDelayed(this, (60 - Calendar.getInstance().get(Calendar.SECOND)) * 1000);
            }
        };
        this.programRefreshHandler = new Handler();
        // Each minute, finds in every built channel row the first tile whose event covers now and
        // has no background, re-runs configureEventView on it to pick up play or catch-up state,
        // then re-configures the nearest earlier tile with a background and clears that
        // background.
        this.programRefresher = new Runnable() {
            @Override
            public final void run() {
                final com.bt.tve.otg.TVEApplication app = com.bt.tve.otg.TVEApplication.getInstance();
                // Epoch seconds, the same unit as the cached startSecs and endSecs of events.
                int now = (int) (app.getAdjustedTime() / 1000L);
                int size = self.channels.size();
                for (int row = 0; row < size; row++) {
                    TvChannel channel = self.channels.get(row);
                    // Rows that are not built are skipped.
                    ViewGroup group = (ViewGroup) self.programRows.findViewWithTag(channel.channelNumber);
                    if (group != null) {
                        int childCount = group.getChildCount();
                        scan:
                        for (int index = 0; index < childCount; index++) {
                            View view = group.getChildAt(index);
                            EpgEvent egp = (EpgEvent) view.getTag(R.id.tag_play_now);
                            // A startSecs or endSecs of 0 means not yet computed; it is filled
                            // from mStart or mEnd on first use, here and everywhere else in this
                            // class.
                            if (egp.startSecs == 0) {
                                egp.startSecs = (int) (egp.mStart.getTime() / 1000L);
                            }
                            if (now >= egp.startSecs) {
                                if (egp.endSecs == 0) {
                                    egp.endSecs = (int) (egp.mEnd.getTime() / 1000L);
                                }
                                // Both bounds are inclusive, so a programme ending exactly at now
                                // still counts as on.
                                if (now <= egp.endSecs && view.getBackground() == null) {
                                    self.configureEventView(view, egp, channel);
                                    if (index > 0) {
                                        // the previously highlighted program is the nearest one with a background
                                        do {
                                            index -= 1;
                                            if (index < 0) break scan;
                                            view = group.getChildAt(index);
                                        } while (view.getBackground() == null);
                                        self.configureEventView(view, (EpgEvent) view.getTag(R.id.tag_play_now), channel);
                                        view.setBackground(null);
                                    }
                                    // Only the first matching tile in a row is handled per tick.
                                    break;
                                }
                            }
                        }
                    }
                }
                self.programRefreshHandler.postDelayed(this, (60 - Calendar.getInstance().get(Calendar.SECOND)) * 1000);
            }
        };
        this.noCatchupClickListener = new NoCatchupClickListener(this);
        this.longClickListener = new ProgramLongClickListener(this);
        this.playClickListener = new PlayClickListener(this);
        this.catchupClickListener = new CatchupClickListener(this);
        this.dataListener = new app.PageTrackerListener() {
            @Override
            public final void onUpdate(boolean success, String source, String id, String detail) {
                self.needsRebuild = true;
            }
        };
    }

    /**
     * Builds or refreshes channel headers from the first visible row to the last visible row, or
     * to the last channel when all is true, then posts VisibleRowsUpdater with the same range to
     * the grid view's queue; does nothing without channels.
     */
    void refreshVisibleRows(boolean all) {
        List<TvChannel> list = this.channels;
        if (list == null || list.isEmpty()) {
            return;
        }
        int first = firstVisibleRow();
        int last = lastVisibleRow();
        refreshVisibleRows(all, first, last);
        this.gridView.post(new VisibleRowsUpdater(this, first, last));
    }

    /**
     * Row at the top edge: scroll offset minus gridTop over the row stride rowHeight + rowGap,
     * never below 0. With gridTop 200, stride 102 and scrollY 500, (500 − 200) / 102 = 2.
     */
    private int firstVisibleRow() {
        int y = this.gridScroll.getScrollY();
        int top = this.gridTop;
        // Scroll offsets at or below −gridTop give row 0 without dividing.
        if (y > 0 - top) {
            int first = (y - top) / (rowHeight + rowGap);
            if (first >= 0) {
                return first;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Bottom of the channel column's visible rect over the stride; when that is 0 it falls back to
     * viewport height over the stride, and the result is clamped to the last channel index, so
     * channels must be non-null.
     */
    private int lastVisibleRow() {
        Rect bounds = new Rect();
        this.channelRows.getLocalVisibleRect(bounds);
        int last = bounds.bottom / (rowHeight + rowGap);
        if (last == 0) {
            last = (this.viewportBottom - this.viewportTop) / (rowHeight + rowGap);
        }
        if (last >= this.channels.size()) {
            return this.channels.size() - 1;
        }
        return last;
    }

    /**
     * For each row in range a header is created when no view tagged with the channel number exists
     * or needsRebuild is set, otherwise only its logo is reloaded; a new header also brings its
     * dividers.
     */
    private void refreshVisibleRows(boolean all, int first, int last) {
        int end = all ? this.channels.size() - 1 : last;
        for (int row = first; row <= end; row++) {
            final TvChannel channel = this.channels.get(row);
            ChannelHeaderView view;
            if (this.needsRebuild
                    || (view = (ChannelHeaderView) this.channelRows.findViewWithTag(channel.channelNumber)) == null) {
                final ViewGroup parent = this.channelRows;
                final int channelNumber = channel.channelNumber;
                final ChannelHeaderView newView = new ChannelHeaderView(parent.getContext());
                newView.setLayoutParams(row);
                newView.setTag(channelNumber);
                newView.setChannel(channel);
                // With all true, headers past the visible range are built but their logo image is
                // not set yet.
                if (row <= last) {
                    newView.logo.setImage(newView.channel.getLogo());
                }
                parent.addView(newView);
                // Gap line above this header in the channel column; the programme rows get the one
                // below it through row + 1.
                addTimeDivider(this.channelRows, row);
                final FrameLayout dividers = this.rowDividers;
                final View divider = new View(dividers.getContext());
                int width = EpgLayoutManager.rowGap;
                int height = EpgLayoutManager.rowHeight;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                // Starts on the same gap band as the line above the row and runs rowHeight down,
                // just left of the channel column edge: rowHeight 100, rowGap 2 and row 2 give 200
                // + 2 = 202.
                params.topMargin = height * row + (row - 1) * width;
                params.leftMargin = EpgLayoutManager.leftOffset - width;
                divider.setLayoutParams(params);
                divider.setTag(-1);
                divider.setBackgroundColor(EpgLayoutManager.dividerColor);
                dividers.addView(divider);
                addTimeDivider(this.programRows, (row + 1));
                // needsRebuild is cleared only once the last row of the range has been rebuilt.
                if (row == end && this.needsRebuild) {
                    this.needsRebuild = false;
                }
            } else {
                view.logo.setImage(view.channel.getLogo());
            }
        }
    }

    /**
     * Rows that fit in the viewport plus two, so a partly shown row at each edge is covered: a
     * 1000 px viewport and stride 102 give 9 + 2 = 11.
     */
    final void updateVisibleRowCount() {
        this.visibleRowCount = (this.viewportBottom - this.viewportTop) / (rowHeight + rowGap) + 2;
        if (com.bt.tv.common.reporting.Log.enabled()) {
            com.bt.tv.common.reporting.Log.d(TAG, new StringBuilder("visible channel rows: ")
                    .append(this.visibleRowCount).toString());
        }
    }

    /**
     * Window y of the grid scroller plus the tab bar height; firstVisibleRow subtracts this from
     * the scroll offset.
     */
    final void updateGridTop() {
        int[] screenPosition = new int[2];
        this.gridScroll.getLocationInWindow(screenPosition);
        this.gridTop = screenPosition[1]
                + this.gridScroll.getResources().getDimensionPixelSize(R.dimen.tab_bar_height);
    }

    @Override
    public final void onChannelSelected(final String channelId) {
        Analytics.trackFilter(
                AnalyticsEvent.EPG_FILTER, this.sourceId, channelId);
        startLoading(channelId);
    }

    /**
     * Restores the grid after an error and reloads with the filter's current selection;
     * startLoading then puts the loading overlay back up.
     */
    @Override
    public final void clearChannels() {
        unlockScrolling();
        this.gridContainer.setVisibility(View.VISIBLE);
        this.gridView.setVisibility(View.VISIBLE);
        this.gridLayout.setVisibility(View.VISIBLE);
        this.errorView.setVisibility(View.GONE);
        startLoading(this.refreshButton.selectedChannel);
    }

    @Override
    public final void onPickerVisibilityChanged(boolean darkMode) {
        // On phones the day spinner is unpressed and disabled, with DaySelectorReenabler posted to
        // it 100 ms later, before the picker is set active.
        if (darkMode) {
            final app.EpgDatePicker dateSelector = this.dateSelector;
            if (com.bt.tve.otg.TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
                dateSelector.spinner.setPressed(false);
                dateSelector.spinner.setEnabled(false);
                dateSelector.spinner.postDelayed(new DaySelectorReenabler(dateSelector), 100L);
            }
        }
        this.dateSelector.setActive(darkMode);
    }

    /**
     * Locks scrolling under the loading overlay, replaces any unfinished channel list loader, and
     * clears every header, divider and programme row view and the tile tracking set.
     */
    private void startLoading(final String channelId) {
        timeHeader.setVisibility(View.GONE);
        nowIndicator.setVisibility(View.GONE);
        lockScrolling();
        final String owner;
        // The all-channels choice loads with a null owner; any other choice passes its id.
        if (channelId.equals(app.ChannelFilterController.allChannels)) {
            owner = null;
        }
        else {
            owner = channelId;
        }
        final TrackerEvent loader = pendingLoads.get(1);
        if (loader != null && !loader.getStatus().equals(AsyncTask.Status.FINISHED)) {
            loader.cancel(true);
        }
        final ChannelListLoader channelLoader = new ChannelListLoader(owner, false, this);
        channelLoader.executeOn(TrackerEvent.Queue.DEFAULT);
        pendingLoads.put(1, channelLoader);
        channelRows.removeAllViews();
        channelDividers.removeAllViews();
        programRows.removeAllViews();
        rowDividers.removeAllViews();
        // Heights stay 0 until onChannelsLoaded sizes the containers for the new list.
        channelRows.getLayoutParams().height = 0;
        channelDividers.getLayoutParams().height = 0;
        rowDividers.getLayoutParams().height = 0;
        // Only the tracking set is cleared: recycledViews keeps its pooled tiles and eventsByTime
        // keeps cached programmes, so slots already held are shown without a new request.
        attachedViews.clear();
    }

    final void unlockScrolling() {
        this.timelineScroll.setScrollingEnabled(true);
        this.gridScroll.setScrollingEnabled(true);
        this.headerScroll.setScrollingEnabled(true);
        this.loadingOverlay.setVisibility(View.GONE);
    }

    @Override
    public final void onChannelsLoaded(TvChannel[] list, ConnectivityProvider apiEvent) {
        pendingLoads.remove(1);
        unlockScrolling();
        if (list == null) {
            showError();
            errorView.setErrorResponse(apiEvent);
            return;
        }
        if (list.length == 0) {
            showError();
            errorView.showMessage(R.string.epg_no_channels, R.string.epg_no_channels_detail);
            return;
        }
        gridScroll.setNestedScrollingEnabled(true);
        gridView.setVisibility(View.VISIBLE);
        gridContainer.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        int count = list.length;
        final ViewGroup.LayoutParams params = channelRows.getLayoutParams();
        params.height = (rowHeight + rowGap) * count;
        rowDividers.getLayoutParams().height = params.height;
        channelDividers.getLayoutParams().height = params.height;
        channels = Arrays.asList(list);
        timeHeader.setVisibility(View.VISIBLE);
        nowIndicator.setVisibility(View.VISIBLE);
        refreshVisibleRows(true);
        // Removing first keeps a repeated load from leaving two refresher chains running.
        programRefreshHandler.removeCallbacks(programRefresher);
        programRefreshHandler.postDelayed(programRefresher, (60 - Calendar.getInstance().get(Calendar.SECOND)) * 1000);
    }

    private void showError() {
        gridView.setVisibility(View.GONE);
        gridContainer.setVisibility(View.GONE);
        appBar.setExpanded(true, false);
        gridScroll.setNestedScrollingEnabled(false);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Full-width line rowGap tall with its top at rowHeight·y + rowGap·(y − 1): with rowHeight 100
     * and rowGap 2, y = 1 gives 100, the gap between row 0 (0–100) and row 1 (from 102); y = 0
     * gives −rowGap, above the first row.
     */
    private static void addTimeDivider(final ViewGroup parent, final int y) {
        final View view = new View(parent.getContext());
        final int height = EpgLayoutManager.rowGap;
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, height);
        params.topMargin = EpgLayoutManager.rowHeight * y + (y - 1) * height;
        view.setLayoutParams(params);
        view.setTag(-1);
        view.setBackgroundColor(EpgLayoutManager.dividerColor);
        parent.addView(view);
    }

    /**
     * Lists the four-hour slot starts, in epoch seconds, that overlap the window from the
     * scrolled-to time for slotMinutes. Scrolled to 15:00 with slotMinutes 90, the window runs to
     * 16:30; 15 rounds down to 12, giving slots 12:00 and 16:00.
     */
    final List<Integer> slotStartTimes() {
        final List<Integer> epgSlots = new ArrayList<Integer>();
        final int scrollX = this.timelineScroll.getScrollX();
        final long startSecs = startCalendar.getTimeInMillis() / 1000L;
        // Scroll pixels converted to seconds: 600 px at 4 px per minute is 150 minutes, 9000 s.
        final long offsetSecs = (int) (scrollX / (double) EpgLayoutManager.pixelsPerMinute * 60.0);
        final int slotMinutes = EpgLayoutManager.slotMinutes;
        final int viewStart = (int) (startSecs + offsetSecs);
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(viewStart * 1000L);
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so the rounding
        // happens in local time.
        final int hour = instance.get(11);
        // EPG data is requested in four-hour slots
        instance.set(11, hour - hour % 4);
        instance.set(12, 0);
        instance.set(13, 0);
        // 14400 s is one slot; slots are taken while their start is before the window end, so a
        // window of 13:00–14:30 yields only 12:00.
        for (int slot = (int) (instance.getTimeInMillis() / 1000L); slot < slotMinutes * 60 + viewStart; slot += 14400) {
            epgSlots.add(slot);
        }

        return epgSlots;
    }

    /**
     * Whole minutes between the guide origin and the time, times pixelsPerMinute; seconds are
     * dropped on both sides, so 01:30:45 past an origin at midnight maps to 90 × pixelsPerMinute.
     */
    private static int timeToX(final long timeMillis) {
        return (int) ((Math.floor(timeMillis / 60000L)
                - Math.floor(EpgLayoutManager.startCalendar.getTimeInMillis() / 60000L)) * EpgLayoutManager.pixelsPerMinute);
    }

    /**
     * For each channel whose header is at least partly visible in the channel column, binds its
     * programme row and shows or requests every slot of the current window; the slot list is
     * computed once for all rows.
     */
    final void updateVisibleChannels() {
        final List<TvChannel> channels = this.channels;
        if (channels == null || channels.isEmpty()) {
            return;
        }

        final int size = this.channels.size();
        final Rect visibleRect = new Rect();
        final List<Integer> slotStartTimes = this.slotStartTimes();
        for (int i = 0; i < size; i++) {
            final int channelNumber = this.channels.get(i).channelNumber;
            final View child = this.channelRows.findViewWithTag(channelNumber);
            if (child != null) {
                // The rect is reset before each test because getLocalVisibleRect writes its result
                // into it.
                this.channelRows.getDrawingRect(visibleRect);
                if (child.getLocalVisibleRect(visibleRect)) {
                    this.bindChannelRow(channelNumber, i, slotStartTimes);
                }
            }
        }

    }

    /**
     * Finds, reuses or creates the programme row for a channel at row · stride, then shows each
     * slot in slotTimes on it.
     */
    final void bindChannelRow(final int channelNumber, final int row, final List<Integer> slotTimes) {
        ProgramRowView child = (ProgramRowView) this.programRows.findViewWithTag(channelNumber);
        if (child == null) {
            // Past visibleRowCount rows, the first row in rowViews' ordering is taken over; all
            // its tiles are recycled first so none from the old channel remain.
            if (this.rowViews.size() > this.visibleRowCount) {
                child = this.rowViews.first();
                this.rowViews.remove(child);
                // recycleView detaches the tile, so index 0 holds a new child on each pass until
                // the row is empty.
                while (child.getChildCount() != 0) {
                    this.recycleView((RelativeLayout) child.getChildAt(0));
                }

                this.programRows.removeView((View) child);
                // The reused row gets a new order number from the shared counter before it goes
                // back into rowViews.
                child.order = ++ProgramRowView.orderCounter;
            }
            else {
                child = new ProgramRowView(this.programRows.getContext());
            }

            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, EpgLayoutManager.rowHeight);
            layoutParams.topMargin = (EpgLayoutManager.rowHeight + EpgLayoutManager.rowGap) * row;
            child.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            child.setTag(channelNumber);
            this.rowViews.add(child);
            this.programRows.addView((View) child);
        }

        for (final int slotTime : slotTimes) {
            this.showSlotEvents(channelNumber, row, slotTime, child);
        }

    }

    @Override
    public final void onEPGLoaded(final TvChannel tvChannel, EpgEvent[] list, final int time) {
        final long nanoTime = System.nanoTime();
        // Same channel-plus-slot key that showSlotEvents used when it started this load.
        this.pendingLoads.remove(tvChannel.channelNumber + time);
        if (com.bt.tv.common.reporting.Log.enabled()) {
            com.bt.tv.common.reporting.Log.d(TAG, String.format(Locale.UK, "onEPGLoaded: Channel %d, Events %s", tvChannel.channelNumber,
                    (list == null) ? "null" : String.valueOf(list.length)));
        }

        if (list == null) {
            return;
        }

        final SparseArray<EpgEvent[]> array = this.eventsByTime.get(time);
        if (array == null) {
            final SparseArray<EpgEvent[]> sparseArray = new SparseArray<>();
            this.eventsByTime.put(time, sparseArray);
            sparseArray.put(tvChannel.channelNumber, list);
        }
        else {
            // A list already cached for this channel and slot is kept and the new one is dropped,
            // with a log line only when the lengths differ.
            final EpgEvent[] existing = array.get(tvChannel.channelNumber);
            if (existing == null) {
                array.put(tvChannel.channelNumber, list);
            }
            else if (existing.length != list.length && com.bt.tv.common.reporting.Log.enabled()) {
                com.bt.tv.common.reporting.Log.d(TAG, String.format(Locale.UK, "Ignoring event update (%d vs %d)", existing.length, list.length));
            }
        }

        final int channelNumber = tvChannel.channelNumber;
        if (list.length != 0) {
            // Both lookups run after this slot's list is stored, so lastEventBefore starts from
            // the previous slot.
            final EpgEvent lastEventBefore = this.lastEventBefore(channelNumber, time - 14400);
            final EpgEvent firstEventAfter = this.firstEventAfter(channelNumber, time);
            // Example: an empty 12:00 slot with slotMinutes 90 got fillers up to 16:30; when the
            // 16:00 slot loads with its first programme at 16:00, the filler ending 16:30 is cut
            // back to end at 16:00.
            if (lastEventBefore != null && lastEventBefore.isFiller) {
                final EpgEvent firstEvent = list[0];
                if (firstEvent.startSecs == 0) {
                    firstEvent.startSecs = (int) (firstEvent.mStart.getTime() / 1000L);
                }

                final int firstStart = firstEvent.startSecs;
                if (lastEventBefore.endSecs == 0) {
                    lastEventBefore.endSecs = (int) (lastEventBefore.mEnd.getTime() / 1000L);
                }

                if (lastEventBefore.endSecs > firstStart) {
                    if (lastEventBefore.startSecs == 0) {
                        lastEventBefore.startSecs = (int) (lastEventBefore.mStart.getTime() / 1000L);
                    }

                    // The tile is resized to end at firstStart first; the event's own endSecs and
                    // mEnd are then set to match.
                    this.updateEventBounds(channelNumber, lastEventBefore, lastEventBefore.startSecs, firstStart);
                    final long newEnd = firstStart;
                    if (!lastEventBefore.isFiller) {
                        throw new UnsupportedOperationException("setTime supported only on filler events");
                    }
                    lastEventBefore.endSecs = (int) newEnd;
                    lastEventBefore.mEnd = new Date(newEnd * 1000L);
                }
            }

            // Mirror case: a filler opening the next loaded slot that starts before this slot's
            // last programme ends is moved to start at that end, or recycled by updateEventBounds
            // when nothing of it is left.
            if (firstEventAfter != null && firstEventAfter.isFiller) {
                final EpgEvent lastEvent = list[list.length - 1];
                if (lastEvent.endSecs == 0) {
                    lastEvent.endSecs = (int) (lastEvent.mEnd.getTime() / 1000L);
                }

                final int lastEnd = lastEvent.endSecs;
                if (firstEventAfter.startSecs == 0) {
                    firstEventAfter.startSecs = (int) (firstEventAfter.mStart.getTime() / 1000L);
                }

                if (firstEventAfter.startSecs < lastEnd) {
                    if (firstEventAfter.endSecs == 0) {
                        firstEventAfter.endSecs = (int) (firstEventAfter.mEnd.getTime() / 1000L);
                    }

                    // Has to run before startSecs changes, because findProgramView finds the tile
                    // by its start seconds and would no longer match it afterwards.
                    this.updateEventBounds(channelNumber, firstEventAfter, lastEnd, firstEventAfter.endSecs);
                    final long newStart = lastEnd;
                    if (!firstEventAfter.isFiller) {
                        throw new UnsupportedOperationException("setTime supported only on filler events");
                    }
                    firstEventAfter.startSecs = (int) newStart;
                    firstEventAfter.mStart = new Date(newStart * 1000L);
                }
            }
        }

        // Empty slot: fill from the end of the previous known programme, or the slot start, up to
        // the next known programme's start, or slotMinutes past the slot end.
        if (list.length == 0) {
            final int visibleMinutes = EpgLayoutManager.slotMinutes;
            final int slotEnd = time + 14400;
            int fillEnd = visibleMinutes * 60 + slotEnd;
            // When this slot's cached array is empty, lastEventBefore passes over it and the
            // search goes on in earlier slots.
            final EpgEvent lastEventBefore = this.lastEventBefore(channelNumber, time);
            int fillStart;
            if (lastEventBefore != null) {
                if (lastEventBefore.endSecs == 0) {
                    lastEventBefore.endSecs = (int) (lastEventBefore.mEnd.getTime() / 1000L);
                }

                // A previous programme running past the slot start moves fillStart to its end, so
                // fillers do not overlap it.
                if (lastEventBefore.endSecs > time) {
                    if (lastEventBefore.endSecs == 0) {
                        lastEventBefore.endSecs = (int) (lastEventBefore.mEnd.getTime() / 1000L);
                    }

                    fillStart = lastEventBefore.endSecs;
                }
                else {
                    fillStart = time;
                }
            }
            else {
                fillStart = time;
            }

            final EpgEvent firstEventAfter = this.firstEventAfter(channelNumber, time);
            if (firstEventAfter != null) {
                if (firstEventAfter.startSecs == 0) {
                    firstEventAfter.startSecs = (int) (firstEventAfter.mStart.getTime() / 1000L);
                }

                // A next programme starting within the fill range pulls fillEnd back to its start.
                if (firstEventAfter.startSecs <= fillEnd) {
                    if (firstEventAfter.startSecs == 0) {
                        firstEventAfter.startSecs = (int) (firstEventAfter.mStart.getTime() / 1000L);
                    }

                    fillEnd = firstEventAfter.startSecs;
                }
            }

            // Example with slotMinutes 90 and nothing known around slot 12:00: fillStart 12:00,
            // fillEnd 17:30, stop 16:00, giving chunks 12:00–13:30, 13:30–15:00 and 15:00–16:30;
            // the last chunk can cross the slot end because it is capped at fillEnd, not stop.
            if (fillStart <= slotEnd && fillEnd >= time) {
                final long slotEndSecs = slotEnd;
                final long limit = fillEnd;
                final long stop = (slotEndSecs > limit) ? limit : slotEndSecs;
                final ArrayList<EpgEvent> fillers = new ArrayList<>();
                long chunkEnd;
                for (long chunkStart = fillStart; chunkStart < stop; chunkStart = chunkEnd) {
                    chunkEnd = EpgLayoutManager.slotMinutes * 60L + chunkStart;
                    fillers.add(EpgEvent.createFiller(channelNumber,
                            chunkStart * 1000L, 1000L * ((chunkEnd > limit) ? limit : chunkEnd)));
                }

                final String format = String.format(Locale.UK, "FILLER_EV channel %d, time %d filler count %d", channelNumber, time, fillers.size());
                if (com.bt.tv.common.reporting.Log.enabled()) {
                    com.bt.tv.common.reporting.Log.d(TAG, format);
                }

                // The same filler summary is also sent to analytics as an EPG info message.
                Analytics.trackMessage(AnalyticsEvent.EPG_INFO, format);
                // Replaces the stored empty array; eventsByTime has an entry for this slot because
                // the map was created or found above.
                this.eventsByTime.get(time).put(channelNumber, fillers.toArray(new EpgEvent[0]));
            }
            else if (com.bt.tv.common.reporting.Log.enabled()) {
                com.bt.tv.common.reporting.Log.d(TAG, String.format(Locale.UK, "FILLER_EV sanity check failed: (%d to %d) for slot %d", fillStart, fillEnd, time));
            }
        }


        // A null row view makes showSlotEvents look the row up itself and stop when it is not
        // built.
        this.showSlotEvents(tvChannel.channelNumber, this.channels.indexOf(tvChannel), time, null);
        if (com.bt.tv.common.reporting.Log.enabled()) {
            logTiming(nanoTime, "onEPGLoaded" + tvChannel.channelNumber + "-" + time);
        }
    }

    /**
     * Shows a cached slot's programmes on a channel row, adding a tile for each event with no tile
     * of the same start. With nothing cached it starts an EPG loader for the slot unless one is
     * still running, and returns.
     */
    private void showSlotEvents(final int channelNumber, final int row, final int slotTime, ProgramRowView child) {
        EpgEvent[] events;
        if (this.eventsByTime.get(slotTime) == null) {
            events = null;
        }
        else {
            events = this.eventsByTime.get(slotTime).get(channelNumber);
        }

        if (events == null) {
            final int loadKey = channelNumber + slotTime;
            final TrackerEvent channelLoader = this.pendingLoads.get(loadKey);

            // A loader entry that is finished or cancelled does not block a new request.
            if (channelLoader == null || channelLoader.getStatus().equals(AsyncTask.Status.FINISHED) || channelLoader.isCancelled()) {
                // Requests exactly one four-hour slot, slotTime to slotTime + 14400.
                final TrackerEvent eventsLoader = new EpgEventsLoader(this.channels.get(row), slotTime, 14400 + slotTime, (EpgEventsLoader.Listener) this);
                eventsLoader.executeOn(TrackerEvent.Queue.EPG);
                this.pendingLoads.put(loadKey, eventsLoader);
            }

            return;
        }
        if (child == null) {
            child = (ProgramRowView) this.programRows.findViewWithTag(channelNumber);
            if (child == null) {
                return;
            }
        }

        final TvChannel tvChannel = this.channels.get(row);
        for (int length = events.length, i = 0; i < length; ++i) {
            final EpgEvent event = events[i];
            // Tiles are matched by start seconds, so showing the same slot again adds nothing.
            if (findProgramView(child, event) == null) {
                child.addView(this.createProgramView(child, event, tvChannel));
            }
        }
    }

    /**
     * Last cached programme for a channel at or before the given slot, stepping back one slot at a
     * time and skipping missing or empty ones; slots at or before the guide origin are not
     * examined, so the search then yields null.
     */
    private EpgEvent lastEventBefore(final int channelNumber, int slotTime) {
        final int startSecs = (int) (EpgLayoutManager.startCalendar.getTimeInMillis() / 1000L);
        while (true) {
            EpgEvent[] events = null;
            if (slotTime <= startSecs) {
                return null;
            }
            if (this.eventsByTime.get(slotTime) != null) {
                events = this.eventsByTime.get(slotTime).get(channelNumber);
            }
            if (events != null && events.length != 0) {
                return events[events.length - 1];
            }
            slotTime -= 14400;
        }
    }

    /**
     * First cached programme for a channel in a slot strictly after the given one, skipping
     * missing or empty slots.
     */
    private EpgEvent firstEventAfter(final int channelNumber, int slotTime) {
        final int startSecs = (int) (EpgLayoutManager.startCalendar.getTimeInMillis() / 1000L);
        EpgEvent[] events;
        do {
            slotTime += 14400;
            events = null;
            // searches at most 15 days past the start of the guide
            if (slotTime >= 1296000 + startSecs) {
                return null;
            }
            if (this.eventsByTime.get(slotTime) != null) {
                events = this.eventsByTime.get(slotTime).get(channelNumber);
            }
        } while (events == null || events.length == 0);
        return events[0];
    }

    /**
     * Moves and resizes a programme's tile to newStart–newEnd seconds, or recycles it when that
     * range is empty or reversed; the event's times are not changed here except for caching them.
     * Nothing happens when the row or tile is not built.
     */
    private void updateEventBounds(final int channelNumber, final EpgEvent egpEventVM, final int newStart, final int newEnd) {
        final ViewGroup row = (ViewGroup) this.programRows.findViewWithTag(channelNumber);
        if (row == null) {
            return;
        }
        if (com.bt.tv.common.reporting.Log.enabled()) {
            if (egpEventVM.startSecs == 0) {
                egpEventVM.startSecs = (int) (egpEventVM.mStart.getTime() / 1000L);
            }
            final int oldStart = egpEventVM.startSecs;
            if (egpEventVM.endSecs == 0) {
                egpEventVM.endSecs = (int) (egpEventVM.mEnd.getTime() / 1000L);
            }
            final int oldEnd = egpEventVM.endSecs;
            com.bt.tv.common.reporting.Log.d(TAG, String.format(Locale.UK, "Update FILLER_EV (%d %d) to (%d, %d)", oldStart, oldEnd, newStart, newEnd));
        }

        final View view = findProgramView(row, egpEventVM);
        if (view == null) {
            return;
        }
        if (newStart < newEnd) {
            view.setTag(R.id.tag_play_now, egpEventVM);
            view.setX((float) timeToX(newStart * 1000L));
            // Width is minutes times pixelsPerMinute: 5400 s at 4 px per minute gives 90 × 4 = 360
            // px.
            view.getLayoutParams().width = (int) ((newEnd - newStart) / 60.0f * EpgLayoutManager.pixelsPerMinute);
        }
        else {
            this.recycleView((RelativeLayout) view);
        }
    }

    @Override
    public final void onDateSelected(final int day) {
        final int timeOffsetPx = timeOffsetPx(day);
        this.timelineScroll.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0f, 0.0f, 0));
        this.timelineScroll.scrollTo(timeOffsetPx, 0);
        // Percentage of the row's layout width: 2400 px into a 9600 px row gives 25.
        this.scrollPercent = timeOffsetPx * 100.0f / this.programRows.getLayoutParams().width;
        this.updateVisibleChannels();
        if (this.channels == null) {
            return;
        }

        // Calendar fields 11 to 14 set to 0 give local midnight today; field 5 is DAY_OF_MONTH, so
        // adding 1 gives the next midnight.
        final Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        final long todayStart = instance.getTimeInMillis() / 1000L;
        instance.add(5, 1);
        final long todayEnd = instance.getTimeInMillis() / 1000L;
        // The chosen day's bounds come from the guide origin plus day days, not from today.
        instance.setTime(EpgLayoutManager.startCalendar.getTime());
        instance.add(5, day);
        final long dayStart = instance.getTimeInMillis() / 1000L;
        instance.add(5, 1);
        final long dayEnd = instance.getTimeInMillis() / 1000L;
        for (int size = this.channels.size(), i = 0; i < size; ++i) {
            final int channelNumber = this.channels.get(i).channelNumber;
            final ViewGroup child = (ViewGroup) this.programRows.findViewWithTag(channelNumber);
            if (child != null) {
                for (int childCount = child.getChildCount(), j = 0; j < childCount; ++j) {
                    final RelativeLayout programView = (RelativeLayout) child.getChildAt(j);
                    if (isOutsideWindow(todayStart, todayEnd, (View) programView) && isOutsideWindow(dayStart, dayEnd, (View) programView)) {
                        this.recycleView(programView);
                        // The recycled tile has left the row, so the index and count step back to
                        // reach the tile that moved into its place.
                        --j;
                        --childCount;
                    }
                }
            }
        }

    }

    /**
     * Shows the loading overlay and freezes all three scrollers; unlockScrolling reverses both.
     */
    private void lockScrolling() {
        this.loadingOverlay.setVisibility(View.VISIBLE);
        this.errorView.setVisibility(View.GONE);
        this.timelineScroll.setScrollingEnabled(false);
        this.gridScroll.setScrollingEnabled(false);
        this.headerScroll.setScrollingEnabled(false);
    }

    @Override
    public final void setLoading(final boolean active) {
        if (active) {
            final app.ChannelFilterController refreshButton = this.refreshButton;
            if (com.bt.tve.otg.TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
                refreshButton.spinner.setPressed(false);
                refreshButton.spinner.setEnabled(false);
                refreshButton.spinner.postDelayed(new FilterSelectorReenabler(refreshButton), 100L);
            }
        }
        this.refreshButton.setActive(active);
    }

    /**
     * True when the programme neither starts nor ends strictly inside from–to and does not span
     * it; a null view counts as outside. With a window of 00:00–24:00, a 23:30–00:30 programme
     * starts inside and so is kept.
     */
    private static boolean isOutsideWindow(final long from, final long to, final View view) {
        if (view == null) {
            return true;
        }
        final EpgEvent tag = (EpgEvent) view.getTag(R.id.tag_play_now);
        if (tag.startSecs == 0) {
            tag.startSecs = (int) (tag.mStart.getTime() / 1000L);
        }

        final int start = tag.startSecs;
        if (tag.endSecs == 0) {
            tag.endSecs = (int) (tag.mEnd.getTime() / 1000L);
        }

        final int end = tag.endSecs;
        return (start <= from || start >= to) && (end <= from || end >= to) && (start >= from || end <= to);
    }

    /**
     * x of the current clock time on the given day after the guide origin, moved back by a quarter
     * of slotMinutes so now sits that far into the view: slotMinutes 90 at 14:10 gives 13:48,
     * since −90 / 4 truncates to −22.
     */
    static int timeOffsetPx(final int day) {
        final Calendar instance = Calendar.getInstance();
        final int hour = instance.get(11);
        final int minute = instance.get(12);
        instance.setTime(EpgLayoutManager.startCalendar.getTime());
        instance.add(5, day);
        instance.set(11, hour);
        instance.set(12, minute);
        instance.add(12, -EpgLayoutManager.slotMinutes / 4);
        return timeToX(instance.getTimeInMillis());
    }

    @Override
    public final void onStateChanged(final String status) {
        com.bt.tv.common.reporting.Log.d(TAG, new StringBuilder("received network status ").append(status).toString());
        if ("DISCONNECTED".equals(status)) {
            return;
        }

        for (int i = 0, size = this.eventsByTime.size(); i < size; ++i) {
            final int slotTime = this.eventsByTime.keyAt(i);
            final SparseArray<EpgEvent[]> channelEvents = this.eventsByTime.get(slotTime);
            for (int j = 0, channelCount = channelEvents.size(); j < channelCount; ++j) {
                final int channelNumber = channelEvents.keyAt(j);
                final EpgEvent[] events = channelEvents.get(channelNumber);
                for (int length = events.length, k = 0; k < length; ++k) {
                    if (events[k].isFiller) {
                        final ViewGroup row = (ViewGroup) this.programRows.findViewWithTag(channelNumber);
                        if (row != null) {
                            for (final EpgEvent egpEventVM : events) {
                                final View view = findProgramView(row, egpEventVM);
                                if (view != null) {
                                    this.recycleView((RelativeLayout) view);
                                }
                            }
                        }

                        // After a removal later keyAt indices move down by one, so j and the count
                        // step back; the break ends the scan of the removed array.
                        channelEvents.remove(channelNumber);
                        --j;
                        --channelCount;
                        break;
                    }
                }
            }
        }

        this.updateVisibleChannels();
    }

    @Override
    public final boolean onItemSelected(final EpgEvent event) {
        final TvChannel channelFor = this.channelFor(event);
        if (channelFor != null) {
            Analytics.trackEvent(AnalyticsEvent.EPG_INFO,
                    channelFor, event, this.sourceId);
            final String sourceId = this.sourceId;
            Breadcrumbs.add("AssetLauncher - fromChannelLongPress");
            Analytics.trackChannel(AnalyticsEvent.POPOVER, sourceId, channelFor, "");
            AssetLauncher.launch(channelFor.getTitle(), channelFor.channelNumber,
                        channelFor.getChannelId(), channelFor.isWatchable, event);
            return true;
        }

        if (com.bt.tv.common.reporting.Log.enabled()) {
            com.bt.tv.common.reporting.Log.e(TAG, new StringBuilder("Can't find channel ").append(event.channelNumber).toString());
        }
        return false;
    }

    /** The guide's time row holds hours only, no markers: a long press goes to the programme's own listener. */
    @Override
    public final boolean onMarkerLongClick(final app.TimelineMarkerData markerData) {
        return false;
    }

    /** Its time row laid out, the guide goes to now on the picker's day, today as it opens. */
    @Override
    public final void onHoursRowLaidOut() {
        this.onDateSelected(this.dateSelector.selectedIndex);
    }

    /**
     * Linear search by channel number; the first match wins and null comes back when none matches.
     */
    final TvChannel channelFor(final EpgEvent event) {
        for (final TvChannel tvChannel : this.channels) {
            if (tvChannel.channelNumber == event.channelNumber) {
                return tvChannel;
            }
        }

        return null;
    }

    /**
     * First child whose event has the same start seconds, caching start seconds on both events;
     * children without an event tag are skipped.
     */
    private static View findProgramView(final ViewGroup viewGroup, final EpgEvent event) {
        for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = viewGroup.getChildAt(i);
            final EpgEvent tag = (EpgEvent) child.getTag(R.id.tag_play_now);
            if (tag != null) {
                if (tag.startSecs == 0) {
                    tag.startSecs = (int) (tag.mStart.getTime() / 1000L);
                }

                final int tagStart = tag.startSecs;
                if (event.startSecs == 0) {
                    event.startSecs = (int) (event.mStart.getTime() / 1000L);
                }

                if (tagStart == event.startSecs) {
                    return viewGroup.getChildAt(i);
                }
            }
        }

        return null;
    }

    /**
     * Logs elapsed microseconds since startNanos under the TIMESTAT tag, only when logging is
     * enabled.
     */
    static void logTiming(final long startNanos, final String label) {
        if (com.bt.tv.common.reporting.Log.enabled()) {
            com.bt.tv.common.reporting.Log.d("TIMESTAT", new StringBuilder().append(label).append(": ").append((System.nanoTime() - startNanos) / 1000L).toString());
        }
    }

    /**
     * Takes a pooled or new tile, binds title and subtitle, places it by start time with a width
     * from its duration and clears its background; a filler only loses any leftover play icon,
     * while a real programme goes through configureEventView.
     */
    private View createProgramView(final ViewGroup viewGroup, final EpgEvent event, final TvChannel tvChannel) {
        final View recycledView = this.obtainRecycledView(viewGroup);
        recycledView.setTag(R.id.tag_play_now, event);
        final TextView titleView = (TextView) recycledView.findViewById(R.id.guide_programme_title);
        titleView.setSingleLine();
        titleView.setText(event.mTitle);
        final TextView subtitleView = (TextView) recycledView.findViewById(R.id.guide_programme_subtitle);
        subtitleView.setSingleLine();
        subtitleView.setText(event.getSubtitle());
        recycledView.setX((float) timeToX(event.mStart.getTime()));
        // A 5400 s programme at 4 px per minute gives a 360 px tile.
        recycledView.getLayoutParams().width = (int) (event.getDurationSecs() / 60.0f * EpgLayoutManager.pixelsPerMinute);
        recycledView.setBackground(null);
        if (event.isFiller) {
            final View playIcon = recycledView.findViewById(PLAY_ICON_ID);
            if (playIcon != null) {
                ((ViewGroup) playIcon.getParent()).removeView(playIcon);
            }
        }
        else {
            this.configureEventView(recycledView, event, tvChannel);
        }
        return recycledView;
    }

    /**
     * Picks the tile's icon and tap handler: play for a programme on now on a watchable channel,
     * catch-up play when mCatchup is set, otherwise no play icon and the no-catch-up handler. A
     * record icon is added for any recording state but UNDEFINED or FAILED and removed for those
     * two; one already present is left as is.
     */
    private void configureEventView(final View view, final EpgEvent event, final TvChannel tvChannel) {
        if (event == null) {
            com.bt.tv.common.reporting.Log.e(TAG, "No EPG entry found on programView");
            return;
        }
        final boolean hasPlayIcon;
        if (event.isOnNow() && tvChannel != null && tvChannel.isWatchable) {
            addPlayIcon(view);
            if (com.bt.tv.common.reporting.Log.enabled()) {
                com.bt.tv.common.reporting.Log.d(TAG, new StringBuilder("Add playIcon1 : epgEntry=").append(event.mTitle).append("-").append(event.channelNumber).toString());
            }

            view.setOnClickListener(this.playClickListener);
            hasPlayIcon = true;
        }
        else if (event.mCatchup == null) {
            final View playIcon = view.findViewById(PLAY_ICON_ID);
            if (playIcon != null) {
                ((ViewGroup) playIcon.getParent()).removeView(playIcon);
            }

            view.setOnClickListener(this.noCatchupClickListener);
            hasPlayIcon = false;
        }
        else {
            addPlayIcon(view);
            if (com.bt.tv.common.reporting.Log.enabled()) {
                com.bt.tv.common.reporting.Log.d(TAG, new StringBuilder("Add playIcon2 : epgEntry=").append(event.mTitle).append("-").append(event.channelNumber).toString());
            }

            view.setOnClickListener(this.catchupClickListener);
            hasPlayIcon = true;
        }

        final View recordIcon = view.findViewById(RECORD_ICON_ID);
        if (event.recordingState != Recording.Status.UNDEFINED
                && event.recordingState != Recording.Status.FAILED) {
            if (recordIcon == null) {
                // Goes after the play icon when there is one.
                addRecordIcon(view, event, hasPlayIcon);
            }
        }
        else if (recordIcon != null) {
            ((ViewGroup) recordIcon.getParent()).removeView(recordIcon);
        }

        view.setOnLongClickListener(this.longClickListener);
    }

    /**
     * Inserts a square play icon a quarter of the row height at the front of tile_container unless
     * the tile already has one. With rowHeight 120: 30 px square, 20 px text, left padding
     * (int)(20 × 0.64) = 12, then / 3 = 4 px.
     */
    private static void addPlayIcon(final View view) {
        final int playIconId = PLAY_ICON_ID;
        if ((IconTextView) view.findViewById(playIconId) != null) {
            com.bt.tv.common.reporting.Log.d(TAG, "Not showing PLAY_ICON_ID, already present, this must be recycled view");
            return;
        }

        final IconTextView textView = new IconTextView(view.getContext());
        textView.setId(playIconId);
        textView.setLayoutParams((ViewGroup.LayoutParams) playIconParams);
        textView.setPadding((int) ((rowHeight / 6) * 0.64f) / 3, 0, 0, 0);
        textView.setTextColor(playIconColor);
        textView.setTextSize(0, (float) (rowHeight / 6));
        textView.setIcon(IconTextView.Icon.PLAY);
        textView.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.epg_play_icon_background));
        ((LinearLayout) view.findViewById(R.id.tile_container)).addView((View) textView, 0);
    }

    /**
     * Record icon sized by recordTextSize, inserted at index 1 behind a play icon or at index 0
     * otherwise.
     */
    private static void addRecordIcon(final View view, final EpgEvent event, final boolean afterPlayIcon) {
        final IconTextView textView = new IconTextView(view.getContext());
        textView.setId(RECORD_ICON_ID);
        textView.setTextColor(-1);
        textView.setTextSize(0, (float) recordTextSize);
        textView.setPadding(0, 0, iconPadding, 0);
        textView.setIcon(recordIconFor(event.recordingState));
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.tile_container);
        if (afterPlayIcon) {
            linearLayout.addView((View) textView, 1);
            return;
        }

        linearLayout.addView((View) textView, 0);
    }

    /**
     * IN_PROGRESS, PARTIAL and COMPLETE get their own icons, the two series states share
     * RECORD_SERIES, and every other state falls back to the plain record icon.
     */
    private static IconTextView.Icon recordIconFor(final Recording.Status recordedState) {
        IconTextView.Icon icon = IconTextView.Icon.RECORD;
        switch (recordedState) {
            default: {
                return icon;
            }
            case IN_PROGRESS: {
                return IconTextView.Icon.RECORD_INPROGRESS;
            }
            case PARTIAL: {
                return IconTextView.Icon.RECORD_PARTIALLY;
            }
            case COMPLETE: {
                return IconTextView.Icon.RECORD_COMPLETE;
            }
            case NOT_STARTED_SERIES:
            case REQUESTED_SERIES:
                break;
        }

        icon = IconTextView.Icon.RECORD_SERIES;
        return icon;
    }

    /**
     * Stamps a tile with the next counter value and adds it to attachedViews. At the cap the
     * oldest tile is recycled when off screen; when it is still visible the cap grows by one
     * instead, so this method does not recycle a visible tile.
     */
    private void trackBoundView(final RelativeLayout layout) {
        if (this.attachedViews.size() >= this.maxAttachedViews) {
            final RelativeLayout oldest = this.attachedViews.first();
            final View parent = (View) oldest.getParent();
            final Rect rect = new Rect();
            parent.getHitRect(rect);
            // The parent's hit rect is passed in; getLocalVisibleRect overwrites it and reports
            // whether any part of the tile shows.
            if (oldest.getLocalVisibleRect(rect)) {
                ++this.maxAttachedViews;

                if (com.bt.tv.common.reporting.Log.enabled()) {
                    com.bt.tv.common.reporting.Log.d(TAG, new StringBuilder("Increased max event views: ").append(this.maxAttachedViews).toString());
                }
            }
            else {
                this.recycleView(oldest);
            }
        }

        layout.setTag(R.id.view_tag_location, ++this.viewTagCounter);
        this.attachedViews.add(layout);
    }

    /**
     * Reuses the tile pooled longest ago, since pop takes from the head and offer adds at the
     * tail; otherwise inflates a new tile sized 0 by rowHeight, whose width createProgramView
     * sets.
     */
    private View obtainRecycledView(final ViewGroup viewGroup) {
        if (!this.recycledViews.isEmpty()) {
            final RelativeLayout layout = this.recycledViews.pop();
            // Clears any tap handler left on the pooled tile before it is rebound.
            layout.setOnClickListener((View.OnClickListener) null);
            this.trackBoundView(layout);
            return (View) layout;
        }

        final ViewGroup childContainer = (ViewGroup) this.inflater.inflate(R.layout.guide_programme_tile, viewGroup, false);
        childContainer.setLayoutParams(new ViewGroup.LayoutParams(0, EpgLayoutManager.rowHeight));
        this.trackBoundView((RelativeLayout) childContainer);
        return childContainer;
    }

    /**
     * Untracks and detaches a tile and strips its event tag, tap handler, icons and background
     * before pooling it; the tile must still have a parent for removeView to be reached.
     */
    private void recycleView(final RelativeLayout layout) {
        if (!this.attachedViews.remove(layout)) {
            // Logs when the tile was not tracked, noting whether it also has no parent.
            com.bt.tv.common.reporting.Log.d(TAG, new StringBuilder("view not cached: parent == null gives ").append(layout.getParent() == null).toString());
        }

        ((ViewGroup) layout.getParent()).removeView(layout);
        layout.setTag(R.id.tag_play_now, (Object) null);
        layout.setOnClickListener((View.OnClickListener) null);
        final View playIcon = layout.findViewById(PLAY_ICON_ID);
        if (playIcon != null) {
            ((ViewGroup) playIcon.getParent()).removeView(playIcon);
        }

        final View recordIcon = layout.findViewById(RECORD_ICON_ID);
        if (recordIcon != null) {
            ((ViewGroup) recordIcon.getParent()).removeView(recordIcon);
        }

        layout.setBackground(null);
        this.recycledViews.offer(layout);
    }

    /** Lets go of the grid's programme views and the programmes it loaded, as its screen goes. */
    final void release() {
        this.attachedViews.clear();
        this.rowViews.clear();
        this.eventsByTime.clear();
    }

    /**
     * Cancels any pending filter request, starts a new ChannelRequest on the EPG queue, and shows
     * the loading overlay with scrolling locked.
     */
    public final void reloadFilters() {
        final app.ChannelFilterController refreshButton = this.refreshButton;
        final AsyncTask<?, ?, ?> task = refreshButton.pendingItem;
        if (task != null) {
            task.cancel(true);
            refreshButton.pendingItem = null;
        }
        (refreshButton.pendingItem = new app.ChannelRequest(false, refreshButton)).executeOn(TrackerEvent.Queue.EPG);
        lockScrolling();
    }

    static {
        // Resource values are read once from the application's current context when the class is
        // loaded, so the final ones stay fixed for the life of the loaded class.
        TAG = "EPGLayoutManager";
        PLAY_ICON_ID = View.generateViewId();
        RECORD_ICON_ID = View.generateViewId();
        final com.bt.tve.otg.TVEApplication app = com.bt.tve.otg.TVEApplication.getInstance();
        final Resources resources = app.getCurrentContext().getResources();
        // slotMinutes is 90 when the isPhone resource is true, 120 when only the application
        // reports a phone, and 150 otherwise.
        if (app.getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            slotMinutes = 90;
        }
        else if (app.isPhone()) {
            slotMinutes = 120;
        }
        else {
            slotMinutes = 150;
        }

        halfDimension = resources.getDimensionPixelSize(R.dimen.epg_now_indicator_width) / 2;
        leftOffset = resources.getDimensionPixelSize(R.dimen.epg_channel_column_width);
        rowHeight = resources.getDimensionPixelSize(R.dimen.epg_row_height);
        rowGap = resources.getDimensionPixelSize(R.dimen.epg_row_gap);
        recordTextSize = resources.getDimensionPixelSize(R.dimen.guide_date_text_size);
        iconPadding = resources.getDimensionPixelSize(R.dimen.icon_padding);
        dividerColor = ContextCompat.getColor(app, R.color.epg_divider);
        playIconColor = -16777216;
        // Play icon side is rowHeight / 4 with integer division: 120 gives 30 px.
        playIconParams = new LinearLayout.LayoutParams(rowHeight / 4, rowHeight / 4);
        playIconParams.gravity = 16;
        playIconParams.rightMargin = iconPadding;
        // Every x position and width scales by pixelsPerMinute, so values computed while it is
        // still −1 come out negated.
        pixelsPerMinute = -1;
    }
}
