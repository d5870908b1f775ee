/*
 * Gives the app's screens a shared lifecycle. On attach, and only once the app state is
 * initialised, it reads its arguments: a menu or carousel context id, the back-button flag and the
 * toolbar title. It then looks up the context data through NavigationManager and registers a
 * listener on the activity's back stack that re-applies the screen's content visibility on every
 * change. On create it runs a reflective check, restores the saved instance id and registers a
 * page-tracker listener, which onDestroy removes. On resume it resets the toolbar, tints the
 * background and status bar, and sends the user home when the context id no longer resolves.
 */
package app;

import androidx.fragment.app.FragmentActivity;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.util.AppState;

import com.bt.tve.otg.reporting.ErrorReporter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bt.tv.common.reporting.Log;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuNode;

import o.AppToolbar;
import o.NavigationFragment;
import o.SelfDescribingJson;

public abstract class BaseFragment extends Fragment implements NavigationFragment {
    static {
        keyTableB = new byte[]{};
        keyOffsetB = 207;
        keyTableA = new byte[]{};
        keyOffsetA = 220;
    }

    /**
     * The page-tracker listener sets this to true on its first update, and this class never clears
     * it, so subclasses can read it to see whether tracking has reported.
     */
    public boolean trackerUpdated = false;
    /**
     * Set in onAttach from the "menu_context" argument. It stays null when that argument is
     * absent, when the entry is not a MenuNode, or when the app state was not initialised.
     */
    private MenuNode menuData;
    /**
     * Resolved from the "carousel_context" argument, but only when no menu context is given, and
     * prepared once it is found.
     */
    private CarouselData carouselData;

    private static final byte[] keyTableB;
    private static final byte[] keyTableA;
    private static final int keyOffsetB;
    private static final int keyOffsetA;
    /**
     * A single object per instance, so the listener removed in onDestroy is the same one added in
     * onCreate.
     */
    private final PageTrackerListener pageTrackerListener;
    /**
     * Counts constructed instances; each constructor takes the next value as its instanceId.
     */
    private static int instanceCounter;
    /**
     * Set in construction order, then replaced by the saved value when the fragment is recreated,
     * so a restored screen keeps its earlier id.
     */
    private int instanceId;

    /**
     * Taken from "param_showback", and false when that key is absent; resetToolbar uses it to
     * choose between showing this screen's title and clearing the toolbar.
     */
    private boolean showBack;
    private static final String TAG = "BaseFragment";
    /**
     * Added to the activity's support fragment manager in onAttach and removed in onDetach, so
     * top-level back-stack changes reach it rather than child ones.
     */
    private FragmentManager.OnBackStackChangedListener
            fragmentChangeListener;
    /**
     * Taken from "param_toolbar_title"; when it is null, getToolbarTitle falls back to getTitle.
     */
    public String toolbarTitle;
    public View backgroundView;
    /** The view a subclass inflates in onCreateView. */
    protected View rootView;

    /** The title passed in the arguments, else the screen's own title. */
    public String getToolbarTitle() {
        return this.toolbarTitle != null ? this.toolbarTitle : getTitle();
    }

    /** The screen's own title; none by default. */
    public String getTitle() {
        return null;
    }

    /**
     * Closes the pages opened over this screen, back to this one: those added after it where NavigationManager attaches
     * them, all of them where that is this screen's own (a main screen's frame).
     */
    protected void closeScreen() {
        FragmentManager pages = NavigationManager.getPagesManager();
        // Acts only while this screen is attached and the manager can still commit, and only when
        // the manager is this screen's own child manager or holds this screen.
        if (isAdded() && pages != null && !pages.isStateSaved() && (pages == getChildFragmentManager() || pages.getFragments().contains(this))) {
            List<Fragment> added = pages.getFragments();
            FragmentTransaction close = pages.beginTransaction();
            // When the manager is this screen's child manager, indexOf(this) is -1, so the sublist
            // starts at 0 and every page is removed. With this screen at index 2 of 5 added
            // fragments, pages 3 and 4 are removed.
            for (Fragment page : added.subList(added.indexOf(this) + 1, added.size())) {
                close.remove(page);
            }
            // An empty transaction is skipped; commitNow applies the removal at once, so the pages
            // are gone when this method returns.
            if (!close.isEmpty()) {
                close.commitNow();
            }
        }
    }

    /**
     * Return true to make resetToolbar hide the title even though the screen manages it.
     */
    public boolean hidesToolbarTitle() {
        return false;
    }

    /**
     * When false, resetToolbar leaves the toolbar text as the previous screen set it and hides the
     * title.
     */
    public boolean managesToolbarTitle() {
        return true;
    }

    /**
     * Return false to make resetToolbar ask the toolbar fragment to hide the toolbar.
     */
    public boolean showsToolbar() {
        return true;
    }

    /**
     * Receives the tracker's state after trackerUpdated has been set; does nothing by default.
     */
    protected void onTrackerUpdate(boolean state) {
    }

    /**
     * Read on resume and on every back-stack change: true shows the content area and false sets it
     * to GONE.
     */
    public boolean isVisibleByDefault() {
        return true;
    }

    /** False where the screen hides the app's toolbar (the TV guide in landscape on a phone). */
    public boolean isHeaderEnabled() {
        return true;
    }

    public final MenuNode getMenuData() {
        return this.menuData;
    }

    public final CarouselData getCarouselData() {
        return this.carouselData;
    }

    public BaseFragment() {
        // The listener ignores its three string arguments and forwards only the state.
        this.pageTrackerListener = new PageTrackerListener() {
            @Override
            public final void onUpdate(boolean state, String first, String second, String third) {
                BaseFragment.this.trackerUpdated = true;
                BaseFragment.this.onTrackerUpdate(state);
            }
        };
        this.fragmentChangeListener =
                () -> NavigationManager.setContentVisibility(this.isVisibleByDefault() ? View.VISIBLE : View.GONE);
        // Takes the next id in construction order; onCreate may overwrite it with a saved one.
        this.instanceId = instanceCounter++;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the app state is not initialised, the arguments are not read and no back-stack
        // listener is registered, so the screen keeps null context data and default flags.
        if (AppState.getInstance().initialised) {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                // The menu context takes precedence; "carousel_context" is read only when no
                // "menu_context" key exists.
                if (arguments.containsKey("menu_context")) {
                    MenuEntry contextData =
                            NavigationManager.getContextMenu(arguments.getString("menu_context"));
                    // An entry that is not a MenuNode is dropped and menuData stays null.
                    if (contextData instanceof MenuNode) {
                        this.menuData = (MenuNode) contextData;
                    }
                } else if (arguments.containsKey("carousel_context")) {
                    String carouselId = arguments.getString("carousel_context");
                    this.carouselData =
                            (CarouselData) NavigationManager.getContextMenu(carouselId);
                    // A missing carousel is only logged; getPageContext then falls back to the raw
                    // argument, and onResume redirects home.
                    if (this.carouselData == null) {
                        Log.w(TAG, "Failed to find carousel with ID " + carouselId);
                    } else {
                        // Runs on every attach, before the screen's views are created.
                        this.carouselData.prepare();
                    }
                }

                this.showBack = arguments.getBoolean("param_showback");
                this.toolbarTitle = arguments.getString("param_toolbar_title", null);
            }

            if (this.getActivity() != null) {
                FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                fragmentManager.addOnBackStackChangedListener(this.fragmentChangeListener);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Compares two values obtained through reflection and passes any mismatch on
            int identityHash = ((java.lang.Integer) Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            Throwable failure;
            // The normal path through this labelled block ends in return. A reflective failure
            // breaks out with failure set, and the code after the block rethrows that failure's
            // cause when it has one, otherwise the failure itself.
            check: {
                Object[] result;
                try {
                    Object[] hashArgs = {identityHash};
                    // Reflected methods are cached in ReflectionCache.methods under fixed keys, so
                    // each class load and name decoding happens only on the first call.
                    Object hashMethod = ReflectionCache.methods.get(1476894496);
                    if (hashMethod == null) {
                        int nameLength = 16 - (KeyEvent.getMaxKeyCode() >> 16);
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(nameLength,
                                (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 3139,
                                (char) View.resolveSizeAndState(0, 0, 0));
                        byte seed = (byte) (keyTableA[6] + 1);
                        byte seedCopy = (byte) seed;
                        Object[] name = new Object[1];
                        decodeWithTableA(seed, seedCopy, (byte) seedCopy, name);
                        hashMethod = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(1476894496, hashMethod);
                    }
                    result = (Object[]) ((Method) hashMethod).invoke(null, hashArgs);
                } catch (Throwable e) {
                    failure = e;
                    break check;
                }
                // The invoked method returns an array of two int arrays, and the first element of
                // each is compared.
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual != expected) {
                    // The XOR of the two values goes into the low 32 bits, and the mask stops a
                    // negative XOR from sign-extending into the fixed upper bits. For example,
                    // actual 5 and expected 3 give low bits 6.
                    long mismatch = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object receiver;
                    try {
                        Object receiverGetter = ReflectionCache.methods.get(-77575167);
                        if (receiverGetter == null) {
                            receiverGetter = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop()
                                    >> 8) + 18, (ViewConfiguration.getEdgeSlop() >> 16) + 3689,
                                    (char) (ExpandableListView.getPackedPositionType(0L) + 38501)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, receiverGetter);
                        }
                        receiver = ((Method) receiverGetter).invoke(null, null);
                    } catch (Throwable e) {
                        failure = e;
                        break check;
                    }
                    // An empty list is passed to the reflected read method, together with the
                    // packed mismatch and the value returned by the source getter.
                    ArrayList list = new ArrayList<>();
                    try {
                        Object sourceGetter = ReflectionCache.methods.get(643205330);
                        if (sourceGetter == null) {
                            int nameLength = (android.os.Process.myTid() >> 22) + 8;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.loadClass(nameLength,
                                    (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1476,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1));
                            byte seed = (byte) (keyTableB[6] - 1);
                            byte seedCopy = (byte) seed;
                            Object[] name = new Object[1];
                            decodeWithTableB(seed, seedCopy, (byte) seedCopy, name);
                            sourceGetter = type.getMethod((String) name[0], null);
                            ReflectionCache.methods.put(643205330, sourceGetter);
                        }
                        Object source = ((Method) sourceGetter).invoke(null, null);
                        Object[] mismatchArgs = new Object[4];
                        mismatchArgs[3] = source;
                        mismatchArgs[2] = list;
                        mismatchArgs[1] = mismatch;
                        mismatchArgs[0] = -493624280;
                        Object mismatchMethod = ReflectionCache.methods.get(-1250057175);
                        if (mismatchMethod == null) {
                            int nameLength = View.combineMeasuredStates(0, 0) + 20;
                            int offset = ExpandableListView.getPackedPositionGroup(0L) + 3669;
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            mismatchMethod = ((Class) ReflectionCache.loadClass(nameLength, offset,
                                    (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1)
                                    - 1))).getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, mismatchMethod);
                        }
                        ((Method) mismatchMethod).invoke(receiver, mismatchArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break check;
                    }
                }
                // Restores the id that onSaveInstanceState wrote under the same key.
                if (savedInstanceState != null) {
                    this.instanceId = savedInstanceState.getInt("");
                }

                // Registered before super.onCreate and removed in onDestroy, so the listener
                // covers the fragment's whole created lifetime.
                PageTracker.listeners.add(this.pageTrackerListener);
                super.onCreate(savedInstanceState);
                return;
            }
            // Method.invoke wraps an error thrown by the invoked method in
            // InvocationTargetException, so its cause is rethrown to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that already has a parent cannot be added to another layout, so the background
        // view is detached first and a subclass can place it in its new layout.
        if (this.backgroundView != null) {
            ViewGroup parent = (ViewGroup) this.backgroundView.getParent();
            if (parent != null) {
                parent.removeView(this.backgroundView);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // Removes the same listener object that onCreate added, so PageTracker stops calling a
        // destroyed screen.
        PageTracker.listeners.remove(this.pageTrackerListener);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Mirrors onAttach by removing the identical listener object from the activity's manager.
        if (this.getActivity() != null) {
            FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
            fragmentManager.removeOnBackStackChangedListener(this.fragmentChangeListener);
        }

        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            // The toolbar and content visibility are applied before super.onResume, so the screen
            // shows with its own chrome.
            resetToolbar();
            NavigationManager.setContentVisibility(this.isVisibleByDefault() ? View.VISIBLE : View.GONE);
            // The background view is held through a reference that may be cleared, so both the
            // reference and its target must exist before it is tinted.
            if (SelfDescribingJson.analyticsRef != null && SelfDescribingJson.analyticsRef.get() != null) {
                Log.d(SelfDescribingJson.TAG, "Setting background color to mBackgroundView");
                SelfDescribingJson.analyticsRef.get()
                        .setBackgroundColor(SelfDescribingJson.backgroundColor);
                // Resolves the host activity to tint its status bar
                Window window = ((FragmentActivity) AppState.dispatch(new Object[]{AppState.getInstance()},
                        -1991544025, 1991544027,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))
                        .getWindow();
                // Clears FLAG_TRANSLUCENT_STATUS and sets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
                // setStatusBarColor needs in order to take effect.
                window.clearFlags(67108864);
                window.addFlags(-2147483648);
                window.setStatusBarColor(SelfDescribingJson.backgroundColor);
            } else {
                Log.w(SelfDescribingJson.TAG, "Missing background view - cannot set Background color");
            }

            super.onResume();
            String pageContext = this.getPageContext();
            // A context id with no entry in NavigationManager's map means the screen's data is
            // gone, so the user is sent to the landing page.
            if (pageContext != null && NavigationManager.getContextMenu(pageContext) == null) {
                Log.e(TAG, "Unable to find menu data in context-map. Redirecting to landing page. Context=" + pageContext);
                NavigationManager.navigateBackToHome();
            }
        } catch (Throwable thrown) {
            // Checked reflection exceptions from the dispatch call are rethrown unchanged rather
            // than wrapped.
            throw rethrow(thrown);
        }

    }

    /**
     * Prefers the context id of the resolved data. Otherwise it falls back to the raw argument, so
     * a screen whose lookup failed still reports the id it was opened with and onResume can detect
     * the failure.
     */
    private String getPageContext() {
        if (this.menuData != null) {
            return this.menuData.getContextId();
        } else if (this.carouselData != null) {
            return this.carouselData.getContextId();
        } else {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                if (arguments.containsKey("menu_context")) {
                    return arguments.getString("menu_context");
                }

                if (arguments.containsKey("carousel_context")) {
                    return arguments.getString("carousel_context");
                }
            }

            return null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the id that onCreate restores when the fragment is recreated.
        outState.putInt("", this.instanceId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only menu screens are tracked here. Tracking runs each time the view is created, so a
        // screen whose view is rebuilt is tracked again.
        if (this.menuData != null) {
            PageTracker.INSTANCE.trackPage(this.menuData.getContextId(), this.menuData.mTags);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    protected final void resetToolbar() {
        // Only reports the problem and does not stop; the toolbar lookup below still runs.
        this.reportMissingFragmentManager();
        ToolbarFragment toolbarFragment = (ToolbarFragment) NavigationManager.findFragmentFor(this.getActivity(),
                ToolbarFragment.FRAGMENT_NAME);
        if (toolbarFragment != null) {
            boolean hideTitle = false;
            if (this.managesToolbarTitle()) {
                if (this.showBack) {
                    String title = this.getToolbarTitle();
                    // A toolbar that is no longer referenced is skipped without error.
                    AppToolbar toolbar = toolbarFragment.toolbarRef.get();
                    if (toolbar != null) {
                        toolbar.updateToolbar(title, true);
                    }
                } else {
                    AppToolbar toolbar = toolbarFragment.toolbarRef.get();
                    if (toolbar != null) {
                        toolbar.updateToolbar(null, false);
                    }
                }
            }

            // For example, managesToolbarTitle false gives hideTitle true, and the text left by
            // the previous screen stays in place but hidden.
            if (this.hidesToolbarTitle() || !this.managesToolbarTitle()) {
                hideTitle = true;
            }

            // The second argument is true when the screen hides the toolbar altogether.
            toolbarFragment.applyToolbarState(hideTitle, !this.showsToolbar());
        } else {
            Log.e(TAG, "Failed to reset toolbar as it wasn't found");
        }

    }

    /**
     * Puts lifecycle and activity state into a map and reports it with a new NullPointerException,
     * so the reporter gets a stack trace from this call site; nothing is thrown.
     */
    private void reportMissingFragmentManager() {
        if (NavigationManager.isNotInitialised()) {
            HashMap<String, Object> details = new HashMap<>();
            details.put("isResumed", this.isResumed());
            details.put("isVisible", this.isVisible());
            details.put("isStateSaved", this.isStateSaved());
            Activity activity = this.getActivity();
            if (activity == null) {
                details.put("isActivityNull", true);
            } else {
                details.put("isActivityFinishing", activity.isFinishing());
            }

            details.put("mPageContext", this.getPageContext());
            details.put("fragment", this.getClass().getSimpleName());
            ErrorReporter.report(TAG, "NavigationManager.mFragmentManager is null", details.toString(),
                    new NullPointerException("NavigationManager.mFragmentManager is null"));
        }

    }

    /**
     * Fills length*2+20 bytes: the first is a value derived from start, and each later byte adds
     * the next table delta, read from index 4 - 2*offset onward. Each byte becomes one character
     * through the hibyte-0 String constructor, and the result goes into out[0]. For example,
     * length 1 gives 22 characters.
     */
    private static void decodeWithTableA(int start, byte offset, short length, Object[] out) {
        byte[] table = keyTableA;
        int index = 4 - offset * 2;
        int size = length * 2;
        int value = 73 - start * 4;
        byte[] chars = new byte[size + 20];
        int last = size + 19;
        int position;
        if (table == null) {
            position = 0;
            index++;
            value += last;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    /**
     * Follows the same scheme as decodeWithTableA, but writes 20 - 3*length bytes and subtracts
     * each delta instead of adding it; for example, length 2 gives 14 characters.
     */
    private static void decodeWithTableB(int length, short start, byte offset, Object[] out) {
        int value = 73 - start * 2;
        int index = 4 - offset * 2;
        byte[] table = keyTableB;
        int shrink = length * 3;
        byte[] chars = new byte[20 - shrink];
        int last = 19 - shrink;
        int position;
        if (table == null) {
            int previous = index;
            position = 0;
            index++;
            value += -previous;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            byte delta = table[index];
            index++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets callers write throw rethrow(x), so the compiler sees a
        // RuntimeException while the original throwable travels up unwrapped.
        throw (T) thrown;
    }
}
