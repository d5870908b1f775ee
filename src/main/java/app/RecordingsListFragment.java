/*
 * Shows a list of recordings, scheduled recordings or the episodes of one series in a
 * swipe-to-refresh RecyclerView, and deletes them either by swiping one row or by a multi-select
 * edit mode driven by a delete bar owned by the activity. reload and loadRecordings start a
 * RecordingsListRequest whose onResult either fills the error panel or waits for an
 * EditPermissionTask before filling the adapter. Deletion state is shared by many methods:
 * pendingDelete holds the one swiped row until it is confirmed, undone or superseded, and
 * deleteSelection collects ids and items that commitPendingDelete or the confirmation dialog send
 * for deletion. The edit-mode flag lives in the fragment, the adapter and the saved state, so a
 * recreated fragment re-enters edit mode with its selection once data arrives. onCreate runs a
 * reflective check before its normal setup.
 */
package app;

import com.bt.tve.otg.R;
import model.ContentItem;

import com.bt.tve.otg.BaseActivity;

import o.ConnectivityProvider;
import o.DeleteBarView;
import o.ErrorView;
import o.RecordingEntry;
import o.RecordingsListRequest;
import o.SwipeToDeleteFragment;
import o.TrackerEvent;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.util.AppState;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordingsListFragment extends SwipeToDeleteFragment implements RecordingsListRequest.Callback, SwipeToDeleteFragment.SwipeCallbacks, RecordingItemListener {
    static final String TAG = "RecordingFragment";
    private static final byte[] ALT_NAME_TABLE = new byte[]{};
    private static final int ALT_NAME_TABLE_SEED = 254;
    private static final byte[] NAME_TABLE = new byte[]{};
    private static final int NAME_TABLE_SEED = 86;
    /**
     * The last recording swiped out of the list, kept until the swipe is confirmed, undone,
     * committed by another action or moved to deleteSelection by a later swipe; null when no swipe
     * is pending.
     */
    private ContentItem pendingDelete;

    /**
     * Lazily creates and attaches the adapter, so every caller, even before the first load, gets
     * the single adapter held by recyclerView; requires recyclerView to be set by onCreateView
     * first.
     */
    final RecordingAdapter recordingAdapter() {
        RecordingAdapter adapter = (RecordingAdapter) this.recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new RecordingAdapter(this);
            this.recyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    View progressView;
    DeleteSelection deleteSelection;
    /**
     * Which list tab is shown; loadRecordings defaults null to RECORDINGS_LIST, and the delete
     * messages compare it by identity.
     */
    Serializable tab;
    RecordingsViewModel viewModel;
    DeleteBarView deleteBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    private String carouselContext;
    private TrackerEvent loadTask;
    private Recording selectedSeries;
    private ErrorView errorPanel;
    /**
     * Last answer of EditPermissionTask, reapplied to the activity's edit button on every resume.
     */
    boolean canEdit = false;
    /**
     * Survives recreation through the saved state; onResult calls enterEditMode again when it is
     * set.
     */
    boolean editMode = false;
    boolean episodeList = false;
    /**
     * True from loadRecordings until onResult; while set, item clicks are ignored.
     */
    private boolean loading = false;

    /**
     * The series item is stored only for episode lists, because loadRecordings reads its series id
     * only when episodeList is true.
     */
    public static RecordingsListFragment newInstance(String carouselContext, boolean episodeList, Recording recording, Serializable serializable) {
        RecordingsListFragment recordingFragment = new RecordingsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PERSISTED_BUTTONTAB_TAG", serializable);
        bundle.putBoolean("param_showback", true);
        bundle.putBoolean("IS_EPISODE_LIST", episodeList);
        bundle.putString("carousel_context", carouselContext);
        if (episodeList) {
            bundle.putParcelable("SELECTED_SERIES_ITEM", recording);
        }
        recordingFragment.setArguments(bundle);
        return recordingFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            // Integrity check: compares two values from a reflectively loaded checker and reports a mismatch.
            int identityHash = ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            Throwable error;
            check: {
                Object[] result;
                try {
                    Object[] args = {identityHash};
                    // Each reflective lookup is done once and cached in
                    // ReflectionCache.methodCache under a fixed key, so later creations skip class
                    // loading and name building.
                    Object checkMethod = ReflectionCache.methodCache.get(1476894496);
                    if (checkMethod == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class checkerClass = (Class) ReflectionCache.loadClass(17 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3140, (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                        byte seed = NAME_TABLE[6];
                        byte offset = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeName(offset, (byte) offset, (byte) -seed, name);
                        checkMethod = checkerClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(1476894496, checkMethod);
                    }
                    // The checker returns an array whose first two elements are int arrays;
                    // element 1 holds the expected value and element 0 the actual one.
                    result = (Object[]) ((Method) checkMethod).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break check;
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                // Only a mismatch triggers reporting; equal values go straight to the normal setup
                // below.
                if (actual != expected) {
                    long report;
                    Object reporter;
                    try {
                        // The low 32 bits carry the XOR of both values and fixed high bits are
                        // OR-ed above them; for actual 5 and expected 3 the XOR is 6 and report
                        // becomes 0xa00000006.
                        report = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                        Object reporterGetter = ReflectionCache.methodCache.get(-77575167);
                        if (reporterGetter == null) {
                            int classId = 18 - Gravity.getAbsoluteGravity(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            reporterGetter = ((Class) ReflectionCache.loadClass(classId, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3689, (char) (TextUtils.getOffsetAfter("", 0) + 38501))).getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methodCache.put(-77575167, reporterGetter);
                        }
                        // A static no-argument getter supplies the object the report method is
                        // invoked on.
                        reporter = ((Method) reporterGetter).invoke(null, null);
                    } catch (Throwable t) {
                        error = t;
                        break check;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object sourceMethod = ReflectionCache.methodCache.get(643205330);
                        if (sourceMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class sourceClass = (Class) ReflectionCache.loadClass(8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 1478 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (char) (-1 - TextUtils.indexOf("", '0')));
                            byte first = (byte) (ALT_NAME_TABLE[6] - 1);
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeNameAlt(first, second, (byte) second, name);
                            sourceMethod = sourceClass.getMethod((String) name[0], null);
                            ReflectionCache.methodCache.put(643205330, sourceMethod);
                        }
                        // The value from another static method becomes the fourth report argument,
                        // matching the String parameter of the looked-up method.
                        Object source = ((Method) sourceMethod).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = source;
                        reportArgs[2] = list;
                        reportArgs[1] = report;
                        // The argument order int, long, List, String matches the signature passed
                        // to getMethod below.
                        reportArgs[0] = 1101858993;
                        Object reportMethod = ReflectionCache.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            int classId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            reportMethod = ((Class) ReflectionCache.loadClass(classId, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3669, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))).getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable t) {
                        error = t;
                        break check;
                    }
                }
                // Normal setup runs only when every reflective step succeeded; any throwable above
                // leaves the labelled block through break check and skips it.
                super.onCreate(bundle);
                this.deleteSelection = new DeleteSelection();
                // Scoping the view model to the activity lets episode and top-level list fragments
                // share one refreshEvent.
                if (getActivity() != null) {
                    this.viewModel = new ViewModelProvider(getActivity()).get(RecordingsViewModel.class);
                }
                return;
            }
            // Method.invoke wraps exceptions in InvocationTargetException, so the underlying cause
            // is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape an override that declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDetach() {
        // The edit button and delete bar belong to the activity and outlive this fragment, so they
        // are hidden and unhooked here; any pending swipe is committed rather than dropped.
        super.onDetach();
        setEditButtonVisible(false);
        dismissPendingSwipe();
        DeleteBarView tVButton = this.deleteBar;
        if (tVButton != null) {
            tVButton.setListener(null);
            this.deleteBar.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Saved state takes precedence over the creation arguments, since it also carries edit
        // mode and selection.
        if (bundle == null) {
            bundle = getArguments();
        }
        if (bundle != null) {
            this.carouselContext = bundle.getString("carousel_context");
            this.tab = bundle.getSerializable("PERSISTED_BUTTONTAB_TAG");
            // Assignment inside the condition; the saved selection is restored only when edit mode
            // was saved as active.
            if (this.editMode = bundle.getBoolean("IS_EDIT_MODE", false)) {
                List savedSelection = bundle.getParcelableArrayList("DELETE_SELECTED_ITEMS");
                if (!(savedSelection == null || savedSelection.isEmpty())) {
                    this.deleteSelection = new DeleteSelection(new ArrayList(savedSelection));
                }
            }
            if (this.episodeList = bundle.getBoolean("IS_EPISODE_LIST")) {
                this.selectedSeries = (Recording) bundle.getParcelable("SELECTED_SERIES_ITEM");
            }
        }
        // Back-reference that lets DeleteSelection call into this fragment.
        this.deleteSelection.list = this;
        // The view hierarchy and first load are built only once; when rootView already exists it
        // is returned as is and onResume starts the next load.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_recordings, viewGroup, false);
            this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recordings_list);
            this.refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.recordings_refresh);
            this.progressView = this.rootView.findViewById(R.id.reset_pin_progress);
            this.errorPanel = (ErrorView) this.rootView.findViewById(R.id.recordings_error);
            this.rootView.findViewById(com.bt.tve.otg.R.id.separator).setVisibility(this.episodeList ? View.VISIBLE : View.GONE);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            this.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
            attachSwipeHelper(this.recyclerView);
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseActivity) {
                BaseActivity burgerVisibilityController = (BaseActivity) activity;
                // The delete bar is looked up once per activity and cached on it, so every list
                // fragment shares the same instance.
                if (burgerVisibilityController.deleteBarView == null) {
                    burgerVisibilityController.deleteBarView = (DeleteBarView) burgerVisibilityController.findViewById(R.id.delete_bar);
                }
                this.deleteBar = burgerVisibilityController.deleteBarView;
            } else {
                Log.e(TAG, "Failed to initDeleteView");
            }
            this.refreshLayout.setOnRefreshListener(() -> reload(this));
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.download_list_top_margin_secondary);
            int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.download_list_top_margin);
            int dimensionPixelSize3 = getResources().getDimensionPixelSize(R.dimen.environment_divider_height);
            ((ViewGroup.MarginLayoutParams) this.refreshLayout.getLayoutParams()).topMargin = this.episodeList ? dimensionPixelSize + dimensionPixelSize3 : dimensionPixelSize2;
            recordingAdapter().clear();
            this.progressView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.VISIBLE);
            loadRecordings();
            PageTracker tracker = PageTracker.INSTANCE;
            PageTracker.trackPage(AppState.getInstance().getCurrentPage());
        }
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        recordingAdapter().clear();
        this.progressView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.VISIBLE);
        loadRecordings();
        // Removing earlier observers first keeps repeated resumes from stacking observers that
        // would each trigger a reload.
        this.viewModel.refreshEvent.removeObservers(getViewLifecycleOwner());
        this.viewModel.refreshEvent.observe(getViewLifecycleOwner(), refresh -> reload(this));
        setEditButtonVisible(this.canEdit);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("carousel_context", this.carouselContext);
        bundle.putSerializable("PERSISTED_BUTTONTAB_TAG", this.tab);
        bundle.putBoolean("IS_EPISODE_LIST", this.episodeList);
        bundle.putParcelable("SELECTED_SERIES_ITEM", this.selectedSeries);
        bundle.putBoolean("IS_EDIT_MODE", this.editMode);
        // Selected items are written only when at least one id is selected; onCreateView treats a
        // missing list as no selection.
        if (this.deleteSelection.selectedIds.size() > 0) {
            bundle.putParcelableArrayList("DELETE_SELECTED_ITEMS", (ArrayList) this.deleteSelection.selectedItems);
        }
    }

    final void loadRecordings() {
        recordingAdapter();
        // The static reset runs before every load, shared by all adapters.
        RecordingAdapter.resetState();
        this.loading = true;
        if (this.tab == null) {
            this.tab = RecordingsTabs.Tab.RECORDINGS_LIST;
        }
        // An earlier request still running is cancelled so that only the newest one delivers its
        // result.
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
            this.loadTask = null;
        }
        if (this.episodeList) {
            // Episode lists load by the series id of selectedSeries, which must be non-null here.
            this.loadTask = new RecordingsListRequest(this.selectedSeries.mSeriesCrid, this);
        } else {
            boolean equals = RecordingsTabs.Tab.RECORDINGS_LIST.equals(this.tab);
            // For top-level lists the request only learns whether recorded (true) or scheduled
            // (false) items are wanted.
            this.loadTask = new RecordingsListRequest(equals, this);
        }
        this.loadTask.setExecutor(TrackerEvent.ExecutorType.YOUVIEW);
    }

    private void setEditButtonVisible(final boolean visible) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setEditButton(visible, visible ? new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ViewInstrumentation.onClick(view);
                    enterEditMode();
                }
            } : null);
        } else {
            Log.e(TAG, "Failed to setEditButtonVisibility");
        }
    }

    private void enterEditMode() {
        // A pending swipe is committed first so the swiped recording is deleted instead of
        // reappearing among the edit-mode rows.
        if (super.dismissPendingSwipe()) {
            ContentItem recording = this.pendingDelete;
            if (recording != null) {
                this.deleteSelection.add(recording);
            }
            commitPendingDelete();
        }
        RecordingAdapter recordingAdapter = recordingAdapter();
        recordingAdapter.editMode = true;
        recordingAdapter.notifyDataSetChanged();
        this.refreshLayout.setEnabled(false);
        this.editMode = true;
        // The shared delete bar gets this fragment's listener only while edit mode is active.
        this.deleteBar.setListener(this.deleteBarListener);
        this.deleteBar.setVisibility(View.VISIBLE);
    }

    private void commitPendingDelete() {
        // Cleared before sending so a failing delete does not leave the same recording pending.
        this.pendingDelete = null;
        if (this.deleteSelection.selectedIds.size() != 0) {
            // Everything currently in deleteSelection is sent, not only the swiped recording; the
            // flag tells recorded from scheduled lists and the completion callback does nothing.
            this.deleteSelection.delete(RecordingsTabs.Tab.RECORDINGS_LIST.equals(this.tab), () -> {});
            // the swiped recording is on its way to the box: it leaves the selection
            this.deleteSelection.selectedItems.clear();
            this.deleteSelection.selectedIds.clear();
            updateEmptyState();
        }
    }

    void updateEmptyState() {
        // An emptied episode list closes itself; a top-level list instead hides the edit button
        // and shows the empty message.
        if (recordingAdapter().items.size() == 0) {
            if (this.episodeList) {
                Navigator.goBack();
            } else {
                setEditButtonVisible(false);
                this.recyclerView.setVisibility(View.GONE);
                this.progressView.setVisibility(View.GONE);
                showEmptyMessage(RecordingsTabs.Tab.RECORDINGS_LIST.equals(this.tab));
            }
        }
        // Episode lists always fire refreshEvent so the list sharing this activity's view model
        // reloads after a delete.
        if (this.episodeList) {
            this.viewModel.refreshEvent.setValue(Boolean.TRUE);
        }
    }

    private void showEmptyMessage(boolean recordingsList) {
        this.errorPanel.setVisibility(View.VISIBLE);
        if (recordingsList) {
            this.errorPanel.showMessage(R.string.recordings_empty_title, R.string.recordings_empty_message);
        } else {
            this.errorPanel.showMessage(R.string.recordings_scheduled_empty_title, R.string.recordings_scheduled_empty_message);
        }
    }

    @Override
    public final boolean dismissPendingSwipe() {
        if (!super.dismissPendingSwipe()) {
            return false;
        }
        ContentItem recording = this.pendingDelete;
        if (recording != null) {
            this.deleteSelection.add(recording);
        }
        commitPendingDelete();
        return true;
    }

    @Override
    public final boolean handleBackPressed() {
        if (recordingAdapter().editMode) {
            recordingAdapter().editMode = false;
            recordingAdapter().notifyDataSetChanged();
            this.deleteBar.setCount(0);
            this.deleteBar.setListener(null);
            this.deleteBar.setVisibility(View.GONE);
            DeleteSelection selection = this.deleteSelection;
            selection.selectedItems.clear();
            selection.selectedIds.clear();
            this.refreshLayout.setEnabled(true);
            this.editMode = false;
            return true;
        }
        dismissPendingSwipe();
        return false;
    }

    @Override
    public final void onResult(RecordingEntry[] recordingArr, ConnectivityProvider errorResponse, boolean recordingsList) {
        this.loading = false;
        this.refreshLayout.setRefreshing(false);
        this.progressView.setVisibility(View.GONE);
        final RecordingAdapter adapter = recordingAdapter();
        if (recordingArr == null || recordingArr.length == 0) {
            if (errorResponse == null || errorResponse.getError() == null) {
                showEmptyMessage(recordingsList);
                return;
            }
            Log.v(TAG, "Failed to load recordings data: " + errorResponse);
            recordingAdapter().clear();
            this.errorPanel.setVisibility(View.VISIBLE);
            ConnectivityProvider.Action[] actions = errorResponse.getActions(this.errorActionListener);
            int length = actions.length;
            int i = 0;
            ConnectivityProvider.Action[] rePairActions = null;
            // Keeps only the first action whose name, upper-cased, equals RE_PAIR; for names [A,
            // "re_pair", B] just "re_pair" survives, and with no match the actions become an empty
            // array.
            while (true) {
                if (i >= length) {
                    break;
                }
                ConnectivityProvider.Action action = actions[i];
                String actionName = action.mAction;
                if (ConnectivityProvider.ActionType.RE_PAIR.name().equals(actionName != null ? actionName.toUpperCase() : null)) {
                    rePairActions = new ConnectivityProvider.Action[]{action};
                    break;
                }
                i++;
            }
            if (rePairActions == null) {
                rePairActions = new ConnectivityProvider.Action[0];
            }
            errorResponse.setActions(rePairActions);
            // With a network error or a kept re-pair action the panel also gets the action
            // listener; other errors are shown without one.
            if (errorResponse.isNetworkRelated() || rePairActions.length > 0) {
                this.errorPanel.setErrorResponse(errorResponse, true, this.errorActionListener);
            } else {
                this.errorPanel.setErrorResponse(errorResponse);
            }
        } else {
            this.errorPanel.setVisibility(View.GONE);
            // Rows appear only after the edit permission is known, so the edit button and list
            // update together in this callback.
            new EditPermissionTask(canDelete -> {
                this.canEdit = canDelete;
                setEditButtonVisible(canDelete);
                adapter.recordingsList = recordingsList;
                List list = Arrays.asList(recordingArr);
                adapter.items.clear();
                adapter.items.addAll(list);
                // items is the master list and setData always receives a fresh copy, the same
                // pattern used by swipe and undo.
                adapter.setData(new ArrayList<>(adapter.items));
                // Restores edit mode after recreation or reload, and the bar count shows the
                // restored selection.
                if (this.editMode) {
                    enterEditMode();
                    this.deleteBar.setCount(this.deleteSelection.selectedIds.size());
                }
            }).setExecutor(TrackerEvent.ExecutorType.YOUVIEW);
        }
    }

    @Override
    public final void onItemSelectionChanged(ContentItem recording, boolean checked) {
        if (checked) {
            this.deleteSelection.add(recording);
        } else {
            DeleteSelection selection = this.deleteSelection;
            // Ids are removed by value; items are matched by equality first, then by id below.
            selection.selectedIds.remove(recording.getId());
            if (selection.selectedItems.contains(recording)) {
                selection.selectedItems.remove(recording);
            } else {
                // The stored item may be another instance; match it by id.
                for (ContentItem selected : selection.selectedItems) {
                    if (recording.getId().equals(selected.getId())) {
                        selection.selectedItems.remove(selected);
                        break;
                    }
                }
            }
        }
        // The bar count always follows selectedIds, not selectedItems.
        this.deleteBar.setCount(this.deleteSelection.selectedIds.size());
    }

    @Override
    public final boolean isItemSelected(ContentItem recording) {
        // Selection is decided by id, so a fresh instance of the same recording counts as
        // selected.
        return this.deleteSelection.selectedIds.contains(recording.getId());
    }

    @Override
    public final void onItemClicked(ContentItem recording) {
        // Clicks during a load are ignored; a click opens an episode list for the clicked
        // recording with no saved tab.
        if (!this.loading) {
            Navigator.showFragment(newInstance(this.carouselContext, true, (Recording) recording, null), true, this.navigationTag);
        }
    }

    @Override
    public final String onItemSwiped(int position) {
        // A previous swipe still pending is moved into deleteSelection so the next commit sends it
        // instead of losing it.
        ContentItem recording = this.pendingDelete;
        if (recording != null) {
            this.deleteSelection.add(recording);
        }
        RecordingAdapter adapter = recordingAdapter();
        ContentItem removed = adapter.items.remove(position);
        adapter.setData(new ArrayList<>(adapter.items));
        this.pendingDelete = removed;
        // Top-level lists show the empty message at once; episode lists are handled by
        // updateEmptyState after the delete.
        if (recordingAdapter().items.size() != 0 || this.episodeList) {
            return null;
        }
        showEmptyMessage(RecordingsTabs.Tab.RECORDINGS_LIST.equals(this.tab));
        return null;
    }

    @Override
    public final void onSwipeUndone(int position) {
        // onItemSwiped may have shown the empty message, which must go once the row returns.
        this.errorPanel.setVisibility(View.GONE);
        RecordingAdapter adapter = recordingAdapter();
        // The row returns at its old index; the commit then clears pendingDelete and sends only
        // what earlier swipes put in the selection.
        adapter.items.add(position, this.pendingDelete);
        adapter.setData(new ArrayList<>(adapter.items));
        commitPendingDelete();
    }

    public final void onItemAdded(String str) {
    }

    public final void onItemRemoved(String str) {
    }

    @Override
    public final void onSwipeDeleteConfirmed() {
        // On confirmation the held recording joins the selection and is sent.
        ContentItem recording = this.pendingDelete;
        if (recording != null) {
            this.deleteSelection.add(recording);
        }
        commitPendingDelete();
    }

    @Override
    public final String getSwipeDeleteMessage() {
        int messageId;
        // Requires a pending swipe, since the cast result is dereferenced below.
        Recording recording = (Recording) this.pendingDelete;
        if (this.tab == RecordingsTabs.Tab.RECORDINGS_SCHEDULED_LIST) {
            // On the scheduled tab the status is stored as an index into Status.values(); a
            // not-started series picks the series message.
            messageId = Recording.Status.NOT_STARTED_SERIES.equals(Recording.Status.values()[recording.mRecordingStatus]) ? R.string.recording_scheduled_series_deleted : R.string.recording_scheduled_deleted;
        } else if (recording.mIsSeries) {
            messageId = R.string.recording_series_deleted;
        } else {
            messageId = R.string.recording_deleted;
        }
        return getString(messageId);
    }

    private final DeleteBarView.Listener deleteBarListener = new DeleteBarView.Listener() {
        @Override
        public final void onDeleteClicked() {
            showDeleteConfirmation(RecordingsListFragment.this);
        }

        // Cancel leaves edit mode in the fragment and adapter and drops the selection without
        // deleting anything.
        @Override
        public final void onCancelClicked() {
            RecordingsListFragment.this.refreshLayout.setEnabled(true);
            resetEditMode(RecordingsListFragment.this);
            hideSelection(RecordingsListFragment.this);
            DeleteSelection selection = RecordingsListFragment.this.deleteSelection;
            selection.selectedItems.clear();
            selection.selectedIds.clear();
        }
    };
    private final ErrorActionListener errorActionListener = new ErrorActionListener() {
        @Override
        public final boolean onAction(ConnectivityProvider response, ConnectivityProvider.ActionType channelAction) {
            // CLOSE exits the app, NONE hides the panel and reloads, RE_PAIR only records an
            // event, and any other action is reported as unhandled by returning false.
            switch (channelAction) {
                case CLOSE:
                    TVEApplication.getInstance().exitApp();
                    return true;
                case NONE:
                    RecordingsListFragment.this.errorPanel.setVisibility(View.GONE);
                    reload(RecordingsListFragment.this);
                    return true;
                case RE_PAIR:
                    EventLog.record("Re-pair action from " + response.getSource());
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public final boolean isActionAvailable(ConnectivityProvider response) {
            return true;
        }

        @Override
        public final void onClose(ConnectivityProvider response) {
            TVEApplication.getInstance().exitApp();
        }

        @Override
        public final void onRetry(ConnectivityProvider response) {
            RecordingsListFragment.this.errorPanel.setVisibility(View.GONE);
            reload(RecordingsListFragment.this);
        }
    };

    /**
     * Always returns false; callers use it only for the side effect.
     */
    static boolean resetEditMode(RecordingsListFragment recordingFragment) {
        recordingFragment.editMode = false;
        return false;
    }

    static void showDeleteConfirmation(RecordingsListFragment recordingFragment) {
        int titleId = R.string.recordings_delete_title;
        int messageId = R.string.recordings_delete_message;
        int iconId = R.drawable.recording_delete_icon;
        // Defaults are the single-recording texts; the first selected item that is a series, or a
        // not-started series on the scheduled tab, switches title, message and icon to the series
        // variants.
        if (recordingFragment.tab == RecordingsTabs.Tab.RECORDINGS_SCHEDULED_LIST) {
            titleId = R.string.recordings_scheduled_delete_title;
            messageId = R.string.recordings_scheduled_delete_message;
            for (ContentItem item : recordingFragment.deleteSelection.selectedItems) {
                if (Recording.Status.NOT_STARTED_SERIES.equals(Recording.Status.values()[((Recording) item).mRecordingStatus])) {
                    titleId = R.string.recordings_scheduled_series_delete_title;
                    messageId = R.string.recordings_scheduled_series_delete_message;
                    iconId = R.drawable.recording_delete_series_icon;
                    break;
                }
            }
        } else {
            for (ContentItem item : recordingFragment.deleteSelection.selectedItems) {
                if (((Recording) item).mIsSeries) {
                    titleId = R.string.recordings_series_delete_title;
                    messageId = R.string.recordings_series_delete_message;
                    iconId = R.drawable.recording_delete_series_icon;
                    break;
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(recordingFragment.requireContext());
        builder.setTitle(builder.getContext().getText(titleId));
        builder.setMessage(builder.getContext().getText(messageId));
        // Only the positive button deletes, through RemoveSelectedClickListener; the negative
        // button and cancelling just close the dialog.
        AlertDialog.Builder dialogBuilder = builder.setPositiveButton(R.string.delete_downloads_confirm, new RemoveSelectedClickListener(recordingFragment)).setNegativeButton(R.string.delete_downloads_cancel, null);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setIcon(iconId);
        dialogBuilder.create().show();
    }

    /**
     * Always returns true; it only turns off the adapter's checkboxes and redraws.
     */
    static boolean hideSelection(RecordingsListFragment recordingFragment) {
        RecordingAdapter adapter = recordingFragment.recordingAdapter();
        adapter.editMode = false;
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * The same clear, show spinner, load sequence used at view creation and on resume.
     */
    static void reload(RecordingsListFragment recordingFragment) {
        recordingFragment.recordingAdapter().clear();
        recordingFragment.progressView.setVisibility(View.VISIBLE);
        recordingFragment.recyclerView.setVisibility(View.VISIBLE);
        recordingFragment.loadRecordings();
    }

    // Decodes a method name from NAME_TABLE.
    private static void decodeName(int index, short offset, int position, Object[] out) {
        // Builds 20 - 3 * index bytes: the first is offset * 3 + 73, and each later byte subtracts
        // the next table entry from the previous one, reading the table from position + 5 on.
        int length = index * 3;
        int value = offset * 3 + 73;
        int cursor = position + 4;
        byte[] table = NAME_TABLE;
        byte[] chars = new byte[20 - length];
        int last = 19 - length;
        int i;
        if (table == null) {
            value = -value + cursor;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            chars[i] = (byte) value;
            int next = i + 1;
            if (i == last) {
                // The String(byte[], int) constructor maps each byte straight to a char with the
                // given high byte, so no charset is involved.
                out[0] = new String(chars, 0);
                return;
            }
            cursor++;
            value = -table[cursor] + value;
            i = next;
        }
    }

    // Decodes a method name from ALT_NAME_TABLE.
    private static void decodeNameAlt(int index, byte offset, byte lengthKey, Object[] out) {
        // Builds 20 - 2 * lengthKey bytes starting at 73 - 4 * index, each later byte subtracting
        // the next table entry, read from index 4 - 3 * offset on.
        int length = 20 - lengthKey * 2;
        int value = 73 - index * 4;
        byte[] table = ALT_NAME_TABLE;
        int cursor = 4 - offset * 3;
        byte[] chars = new byte[length];
        int i;
        if (table == null) {
            value += -cursor;
            cursor++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            chars[i] = (byte) value;
            if (next == length) {
                // The name is passed back through out[0], like decodeName.
                out[0] = new String(chars, 0);
                return;
            }
            value += -table[cursor];
            cursor++;
            i = next;
        }
    }

    static void doNothing() {
    }

    /**
     * The unchecked cast to T, inferred as an unchecked type at the call site, lets any throwable
     * leave without a throws clause; the return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
