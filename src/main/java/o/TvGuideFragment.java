/*
 * Shows the TV guide tab: on first view creation it builds an EpgLayoutManager and wires it to the
 * layout's views, scroll listeners and helper controllers, then reuses it when the view is
 * recreated. The lifecycle callbacks share that controller: onResume subscribes it to StateFuture
 * and the page tracker, onStop removes it from StateFuture, and onDestroy releases it, cancels its
 * pending tasks and clears its caches. The fragment itself joins StateFuture in onCreate, after a
 * reflective check, and leaves in onDestroy; it uses connection state changes to rerun a guide
 * reload that was requested while offline. Header visibility and screen orientation are recomputed
 * from phone, multi-window and portrait state. The genre and date selections survive recreation
 * through the saved-instance bundle.
 */
package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TvGuideFragment extends TabbedFragment implements StateFuture.StateSubscriber {

    private static final byte[] stringDataA;
    private static final int stringKeyA;
    private static final byte[] stringDataB;
    private static final int stringKeyB;

    /**
     * The StateFuture this fragment joined in onCreate, kept so onDestroy leaves the same object;
     * null if onCreate threw before subscribing.
     */
    private StateFuture registeredFuture;

    /**
     * Built once in onCreateView while null and reused on later view creations; stays null when
     * onCreateView returns early for missing menu data, which is why later callbacks check it.
     */
    private EpgLayoutManager epgController;

    /**
     * Set in onStart and onMultiWindowModeChanged; read by isHeaderHidden and by the orientation
     * decisions.
     */
    private boolean inMultiWindowMode;
    /**
     * Set by reloadGuide when the view was created while disconnected; onStateChanged clears it
     * after rerunning reloadFilters.
     */
    private boolean reloadWhenConnected;

    /**
     * Genre saved under "selected_genre"; an empty value is never pushed into the controller.
     */
    private String selectedGenre = "";

    /**
     * Region the guide was last built for; onCreateView and onResume compare it with the
     * "TV_REGION" preference to decide whether to reload.
     */
    private String tvRegion;
    InstrumentedInputStreamskip2.AudioAttributesCompatParcelizer streamCallback;

    /**
     * Sampled only in onCreateView as "CONNECTED" or "DISCONNECTED"; onStateChanged never updates
     * it, so reloadGuide judges connectivity as of the last view creation.
     */
    private String connectionState;

    /**
     * Obtained from a ViewModelProvider scoped to this fragment and observed in onResume.
     */
    private TvGuideViewModel guideModel;

    static final String TAG = "TVGuideFragment";

    static {
        // Inputs to decodeStringA and decodeStringB; onCreate derives the decoder arguments from
        // the keys and array contents.
        stringDataA = new byte[]{};
        stringKeyA = 109;
        stringDataB = new byte[]{};
        stringKeyB = 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The identity hash of this fragment is the single int argument passed to the
            // reflective check method.
            int intValue = ((java.lang.Integer) Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            Throwable error;
            // Labeled block: any reflective failure sets error and breaks out, skipping
            // super.onCreate and the subscription, and falls through to the rethrow below; a
            // normal run returns from inside the block.
            checked: {
                // Reads two check values through reflection and reports when they differ.
                Object[] result;
                try {
                    Object[] args = {intValue};
                    // Reflected Method objects are cached in a shared map under fixed int keys, so
                    // the class lookup and name decoding run only on the first call.
                    Object cachedMethod = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(1476894496);
                    if (cachedMethod == null) {
                        Class type = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(16
                                - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3140,
                                (char) (-1 - MotionEvent.axisFromString("")));
                        byte seed = (byte) (stringKeyB - 5);
                        byte offset = (byte) seed;
                        Object[] name = new Object[1];
                        decodeStringB(seed, offset, (byte) offset, name);
                        cachedMethod = type.getMethod((String) name[0], int.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(1476894496, cachedMethod);
                    }
                    result = (Object[]) ((Method) cachedMethod).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break checked;
                }
                // The check returns an array whose first two slots hold int arrays; only element 0
                // of each is compared.
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual != expected) {
                    // The report code keeps the XOR of the two values as an unsigned 32-bit number
                    // and sets bits above it; e.g. actual 5 and expected 3 give 5 ^ 3 = 6, so the
                    // code is 0xa00000006.
                    long code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object reporter;
                    try {
                        Object cachedMethod = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                        if (cachedMethod == null) {
                            int length = 18 - (ViewConfiguration.getTapTimeout() >> 16);
                            int offset = 3689 - Gravity.getAbsoluteGravity(0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            cachedMethod = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(length, offset,
                                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 38500))).getMethod("RemoteActionCompatParcelizer", null);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, cachedMethod);
                        }
                        // The object returned by this static no-argument method is the receiver of
                        // the "read" call below.
                        reporter = ((Method) cachedMethod).invoke(null, null);
                    } catch (Throwable failure) {
                        error = failure;
                        break checked;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object cachedMethod = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(643205330);
                        if (cachedMethod == null) {
                            Class type = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(7
                                    - (byte) KeyEvent.getModifierMetaStateMask(), 1477 - Color.blue(0),
                                    (char) (AndroidCharacter.getMirror('0') - 48));
                            byte key = stringDataA[6];
                            byte negated = (byte) -key;
                            Object[] name = new Object[1];
                            decodeStringA((byte) (key - 1), negated, (byte) (negated + 1), name);
                            cachedMethod = type.getMethod((String) name[0], null);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(643205330, cachedMethod);
                        }
                        Object value = ((Method) cachedMethod).invoke(null, null);
                        // The argument order must match the int, long, List, String signature
                        // looked up for "read": a fixed int, the report code, an empty list and
                        // the value returned just above.
                        Object[] args = new Object[4];
                        args[3] = value;
                        args[2] = list;
                        args[1] = code;
                        args[0] = 344919056;
                        Object reportMethod = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1250057175);
                        if (reportMethod == null) {
                            reportMethod = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(20
                                    - (android.os.Process.myPid() >> 22), 3668 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break checked;
                    }
                }
                // Reached only when the values matched or the report completed; the base class is
                // set up before screen tracking, genre restore and subscription.
                super.onCreate(savedInstanceState);
                ScreenTracker.trackScreen(ScreenType.EPG, getScreenName());
                restoreSelectedGenre(savedInstanceState);
                StateFuture stateFuture = StateFuture.instance;
                this.registeredFuture = stateFuture;
                // Changes the subscriber list under the StateFuture's own lock, the same lock
                // onResume, onStop and onDestroy take for their changes.
                synchronized (stateFuture) {
                    stateFuture.subscribers.add(this);
                }
                return;
            }
            // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown when
            // present to surface the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave onCreate, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    private String getScreenName() {
        // Label of the second tab taken from the menu's child list; "Unknown" when there is no
        // menu data. Feeds both screen tracking and the controller's sourceId.
        if (getMenuData() != null) {
            return app.ChannelButtonTabHelper.findLabel(app.ChannelButtonTabHelper.TAB_TWO_TAG, getMenuData().mChildList);
        }
        return "Unknown";
    }

    @Override
    public final boolean isHeaderEnabled() {
        if (isHeaderHidden()) {
            return false;
        }
        return super.isHeaderEnabled();
    }


    private boolean isHeaderHidden() {
        // True only on a phone, outside multi-window and in landscape; in every other case the
        // base-class header rules apply.
        return TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone) && !inMultiWindowMode && !TVEApplication.getInstance().isPortrait();
    }

    @Override
    public final boolean isVisibleByDefault() {
        if (isHeaderHidden()) {
            return false;
        }
        return super.isVisibleByDefault();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records the multi-window state first; phones are unlocked only outside multi-window,
        // while in multi-window they are held in portrait.
        setOrientationUnlocked(!(this.inMultiWindowMode = ((com.bt.tve.otg.MainActivity) requireActivity()).isInMultiWindowMode()));
    }

    private void updateHeader() {
        // Calls the base isHeaderEnabled directly; the ternary gives the same result as the
        // override above.
        app.NavigationManager.updateToolbar(isHeaderHidden() ? false : super.isHeaderEnabled());
        app.NavigationManager.setContentVisibility(isHeaderHidden() || !super.isVisibleByDefault() ? View.GONE : View.VISIBLE);
        // The guide's own header and body margin are adjusted only when this boolean resource,
        // read by raw id, is true.
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(2131034115)) {
            View findViewById = this.rootView.findViewById(R.id.guide_header);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.rootView.findViewById(R.id.guide_body).getLayoutParams();
            if (isHeaderHidden()) {
                findViewById.setVisibility(View.GONE);
                // With the header gone the guide body moves up to the top edge.
                marginLayoutParams.topMargin = 0;
                return;
            }
            findViewById.setVisibility(View.VISIBLE);
            // The restored margin comes from TVEApplication.dispatch with a raw id; the app bar is
            // expanded so the header shows in full.
            marginLayoutParams.topMargin = ((java.lang.Integer) TVEApplication.dispatch(new Object[]{java.lang.Integer.valueOf(2131166219)}, -1689409841, 1689409842, 2131166219)).intValue();
            ((AppBarLayout) this.rootView.findViewById(R.id.guide_app_bar)).setExpanded(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // Connection state is sampled here once per view creation; reloadGuide relies on it.
        this.connectionState = StateFuture.instance.isConnected() ? "CONNECTED" : "DISCONNECTED";
        if (this.rootView == null) {
            super.inflateView(layoutInflater, viewGroup, R.layout.fragment_tv_guide);
        } else {
            // When the old root view is reused, the guide reloads only if the region preference
            // changed since it was last stored.
            if (!PreferenceStore.getString("TV_REGION", getString(R.string.default_region_name)).equals(this.tvRegion)) {
                reloadGuide();
            }
        }
        // Returning here leaves epgController and guideModel unset; onResume, onStop, onDestroy
        // and onSaveInstanceState all handle a null controller.
        if (getMenuData() == null) {
            com.bt.tv.common.reporting.Log.e(TAG, "App should be restarting - not continuing onCreateView");
            return this.rootView;
        }
        this.tvRegion = PreferenceStore.getString("TV_REGION", getString(R.string.default_region_name));
        this.guideModel = new ViewModelProvider(this).get(TvGuideViewModel.class);
        if (this.epgController == null) {
            this.epgController = new EpgLayoutManager();
            // Saved date index, or -1 when there is no saved state; handed to EpgDatePicker.
            int intValue = savedInstanceState != null ? savedInstanceState.getInt("selected_date-index") : -1;
            EpgLayoutManager controller = this.epgController;
            View view = this.rootView;
            controller.sourceId = getScreenName();
            controller.inflater = LayoutInflater.from(view.getContext());
            // Calendar fields 5, 11, 12 and 13 are DATE, HOUR_OF_DAY, MINUTE and SECOND, so this
            // static start is midnight seven days ago; milliseconds are left as they were.
            EpgLayoutManager.startCalendar = Calendar.getInstance();
            EpgLayoutManager.startCalendar.add(5, -7);
            EpgLayoutManager.startCalendar.set(11, 0);
            EpgLayoutManager.startCalendar.set(12, 0);
            EpgLayoutManager.startCalendar.set(13, 0);
            controller.viewportWidth = TVEApplication.getInstance().screenWidth;
            controller.viewportBottom = TVEApplication.getInstance().screenHeight;
            // Integer division into a static shared by all instances; e.g. if width minus
            // leftOffset is 900 and slotMinutes is 120, the scale is 7 and the remainder is
            // dropped.
            EpgLayoutManager.pixelsPerMinute = (controller.viewportWidth - EpgLayoutManager.leftOffset) / EpgLayoutManager.slotMinutes;
            controller.viewportTop = view.getResources().getDimensionPixelSize(R.dimen.download_list_top_margin_secondary);
            // Runs only after the viewport bounds above are set, since it works from them.
            controller.updateVisibleRowCount();
            controller.timeHeader = view.findViewById(R.id.guide_now_marker);
            controller.errorView = (ErrorView) view.findViewById(R.id.guide_error);
            // Phones and tablets use different now-line views.
            if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
                controller.nowIndicator = view.findViewById(R.id.guide_now_line_phone);
            } else {
                controller.nowIndicator = view.findViewById(R.id.guide_now_line);
            }
            controller.retryButton = (Button) view.findViewById(R.id.guide_now);
            controller.gridScroll = (LockableScrollView) view.findViewById(R.id.guide_channel_scroll);
            controller.timelineScroll = (LockableHorizontalScrollView) view.findViewById(R.id.guide_programme_scroll);
            controller.loadingOverlay = view.findViewById(R.id.reset_pin_progress);
            controller.gridContainer = (ViewGroup) view.findViewById(R.id.guide_grid_container);
            controller.headerScroll = (LockableHorizontalScrollView) view.findViewById(R.id.guide_time_scroll);
            controller.programRows = (FrameLayout) view.findViewById(R.id.guide_programmes);
            controller.channelRows = (FrameLayout) view.findViewById(R.id.guide_channels);
            controller.channelDividers = (FrameLayout) view.findViewById(R.id.guide_channel_dividers);
            controller.gridView = view.findViewById(R.id.guide_grid);
            controller.gridLayout = view.findViewById(R.id.guide_grid_layout);
            controller.appBar = (AppBarLayout) view.findViewById(R.id.guide_app_bar);
            controller.dateSelector = new app.EpgDatePicker(controller, view, controller.viewportWidth, TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone), intValue);
            controller.programGrid = new app.TimelineHoursRow(controller, view, EpgLayoutManager.pixelsPerMinute);
            controller.zoom = new GridZoom(EpgLayoutManager.pixelsPerMinute);
            controller.refreshButton = new app.ChannelFilterController(controller, view);
            // The programme area spans 21600 minutes at the current scale, e.g. 151200 pixels at 7
            // pixels per minute.
            controller.programRows.getLayoutParams().width = EpgLayoutManager.pixelsPerMinute * 21600;
            controller.rowDividers = (FrameLayout) view.findViewById(R.id.guide_row_dividers);
            // Every listener holds the controller, so clicks and scrolls feed straight back into
            // it.
            controller.retryButton.setOnClickListener(new EpgNowClickListener(controller));
            controller.gridScroll.setScrollViewListener(new SizeChangeListener(controller));
            controller.headerScroll.setScrollViewListener(new TimelineScrollListener(controller));
            controller.timelineScroll.setScrollViewListener(new HeaderScrollListener(controller));
            // Starts the repeating now-indicator updates; onDestroy removes this callback.
            controller.nowIndicatorHandler.post(controller.nowIndicatorUpdater);
            if (!TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
                app.EpgDatePicker dateSelector = controller.dateSelector;
                // measure(0, 0) uses unspecified specs, so the date row reports its natural
                // height; the channel scroll is then padded by that height plus the row margin.
                dateSelector.dateContainer.measure(0, 0);
                int measuredHeight = dateSelector.dateContainer.getMeasuredHeight();
                int dimensionPixelSize = TVEApplication.getInstance().getCurrentContext().getResources().getDimensionPixelSize(R.dimen.epg_date_row_margin);
                controller.gridScroll.setPadding(0, measuredHeight + dimensionPixelSize, 0, 0);
            }
            // Filters load last, after every view and helper is attached.
            controller.reloadFilters();
        }
        // Tabs are set up on every view creation, including when the root view is reused.
        app.ChannelButtonTabHelper.setupTabs(getChildFragmentManager(), app.ChannelButtonTabHelper.TAB_TWO_TAG, this.rootView, getMenuData().mChildList, getArguments());
        // The call in onCreate ran before the controller existed, so only this call can copy the
        // saved genre into it.
        restoreSelectedGenre(savedInstanceState);
        return this.rootView;
    }

    private void restoreSelectedGenre(Bundle savedInstanceState) {
        // Without a bundle the current genre is kept.
        if (savedInstanceState == null) {
            return;
        }
        String string = savedInstanceState.getString("selected_genre");
        this.selectedGenre = string;
        // A null or empty genre is stored in the field but not pushed to the controller.
        if (!(this.epgController == null || TextUtils.isEmpty(string))) {
            this.epgController.refreshButton.selectedChannel = this.selectedGenre;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller is missing when onCreateView returned early.
        if (this.epgController == null) {
            com.bt.tv.common.reporting.Log.d(TAG, "App is restarting - abandoning onResume");
            return;
        }
        updateHeader();
        EpgLayoutManager controller = this.epgController;
        // The StateFuture subscription is undone in onStop, but the page-tracker listener only in
        // onDestroy.
        app.PageTracker.listeners.add(controller.dataListener);
        StateFuture stateFuture = StateFuture.instance;
        synchronized (stateFuture) {
            stateFuture.subscribers.add(controller);
        }
        TvGuideViewModel model = this.guideModel;
        if (model != null) {
            // The observer is bound to this fragment's lifecycle.
            model.getData().observe(this, new GuideDataObserver(this));
        }
        // tvRegion is updated before reloading so the same region change is not acted on twice.
        if (!PreferenceStore.getString("TV_REGION", getString(R.string.default_region_name)).equals(this.tvRegion)) {
            this.tvRegion = PreferenceStore.getString("TV_REGION", getString(R.string.default_region_name));
            reloadGuide();
        }
        // The flag comes from the base class and is cleared before the reload.
        if (this.needsTabReload) {
            this.needsTabReload = false;
            reloadGuide();
        }
    }

    final void reloadGuide() {
        // The event map is emptied first so reloadFilters starts from nothing.
        this.epgController.eventsByTime.clear();
        this.epgController.reloadFilters();
        // When the view was created offline, the flag makes onStateChanged repeat reloadFilters
        // after connecting.
        if (this.connectionState.equals("DISCONNECTED")) {
            this.reloadWhenConnected = true;
        }
    }

    @Override
    public void onStop() {
        EpgLayoutManager controller = this.epgController;
        if (controller != null) {
            StateFuture stateFuture = StateFuture.instance;
            synchronized (stateFuture) {
                stateFuture.subscribers.remove(controller);
            }
        }
        if (getActivity() != null) {
            // On phones the orientation stays unlocked across a configuration change outside
            // multi-window; otherwise it is locked to portrait.
            setOrientationUnlocked(!this.inMultiWindowMode && getActivity().isChangingConfigurations());
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Null when onCreate failed before subscribing.
        StateFuture stateFuture = this.registeredFuture;
        if (stateFuture != null) {
            synchronized (stateFuture) {
                stateFuture.subscribers.remove(this);
            }
        }
        EpgLayoutManager controller = this.epgController;
        if (controller != null) {
            controller.release();
            controller.nowIndicatorHandler.removeCallbacks(controller.nowIndicatorUpdater);
            controller.programRefreshHandler.removeCallbacks(controller.programRefresher);
            app.ChannelFilterController genreSelector = controller.refreshButton;
            if (genreSelector != null) {
                AsyncTask asyncTask = genreSelector.pendingItem;
                if (asyncTask != null) {
                    asyncTask.cancel(true);
                    genreSelector.pendingItem = null;
                }
            }
            app.PageTracker.listeners.remove(controller.dataListener);
            // Cancels each pending load that is still running and not already cancelled; finished
            // loads are left alone.
            int size = controller.pendingLoads.size();
            for (int i = 0; i < size; i++) {
                TrackerEvent trackerEvent = controller.pendingLoads.get(controller.pendingLoads.keyAt(i));
                if (!trackerEvent.getStatus().equals(AsyncTask.Status.FINISHED) && !trackerEvent.isCancelled()) {
                    trackerEvent.cancel(true);
                }
            }
            controller.recycledViews.clear();
        }
        // Leaves phones locked to portrait as the fragment goes away.
        setOrientationUnlocked(false);
        super.onDestroy();
    }

    private void setOrientationUnlocked(boolean unlock) {
        // Tablets are never changed here.
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            com.bt.tve.otg.BaseActivity tracker1 = (com.bt.tve.otg.BaseActivity) requireActivity();
            if (unlock) {
                tracker1.orientationUnlocked = true;
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED and 1 is SCREEN_ORIENTATION_PORTRAIT; the
                // activity's orientationUnlocked flag is kept in step with the request.
                tracker1.setRequestedOrientation(-1);
                return;
            }
            tracker1.orientationUnlocked = false;
            tracker1.setRequestedOrientation(1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (this.epgController != null) {
            // Takes the genre from the controller so the user's latest choice is what gets saved.
            this.selectedGenre = this.epgController.refreshButton.selectedChannel;
        }
        bundle.putString("selected_genre", this.selectedGenre);
        // This key must match the one read in onCreateView; -1 means no date index.
        bundle.putInt("selected_date-index", this.epgController != null ? this.epgController.dateSelector.selectedIndex : -1);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStateChanged(String stateName) {
        // Any state other than "DISCONNECTED" counts as connected; clearing the flag limits each
        // deferred reload to one run.
        if (!stateName.equals("DISCONNECTED") && this.reloadWhenConnected) {
            this.epgController.reloadFilters();
            this.reloadWhenConnected = false;
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Only stores the flag; isHeaderHidden reads it on its next call.
        this.inMultiWindowMode = isInMultiWindowMode;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Posted so updateHeader runs after this callback returns, and skipped once state is
        // saved.
        new Handler().post(() -> {
            if (!isStateSaved()) {
                updateHeader();
            }
        });
    }

    // Decodes a method name from stringDataB.
    private static void decodeStringB(int seed, int offset, byte lengthSeed, Object[] out) {
        // Output has lengthSeed*3+20 bytes; the first byte is seed*3+73 and each following byte is
        // the previous one minus the next data byte, read from offset*2+4 onward. E.g. a
        // lengthSeed of 2 gives a 26-byte name.
        byte[] data = stringDataB;
        int index = offset * 2 + 4;
        int value = seed * 3 + 73;
        int extra = lengthSeed * 3;
        byte[] chars = new byte[extra + 20];
        int last = extra + 19;
        int pos;
        if (data == null) {
            value = -value + last;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int) puts its second argument in each char's high byte, so 0
                // yields chars 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            value = -data[index] + value;
            index++;
        }
    }

    // Decodes a method name from stringDataA.
    private static void decodeStringA(byte lengthSeed, byte offset, byte seed, Object[] out) {
        byte[] data = stringDataA;
        // Output has lengthSeed*2+20 bytes starting from 73 - seed*2; index is incremented before
        // each read, so data is consumed from offset+5 onward.
        int index = offset + 4;
        int value = 73 - seed * 2;
        int extra = lengthSeed * 2;
        byte[] chars = new byte[extra + 20];
        int last = extra + 19;
        int pos;
        if (data == null) {
            value = index + -value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) value;
            index++;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            value += -data[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}
