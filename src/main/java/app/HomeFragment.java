package app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.data.MenuNode;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.navigation.ContentNavigator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.ConnectivityProvider;
import o.ErrorReporter;
import o.MenuAdapter;
import o.MenuItem;
import o.PageConfig;

/**
 * The first screen: the app config's tabs (TVEApplication.tabs) in main_tab_layout over the content
 * frame, whose pages NavigationManager opens. The home tab shows the menu of its page
 * (AppConfig.pages) through MenuAdapter: its carousels, each loaded from its feed, its channel
 * carousels and its app banners; any other tab opens the page that NavigationManager opens for its
 * menu.
 */
public class HomeFragment extends Fragment implements ContentNavigator, MenuAdapter.MenuListener {
    public static final String TAG = "HomeFragment";
    /** The menu context of the home tab, whose carousels are the rails */
    static final String HOME_FEED = "home";
    /** The most entries one page of a feed holds */
    public static final int PAGE_SIZE = 20;
    public TabLayout tabLayout;
    public RecyclerView rails;
    private TextView messageView;
    private boolean homeSelected;
    /** Whether the home's menu, once its feeds answered, has nothing to show */
    private boolean empty;
    /** The home's menu: its page's components */
    private List<MenuItem> homeItems;
    /** Shows the rails as the home's pages change */
    private final FragmentManager.OnBackStackChangedListener railsOnTop = this::showRailsIfOnTop;
    /** The listener that each main screen's pages carry for its current view */
    private final Map<Fragment, FragmentManager.OnBackStackChangedListener> screenPages = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        tabLayout = view.findViewById(R.id.main_tab_layout);
        rails = view.findViewById(R.id.home_rails);
        rails.setLayoutManager(new LinearLayoutManager(getContext()));
        messageView = view.findViewById(R.id.home_message);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The pages that the tabs and the packshots open go in this screen's content frame
        openPagesOnTop();
        getParentFragmentManager().registerFragmentLifecycleCallbacks(mainScreens, false);
        getChildFragmentManager().addOnBackStackChangedListener(railsOnTop);
        showTabs();
        // a login or a logout loads the home's feeds again, as the account's (its favourites)
        boolean[] loggedIn = {LoginRepository.isLoggedIn()};
        LoginRepository.loginType.observe(getViewLifecycleOwner(), type -> {
            if ((type != LoginRepository.LoginType.NOT_LOGGED_IN) != loggedIn[0]) {
                loggedIn[0] = !loggedIn[0];
                if (rails.getAdapter() instanceof MenuAdapter) {
                    showMenu(homeItems);
                }
            }
        });
    }

    /**
     * A screen that MainActivity shows over the home (TVEApplication.showMainFragment, the drawer's settings) opens its
     * pages in its own content frame, over its views, where MainActivity's Back pops them first
     * (TVEApplication.getMainFragmentManager)
     */
    private final FragmentManager.FragmentLifecycleCallbacks mainScreens = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager manager, Fragment screen, View view, Bundle savedInstanceState) {
            View content = view.findViewById(R.id.content_fragment_main);
            if (screen != HomeFragment.this && content instanceof FrameLayout) {
                FragmentManager pages = screen.getChildFragmentManager();
                View own = ((FrameLayout) content).getChildAt(0);
                FragmentManager.OnBackStackChangedListener listener = () -> {
                    own.setVisibility(pages.getBackStackEntryCount() > 0 ? View.GONE : View.VISIBLE);
                    // its last page closed, the screen comes back as from under a page that replaced it: its onResume refreshes it
                    own.post(() -> {
                        if (pages.getBackStackEntryCount() == 0 && screen.isResumed()) {
                            manager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow();
                            manager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow();
                        }
                    });
                };
                FragmentManager.OnBackStackChangedListener previous = screenPages.put(screen, listener);
                if (previous != null) {
                    pages.removeOnBackStackChangedListener(previous);
                }
                pages.addOnBackStackChangedListener(listener);
            }
            openPagesOnTop();
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager manager, Fragment screen) {
            FragmentManager.OnBackStackChangedListener old = screenPages.remove(screen);
            if (old != null) {
                screen.getChildFragmentManager().removeOnBackStackChangedListener(old);
            }
            openPagesOnTop(screen);
        }
    };

    /** NavigationManager opens the pages in the content frame of the main screen on top, the home's where that has none */
    void openPagesOnTop() {
        openPagesOnTop(null);
    }

    /** As openPagesOnTop, passing over a screen whose view is being destroyed */
    private void openPagesOnTop(Fragment closing) {
        if (getView() == null) {
            return;
        }
        Fragment top = getParentFragmentManager().findFragmentByTag(MainFragment.TAG);
        Fragment screen = top != null && top != closing && top.getView() != null && top.getView().findViewById(R.id.content_fragment_main) != null ? top : this;
        FrameLayout content = screen.getView().findViewById(R.id.content_fragment_main);
        NavigationManager.initPages(content, screen.getChildFragmentManager());
        if (getActivity() instanceof MainActivity) {
            NavigationManager.setNavConfig(((MainActivity) getActivity()).appConfig);
        }
    }

    /** The menu's feeds stop with the home's view */
    @Override
    public void onDestroyView() {
        getParentFragmentManager().unregisterFragmentLifecycleCallbacks(mainScreens);
        getChildFragmentManager().removeOnBackStackChangedListener(railsOnTop);
        releaseRails();
        super.onDestroyView();
    }

    /** Stops the menu's feeds in flight (MenuAdapter.reset) */
    private void releaseRails() {
        if (rails.getAdapter() instanceof MenuAdapter) {
            ((MenuAdapter) rails.getAdapter()).reset();
        }
    }

    /** Shows the tabs of the app config's menu once MainActivity has loaded it, with the first selected. */
    public final void showTabs() {
        List<MenuNode> tabs = TVEApplication.getInstance().tabs;
        if (tabLayout == null || tabLayout.getTabCount() > 0 || tabs == null
                || !(getActivity() instanceof MainActivity) || ((MainActivity) getActivity()).appConfig == null) {
            return;
        }
        NavigationManager.setNavConfig(((MainActivity) getActivity()).appConfig);
        for (MenuNode tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab.getName()), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tabs.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectTab(tabs.get(tab.getPosition()));
            }
        });
        if (!tabs.isEmpty()) {
            tabLayout.getTabAt(0).select();
        }
    }

    /** The home tab shows the rails alone; any other opens its menu's page, as NavigationManager does */
    void selectTab(MenuNode menu) {
        homeSelected = HOME_FEED.equals(menu.getContextId());
        FragmentManager pages = getChildFragmentManager();
        if (!homeSelected) {
            showRailsIfOnTop();
            if (!NavigationManager.selectTab(menu.getContextId())) {
                Log.w(TAG, "No page for the tab " + menu.getContextId());
            }
            return;
        }
        pages.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment page = pages.findFragmentById(R.id.content_fragment_main);
        if (page != null) {
            pages.beginTransaction().remove(page).commit();
        }
        PageConfig home = ((MainActivity) getActivity()).appConfig.pages.get(menu.getContextId());
        List<MenuItem> items = new ArrayList<>();
        if (home != null && home.components != null) {
            items.addAll(home.components);
        }
        showMenu(items);
    }

    /** The home's menu, its feeds loaded anew */
    private void showMenu(List<MenuItem> items) {
        homeItems = items;
        releaseRails();
        rails.setAdapter(new MenuAdapter(null, this, items, HOME_FEED));
        messageView.setText(R.string.home_empty);
        showRailsIfOnTop();
    }

    /** Once the menu's feeds have answered: with nothing to show, the error that the feeds gave or that there is nothing */
    @Override
    public void onPostProcessed(MenuAdapter adapter, boolean hasItems, ErrorReporter errorReporter) {
        if (adapter != rails.getAdapter()) {
            return;
        }
        empty = !hasItems;
        if (errorReporter instanceof ConnectivityProvider) {
            messageView.setText(((ConnectivityProvider) errorReporter).getMessage());
        }
        showRailsIfOnTop();
    }

    /**
     * The rails, or that there are none, show while the home tab is selected and no page was opened over them; a
     * home whose view has gone (a report that its reset menu still runs) shows nothing
     */
    void showRailsIfOnTop() {
        if (getView() == null) {
            return;
        }
        boolean shown = homeSelected && getChildFragmentManager().getBackStackEntryCount() == 0;
        rails.setVisibility(shown ? View.VISIBLE : View.GONE);
        boolean empty = this.empty || rails.getAdapter() == null || rails.getAdapter().getItemCount() == 0;
        messageView.setVisibility(shown && empty ? View.VISIBLE : View.GONE);
    }
}
