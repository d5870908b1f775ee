/*
 * Shows a row of tabs built from a menu's children and puts a child fragment into the content area
 * for whichever tab is chosen. onCreateView restores the tab position, copies the menu entries
 * while taking out the first ContentItem, and builds the tabs when it first inflates a root view.
 * The tab listener then drives loadTabContent, which picks a fragment type from the selected entry
 * and replaces the content area with it. currentTabPosition is shared by the listener, onResume,
 * login handling and saved state, and is kept as an index into the filtered menuItems list rather
 * than the menu's own child list. When a locked tab is chosen, the listener prompts for login and
 * loads the tab only if that prompt does not report it as still locked.
 */
package app;

import com.bt.tve.otg.R;
import shared.DebugLog;
import o.AnalyticsEvent;
import o.NavigationType;
import o.TabbedFragment;
import o.ViewAllFragment;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuItemModel;
import com.bt.tve.otg.data.MenuNode;

import com.bt.tve.otg.reporting.Analytics;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginManager;
import com.bt.tve.otg.login.LoginRepository;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabContainerFragment extends TabbedFragment {
    public static final String TAG = "TabContainerFragment";
    /**
     * Runs deferred tab selection and the reload after a reselect, so both happen after the work
     * already queued on this handler's looper.
     */
    private final Handler handler = new Handler();
    /**
     * Index into menuItems of the shown tab; -1 means none is chosen yet, and selectInitialTab
     * then picks one by pendingTabTitle or falls back to 0.
     */
    public int currentTabPosition = -1;
    public int recordingsTabPosition;
    public List<MenuEntry> menuItems;
    protected TabLayout tabLayout;
    protected int previousTabPosition;
    /**
     * Set by a reselect and cleared when its posted reload runs or when a login comes first, so a
     * login cancels a reload still in the queue.
     */
    protected boolean pendingTabLoad;
    private String toolbarTitle;
    /**
     * Set by measureTabWidths: true when every tab, at the widest title's width, fits across the
     * screen.
     */
    private boolean useScrollableMode = false;
    private int tabWidth = 0;
    /**
     * Name of the tab shown when the user logged in, used to find the same tab again by name when
     * no position is set.
     */
    private String pendingTabTitle;
    /**
     * Index in the menu's child list of the ContentItem taken out of the tabs; -1 until one is
     * removed, which keeps a later loadMenuItems call from shifting currentTabPosition a second
     * time.
     */
    public int removedPosition = -1;
    /**
     * Makes restoreState run at most once per instance, so a recreated view does not overwrite the
     * current position with the arguments.
     */
    private boolean argsRestored = false;
    /**
     * True when the position came from saved state, where it already indexes the filtered list and
     * must not be shifted.
     */
    private boolean fromSavedState = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle extras) {
        super.onCreateView(inflater, container, extras);

        // A non-null bundle is the saved instance state; otherwise the fragment arguments give the
        // starting position.
        if (extras != null) {
            fromSavedState = true;
            restoreState(extras);
        } else {
            fromSavedState = false;
            restoreState(getArguments());
        }

        // The entries are copied before inflating so populateTabs sees the filtered list; on a
        // false result menuItems is left as it was and no tabs are built.
        final boolean loadedState = loadMenuItems();
        if (!loadedState) {
            Log.e(TAG, "menu data is unexpectedly null");
        }

        // rootView is reused when the view is recreated, so tabs and the listener are set up only
        // on first inflation; onResume builds the tabs if none exist.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab_container, container, false);
            tabLayout = rootView.findViewById(R.id.tab_layout);
            if (loadedState) {
                populateTabs();
                selectCurrentTab();
            }
        }
        return rootView;
    }

    @Override
    public final boolean supportsTabs() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (menuItems == null) {
            return;
        }

        // needsTabReload is an inherited flag; when set, the tab for the current position is
        // selected again instead of rebuilding the tabs.
        if (needsTabReload) {
            if (this instanceof HasGroups) {
                // A locked tab requires a login first, so go to login.
                final MenuEntry menuItem = menuItems.get(currentTabPosition);
                if (menuItem instanceof LockableItem && ((LockableItem) menuItem).isLocked() && (!LoginRepository.isLoggedIn() || LoginRepository.needsLogin())) {
                    // Returning here leaves needsTabReload set, so the reload is tried again on
                    // the next resume after the login screen.
                    LoginManager.launchLogin();
                    return;
                }
            }

            needsTabReload = false;
            selectInitialTab();
            return;
        }

        final BaseActivity activity = (BaseActivity) getActivity();
        // Fragment transactions are not allowed once the activity has saved its state, so nothing
        // is selected then.
        if (activity != null && !activity.activityStateSaved) {
            // An empty tab bar means the root view exists without tabs, as when menu data was
            // missing on first inflation.
            if (tabLayout.getTabCount() == 0) {
                populateTabs();
                selectCurrentTab();
                return;
            }

            // Tabs exist but no content fragment was added, so the tab for the current or initial
            // position is selected.
            final Fragment currentFragment = getChildFragmentManager().findFragmentByTag("tabbed_content_tag");
            if (currentFragment == null) {
                selectInitialTab();
            }
        } else {
            Log.e(TAG, "Returning, isActivityStateSaved() is true in onResume()");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved position indexes the filtered list, which is why a restore from saved state
        // skips the shift in loadMenuItems.
        outState.putInt("YV_RECORDINGS_TAB_POSITION", recordingsTabPosition);
        outState.putInt("mCurrentTabPosition", currentTabPosition);
    }

    /**
     * Returns false only when there is no menu; a menu without children still returns true but
     * leaves menuItems unchanged.
     */
    protected boolean loadMenuItems() {
        final MenuNode menu = getMenuData();
        if (menu == null) {
            return false;
        }
        final List<MenuEntry> menuItems = menu.mChildList;
        if (menuItems != null) {
            // A copy, so removing the ContentItem leaves the menu's own child list intact for the
            // analytics index in onTabSelected.
            this.menuItems = new ArrayList<>(menuItems);
            // Only the first content item is taken out of the tabs
            for (final MenuEntry item : this.menuItems) {
                if (item instanceof ContentItem) {
                    // A position from the arguments indexes the unfiltered list, so it moves down
                    // by one when at or after the removed entry: position 3 with the ContentItem
                    // at index 1 becomes 2. Saved positions, and calls after a removal, are left
                    // alone.
                    if (currentTabPosition >= this.menuItems.indexOf(item) && !fromSavedState && removedPosition == -1) {
                        currentTabPosition -= 1;
                    }
                    removedPosition = this.menuItems.indexOf(item);

                    this.menuItems.remove(item);
                    fromSavedState = false;
                    break;
                }
            }
        }
        return true;
    }

    private void populateTabs() {
        if (menuItems == null) {
            Log.e(TAG, "Missing menu (app in bad state) - quitting app");
            TVEApplication.getInstance().exitApp();
            return;
        }

        final boolean landscape = TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone);
        // Hide the tabs when there is only a single menu
        tabLayout.setVisibility(menuItems.size() < 2 ? View.GONE : View.VISIBLE);
        // Must run before the mode is chosen, since it sets tabWidth and useScrollableMode from
        // the entries' titles.
        measureTabWidths();
        // Gravity 0 is TabLayout's fill gravity.
        tabLayout.setTabGravity(0);
        final int tabRes;
        // When all tabs fit, mode 1 (fixed) is used with the fixed item layout; otherwise mode 0
        // (scrollable) lets the row scroll.
        if (useScrollableMode) {
            tabLayout.setTabMode(1);
            tabRes = R.layout.tab_item_fixed;
        } else {
            tabLayout.setTabMode(0);
            tabRes = R.layout.tab_item_scrollable;
        }
        for (final MenuEntry menuItem : menuItems) {
            final View tabContainer = LayoutInflater.from(getContext()).inflate(tabRes, null);
            // Give every tab the measured width
            if (!landscape && useScrollableMode) {
                // Inflating with a null parent leaves the layout params null, so new ones are made
                // at the measured width and full height.
                if (tabContainer.getLayoutParams() == null) {
                    tabContainer.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    tabContainer.getLayoutParams().width = tabWidth;
                }
            }
            final TextView textView = tabContainer.findViewById(R.id.tab_title);
            final TabLayout.Tab tab = tabLayout.newTab();
            textView.setText(menuItem.getName());
            tab.setCustomView(tabContainer);

            // Tabs are added unselected; selection comes later from selectCurrentTab or
            // selectInitialTab, after the listener is attached.
            tabLayout.addTab(tab, tabLayout.getTabCount(), false);
        }

        final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();

                final MenuEntry menuItem = menuItems.get(position);
                boolean locked = false;
                if (menuItem instanceof MenuNode) {
                    Analytics.track(AnalyticsEvent.FEED, menuItem.getContextId());
                }
                if (menuItem.isLocked()) {
                    if (TabContainerFragment.this instanceof HasGroups) {
                        // This index comes from the menu's own child list, which still holds the
                        // removed ContentItem, so it can differ from position by one.
                        final List<MenuEntry> menuItems = getMenuData().mChildList;
                        if (!menuItems.isEmpty()) {
                            final int tabIndex = menuItems.indexOf(menuItem);
                            TabAnalytics.track(tabIndex, menuItem.getContextId(), toolbarTitle);
                        }
                    }
                    // A true result is treated as still locked, and the tab's content is then not
                    // loaded.
                    locked = LoginRepository.instance.promptLoginIfNeeded(getActivity());
                }

                if (locked) {
                    // Moves the selection back to the tab that was shown, leaving
                    // currentTabPosition unchanged.
                    tabLayout.selectTab(tabLayout.getTabAt(currentTabPosition), true);
                } else {
                    previousTabPosition = currentTabPosition;
                    currentTabPosition = position;
                    loadTabContent();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // What the tab put on the back stack gives way to the next tab's content
                if (isAdded()) {
                    getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                final MenuEntry currentItem = menuItems.get(currentTabPosition);
                // Reselecting a MenuItemModel while logged out, or while login is needed, does nothing.
                if ((currentItem instanceof MenuItemModel) && (!LoginRepository.isLoggedIn() || LoginRepository.needsLogin())) {
                    return;
                }
                // Set before the detach check; the posted reload runs only while it is still true,
                // and onLoginStateChanged clears it.
                pendingTabLoad = true;
                if (!isAdded()) {
                    Log.e(TAG, "The fragment has been detached already");
                    return;
                }
                // Go back to the top level of the tab
                final FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager.getBackStackEntryCount() > 0) {
                    childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // The tab content and any secondary content are removed with commitNow, so they
                // are gone before the posted reload runs.
                final Fragment tabFragment = childFragmentManager.findFragmentByTag(TabFragmentTags.TAB_CONTENT);
                if (tabFragment != null) {
                    final FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.remove(tabFragment).commitNow();
                }
                final Fragment modalFragment = childFragmentManager.findFragmentByTag(ContentFragmentTags.SECONDARY_CONTENT);
                if (modalFragment != null) {
                    final FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.remove(modalFragment).commitNow();
                }
                // The top level is loaded anew once what is already queued has run
                handler.post(() -> {
                    if (pendingTabLoad) {
                        pendingTabLoad = false;
                        loadTabContent();
                    }
                });
            }
        };
        tabLayout.addOnTabSelectedListener(listener);
    }

    private void restoreState(final Bundle extras) {
        if (extras == null || argsRestored) {
            return;
        }
        argsRestored = true;

        toolbarTitle = extras.getString("param_toolbar_title", null);
        // getInt without a default gives 0 for a missing key, and a stored -1 also becomes 0, so
        // this restore never leaves the position at -1.
        if ((currentTabPosition = extras.getInt("mCurrentTabPosition")) == -1) {
            currentTabPosition = 0;
        }

        recordingsTabPosition = extras.getInt("YV_RECORDINGS_TAB_POSITION", 0);
    }

    private void selectCurrentTab() {
        final TabLayout.Tab tab = tabLayout.getTabAt(currentTabPosition);
        if (tab == null) {
            Log.e(TAG, "Error selecting tab at position " + currentTabPosition);
            return;
        }
        // View.post queues the selection until the tab layout is attached, so it runs after
        // onCreateView has returned the root view.
        tabLayout.post(new SelectTabRunnable(tab));
    }

    private void selectInitialTab() {
        // Only when no position is set: take the tab whose name equals pendingTabTitle, else the
        // first; with tabs A, B, C and pendingTabTitle "C" the position becomes 2.
        if (currentTabPosition == -1) {
            String title = pendingTabTitle;
            int maybePosition = 0;
            if (!TextUtils.isEmpty(title) && menuItems != null && menuItems.size() > 0) {
                for (int i = 0; i < menuItems.size(); i++) {
                    if (menuItems.get(i).getName().equals(title)) {
                        maybePosition = i;
                        break;
                    }
                }
            }
            currentTabPosition = maybePosition;
        }
        final TabLayout.Tab tab = tabLayout.getTabAt(currentTabPosition);
        if (tab == null) {
            Log.e(TAG, "Error selecting tab at position " + currentTabPosition);
            return;
        }
        handler.post(new SelectTabRunnable(tab));
    }

    protected boolean loadTabContent() {
        if (!isAdded()) {
            Log.w(TAG, "Fragment not attached yet or has been detached - ignoring tab request");
            return false;
        }

        // Committing a transaction after the state is saved throws, so the load is dropped and
        // logged.
        if (isStateSaved()) {
            Analytics.log("Not loading tab content when state saved");
            return false;
        }

        // Only MenuNode and CarouselData entries can be shown as tab content.
        final MenuEntry menuItem = menuItems.get(currentTabPosition);
        final boolean isMenuGroup = menuItem instanceof MenuNode;
        final boolean isCarousel = menuItem instanceof CarouselData;

        if (!isMenuGroup && !isCarousel) {
            Log.e(TAG, "Can't do anything with menu of type " + menuItem);
            return false;
        }

        DebugLog.log("loadTabContent - " + menuItem.getContextId());

        final FragmentManager childFragmentManager = getChildFragmentManager();
        final TabbedFragment currentFragment = (TabbedFragment) childFragmentManager.findFragmentByTag("tabbed_content_tag");
        boolean isDuplicateRequest;

        // A carousel counts as already shown when names match, a menu group when context ids
        // match; a repeat request leaves the existing fragment in place.
        if (isCarousel) {
            isDuplicateRequest = currentFragment != null && currentFragment.getCarouselData() != null && currentFragment.getCarouselData().getName().equals(menuItem.getName());
        } else { // menu
            isDuplicateRequest = currentFragment != null && currentFragment.getMenuData() != null && currentFragment.getMenuData().getContextId().equals(menuItem.getContextId());
        }

        if (isDuplicateRequest) {
            return false;
        }

        final Fragment fragment;
        if (isMenuGroup) {
            final MenuNode group = (MenuNode) menuItem;
            final NavigationType navigationMode = NavigationType.from(group);
            // A group with no known navigation type gives no fragment and ends in the "No
            // fragment!" log.
            if (navigationMode == null) {
                Log.e(TAG, "Attempt to load unrecognised type: " + group);
                fragment = null;
            } else {
                final Bundle args = new Bundle();
                args.putBoolean("param_showback", getArguments() != null && getArguments().getBoolean("param_showback", false));
                args.putString("menu_context", group.getContextId());
                // Matches the tab bar's visibility, which populateTabs shows only for two or more
                // entries.
                args.putBoolean("param_istabbed", menuItems.size() >= 2);
                if (getArguments() != null && getArguments().containsKey("param_toolbar_title")) {
                    args.putString("param_toolbar_title",
                            getArguments().getString("param_toolbar_title"));
                }
                if (NavigationType.CHANNELMENU.equals(navigationMode)) {
                    // Check if one of the channel menu tabs is on top, do not add another one
                    if (!(currentFragment instanceof WatchLiveFragment) &&
                            !(currentFragment instanceof o.TvGuideFragment)) {
                        final String menuClassName = group.mChildList.get(0).getClass().getName();
                        // The class name of the first child tells which channel menu to show.
                        if (menuClassName.equals(ChannelMenuType.PRIMARY)) {
                            fragment = new WatchLiveFragment();
                        } else if (menuClassName.equals(ChannelMenuType.SECONDARY)) {
                            fragment = new o.TvGuideFragment();
                        } else {
                            fragment = null;
                        }
                    } else {
                        Log.v(TAG, "Ignoring duplicate tab request for channel menu");
                        fragment = null;
                    }
                } else {
                    // Every other navigation type shows a list, which is told how many sibling
                    // tabs there are.
                    fragment = new MenuListFragment();
                    args.putInt("param_sibling_count", menuItems.size());
                }
                if (fragment != null) {
                    fragment.setArguments(args);
                }
            }
        } else { // carousel
            final CarouselData carouselMenuItem = (CarouselData) menuItem;
            fragment = new ViewAllFragment();
            final Bundle args = new Bundle();
            args.putString("carousel_context", carouselMenuItem.getContextId());
            // Carousel content always shows a back button, while menu content copies
            // param_showback from this fragment's arguments.
            args.putBoolean("param_showback", true);
            args.putBoolean("param_istabbed", menuItems.size() >= 2);
            fragment.setArguments(args);
        }

        if (fragment != null) {
            // Replaces whatever fills the content area under the tag that the duplicate check and
            // onResume look up; commit is asynchronous, so the fragment appears on a later pass.
            final FragmentTransaction ft = childFragmentManager.beginTransaction()
                    .replace(R.id.content_area, fragment, "tabbed_content_tag");
            ft.commit();
            return true;
        }

        Log.e(TAG, "No fragment!");
        return false;
    }

    @Override
    public final void onLoginStateChanged(boolean loggedIn) {
        if (menuItems == null) {
            return;
        }

        final BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.d(TAG, "Ignoring loginStateChanged on finished activity");
        } else if (loggedIn) {
            // Remembers the tab by name so selectInitialTab can find it again, and drops any
            // reload queued by a reselect.
            pendingTabTitle = menuItems.get(currentTabPosition).getName();
            pendingTabLoad = false;
        }
    }

    private void measureTabWidths() {
        final View itemMeasureLayout = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_scrollable, null);
        final TextView measureView = itemMeasureLayout.findViewById(R.id.tab_title);
        // Height is capped at the tab bar height while width is unconstrained, so each title
        // reports its natural width.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec((int) getResources().getDimension(R.dimen.tab_bar_height), View.MeasureSpec.AT_MOST);
        int maxWidth = 0;
        for (final MenuEntry menuItem : menuItems) {
            measureView.setText(menuItem.getName());
            measureView.measure(View.MeasureSpec.UNSPECIFIED, measureSpec);
            maxWidth = Math.max(measureView.getMeasuredWidth(), maxWidth);
        }
        tabWidth = maxWidth;
        // Three tabs whose widest title is 200 px need 600 px; on a 1080 px screen that is less,
        // so useScrollableMode becomes true and each tab gets 200 px.
        useScrollableMode = maxWidth * menuItems.size() < TVEApplication.getInstance().screenWidth;
    }
}
