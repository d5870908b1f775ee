/*
 * Shows a menu page's child entries as carousels in a RecyclerView, with pull-to-refresh, an error
 * view, an empty state and a header banner for partial failures. onCreate first runs a reflective
 * integrity check and then registers this fragment with three notifiers. onCreateView builds the
 * layout and the CarouselAdapter once. The adapter reports back through onReloadFinished, which
 * picks the full error, empty or banner display. Network, data-update and refresh events lead to
 * either a full reload (refreshCarousels) or a lighter rebind (refreshIfChanged). The shared
 * headerOffset field tracks banner padding that is added in onReloadFinished and removed in
 * showCarousels.
 */
package o;

import com.bt.tve.otg.util.AppState;

import shared.DebugLog;
import app.ListSpacingDecoration;
import app.RuntimeChecks;
import app.GridSpacingDecoration;
import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuNode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as listener for carousel reload results, data updates and refresh requests; each listener
 * is registered in onCreate and unregistered in onDestroy.
 */
public class TimeMeasure extends BaseContentFragment implements CarouselAdapter.Listener,
        DataUpdateNotifier.Listener, RefreshNotifier.Listener {
    private static final String TAG = "TabFragment";
    /**
     * Byte table read only by decodeInfoMethodName as successive deltas for building a method
     * name.
     */
    private static final byte[] INFO_NAME_DATA = new byte[]{};
    /**
     * Only used to derive the first decode seed in onCreate: 2 - 2 gives 0.
     */
    private static final int INFO_NAME_BASE = 2;
    /**
     * Byte table read only by decodeCheckMethodName as successive deltas.
     */
    private static final byte[] CHECK_NAME_DATA = new byte[]{};
    private static final int CHECK_NAME_BASE = 197;
    protected RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private View errorView;
    private ErrorView stateView;
    private View emptyView;
    private TextView headerMessage;
    /**
     * Pixels added to the recycler's top padding while the failure banner is shown; 0 means no
     * banner padding is pending removal.
     */
    private int headerOffset;
    /**
     * Held in a field so the exact same instance added to StateFuture's subscribers in onCreate
     * can be removed in onDestroy.
     */
    private final StateFuture.StateSubscriber stateListener;

    public TimeMeasure() {
        super();

        stateListener = new StateFuture.StateSubscriber() {
            @Override
            public final void onStateChanged(String networkStatus) {
                // A disconnection needs no action; every other status is treated as connectivity
                // coming back.
                if ("DISCONNECTED".equals(networkStatus)) {
                    return;
                }
                // The banner is hidden before showCarousels runs, because showCarousels only
                // strips the banner padding when the banner is GONE.
                if (headerMessage != null) {
                    headerMessage.setVisibility(View.GONE);
                }
                showCarousels();
                // If the full error screen is showing, nothing usable is loaded, so everything is
                // reloaded; otherwise only the carousels that failed are retried.
                if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
                    refreshCarousels();
                } else if (recyclerView != null
                        && recyclerView.getAdapter() instanceof CarouselAdapter) {
                    Log.d(TAG, "Network restored, retry failed carousels");
                    CarouselAdapter adapter =
                            (CarouselAdapter) recyclerView.getAdapter();
                    // Clearing the last failure lets the rebound rows load again instead of
                    // showing the old error.
                    adapter.lastFailure = null;
                    int size = adapter.failedItems.size();
                    // Drains failedItems by always taking the key at index 0 after deleting the
                    // previous one. Each key is passed to notifyItemChanged, so each failed row is
                    // rebound and retried once.
                    while (size != 0) {
                        final int key = adapter.failedItems.keyAt(0);
                        adapter.failedItems.delete(key);
                        adapter.notifyItemChanged(key);
                        size = adapter.failedItems.size();
                    }
                }
            }
        };
    }

    /**
     * Full reload: does nothing when the page has no children. Otherwise it restores the carousel
     * UI, stops the pull-to-refresh spinner, resets the adapter and rebinds every row. It needs
     * the views from onCreateView, because swipeRefresh and recyclerView are used without null
     * checks.
     */
    final void refreshCarousels() {
        if (!hasData()) return;
        showCarousels();
        swipeRefresh.setRefreshing(false);
        resetAdapter();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Runtime integrity check; a mismatch is reported before the fragment is created.
            int identityHash = ((Integer) Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            Throwable failure;
            // Any failure in the check path breaks out of this labelled block to the rethrow code
            // after it. On success, control ends with a return inside the block.
            integrityCheck: {
                Object[] checkResult;
                try {
                    Object[] checkArgs = {identityHash};
                    // Reflective methods are cached under fixed int keys, so the lookup and name
                    // decoding happen only on the first call.
                    Object checkMethod = InstrumentedHttpURLConnectionImpl.methodCache.get(1476894496);
                    if (checkMethod == null) {
                        Class checkClass = (Class) InstrumentedHttpURLConnectionImpl.loadClass(Color.red(0) + 16,
                                3140 - TextUtils.getTrimmedLength(""), (char) View.combineMeasuredStates(0, 0));
                        byte first = (byte) (CHECK_NAME_DATA[6] - 1);
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeCheckMethodName(first, second, (byte) second, name);
                        checkMethod = checkClass.getMethod((String) name[0], int.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(1476894496, checkMethod);
                    }
                    // The result is an Object array whose elements 0 and 1 each hold an int array;
                    // the first int of each is compared below.
                    checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break integrityCheck;
                }
                int expected = ((int[]) checkResult[1])[0];
                int actual = ((int[]) checkResult[0])[0];
                // On a match, reporting is skipped and the fragment is created normally.
                if (actual != expected) {
                    // Packs the XOR of the two values into the low 32 bits and sets fixed high
                    // bits. For example, actual 5 and expected 3 give XOR 6, so report is
                    // 0xa00000006.
                    long report = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object reporter;
                    try {
                        Object reporterMethod = InstrumentedHttpURLConnectionImpl.methodCache.get(-77575167);
                        if (reporterMethod == null) {
                            reporterMethod = ((Class) InstrumentedHttpURLConnectionImpl.loadClass(17
                                    - TextUtils.lastIndexOf("", '0'), TextUtils.getOffsetBefore("", 0) + 3689,
                                    (char) (38501 - Color.argb(0, 0, 0, 0))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-77575167, reporterMethod);
                        }
                        // Invoked with no arguments; the returned object is the receiver for the
                        // report call below.
                        reporter = ((Method) reporterMethod).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break integrityCheck;
                    }
                    // An empty list, passed as the List argument of the report call.
                    ArrayList reportList = new ArrayList<>();
                    try {
                        Object infoMethod = InstrumentedHttpURLConnectionImpl.methodCache.get(643205330);
                        if (infoMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int classLength = 8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int classOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1477;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class infoClass = (Class) InstrumentedHttpURLConnectionImpl.loadClass(classLength, classOffset,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                            byte first = (byte) (INFO_NAME_BASE - 2);
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeInfoMethodName(first, second, (byte) second, name);
                            infoMethod = infoClass.getMethod((String) name[0], null);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(643205330, infoMethod);
                        }
                        Object info = ((Method) infoMethod).invoke(null, null);
                        // Arguments match the looked-up signature (int, long, List, String) in
                        // order: a fixed code, the packed report value, the list and the info
                        // string.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = info;
                        reportArgs[2] = reportList;
                        reportArgs[1] = report;
                        reportArgs[0] = -1143345099;
                        Object reportMethod = InstrumentedHttpURLConnectionImpl.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            reportMethod = ((Class) InstrumentedHttpURLConnectionImpl.loadClass(20
                                    - KeyEvent.normalizeMetaState(0),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 3669, (char) Color.red(0)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break integrityCheck;
                    }
                }
                // The fragment is created only once the check path has completed without throwing.
                super.onCreate(savedInstanceState);
                // Event listeners are only registered when enabled.
                if (!TVEApplication.getInstance().eventListenersEnabled) {
                    DebugLog.log("Not loading TabFragment event listeners");
                    return;
                }
                DataUpdateNotifier.register(this);
                final StateFuture c2oState = StateFuture.instance;
                // Subscribers are changed while holding the StateFuture instance's lock; onDestroy
                // removes the listener under the same lock.
                synchronized (c2oState) {
                    c2oState.subscribers.add(stateListener);
                }
                RefreshNotifier.register(this);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in an InvocationTargetException,
            // so the wrapped cause is rethrown when there is one, and the failure itself
            // otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked or not, without declaring it on onCreate.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view tree is built only on the first call. Later calls return the existing rootView,
        // so listeners and the adapter are not set up twice.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
            rootView = view;

            swipeRefresh = view.findViewById(R.id.swipeRefresh);
            // Pulling to refresh triggers a full reload.
            swipeRefresh.setOnRefreshListener(this::refreshCarousels);
            recyclerView = view.findViewById(R.id.recyclerView);
            errorView = view.findViewById(R.id.error_message_container);
            stateView = view.findViewById(R.id.state_view);
            headerMessage = view.findViewById(R.id.headerMessage);
            emptyView = view.findViewById(R.id.empty_data_message_container);

            final View emptyStateGraphic = view.findViewById(R.id.empty_state_graphic);
            emptyStateGraphic.setVisibility(View.GONE);

            final TextView emptyStateMessage = view.findViewById(R.id.empty_state_txt);
            emptyStateMessage.setText("No products were found");
            // The returned Integer is used as a pixel size for the empty-state text below.
            final int emptyMessageFontSize = ((Integer) AppState.dispatch(new Object[]{Integer.valueOf(2131166198)},
                    -1689409841, 1689409842, 2131166198)).intValue();
            emptyStateMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyMessageFontSize);
            errorView.setVisibility(View.GONE);

            if (hasData()) {
                // This local value is configureLayout's item spacing, not the headerOffset field.
                // The spinner's start and end offsets are both shifted by it, so the spinner
                // appears below the list's top spacing.
                final int headerOffset = configureLayout();
                final int behindOffset = swipeRefresh.getProgressViewEndOffset();
                swipeRefresh.setProgressViewOffset(false, headerOffset, headerOffset + behindOffset);
                swipeRefresh.setRefreshing(false);
                recyclerView.setAdapter(createAdapter(getMenuData().mChildList));
            } else {
                // Without children no adapter is ever set, and refreshIfChanged and onStop then
                // return early because the adapter is null.
                showEmptyState();
            }
        }

        return rootView;
    }

    /**
     * Returns false, and logs an error, when the page data is null or its child list is null or
     * empty.
     */
    private boolean hasData() {
        final MenuNode pageData = getMenuData();
        final List<MenuEntry> children;
        if (pageData != null) {
            children = pageData.mChildList;
        } else {
            children = null;
        }
        if (children == null || children.isEmpty()) {
            Log.e(TAG, "No data to show in this carousel!");
            return false;
        }
        return true;
    }

    protected int configureLayout() {
        RecyclerView.ItemDecoration decoration;
        androidx.recyclerview.widget.LinearLayoutManager layoutManager;
        final int itemSpacing = getItemSpacing();

        // Grid pages use GridSpacingDecoration and a GridLayoutManager; any other navigation type
        // gets a vertical list.
        if (isGridLayout(NavigationType.from(getMenuData()))) {
            int gridColumns = 1;
            int gridSpacingTop;
            int gridSpacingSide;

            new PosterSettings();
            // The grid stays at one column only when the poster setting is both landscape and
            // square; any other combination gives two columns.
            if (!RuntimeChecks.equal(PosterSettings.current().orientation, PosterOrientation.LANDSCAPE)
                    || !RuntimeChecks.equal(PosterSettings.current().shape, FetchedConfigurationBundle.SQUARE)) {
                gridColumns = 2;
            }

            final boolean isTablet = TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone);

            // When the R.bool.isPhone resource is false, three columns are used with the smaller
            // toolbar-margin spacing, overriding the one-or-two choice above.
            if (!isTablet) {
                gridSpacingTop = R.dimen.toolbar_title_margin;
                gridSpacingSide = R.dimen.toolbar_title_margin;
                gridColumns = 3;
            } else {
                gridSpacingTop = R.dimen.menu_grid_spacing_large;
                gridSpacingSide = R.dimen.menu_grid_spacing_large;
            }

            final int gridCellSpacingTop = getResources().getDimensionPixelOffset(gridSpacingTop);
            // Half the cell spacing is used as left and right padding, and the full spacing plus
            // the item spacing as top padding. For example, 16px spacing with 40px item spacing
            // gives padding 8, 56, 8, 0.
            final int gridSpacingHalf = gridCellSpacingTop / 2;

            decoration = new GridSpacingDecoration(gridColumns, gridSpacingSide, gridSpacingTop);
            layoutManager = new GridLayoutManager(getActivity(), gridColumns);

            recyclerView.setPadding(gridSpacingHalf, gridCellSpacingTop + itemSpacing,
                    gridSpacingHalf, 0);
        } else {
            final int cornerRadius = getResources().getDimensionPixelOffset(R.dimen.menu_list_spacing);
            decoration = new ListSpacingDecoration(cornerRadius);
            layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(getActivity(), 1, false);
            recyclerView.setPadding(0, itemSpacing, 0, 0);
        }

        // The decoration is added, not replaced, so each call adds another one; it runs only on
        // the first onCreateView.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);

        // Returns only the item spacing, which the caller uses to offset the refresh spinner.
        return itemSpacing;
    }

    /**
     * Sums the secondary top margin with the divider height when the "param_sibling_count"
     * argument is below 2, and with the tab bar height otherwise. The tab bar height is also used
     * when there are no arguments at all.
     */
    protected int getItemSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.download_list_top_margin_secondary)
                + (getArguments() != null
                && getArguments().getInt("param_sibling_count") < 2
                                          ? getResources().getDimensionPixelSize(R.dimen.environment_divider_height)
                                          : getResources().getDimensionPixelSize(R.dimen.tab_bar_height));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Grid pages never refresh on resume; list pages refresh unless the inherited
        // skipResumeRefresh flag is set.
        if (isGridLayout(NavigationType.from(getMenuData()))) {
            return;
        }

        if (!skipResumeRefresh) {
            refreshIfChanged();
        }
    }

    @Override
    public final void onDataUpdated() {
        refreshIfChanged();
    }

    @Override
    public void onDestroy() {
        // Resets the adapter first, then unregisters from every notifier joined in onCreate, and
        // calls the superclass last.
        resetAdapter();

        DataUpdateNotifier.unregister(this);

        final StateFuture c2oState = StateFuture.instance;
        synchronized (c2oState) {
            c2oState.subscribers.remove(stateListener);
        }

        RefreshNotifier.unregister(this);

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    protected boolean isGridLayout(final NavigationType navigationType) {
        return NavigationType.GRIDMENU.equals(navigationType);
    }

    /**
     * Only a CarouselAdapter is reset; any other adapter, or a missing one, is left untouched.
     */
    private void resetAdapter() {
        if (recyclerView != null) {
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof CarouselAdapter) {
                ((CarouselAdapter) adapter).reset();
            }
        } else {
            Log.d(TAG, "Ignoring request to resetAdapter - no current Adapter");
        }
    }

    protected CarouselAdapter createAdapter(final List<MenuEntry> tilePages) {
        final BaseActivity context = (BaseActivity) getActivity();
        return new CarouselAdapter(context, this, tilePages,
                getMenuData().getContextId());
    }

    /**
     * Resets the adapter and redraws the carousels.
     */
    @Override
    public final void clearLoadedCarousels(boolean includeErrors) {
        // The includeErrors flag is not consulted; the adapter is always fully reset and rebound.
        resetAdapter();
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Updates the UI once the adapter has finished reloading.
     */
    @Override
    public final void onReloadFinished(CarouselAdapter adapter, boolean hasSuccessfulReload, ConnectivityProvider lastError) {
        // Responses arriving after the fragment is detached are dropped, because the view and
        // resources may no longer be usable.
        if (!isAdded()) {
            Log.w(TAG, "Ignoring response as fragment is no-longer attached");
            return;
        }

        // A response from an adapter that has since been replaced is ignored, so it cannot change
        // the current UI.
        if (adapter != recyclerView.getAdapter()) {
            Log.d(TAG, "Ignoring response from previous adapter");
            return;
        }

        Log.d(TAG, String.format(Locale.UK, "Error %s, visible %b",
                lastError == null ? "null" : lastError.getErrorCode(),
                hasSuccessfulReload));
        // No successful reload and no error shows the empty state; no successful reload with an
        // error shows the full error view; a successful reload with an error shows the header
        // banner; a successful reload with no error changes nothing.
        if (!hasSuccessfulReload) {
            if (lastError == null) {
                showEmptyState();
                return;
            }
            swipeRefresh.setVisibility(View.GONE);
            if (lastError.hasMessage()) {
                // Retry and the NONE action both trigger a full reload, CLOSE closes the app's
                // error screen, and any other action is reported as unhandled by returning false.
                stateView.setErrorResponse(lastError, true, new ProcessLaunchProvider() {
                    @Override
                    public void onRetry(ConnectivityProvider closeResponse) {
                        refreshCarousels();
                    }

                    @Override
                    public void onClose(ConnectivityProvider closeResponse) {
                        TVEApplication.getInstance().closeErrorScreen();
                    }

                    @Override
                    public boolean onAction(ConnectivityProvider response, ConnectivityProvider.ActionType action) {
                        switch (action) {
                            case CLOSE: {
                                TVEApplication.getInstance().closeErrorScreen();
                                return true;
                            }
                            case NONE: {
                                refreshCarousels();
                                return true;
                            }
                            default: return false;
                        }
                    }

                    @Override
                    public boolean canHandle(ConnectivityProvider closeResponse) {
                        return true;
                    }
                });
            } else {
                stateView.setErrorResponse(lastError);
            }
            errorView.setVisibility(View.VISIBLE);
            Log.d(TAG, "showErrorMessage");
        } else if (lastError != null) {
            // If the banner is already showing, only its text is updated (when the error has a
            // message); the padding has already been added.
            if (headerMessage.getVisibility() == View.VISIBLE) {
                if (lastError.hasMessage()) {
                    headerMessage.setText(lastError.getMessage());
                }
                return;
            }
            swipeRefresh.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) headerMessage.getLayoutParams()).topMargin =
                    recyclerView.getPaddingTop();
            headerMessage.setVisibility(View.VISIBLE);
            headerMessage.setText("One or more feeds failed to load");
            // The banner's height is known only after layout, so the padding change is posted. The
            // same height is stored in headerOffset so that showCarousels can later subtract
            // exactly that amount.
            headerMessage.post(() -> {
                headerOffset = headerMessage.getMeasuredHeight();
                recyclerView.setPadding(recyclerView.getPaddingLeft(),
                        recyclerView.getPaddingTop() + headerOffset,
                        recyclerView.getPaddingRight(),
                        recyclerView.getPaddingBottom());
                Log.d(TAG, "showHeaderErrorMessage - add top padding");
            });
            Log.d(TAG, "showHeaderErrorMessage");
        }
    }

    /**
     * Hides both the list and the error view, leaving only the "No products were found" message
     * visible.
     */
    private void showEmptyState() {
        swipeRefresh.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        Log.d(TAG, "showEmptyDataMessage");
    }

    /**
     * Restores the list UI. Banner padding is removed only when the banner is gone and an offset
     * is recorded, and the offset is then zeroed so repeated calls don't subtract it twice.
     */
    private void showCarousels() {
        if (recyclerView != null) {
            swipeRefresh.setVisibility(View.VISIBLE);
            if (headerMessage != null && headerMessage.getVisibility() == View.GONE
                    && headerOffset != 0) {
                recyclerView.setPadding(recyclerView.getPaddingLeft(),
                        recyclerView.getPaddingTop() - headerOffset,
                        recyclerView.getPaddingRight(),
                        recyclerView.getPaddingBottom());
                headerOffset = 0;
            }
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        Log.d(TAG, "showCarouselsUI");
    }

    /**
     * Cancels every unfinished load task and clears the task map. Setting the stopped flag makes
     * the next refreshIfChanged do a full reload instead of a rebind. The cast assumes any adapter
     * set here is a CarouselAdapter.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            CarouselAdapter adapter = (CarouselAdapter) recyclerView.getAdapter();
            if (adapter.loadTasks.size() != 0) {
                adapter.stopped = true;
                int size = adapter.loadTasks.size();
                for (int index = 0; index < size; ++index) {
                    final AsyncTask task = adapter.loadTasks.valueAt(index);
                    if (!task.getStatus().equals(AsyncTask.Status.FINISHED)) {
                        task.cancel(true);
                    }
                }
                adapter.loadTasks.clear();
            }
        }
    }

    @Override
    public final void onRefreshRequested() {
        refreshIfChanged();
    }

    /**
     * Light refresh: returns early when there is no view or no adapter, and does a full reload if
     * onStop interrupted loading. Otherwise it clears failures, drops transient rows and rebinds
     * everything.
     */
    private void refreshIfChanged() {
        if (recyclerView == null) {
            return;
        }
        CarouselAdapter adapter = (CarouselAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            return;
        } else if (adapter.stopped) {
            // reload if stopped
            refreshCarousels();
            return;
        }

        // Clearing failedItems means previously failed carousels load again when rebound.
        adapter.failedItems.clear();

        // drop transient holders before the refresh
        for (int index = adapter.rowHolders.size() - 1;
             index >= 0; --index) {
            final int pos = adapter.rowHolders.keyAt(index);
            final RowHolder holder = adapter.rowHolders.get(pos);
            if (holder != null && holder.mIsTransient) {
                adapter.rowHolders.remove(pos);
            }
        }

        TVEApplication.getInstance();
        // The stored region, defaulting to "London" when none is saved, is compared with the
        // region the adapter last loaded.
        final String newRegion = PreferenceStore.getString("TV_REGION", "London");

        // Loaded feeds are discarded only when the adapter has a known region that differs from
        // the stored one; a null adapter region keeps them.
        if (adapter.region != null
                && !adapter.region.equals(newRegion)) {
            Log.d(CarouselAdapter.TAG, "TV Region has changed");
            adapter.loadedFeeds.clear();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a byte string of 20 + 3 × lengthSeed bytes. The first byte is 73 - 4 × valueSeed, and
     * each following byte is the previous one minus the next table entry, starting at index 4 - 3
     * × indexSeed. A null table instead shifts the starting value and index.
     */
    private static void decodeCheckMethodName(int lengthSeed, int valueSeed, byte indexSeed, Object[] out) {
        int index = 4 - indexSeed * 3;
        int value = 73 - valueSeed * 4;
        int extraLength = lengthSeed * 3;
        byte[] data = CHECK_NAME_DATA;
        byte[] chars = new byte[extraLength + 20];
        int last = extraLength + 19;
        int pos = 0;
        if (data == null) {
            value += -last;
            index++;
        }
        while (true) {
            chars[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = data[index];
            pos++;
            value += -delta;
            index++;
        }
    }

    /**
     * Builds a byte string of 20 - 4 × lengthSeed bytes. The first byte is 73 + 3 × valueSeed, and
     * each following byte is the previous one plus the next table entry, starting at index 4 + 4 ×
     * indexSeed.
     */
    private static void decodeInfoMethodName(byte indexSeed, short lengthSeed, short valueSeed, Object[] out) {
        int shortening = lengthSeed * 4;
        int index = indexSeed * 4 + 4;
        int value = valueSeed * 3 + 73;
        byte[] data = INFO_NAME_DATA;
        byte[] chars = new byte[20 - shortening];
        int last = 19 - shortening;
        int pos = -1;
        if (data == null) {
            value += index++;
        }
        while (true) {
            pos++;
            chars[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value += delta;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown unchanged
     * without being declared. It never returns; the RuntimeException return type only lets callers
     * write a throw statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
