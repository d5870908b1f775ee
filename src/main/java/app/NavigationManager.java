/*
 * Drives one activity's fragment navigation: a bottom bar whose menu slots are filled from nav
 * items in the app config, a container where pages are replaced or stacked, a home fragment that
 * is hidden or shown beside them, and one tracked dialog. Config arrives through loadConfig or
 * setNavConfig and views arrive through init or initPages; whichever of loadConfig and init
 * finishes second runs initNavigationViews, which labels the menu, registers the tap listener and
 * adds the home fragment. Many transaction paths first resolve the host activity and pass it
 * through isValidState, so calls made while it is finishing, destroyed or after state is saved are
 * logged and dropped. Checked reflection exceptions leave through rethrow unchanged.
 */
package app;

import o.AnalyticsEvent;
import o.AppConfig;
import o.AppConfigAsyncRequest;
import o.ConnectivityProvider;
import o.LoadingDialog;
import o.NavBarItem;
import o.TrackerEvent;
import o.MyTvMenuFragment;
import o.ErrorDialog;
import shared.DebugLog;
import o.SettingsFragment;

import com.bt.tve.otg.BaseActivity;

import com.bt.tve.otg.reporting.Analytics;

import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.TVEApplication;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.bt.tv.common.reporting.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;


/**
 * Single static instance that holds the fragment manager, bottom bar and nav items; everything
 * goes through static methods. It registers itself as the bar's selection listener in
 * initNavigationViews, so onNavigationItemSelected receives menu taps.
 */
public final class NavigationManager implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The shared instance. It is created by setFragmentManager, init or the loadConfig callback
     * and set back to null by reset, after which the static getters return null or false.
     */
    private static NavigationManager instance;
    /**
     * Static, so it survives reset and getContextMenu can read it without an instance. It is
     * replaced only when a non-null config arrives.
     */
    private static Map<String, MenuEntry> contextToMenuMap;
    private static final String TAG = "NavigationManager";
    /**
     * Listeners here are only counted in the log messages after each config load.
     */
    private static final Set<NavigationListener> listeners;
    /**
     * The class name of the dialog last shown through showDialog. Both public dismissDialog
     * variants clear it.
     */
    private static String dialogTag;
    /**
     * Set by initNavigationViews and initPages. The three popBackStack methods ignore calls until
     * it is true.
     */
    private boolean initialised = false;

    @Nullable
    private FragmentManager fragmentManager;
    @Nullable
    private NavBarItem[] navItems;
    @Nullable
    private BottomNavigationView navigationBar;
    /**
     * Container for pages placed by addFragment and attachFragment. addFragment rejects 0.
     */
    private int containerViewId;
    /**
     * Container the home fragment is added into. In initPages it is the same frame as
     * containerViewId.
     */
    private int contentViewId;

    static {
        listeners = new HashSet<>();
    }

    /**
     * Only the instance is dropped; contextToMenuMap and dialogTag keep their values. A following
     * init then builds a fresh instance and defers view set-up until config loads again.
     */
    public static void reset() {
        if (instance != null) {
            instance = null;
            Analytics.track("NavigationManager reset mInstance has been nulled");
        }
    }

    /**
     * Runs the same checks as isValidState against the current host activity. Any throwable from
     * the reflective lookup is rethrown unchecked.
     */
    public static boolean canNavigate() {
        try {
            // The current host activity is resolved through the application instance
            return isValidState((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A FragmentActivity that is not a BaseActivity yields false before isValidState runs, so
     * nothing is logged or tracked for it.
     */
    public static boolean checkActivity(FragmentActivity activity) {
        return activity instanceof BaseActivity && isValidState((BaseActivity) activity);
    }

    /**
     * Returns true only if the activity is non-null, not finishing and not destroyed, an instance
     * exists, it holds a fragment manager, and its state is not saved. Each
     * failure is logged and tracked, then false is returned.
     */
    private static boolean isValidState(@Nullable BaseActivity activity) {
        // The activity checks come first. A null, finishing or destroyed activity is reported at
        // error level, while the instance and manager checks below only warn.
        if (!(activity == null || activity.isFinishing() || activity.isDestroyed())) {
            if (instance == null) {
                Log.w(TAG, "App is NOT in valid state, mInstance is null. This happens most likely when app is restarting.");
                Analytics.track("NavigationManager.mInstance is null");
            } else if (instance.fragmentManager == null) {
                Log.w(TAG, "App is NOT in valid state, mFragmentManager is null.");
                Analytics.track("NavigationManager.mInstance.mFragmentManager is null");
            } else if (instance.fragmentManager.isStateSaved()) {
                Log.w(TAG, "App is NOT in valid state, mFragmentManager state is saved.");
                Analytics.track("NavigationManager.mInstance.mFragmentManager state is saved");
            } else {
                return true;
            }
            // Reached when one of the three instance checks failed.
            return false;
        }
        Log.e(TAG, "activity is either null or finishing or destroyed");
        Analytics.track("activity is either null or finishing or destroyed");
        return false;
    }

    /**
     * Also true right after reset. The bar and nav items are not checked, so a manager set through
     * setFragmentManager alone counts as initialised.
     */
    public static boolean isNotInitialised() {
        return instance == null || instance.fragmentManager == null;
    }

    /**
     * Always replaces the instance, discarding nav items, bar and container ids. A later init then
     * finds an instance and calls initNavigationViews, which logs and returns while nav items are
     * still missing.
     */
    public static void setFragmentManager(FragmentManager fragmentManager) {
        instance = new NavigationManager();
        instance.fragmentManager = fragmentManager;
    }

    /**
     * An existing instance is taken to mean the config callback already ran. If there is none, one
     * is made and view set-up waits for loadConfig. For example, when loadConfig finishes first,
     * its instance holds nav items and init builds the menu at once.
     */
    public static void init(@NonNull BottomNavigationView navigationBar, FrameLayout containerView, View contentView, FragmentManager fragmentManager) {
        boolean initialiseViews = true;
        if (instance == null) {
            instance = new NavigationManager();
            initialiseViews = false;
        }
        instance.navigationBar = navigationBar;
        instance.containerViewId = containerView.getId();
        instance.contentViewId = contentView.getId();
        instance.fragmentManager = fragmentManager;
        if (initialiseViews) {
            instance.initNavigationViews();
        } else {
            Log.d(TAG, "Not initialising as data not ready");
            Analytics.track("Not initialising as data not ready");
        }
    }

    /**
     * The content frame of a screen without a bottom bar (HomeFragment's): no views to build, so the
     * pages opened there can be closed at once.
     */
    static void initPages(FrameLayout content, FragmentManager fragmentManager) {
        // Resetting first makes init find no instance, so initNavigationViews is skipped.
        // initialised is then set directly so the popBackStack methods work on this frame. The
        // null bar makes the bar-dependent statics return early.
        reset();
        init(null, content, content, fragmentManager);
        instance.initialised = true;
    }

    /** The fragment manager that the pages are attached to (BaseFragment.closeScreen closes those over its screen). */
    static FragmentManager getPagesManager() {
        // Null before any instance exists or after reset.
        return instance != null ? instance.fragmentManager : null;
    }

    /**
     * The request runs on the default executor, and its callback may come before or after init.
     * Views are built only if init already attached a bar. Nav items and the context map are
     * replaced only for a non-null config, so an error keeps earlier data. The listener is always
     * called, with the error or null.
     */
    public static void loadConfig(ConfigLoadedListener configLoadedListener) {
        new AppConfigAsyncRequest((config, error) -> {
            boolean initialiseViews;
            if (Log.enabled()) {
                logState("NavigationManager - initData [ BEFORE ]");
                Log.d(TAG, String.format("onAppConfigLoaded: error is - %s", error));
            }
            // Read before an instance is created, so a fresh instance made here never runs
            // initNavigationViews.
            initialiseViews = instance != null && instance.navigationBar != null;
            if (instance == null) {
                instance = new NavigationManager();
            }
            if (config != null) {
                // The list's order becomes the menu slot order used by initNavigationViews,
                // findItemById and selectCurrentItem.
                instance.navItems = config.getNavBar().toArray(new NavBarItem[0]);
                contextToMenuMap = config.contextToMenuMap;
            }
            if (initialiseViews) {
                instance.initNavigationViews();
            } else {
                Log.d(TAG, "Not initialising as views not ready");
            }
            logState("NavigationManager - initData [ AFTER ]");
            configLoadedListener.onConfigLoaded(error);
            Log.d(TAG, "Notifying " + listeners.size() + " listeners");
            Analytics.track("Notifying " + listeners.size() + " listeners");
            for (NavigationListener listener : listeners) {
            }
        }).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
    }

    /**
     * Unlike loadConfig, it does nothing without an instance and does not rebuild menu titles or
     * icons. findItemById and showPage use the new items at once.
     */
    public static void setNavConfig(AppConfig navConfig) {
        if (instance != null && navConfig != null) {
            instance.navItems = navConfig.getNavBar().toArray(new NavBarItem[0]);
            contextToMenuMap = navConfig.contextToMenuMap;
        }
    }

    public static void navigateBackToHome() {
        // Skipped while the fragment manager is in the saved state,
        // because selecting an item would start a transaction.
        if (instance == null || instance.fragmentManager == null || instance.navigationBar == null || instance.fragmentManager.isStateSaved()) {
            Log.w(TAG, "Ignoring request to reset back to home, as the user has already starting navigating elsewhere");
            Analytics.track("Navigation Ignoring request to reset back to home");
            return;
        }
        // With select true, the first menu item is always set as selected through the bar.
        instance.selectLandingPage(instance.navigationBar.getMenu(), true);
        Analytics.track("Navigation backToHome");
    }

    /**
     * Finds the first MYTV nav item and selects the menu item at the same position, relying on nav
     * items and menu slots sharing order. For example, nav types [TABS, MYTV] give index 1, so the
     * second menu item is selected.
     */
    public static void selectCurrentItem() {
        if (instance != null && instance.navigationBar != null && instance.navItems != null) {
            int index;
            for (index = 0; index < instance.navItems.length; index++) {
                if (NavBarItem.NavType.MYTV.equals(instance.navItems[index].mNavType)) {
                    break;
                }
            }
            instance.navigationBar.setSelectedItemId(instance.navigationBar.getMenu().getItem(index).getItemId());
        }
    }

    /**
     * Runs the same search as selectCurrentItem but returns the nav item. It needs an instance
     * with nav items.
     */
    public static NavBarItem findMytvItem() {
        int index;
        for (index = 0; index < instance.navItems.length; index++) {
            if (NavBarItem.NavType.MYTV.equals(instance.navItems[index].mNavType)) {
                break;
            }
        }
        return instance.navItems[index];
    }

    /**
     * The fragment is looked up only when the host passes isValidState, so an invalid state is
     * reported as not found. Because that check also ensured the state was not saved, a plain
     * commit is used.
     */
    public static boolean removeFragment(String tag) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Fragment fragment = isValidState((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                -1991544025, 1991544027,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))
                ? findFragment(tag) : null;
        if (fragment == null) {
            Log.d(TAG, "Couldn't find fragment " + tag + " to remove");
            return false;
        }
        if (instance == null || instance.fragmentManager == null) {
            Log.d(TAG, "Couldn't get fragment manager to remove " + tag);
            return false;
        }
        Log.d(TAG, "Removing fragment " + tag);
        FragmentTransaction ft = instance.fragmentManager.beginTransaction();
        ft.remove(fragment);
        ft.commit();
        return true;
    }

    public static boolean isReady() {
        // True only once a bar is attached and nav items are loaded, the two inputs
        // initNavigationViews needs.
        return instance != null && instance.navigationBar != null && instance.navItems != null;
    }

    /**
     * Maps the bar's selected menu id to a nav item through findItemById's fixed id order.
     */
    public static NavBarItem currentNavItem() {
        if (instance == null || instance.navigationBar == null) {
            return null;
        }
        return instance.findItemById(instance.navigationBar.getSelectedItemId());
    }

    /**
     * Replaces whatever sits in the page container, in the same transaction as prepareFragment's
     * home changes, so both commit together. A rejected call is logged and tracked, and nothing is
     * thrown.
     */
    public static void addFragment(BaseFragment newFragment, boolean addToBackStack, String tag) {
        try {
            if (!(instance == null || instance.fragmentManager == null || !isValidState((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815)))) {
                FragmentTransaction services = instance.fragmentManager.beginTransaction();
                prepareFragment(newFragment, services, addToBackStack);
                // Checked after prepareFragment has queued its operations, but a transaction that
                // throws here is never committed.
                if (instance.containerViewId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                services.replace(instance.containerViewId, newFragment, tag);
                // With addToBackStack, the transaction must allow the back stack;
                // otherwise it throws before commit, as FragmentTransaction does.
                if (addToBackStack) {
                    services.addToBackStack(tag);
                }
                services.commit();
                return;
            }
            Log.e(TAG, "Either mInstance is null or the activity is either finishing or destroyed");
            Analytics.track("mInstance is null or the activity is null");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Adds on top of the container instead of replacing, so earlier pages stay underneath. A
     * fragment already under the same key is removed in the same transaction, so each key holds
     * one attached page. prepareFragment is always told true here, so toolbar pages get the back
     * flag even when no back-stack entry is made.
     */
    public static void attachFragment(BaseFragment fragment, boolean addToBackStack, String key) {
        try {
            // Read before the state check. If it is 0 for lack of an instance, the check returns
            // first.
            int containerId = instance != null ? instance.containerViewId : 0;
            BaseActivity activity;
            if (!(instance != null && instance.fragmentManager != null
                    && (activity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815)) != null
                    && !activity.isFinishing() && !activity.isDestroyed()
                    && isValidState((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815)))) {
                Log.d(TAG, "Not adding fragment - app not in a good state");
                return;
            }
            FragmentTransaction services = instance.fragmentManager.beginTransaction();
            prepareFragment(fragment, services, true);
            Fragment existingFragment = instance.fragmentManager.findFragmentByTag(key);
            if (existingFragment != null) {
                services.remove(existingFragment);
            }
            services.add(containerId, fragment, key);
            if (addToBackStack) {
                services.addToBackStack(key);
            }
            services.commit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The activity decides which manager shows the dialog. Each ignored case is only logged, and a
     * shown dialog replaces the one tracked before it.
     */
    public static void showDialog(DialogFragment dialog) {
        try {
            FragmentManager fm;
            BaseActivity activity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            // A PlayerActivity that is in picture-in-picture, not in multi-window, on API 24 or later
            // and with the system feature uses its own fragment manager. Any other PlayerActivity
            // uses the stored one, and other activities always use their own.
            if (activity instanceof PlayerActivity) {
                PlayerActivity apa = (PlayerActivity) activity;
                if (activity.isInMultiWindowMode() || apa == null || Build.VERSION.SDK_INT < 24 || !apa.getPackageManager().hasSystemFeature("android.software.picture_in_picture") || !apa.isInPictureInPictureMode()) {
                    fm = instance != null ? instance.fragmentManager : null;
                } else {
                    fm = activity.getSupportFragmentManager();
                }
            } else {
                fm = activity != null ? activity.getSupportFragmentManager() : null;
            }
            if (fm == null) {
                Log.d(TAG, "Ignoring request to show dialog when fragmentManager is null");
            } else if (fm.isStateSaved()) {
                Log.d(TAG, "Ignoring request to show dialog when state is saved");
            } else if (fm.isDestroyed()) {
                Log.d(TAG, "Ignoring request to show dialog when fragment manager is destroyed");
            } else {
                // dialogTag still names the earlier dialog here, so that one closes before the new
                // tag is stored. Because the tag is the class name, two dialogs of one class share
                // it.
                dismissDialog();
                dialogTag = dialog.getClass().getName();
                dialog.show(fm, dialogTag);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Looks first in the stored manager, skipped when allowStateLoss is false and the host is
     * invalid, then in the player activity's manager, where showDialog's picture-in-picture branch
     * places dialogs. Closing always uses dismissAllowingStateLoss. allowStateLoss only governs
     * the check before the first lookup. Returns false for a null tag or when no dialog is found.
     */
    private static boolean dismissDialog(String tag, boolean allowStateLoss) {
        try {
            if (tag != null) {
                Fragment fragment = null;
                if (allowStateLoss) {
                    fragment = findFragment(tag);
                } else if (isValidState((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                        -1991544025, 1991544027,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))) {
                    fragment = findFragment(tag);
                }
                if (fragment == null) {
                    Log.d(TAG, "Failed to find " + tag + " dialog on MainActivity - checking player");
                    FragmentActivity player = TVEApplication.getInstance().playerActivity;
                    if (player != null) {
                        fragment = player.getSupportFragmentManager().findFragmentByTag(tag);
                    }
                }
                if (fragment instanceof DialogFragment) {
                    if (fragment instanceof LoadingDialog) {
                        LoadingDialog initiatedDialog = (LoadingDialog) fragment;
                    } else if (fragment instanceof ErrorDialog) {
                        ErrorDialog connectionDialog = (ErrorDialog) fragment;
                    }
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                    // True only if a dialog was found under the tag.
                    return true;
                }
                Log.d(TAG, "Failed to find " + tag + " dialog");
            } else {
                Log.w(TAG, "Call to dismiss active dialog with no TAG provided");
            }
            return false;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void dismissDialog() {
        // The tag is cleared even if nothing was found, so repeated calls do nothing until
        // showDialog runs again.
        dismissDialog(dialogTag, false);
        dialogTag = null;
    }

    public static void dismissDialogAllowingStateLoss() {
        // Skips the host state check, so the lookup also runs after state is saved.
        dismissDialog(dialogTag, true);
        dialogTag = null;
    }

    /**
     * No state check happens here; callers that need one run isValidState first.
     */
    private static Fragment findFragment(String tag) {
        FragmentManager fm = instance != null ? instance.fragmentManager : null;
        if (fm == null) {
            Log.d(TAG, "No fragment manager to find the fragment " + tag);
            return null;
        }
        return fm.findFragmentByTag(tag);
    }

    public static Fragment findFragmentIfReady(String tag) {
        try {
            // An invalid host reads as no fragment, the same as a missing tag.
            if (!isValidState((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))) {
                return null;
            }
            return findFragment(tag);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The given activity is used only for the state check. The search still runs in the stored
     * manager, not in the activity's own.
     */
    public static Fragment findFragmentFor(FragmentActivity activity, String tag) {
        if (activity instanceof BaseActivity && isValidState((BaseActivity) activity)) {
            return findFragment(tag);
        }
        return null;
    }

    /**
     * A null name with flags 0 pops only the top entry. It requires an instance and initialised,
     * which initNavigationViews and initPages provide.
     */
    public static void popBackStack() {
        if (instance == null || !instance.initialised) {
            Log.w(TAG, "Ignoring popBackStack when not initialised");
            Analytics.track("Ignoring popBackStack when not initialised");
            return;
        }
        FragmentManager backStackManager = instance != null ? instance.fragmentManager : null;
        backStackManager.popBackStack(null, 0);
    }

    /**
     * Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. It pops down to and including the newest
     * entry with that name; for example, a stack [A, B, C] popped at "B" leaves [A].
     */
    public static void popBackStack(String name) {
        if (instance == null || !instance.initialised) {
            Log.w(TAG, "Ignoring popBackStack when not initialised");
            Analytics.track("Ignoring popBackStack when not initialised");
            return;
        }
        FragmentManager backStackManager = instance != null ? instance.fragmentManager : null;
        backStackManager.popBackStack(name, 1);
    }

    /**
     * Flags 0 keep the named entry. For example, [A, B, C] popped to "B" leaves [A, B].
     */
    public static void popBackStackTo(String name) {
        if (instance == null || !instance.initialised) {
            Log.w(TAG, "Ignoring popBackStackTo when not initialised");
            Analytics.track("Ignoring popBackStackTo when not initialised");
            return;
        }
        FragmentManager backStackManager = instance != null ? instance.fragmentManager : null;
        backStackManager.popBackStack(name, 0);
    }

    /**
     * Indexes navItems by menu position, so navItems must have at least as many entries as the
     * menu. Titles and icons are set first, then the tap listener, then the home fragment is added
     * if none exists.
     */
    private void initNavigationViews() {
        try {
            if (navItems == null) {
                Log.e(TAG, "Failed to initNavigationViews as navBarItems missing");
                return;
            }
            Log.d(TAG, "initNavigationViews");
            Menu menu = navigationBar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setTitle(navItems[i].getTitle());
                MenuItem menuItem = menu.getItem(i);
                NavBarItem navItem = navItems[i];
                int iconResId;
                // Each known icon maps to a fixed id passed to setIcon. A missing or unlisted icon
                // gets 0.
                if (navItem.mIcon != null) {
                    switch (navItem.mIcon) {
                        case CATEGORIES:
                            iconResId = 2131231107;
                            break;
                        case HOME:
                            iconResId = 2131231168;
                            break;
                        case SCHEDULE:
                            iconResId = 2131231171;
                            break;
                        case MYTV:
                            iconResId = 2131231318;
                            break;
                        case STORE:
                            iconResId = 2131231344;
                            break;
                        default:
                            iconResId = 0;
                            break;
                    }
                } else {
                    iconResId = 0;
                }
                menuItem.setIcon(iconResId);
            }
            // Registered only after every slot is labelled, so taps reach showPage through
            // onNavigationItemSelected.
            navigationBar.setOnNavigationItemSelectedListener(this);
            // An invalid host also yields null here, so home is added in that case too.
            // commitAllowingStateLoss lets the add go through even if state has been saved.
            Fragment defaultFrag = isValidState((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))
                    ? findFragment(HomeFragment.TAG) : null;
            if (defaultFrag == null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                Fragment homeFrag = new HomeFragment();
                ft.add(contentViewId, homeFrag, HomeFragment.TAG);
                ft.commitAllowingStateLoss();
                // Default selection is posted to the bar's queue rather than done inline, and only
                // when home was just added.
                navigationBar.post(new SelectDefaultItemRunnable(this, menu));
            } else {
                Log.d(TAG, "Not selecting default menu as already initialised");
                Analytics.track("Not selecting default menu as already initialised");
            }
            initialised = true;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Edits the caller's transaction around the home fragment. A page that shows the toolbar and
     * is going on the back stack gets "param_showback" true unless the caller already set it. A
     * page without the toolbar hides a visible home, and a toolbar page brings a hidden home back.
     * For example, a full-screen page hides home, and the next toolbar page shows it again.
     */
    private static void prepareFragment(BaseFragment newFragment, FragmentTransaction ft, boolean addToBackStack)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Whatever sits under HomeFragment.TAG must be a HomeFragment, or this cast throws.
        Fragment homeFrag = (HomeFragment) (isValidState((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                -1991544025, 1991544027,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))
                ? findFragment(HomeFragment.TAG) : null);
        if (homeFrag != null) {
            if (addToBackStack && newFragment.showsToolbar()) {
                Bundle args = newFragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                if (!args.containsKey("param_showback")) {
                    args.putBoolean("param_showback", true);
                }
                newFragment.setArguments(args);
            }
            // hide is applied only while home is visible, and show
            // only while it is hidden, so neither repeats a change already in effect.
            if (!newFragment.showsToolbar() && !homeFrag.isHidden()) {
                ft.hide(homeFrag);
            }
            if (newFragment.showsToolbar() && homeFrag.isHidden()) {
                ft.show(homeFrag);
                return;
            }
            return;
        }
        Log.w(TAG, "Couldn't find toolbar to update");
        Analytics.track("Couldn't find toolbar to update");
    }

    /**
     * attach shows the home fragment and false hides it.
     * It does nothing when home or the fragment manager is missing.
     */
    public static void updateToolbar(boolean attach) {
        // Since isValidState passed during the lookup, a plain commit is used.
        try {
            Fragment defaultFrag = isValidState((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))
                    ? findFragment(HomeFragment.TAG) : null;
            if (defaultFrag == null || (instance != null ? instance.fragmentManager : null) == null) {
                Log.w(TAG, "Couldn't find toolbar to update");
                Analytics.track("Couldn't find toolbar to update");
                return;
            }
            FragmentTransaction ft = (instance != null ? instance.fragmentManager : null).beginTransaction();
            if (attach) {
                ft.show(defaultFrag);
            } else {
                ft.hide(defaultFrag);
            }
            ft.commit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Only the bottom bar's visibility changes. The call is skipped when there is no bar or the
     * value already matches.
     */
    public static void setContentVisibility(int visibility) {
        if (instance != null) {
            View view = instance.navigationBar;
            if (!(view == null || visibility == view.getVisibility())) {
                instance.navigationBar.setVisibility(visibility);
            }
        }
    }

    /**
     * As a side effect, sets the main fragment's shown flag when it is visible. Returning false
     * leaves the flag unchanged.
     */
    public static boolean isMainFragmentVisible() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        MainFragment mainFragment = (MainFragment) findMainFragment();
        if (mainFragment == null || !mainFragment.isVisible()) {
            return false;
        }
        mainFragment.shown = true;
        return true;
    }

    /**
     * The instanceof check turns a fragment of another type under MainFragment.TAG into null, as
     * does an invalid host.
     */
    public static Fragment findMainFragment() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Fragment mainFragment = isValidState((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                -1991544025, 1991544027,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))
                ? findFragment(MainFragment.TAG) : null;
        if (mainFragment instanceof MainFragment) {
            return mainFragment;
        }
        return null;
    }

    /**
     * The bar shows the tapped item as selected only when this returns true, so a page showPage
     * rejects leaves the old selection in place.
     */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return showPage(findItemById(item.getItemId()));
    }

    /**
     * Opens the page of the nav item whose menu context is the given one, as a tap on it in the bar
     * does: the home's tabs are the menus of these pages. False when no nav item has the context.
     */
    public static boolean selectTab(String menuContext) {
        if (instance == null || instance.navItems == null) {
            return false;
        }
        // The first nav item with a matching context wins.
        for (NavBarItem navItem : instance.navItems) {
            if (menuContext.equals(navItem.getMenuContext())) {
                return instance.showPage(navItem);
            }
        }
        return false;
    }

    /**
     * Builds the page for the nav item's type, passes its menu context as "menu_context", empties
     * the back stack and replaces the container without a back-stack entry. fragmentManager must
     * be set. A type with no case leaves newFragment null, so false is returned.
     */
    private boolean showPage(NavBarItem navItem) {
        BaseFragment newFragment = null;
        if (fragmentManager.isStateSaved()) {
            Log.d(TAG, "Ignoring request to change bottom nav as already navigating");
            Analytics.track("Ignoring request to change bottom nav as already navigating");
            return false;
        }
        DebugLog.INSTANCE.log("onNavigationItemSelected - " + navItem.getTitle());
        Bundle args = new Bundle();
        args.putString("menu_context", navItem.getMenuContext());
        switch (navItem.mNavType) {
            case TABS:
                newFragment = new TabContainerFragment();
                break;
            case SETTINGS:
                newFragment = new SettingsFragment();
                break;
            case GRIDMENU:
                newFragment = new GridMenuFragment();
                break;
            case MYTV:
                newFragment = new MyTvMenuFragment();
                break;
            case CHANNELS:
                // The first child's runtime class name is compared with the ChannelMenuType
                // constants. If neither matches, newFragment stays null and the unsupported-type
                // path is taken.
                String channelClass = navItem.mChildList.get(0).getClass().getName();
                if (ChannelMenuType.PRIMARY.equals(channelClass)) {
                    newFragment = new WatchLiveFragment();
                    break;
                } else if (ChannelMenuType.SECONDARY.equals(channelClass)) {
                    newFragment = new o.TvGuideFragment();
                    break;
                }
        }
        if (newFragment != null) {
            newFragment.setArguments(args);
        }
        if (newFragment == null) {
            Log.d(TAG, "Ignoring request to change bottom nav to unsupported type");
            Analytics.track("Ignoring request to change bottom nav to unsupported type");
            return false;
        }
        String name = navItem.getTitle();
        Log.d(TAG, "Switching to new " + newFragment);
        // Runs only when both back-stack lists have at least one entry. The call acts on the first
        // entry (index 0), inclusive.
        if (!(fragmentManager.getBackStackEntryCount() <= 0 || instance == null || instance.fragmentManager == null || instance.fragmentManager.getBackStackEntryCount() == 0)) {
            FragmentManager fragmentManager = instance != null ? instance.fragmentManager : null;
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // The title becomes the fragment tag, and false keeps the tab page itself off the back
        // stack.
        addFragment(newFragment, false, name);
        Analytics.track(AnalyticsEvent.BOTTOM_NAV_SELECTED, navItem.getMenuContext());
        return true;
    }

    /**
     * The id's position in the fixed five-id list picks the nav item at the same position, and an
     * id not in the list falls back to index 0. For example, tn_nav_categories is third, so it
     * gives navItems[2].
     */
    private NavBarItem findItemById(int itemId) {
        int index = 0;
        int[] menuItemIds = {R.id.tn_nav_tab, R.id.tn_nav_mytv, R.id.tn_nav_categories, R.id.tn_nav_schedule, R.id.tn_nav_tv_explorer};
        int i = 0;
        while (true) {
            if (i >= menuItemIds.length) {
                break;
            } else if (menuItemIds[i] == itemId) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        return navItems[index];
    }

    /**
     * With select false, it acts only while the first item is still the selected one, so a page
     * chosen elsewhere in the meantime is kept. With select true, it always selects the first
     * item.
     */
    final void selectLandingPage(@NonNull Menu menu, boolean select) {
        if (!select && navigationBar.getSelectedItemId() != menu.getItem(0).getItemId()) {
            Log.d(TAG, "Already navigated elsewhere (dynamic link) - don't change landing page");
            Analytics.track("Already navigated elsewhere (dynamic link) - don't change landing page");
            return;
        }
        navigationBar.setSelectedItemId(menu.getItem(0).getItemId());
    }

    /**
     * Null when no config has set the map. For a missing key, every known key is logged at verbose
     * level, and the lookup then returns null.
     */
    @Nullable
    public static MenuEntry getContextMenu(String menuContext) {
        if (contextToMenuMap == null) {
            Log.e(TAG, "mContextToMenuMap is unexpectedly null");
            Analytics.track("mContextToMenuMap is unexpectedly null");
            return null;
        }
        if (!contextToMenuMap.containsKey(menuContext)) {
            Log.e(TAG, "Failed to find " + menuContext + " in context map");
            Analytics.track("Failed to find " + menuContext + " in context map");
            for (String key : contextToMenuMap.keySet()) {
                Log.v(TAG, key);
            }
        }
        return contextToMenuMap.get(menuContext);
    }

    /**
     * All work is skipped when logging is off. The hash code lets log readers tell instances apart
     * across resets.
     */
    public static void logState(String msg) {
        try {
            if (Log.enabled()) {
                BaseActivity activity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                        -1991544025, 1991544027,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                String activityName = activity == null ? "null" : activity.getClass().getCanonicalName();
                boolean explicitNull = instance == null;
                String instanceHash = instance == null ? "n/a" : String.valueOf(instance.hashCode());
                Log.d(TAG, String.format(Locale.getDefault(), "NavigationManager logState() called from %s:\nActivity is:%s\nmInstance is null %b\nmInstance hashCode:%s\nmNavItems are:%s", msg, activityName, explicitNull, instanceHash, (instance == null || instance.navItems == null) ? "null" : Arrays.toString(instance.navItems)));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * False with no instance or manager, so callers need no null checks.
     */
    public static boolean hasBackStackFragments() {
        FragmentManager backStackManager = instance != null ? instance.fragmentManager : null;
        return backStackManager != null && backStackManager.getBackStackEntryCount() > 0;
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the throwable leaves as it came, even a
        // checked one. The RuntimeException return type lets callers write throw rethrow(t) so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Called once per loadConfig from the request callback, after nav items and views are updated,
     * with the error or null.
     */
    public interface ConfigLoadedListener {
        void onConfigLoaded(@Nullable ConnectivityProvider configError);
    }

    /**
     * Instances held in listeners are counted in loadConfig's log and tracking messages.
     */
    public interface NavigationListener {
    }
}
