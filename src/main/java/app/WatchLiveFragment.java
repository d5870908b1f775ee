/*
 * Shows live channels in a grid whose column count comes from ChannelLayout, with a placeholder
 * covering the list while channels load. onCreateView either reuses an existing root view or
 * inflates one and builds tabs. In both cases it then attaches a fresh spacing decoration and grid
 * layout manager. loadChannels hides the list, shows the placeholder and creates a ChannelRequest
 * whose callback, onChannelsLoaded, fades the placeholder out, shows either the empty state or the
 * list, and passes the titles to setChannels, which creates or updates the adapter. The region
 * preference seen at the last load is remembered, so onCreateView and onResume reload when it
 * changes. Between onStart and onStop the fragment is registered with ChannelRegistry, so
 * onChannelsChanged can reload or refresh.
 */
package app;

import o.ConnectivityProvider;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import o.Channel;
import o.Page;
import o.PreferenceStore;
import o.TabbedFragment;
import o.TitleListAdapter;
import o.TrackerEvent;

/**
 * Serves as the listener for both the channel request result and registry change notifications.
 */
public final class WatchLiveFragment extends TabbedFragment implements ChannelRequest.Listener,
        ChannelRegistry.Listener {
    private final String TAG = "WatchLiveFragment";
    private GridLayoutManager layoutManager;
    private TitleListAdapter adapter;
    /**
     * Bundle key under which the grid layout manager's scroll state is saved and restored.
     */
    private final String SCROLL_STATE_KEY = "recyclerview.scrollposition";

    public RecyclerView channelList;
    private View placeholderView;
    public EmptyStateView emptyView;
    private AppBarLayout appBarLayout;
    /**
     * Pending channel request; set by loadChannels, cleared when results arrive and cancelled in
     * onDestroyView.
     */
    private TrackerEvent channelTask;
    /**
     * Region preference in effect at the last setup, compared with the current preference to
     * decide whether to reload.
     */
    private String region;
    /**
     * Decoration currently attached to the list, kept so it can be removed before a replacement is
     * added and so updateSpanCount can change its span count.
     */
    private ChannelSpacing channelSpacing;

    /**
     * Static accessor through which WatchLiveFadeOutListener reaches the private placeholder view.
     */
    public static final View getPlaceholder(WatchLiveFragment fragment) {
        return fragment.placeholderView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater setupInflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(setupInflater, container, savedInstanceState);

        // Stays null unless an existing root view is reused, which selects between the reuse path
        // and the inflate path below.
        Unit reused = null;

        // A non-null rootView means the view was created earlier; in that case channels are
        // reloaded only if the region preference changed.
        if (rootView != null) {
            if (!Objects.equals(PreferenceStore.getString("TV_REGION", getString(R.string.default_region_name)), region)) {
                loadChannels();
            }
            reused = Unit.INSTANCE;
        }

        if (reused == null) {
            // First creation: inflate the layout, look up the child views, load channels and build
            // the tabs.
            inflateView(setupInflater, container, R.layout.fragment_layout_watch_live);

            channelList = rootView.findViewById(R.id.channel_list);
            placeholderView = rootView.findViewById(R.id.placeholderView);
            emptyView = rootView.findViewById(R.id.empty_view);
            appBarLayout = rootView.findViewById(R.id.app_bar_layout);

            Bundle bundle = getArguments();

            // Always loads on first inflation, which sets channelTask and shows the placeholder.
            loadChannels();

            // Tabs are built only when menu data exists, from its child list and the fragment
            // arguments.
            if (getMenuData() != null) {
                ChannelButtonTabHelper.setupTabs(getParentFragmentManager(), ChannelButtonTabHelper.TAB_ONE_TAG, rootView.findViewById(R.id.view_pager),
                        getMenuData().mChildList, bundle);
            }
        }


        // Removing the previous decoration first keeps spacing from being applied twice when a
        // reused view gets the new decoration below.
        if (channelSpacing != null && channelList != null)
            channelList.removeItemDecoration(channelSpacing);


        // Recorded after the reload decision above, so later checks in onResume compare against
        // the region used now.
        region = PreferenceStore.getString("TV_REGION", getString(R.string.default_region_name));

        new ChannelLayout();
        // Built with the same span count the grid uses and the item margin dimension, so
        // updateSpanCount must keep both in step.
        ChannelSpacing channelItemDecoration = new ChannelSpacing(ChannelLayout.spanCount(),
                getResources().getDimensionPixelOffset(R.dimen.channel_item_margin));
        channelSpacing = channelItemDecoration;


        if (channelList != null)
            channelList.addItemDecoration(channelSpacing);


        new ChannelLayout();
        layoutManager = new GridLayoutManager(getActivity(), ChannelLayout.spanCount());
        // Channel items take one column, and any other view type fills the whole row; with a span
        // count of 3, a channel cell uses 1 of 3 columns and any other item uses all 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                TitleListAdapter channelAdapter = WatchLiveFragment.this.adapter;
                if (channelAdapter.getItemViewType(position) == TitleListAdapter.ViewType.CHANNEL.value)
                    return 1;
                return layoutManager.getSpanCount();
            }
        });

        if (channelList != null)
            channelList.setLayoutManager(layoutManager);

        View configWatcher;
        // A plain View added to the container receives configuration changes on the fragment's
        // behalf; nothing is added when there is no container.
        if (container != null) {
            configWatcher = new View(getContext()) {
                @Override
                protected void onConfigurationChanged(@NonNull Configuration newConfig) {
                    super.onConfigurationChanged(newConfig);

                    // Posting defers the response to the view's message queue instead of running
                    // it inside the configuration callback.
                    post(new ConfigChangeRunnable(WatchLiveFragment.this));
                }
            };
            container.addView(configWatcher);
        }

        Context context = getContext();
        // The placeholder background is set only when both a context and the placeholder view
        // exist.
        if (context != null && placeholderView != null) {
            placeholderView.setBackgroundColor(ContextCompat.getColor(context, R.color.charcoal));
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Takes this instance's identity hash and hands it to a reflectively resolved method, then
        // compares the first ints of the two arrays it returns.
        try {
            int identityHash = ((Integer) Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            Throwable failure;
            // Reflective self-check; a mismatch is passed on to a dynamically loaded reporter.
            selfCheck:
            {
                Object[] hashes;
                try {
                    Object[] hashArgs = {identityHash};
                    // Each resolved method is cached in DynamicClasses.methodCache under a fixed
                    // integer key, so the class load and name lookup run only on a cache miss.
                    Object hashMethod = DynamicClasses.methodCache.get(1476894496);
                    if (hashMethod == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class hashClass = (Class) DynamicClasses.loadClass(17
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), Color.alpha(0) + 3140,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte first = (byte) (decodeTableA[6] - 1);
                        byte second = first;
                        Object[] name = new Object[1];
                        // decodeA writes the method name into the one-element array, which is read
                        // back on the next line.
                        decodeA(first, second, second, name);
                        hashMethod = hashClass.getMethod((String) name[0], int.class);
                        DynamicClasses.methodCache.put(1476894496, hashMethod);
                    }
                    hashes = (Object[]) ((Method) hashMethod).invoke(null, hashArgs);
                } catch (Throwable e) {
                    failure = e;
                    break selfCheck;
                }
                // Only a difference between these two ints leads to the report step; equal values
                // go straight to normal creation.
                int expected = ((int[]) hashes[1])[0];
                int actual = ((int[]) hashes[0])[0];
                if (actual != expected) {
                    long report;
                    Object reporter;
                    try {
                        // Packs the XOR of the two ints into the low 32 bits and sets fixed bits
                        // above them; for example, actual 5 and expected 3 give 6 in the low word,
                        // which makes 0xa00000006.
                        report = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                        Object reporterGetter = DynamicClasses.methodCache.get(-77575167);
                        if (reporterGetter == null) {
                            reporterGetter = ((Class) DynamicClasses.loadClass(18
                                    - Gravity.getAbsoluteGravity(0, 0), 3688 - MotionEvent.axisFromString(""),
                                    (char) (KeyEvent.getDeadChar(0, 0) + 38501)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            DynamicClasses.methodCache.put(-77575167, reporterGetter);
                        }
                        reporter = ((Method) reporterGetter).invoke(null, null);
                    } catch (Throwable e) {
                        failure = e;
                        break selfCheck;
                    }
                    // Passed empty as one of the report call's arguments.
                    List<Object> collected = new ArrayList<>();
                    try {
                        Object sourceGetter = DynamicClasses.methodCache.get(643205330);
                        if (sourceGetter == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            float length = PointF.length(0.0F, 0.0F);
                            Class sourceClass = (Class) DynamicClasses.loadClass((complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1476,
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                            byte first = decodeTableB[6];
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeB((byte) (first - 1), second, (byte) (second + 1), name);
                            sourceGetter = sourceClass.getMethod((String) name[0], null);
                            DynamicClasses.methodCache.put(643205330, sourceGetter);
                        }
                        Object source = ((Method) sourceGetter).invoke(null, null);
                        // Argument order matches the looked-up signature: int, long, List, String.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = source;
                        reportArgs[2] = collected;
                        reportArgs[1] = report;
                        reportArgs[0] = -247107401;
                        Object reportMethod = DynamicClasses.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            reportMethod = ((Class) DynamicClasses.loadClass(20
                                    - TextUtils.indexOf("", "", 0), 3668 - TextUtils.indexOf("", '0'),
                                    (char) KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            DynamicClasses.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break selfCheck;
                    }
                }
                // super.onCreate and page tracking run only after every reflective step finished
                // without throwing; any failure breaks out to the rethrow below.
                super.onCreate(savedInstanceState);

                PageTracker.track(Page.WATCH_LIVE, getTabTypeName());
                return;
            }
            // The cause is preferred so that an exception raised inside an invoked method surfaces
            // instead of the reflection wrapper around it.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so its return value is never used; the outer catch also
            // catches the rethrow from the self-check.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ChannelRegistry registry = ChannelRegistry.INSTANCE;
        // The listener set is changed under the registry's monitor, the same lock onStop uses, so
        // registration lasts from start to stop.
        synchronized (registry) {
            registry.listeners.add(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload flag is cleared before loading, so a single request to reload triggers one
        // load.
        if (needsTabReload) {
            needsTabReload = false;
            loadChannels();
        }
        // Catches a region change made while the fragment was in the background and reloads with
        // the new region.
        if (!Objects.equals(PreferenceStore.getString("TV_REGION", getString(R.string.default_region_name)), region)) {
            region = PreferenceStore.getString("TV_REGION", getString(R.string.default_region_name));
            loadChannels();
        }
    }

    /**
     * Falls back to "Unknown" without menu data; onCreate passes this label to page tracking.
     */
    public String getTabTypeName() {
        return getMenuData() != null ? ChannelButtonTabHelper.findLabel(ChannelButtonTabHelper.TAB_ONE_TAG, getMenuData().mChildList) : "Unknown";
    }


    @Override
    public void onStop() {
        // Unregistering before super.onStop means no change notifications reach the fragment once
        // it has stopped.
        ChannelRegistry registry = ChannelRegistry.INSTANCE;
        synchronized (registry) {
            registry.listeners.remove(this);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Copied to a local before the null check; a pending load is cancelled with a true flag
        // when the view goes away.
        TrackerEvent channelTask = this.channelTask;
        if (channelTask != null) {
            channelTask.cancel(true);
        }
        super.onDestroyView();
    }

    /**
     * Hides the list and shows the placeholder until onChannelsLoaded reverses this, then creates
     * a request with this fragment as listener on the EPG executor.
     */
    private void loadChannels() {
        if (channelList != null) {
            channelList.setVisibility(View.GONE);
        }

        if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
        }

        channelTask = new ChannelRequest(true, this);
        channelTask.setExecutor(TrackerEvent.ExecutorType.EPG);
    }

    @Override
    public void onChannelsLoaded(String[] values, ConnectivityProvider errorResponse) {
        String[] list = values;
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded()) {
            Log.v(TAG, "Abandoned - ignoring onGenresLoaded");
            return;
        }
        // Clearing the task marks that no request is pending, so onDestroyView has nothing to
        // cancel.
        channelTask = null;

        // A 700 ms accelerating fade from opaque to transparent; the listener then sets the
        // placeholder to GONE so it does not stay in the layout.
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(700);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeOut);

        animation.setAnimationListener(new WatchLiveFadeOutListener(WatchLiveFragment.this));
        if (placeholderView != null)
            placeholderView.setAnimation(animation);

        // Three cases: null means the load failed and the error response is shown; an empty array
        // shows the no-programmes message; otherwise the empty state is hidden. Null is replaced
        // by an empty array so setChannels always gets an array.
        if (list == null) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setErrorResponse(errorResponse);
            }
            list = new String[0];
        } else if (list.length == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setMessage(R.string.epg_empty_no_programmes_line_1, R.string.epg_empty_no_programmes_line_2);
            }

            if (channelList != null) {
                channelList.setVisibility(View.GONE);
            }
            if (appBarLayout != null) {
                // The app bar is expanded without animation, and nested scrolling on the list is
                // turned off for the empty case.
                appBarLayout.setExpanded(true, false);
            }

            if (channelList != null) {
                channelList.setNestedScrollingEnabled(false);
            }

            setChannels(list);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (channelList != null) {
                channelList.setVisibility(View.VISIBLE);
            }
            if (channelList != null) {
                // Nested scrolling is turned back on when there are channels to scroll.
                channelList.setNestedScrollingEnabled(true);
            }
        }

        // The list is made visible in every case before the titles are handed to the adapter.
        if (channelList != null) {
            channelList.setVisibility(View.VISIBLE);
        }

        setChannels(list);
    }

    /**
     * The first call builds the adapter and attaches it to the list; later calls replace the
     * adapter's titles and call loadTitles on it. The array copy keeps later changes to values
     * from reaching the adapter; an empty input becomes the Kotlin EmptyList singleton, and any
     * other input becomes a fixed-size list over the copy.
     */
    private void setChannels(String[] values) {
        if (adapter == null) {
            Object[] copyOf = Arrays.copyOf(values, values.length);

            List asList;
            if (copyOf.length > 0) {
                asList = Arrays.asList(copyOf);
            } else {
                asList = EmptyList.INSTANCE;
            }
            adapter = new TitleListAdapter(this, asList);
            if (channelList != null) {
                channelList.setAdapter(adapter);
            }
        } else {
            TitleListAdapter adapter = this.adapter;
            if (adapter != null) {
                Object[] copyOf = Arrays.copyOf(values, values.length);

                List asList;
                if (copyOf.length > 0) {
                    asList = Arrays.asList(copyOf);
                } else {
                    asList = EmptyList.INSTANCE;
                }

                adapter.titles = asList;
                adapter.loadTitles();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (placeholderView != null) {
            // Clearing the animation on pause stops any fade still running on the placeholder.
            placeholderView.clearAnimation();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null is stored when there is no list or no layout manager, and restoring then passes
        // that null back.
        outState.putParcelable(SCROLL_STATE_KEY, channelList != null && channelList.getLayoutManager() != null ? channelList.getLayoutManager().onSaveInstanceState() : null);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            if (channelList != null && channelList.getLayoutManager() != null) {
                // Restores the saved scroll state only when a list and layout manager exist by the
                // time view state is restored.
                channelList.getLayoutManager().onRestoreInstanceState(BundleUtils.getParcelableCompat(savedInstanceState, SCROLL_STATE_KEY, Parcelable.class));
            }
        }
    }

    @Override
    public void onChannelsChanged(String status) {
        // A DISCONNECTED status causes no reload or refresh.
        if (Objects.equals("DISCONNECTED", status)) {
            return;
        }

        // While the empty state is showing, any other status hides it and starts a full reload.
        if (this.emptyView != null && this.emptyView.getVisibility() == View.VISIBLE) {
            Log.d(TAG, status + " reloading channels");
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.GONE);
            }
            loadChannels();
            return;
        }
        if (adapter != null) {
            Log.d(TAG, status + " reloading adapter");
            TitleListAdapter adapter = this.adapter;
            if (adapter != null && !"DISCONNECTED".equals(status)) {
                // Otherwise, each channel whose current programme is marked loaded has it set to
                // null before a full redraw; for example, with two channels where only one has a
                // loaded current programme, only that channel's current is cleared.
                for (Object obj : adapter.items) {
                    if (obj instanceof Channel) {
                        Channel item = (Channel) obj;
                        Programme state = item.current;
                        if (state != null && state.loaded) {
                            item.current = null;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Tables read by decodeB and decodeA.
     */
    private static final byte[] decodeTableB = {};
    private static final int decodeSeedB = 86;
    private static final byte[] decodeTableA = new byte[]{};
    private static final int decodeSeedA = 8;

    /**
     * Re-reads ChannelLayout.spanCount and, only when it differs from the grid's count, updates
     * the spacing decoration and the grid, then redraws all items. The cast assumes the layout
     * manager set in onCreateView.
     */
    public static final void updateSpanCount(WatchLiveFragment fragment) {
        if (fragment.getContext() != null && fragment.channelList != null) {
            RecyclerView.LayoutManager layoutManager = fragment.channelList.getLayoutManager();
            if (layoutManager != null) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                new ChannelLayout();
                if (ChannelLayout.spanCount() != gridLayoutManager.getSpanCount()) {
                    if (fragment.channelSpacing != null) {
                        new ChannelLayout();
                        fragment.channelSpacing.spanCount = ChannelLayout.spanCount();
                    }

                    new ChannelLayout();
                    gridLayoutManager.setSpanCount(ChannelLayout.spanCount());
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Builds a string one byte at a time: it writes the running value, then subtracts the next
     * table entry to get the following byte. The first entry read is at 4 - 3 * offset, and the
     * string length is 20 - 4 * lengthSeed; for example, a lengthSeed of 1 gives 16 bytes. The
     * result is stored in out[0].
     */
    private static void decodeA(int offset, short lengthSeed, int startSeed, Object[] out) {
        byte[] table = decodeTableA;
        int value = startSeed * 3 + 73;
        int index = 3 - offset * 3;
        int shift = lengthSeed * 4;
        byte[] decoded = new byte[20 - shift];
        int last = 19 - shift;
        int position;
        // With a null table, the starting value is instead derived from index and last.
        if (table == null) {
            position = 0;
            value = index + -last;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (position == last) {
                // The constructor's second argument is the high byte, so each byte becomes one
                // char with a zero high byte.
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            index++;
            value += -table[index];
        }
    }

    /**
     * Same scheme as decodeA, but the string length is 20 + 3 * lengthSeed and index is advanced
     * before each read, so the first entry read is at offset + 5.
     */
    private static void decodeB(byte lengthSeed, int offset, byte startSeed, Object[] out) {
        int shift = lengthSeed * 3;
        byte[] table = decodeTableB;
        int index = offset + 4;
        int value = startSeed * 2 + 73;
        byte[] decoded = new byte[shift + 20];
        int last = shift + 19;
        int position = 0;
        if (table == null) {
            value += -last;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            value += -table[index];
        }
    }

    /**
     * The unchecked cast to the type parameter is erased, so the throwable is thrown unchanged and
     * need not be declared; the RuntimeException return type lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
