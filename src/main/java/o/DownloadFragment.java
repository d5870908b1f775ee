/*
 * Lists downloads and lets the user delete them, either all downloads at once or one programme's
 * episodes grouped under season headers. onAttach takes the DownloadsViewModel from the host
 * activity. onResume then calls fetchDownloads or fetchDownloadsForAsset, and their LiveData
 * callbacks fill the DownloadAdapter, switch between the list and the error view, and subscribe to
 * status updates, which onDownloadStatusUpdated applies row by row. Deletion state is shared in
 * selectedItems, deleteMode and swipedItem: swipe and checkbox callbacks collect items there, and
 * refreshSelectedItems or deleteSelectedItems hands them to deleteDownloads. Arguments or the
 * saved bundle are read by restoreState, which takes effect at most once per instance.
 */
package o;

import app.DownloadItem;
import com.bt.tve.otg.BaseActivity;


import com.bt.tve.otg.R;
import com.bt.tve.otg.reporting.Analytics;

import kotlin.jvm.internal.Intrinsics;

import app.BaseFragment;
import app.HeaderBar;
import app.NavigationManager;
import app.Navigator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.SimpleItemAnimator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Serves as the row listener of its own DownloadAdapter (created with this in onCreateView) and as
 * the target of the base class's swipe callbacks, so list rendering, selection and swipe deletion
 * all report back to the methods below.
 */
public final class DownloadFragment extends SwipeToDeleteFragment implements DownloadRowListener,
        SwipeToDeleteFragment.SwipeCallbacks {

    private static final int encodedKeyE = 33;

    private static final int encodedKeyNSeed = 177;

    private static final byte[] encodedKeyD = {};

    private static final byte[] encodedKeyM = {};

    /**
     * Shared builder instance, made through the public byte constructor because the no-argument
     * one is private; newInstance itself is static, so the code here calls it through the class.
     */
    public static final ArgsBuilder ARGS_BUILDER = new ArgsBuilder((byte) 0);

    /**
     * Log tag for every message this fragment writes; local callback classes reach it through
     * access$getTAG$cp.
     */
    private static final String TAG = "DownloadFragment";
    /** The tags that DownloadsActivity gives the list and the details of a download. */
    public static final String LIST_TAG = "downloads_list";
    public static final String DETAILS_TAG = "downloads_details";
    /**
     * Made visible by showError and hidden again when a fetch returns rows or a swipe is undone.
     */
    private ErrorView errorView;
    /**
     * Shown in onStart only on the primary list of the offline activity; secondary screens hide
     * it.
     */
    private View footerView;
    /**
     * Created once in onCreateView; its selectionMode, showingAllDownloads, highlightedId and
     * removedHeader fields are read and written directly by the methods here.
     */
    private DownloadAdapter adapter;
    /**
     * Defaults to true in the constructor and in restoreState when the key is absent; it chooses
     * between the header bar plus DownloadsHost navigation and the activity edit button plus
     * Navigator.
     */
    boolean isOfflineActivity;
    private HeaderBar headerView;
    /**
     * Looked up from R.id.reset_pin_progress and hidden as soon as any fetch result arrives,
     * whether success or error.
     */
    private View emptyView;
    /**
     * The row whose asset's episodes a secondary screen shows; its assetGuid drives
     * fetchDownloadsForAsset, and several paths call checkNotNull on it whenever isSecondary or
     * episode mode is active.
     */
    DownloadItem selectedItem;
    private HeaderHolder headerHolder;
    /**
     * Set only when the attached context implements DownloadsHost; otherwise navigation calls that
     * need it do nothing.
     */
    private DownloadsHost host;
    /**
     * True while the fragment shows one asset's downloads; an all-downloads result clears it
     * through access$clearSecondary.
     */
    private boolean isSecondary;
    /**
     * Item handed over by a notification or a parent screen, to be scrolled to, played or retried;
     * it is consumed once, guarded by currentItemHandled.
     */
    private DownloadItem currentItem;
    private String notificationAction;
    /**
     * Items queued for deletion, coming from checkbox selection and from swipes that were
     * confirmed or replaced by a newer swipe; it is emptied when deleteDownloads reports back or
     * selection mode is cancelled.
     */
    private ArrayList<DownloadItem> selectedItems = new ArrayList<>();
    /**
     * Remembers that checkbox mode is on, so it survives a saved state and is re-entered by
     * updateDeleteCount after each fetch.
     */
    private boolean deleteMode;
    private DownloadsViewModel downloadsManager;
    /**
     * Row taken out of the list by a swipe but not yet confirmed or undone; while it is non-null,
     * onResume does not refetch, because a refetch would put the row back.
     */
    private DownloadItem swipedItem;
    private boolean deleteSwiped;
    /**
     * The delete bar this fragment drives: the header's bar in the offline activity, otherwise the
     * host activity's shared bar.
     */
    private DeleteBarView editObserver;
    /**
     * Makes restoreState one-shot, so the saved bundle seen in onCreate wins over the arguments or
     * bundle passed again in onCreateView.
     */
    private boolean stateRestored;
    private String carouselContext;
    /**
     * Set once the pending currentItem has been acted on, so later fetch results do not repeat the
     * scroll, playback, retry or navigation.
     */
    private boolean currentItemHandled;
    /**
     * Set while a fetch is started and cleared by its callback; a second fetch request is dropped
     * until then.
     */
    private boolean fetchPending;
    private RecyclerView recyclerView;

    public DownloadFragment() {
        super();
        // Set before any arguments are read, so a fragment created without the flag behaves as the
        // offline activity's list.
        isOfflineActivity = true;
    }

    /**
     * Installed on the delete bar by enterDeleteMode: delete opens the confirmation dialog, and
     * cancel leaves checkbox mode.
     */
    private final DeleteBarView.Listener observerListener =
            new DeleteBarView.Listener() {
                @Override
                public final void onDeleteClicked() {
                    showDeleteConfirmDialog(DownloadFragment.this);
                }

                @Override
                public final void onCancelClicked() {
                    // Turns off checkbox mode and rebinds every row, then empties the selection
                    // and clears deleteMode.
                    DownloadAdapter downloadAdapter = DownloadFragment.access$getAdapter$p(DownloadFragment.this);
                    if (downloadAdapter == null) {
                        Intrinsics.checkNotNull("");
                        downloadAdapter = null;
                    }
                    downloadAdapter.selectionMode = false;
                    com.bt.tv.common.reporting.Log.d(DownloadAdapter.TAG,
                            "Notifying changed for selection");
                    downloadAdapter.notifyDataSetChanged();
                    DownloadFragment.access$getSelectedItems$p(DownloadFragment.this).clear();
                    DownloadFragment.access$clearDeleteMode(DownloadFragment.this);
                }
            };

    /**
     * Click action for the header's edit button, passed to setEditMode when edit mode is turned
     * on.
     */
    private final HeaderBar.EditListener editClickListener = () -> {
        Intrinsics.checkNotNullParameter(DownloadFragment.this, "");
        DownloadFragment.this.enterDeleteMode();
    };

    // Builds a reflected method name from the encoded key bytes.
    private static void decodeMethodName(short lengthSeed, int valueSeed, byte keySeed, Object[] out) {
        // Output length falls by two for each lengthSeed step, for example lengthSeed 1 gives 18
        // characters; keyIndex and the starting value come from the other two seeds.
        int length = 20 - lengthSeed * 2;
        byte[] key = encodedKeyD;
        int keyIndex = 4 - keySeed * 3;
        int value = 73 - valueSeed * 4;
        byte[] chars = new byte[length];
        int index = 0;
        if (key == null) {
            value = length + keyIndex;
            keyIndex++;
        }
        // Each pass writes the running value as the next character, stops once length characters
        // are written, and otherwise adds the next key byte to the running value.
        while (true) {
            int next = index + 1;
            chars[index] = (byte) value;
            if (next == length) {
                // The hibyte String constructor maps each byte to a char whose high byte is 0.
                out[0] = new String(chars, 0);
                return;
            }
            value += key[keyIndex];
            keyIndex++;
            index = next;
        }
    }

    // Builds a reflected method name from the second set of encoded key bytes.
    private static void decodeAccessorName(byte valueSeed, short lengthSeed, byte keySeed, Object[] out) {
        // Same scheme as decodeMethodName, except that each key byte is subtracted, and the length
        // is 20 plus four per lengthSeed, so lengthSeed 1 gives 24 characters.
        int value = 73 - valueSeed * 2;
        byte[] key = encodedKeyM;
        int keyIndex = keySeed * 4 + 4;
        int extra = lengthSeed * 4;
        byte[] chars = new byte[extra + 20];
        // Index of the final character; the loop writes it and then stops, so exactly extra + 20
        // characters are produced.
        int last = extra + 19;
        int index = 0;
        if (key == null) {
            int nextKeyIndex = keyIndex;
            nextKeyIndex++;
            value = last + -keyIndex;
            keyIndex = nextKeyIndex;
        }
        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                out[0] = new String(chars, 0);
                return;
            }
            byte step = key[keyIndex];
            index++;
            keyIndex++;
            value += -step;
        }
    }

    /**
     * Packs fragment arguments under the same keys that restoreState reads back.
     */
    public static final class ArgsBuilder {
        private ArgsBuilder() {
        }

        /**
         * The primary list needs only the first two values; a secondary screen also needs
         * selectedItem, and currentItem is passed when a pending notification item should be
         * handled there.
         */
        public static BaseFragment newInstance(
                String carouselContext,
                boolean isOfflineActivity,
                boolean isSecondary,
                DownloadItem selectedItem,
                String notificationAction,
                DownloadItem currentItem) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_offline_activity", isOfflineActivity);
            bundle.putString("notification_action", notificationAction);
            bundle.putParcelable("extra_download_current_item", (Parcelable) currentItem);
            bundle.putString("carousel_context", carouselContext);
            // Secondary screens carry the selected item and its title and set IS_SECONDARY;
            // primary screens instead get the param_showback flag.
            if (isSecondary) {
                bundle.putString(
                        "param_toolbar_title",
                        selectedItem != null ? selectedItem.getTitle() : null);
                bundle.putParcelable("SELECTED_ITEM", (Parcelable) selectedItem);
                bundle.putBoolean("IS_SECONDARY", true);
            } else {
                bundle.putBoolean("param_showback", true);
            }
            BaseFragment fragment = (BaseFragment) new DownloadFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Public constructor whose byte argument is ignored; it only forwards to the private one.
         */
        public ArgsBuilder(byte byte0) {
            this();
        }
    }

    /**
     * Static accessors let the local callback classes and lambdas below read and change private
     * fields and methods through a fragment reference.
     */
    public static final ErrorView access$getErrorView$p(DownloadFragment fragment) {
        return fragment.errorView;
    }

    public static final View access$getEmptyView$p(DownloadFragment fragment) {
        return fragment.emptyView;
    }

    public static final ArrayList access$getSelectedItems$p(DownloadFragment fragment) {
        return fragment.selectedItems;
    }

    public static final void access$setEditMode(DownloadFragment fragment, boolean editMode) {
        fragment.setEditMode(editMode);
    }

    public static final RecyclerView access$getRecyclerView$p(DownloadFragment fragment) {
        return fragment.recyclerView;
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    public static final DeleteBarView access$getEditObserver$p(DownloadFragment fragment) {
        return fragment.editObserver;
    }

    public static final void access$handlePendingCurrentItem(DownloadFragment fragment) {
        fragment.handlePendingCurrentItem();
    }

    public static final void access$clearFetchPending(DownloadFragment fragment) {
        fragment.fetchPending = false;
    }

    public static final void access$clearDeleteMode(DownloadFragment fragment) {
        fragment.deleteMode = false;
    }

    public static final String access$getCarouselContext$p(DownloadFragment fragment) {
        return fragment.carouselContext;
    }

    public static final void access$selectItemAt(DownloadFragment fragment, int position) {
        fragment.selectItemAt(position);
    }

    public static final void access$clearSecondary(DownloadFragment fragment) {
        fragment.isSecondary = false;
    }

    public static final void access$showError(DownloadFragment fragment, ConnectivityProvider netReason) {
        fragment.showError(netReason);
    }

    public static final DownloadAdapter access$getAdapter$p(DownloadFragment fragment) {
        return fragment.adapter;
    }

    // Runs an integrity check on this instance before the normal creation path.
    @Override
    public final void onCreate(Bundle bundle) {
        // The instance's identity hash is fetched through reflection on System and passed to a
        // check method before normal creation runs.
        try {
            int identityHash = ((java.lang.Integer) Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            Throwable failure;
            integrityCheck: {
                Object[] hashes;
                try {
                    Object[] hashArgs = {identityHash};
                    // Each reflectively found Method is cached in ReflectionCache.methodCache
                    // under a fixed integer key, so the class and name lookup happens only while
                    // that cache has no entry for it.
                    Object hashMethod = ReflectionCache.methodCache.get(1476894496);
                    if (hashMethod == null) {
                        Class hashClass = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("",
                                "", 0, 0) + 16, TextUtils.indexOf("", "") + 3140,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                        byte nameSeed = (byte) (encodedKeyD[6] + 1);
                        byte nameOffset = (byte) nameSeed;
                        Object[] methodName = new Object[1];
                        decodeMethodName(nameSeed, nameOffset, (byte) nameOffset, methodName);
                        hashMethod = hashClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(1476894496, hashMethod);
                    }
                    // The check method returns an array whose first two entries are int arrays;
                    // only their first elements are compared below.
                    hashes = (Object[]) ((Method) hashMethod).invoke(null, hashArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break integrityCheck;
                }
                int expected = ((int[]) hashes[1])[0];
                int actual = ((int[]) hashes[0])[0];
                if (actual != expected) {
                    long code;
                    Object reporter;
                    try {
                        // Builds the report code: the XOR of the two values in the low 32 bits,
                        // with fixed flag bits set above them; for example actual 5 and expected 3
                        // give low bits 6, so the code is 0xa00000006.
                        code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                        Object reporterGetter = ReflectionCache.methodCache.get(-77575167);
                        if (reporterGetter == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            reporterGetter = ((Class) ReflectionCache.resolveClass((scrollFriction > 0.0F
                                    ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17,
                                    3690 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 38502)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methodCache.put(-77575167, reporterGetter);
                        }
                        // The reporter instance comes from a static no-argument method; the report
                        // call below is then invoked on it.
                        reporter = ((Method) reporterGetter).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break integrityCheck;
                    }
                    ArrayList details = new ArrayList<>();
                    try {
                        Object contextGetter = ReflectionCache.methodCache.get(643205330);
                        if (contextGetter == null) {
                            Class contextClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 8, MotionEvent.axisFromString("") + 1478,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                            byte nameSeed = (byte) (encodedKeyM[6] - 1);
                            byte nameOffset = (byte) nameSeed;
                            Object[] methodName = new Object[1];
                            decodeAccessorName(nameSeed, nameOffset, (byte) nameOffset, methodName);
                            contextGetter = contextClass.getMethod((String) methodName[0], null);
                            ReflectionCache.methodCache.put(643205330, contextGetter);
                        }
                        Object context = ((Method) contextGetter).invoke(null, null);
                        // Argument order must match the resolved read(int, long, List, String)
                        // signature: a fixed int, the code, an empty details list and the context
                        // string.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = context;
                        reportArgs[2] = details;
                        reportArgs[1] = code;
                        reportArgs[0] = -1935278702;
                        Object reportMethod = ReflectionCache.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            reportMethod = ((Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 21, 3669 - Color.red(0), (char) KeyEvent.normalizeMetaState(0)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break integrityCheck;
                    }
                }
                // Normal creation runs only when the values match or the mismatch report went
                // through; restoreState here lets a saved bundle win before onCreateView sees the
                // arguments.
                super.onCreate(bundle);
                if (bundle != null) {
                    restoreState(bundle);
                }
                return;
            }
            // Any reflective failure ends up here; the cause is thrown when present so the
            // underlying exception surfaces instead of its reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every Throwable, including ones from super.onCreate, leaves through rethrow, which
            // throws it unchanged without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Gets the downloads view model from the host activity and the DownloadsHost, and offers the
     * download migration prompt once.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.onAttach(context);
        BaseActivity activity = (BaseActivity) getActivity();
        this.downloadsManager = activity != null ? activity.downloadsViewModel : null;
        if (context instanceof DownloadsHost) {
            this.host = (DownloadsHost) context;
        }
        // The prompt runs only until migrateDownloads stores download_migration_shown; the
        // coroutine posts its answer to result, which is observed with this fragment as lifecycle
        // owner and handed to ReDownloadDialogAction.
        if (!PreferenceStore.getBoolean("download_migration_shown", false)) {
            DownloadsViewModel downloadsManager = this.downloadsManager;
            if (downloadsManager != null) {
                MutableLiveData result = new MutableLiveData<>();
                BuildersKt.launch(ViewModelKt.getViewModelScope((ViewModel) downloadsManager),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DownloadsViewModel$MigrationCheck(result, null));
                ((LiveData) result)
                        .observe((LifecycleOwner) this,
                        (Observer) new DownloadFragment$ObserverWrapper((Function1) new ReDownloadDialogAction(this)));
            }
        }
    }

    /**
     * Hides the edit button and unhooks the delete bar, which may belong to the activity, so it no
     * longer calls into this fragment after detaching.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        setEditMode(false);
        DeleteBarView deleteBar = editObserver;
        if (deleteBar != null) {
            deleteBar.setListener(null);
        }
        View deleteBarView = editObserver;
        if (deleteBarView != null) {
            deleteBarView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the offline activity's primary list shows the footer; secondary screens hide it.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (isOfflineActivity) {
            View footer = footerView;
            if (footer != null) {
                footer.setVisibility(isSecondary ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "");
        super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState == null) {
            restoreState(getArguments());
        } else {
            restoreState(savedInstanceState);
        }
        // rootView is kept across view recreations, so the views, layout manager, swipe helper and
        // adapter are set up only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_download_list, container, false);
            this.headerView = (HeaderBar) rootView.findViewById(R.id.download_header);
            View listView = rootView.findViewById(R.id.download_list);
            Intrinsics.checkNotNullExpressionValue(listView, "");
            recyclerView = (RecyclerView) listView;
            errorView = (ErrorView) rootView.findViewById(R.id.download_error);
            footerView = rootView.findViewById(R.id.download_footer);
            emptyView = rootView.findViewById(R.id.reset_pin_progress);
            if (isOfflineActivity) {
                View headerLayout = rootView.findViewById(R.id.downloads_header_layout);
                headerHolder = new HeaderHolder(headerLayout);
            }
            RecyclerView downloadList = recyclerView;
            if (downloadList == null) {
                Intrinsics.checkNotNull("");
                downloadList = null;
            }
            downloadList.getContext();
            // Orientation 1 is vertical and false means not reversed: a plain top-to-bottom list.
            downloadList.setLayoutManager((RecyclerView.LayoutManager) new androidx.recyclerview.widget.LinearLayoutManager(downloadList.getContext(), 1,
                    false));
            downloadList.addItemDecoration((RecyclerView.ItemDecoration) new DownloadListDecoration());
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) downloadList.getItemAnimator();
            if (itemAnimator != null) {
                // Change animations are turned off, so rows updated by submitList or
                // notifyItemChanged redraw in place instead of cross-fading.
                itemAnimator.setSupportsChangeAnimations(false);
            }
            // Hands the list to the base class's swipe handling; this fragment receives the
            // results through onItemSwiped, onSwipeUndone and onSwipeDeleteConfirmed.
            attachSwipeHelper(downloadList);
            adapter = new DownloadAdapter(this);
            RecyclerView adapterTarget = recyclerView;
            if (adapterTarget == null) {
                Intrinsics.checkNotNull("");
                adapterTarget = null;
            }
            DownloadAdapter downloadAdapter = adapter;
            if (downloadAdapter == null) {
                Intrinsics.checkNotNull("");
                downloadAdapter = null;
            }
            adapterTarget.setAdapter((RecyclerView.Adapter) downloadAdapter);
        }
        // Header setup runs on every view creation, because the title and back action depend on
        // restored state.
        if (isOfflineActivity) {
            View header = this.headerView;
            if (header != null) {
                header.setVisibility(View.VISIBLE);
            }
            HeaderBar headerMenuOwner = this.headerView;
            if (headerMenuOwner != null) {
                // The header's download menu entry is hidden on this screen.
                MenuItem item = headerMenuOwner.menuBar.getMenu().findItem(R.id.header_download_item);
                if (item != null) {
                    item.setVisible(false);
                }
            }
            rootView.findViewById(R.id.download_footer).setVisibility(View.VISIBLE);
            HeaderBar headerTitleOwner = this.headerView;
            if (headerTitleOwner != null) {
                String title = this.toolbarTitle;
                boolean secondary = this.isSecondary;
                View.OnClickListener backListener;
                // Secondary screens get a back arrow that calls handleBackPressed; primary screens
                // pass true for the second argument and no listener.
                if (secondary) {
                    DownloadFragment fragment = this;
                    backListener = view -> {
                        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
                        Intrinsics.checkNotNullParameter(fragment, "");
                        fragment.handleBackPressed();
                    };
                } else {
                    backListener = null;
                }
                headerTitleOwner.setDownloadHeader(title, !secondary, backListener);
            }
            HeaderHolder holder = headerHolder;
            if (holder != null) {
                holder.view.setVisibility(View.VISIBLE);
            }
        }
        // Top margin: 0 in the offline activity, which has its own header; otherwise the secondary
        // margin when isSecondary is true and the primary margin when it is false.
        int secondaryMargin = getResources().getDimensionPixelSize(R.dimen.download_list_top_margin_secondary);
        int primaryMargin = getResources().getDimensionPixelSize(R.dimen.download_list_top_margin);
        View listView = recyclerView;
        if (listView == null) {
            Intrinsics.checkNotNull("");
            listView = null;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = !isOfflineActivity ? !this.isSecondary ? primaryMargin : secondaryMargin : 0;
        }
        // The delete bar is taken from the header in the offline activity, otherwise from the host
        // activity; with no activity it stays as it was and only an error is logged.
        if (isOfflineActivity) {
            HeaderBar header = this.headerView;
            editObserver = header != null ? header.deleteBar : null;
        } else if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            Intrinsics.checkNotNull(activity, "");
            BaseActivity hostActivity = (BaseActivity) activity;
            // The activity's bar is looked up once and stored on the activity, so later fragments
            // reuse the same view.
            if (hostActivity.deleteBarView == null) {
                hostActivity.deleteBarView = (DeleteBarView) hostActivity.findViewById(R.id.delete_bar);
            }
            editObserver = hostActivity.deleteBarView;
        } else {
            com.bt.tv.common.reporting.Log.e(TAG,
                    "Null activity when trying to initDeleteView");
        }
        return rootView;
    }

    /**
     * Refetches on every resume unless a swipe is waiting for confirm or undo, since a refetch
     * would restore the removed row.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (swipedItem == null) {
            if (isSecondary) {
                DownloadItem item = selectedItem;
                Intrinsics.checkNotNull(item);
                fetchDownloadsForAsset(item.assetGuid);
                return;
            }
            fetchDownloads();
        }
    }

    /**
     * Back handling in order: leave checkbox mode and consume the event; otherwise commit any
     * pending swipe, then let the host navigate back only on secondary screens. It returns false
     * when nothing consumed the event.
     */
    @Override
    public final boolean handleBackPressed() {
        DownloadAdapter downloadAdapter = adapter;
        if (downloadAdapter == null) {
            Intrinsics.checkNotNull("");
            downloadAdapter = null;
        }
        boolean selectionMode = downloadAdapter.selectionMode;
        boolean handled = false;
        if (selectionMode) {
            DownloadAdapter selectionAdapter = adapter;
            if (selectionAdapter == null) {
                Intrinsics.checkNotNull("");
                selectionAdapter = null;
            }
            selectionAdapter.selectionMode = false;
            com.bt.tv.common.reporting.Log.d(DownloadAdapter.TAG,
                    "Notifying changed for selection");
            selectionAdapter.notifyDataSetChanged();
            // The bar's count is reset to 0, its listener removed and the bar hidden before the
            // selection and deleteMode are cleared.
            DeleteBarView deleteBar = editObserver;
            if (deleteBar != null) {
                deleteBar.setCount(0);
            }
            DeleteBarView listenerOwner = editObserver;
            if (listenerOwner != null) {
                listenerOwner.setListener(null);
            }
            View deleteBarView = editObserver;
            if (deleteBarView != null) {
                deleteBarView.setVisibility(View.GONE);
            }
            selectedItems.clear();
            deleteMode = false;
            return true;
        }
        // A pending swipe is committed as a deletion, not undone, when the user leaves.
        if (super.dismissPendingSwipe()) {
            onSwipeDeleteConfirmed();
        }
        DownloadsHost host = this.host;
        if (host != null && isSecondary) {
            Intrinsics.checkNotNull(host);
            handled = host.navigateBack();
        }
        return handled;
    }

    /**
     * Fetches the full download list and applies it in FetchDownloadsCallback.
     */
    private final void fetchDownloads() {
        // Without a view, getViewLifecycleOwner could not be used for the observer below, so the
        // fetch is skipped.
        if (getView() == null) {
            com.bt.tv.common.reporting.Log.d(TAG,
                    "Not fetching download list - tab has been unloaded");
            return;
        }
        // fetchPending allows only one fetch at a time; later requests are dropped until the
        // callback clears the flag.
        if (fetchPending) {
            com.bt.tv.common.reporting.Log.d(TAG,
                    "Not fetching download list - already active");
            return;
        }
        fetchPending = true;
        com.bt.tv.common.reporting.Log.d(TAG, "Fetching download list");
        DownloadsViewModel downloadsManager = this.downloadsManager;
        if (downloadsManager != null) {
            // Runs for each value getDownloads emits while the view lifecycle is active; it first
            // hides the empty view and leaves secondary mode.
            final class FetchDownloadsCallback extends Lambda implements Function1 {
                private DownloadFragment fragment;

                FetchDownloadsCallback(DownloadFragment owner) {
                    super(1);
                    fragment = owner;
                }

                @Override
                public final Object invoke(Object data) {
                    DownloadResult value = (DownloadResult) data;
                    com.bt.tv.common.reporting.Log.d(DownloadFragment.access$getTAG$cp(),
                            "Got updated download list");
                    DownloadFragment.access$clearSecondary(fragment);
                    View emptyView = DownloadFragment.access$getEmptyView$p(fragment);
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    boolean success = value.success;
                    View hiddenList = null;
                    handled: {
                        // Only a successful, non-empty result shows the list; failure and an empty
                        // list both fall through to the error path, where a null error shows the
                        // empty-downloads message.
                        if (success) {
                            Object items = value.data;
                            Intrinsics.checkNotNull(items);
                            if (!((List) items).isEmpty()) {
                                View listView = DownloadFragment.access$getRecyclerView$p(fragment);
                                if (listView == null) {
                                    Intrinsics.checkNotNull("");
                                    listView = null;
                                }
                                listView.setVisibility(View.VISIBLE);
                                View errorView = DownloadFragment.access$getErrorView$p(fragment);
                                if (errorView != null) {
                                    errorView.setVisibility(View.GONE);
                                }
                                DownloadFragment.access$setEditMode(fragment, true);
                                DownloadAdapter listAdapter = DownloadFragment.access$getAdapter$p(fragment);
                                if (listAdapter == null) {
                                    Intrinsics.checkNotNull("");
                                    listAdapter = null;
                                }
                                List downloads = (List) value.data;
                                // Context and mode are set on the adapter before submitList, so
                                // rows are bound with the all-downloads layout.
                                listAdapter.carouselContext = DownloadFragment.access$getCarouselContext$p(fragment);
                                listAdapter.showingAllDownloads = true;
                                listAdapter.submitList(downloads);
                                DownloadAdapter highlightAdapter = DownloadFragment.access$getAdapter$p(fragment);
                                if (highlightAdapter == null) {
                                    Intrinsics.checkNotNull("");
                                    highlightAdapter = null;
                                }
                                // Redraws the previously highlighted row, if it is still present,
                                // and then forgets the highlight.
                                String highlightedId = highlightAdapter.highlightedId;
                                if (highlightedId != null) {
                                    int position = highlightAdapter.indexOf(highlightedId);
                                    if (position >= 0) {
                                        highlightAdapter.notifyItemChanged(position);
                                    }
                                }
                                highlightAdapter.highlightedId = null;
                                // Re-enters checkbox mode if deleteMode was on, so the selection
                                // survives the list refresh, and then opens a pending notification
                                // item.
                                DownloadFragment.updateDeleteCount(fragment);
                                DownloadFragment.selectCurrentItem(fragment, (List) value.data);
                                break handled;
                            }
                        }
                        DownloadFragment.access$setEditMode(fragment, false);
                        DownloadFragment.access$showError(fragment, value.error);
                        View listView = DownloadFragment.access$getRecyclerView$p(fragment);
                        if (listView == null) {
                            Intrinsics.checkNotNull("");
                        } else {
                            hiddenList = listView;
                        }
                        hiddenList.setVisibility(View.GONE);
                    }
                    DownloadFragment.access$clearFetchPending(fragment);
                    // Repository status updates are observed after a result has been applied and
                    // are passed to DownloadStatusHandler.
                    com.bt.tve.otg.download.DownloadClientRepository.INSTANCE.getUpdatesChannel()
                            .observe(fragment.getViewLifecycleOwner(),
                            (Observer) new DownloadFragment$ObserverWrapper((Function1) new DownloadStatusHandler(fragment)));
                    return Unit.INSTANCE;
                }
            }
            downloadsManager.getDownloads()
                    .observe(getViewLifecycleOwner(),
                    (Observer) new DownloadFragment$ObserverWrapper((Function1) new FetchDownloadsCallback(this)));
            return;
        }
        // When its invoke runs, it logs that no fetch happened and clears fetchPending.
        final class NoFetchDownloadsCallback extends Lambda implements Function0 {
            private DownloadFragment fragment;

            NoFetchDownloadsCallback(DownloadFragment owner) {
                super(0);
                fragment = owner;
            }

            @Override
            public final Object invoke() {
                com.bt.tv.common.reporting.Log.w(DownloadFragment.access$getTAG$cp(),
                        "Not fetching download list");
                DownloadFragment.access$clearFetchPending(fragment);
                return Unit.INSTANCE;
            }
        }
        new NoFetchDownloadsCallback(this);
    }

    /**
     * Same flow as fetchDownloads, but for one asset's episodes; it does not clear isSecondary.
     */
    private final void fetchDownloadsForAsset(String assetGuid) {
        if (getView() == null) {
            com.bt.tv.common.reporting.Log.d(TAG,
                    "Not fetching download by asset - tab has been unloaded");
            return;
        }
        if (fetchPending) {
            com.bt.tv.common.reporting.Log.d(TAG,
                    "Not fetching download list - already active");
            return;
        }
        fetchPending = true;
        DownloadsViewModel downloadsManager = this.downloadsManager;
        if (downloadsManager != null) {
            // Runs for each emission of getDownloadsForAsset; the result data is a list of
            // DownloadSeason, not of items.
            final class FetchItemCallback extends Lambda implements Function1 {
                private DownloadFragment fragment;

                FetchItemCallback(DownloadFragment owner) {
                    super(1);
                    fragment = owner;
                }

                @Override
                public final Object invoke(Object data) {
                    DownloadResult value = (DownloadResult) data;
                    View emptyView = DownloadFragment.access$getEmptyView$p(fragment);
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    boolean success = value.success;
                    View hiddenList = null;
                    handled: {
                        if (success) {
                            Object items = value.data;
                            Intrinsics.checkNotNull(items);
                            if (!((List) items).isEmpty()) {
                                View listView = DownloadFragment.access$getRecyclerView$p(fragment);
                                if (listView == null) {
                                    Intrinsics.checkNotNull("");
                                    listView = null;
                                }
                                listView.setVisibility(View.VISIBLE);
                                View errorView = DownloadFragment.access$getErrorView$p(fragment);
                                if (errorView != null) {
                                    errorView.setVisibility(View.GONE);
                                }
                                DownloadFragment.access$setEditMode(fragment, true);
                                DownloadAdapter listAdapter = DownloadFragment.access$getAdapter$p(fragment);
                                if (listAdapter == null) {
                                    Intrinsics.checkNotNull("");
                                    listAdapter = null;
                                }
                                List seasons = (List) value.data;
                                String carousel = DownloadFragment.access$getCarouselContext$p(fragment);
                                Intrinsics.checkNotNullParameter(seasons, "");
                                listAdapter.carouselContext = carousel;
                                // Episode mode: onItemSwiped, onDownloadDeleted, selectItemAt and
                                // onDownloadStatusUpdated branch on this flag.
                                listAdapter.showingAllDownloads = false;
                                // Flatten the seasons into headers followed by their episodes.
                                AbstractCollection collected = new ArrayList<>();
                                for (DownloadSeason season : (List<DownloadSeason>) seasons) {
                                    String seasonTitle = season.mSeasonTitle;
                                    // A season titled "Series 1" with two episodes adds three
                                    // entries; a season with a null or empty title adds only its
                                    // episodes, so the list mixes String headers and
                                    // DownloadItems.
                                    if (seasonTitle != null && ((CharSequence) seasonTitle).length() > 0) {
                                        collected.add(season.mSeasonTitle);
                                    }
                                    collected.addAll((Collection) season.mDownloadItems);
                                }
                                listAdapter.submitList((List) collected);
                                DownloadAdapter highlightAdapter = DownloadFragment.access$getAdapter$p(fragment);
                                if (highlightAdapter == null) {
                                    Intrinsics.checkNotNull("");
                                    highlightAdapter = null;
                                }
                                String highlightedId = highlightAdapter.highlightedId;
                                if (highlightedId != null) {
                                    int position = highlightAdapter.indexOf(highlightedId);
                                    if (position >= 0) {
                                        highlightAdapter.notifyItemChanged(position);
                                    }
                                }
                                highlightAdapter.highlightedId = null;
                                DownloadFragment.updateDeleteCount(fragment);
                                // Here the pending item is scrolled to and acted on directly,
                                // because the episode rows are already on screen.
                                DownloadFragment.access$handlePendingCurrentItem(fragment);
                                break handled;
                            }
                        }
                        DownloadFragment.access$setEditMode(fragment, false);
                        DownloadFragment.access$showError(fragment, value.error);
                        View listView = DownloadFragment.access$getRecyclerView$p(fragment);
                        if (listView == null) {
                            Intrinsics.checkNotNull("");
                        } else {
                            hiddenList = listView;
                        }
                        hiddenList.setVisibility(View.GONE);
                    }
                    DownloadFragment.access$clearFetchPending(fragment);
                    com.bt.tve.otg.download.DownloadClientRepository.INSTANCE.getUpdatesChannel()
                            .observe(fragment.getViewLifecycleOwner(),
                            (Observer) new DownloadFragment$ObserverWrapper((Function1) new DownloadStatusReference(fragment)));
                    return Unit.INSTANCE;
                }
            }
            downloadsManager.getDownloadsForAsset(assetGuid)
                    .observe(getViewLifecycleOwner(),
                    (Observer) new DownloadFragment$ObserverWrapper((Function1) new FetchItemCallback(this)));
            return;
        }
        final class NoFetchItemCallback extends Lambda implements Function0 {
            private DownloadFragment fragment;

            NoFetchItemCallback(DownloadFragment owner) {
                super(0);
                fragment = owner;
            }

            @Override
            public final Object invoke() {
                com.bt.tv.common.reporting.Log.w(DownloadFragment.access$getTAG$cp(),
                        "Not fetching items list");
                DownloadFragment.access$clearFetchPending(fragment);
                return Unit.INSTANCE;
            }
        }
        new NoFetchItemCallback(this);
    }

    /**
     * Runs at most once per pending item: it scrolls to its row, plays it or retries it depending
     * on notificationAction, then clears it.
     */
    private final void handlePendingCurrentItem() {
        DownloadItem currentItem = this.currentItem;
        if (currentItem != null && !currentItemHandled) {
            DownloadAdapter downloadAdapter = adapter;
            if (downloadAdapter == null) {
                Intrinsics.checkNotNull("");
                downloadAdapter = null;
            }
            // If the item is not in the list (index -1), no scrolling happens, but the action
            // steps below still run.
            int position = downloadAdapter.indexOf(currentItem.downloadId);
            if (position != -1) {
                RecyclerView listView = recyclerView;
                if (listView == null) {
                    Intrinsics.checkNotNull("");
                    listView = null;
                }
                listView.scrollToPosition(position);
            }
            // Playback starts only for a play action on an item whose status is DOWNLOADED; other
            // statuses do nothing.
            if (Intrinsics.areEqual((Object) notificationAction,
                    (Object) "com.bt.tve.otg.action.play_download")) {
                DownloadStatus status = DownloadStatus.fromValue(currentItem.status);
                Intrinsics.checkNotNullExpressionValue(status, "");
                if (status == DownloadStatus.DOWNLOADED) {
                    DownloadsViewModel downloadsManager = this.downloadsManager;
                    if (downloadsManager != null) {
                        String downloadId = currentItem.downloadId;
                        Intrinsics.checkNotNull(downloadId);
                        downloadsManager.playDownload(downloadId, null, false, false, currentItem.languages,
                                currentItem.getTitle(), currentItem.adAvailable, currentItem.subtitlesAvailable,
                                "downloads-notification");
                    }
                }
            }
            // Retry happens only when promptLoginIfNeeded returns false; the && evaluates that
            // call only for the retry action.
            if (Intrinsics.areEqual((Object) notificationAction,
                    (Object) "com.bt.tve.otg.action.retry_download")
                    && !com.bt.tve.otg.login.LoginRepository.promptLoginIfNeeded((Activity) getActivity())) {
                DownloadsViewModel downloadsManager = this.downloadsManager;
                if (downloadsManager != null) {
                    String downloadId = currentItem.downloadId;
                    Intrinsics.checkNotNull(downloadId);
                    downloadsManager.retryDownload(downloadId);
                }
            }
            // The item counts as handled even when no action matched, so later fetches do not try
            // again.
            currentItemHandled = true;
            this.currentItem = null;
        }
    }

    /**
     * Removes the header holder's listener from the shared registry, synchronized on the registry
     * object, before normal destruction.
     */
    @Override
    public final void onDestroy() {
        HeaderHolder holder = headerHolder;
        if (holder != null && holder.listener != null) {
            ListenerRegistry registry = ListenerRegistry.INSTANCE;
            ListenerRegistry.Listener listener = holder.listener;
            synchronized (registry) {
                registry.listeners.remove(listener);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "");
        super.onSaveInstanceState(outState);
        // Recorded before the pending swipe is committed below, so a pending swipe counts even
        // while selectedItems is still empty.
        if (!((Collection) this.selectedItems).isEmpty() || this.swipedItem != null) {
            outState.putBoolean("DELETE_SWIPED_ITEMS", true);
        }

        // Committing the pending swipe adds it to selectedItems and starts its deletion before
        // state is written.
        if (super.dismissPendingSwipe()) {
            this.onSwipeDeleteConfirmed();
        }

        outState.putString("carousel_context", this.carouselContext);
        outState.putBoolean("IS_SECONDARY", this.isSecondary);
        outState.putBoolean("IS_DELETE_MODE", this.deleteMode);
        outState.putBoolean("is_offline_activity", this.isOfflineActivity);
        // SELECTED_ITEM is written only for secondary screens, matching restoreState, which reads
        // it only when IS_SECONDARY is true.
        if (this.isSecondary) {
            outState.putParcelable("SELECTED_ITEM", (Parcelable) this.selectedItem);
        }

        // The selection is saved only in delete mode and only when non-empty; restoreState reads
        // it only when IS_DELETE_MODE is set.
        if (this.deleteMode && !((Collection) this.selectedItems).isEmpty()) {
            outState.putParcelableArrayList("DELETE_SELECTED_ITEMS", this.selectedItems);
        }
    }

    /**
     * Called with 0 after a deletion finishes: all-downloads mode refetches everything; episode
     * mode leaves the screen when the adapter reports that position as empty, and otherwise
     * refetches the asset.
     */
    private final void selectItemAt(int position) {
        DownloadAdapter downloadAdapter = this.adapter;
        DownloadAdapter checkedAdapter = null;
        if (downloadAdapter == null) {
            Intrinsics.checkNotNull("");
            downloadAdapter = null;
        }
        if (downloadAdapter.showingAllDownloads) {
            this.fetchDownloads();
            return;
        }
        DownloadAdapter current = this.adapter;
        if (current == null) {
            Intrinsics.checkNotNull("");
        } else {
            checkedAdapter = current;
        }
        if (checkedAdapter.isEmptyAt(position)) {
            this.notifyCurrentItemSelected();
            return;
        }
        DownloadItem item = this.selectedItem;
        Intrinsics.checkNotNull(item);
        this.fetchDownloadsForAsset(item.assetGuid);
    }

    /**
     * Takes effect once per instance because stateRestored is never reset; a null bundle leaves
     * every field as it is.
     */
    private final void restoreState(Bundle state) {
        if (state != null && !this.stateRestored) {
            this.carouselContext = state.getString("carousel_context", null);
            this.currentItem = BundleCompat.getParcelable(state, "extra_download_current_item", DownloadItem.class);
            this.notificationAction = state.getString("notification_action");
            // Missing key means true, matching the constructor default.
            this.isOfflineActivity = state.getBoolean("is_offline_activity", true);
            this.deleteMode = state.getBoolean("IS_DELETE_MODE");
            this.isSecondary = state.getBoolean("IS_SECONDARY");
            this.deleteSwiped = state.getBoolean("DELETE_SWIPED_ITEMS");
            if (this.isSecondary) {
                this.selectedItem = BundleCompat.getParcelable(state, "SELECTED_ITEM", DownloadItem.class);
            }

            // The saved selection replaces the current one, and only when deleteMode was restored
            // as true.
            if (this.deleteMode) {
                ArrayList restored = BundleCompat.getParcelableArrayList(state, "DELETE_SELECTED_ITEMS", DownloadItem.class);
                if (restored != null) {
                    this.selectedItems.clear();
                    com.bt.tv.common.reporting.Log.d(TAG,
                            "Adding items (bundle) to delete: " + restored);
                    this.selectedItems.addAll((Collection) restored);
                }
            }

            this.stateRestored = true;
        }
    }

    /**
     * Shows or hides the edit button: the header's when in the offline activity with a header,
     * otherwise the activity's; an offline fragment without a header falls through to the
     * activity.
     */
    private final void setEditMode(boolean editMode) {
        if (this.isOfflineActivity) {
            HeaderBar header = this.headerView;
            if (header != null) {
                // A null listener goes with hiding, so a hidden button does nothing when clicked.
                header.setEditButtonVisibility(editMode, editMode ? this.editClickListener : null);
                return;
            }
        }
        BaseActivity activity = (BaseActivity) this.getActivity();
        if (activity != null) {
            View.OnClickListener listener = null;
            if (editMode) {
                DownloadFragment fragment = this;
                listener = view -> {
                    com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
                    Intrinsics.checkNotNullParameter(fragment, "");
                    fragment.enterDeleteMode();
                };
            }
            activity.setEditButton(editMode, listener);
        }
    }

    /**
     * Turns on checkbox mode: commits any pending swipe, wires and shows the delete bar, clears
     * the highlight and rebinds every row. updateDeleteCount calls it again after each fetch while
     * deleteMode is set.
     */
    private final void enterDeleteMode() {
        if (super.dismissPendingSwipe()) {
            this.onSwipeDeleteConfirmed();
        }

        DeleteBarView deleteBar = editObserver;
        if (deleteBar != null) {
            deleteBar.setListener(observerListener);
        }

        View deleteBarView = editObserver;
        if (deleteBarView != null) {
            deleteBarView.setVisibility(View.VISIBLE);
        }

        DownloadAdapter downloadAdapter = this.adapter;
        DownloadAdapter selectionAdapter = null;
        if (downloadAdapter == null) {
            Intrinsics.checkNotNull("");
            downloadAdapter = null;
        }

        // The highlighted row is redrawn once more so it loses its highlight before checkboxes
        // appear.
        String highlightedId = downloadAdapter.highlightedId;
        if (highlightedId != null) {
            int pos = downloadAdapter.indexOf(highlightedId);
            if (pos >= 0) {
                downloadAdapter.notifyItemChanged(pos);
            }
        }

        downloadAdapter.highlightedId = null;
        DownloadAdapter current = this.adapter;
        if (current == null) {
            Intrinsics.checkNotNull("");
        } else {
            selectionAdapter = current;
        }

        selectionAdapter.selectionMode = true;
        com.bt.tv.common.reporting.Log.d(DownloadAdapter.TAG,
                "Notifying changed for selection");
        selectionAdapter.notifyDataSetChanged();
        this.deleteMode = true;
    }

    /**
     * A null reason shows the empty-downloads title and message; otherwise the error view renders
     * the given response. Without an error view nothing is shown.
     */
    private final void showError(ConnectivityProvider netReason) {
        View errorContainer = this.errorView;
        if (errorContainer != null) {
            errorContainer.setVisibility(View.VISIBLE);
        }

        if (netReason == null) {
            ErrorView view = this.errorView;
            if (view != null) {
                view.showMessage(R.string.downloads_empty_title, R.string.downloads_empty_message);
                return;
            }
        } else {
            ErrorView view = this.errorView;
            if (view != null) {
                view.setErrorResponse(netReason);
            }
        }
    }

    /**
     * Only secondary screens react: the offline activity asks its host to go back, other screens
     * pop the navigation back stack.
     */
    private final void notifyCurrentItemSelected() {
        if (!this.isSecondary) {
            return;
        }
        if (this.isOfflineActivity) {
            DownloadsHost host = this.host;
            if (host != null) {
                host.navigateBack();
                return;
            }
        } else {
            NavigationManager.popBackStack();
        }
    }

    /** "More episodes" below a programme's downloads: a row swiped away before is deleted now. */
    final void onMoreEpisodesClicked() {
        if (super.dismissPendingSwipe()) {
            this.onSwipeDeleteConfirmed();
        }
    }

    /**
     * Commits a pending swipe and remembers the tapped item, then opens it: through the host's
     * details pane in the offline activity, otherwise as a new secondary DownloadFragment.
     */
    @Override
    public final void onItemClicked(DownloadRow row) {
        Intrinsics.checkNotNullParameter(row, "");
        DownloadItem item = (DownloadItem) row;
        if (super.dismissPendingSwipe()) {
            this.onSwipeDeleteConfirmed();
        }

        this.selectedItem = item;
        if (this.isOfflineActivity) {
            DownloadsHost host = this.host;
            if (host != null) {
                host.showDownloadDetails(item, null);
                return;
            }
        } else {
            String context = this.carouselContext;
            Intrinsics.checkNotNullParameter(item, "");
            // The new fragment is secondary (true), not offline (false), and carries no
            // notification action or pending item.
            Navigator.showFragment(DownloadFragment.ArgsBuilder.newInstance(context, false, true,
                    item, null, null), true, SwipeToDeleteFragment.NAVIGATION_TAG);
        }
    }

    /**
     * Adds or removes one row from the deletion list and updates the delete bar's count; removal
     * drops the first equal entry.
     */
    @Override
    public final void onItemSelected(DownloadRow row, boolean select) {
        Intrinsics.checkNotNullParameter(row, "");
        if (select) {
            com.bt.tv.common.reporting.Log.d(TAG,
                    "Adding item (onselect) to delete: " + row);
            selectedItems.add((DownloadItem) row);
        } else {
            TypeIntrinsics.asMutableCollection((Collection) selectedItems).remove(row);
        }

        DeleteBarView deleteBar = editObserver;
        if (deleteBar != null) {
            deleteBar.setCount(selectedItems.size());
        }
    }

    /**
     * Membership uses equals on the stored items, so an equal item restored from the bundle still
     * shows as checked.
     */
    @Override
    public final boolean isItemSelected(DownloadRow row) {
        Intrinsics.checkNotNullParameter(row, "");
        return kotlin.collections.CollectionsKt.contains((Iterable) selectedItems, row);
    }

    @Override
    public final void setHighlightedItem(String highlightedId) {
        DownloadAdapter downloadAdapter = this.adapter;
        if (downloadAdapter == null) {
            Intrinsics.checkNotNull("");
            downloadAdapter = null;
        }

        String previousId = downloadAdapter.highlightedId;
        if (previousId != null) {
            int position = downloadAdapter.indexOf(previousId);
            if (position >= 0) {
                downloadAdapter.notifyItemChanged(position);
            }
        }

        downloadAdapter.highlightedId = highlightedId;
    }

    /**
     * In all-downloads mode it goes straight to notifyCurrentItemSelected, which does nothing on
     * primary screens. In episode mode it refetches while downloads remain: [header, ep1] minus
     * ep1 has size 2 and refetches; [ep1] alone has size 1 and leaves; a list with only headers
     * also leaves.
     */
    @Override
    public final void onDownloadDeleted(String downloadId) {
        Intrinsics.checkNotNullParameter((Object) downloadId, "");
        DownloadAdapter downloadAdapter = this.adapter;
        if (downloadAdapter == null) {
            Intrinsics.checkNotNull("");
            downloadAdapter = null;
        }

        Intrinsics.checkNotNullParameter((Object) downloadId, "");
        if (!downloadAdapter.showingAllDownloads) {
            boolean deletedFound = false;
            boolean hasDownloads = false;
            for (Object entry : downloadAdapter.getCurrentList()) {
                if (entry instanceof DownloadItem) {
                    if (Intrinsics.areEqual((Object) downloadId,
                            (Object) ((DownloadItem) entry).downloadId)) {
                        deletedFound = true;
                    }
                    hasDownloads = true;
                }
            }
            if ((!deletedFound || downloadAdapter.getCurrentList().size() != 1) && hasDownloads) {
                DownloadItem item = this.selectedItem;
                Intrinsics.checkNotNull(item);
                this.fetchDownloadsForAsset(item.assetGuid);
                return;
            }
        }
        this.notifyCurrentItemSelected();
    }

    @Override
    public final String onItemSwiped(int position) {
        DownloadItem previousSwiped = this.swipedItem;
        if (previousSwiped != null) {
            com.bt.tv.common.reporting.Log.d(TAG,
                    "Adding item (on next swipe) to delete: " + previousSwiped);
            this.selectedItems.add(previousSwiped);
        }

        DownloadAdapter downloadAdapter = this.adapter;
        String swipedId = null;
        if (downloadAdapter == null) {
            Intrinsics.checkNotNull("");
            downloadAdapter = null;
        }

        Collection currentItems = (Collection) downloadAdapter.getCurrentList();
        // A copy is edited and submitted, so the adapter can compare it with its current list.
        List items = (List) new ArrayList<>(currentItems);
        Object removed = items.remove(position);
        // Also drop a season header that no longer has any episodes below it.
        if (position > 0 && !downloadAdapter.showingAllDownloads) {
            // Example: [H1, e1, H2, e2] with a swipe at 1 gives [H1, H2, e2]; H1 is followed by a
            // header, so it is removed and kept in removedHeader. [H1, e1] swiped at 1 leaves
            // [H1], and position equals the size, so H1 goes too.
            int indexPrevious = position - 1;
            if (items.get(indexPrevious) instanceof String
                    && (position == items.size() || items.get(position) instanceof String)) {
                downloadAdapter.removedHeader = items.remove(indexPrevious);
            }
        }
        downloadAdapter.submitList(items);
        downloadAdapter.highlightedId = null;
        Intrinsics.checkNotNull(removed, "");
        // Non-null check: in both modes the swiped entry must be a DownloadItem.
        this.swipedItem = (DownloadItem) removed;
        com.bt.tv.common.reporting.Log.d(TAG, "Found swiped item: " + this.swipedItem);
        RecyclerView.Adapter countAdapter = this.adapter;
        if (countAdapter == null) {
            Intrinsics.checkNotNull("");
            countAdapter = null;
        }

        // An emptied primary list shows the empty-downloads message; secondary screens do not.
        if (countAdapter.getItemCount() == 0 && !this.isSecondary) {
            this.showError(null);
        }

        DownloadItem swiped = this.swipedItem;
        if (swiped != null) {
            String downloadId = swiped.downloadId;
            // Returns the downloadId, or the assetGuid when there is none, to identify the swiped
            // row.
            swipedId = downloadId == null ? swiped.assetGuid : downloadId;
        }

        return swipedId;
    }

    @Override
    public final void onSwipeUndone(int position) {
        View errorContainer = this.errorView;
        if (errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }

        DownloadAdapter downloadAdapter = this.adapter;
        if (downloadAdapter == null) {
            Intrinsics.checkNotNull("");
            downloadAdapter = null;
        }

        DownloadItem swiped = this.swipedItem;
        Collection currentItems = (Collection) downloadAdapter.getCurrentList();
        List items = (List) new ArrayList<>(currentItems);
        Object header = downloadAdapter.removedHeader;
        if (header != null) {
            items.add(position - 1, header);
            downloadAdapter.removedHeader = null;
        }

        if (swiped != null) {
            items.add(position, swiped);
        }

        downloadAdapter.submitList(items);
        downloadAdapter.highlightedId = null;
        // Clears swipedItem and sends whatever selectedItems already holds to deletion.
        this.refreshSelectedItems();
    }

    @Override
    public final void onSwipeDeleteConfirmed() {
        DownloadAdapter downloadAdapter = this.adapter;
        if (downloadAdapter == null) {
            Intrinsics.checkNotNull("");
            downloadAdapter = null;
        }

        downloadAdapter.removedHeader = null;
        DownloadItem swiped = this.swipedItem;
        if (swiped != null) {
            com.bt.tv.common.reporting.Log.d(TAG, "Adding item (on delete confirm) to delete: " + swiped);
            this.selectedItems.add(swiped);
        }

        this.refreshSelectedItems();
    }

    @Override
    public final String getSwipeDeleteMessage() {
        DownloadItem swipedItem = this.swipedItem;
        Intrinsics.checkNotNull(swipedItem, "");
        int textRes;
        if (!this.isSecondary && !"PROGRAM".equalsIgnoreCase(swipedItem.assetType)
                && !"1 episode".equalsIgnoreCase(swipedItem.strapline)) {
            textRes = R.string.download_swipe_deleted_all;
        } else {
            textRes = R.string.download_swipe_deleted;
        }

        String message = this.getString(textRes);
        Intrinsics.checkNotNullExpressionValue(message, "");
        return message;
    }

    @Override
    public final boolean dismissPendingSwipe() {
        if (super.dismissPendingSwipe()) {
            onSwipeDeleteConfirmed();
            return true;
        }
        return false;
    }

    /**
     * Sends selectedItems to deleteDownloads; with no view model, the list is left as it is.
     */
    private final void refreshSelectedItems() {
        this.swipedItem = null;
        DownloadsViewModel downloadsManager = this.downloadsManager;
        if (downloadsManager != null) {
            LiveData deletion = downloadsManager.deleteDownloads((List) selectedItems);
            DownloadFragment fragment = this;
            // When the deletion result arrives, the selection is emptied and, only while the
            // fragment is still added, the list is refreshed through selectItemAt(0).
            Observer observer = (Observer<DownloadResult>) value -> {
                Intrinsics.checkNotNullParameter(fragment, "");
                Intrinsics.checkNotNullParameter(value, "");
                fragment.selectedItems.clear();
                if (fragment.isAdded()) {
                    fragment.selectItemAt(0);
                    return;
                }
                com.bt.tv.common.reporting.Log.d(TAG,
                        "Not updating view as no longer attached");
            };
            Intrinsics.checkNotNullParameter(deletion, "");
            Intrinsics.checkNotNullParameter(observer, "");
            // observeForever makes the result arrive even after the fragment's lifecycle ends,
            // which is why the observer checks isAdded; the wrapper also receives the LiveData it
            // observes.
            deletion.observeForever((Observer) new LiveDataUtils$OnceObserver(observer, deletion));
        }
    }

    /**
     * The count is taken before the call, so the callback gets the number of items that were
     * submitted for deletion.
     */
    public static void deleteSelectedItems(DownloadFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "");
        int selected = fragment.selectedItems.size();
        DownloadsViewModel downloadsManager = fragment.downloadsManager;
        if (downloadsManager != null) {
            downloadsManager.deleteDownloads((List) fragment.selectedItems)
                    .observe((LifecycleOwner) fragment,
                    (Observer) new DownloadFragment$ObserverWrapper((Function1) new DownloadFragment$DeleteCallback(fragment,
                    selected)));
        }
    }

    /**
     * The message is singular for exactly one selected item and plural otherwise; confirm hands
     * over to DeleteConfirmClickListener, and cancel only closes the dialog.
     */
    public static final void showDeleteConfirmDialog(DownloadFragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                fragment.requireContext());
        builder.setTitle(builder.getContext().getText(R.string.delete_downloads_title));
        int messageRes = fragment.selectedItems.size() == 1 ? R.string.delete_download_message : R.string.delete_downloads_message;
        builder.setMessage(builder.getContext().getText(messageRes));
        AlertDialog.Builder configured = builder.setPositiveButton(R.string.delete_downloads_confirm,
                new DeleteConfirmClickListener(fragment)).setNegativeButton(R.string.delete_downloads_cancel, null);
        configured.setCancelable(true);
        configured.create().show();
    }

    /**
     * Records the user's migration choice: the shown flag is stored first whatever the choice, and
     * an analytics event with one of three labels is sent.
     */
    public static final void migrateDownloads(DownloadFragment fragment,
                                              boolean hasDownloads, boolean reDownload) {
        PreferenceStore preferences = PreferenceStore.INSTANCE;
        Intrinsics.checkNotNullParameter((Object) "download_migration_shown", "");
        preferences.putBoolean("download_migration_shown", true, true);
        String label;
        if (hasDownloads) {
            if (reDownload) {
                com.bt.tv.common.reporting.Log.d(TAG, "User chose the option to re-download");
                DownloadsViewModel downloadsManager = fragment.downloadsManager;
                if (downloadsManager != null) {
                    MutableLiveData result = new MutableLiveData<>();
                    Map savedStates = (Map) new LinkedHashMap<>();
                    // Each download's current info, when present, is saved before its status is
                    // set to REQUESTING, so the progress callback gets the earlier states.
                    for (String downloadId : downloadsManager.downloadStates.keySet()) {
                        LiveData state =
                                downloadsManager.downloadStates.get(downloadId);
                        if (state != null) {
                            DownloadsViewModel.DownloadInfo info = (DownloadsViewModel.DownloadInfo) state.getValue();
                            if (info != null) {
                                Intrinsics.checkNotNull(info);
                                savedStates.put(downloadId, info);
                            }
                        }
                        DownloadsViewModel.setStatus(downloadsManager, downloadId, DownloadStatus.REQUESTING);
                    }
                    DownloadsViewModel.requestRedownload(
                            (Function0) new DownloadsViewModel$RedownloadDone(downloadsManager, result),
                            (Function1) new DownloadsViewModel$RedownloadProgress(savedStates, downloadsManager), result);
                    ((LiveData) result)
                            .observe((LifecycleOwner) fragment,
                            (Observer) new DownloadFragment$ObserverWrapper((Function1) new DownloadFragment$RedownloadCallback(fragment)));
                }

                label = "Downloads re-downloading";
            } else {
                com.bt.tv.common.reporting.Log.d(TAG,
                        "User chose the option to NOT re-download");
                label = "Downloads NOT re-downloading";
            }
        } else {
            label = "No downloads to migrate";
        }

        Analytics.trackEvent(AnalyticsEvent.DOWNLOAD_MIGRATION, label);
    }

    /**
     * Handles the pending item after a full-list fetch: a PROGRAM item is handled in place,
     * otherwise every row with the same assetGuid opens a secondary screen that is handed the
     * pending item.
     */
    public static final void selectCurrentItem(DownloadFragment fragment, List list) {
        DownloadItem currentItem = fragment.currentItem;
        if (currentItem != null && !fragment.currentItemHandled) {
            if (Intrinsics.areEqual(currentItem != null
                    ? (Object) currentItem.assetType : (Object) null, (Object) "PROGRAM")) {
                fragment.handlePendingCurrentItem();
                return;
            }
            for (DownloadItem it : (List<DownloadItem>) list) {
                String assetGuid = it.assetGuid;
                DownloadItem item = fragment.currentItem;
                if (Intrinsics.areEqual((Object) assetGuid,
                        item != null ? (Object) item.assetGuid : (Object) null)) {
                    fragment.selectedItem = it;
                    if (fragment.isOfflineActivity) {
                        DownloadsHost host = fragment.host;
                        if (host != null) {
                            host.showDownloadDetails(it, fragment.currentItem);
                        }
                    } else {
                        String carouselContext = fragment.carouselContext;
                        DownloadItem pendingItem = fragment.currentItem;
                        String notificationAction = fragment.notificationAction;
                        Intrinsics.checkNotNullParameter(it, "");
                        Navigator.showFragment(DownloadFragment.ArgsBuilder.newInstance(carouselContext,
                                false, true, it, notificationAction, pendingItem), true,
                                SwipeToDeleteFragment.NAVIGATION_TAG);
                    }
                    // currentItem is kept and passed on to the secondary screen, which handles it
                    // there; only this screen marks it handled.
                    fragment.currentItemHandled = true;
                }
            }
        }
    }

    /**
     * Same choice as onResume, but without the pending swipe check.
     */
    public static final void handleResume(DownloadFragment fragment) {
        if (fragment.isSecondary) {
            DownloadItem item = fragment.selectedItem;
            Intrinsics.checkNotNull(item);
            fragment.fetchDownloadsForAsset(item.assetGuid);
            return;
        }
        fragment.fetchDownloads();
    }

    /**
     * Applies one status change. The full list is refetched when it shows all downloads and the
     * item belongs to a group or is QUEUED; the asset is refetched when it matches the asset being
     * shown; otherwise only the matching row is patched.
     */
    public static final void onDownloadStatusUpdated(DownloadFragment fragment, DownloadItem item) {
        if (!fragment.isAdded()) {
            com.bt.tv.common.reporting.Log.w(TAG,
                    "Ignoring status update when fragment isn't active");
            return;
        }

        String tag = TAG;
        // The message is built as "onDownloadStatusUpdated id/guid" followed by the status.
        StringBuilder message = new StringBuilder("onDownloadStatusUpdated ").append(item.downloadId).append('/')
                .append(item.assetGuid).append("");
        DownloadStatus status = DownloadStatus.fromValue(item.status);
        Intrinsics.checkNotNullExpressionValue(status, "");
        com.bt.tv.common.reporting.Log.d(tag, message.append(status).toString());
        DownloadAdapter downloadAdapter = fragment.adapter;
        DownloadAdapter updateAdapter = null;
        if (downloadAdapter == null) {
            Intrinsics.checkNotNull("");
            downloadAdapter = null;
        }

        if (downloadAdapter.showingAllDownloads) {
            CharSequence groupItemGuid = (CharSequence) item.groupItemGuid;
            if (groupItemGuid != null && groupItemGuid.length() != 0) {
                fragment.fetchDownloads();
                return;
            }
            DownloadStatus currentStatus = DownloadStatus.fromValue(item.status);
            Intrinsics.checkNotNullExpressionValue(currentStatus, "");
            if (currentStatus == DownloadStatus.QUEUED) {
                fragment.fetchDownloads();
                return;
            }
        }

        DownloadAdapter modeAdapter = fragment.adapter;
        if (modeAdapter == null) {
            Intrinsics.checkNotNull("");
            modeAdapter = null;
        }

        if (!modeAdapter.showingAllDownloads) {
            DownloadItem selected = fragment.selectedItem;
            if (Intrinsics.areEqual(selected != null ? (Object) selected.assetGuid
                    : (Object) null, (Object) item.assetGuid)) {
                fragment.fetchDownloadsForAsset(item.assetGuid);
                return;
            }
        }

        DownloadAdapter current = fragment.adapter;
        if (current == null) {
            Intrinsics.checkNotNull("");
        } else {
            updateAdapter = current;
        }

        Intrinsics.checkNotNullParameter(item, "");
        // The row is found by downloadId; a status of DOWNLOAD removes it, any other status
        // replaces it with the updated item, and if no row matches only a log line is written.
        int index = updateAdapter.indexOf(item.downloadId);
        if (index >= 0) {
            Collection currentItems = (Collection) updateAdapter.getCurrentList();
            List items = (List) new ArrayList<>(currentItems);
            DownloadStatus updatedStatus = DownloadStatus.fromValue(item.status);
            Intrinsics.checkNotNullExpressionValue(updatedStatus, "");
            if (updatedStatus == DownloadStatus.DOWNLOAD) {
                com.bt.tv.common.reporting.Log.d(DownloadAdapter.TAG,
                        "Removing item at position " + index);
                items.remove(index);
            } else {
                com.bt.tv.common.reporting.Log.d(DownloadAdapter.TAG,
                        "Updating item at position " + index);
                items.set(index, item);
            }
            updateAdapter.submitList(items);
            return;
        }

        String adapterTag = DownloadAdapter.TAG;
        String downloadId = item.downloadId;
        com.bt.tv.common.reporting.Log.d(adapterTag,
                "Didn't find item to update for " + (downloadId == null ? item.assetGuid : downloadId));
    }

    /**
     * After a fetch, re-applies checkbox mode and the selected count when deleteMode is set;
     * otherwise it does nothing.
     */
    public static final void updateDeleteCount(DownloadFragment fragment) {
        if (fragment.deleteMode) {
            fragment.enterDeleteMode();
            DeleteBarView deleteBar = fragment.editObserver;
            if (deleteBar != null) {
                deleteBar.setCount(fragment.selectedItems.size());
            }
        }
    }

    /**
     * Arguments for a details screen in the offline activity: secondary, with no carousel context
     * or notification action.
     */
    public static final BaseFragment argsFor(DownloadItem item, DownloadItem currentItem) {
        return DownloadFragment.ArgsBuilder.newInstance(null, true, true, item, null, currentItem);
    }

    /**
     * The cast to T is unchecked, so any Throwable is thrown as is without being declared; it
     * never returns, and callers write throw rethrow(...) only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
