/*
 * Shows the details screen for one catalogue asset (a brand, a collection or a single programme).
 * The asset comes in through a bundle index into PackshotCache. loadProductData starts a
 * background load chosen by content type, and the matching callback stores the result in item,
 * binds it to a RecyclerView adapter, fetches the more-like-this rail and may start playback at
 * once. Tab and series changes load per-series episode carousels, which are cached by tab index in
 * cachedMessages. Watch-progress events patch episodes in place. ScrollListener turns the header's
 * scroll offset into a fade value for the toolbar. The fragment is both the callback for every
 * async task and the listener for progress updates.
 */
package app;

import com.bt.tve.otg.R;
import o.AnalyticsEvent;
import o.FragmentNavigator;
import o.NavigableFragment;

import com.bt.tve.otg.BaseActivity;

import com.bt.tve.otg.TVEApplication;

import o.ProductType;
import o.HTTPTask;
import core.Carousel;
import o.FeedItem;
import o.MoreLikeThisAsyncTask;
import o.TrackerEvent;
import o.ConnectivityProvider;
import o.ErrorDialogs;
import o.ProcessLaunchProvider;
import o.DiscoveryFeedItem;
import o.AssetGroupAsyncTask;
import o.BrandAsyncTask;
import o.CollectionAsyncTask;
import o.CollectionDetails;
import o.EpisodeItemEntry;
import o.TrackerState;
import o.VodPlayable;
import model.BrandItem;
import model.ContentItem;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class AssetDetailsFragment extends BaseFragment implements BrandAsyncTask.Callback,
        CollectionAsyncTask.Callback, TrackerState.Listener, AssetDetailsTabViewHelper.TabTextListener,
        AssetGroupAsyncTask.Callback, MoreLikeThisAsyncTask.Callback, WatchProgressNotifier.Listener {
    /**
     * Key bytes read by decodeAltName; each byte is added to the running character value to
     * produce the next character.
     */
    private static final byte[] ALT_NAME_KEY = {};
    private static final int ALT_NAME_OFFSET;
    /**
     * Key bytes read by decodeName, applied the same way as ALT_NAME_KEY in decodeAltName.
     */
    private static final byte[] NAME_KEY;
    private static final int NAME_OFFSET;
    /**
     * Public instance made through the marker constructor; Launcher's useful entry point is its
     * static open method.
     */
    public static final Launcher FACTORY;
    private static final String TAG;
    public static final String CLASS_NAME;
    /**
     * The product or series load task in flight, if any. Every new product or series load first
     * goes through cancelPendingTask so that only one such task is tracked; more-like-this tasks
     * are never stored here.
     */
    private TrackerEvent currentEvent;
    /**
     * Header toolbar found in onCreateView; it may be null, so most uses are guarded.
     * ScrollListener reads it through getAnalytics to push fade values.
     */
    public DetailsToolbar analytics;
    private AssetDetailsAdapter adapter;
    /**
     * Reset to false on every resume; onStop sends the generic close analytics event only while
     * this is still false.
     */
    public boolean pendingClose;
    /**
     * Episode id to play once the product loads; cleared by openByType and by each error callback
     * so playback starts at most once.
     */
    private String autoPlayAssetId;
    /**
     * Guid of the last more-like-this request, reused when the user picks the more-like-this tab.
     */
    private String mltGuid;
    /**
     * Loaded product details (BrandItem, CollectionDetails or VodPlayable); null until the first
     * load callback assigns it.
     */
    private ContentItem item;
    /**
     * The discovery item this screen describes. Most methods dereference it without a null check,
     * so it must be set before loadProductData runs.
     */
    private DiscoveryFeedItem asset;
    private View emptyView;
    /**
     * True when onCreate received saved state; onCreateView then skips the arguments, because
     * restoreState has already filled the fields.
     */
    private boolean restored;
    private boolean isTrailer;
    private RecyclerView recyclerView;
    private ProfileListView seriesSelector;
    private ScrollListener scrollListener;
    /**
     * Episode carousel per tab index. A stored null (after a series error) reads the same as an
     * absent key, so that tab is fetched again on its next visit.
     */
    private final SparseArray<Carousel> cachedMessages = new SparseArray<>();
    /**
     * Selected tab or series; -1 means nothing chosen yet, which lets onBrandLoaded pre-select the
     * anchored series.
     */
    private int selectedIndex = -1;
    /**
     * First visible item saved in the instance state; scrollToPendingPosition consumes it once and
     * resets it to -1.
     */
    private int pendingScrollPosition = -1;
    /**
     * First visible item captured by selectSeries before the list is reset; applyMessage compares
     * it with the series start position to choose between an in-place update and a rebuild.
     */
    private int pendingFirstVisible = -1;
    /**
     * Lazy holder for the activity-scoped DetailsViewModel; it is first created when onPause reads
     * it.
     */
    private final Lazy progressTracker;
    /**
     * Error-dialog callbacks: retry reloads the product, any other action closes the dialog, and
     * retry is always offered.
     */
    private final ProcessLaunchProvider connectivityListener;

    static {
        ALT_NAME_OFFSET = 104;
        NAME_KEY = new byte[]{};
        NAME_OFFSET = 216;
        // The byte argument only selects the public Launcher constructor.
        FACTORY = new Launcher((byte) 0);
        TAG = "AssetDetailsFragment";
        // Full class name, used as the navigator tag and as the toolbar close tag so that an open
        // instance can be found and reused.
        CLASS_NAME = AssetDetailsFragment.class.getName();
    }

    /**
     * Builds the two helpers that need this instance: the lazy view-model initializer and the
     * error-dialog listener.
     */
    public AssetDetailsFragment() {
        // Lazily resolves the activity-scoped view model.
        final class SessionFactory extends Lambda implements Function0 {
            private AssetDetailsFragment fragment;

            @Override
            public final Object invoke() {
                // requireActivity throws when the fragment is detached, so the lazy value must
                // first be read while attached; onPause is the only reader shown.
                FragmentActivity activity = fragment.requireActivity();
                // Scoped to the activity, so every fragment in that activity that asks the same
                // provider gets the same DetailsViewModel.
                return new ViewModelProvider(activity)
                        .get(DetailsViewModel.class);
            }

            SessionFactory(AssetDetailsFragment fragment) {
                super(0);
                this.fragment = fragment;
            }
        }
        Function0 initializer = (Function0) new SessionFactory(this);
        // LazyKt.lazy runs the initializer once, on the first getValue call.
        progressTracker = (Lazy) LazyKt.lazy(initializer);
        AssetDetailsFragment fragment = this;
        connectivityListener = (ProcessLaunchProvider) new ProcessLaunchProvider() {
            @Override
            public final void onRetry(ConnectivityProvider error) {
                // Retry re-runs the full content-type load through the static bridge.
                AssetDetailsFragment.reloadProductData(fragment);
            }

            @Override
            public final boolean onAction(ConnectivityProvider error, ConnectivityProvider.ActionType action) {
                // Any dialog action other than retry closes the dialog, and returning false
                // reports the action as not consumed.
                super.onClose(error);
                return false;
            }

            @Override
            public final boolean canRetry(ConnectivityProvider error) {
                return true;
            }
        };
    }

    /**
     * Static bridge so that the anonymous error listener can reach the private loader.
     */
    public static final void reloadProductData(AssetDetailsFragment fragment) {
        fragment.loadProductData();
    }

    /**
     * Accessor used by ScrollListener.updateProgress to reach the toolbar, which may be null.
     */
    public static final DetailsToolbar getAnalytics(AssetDetailsFragment fragment) {
        return fragment.analytics;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // Reads the identity hash of this fragment through reflection; the value is the only
            // argument passed to the check below.
            int identityHash = ((java.lang.Integer) Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            Throwable failure;
            // Runtime integrity check; a mismatch is reported before the state is restored.
            integrityCheck: {
                Object[] hashes;
                try {
                    Object[] hashArgs = {identityHash};
                    // Methods resolved here are cached in ReflectionCache.methods under fixed
                    // integer keys, so the class load and name decoding happen only on a cache
                    // miss.
                    Object hashMethod = ReflectionCache.methods.get(1476894496);
                    if (hashMethod == null) {
                        Class hashClass = (Class) ReflectionCache.loadClass(16
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                ExpandableListView.getPackedPositionGroup(0L) + 3140, (char) TextUtils.indexOf("", ""));
                        byte keyByte = (byte) NAME_KEY[2];
                        byte nameKey = (byte) keyByte;
                        Object[] name = new Object[1];
                        decodeName(keyByte, nameKey, (byte) nameKey, name);
                        // The method is looked up by a name that decodeName rebuilds from key
                        // bytes, and it takes a single int.
                        hashMethod = hashClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(1476894496, hashMethod);
                    }
                    // The call returns an array whose first two elements are int arrays; only
                    // element zero of each is compared.
                    hashes = (Object[]) ((Method) hashMethod).invoke(null, hashArgs);
                } catch (Throwable e) {
                    failure = e;
                    break integrityCheck;
                }
                int expected = ((int[]) hashes[1])[0];
                int actual = ((int[]) hashes[0])[0];
                // A mismatch only sends a report; after the report, execution still continues to
                // the normal onCreate body.
                if (actual != expected) {
                    long reportCode;
                    Object reporter;
                    try {
                        // The XOR of the two values is kept in the low 32 bits and a fixed high
                        // tag is ORed in; for example, actual 5 and expected 3 give XOR 6, so the
                        // code is 0xa00000006.
                        reportCode = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                        Object reporterGetter = ReflectionCache.methods.get(-77575167);
                        if (reporterGetter == null) {
                            reporterGetter = ((Class) ReflectionCache.loadClass(18 - Color.red(0),
                                    View.MeasureSpec.getMode(0) + 3689,
                                    (char) (android.os.Process.getGidForName("") + 38502)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, reporterGetter);
                        }
                        // The reporter instance comes from a static no-argument getter resolved on
                        // the same cached-lookup pattern.
                        reporter = ((Method) reporterGetter).invoke(null, null);
                    } catch (Throwable e) {
                        failure = e;
                        break integrityCheck;
                    }
                    // An empty list is passed as the third report argument.
                    ArrayList list = new ArrayList<>();
                    try {
                        Object nameGetter = ReflectionCache.methods.get(643205330);
                        if (nameGetter == null) {
                            Class nameClass = (Class) ReflectionCache.loadClass(8
                                    - TextUtils.getTrimmedLength(""), TextUtils.getOffsetBefore("", 0) + 1477,
                                    (char) Color.argb(0, 0, 0, 0));
                            byte keyByte = (byte) (ALT_NAME_KEY[6] + 1);
                            byte nameKey = (byte) keyByte;
                            Object[] name = new Object[1];
                            decodeAltName(keyByte, nameKey, (byte) nameKey, name);
                            nameGetter = nameClass.getMethod((String) name[0], null);
                            ReflectionCache.methods.put(643205330, nameGetter);
                        }
                        // A string source is obtained from another static getter whose name
                        // decodeAltName rebuilds.
                        Object source = ((Method) nameGetter).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = source;
                        reportArgs[2] = list;
                        reportArgs[1] = reportCode;
                        reportArgs[0] = 537881266;
                        Object reportMethod = ReflectionCache.methods.get(-1250057175);
                        if (reportMethod == null) {
                            int classLength = 19 - TextUtils.indexOf("", '0', 0, 0);
                            int classOffset = 3669 - TextUtils.getOffsetAfter("", 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            reportMethod = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break integrityCheck;
                    }
                }
                // State restoration runs only after the check has finished without an exception.
                super.onCreate(savedInstanceState);
                restored = restoreState(savedInstanceState);
                return;
            }
            // Reflection wraps exceptions thrown by the target, so the underlying cause is
            // rethrown when there is one; otherwise the failure itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows any checked Throwable unchanged without declaring it on
            // onCreate.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.asset_details_fragment, container, false);
        // On non-phone layouts the root acts as a backdrop: a tap dismisses this screen when the
        // navigator allows it.
        if (!TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            AssetDetailsFragment fragment = this;
            rootView.setOnClickListener(clicked -> {
                com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(clicked);
                if (FragmentNavigator.canDismiss(fragment.getActivity())) {
                    FragmentNavigator.dismiss(CLASS_NAME);
                }
            });
        }
        DetailsToolbar toolbar = (DetailsToolbar) rootView.findViewById(R.id.download_header);
        analytics = toolbar;
        if (toolbar != null) {
            // The toolbar starts at fade 0 and is later driven by ScrollListener.
            toolbar.setFadeProgress(0.0F);
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.asset_details_list);
        emptyView = rootView.findViewById(R.id.reset_pin_progress);
        seriesSelector = (ProfileListView) rootView.findViewById(R.id.asset_details_series_selector);
        Bundle args = getArguments();
        // After a restore, the arguments are not read again because restoreState already filled
        // asset, autoplay and trailer from the saved bundle.
        boolean wasRestored = this.restored;
        if (args != null) {
            if (!wasRestored) {
                // The asset is taken from the arguments only when no restored value is present.
                if (asset == null && args.containsKey("param_asset")) {
                    asset = PackshotCache.get(args.getInt("param_asset"));
                }
                if (args.containsKey("autoPlayAssetId")) {
                    autoPlayAssetId = args.getString("autoPlayAssetId");
                }
                if (args.containsKey("IsTrailer")) {
                    isTrailer = args.getBoolean("IsTrailer");
                }
            }
            // With an asset present, the header is set up and an adapter is bound with a null
            // product, so the list exists before loadProductData starts the fetch.
            if (asset != null) {
                DetailsToolbar closeToolbar = analytics;
                if (closeToolbar != null) {
                    closeToolbar.setCloseTag(CLASS_NAME);
                }
                DetailsToolbar insetsToolbar = analytics;
                if (insetsToolbar != null) {
                    StatusBarHelper helper = StatusBarHelper.INSTANCE;
                    StatusBarHelper.applyInsets(insetsToolbar.headerBar.getContainer());
                }
                bindAdapter((ContentItem) null);
                loadProductData();
                addScrollListener();
                return rootView;
            }
            // A missing asset only logs here; onResume reports it and closes the screen.
            com.bt.tv.common.reporting.Log.e(TAG, "null asset retrieved from BasePackshotCache");
        }
        return rootView;
    }

    /**
     * Either closes the screen when there is no asset, or registers for progress updates and
     * reloads if the inherited trackerUpdated flag asks for it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        pendingClose = false;
        // The report carries the lifecycle and activity state so that the cause of a null asset
        // can be told apart later.
        if (asset == null) {
            com.bt.tv.common.reporting.Log.e(TAG,
                    "mAsset is unexpectedly null, reporting via FirebaseLogger and closing the screen");
            HashMap<String, Object> report = new HashMap<>();
            Map<String, Object> params = report;
            params.put("isResumed", isResumed());
            params.put("isVisible", isVisible());
            params.put("isStateSaved", isStateSaved());
            Activity activity = (Activity) getActivity();
            if (activity == null) {
                params.put("isActivityNull", Boolean.TRUE);
            } else {
                params.put("isActivityFinishing", activity.isFinishing());
            }
            params.put("pageContext", getPageContext());
            FirebaseLogger.recordNonFatal(report,
                    (Throwable) new NullPointerException("null asset retrieved from BasePackshotCache"));
            DetailsToolbar closeToolbar = analytics;
            if (closeToolbar != null) {
                closeToolbar.setCloseTag(CLASS_NAME);
            }
            DetailsToolbar toolbar = analytics;
            if (toolbar != null) {
                // Closing goes through the toolbar, which has just been tagged with CLASS_NAME.
                toolbar.close();
            }
            return;
        }
        // The fragment's watch-progress listener is registered on every resume.
        WatchProgressNotifier.addListener((WatchProgressNotifier.Listener) this);
        if (trackerUpdated) {
            trackerUpdated = false;
            // The inherited trackerUpdated flag triggers a full reload. Dropping the scroll
            // listener makes the next bindAdapter attach a fresh one with zeroed scroll state.
            loadProductData();
            if (scrollListener != null) {
                scrollListener = null;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DiscoveryFeedItem currentAsset = asset;
        if (currentAsset != null) {
            // The asset is not written into the bundle itself; it is stored in PackshotCache and
            // only its int index is saved, matching what restoreState reads back.
            outState.putInt("param_asset", PackshotCache.put(currentAsset));
        }
        outState.putInt("mCurrentTabPosition", selectedIndex);
        RecyclerView list = this.recyclerView;
        if (list != null) {
            // ensureLayoutManager installs a GridLayoutManager, so this cast holds unless another
            // manager was set elsewhere.
            androidx.recyclerview.widget.LinearLayoutManager layoutManager = (GridLayoutManager) list.getLayoutManager();
            if (layoutManager != null) {
                outState.putInt("param_first_visible_item", layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public final void onPause() {
        ((DetailsViewModel) progressTracker.getValue()).pauseEvent.setValue(Boolean.TRUE);
        super.onPause();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Activity activity = (BaseActivity) getActivity();
        // Listener cleanup and the tracker notice run only when the host is still alive, that is,
        // when the fragment leaves while the activity stays open.
        if (activity != null && !activity.isFinishing()) {
            WatchProgressNotifier.removeListeners();
            DetailsScreenTracker tracker = DetailsScreenTracker.INSTANCE;
            DetailsScreenTracker.onDetailsDetached();
        }
    }

    /**
     * Clears every listener first so exactly one ScrollListener, starting from scrollY 0 and with
     * no cached holders, drives the toolbar fade.
     */
    private final void addScrollListener() {
        this.recyclerView.clearOnScrollListeners();
        scrollListener = new ScrollListener();
        RecyclerView target = this.recyclerView;
        ScrollListener listener = scrollListener;
        RecyclerView.OnScrollListener onScrollListener = (RecyclerView.OnScrollListener) listener;
        target.addOnScrollListener(onScrollListener);
    }

    /**
     * Reads the same keys that Launcher.open writes, so it serves both saved state and
     * openWithBundle; returns false only for a null bundle. A missing first-visible key becomes
     * -1, which means no pending scroll.
     */
    private final boolean restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return false;
        }
        if (savedInstanceState.containsKey("param_asset")) {
            asset = PackshotCache.get(savedInstanceState.getInt("param_asset"));
        }
        if (savedInstanceState.containsKey("mCurrentTabPosition")) {
            // Launcher.open writes -1 here, so a fresh open clears any previous selection and lets
            // onBrandLoaded pre-select again.
            selectedIndex = savedInstanceState.getInt("mCurrentTabPosition", 0);
        }
        if (savedInstanceState.containsKey("autoPlayAssetId")) {
            autoPlayAssetId = savedInstanceState.getString("autoPlayAssetId");
        }
        if (savedInstanceState.containsKey("IsTrailer")) {
            isTrailer = savedInstanceState.getBoolean("IsTrailer");
        }
        com.bt.tv.common.reporting.Log.d(TAG,
                new StringBuilder("mSelectedIndex=").append(selectedIndex).toString());
        pendingScrollPosition = savedInstanceState.getInt("param_first_visible_item", -1);
        return true;
    }

    /**
     * Resets all per-product state (series cache, adapter), shows the loading view, then starts
     * the task for the content type. Callback order: onBrandLoaded, onCollectionLoaded or
     * onProgramLoaded on success, the matching error method on failure.
     */
    private final void loadProductData() {
        cachedMessages.clear();
        // With the adapter gone, the next bindAdapter creates a fresh one and sets it on the
        // RecyclerView instead of only notifying it.
        adapter = null;
        View list = this.recyclerView;
        if (list != null) {
            list.setVisibility(View.GONE);
        }
        View loadingView = this.emptyView;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        ProductType productType = asset.getContentType();
        int typeIndex;
        if (productType == null) {
            typeIndex = -1;
        } else {
            // WhenMappings turns the enum into 1 for brand, 2 for collection, 3 for programme, and
            // 0 for any other type; a null type gives -1.
            typeIndex = WhenMappings.PRODUCT_TYPE[productType.ordinal()];
        }
        if (typeIndex != 1) {
            if (typeIndex != 2) {
                if (typeIndex == 3) {
                    TrackerState.Listener listener = (TrackerState.Listener) this;
                    // A programme is fetched through TrackerState, which reports back through
                    // onProgramLoaded or onProgramError.
                    TrackerEvent task = (TrackerEvent) new TrackerState(listener, asset.getId());
                    cancelPendingTask();
                    currentEvent = task;
                    task.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                    return;
                }
                StringBuilder message = new StringBuilder("Don't know how to fetch product data for ");
                String text = message.append(asset.getContentType()).toString();
                // Types without a loader fail fast here instead of leaving the loading view up
                // forever.
                throw new UnsupportedOperationException(text);
            }
            CollectionAsyncTask.Callback listener = (CollectionAsyncTask.Callback) this;
            String productId = asset.getId();
            String pageContext = getPageContext();
            String programGuid = getDiscoveryProgramGuid();
            String title = asset.getTitle();
            // A collection load also carries the page context, the anchor's program guid (null for
            // episode assets) and the title.
            TrackerEvent task = (TrackerEvent) new CollectionAsyncTask(listener, productId, pageContext, programGuid,
                    title);
            cancelPendingTask();
            currentEvent = task;
            task.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
            return;
        }
        DiscoveryFeedItem currentAsset = asset;
        DiscoveryFeedItem.Anchor anchor;
        if (currentAsset instanceof DiscoveryFeedItem) {
            anchor = currentAsset.mAnchor;
        } else {
            anchor = null;
        }
        BrandAsyncTask.Callback listener = (BrandAsyncTask.Callback) this;
        String productId = asset.getId();
        // Only the season guid of the discovery anchor is passed to the brand loader; a missing
        // anchor sends null.
        String seasonGuid = anchor != null ? anchor.mSeasonGuid : null;
        TrackerEvent task = (TrackerEvent) new BrandAsyncTask(listener, productId, seasonGuid, getPageContext());
        cancelPendingTask();
        currentEvent = task;
        task.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
    }

    /**
     * Sets the toolbar title, and for a brand with several series makes that title open the series
     * selector. item must already be set, because its title is read before any null check.
     */
    private final void loadMltData() {
        ContentItem details = item;
        String title = details.getTitle();
        ContentItem currentItem = item;
        View.OnClickListener listener = null;
        if (currentItem != null) {
            if (currentItem.getTracking() == ProductType.BRAND) {
                // For a brand, the title is the selected series title rather than the brand title.
                title = getTitleForIndex(selectedIndex);
                ContentItem brandItem = item;
                if (((BrandItem) brandItem).mSeries.size() > 1) {
                    AssetDetailsFragment fragment = this;
                    listener = clicked -> {
                        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(clicked);
                        if (fragment.seriesSelector != null) {
                            DetailsToolbar toolbar = fragment.analytics;
                            // The selector opens only while the toolbar title is at least partly
                            // visible; an absent title parent counts as alpha 0.
                            if ((toolbar.titleBar.titleParent == null ? 0.0F
                                    : toolbar.titleBar.getAlpha()) > 0.0F) {
                                ProfileListView selector = fragment.seriesSelector;
                                if (selector != null) {
                                    BrandItem brand = (BrandItem) fragment.item;
                                    selector.setUpEventListeners(brand != null ? brand.mSeries : null,
                                            fragment.selectedIndex, index -> {
                                        View selectorView = fragment.seriesSelector;
                                        if (selectorView != null) {
                                            selectorView.setVisibility(View.GONE);
                                        }
                                        // Picking the series already shown only hides the
                                        // selector. Otherwise the header tabs, the series content
                                        // and the title are moved to the new index.
                                        if (fragment.selectedIndex != index) {
                                            ScrollListener scroll = fragment.scrollListener;
                                            if (scroll != null) {
                                                // bottomHolder is the adapter item at position 1 as
                                                // captured by ScrollListener; its tabs mirror the
                                                // selector.
                                                HeaderViewHolder holder = scroll.bottomHolder;
                                                if (holder != null) {
                                                    AssetDetailsTabViewHelper tabs = holder.tabsView;
                                                    if (tabs != null) {
                                                        tabs.selectTab(index);
                                                    }
                                                }
                                            }
                                            fragment.selectSeries(index);
                                            DetailsToolbar titleToolbar = fragment.analytics;
                                            if (titleToolbar != null) {
                                                titleToolbar.setTitle(fragment.getTitleForIndex(index));
                                            }
                                        }
                                    });
                                }
                                View shownSelector = fragment.seriesSelector;
                                if (shownSelector != null) {
                                    shownSelector.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    };
                }
            }
        }
        analytics.setTitle(title, listener);
        analytics.setFadeProgress(0.0F);
    }

    /**
     * Returns the anchor's program guid for the collection request, or null when the asset is an
     * episode or has no anchor.
     */
    private final String getDiscoveryProgramGuid() {
        DiscoveryFeedItem currentAsset = asset;
        boolean isEpisode = (Object) currentAsset instanceof Carousel.Item;
        if (isEpisode) {
            return null;
        }
        DiscoveryFeedItem product = currentAsset;
        DiscoveryFeedItem.Anchor anchor = product.mAnchor;
        return anchor != null ? anchor.mProgramGuid : null;
    }

    private String getPageContext() {
        Bundle args = getArguments();
        String pageContext;
        // An explicit param_context argument wins; otherwise the menu data context id is used, and
        // the result is never null (empty string at worst).
        if (args == null || (pageContext = args.getString("param_context")) == null) {
            pageContext = getMenuData() != null ? getMenuData().getContextId() : null;
        }
        return pageContext == null ? "" : pageContext;
    }

    /**
     * Cancels and forgets only a task that has not finished; a finished task stays referenced, and
     * cancelling it would have no effect anyway.
     */
    private final void cancelPendingTask() {
        AsyncTask task = currentEvent;
        if (task != null) {
            if (!task.getStatus().equals(AsyncTask.Status.FINISHED)) {
                AsyncTask running = currentEvent;
                if (running != null) {
                    // cancel(true) may interrupt the running task so its result callback does not
                    // land after a newer load.
                    running.cancel(true);
                }
                currentEvent = null;
            }
        }
    }

    /**
     * Picks the guid for the more-like-this request in order: the source's own MLT guid;
     * otherwise, via loadMltFromProduct, the loaded item's guid or id; otherwise the asset id.
     * These MLT tasks are not stored in currentEvent, so cancelPendingTask cannot stop them.
     */
    private final void loadMltFromAsset(MoreLikeThisHolder source) {
        if (source != null && source.getMoreLikeThis() != null) {
            CharSequence guid = (CharSequence) source.getMoreLikeThis().mMoreLikeThisGuid;
            if (guid != null && guid.length() != 0) {
                mltGuid = source.getMoreLikeThis().mMoreLikeThisGuid;
                new MoreLikeThisAsyncTask((MoreLikeThisAsyncTask.Callback) this, mltGuid)
                        .setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                return;
            }
        }
        ContentItem details = item;
        String itemGuid = null;
        if (details != null) {
            if (details instanceof MoreLikeThisHolder) {
                if (details != null) {
                    MoreLikeThisInfo info = ((MoreLikeThisHolder) details).getMoreLikeThis();
                    if (info != null) {
                        itemGuid = info.mMoreLikeThisGuid;
                    }
                }
                CharSequence sequence = (CharSequence) itemGuid;
                // An item that holds MLT info with an empty guid ends the search here; this early
                // return also stops the loop in which loadMltFromProduct hands the same item
                // straight back to this method.
                if (sequence == null || sequence.length() == 0) {
                    com.bt.tv.common.reporting.Log.e(TAG, "Missing MLT GUID");
                    return;
                }
            }
            com.bt.tv.common.reporting.Log.w(TAG, "Missing VodPlayable - using base product for MLT");
            // An item with a non-empty guid comes back through loadMltFromProduct and takes the
            // first branch; an item without MLT info falls back to its product id.
            loadMltFromProduct((FeedItem) item);
            return;
        }
        com.bt.tv.common.reporting.Log.w(TAG, "Missing VodPlayable - using current item for MLT");
        DiscoveryFeedItem currentAsset = asset;
        // Reached only when no product is loaded yet, so itemGuid is still null and the asset id
        // is the only candidate.
        mltGuid = currentAsset != null ? currentAsset.getId() : itemGuid;
        new MoreLikeThisAsyncTask((MoreLikeThisAsyncTask.Callback) this, mltGuid)
                .setExecutor(TrackerEvent.ExecutorType.DEFAULT);
    }

    /**
     * Products that carry MLT info go back through loadMltFromAsset; any other product uses its
     * own id as the guid.
     */
    private final void loadMltFromProduct(FeedItem product) {
        if (product instanceof MoreLikeThisHolder) {
            loadMltFromAsset((MoreLikeThisHolder) product);
            return;
        }
        com.bt.tv.common.reporting.Log.w(TAG, "No MLT Guid - using product ID");
        mltGuid = product.getId();
        new MoreLikeThisAsyncTask((MoreLikeThisAsyncTask.Callback) this, mltGuid)
                .setExecutor(TrackerEvent.ExecutorType.DEFAULT);
    }

    /**
     * Brand result: chooses the series tab, finds the anchor episode, requests more-like-this for
     * it, binds the adapter, sets the title and starts any pending autoplay. The anchored series
     * must be present and non-empty, because its first episode is the fallback.
     */
    @Override
    public final void onBrandLoaded(BrandItem product) {
        View loadingView = this.emptyView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View list = this.recyclerView;
        if (list != null) {
            list.setVisibility(View.VISIBLE);
        }
        product.mTracking = asset.getContentType();
        int currentIndex = this.selectedIndex;
        Object autoPlayItem = null;
        seriesSearch: {
            // A selection made by the user (or restored) is kept; only -1 triggers pre-selection.
            if (currentIndex >= 0) {
                com.bt.tv.common.reporting.Log.v(TAG, "Not overriding user-selected series index");
            } else {
                String anchoredSeriesId;
                if (product.mAnchoredSeries != null) {
                    anchoredSeriesId = product.mAnchoredSeries.getId();
                } else {
                    anchoredSeriesId = null;
                }
                // Example: series ids [s1, s2, s3] with anchored series s2 give selectedIndex 1;
                // an anchored id not in the list, or no anchored series, gives 0.
                if (anchoredSeriesId != null) {
                    int size = product.mSeries.size();
                    for (int i = 0; i < size; i++) {
                        if (Objects.equals((Object) anchoredSeriesId, (Object) product.mSeries.get(i).mId)) {
                            this.selectedIndex = i;
                            com.bt.tv.common.reporting.Log.v(TAG,
                                    new StringBuilder("Pre-selecting series index ").append(i).toString());
                            break seriesSearch;
                        }
                    }
                }
                com.bt.tv.common.reporting.Log.v(TAG, "Couldn't find a series to pre-select. Defaulting to 0");
                this.selectedIndex = 0;
            }
        }
        ContentItem details = item = (ContentItem) product;
        AnchorResolver.Companion resolver = AnchorResolver.Companion;
        Carousel anchoredSeries = product.mAnchoredSeries;
        DiscoveryFeedItem currentAsset = asset;
        ContentItem anchorEpisode;
        if (!(currentAsset instanceof DiscoveryFeedItem)) {
            com.bt.tv.common.reporting.Log.w(AnchorResolver.getTag(), "Invalid Discovery Anchor - what is it?");
            anchorEpisode = anchoredSeries.getItems().get(0);
        } else {
            DiscoveryFeedItem.Anchor anchor = currentAsset.mAnchor;
            if (anchor != null && anchor.mProgramGuid != null) {
                anchorEpisode = anchoredSeries.findItem(anchor.mProgramGuid);
                if (anchorEpisode == null) {
                    com.bt.tv.common.reporting.Log.v(AnchorResolver.getTag(),
                            "Discovery anchor not in anchored series - using first episode");
                    anchorEpisode = anchoredSeries.getItems().get(0);
                } else {
                    com.bt.tv.common.reporting.Log.v(AnchorResolver.getTag(), "Discovery anchor found anchored series");
                }
            } else {
                com.bt.tv.common.reporting.Log.v(AnchorResolver.getTag(),
                        "Discovery anchor missing - using first episode of anchored series");
                anchorEpisode = anchoredSeries.getItems().get(0);
            }
        }
        // The episode takes the asset's content type for tracking before it becomes the MLT
        // source.
        anchorEpisode.mTracking = currentAsset.getContentType();
        loadMltFromAsset((MoreLikeThisHolder) anchorEpisode);
        bindAdapter(details);
        loadMltData();
        String autoPlayId = autoPlayAssetId;
        if (autoPlayId != null) {
            List<Carousel.Item> episodes = product.mAnchoredSeries.getItems();
            // The autoplay id is looked up only in the anchored series; no match leaves the
            // episode null, so openByType plays nothing for a brand (unless it is a trailer) but
            // still clears the autoplay state.
            for (Object candidate : episodes) {
                if (((Carousel.Item) candidate).getId().equals(autoPlayId)) {
                    autoPlayItem = candidate;
                    break;
                }
            }
            Carousel.Item episode = (Carousel.Item) autoPlayItem;
            Carousel series = product.mAnchoredSeries;
            openByType((MoreLikeThisHolder) series, episode, ProductType.BRAND);
        }
    }

    /**
     * Clears autoplay and trailer so a later successful retry does not start playback. The list is
     * still shown, with MLT taken from the raw asset, and any error dialog already up is dismissed
     * before the new one is shown.
     */
    @Override
    public final void onBrandError(ConnectivityProvider error) {
        autoPlayAssetId = null;
        isTrailer = false;
        currentEvent = null;
        View loadingView = this.emptyView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View list = this.recyclerView;
        if (list != null) {
            list.setVisibility(View.VISIBLE);
        }
        loadMltFromProduct(asset);
        dismissErrorDialog();
        ErrorDialogs.show(error, connectivityListener, false);
    }

    @Override
    public final void onCollectionLoaded(CollectionDetails product) {
        View loadingView = this.emptyView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View list = this.recyclerView;
        if (list != null) {
            list.setVisibility(View.VISIBLE);
        }
        product.mTracking = asset.getContentType();
        if (selectedIndex == -1) {
            selectedIndex = 0;
        }
        ContentItem details = item = (ContentItem) product;
        MoreLikeThisHolder holder = (MoreLikeThisHolder) product;
        loadMltFromAsset(holder);
        bindAdapter(details);
        loadMltData();
        String autoPlayId = autoPlayAssetId;
        if (autoPlayId != null) {
            List<Carousel.Item> episodes = product.getItems();
            Iterator iterator = ((Iterable) episodes).iterator();
            Object match;
            // Finds the first episode whose id equals the autoplay id; match ends null when none
            // does.
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!((Carousel.Item) match).getId().equals(autoPlayId));
            openByType(holder, (Carousel.Item) match, ProductType.COLLECTION);
        }
    }

    /**
     * Same recovery as onBrandError: clear autoplay, show the list, fall back to asset-based MLT
     * and show one retryable dialog.
     */
    @Override
    public final void onCollectionError(ConnectivityProvider error) {
        autoPlayAssetId = null;
        isTrailer = false;
        currentEvent = null;
        View loadingView = this.emptyView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View list = this.recyclerView;
        if (list != null) {
            list.setVisibility(View.VISIBLE);
        }
        loadMltFromProduct(asset);
        dismissErrorDialog();
        ErrorDialogs.show(error, connectivityListener, false);
    }

    @Override
    public final void onProgramLoaded(VodPlayable product) {
        View loadingView = this.emptyView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View list = this.recyclerView;
        if (list != null) {
            list.setVisibility(View.VISIBLE);
        }
        product.mTracking = asset.getContentType();
        if (selectedIndex == -1) {
            selectedIndex = 0;
        }
        ContentItem details = item = (ContentItem) product;
        MoreLikeThisHolder holder = (MoreLikeThisHolder) product;
        loadMltFromAsset(holder);
        bindAdapter(details);
        loadMltData();
        if (autoPlayAssetId != null) {
            openByType(holder, null, ProductType.PROGRAM);
        }
    }

    /**
     * Same recovery as the other error callbacks, for a programme load.
     */
    @Override
    public final void onProgramError(ConnectivityProvider error) {
        autoPlayAssetId = null;
        isTrailer = false;
        currentEvent = null;
        View loadingView = this.emptyView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View list = this.recyclerView;
        if (list != null) {
            list.setVisibility(View.VISIBLE);
        }
        loadMltFromProduct(asset);
        dismissErrorDialog();
        ErrorDialogs.show(error, connectivityListener, false);
    }

    /**
     * Removes an error dialog already on screen (tag fragment_error) so a new one does not stack
     * on it; nothing is done while the host activity is finishing.
     */
    private final void dismissErrorDialog() {
        if (getActivity() != null) {
            Activity activity = getActivity();
            if (activity == null || !activity.isFinishing()) {
                FragmentActivity hostActivity = getActivity();
                Fragment fragment = null;
                FragmentManager fragmentManager;
                if (hostActivity != null) {
                    fragmentManager = hostActivity.getSupportFragmentManager();
                } else {
                    fragmentManager = null;
                }
                if (fragmentManager != null) {
                    fragment = fragmentManager.findFragmentByTag("fragment_error");
                }
                if (fragment instanceof ErrorDialogFragment) {
                    ((ErrorDialogFragment) fragment).dismiss();
                }
                return;
            }
        }
        com.bt.tv.common.reporting.Log.d(TAG, "Not dismissing dialog as activity is finishing");
    }

    /**
     * Creates the adapter once per product load and sets it on the list; later calls only push the
     * new product and notify. The layout manager is guaranteed before the adapter is attached, and
     * any restored scroll position is then applied.
     */
    private final void bindAdapter(ContentItem product) {
        if (scrollListener == null) {
            addScrollListener();
        }
        boolean created;
        if (adapter == null) {
            adapter = new AssetDetailsAdapter(this, getPageContext());
            created = true;
        } else {
            created = false;
        }
        AssetDetailsAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            // A null product at the first bind (from onCreateView) still gives the adapter the
            // asset and the selected index.
            currentAdapter.setProduct(asset, product, selectedIndex);
        }
        ensureLayoutManager();
        if (created) {
            RecyclerView list = this.recyclerView;
            if (list != null) {
                list.setAdapter((RecyclerView.Adapter) adapter);
            }
        } else {
            RecyclerView.Adapter existing = adapter;
            if (existing != null) {
                existing.notifyDataSetChanged();
            }
        }
        scrollToPendingPosition();
    }

    /**
     * Runs after the next layout pass so that the item count matches the bound data. The pending
     * position is consumed only when it fits; for example, 12 with 20 items scrolls and resets to
     * -1, while 12 with 5 items stays pending for a later bind.
     */
    private final void scrollToPendingPosition() {
        RecyclerView list = this.recyclerView;
        if (list != null) {
            RecyclerView.Adapter listAdapter = list.getAdapter();
            if (listAdapter != null) {
                View listView = this.recyclerView;
                if (listView != null) {
                    AssetDetailsFragment fragment = this;
                    listView.post(() -> {
                        int itemCount = listAdapter.getItemCount();
                        int position = fragment.pendingScrollPosition;
                        if (itemCount >= position && position != -1) {
                            RecyclerView target = fragment.recyclerView;
                            if (target != null && !target.isLayoutSuppressed()) {
                                RecyclerView.LayoutManager layoutManager = target.getLayoutManager();
                                if (layoutManager != null) {
                                    layoutManager.smoothScrollToPosition(target, null, position);
                                }
                            }
                            // The position is cleared even when layout is suppressed, so a
                            // restored scroll is tried only once the data is large enough.
                            fragment.pendingScrollPosition = -1;
                        }
                    });
                }
            }
        }
    }

    /**
     * Installs a single-column GridLayoutManager only when none is set, so rebinding never
     * replaces the manager or its scroll state.
     */
    private final void ensureLayoutManager() {
        RecyclerView list = this.recyclerView;
        if ((list != null ? list.getLayoutManager() : null) != null) {
            return;
        }
        RecyclerView target = this.recyclerView;
        if (target != null) {
            target.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager(getContext(),
                    1));
        }
    }

    /**
     * Header tab callback. Updates the title and selection, puts the adapter into its loading
     * state, then fills the tab from the cache, from a more-like-this request, or from the product
     * type.
     */
    @Override
    public final void onTabTextChanged(String tabTitle, int position) {
        if (getActivity() != null) {
            Activity activity = getActivity();
            if (activity == null || !activity.isFinishing()) {
                if (this.selectedIndex != position) {
                    DetailsToolbar toolbar = analytics;
                    if (toolbar != null) {
                        toolbar.setTitle(getTitleForIndex(position));
                    }
                }
                this.selectedIndex = position;
                com.bt.tv.common.reporting.Log.d(TAG,
                        new StringBuilder("mSelectedIndex=").append(this.selectedIndex).toString());
                ScrollListener listener = scrollListener;
                if (listener != null) {
                    // Dropping topHolder makes ScrollListener look up the header again on the next
                    // scroll, because the data change can rebind position 0.
                    listener.topHolder = null;
                }
                AssetDetailsAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.isLoading = true;
                    currentAdapter.seriesItems.clear();
                    currentAdapter.seriesError = null;
                    currentAdapter.notifyDataSetChanged();
                }
                cancelPendingTask();
                // A cached carousel is shown at once with requiresScroll true, so applyMessage may
                // rebuild the list when the user had scrolled past the series start.
                Carousel cached = cachedMessages.get(this.selectedIndex);
                if (cached != null) {
                    applyMessage(cached, null, true);
                    return;
                }
                // The more-like-this tab is recognised by comparing its title text with the
                // localised string.
                if (Objects.equals((Object) getString(R.string.asset_details_more_like_this), (Object) tabTitle)) {
                    new MoreLikeThisAsyncTask((MoreLikeThisAsyncTask.Callback) this, mltGuid)
                            .setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                    return;
                }
                DiscoveryFeedItem currentAsset = asset;
                ProductType productType;
                if (currentAsset != null) {
                    productType = currentAsset.getContentType();
                } else {
                    productType = null;
                }
                int typeIndex;
                if (productType == null) {
                    typeIndex = -1;
                } else {
                    typeIndex = WhenMappings.PRODUCT_TYPE[productType.ordinal()];
                }
                if (typeIndex != 1) {
                    if (typeIndex == 2) {
                        // A collection's own episode list is the tab content, so no request is
                        // needed.
                        applyMessage((Carousel) (CollectionDetails) item, null, false);
                        scrollToPendingPosition();
                        return;
                    }
                } else {
                    BrandItem brand = (BrandItem) item;
                    Object entry = brand.mSeries.get(this.selectedIndex);
                    // For a brand, the tab index is also an index into mSeries; selectEpisode
                    // either shows the anchored series or fetches the chosen one.
                    selectEpisode((BrandItem.Series) entry);
                }
                return;
            }
        }
        com.bt.tv.common.reporting.Log.d(TAG, "Not loading tab content as activity is finishing");
    }

    /**
     * Series-selector path: works like onTabTextChanged but records the first visible item first,
     * so that applyMessage can choose between an in-place update and a rebuild. Only brands load
     * anything here.
     */
    private final void selectSeries(int position) {
        if (getActivity() != null) {
            Activity activity = getActivity();
            if (activity == null || !activity.isFinishing()) {
                DetailsToolbar fadeToolbar = analytics;
                if (fadeToolbar != null) {
                    fadeToolbar.setFadeProgress(0.0F);
                }
                if (this.selectedIndex != position) {
                    DetailsToolbar toolbar = analytics;
                    if (toolbar != null) {
                        toolbar.setTitle(getTitleForIndex(position));
                    }
                }
                this.selectedIndex = position;
                RecyclerView list = this.recyclerView;
                androidx.recyclerview.widget.LinearLayoutManager layoutManager = (GridLayoutManager) (list != null
                        ? list.getLayoutManager() : null);
                // pendingFirstVisible falls back to 0 when there is no layout manager.
                pendingFirstVisible = layoutManager != null ? layoutManager.findFirstVisibleItemPosition()
                        : 0;
                ScrollListener listener = scrollListener;
                if (listener != null) {
                    listener.topHolder = null;
                }
                AssetDetailsAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.isLoading = true;
                    currentAdapter.seriesItems.clear();
                    currentAdapter.seriesError = null;
                    currentAdapter.notifyDataSetChanged();
                }
                cancelPendingTask();
                Carousel cached = cachedMessages.get(this.selectedIndex);
                if (cached != null) {
                    applyMessage(cached, null, true);
                    return;
                }
                DiscoveryFeedItem currentAsset = asset;
                if ((currentAsset != null ? currentAsset.getContentType() : null) == ProductType.BRAND) {
                    BrandItem brand = (BrandItem) item;
                    Object entry = brand.mSeries.get(this.selectedIndex);
                    selectEpisode((BrandItem.Series) entry);
                }
                return;
            }
        }
        com.bt.tv.common.reporting.Log.d(TAG, "Not loading tab content as activity is finishing");
    }

    /**
     * Pushes a carousel (or an error) into the adapter, then, after 10 ms, syncs the toolbar fade
     * with where the header actually sits. When requiresScroll is set and the saved first visible
     * item is at or past the series start (for example 5 against start 2), the adapter is rebuilt
     * instead of updated in place; with 0 against 2 only that range is refreshed.
     */
    private final void applyMessage(Carousel series, ConnectivityProvider error, boolean requiresScroll) {
        AssetDetailsAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.setSeries(series, error, selectedIndex);
            if (requiresScroll) {
                if (pendingFirstVisible >= currentAdapter.getSeriesStartPosition()) {
                    rebuildAdapterWithMessage(series, error);
                    return;
                }
                RecyclerView.Adapter listAdapter = adapter;
                int positionStart = currentAdapter.getSeriesStartPosition();
                // The refresh covers the series start up to the number of items in the new
                // carousel; series is non-null on this path because only cached carousels pass
                // requiresScroll.
                listAdapter.notifyItemRangeChanged(positionStart, series.getItems().size());
            } else {
                currentAdapter.notifyDataSetChanged();
            }
        }
        AssetDetailsFragment fragment = this;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            RecyclerView list = fragment.recyclerView;
            HeaderViewHolder holder = (HeaderViewHolder) (list
                    != null ? list.findViewHolderForAdapterPosition(0) : null);
            if (holder != null) {
                // The offset is how far the header has moved off the top; for example, height 600
                // and bottom 450 give offset 150, which then becomes both scrollY and the fade
                // input.
                int offset = holder.itemView.getHeight() - holder.itemView.getBottom();
                ScrollListener topListener = fragment.scrollListener;
                if (topListener != null) {
                    topListener.topHolder = holder;
                }
                ScrollListener offsetListener = fragment.scrollListener;
                if (offsetListener != null) {
                    offsetListener.scrollY = offset;
                }
                ScrollListener progressListener = fragment.scrollListener;
                if (progressListener != null) {
                    progressListener.updateProgress(offset);
                }
            }
        }, 10L);
    }

    /**
     * Replaces the adapter with a new one and re-applies the series and the saved more-like-this
     * items, so the list starts again from the top; pendingFirstVisible and the scroll listener
     * are reset to match.
     */
    private final void rebuildAdapterWithMessage(Carousel series, ConnectivityProvider error) {
        AbstractCollection moreLikeThis = new ArrayList<>();
        AssetDetailsAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            // The more-like-this items are copied before the adapter is dropped, because the new
            // adapter starts without them.
            List items = currentAdapter.moreLikeThisItems;
            if (items != null) {
                moreLikeThis.addAll((Collection) items);
            }
        }
        adapter = null;
        pendingFirstVisible = -1;
        scrollListener = null;
        addScrollListener();
        DetailsToolbar toolbar = analytics;
        if (toolbar != null) {
            toolbar.setFadeProgress(0.0F);
        }
        // With adapter null, bindAdapter creates and sets a new adapter and a new scroll position.
        bindAdapter(item);
        AssetDetailsAdapter seriesAdapter = adapter;
        if (seriesAdapter != null) {
            seriesAdapter.setSeries(series, error, selectedIndex);
        }
        AssetDetailsAdapter mltAdapter = adapter;
        if (mltAdapter != null) {
            mltAdapter.setMoreLikeThis((List) moreLikeThis);
        }
    }

    /**
     * Shows a series for the selected tab. The brand's anchored series is already loaded and goes
     * straight into the cache; any other series is fetched and reported to onSeriesLoaded or
     * onSeriesError.
     */
    private final void selectEpisode(BrandItem.Series entry) {
        BrandItem brand = (BrandItem) item;
        Carousel anchoredSeries;
        if (brand != null) {
            anchoredSeries = brand.mAnchoredSeries;
        } else {
            anchoredSeries = null;
        }
        // Ids are compared null-safely; with no brand loaded, the anchored id is null and only a
        // series with a null id would match.
        if (Objects.equals((Object) entry.mId,
                anchoredSeries != null ? (Object) anchoredSeries.getId() : (Object) null)) {
            cachedMessages.put(selectedIndex, anchoredSeries);
            applyMessage(anchoredSeries, null, false);
            scrollToPendingPosition();
            return;
        }
        AssetGroupAsyncTask.Callback listener = (AssetGroupAsyncTask.Callback) this;
        String seriesId = entry.mId;
        String pageContext = getPageContext();
        DiscoveryFeedItem currentAsset = asset;
        String productId = currentAsset != null ? currentAsset.getId() : null;
        ContentItem details = item;
        String title = details != null ? details.getTitle() : null;
        String seriesTitle = entry.mTitle;
        (currentEvent = (TrackerEvent) new AssetGroupAsyncTask(listener,
                seriesId, pageContext, productId, title, seriesTitle))
                .setExecutor(TrackerEvent.ExecutorType.DEFAULT);
    }

    /**
     * Stores the fetched carousel under the current tab index. It is shown in place when the
     * header at position 0 shows content; otherwise the adapter is rebuilt around it. A null
     * adapter means a product reload is under way, and the result is dropped.
     */
    @Override
    public final void onSeriesLoaded(Carousel series) {
        if (adapter == null) {
            return;
        }
        cachedMessages.put(selectedIndex, series);
        RecyclerView list = this.recyclerView;
        HeaderViewHolder holder = (HeaderViewHolder) (list
                != null ? list.findViewHolderForAdapterPosition(0) : null);
        if (holder != null && holder.content != null) {
            applyMessage(series, null, false);
            scrollToPendingPosition();
            return;
        }
        rebuildAdapterWithMessage(series, null);
    }

    /**
     * Stores null for the tab so the next visit fetches again, and lets the adapter show the
     * error.
     */
    @Override
    public final void onSeriesError(ConnectivityProvider error) {
        if (adapter == null) {
            return;
        }
        cachedMessages.put(selectedIndex, null);
        applyMessage(null, error, false);
    }

    /**
     * Copies the result into a list for the more-like-this rail; an empty array gives an empty
     * list, and the whole adapter is refreshed.
     */
    @Override
    public final void onSuccess(FeedItem[] products) {
        AssetDetailsAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            Object[] copy = Arrays.copyOf(products, products.length);
            List items;
            if (copy.length > 0) {
                items = Arrays.asList(copy);
            } else {
                items = java.util.Collections.emptyList();
            }
            currentAdapter.setMoreLikeThis(items);
        }
        RecyclerView.Adapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed more-like-this request clears the rail by setting null, then refreshes the adapter.
     */
    @Override
    public final void onError(ConnectivityProvider error) {
        currentEvent = null;
        AssetDetailsAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.setMoreLikeThis(null);
        }
        RecyclerView.Adapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: a brand with three series gives tabs 0 to 2 their series titles and tab 3 the brand
     * title; a non-brand item always gives its product title, and an empty string is returned when
     * nothing is loaded. A null series title throws.
     */
    private final String getTitleForIndex(int index) {
        ContentItem details = item;
        boolean isBrand = details instanceof BrandItem;
        String title = "";
        // the brand's tabs are its series, then more like this, which takes the product's title
        if (isBrand && index < ((BrandItem) details).mSeries.size()) {
            title = ((BrandItem) details).mSeries.get(index).mTitle;
            Objects.requireNonNull(title);
        } else if (details != null) {
            String productTitle = details.getTitle();
            if (productTitle != null) {
                title = productTitle;
            }
        }
        return title;
    }

    /**
     * Starts the pending autoplay. A trailer flag takes precedence over the product type and plays
     * the trailer of the given product. Afterwards the autoplay id and trailer flag are always
     * cleared so a reload cannot play again.
     */
    private final void openByType(MoreLikeThisHolder mltProduct,
            Carousel.Item mltItem,
            ProductType productType) {
        if (isTrailer) {
            PlaybackLauncher.playTrailer((ContentItem) mltProduct, getPageContext());
            return;
        }
        switch (productType) {
            case BRAND:
            case COLLECTION:
                // Brands and collections need a matched episode; a null episode skips playback
                // without failing.
                if (mltItem != null) {
                    PlaybackLauncher.playEpisode(mltItem, (Carousel) mltProduct,
                            item, getPageContext(), HTTPTask.DEEPLINK_INTERNAL, -1);
                }
                break;
            case PROGRAM:
                PlaybackLauncher.playProgramme((ContentItem) mltProduct, HTTPTask.DEEPLINK_INTERNAL, getPageContext());
                break;
            default:
                break;
        }
        autoPlayAssetId = null;
        isTrailer = false;
    }

    @Override
    public final void onStop() {
        // pendingClose set by another close path suppresses this generic "Other" close event,
        // which avoids double reporting.
        if (!pendingClose) {
            com.bt.tve.otg.reporting.Analytics.track(AnalyticsEvent.ASSET_DETAILS_CLOSE, "Other");
        }
        super.onStop();
    }

    /**
     * Reuses an open screen for a new asset: zeroes the scroll fade state, swaps the arguments,
     * reads them through restoreState and reloads. The bundle must carry the keys that
     * Launcher.open writes.
     */
    public static final void openWithBundle(AssetDetailsFragment fragment,
            Bundle bundle) {
        ScrollListener listener = fragment.scrollListener;
        if (listener != null) {
            // The listener is always created by this fragment, so its toolbar is the fragment's.
            if (fragment.analytics != null) {
                // The existing listener is reset instead of replaced, so the fade starts from the
                // top for the new product.
                listener.scrollY = 0;
                listener.fadePerPixel = 0.0F;
                listener.fadeProgress = 0.0F;
                DetailsToolbar toolbar = fragment.analytics;
                if (toolbar != null) {
                    toolbar.setFadeProgress(0.0F);
                }
            }
        }
        fragment.setArguments(bundle);
        fragment.restoreState(bundle);
        fragment.loadProductData();
    }

    /**
     * Applies a watch-progress event. The progress is cached under the asset id first; the screen
     * updates only when the loaded item has the event's product id. A programme patches its own
     * fields, a collection replaces the episode in its list, and a brand patches the cached series
     * or switches to the series the event belongs to.
     */
    @Override
    public final void onWatchProgressChanged(String productId, EpisodeItemEntry progress) {
        DiscoveryFeedItem currentAsset = asset;
        WatchProgressNotifier.cacheProgress(currentAsset.getId(), progress);
        ContentItem details = item;
        if (!Objects.equals(details != null
                ? (Object) details.getId() : (Object) null, (Object) productId)) {
            com.bt.tv.common.reporting.Log.w(TAG, "Not same product Id.");
            return;
        }
        ContentItem current = item;
        // A series or collection is a VodPlayable too; only a programme takes this branch.
        boolean isProgram = current instanceof VodPlayable && !(current instanceof Carousel);
        int index = 0;
        if (isProgram) {
            ((VodPlayable) current).mCallToAction = progress.mCallToAction;
            Carousel.Item updated = progress.mItem;
            if (updated != null) {
                VodPlayable program = (VodPlayable) item;
                program.setTimeRemaining(updated.getTimeRemaining());
                // Progress comes in seconds and is stored in milliseconds; for example, 90 seconds
                // becomes 90000.
                program.setProgressMillis(updated.getProgressSeconds() * 1000);
                program.mPercentageWatched = updated.mPercentageWatched;
            }
            RecyclerView.Adapter listAdapter = adapter;
            if (listAdapter != null) {
                // Only the first adapter item is refreshed, since that is where the programme's
                // progress is shown.
                listAdapter.notifyItemRangeChanged(0, 1);
            }
            return;
        }
        if (current instanceof CollectionDetails) {
            if (progress != null) {
                Carousel.Item updated = progress.mItem;
                Carousel collection = (CollectionDetails) item;
                List<Carousel.Item> episodes = collection.getItems();
                int size = episodes.size();
                while (index < size) {
                    Carousel.Item episode = episodes.get(index);
                    if (!Objects.equals((Object) episode.getId(),
                            (Object) progress.mEpisodeGuid)) {
                        index++;
                        continue;
                    }
                    // The incoming episode lacks brand and series details, so it copies them from
                    // the episode it replaces before taking its place at the same index.
                    updated.mBrandId = episode.mBrandId;
                    updated.mTracking = ProductType.COLLECTION;
                    updated.setBrandTitle(episode.getBrandTitle());
                    updated.mSeriesId = episode.mSeriesId;
                    updated.mSeriesTitle = episode.mSeriesTitle;
                    episodes.remove(index);
                    episodes.add(index, updated);
                    CollectionDetails collectionProduct = (CollectionDetails) item;
                    // The updated episode also becomes the collection's anchored item.
                    collectionProduct.mAnchoredItem = updated;
                    break;
                }
                AssetDetailsAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.setSeries((Carousel) (CollectionDetails) item,
                            null, selectedIndex);
                }
                RecyclerView.Adapter listAdapter = adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                return;
            }
            return;
        }
        // Brand path: the season guid picks the series; seriesIndex stays -1 when no series
        // matches or no brand is loaded, and then nothing changes.
        String seasonGuid = progress.mSeasonGuid;
        ContentItem brandDetails = item;
        int seriesIndex;
        seriesSearch: {
            if (brandDetails != null) {
                List<BrandItem.Series> seriesEntries = ((BrandItem) brandDetails).mSeries;
                int size = seriesEntries.size();
                for (seriesIndex = 0; seriesIndex < size; seriesIndex++) {
                    if (Objects.equals((Object) seasonGuid,
                            (Object) seriesEntries.get(seriesIndex).mId)) {
                        break seriesSearch;
                    }
                }
            }
            seriesIndex = -1;
        }
        if (seriesIndex != -1) {
            Carousel cached = cachedMessages.get(seriesIndex);
            // The cached carousel is patched only when it is the same season as the event; a tab
            // that is not cached gets fresh data on its next load.
            if (cached != null && Objects.equals((Object) cached.getId(),
                    (Object) progress.mSeasonGuid)) {
                List<Carousel.Item> episodes = cached.getItems();
                int size = episodes.size();
                while (index < size) {
                    Carousel.Item episode = episodes.get(index);
                    if (!Objects.equals((Object) episode.getId(),
                            (Object) progress.mEpisodeGuid)) {
                        index++;
                        continue;
                    }
                    Carousel.Item updated = progress.mItem;
                    updated.mTracking = ProductType.BRAND;
                    Carousel.AnchorItem anchorItem = cached.mAnchorItem;
                    // The series anchor is moved to the updated episode, and its time remaining is
                    // copied; an anchor episode reference is created when there is none.
                    if (anchorItem.mAnchorEpisode != null) {
                        anchorItem.mAnchorEpisode.mEpisodeGuid = updated.getId();
                        anchorItem.mAnchorEpisode.mTimeRemaining = updated.getTimeRemaining();
                        anchorItem.mDescription = episode.getDescription();
                    } else {
                        String episodeGuid = updated.getId();
                        String timeRemaining = updated.getTimeRemaining();
                        anchorItem.mAnchorEpisode = new Carousel.EpisodeRef(episodeGuid,
                                timeRemaining);
                        anchorItem.mDescription = updated.getDescription();
                    }
                    cached.mAnchorItem = anchorItem;
                    updated.mBrandId = episode.mBrandId;
                    updated.mTracking = ProductType.BRAND;
                    updated.setBrandTitle(episode.getBrandTitle());
                    updated.mSeriesId = episode.mSeriesId;
                    updated.mSeriesTitle = episode.mSeriesTitle;
                    episodes.remove(index);
                    episodes.add(index, updated);
                    break;
                }
                // When the patched series is the one on screen, it is re-applied and the update
                // ends here.
                if (seriesIndex == selectedIndex) {
                    AssetDetailsAdapter currentAdapter = adapter;
                    if (currentAdapter != null) {
                        currentAdapter.setSeries(cachedMessages.get(seriesIndex), null, seriesIndex);
                    }
                    RecyclerView.Adapter listAdapter = adapter;
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
            // An event for a different series switches the screen to that series and moves the
            // header tab to match.
            if (seriesIndex != selectedIndex) {
                selectSeries(seriesIndex);
                ScrollListener listener = scrollListener;
                HeaderViewHolder holder = listener != null ? listener.bottomHolder : null;
                if (holder != null) {
                    AssetDetailsTabViewHelper tabs = holder.tabsView;
                    if (tabs != null) {
                        tabs.selectTab(seriesIndex);
                    }
                }
            }
        }
    }

    /**
     * Opens details with no autoplay and no trailer.
     */
    public static final void show(DiscoveryFeedItem asset, String pageContext) {
        AssetDetailsFragment.Launcher.open(asset,
                pageContext, null, false);
    }

    /**
     * Rebuilds a method name from NAME_KEY. The length is 20 minus 3 times lengthSeed, the first
     * character comes from valueSeed, and each later character is the previous one plus the next
     * key byte, starting at index 4 minus 3 times indexSeed. For example, lengthSeed 1 gives 17
     * characters.
     */
    private static void decodeName(short indexSeed, byte valueSeed, byte lengthSeed, Object[] out) {
        byte[] key = NAME_KEY;
        int keyIndex = 4 - indexSeed * 3;
        int lengthOffset = lengthSeed * 3;
        int value = 73 - valueSeed * 3;
        byte[] chars = new byte[20 - lengthOffset];
        int lastIndex = 19 - lengthOffset;
        int position;
        if (key == null) {
            int nextIndex = keyIndex;
            nextIndex++;
            position = 0;
            value = keyIndex + lastIndex;
            keyIndex = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == lastIndex) {
                // The hibyte constructor sets the high byte of each char to 0, so each char is its
                // key-derived byte read as a value from 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            byte delta = key[keyIndex];
            keyIndex++;
            value = delta + value;
        }
    }

    /**
     * Same running-sum scheme as decodeName, applied to ALT_NAME_KEY; the start index is 4 minus 2
     * times indexSeed.
     */
    private static void decodeAltName(int lengthSeed, short valueSeed, int indexSeed, Object[] out) {
        byte[] key = ALT_NAME_KEY;
        int lengthOffset = lengthSeed * 3;
        int keyIndex = 4 - indexSeed * 2;
        int value = 73 - valueSeed * 3;
        byte[] chars = new byte[20 - lengthOffset];
        int lastIndex = 19 - lengthOffset;
        int position;
        if (key == null) {
            value = keyIndex + value;
            keyIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == lastIndex) {
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = key[keyIndex];
            position++;
            value += delta;
            keyIndex++;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that does not
     * declare it; the return type only allows callers to write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Launcher {
        private Launcher() {}

        /**
         * Stores the asset in PackshotCache and packs every launch parameter into a bundle, with
         * tab -1 so the selection starts fresh. An instance already open under CLASS_NAME is
         * reused through openWithBundle; otherwise a new fragment is opened with that tag.
         */
        public static void open(DiscoveryFeedItem asset,
                String pageContext, String autoPlayAssetId, boolean isTrailer) {
            Bundle bundle = new Bundle();
            bundle.putInt("param_asset", PackshotCache.put(asset));
            bundle.putString("param_context", pageContext);
            bundle.putString("autoPlayAssetId", autoPlayAssetId);
            bundle.putBoolean("IsTrailer", isTrailer);
            bundle.putInt("mCurrentTabPosition", -1);
            Fragment existing = FragmentNavigator.findByTag(AssetDetailsFragment.CLASS_NAME);
            if (existing instanceof AssetDetailsFragment) {
                AssetDetailsFragment.openWithBundle((AssetDetailsFragment) existing,
                        bundle);
                return;
            }
            Fragment fragment = new AssetDetailsFragment();
            fragment.setArguments(bundle);
            FragmentNavigator.open((NavigableFragment) fragment, true,
                    AssetDetailsFragment.CLASS_NAME);
        }

        /**
         * The byte parameter only tells this public constructor apart from the private one.
         */
        public Launcher(byte marker) {
            this();
        }
    }

    // Fades the toolbar in proportion to how far the header has been scrolled.
    final class ScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Last fade value pushed to the toolbar: the offset times fadePerPixel.
         */
        float fadeProgress;
        HeaderViewHolder topHolder;
        private View headerView;
        /**
         * Pixel bottom of the header's title view; scrolling this far gives fade 1.
         */
        private int fadeDistance;
        /**
         * Accumulated vertical scroll, reset by addScrollListener and openWithBundle and
         * overwritten by applyMessage after data changes.
         */
        int scrollY;
        float fadePerPixel;
        HeaderViewHolder bottomHolder;
        /**
         * Phone and tablet layouts use different views to mark where the title ends, and so how
         * far the header must scroll to finish the fade.
         */
        private final int titleViewId = !TVEApplication.getInstance()
                .getCurrentContext().getResources().getBoolean(R.bool.isPhone) ? R.id.asset_details_title : R.id.asset_details_info;

        public ScrollListener() {}

        @Override
        public final void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            HeaderViewHolder holder = topHolder;
            int titleBottom = 0;
            // On the first scroll (or after topHolder is cleared), the header and tab holders are
            // looked up by adapter position and the fade distance is measured; later scrolls only
            // refresh holders that were rebound.
            if (holder == null) {
                topHolder = (HeaderViewHolder) view.findViewHolderForAdapterPosition(0);
                bottomHolder = (HeaderViewHolder) view.findViewHolderForAdapterPosition(1);
                RecyclerView.ViewHolder firstHolder = topHolder;
                if (firstHolder != null) {
                    View itemView;
                    if (firstHolder != null) {
                        itemView = firstHolder.itemView;
                    } else {
                        itemView = null;
                    }
                    headerView = itemView;
                    if (itemView != null) {
                        View titleView = itemView.findViewById(titleViewId);
                        if (titleView != null) {
                            titleBottom = titleView.getBottom();
                        }
                    }
                    fadeDistance = titleBottom;
                }
            } else {
                if (!Objects.equals(holder, view.findViewHolderForAdapterPosition(0))
                        && view.findViewHolderForAdapterPosition(0) != null) {
                    topHolder = (HeaderViewHolder) view.findViewHolderForAdapterPosition(0);
                }
                if (!Objects.equals(bottomHolder, view.findViewHolderForAdapterPosition(1))
                        && view.findViewHolderForAdapterPosition(1) != null) {
                    bottomHolder = (HeaderViewHolder) view.findViewHolderForAdapterPosition(1);
                }
            }
            // dy is added before the fade is computed, so the fade follows the total scroll since
            // the listener was created or last reset.
            updateProgress(scrollY += dy);
        }

        public final void updateProgress(int offset) {
            if (AssetDetailsFragment.getAnalytics(AssetDetailsFragment.this)
                    != null) {
                // Example: fadeDistance 200 and offset 50 give 0.005 per pixel and progress 0.25;
                // the value is not clamped, so scrolling past 200 pushes it above 1.
                fadeProgress = (fadePerPixel = 1.0F / fadeDistance) * offset;
                DetailsToolbar toolbar = AssetDetailsFragment.getAnalytics(AssetDetailsFragment.this);
                if (toolbar != null) {
                    toolbar.setFadeProgress(fadeProgress);
                }
            }
        }
    }

    /**
     * Maps ProductType ordinals to the case numbers used in loadProductData and onTabTextChanged:
     * 1 brand, 2 collection, 3 programme, and 0 for any other type.
     */
    public static final class WhenMappings {
        public static final int[] PRODUCT_TYPE;

        static {
            int[] mapping = new int[ProductType.values().length];
            try {
                // Each try keeps class setup working if that enum constant is missing at runtime,
                // which leaves its slot at 0 and so sends it to the unsupported path.
                mapping[ProductType.BRAND.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[ProductType.COLLECTION.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[ProductType.PROGRAM.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            PRODUCT_TYPE = mapping;
        }
    }
}
