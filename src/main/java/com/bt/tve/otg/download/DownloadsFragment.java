/*
 * Shows the user's downloaded and queued items as a list on phones and a grid otherwise, with two
 * tabs. Selecting a tab, or creating the view, sets tabType, cancels that tab's notification and
 * starts DownloadListTask; onItemsLoaded copies the results into items and hands a copy to
 * DownloadsAdapter. The items list is the shared state that removal, undo, deletion and
 * download-state callbacks edit before refreshAdapter pushes it to the adapter, while a background
 * runner recounts both tabs to relabel the tab buttons. Arguments or saved state choose the
 * starting tab, the offline-activity mode and an item to scroll to once loaded.
 */
package com.bt.tve.otg.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.tasks.DownloadActionTask;
import com.bt.tve.otg.tasks.DownloadInfoTask;
import com.bt.tve.otg.tasks.DownloadListTask;
import com.bt.tve.otg.model.DownloadDatabase;
import com.bt.tve.otg.model.DownloadItem2;
import o.DownloadStatus;
import o.TrackerEvent;
import com.bt.tve.otg.data.MenuItemModel;
import com.bt.tve.otg.data.TabModel;
import com.bt.tve.otg.events.logging.DownloadEventLogger;
import com.bt.tve.otg.reporting.ErrorActions;
import com.bt.tve.otg.reporting.ErrorMap;
import com.bt.tve.otg.reporting.ErrorReporter;
import o.ConnectivityProvider;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.tvguide.ChannelTabsController;
import com.bt.tve.otg.util.FontUtils;
import com.bt.tve.otg.util.LinkSpan;
import com.bt.tve.otg.util.StorageMonitor;
import com.bt.tve.otg.widgets.BTErrorView;
import com.bt.tve.otg.widgets.BTIconView;
import com.bt.tve.otg.widgets.BasePackshotView;
import com.bt.tve.otg.widgets.DownloadsPackshotView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own list-task callback, download-database listener, tab listener, storage listener
 * and packshot action listener. Storage and database listeners are registered in onStart; the
 * storage listener is removed in onStop and the database listener only in onDestroy.
 */
public class DownloadsFragment extends DownloadsBaseFragment
        implements DownloadListTask.DownloadListCallback, DownloadDatabase.DownloadStateListener, ChannelTabsController.TabSelectionListener, StorageMonitor.StorageListener, DownloadsPackshotView.ActionListener {

    /**
     * Used as the log tag and inside the description passed to the single-item delete task.
     */
    static final String TAG = DownloadsFragment.class.getSimpleName();
    private BTErrorView errorView;
    private View spinnerContainer;
    /**
     * Set in onAttach only when the host context implements TabChangeListener, so it can stay
     * null.
     */
    TabChangeListener tabListener;
    RecyclerView recyclerView;
    /**
     * Replaced wholesale in onItemsLoaded and reset to empty on every onCreateView; removal, undo
     * and content actions edit it in place.
     */
    List<DownloadItem2> items;
    /**
     * Starts true; newInstance stores false in the arguments, and restoreState reads it back with
     * true as the default.
     */
    public boolean isOfflineActivity = true;
    /**
     * Cast to TabModel in getTabs, whose mItems replace the default tabs when not in
     * offline-activity mode.
     */
    private MenuItemModel gridMenuData;
    /**
     * Item from the arguments or saved state to scroll to after the next load; onItemsLoaded
     * clears it so it is acted on once.
     */
    private DownloadItem2 pendingItem;
    private View loadingSpinner;

    /* Set when the view is recreated from saved state, so the next tab selection
     * skips the header update. */
    private boolean restoringState;
    private Serializable tabType; // may be null until a tab is selected

    private TextView freeSpaceText;
    private View snackbarAnchor;
    /**
     * At most one snackbar is kept; a new deletion dismisses the previous one, and tab changes
     * dismiss it through dismissSnackbar.
     */
    private Snackbar snackbar;
    private View contentContainer;

    private AppBarLayout appBarLayout;

    /**
     * Only the two download tab types get a count; any other type keeps its plain name. For a
     * queue tab named "Queue" with 3 items and the flag set, the label becomes "Queue (3) " plus
     * the error icon string, and the final two characters are spanned with the icon typeface so
     * the icon draws from the icon font.
     */
    private static CharSequence buildTabLabel(TabModel.TabSpec tab, int numDownloadTabItems, int queueItems, boolean showQueueErrorIcon) {
        String tabLabel = tab.mName;
        switch (tab.mType) {
            case DOWNLOADS_LIST:
                tabLabel = tab.mName + " (" + numDownloadTabItems + ")";
                break;

            case DOWNLOADS_QUEUE_LIST:
                tabLabel = tab.mName + " (" + queueItems + ")";

                if (showQueueErrorIcon) {
                    String label = tabLabel + " " + BTIconView.Icon.ERROR.getUnicodeString();
                    SpannableString spanString = new SpannableString(label);
                    LinkSpan linkSpan = new LinkSpan("", FontUtils.getIconTypeface());
                    spanString.setSpan(linkSpan, spanString.length() - 2, spanString.length(), 0);
                    return spanString;
                }
                break;

            default:
        }

        return tabLabel;
    }

    /**
     * Labels the first tab spec as the downloaded tab and the second as the queue tab, so the tab
     * array must have at least two entries in that order. numErrors is passed through but not
     * used, and the error-icon flag comes from isQueueing.
     */
    private void updateTabLabels(final int numDownloadTabItems, final int numQueueItems, final int numErrors, boolean isQueueing) {

        // getTabs returns null only when the menu data's mItems is null, which is treated as the
        // tabs no longer belonging to downloads.
        TabModel.TabSpec[] tabSpecs = (TabModel.TabSpec[]) getTabs();
        if (tabSpecs == null) {
            Log.d(TAG, "Not updating tabs as they're not for downloads anymore");
            return;
        }

        ChannelTabsController ctc = ChannelTabsController.getInstance();
        CharSequence downloadedTabLabel = buildTabLabel(tabSpecs[0], numDownloadTabItems, numQueueItems, isQueueing);
        CharSequence queueTabLabel = buildTabLabel(tabSpecs[1], numDownloadTabItems, numQueueItems, isQueueing);
        // The controller's button references can be missing or yield null once the buttons are
        // gone, so each level is checked before setting text.
        if (ctc.firstTabButton == null || ctc.secondTabButton == null) {
            Log.e(ChannelTabsController.TAG, "Cannot update tags as buttons are null");
            return;
        }
        Button downloadedTabButton = ctc.firstTabButton.get();
        Button queueTabButton = ctc.secondTabButton.get();
        if (downloadedTabButton == null || queueTabButton == null) {
            Log.e(ChannelTabsController.TAG, "Cannot update tags as buttons have been released");
            return;
        }
        downloadedTabButton.setText(downloadedTabLabel);
        queueTabButton.setText(queueTabLabel);
    }

    /**
     * Returns nothing: it builds the fragment, stores its arguments and swaps it into the
     * downloads container itself. tabType must be non-null because equals is called on it. The
     * argument keys are the same ones restoreState reads back.
     */
    public static void newInstance(MenuItemModel gridMenuData, String sourceActivityName,
                                   Serializable tabType, int notificationId, DownloadItem2 downloadItem2) {
        DownloadsFragment downloadsFragment = new DownloadsFragment();

        Bundle fragmentArguments = new Bundle();
        fragmentArguments.putBoolean("is_offline_activity", false);
        fragmentArguments.putString("toolbar_title", sourceActivityName);
        fragmentArguments.putSerializable("GRID_MENU_DATA", gridMenuData);
        fragmentArguments.putBoolean("is_queue_tab_selected", tabType.equals(TabModel.TabType.DOWNLOADS_QUEUE_LIST));
        fragmentArguments.putInt("group_id", notificationId);
        fragmentArguments.putParcelable("extra_download_current_item", downloadItem2);

        downloadsFragment.setArguments(fragmentArguments);

        TVEApplication.getInstance().replaceFragment(downloadsFragment, DownloadsFragment.class.getName(), R.id.downloads_fragment_container);
    }

    /**
     * A null error means an empty list rather than a failure, so the empty-state title and
     * description for the current tab are shown instead of an error response.
     */
    private void showError(ConnectivityProvider err) {
        if (err == null) {
            if (isQueueTab()) {
                errorView.setTextResources(R.string.queue_title, R.string.queue_description);
            } else {
                errorView.setTextResources(R.string.downloaded_title, R.string.downloaded_description);
            }
        } else {
            errorView.setErrorResponse(err);
        }
    }

    /**
     * Zeroes only the top padding and keeps the other three sides, undoing any value set by
     * setTopPadding.
     */
    private void resetContentPadding() {
        contentContainer.setPadding(contentContainer.getPaddingLeft(), 0, contentContainer.getPaddingRight(),
                contentContainer.getPaddingBottom());
    }

    /**
     * Counts are computed off the main thread on the default executor; the lambda then relabels
     * both tab buttons with the results.
     */
    private void loadTabCounts() {
        new AsyncTaskRunner((numDownloaded, numQueued, numErrors, isQueueing) ->
                updateTabLabels(numDownloaded, numQueued, numErrors, isQueueing)).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
    }

    /**
     * Fixed order, downloaded first and queue second, which updateTabLabels relies on when
     * indexing the array.
     */
    private static TabModel.TabSpec[] defaultTabs() {
        return new TabModel.TabSpec[]{new TabModel.TabSpec("Downloaded", TabModel.TabType.DOWNLOADS_LIST),
                new TabModel.TabSpec("Queue", TabModel.TabType.DOWNLOADS_QUEUE_LIST)};
    }

    /**
     * Also fills in a null tabType with the downloaded tab as a side effect. Any type other than
     * DOWNLOADS_LIST, including types from menu data, counts as the queue tab.
     */
    private boolean isQueueTab() {
        if (tabType == null)
            tabType = TabModel.TabType.DOWNLOADS_LIST;

        return !tabType.equals(TabModel.TabType.DOWNLOADS_LIST);
    }

    /**
     * In offline-activity mode, or without menu data, the two default tabs are always used.
     */
    private ChannelTabsController.TabItem[] getTabs() {
        ChannelTabsController.TabItem[] tabs = defaultTabs();
        if (!isOfflineActivity && gridMenuData != null) {
            tabs = ((TabModel) gridMenuData).mItems;
        }
        return tabs;
    }

    /**
     * Compares the full scrollable height of the list with the screen height and only ever expands
     * the app bar; it never collapses it.
     */
    final void updateAppBarScroll() {
        boolean contentShorterThanScreen = recyclerView.computeVerticalScrollRange() <= TVEApplication.getInstance().screenHeight;
        if (contentShorterThanScreen) {
            // Expand the app bar when the list fits on the screen
            appBarLayout.setExpanded(true, true);
        }
    }

    /**
     * A null tabType is not DOWNLOADS_LIST, so it requests the queue list here even though
     * isQueueTab would treat null as the downloaded tab. The results come back through
     * onItemsLoaded.
     */
    private void loadDownloadList() {
        boolean downloadsListTab = TabModel.TabType.DOWNLOADS_LIST.equals(tabType);
        DownloadListTask getListTask = new DownloadListTask(!downloadsListTab, this);
        getListTask.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
    }

    /**
     * Creates the adapter lazily on first use, so every caller shares the one adapter attached to
     * the RecyclerView.
     */
    private DownloadsAdapter getOrCreateAdapter() {
        DownloadsAdapter adapter = (DownloadsAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new DownloadsAdapter(this);
            recyclerView.setAdapter(adapter);
        }

        return adapter;
    }

    final void refreshAdapter() {
        // Passes a copy, so later edits to items do not reach the adapter until the next refresh.
        getOrCreateAdapter().setItems(new ArrayList<>(items));
        updateAppBarScroll();
    }

    private void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * freeSpaceText is null until onCreateView finds it, so storage callbacks arriving earlier are
     * ignored.
     */
    private void updateFreeSpace(long bytesFree) {
        if (freeSpaceText != null)
            freeSpaceText.setText(
                    String.format(freeSpaceText.getContext().getString(R.string.free_device_space), StorageMonitor.formatSize(bytesFree)));
    }

    /**
     * Used both for real errors and, with null, for an empty list. It marks the content as not
     * loaded, and outside offline-activity mode also hides the edit controls.
     */
    private void showErrorView(ConnectivityProvider errorResponse) {
        spinnerContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        showError(errorResponse);
        setContentLoaded(Boolean.FALSE);

        if (!isOfflineActivity) {
            hideEditControls(true);
        } else {
            // In offline-activity mode the error view is detached from its ABOVE rule, which
            // onItemsLoaded restores. Before API 17 there is no removeRule, so adding the rule
            // with anchor 0 clears it instead.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) errorView.getLayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.removeRule(RelativeLayout.ABOVE);
            } else {
                params.addRule(RelativeLayout.ABOVE, 0);
            }
        }
    }

    /**
     * Runs after the delete task completes: each id goes through onContentAction to drop it from
     * the list and recount the tabs, then selection mode is turned off and the edit controls are
     * refreshed.
     */
    private void removeDownloads(List<String> contentIds) {
        for (String contentId : contentIds) {
            onContentAction(contentId);
        }
        BasePackshotView.setSelectionMode(false, null);
        getOrCreateAdapter().notifyDataSetChanged();
        updateEditControls();
    }

    private void setQueueTab(boolean isQueueTabSelected) {
        tabType = isQueueTabSelected ? TabModel.TabType.DOWNLOADS_QUEUE_LIST : TabModel.TabType.DOWNLOADS_LIST;
    }

    /**
     * Reads the same keys newInstance writes. A pending item with a group id other than 1001, the
     * id onTabSelected cancels for the downloaded tab, forces the queue tab. For example, group_id
     * 2001 with an item opens the queue tab, and so does a missing group id, which reads as 0.
     */
    private void restoreState(Bundle savedInstanceState) {
        setQueueTab(savedInstanceState.getBoolean("is_queue_tab_selected"));
        isOfflineActivity = savedInstanceState.getBoolean("is_offline_activity", true);
        gridMenuData = (MenuItemModel) savedInstanceState.getSerializable("GRID_MENU_DATA");
        int restoredGroupId = savedInstanceState.getInt("group_id");
        pendingItem = savedInstanceState.getParcelable("extra_download_current_item");
        if (pendingItem != null && restoredGroupId != 1001) {
            tabType = TabModel.TabType.DOWNLOADS_QUEUE_LIST;
        }
    }

    @Override
    protected final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public final List<DownloadItem2> getItems() {
        return items;
    }

    @Override
    protected final void applyContentPadding() {
        resetContentPadding();
    }

    /**
     * rootView is kept across view recreations, so the list, header and tabs are built only the
     * first time. Arguments are applied only then, while saved state is always applied and sets
     * restoringState so the first tab selection skips the header update.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            restoringState = true;
            restoreState(savedInstanceState);
        } else if (getArguments() != null && rootView == null) {
            restoreState(getArguments());
        }
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_downloads, container, false);
            setupToolbar();

            recyclerView = rootView.findViewById(R.id.recyclerview);
            RecyclerView.LayoutManager layoutManager;
            if (TVEApplication.getInstance().isPhone()) {
                layoutManager = new CustomLinearLayoutManager();
            } else {
                recyclerView.setPadding(getResources().getDimensionPixelSize(R.dimen.spacing_m), 0, 0, 0);

                int packshotWidth = getResources().getDimensionPixelSize(R.dimen.carousel_small_w);
                int widthNeededForFirstPackshot = getResources().getDimensionPixelSize(R.dimen.spacing_m);
                int packshotWidthWithSpacing = packshotWidth + getResources().getDimensionPixelSize(R.dimen.packshot_offset_total);
                // Columns are the width left after the leading spacing divided by packshot width
                // plus spacing. For example, with a 1200 px screen, 16 px spacing and 300 + 20 px
                // per packshot: (1200 - 16) / 320 = 3 columns. Any result below 2 becomes 2.
                int numColumns = (TVEApplication.getInstance().screenWidth - widthNeededForFirstPackshot) / packshotWidthWithSpacing;
                numColumns = numColumns > 1 ? numColumns : 2;

                final int finalNumColumns = numColumns;

                layoutManager = new GridLayoutManager(getContext(), numColumns);
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Tab rows and the loading spinner row span every column; every other row
                        // takes one column. Without an adapter, every position spans the full
                        // width.
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter == null)
                            return finalNumColumns;

                        int viewType = adapter.getItemViewType(position);
                        if (viewType == R.layout.channel_tab_layout || viewType == R.layout.spinner_container)  //full span
                            return finalNumColumns;
                        return 1;
                    }
                });
            }
            recyclerView.addItemDecoration(new ItemSpacingDecoration());
            recyclerView.setLayoutManager(layoutManager);

            snackbarAnchor = rootView.findViewById(R.id.snackbar_anchor);
            appBarLayout = rootView.findViewById(R.id.appbar_layout);
            contentContainer = rootView.findViewById(R.id.collapsing_content_container);

            freeSpaceText = rootView.findViewById(R.id.text_free_space);
            updateFreeSpace(StorageMonitor.getFreeSpace());

            if (isOfflineActivity) {
                freeSpaceText.setVisibility(View.GONE);
            }

            // Prevent the app bar from being dragged
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) rootView.findViewById(R.id.appbar_layout).getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            // If the layout declares no behavior, a new one is created; setBehavior below attaches
            // it so the drag callback takes effect.
            if (behavior == null) {
                behavior = new AppBarLayout.Behavior();
            }

            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return false;
                }
            });

            layoutParams.setBehavior(behavior);
            setupHeader();

            spinnerContainer = rootView.findViewById(R.id.spinner_container);
            loadingSpinner = rootView.findViewById(R.id.rows_loading_spinner);
            errorView = rootView.findViewById(R.id.download_error_view);
            View feed_error_view = rootView.findViewById(R.id.feed_error_view);
            feed_error_view.setVisibility(View.GONE);
            // The spinner is shown before the first load; onItemsLoaded or showErrorView replaces
            // it.
            setLoading(true);

            View channelTabs = rootView.findViewById(R.id.channeltabs);
            // isQueueTab also fills a null tabType, so the tab highlighted here matches the type
            // passed to onTabSelected below.
            TabModel.TabType selectedTab = isQueueTab() ? TabModel.TabType.DOWNLOADS_QUEUE_LIST : TabModel.TabType.DOWNLOADS_LIST;
            ChannelTabsController.getInstance().setupTabs(this, channelTabs, getTabs(), (View) channelTabs.getParent(), selectedTab);
            resetContentPadding();
            loadTabCounts();

            // Starts the first list load and notification cancellation exactly as a user tab tap
            // would.
            onTabSelected(tabType);
        }
        // Runs on every view creation, including when rootView is reused.
        if (!isOfflineActivity) {
            rootView.findViewById(R.id.header_bar).setVisibility(View.GONE);
        }

        // The list starts empty on each view creation and is filled only when onItemsLoaded
        // delivers the next load.
        items = new ArrayList<>();

        return rootView;
    }

    @Override
    public final void onFreeSpaceChanged(long freeSpace) {
        updateFreeSpace(freeSpace);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof TabChangeListener) {
            tabListener = (TabChangeListener) context;
        }
    }

    /**
     * Notifies the host first, then shows the spinner and defaults a null value to the downloaded
     * tab. The tab maps to notification id 1001 for downloaded and 2001 otherwise, and that
     * notification is cancelled. Any snackbar is dismissed, the list reloads, and edit mode is
     * switched off.
     */
    @Override
    public final void onTabSelected(Serializable value) {
        if (tabListener != null) {
            tabListener.onTabChanged(value);
        }

        setLoading(true);
        tabType = value != null ? value : TabModel.TabType.DOWNLOADS_LIST;

        int notificationId = tabType.equals(TabModel.TabType.DOWNLOADS_LIST) ? 1001 : 2001;
        DownloadNotificationManager.getInstance().cancelNotification(notificationId);

        Log.d(TAG, "tag=" + tabType.toString());
        // After a restore the header update is skipped once and the flag cleared, so later
        // selections update it normally.
        if (!restoringState) {
            updateHeader(false);
        } else {
            restoringState = false;
        }
        dismissSnackbar();
        updateEditControls();
        loadDownloadList();
        setEditMode(false);
    }

    @Override
    public final void onDownloadProgress(String providerContentId, DownloadStatus status, int progress) {
    }

    /**
     * Failed state changes are ignored. For successful ones the new status decides the action, and
     * both tab counts are always reloaded afterwards.
     */
    @Override
    public final void onDownloadStateChanged(String providerContentId, boolean success) {
        if (!success) {
            return;
        }
        DownloadStatus downloadStatus = DownloadDatabase.getStatus(providerContentId);
        Log.e(TAG, "onDownloadStateUpdated " + providerContentId + ", " + downloadStatus.getValue());

        switch (downloadStatus) {
            case DOWNLOAD:
                // A DOWNLOAD status with an empty list shows the empty state.
                if (items.size() == 0) {
                    showErrorView(null);
                }
                break;

            case QUEUED:
                // A newly queued item not already listed triggers a full reload instead of an
                // insert.
                if (!containsItem(providerContentId)) {
                    loadDownloadList();
                }
                break;

            case DOWNLOADED:
                // A finished download leaves the queue tab, so it is removed locally there; on the
                // downloaded tab the list is reloaded to pick it up.
                if (TabModel.TabType.DOWNLOADS_QUEUE_LIST.equals(tabType)) {
                    onContentAction(providerContentId);
                } else if (TabModel.TabType.DOWNLOADS_LIST.equals(tabType)) {
                    loadDownloadList();
                } else {
                    Log.d(TAG, "Ignoring download event when not on a downloads tab");
                }
                break;

            default:
                break;
        }
        loadTabCounts();
    }

    /**
     * Linear search by mId over the current list, used to avoid reloading for an item already
     * shown.
     */
    private boolean containsItem(String contentId) {
        for (DownloadItem2 item : items) {
            if (item.mId.equals(contentId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loading hides the list and error view behind the spinner; finishing hides the spinner and
     * error view and shows the list.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            recyclerView.setVisibility(View.GONE);
            spinnerContainer.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loadingSpinner.setVisibility(View.VISIBLE);
        } else {
            spinnerContainer.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If any selected id is currently playing, nothing is deleted: the row selection is reset, the
     * caller's list is cleared in place, and warning W035 is reported with the first playing id.
     * Otherwise the ids are marked for deletion in the background and removeDownloads updates the
     * screen when that completes.
     */
    @Override
    protected final void onDeleteRequested(List<String> contentIds) {
        // A download that is currently playing can't be deleted
        String nextItemId = null;
        for (String contentId : contentIds) {
            if (PlayerActivity.isPlaying(contentId)) {
                nextItemId = contentId;
                break;
            }
        }
        if (nextItemId != null) {
            rowHolder.selectionView.setVisibility(View.GONE);
            rowHolder.defaultView.setVisibility(View.VISIBLE);
            rowHolder.clearSelection();
            updateEditControls();
            contentIds.clear();
            ErrorReporter.report(ErrorMap.createErrorWithSource("W035", "Can't delete (tick) - download is playing",
                    "Download ID: ".concat(String.valueOf(nextItemId)), null), ErrorActions.DEFAULT_ACTION);
            return;
        }

        if (contentIds.isEmpty()) {
            return;
        }

        new DownloadActionTask(DownloadAction.ActionType.MARK_DELETE, contentIds, () -> removeDownloads(contentIds)).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
    }

    @Override
    public final void onItemsLoaded(final DownloadItem2[] downloadableItems, final DownloadItem2[] invalidItems, ConnectivityProvider error) {
        // On phones, vertical scrolling is re-enabled on every load result.
        if (TVEApplication.getInstance().isPhone()) {
            final CustomLinearLayoutManager customLinearLayoutManager = (CustomLinearLayoutManager) recyclerView.getLayoutManager();
            customLinearLayoutManager.scrollEnabled = true;
        }

        // An error, a null array or an empty array all end in showErrorView; only a non-null error
        // shows an error response rather than the empty state.
        if (error != null || downloadableItems == null || downloadableItems.length == 0) {
            updateAppBarScroll();
            showErrorView(error);
            return;
        }

        if (isOfflineActivity) {
            // Re-anchors the error view above the footer, restoring the rule that showErrorView
            // removes in offline-activity mode.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) errorView.getLayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.addRule(RelativeLayout.ABOVE, R.id.my_tv_footer);
            } else {
                params.addRule(RelativeLayout.ABOVE, R.id.my_tv_footer);
            }
        }
        hideEditControls(false);
        setLoading(false);

        if(invalidItems != null && invalidItems.length > 0) {
            showInvalidItems(invalidItems);
        }

        DownloadsAdapter listAdapter = getOrCreateAdapter();
        // Copies into a new ArrayList so the list can be resized later; the adapter flag tells it
        // whether the rows belong to the queue tab.
        items = new ArrayList<>(Arrays.asList(downloadableItems));
        listAdapter.isQueue = isQueueTab();
        refreshAdapter();

        loadTabCounts();
        if (pendingItem != null) {
            // indexOf matches by DownloadItem2 equality. If the item is missing and invalid items
            // were reported, the pending item is dropped and the method finishes early without the
            // info task.
            int idx = items.indexOf(pendingItem);
            if (idx != -1) {
                recyclerView.scrollToPosition(idx);
            } else if(invalidItems != null && invalidItems.length > 0){
                pendingItem = null;
                setContentLoaded(Boolean.TRUE);
                return;
            }
            // For a completed download, a background info task runs on the shared thread pool;
            // only failures are handled, by logging them.
            if (pendingItem.status == DownloadStatus.DOWNLOADED) {
                new DownloadInfoTask(pendingItem.mId, new DownloadInfoTask.DownloadInfoCallback() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String err) {
                        DownloadEventLogger.logError(err);
                    }
                }, false, false).executeOn(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            pendingItem = null;
        }

        setContentLoaded(Boolean.TRUE);
    }

    /**
     * Removes the first item with this id at once but delays the server delete until the snackbar
     * closes. The size and index are captured before removal so undo can restore the item. For
     * example, with 5 items and removal at index 2, undo brings the count back to 5 and no delete
     * is sent; dismissal without undo finds 4 against 5 and sends MARK_DELETE.
     */
    public final void removeItem(String itemId) {

        for (DownloadItem2 downloadItem2 : items) {

            if (!downloadItem2.mId.equals(itemId)) {
                continue;
            }

            final int size = items.size();
            final int index = items.indexOf(downloadItem2);
            final DownloadItem2 item = downloadItem2;

            items.remove(downloadItem2);
            refreshAdapter();

            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(snackbarAnchor, R.string.snackbar_deleted, Snackbar.LENGTH_LONG);

            // Outside offline-activity mode the snackbar anchor sits at the bottom of the parent
            // once the list is empty, and above the footer otherwise. The rule being replaced is
            // cleared first, using addRule with 0 before API 17.
            if (!isOfflineActivity) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) snackbarAnchor.getLayoutParams();
                if (items.size() == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.removeRule(RelativeLayout.ABOVE);
                    } else {
                        params.addRule(RelativeLayout.ABOVE, 0);
                    }
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    } else {
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    }
                    params.addRule(RelativeLayout.ABOVE, R.id.my_tv_footer);
                }
            }

            snackbar.setAction(R.string.snackbar_undo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the list has shrunk below the saved index in the meantime, the item is
                    // appended instead of inserted, so add never gets an out-of-range index.
                    if (index >= items.size()) {
                        items.add(item);
                    } else {
                        items.add(index, item);
                    }
                    refreshAdapter();
                    recyclerView.smoothScrollToPosition(index);
                }
            });
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    super.onDismissed(transientBottomBar, event);

                    if (size != items.size()) {
                        new DownloadActionTask(DownloadAction.ActionType.MARK_DELETE, item.mId, "callDeleteItemAPI in " + TAG).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                        updateAppBarScroll();
                    }
                }
            });
            snackbar.show();
            break;
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        StorageMonitor.addListener(this);
        DownloadDatabase.addListener(this);
    }

    /**
     * Removes only the first matching item, recounts the tabs, and shows the empty state when the
     * last item goes.
     */
    @Override
    public final void onContentAction(final String contentId) {
        for (DownloadItem2 downloadItem2 : items) {
            if (downloadItem2.mId.equals(contentId)) {
                items.remove(downloadItem2);
                refreshAdapter();
                break;
            }
        }

        loadTabCounts();

        if (items.size() == 0) {
            showErrorView(null);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        StorageMonitor.removeListener(this);
    }

    /**
     * Changes only the top padding of the content container; resetContentPadding sets it back to
     * 0.
     */
    @Override
    protected final void setTopPadding(int topPadding) {
        contentContainer.setPadding(contentContainer.getPaddingLeft(),
                topPadding, contentContainer.getPaddingRight(), contentContainer.getPaddingBottom());
    }

    /**
     * Only the queue-tab flag is added here; restoreState reads the other keys with their defaults
     * when they are absent.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_queue_tab_selected", isQueueTab());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DownloadDatabase.removeListener(this);
    }

    /**
     * Implemented by a host context that wants to hear about tab changes; onTabSelected calls it
     * before reloading.
     */
    public interface TabChangeListener {
        void onTabChanged(Serializable serializable);
    }

    /**
     * An inner class so its constructor can take the fragment's context. Vertical scrolling works
     * only while scrollEnabled is true, and onItemsLoaded sets it to true on each load.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        boolean scrollEnabled = true;

        public CustomLinearLayoutManager() {
            super(getContext());
        }

        @Override
        public final boolean canScrollVertically() {
            return scrollEnabled && super.canScrollVertically();
        }
    }
}
