/*
 * Builds the app's main screen: a side drawer listing the config's panels, a toolbar with an
 * expandable search view, the home content, and cast setup when Google APIs are present. onCreate
 * shows the home fragment and starts the app config request, and onAppConfigLoaded fills the
 * application's tabs and panels. It then handles any deep link saved by onNewIntent, and either
 * hands the launch intent's link to the parser or calls resumeLaunch. resumeLaunch replays a
 * downloads notification intent that handleNotificationAction put aside while no menus were
 * loaded; the static launching field carries the screen between these steps. Search state
 * (isSearchAdded, searchKey, isSearchFocused) is saved in onSaveInstanceState, read back in
 * onCreate and reapplied in onCreateOptionsMenu.
 */
package com.bt.tve.otg;

import android.app.PendingIntent;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.bt.tve.otg.tasks.AsyncTaskRunner;
import com.bt.tve.otg.cast.CastManager;
import com.bt.tve.otg.cast.CastSessionListener;
import com.bt.tve.otg.cast.CastStateWatcher;
import com.bt.tve.otg.cast.ThemeableMediaRouteButton;
import com.bt.tve.otg.search.SearchFragment;
import com.bt.tve.otg.download.DownloadNotificationManager;
import com.bt.tve.otg.reporting.AnalyticsInitializer;
import com.bt.tve.otg.login.LoginManager;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuItemModel;
import com.bt.tve.otg.data.MenuKind;
import com.bt.tve.otg.data.MenuNode;
import com.bt.tve.otg.data.SideMenuType;
import com.bt.tve.otg.download.DownloadLauncher;
import com.bt.tve.otg.sidemenu.SideMenuAdapter;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.reporting.ErrorMap;
import com.bt.tve.otg.reporting.ErrorReporter;
import o.ConnectivityProvider;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.AppState;
import com.bt.tve.otg.util.GoogleApiHelper;
import com.bt.tve.otg.util.LifecycleHelper;
import com.bt.tve.otg.widgets.BTIconView;
import com.google.android.gms.cast.framework.CastContext;

import app.DeviceManagementFragment;
import app.HomeFragment;
import app.LinkParser;
import app.NavigationManager;
import app.ParsedLinkCallback;
import app.SplashScreenRequest;
import o.AppConfig;
import o.AppConfigAsyncRequest;
import o.SettingsFragment;
import o.EnvironmentFragment;
import o.SplashAdController;
import o.SplashScreen;
import o.TrackerEvent;

import java.util.List;

public class MainActivity extends BaseActivity
        implements SplashAdController.NavigationListener, LoginManager.EntitlementObserver {
  /**
   * Back stack name given to the search fragment when it is pushed, and the entry that
   * clearSearchState pops back to.
   */
  public static final String SEARCH_FRAGMENT_TAG = SearchFragment.class.getSimpleName();
  public static final String TAG = "MainActivity";
  /** Search TextView parameter */
  private static final String PARAM_SEARCH_KEY = "PARAM_SEARCH_KEY";
  /** Trigger flag for showing Search fragment */
  private static final String PARAM_IS_SEARCH_ADDED = "PARAM_IS_SEARCH_ADDED";
  /** Search TextView state parameter */
  private static final String PARAM_IS_SEARCHVIEW_FOCUSED = "PARAM_IS_SEARCHVIEW_FOCUSED";
  /**
   * Set in onCreateOptionsMenu; clearSearchFocus returns early and onSaveInstanceState falls back
   * to searchKey while it is still null.
   */
  public Menu optionsMenu;
  /**
   * Set to true by the search clear button, and by a focus change that finds no fragment on top of
   * the main stack.
   */
  public boolean searchPending;
  /** flag for search view added */
  boolean isSearchAdded;
  /** flag for search view has focus */
  boolean isSearchFocused;
  /**
   * Ties the toolbar's navigation icon to drawerLayout; setNavigationEnabled changes its indicator
   * and the drawer's lock mode together.
   */
  private ActionBarDrawerToggle drawerToggle;
  /** The view behind the toolbar, white while search is expanded */
  private View backgroundView;

  private DrawerLayout drawerLayout;
  private View leftDrawer;
  /**
   * Time of the back press that last showed the exit warning; starting at 0 makes the first press
   * at the root always warn, since now minus 0 is far above 2000.
   */
  private long lastBackPressTime = 0;
  /** key for restoring query when we restore activity */
  private String searchKey;
  /**
   * When non-null, the apps panel opens its link in a custom tab session made from this client;
   * otherwise it uses a plain builder.
   */
  private CustomTabsClient customTabsClient;
  /** The notification action that started this screen, until the menu it opens is loaded. */
  private Intent pendingNotificationIntent;
  /** Holds the login request that came while the app was in the background. */
  public final LoginRepository loginCoordinator = LoginRepository.INSTANCE;
  /** The login state of the screen, whose logout a confirmation (o.LogoutConfirmListener) runs */
  public o.LoginViewModel loginViewModel;
  /** The app config once loaded: its menus are the home's tabs and the pages they open. */
  public AppConfig appConfig;
  /** The deep link of a new intent, handled once the app config has loaded */
  private Uri pendingDeepLink;
  /** Whether the launch still has its intent's link to parse: the launch goes on once it is parsed (app.ParsedLinkCallback) */
  public boolean checkDynamicLink;
  /** The screen whose launch waits for its app config and link (resumeLaunch goes on with it) */
  private static MainActivity launching;

  /**
   * For the downloads action, finds the first grid menu among the tabs and the index of its first
   * downloads child, then posts openDownloads. For example, tabs [A, B] where B is a grid with
   * children [X, Downloads] give menuGrid B and index 1. The settings action posts
   * openDownloadSettings. Any other action is ignored.
   */
  private void handleNotificationAction(Intent intent) {
    Log.d(TAG, "Handling notification action: " + intent.getAction());
    if ("com.bt.tve.otg.action.show_downloads".equals(intent.getAction())) {
      Log.d(TAG, "Activity launched from the Notification Bar." + intent.getAction());
      MenuNode menuGrid = null;
      int downloadsMenuIndex = 0;
      List<MenuNode> menuItemList = TVEApplication.getInstance().tabs;
      // Loops stay at menuGrid null and index 0 when the tabs list is null or empty, as it is
      // before the app config has loaded.
      if (menuItemList != null && menuItemList.size() > 0) {
        for (int i = 0; i < menuItemList.size(); i++) {
          MenuNode menuEntry = menuItemList.get(i);
          MenuKind menuKind = MenuKind.fromObject(menuEntry);
          if (MenuKind.GRIDMENU.equals(menuKind)) {
            menuGrid = menuEntry;
            List<MenuEntry> gridChildren = menuGrid.mChildList;
            if (gridChildren != null && gridChildren.size() > 0) {
              for (int j = 0; j < gridChildren.size(); j++) {
                MenuEntry menuDownloads = gridChildren.get(j);
                menuKind = MenuKind.fromObject(menuDownloads);
                if (MenuKind.DOWNLOADSMENU.equals(menuKind)) {
                  downloadsMenuIndex = j;
                  break;
                }
              }
            }
            // Only the first grid menu is searched; a later grid menu is not looked at even when
            // the first has no downloads child.
            break;
          }
        }
      }

      // With no config yet the tabs can't be searched, so the intent is kept; resumeLaunch hands
      // it back here after onAppConfigLoaded.
      if (menuGrid == null && appConfig == null) {
        // handled once the app config has filled the menu that it opens (resumeLaunch)
        pendingNotificationIntent = intent;
        return;
      }
      // Config is loaded but has no grid menu: the action is logged and dropped.
      if (menuGrid == null) {
        Log.w(TAG, "Menu/MyTV child is unexpectedly null");
        return;
      }

      // Falls back to the first child when no downloads entry was found
      MenuEntry downloadEntry = menuGrid.mChildList.get(downloadsMenuIndex);

      // Copies into final locals so the posted lambda can capture them.
      final MenuEntry finalMyTvEntry = menuGrid;
      final int finalDownloadsIndex = downloadsMenuIndex;
      final MenuEntry finalDownloadsEntry = downloadEntry;
      // Handler() binds to this thread's looper, so openDownloads runs after the current call
      // returns, for example after onCreate has finished.
      new Handler()
          .post(() -> openDownloads(finalMyTvEntry, finalDownloadsIndex, finalDownloadsEntry, intent));
    } else if ("com.bt.tve.otg.download.action.SHOW_DOWNLOAD_SETTINGS".equals(intent.getAction())) {
      // Posted for the same reason as the downloads case: the fragment change runs after the
      // current call, such as onNewIntent, returns.
      new Handler().post(() -> openDownloadSettings(intent));
    }
  }

  /**
   * The app config's menus: the drawer's panels, the home's tabs and the pages opened by their
   * context. A deep link that came with the intent is handled once they are there.
   */
  private void onAppConfigLoaded(AppConfig config, ConnectivityProvider error) {
    // Set even when config is null, so the resumeLaunch below, or the one the link callback makes
    // later, finds this screen.
    launching = this;
    if (config != null) {
      appConfig = config;
      NavigationManager.setNavConfig(config);
      // Stored on the application, where handleNotificationAction reads tabs and
      // DrawerItemClickListener and the drawer adapter read panels.
      TVEApplication.getInstance().tabs = config.getMenu();
      TVEApplication.getInstance().panels = config.panels;
      // The adapter is rebuilt because onCreate set it with whatever panels the application held
      // before this config came in.
      ListView listView = findViewById(R.id.drawer_list);
      listView.setAdapter(new SideMenuAdapter(this, TVEApplication.getInstance().panels));
      // Only a home fragment already shown under the tag "MainFragment" is told to show the new
      // tabs.
      Fragment home = getSupportFragmentManager().findFragmentByTag("MainFragment");
      if (home instanceof HomeFragment) {
        ((HomeFragment) home).showTabs();
      }
      // A link that onNewIntent received before the config was loaded is processed now and cleared
      // so it runs once.
      if (pendingDeepLink != null) {
        LinkParser.processDeepLink(pendingDeepLink);
        pendingDeepLink = null;
      }
      // Returning here leaves resumeLaunch to the ParsedLinkCallback, so a pending notification
      // waits until the link is parsed.
      if (checkDynamicLink) {
        LinkParser.processDeepLink(getIntent().getData(), new ParsedLinkCallback(this, getIntent()));
        return;
      }
    }
    // Also runs when config is null. Then handleNotificationAction finds no menu and no appConfig,
    // stores the intent again, and resumeLaunch clears it right after.
    resumeLaunch();
  }

  /**
   * Goes on with the launch once the app config has loaded and the intent's link, if any, is parsed
   * (app.ParsedLinkCallback): the notification action that waits for the menu it opens.
   */
  public static void resumeLaunch() {
    // Reads and clears the static slot first, so one loaded config resumes at most one launch, and
    // only once.
    MainActivity activity = launching;
    launching = null;
    // Handles the stored intent before clearing it; clearing afterwards also wipes any copy
    // handleNotificationAction stored again.
    if (activity != null && activity.pendingNotificationIntent != null) {
      activity.handleNotificationAction(activity.pendingNotificationIntent);
      activity.pendingNotificationIntent = null;
    }
  }

  /**
   * Closes the drawer, pops the whole main back stack and shows a fresh home fragment, which also
   * requests the splash again.
   */
  private void onLogoClick(View v) {
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawers();
    }
    TVEApplication.getInstance().popBackTo((String) null);
    showHomeFragment();
  }

  /**
   * Grows the target's hit rectangle by half its height on every side and routes touches in that
   * area through the container. A 48 px tall button at (100,10)-(148,58) gets 24 px more each way:
   * (76,-14)-(172,82). The container holds one TouchDelegate, so this replaces any earlier one.
   */
  private static void expandTouchArea(View target, View container) {
    Rect bounds = new Rect();
    target.getHitRect(bounds);

    int expansion = bounds.height() / 2;
    bounds.top -= expansion;
    bounds.bottom += expansion;
    bounds.right += expansion;
    bounds.left -= expansion;

    container.setTouchDelegate(new TouchDelegate(bounds, target));
  }

  /**
   * An available splash clears splashAdSkipped and shows the ad; a null or unavailable splash goes
   * straight to cast discovery.
   */
  private void onSplashLoaded(SplashScreen splash) {
    if (splash != null && splash.mAvailable) {
      CastManager castManager = CastManager.getInstance();
      castManager.splashAdSkipped = false;
      SplashAdController.show(splash);
    } else {
      startCastDiscovery();
    }
  }

  /**
   * The downloads entry is cast to MenuItemModel: its data is the content URL, and the grid node's
   * name is passed as the content type, with the grid's id and the child index.
   */
  private void openDownloads(MenuEntry finalMyTvEntry, int finalDownloadsIndex,
      MenuEntry finalDownloadsEntry, Intent intent) {
    TVEApplication.getInstance().setCurrentActivity(this);
    MenuItemModel menuItemModel = (MenuItemModel) finalDownloadsEntry;
    String contentUrl = menuItemModel.getData();
    String contentType = finalMyTvEntry.getName();
    DownloadLauncher.launch(finalMyTvEntry.getId(), finalDownloadsIndex, contentUrl, contentType, intent);
  }

  /**
   * Like openSettings, but the notification's extras become the fragment's arguments. Popping the
   * last side menu entry first keeps at most one "sidemenu" entry on the stack.
   */
  private void openDownloadSettings(Intent intent) {
    TVEApplication.getInstance().setCurrentActivity(this);
    SettingsFragment settingsFragment = new SettingsFragment();
    settingsFragment.setArguments(intent.getExtras());
    popSideMenuFragment();
    TVEApplication.getInstance().showMainFragment(settingsFragment, true, "sidemenu");
  }

  /**
   * A logged-in user gets the logout task run on the default executor; otherwise the login flow
   * starts. The drawer closes in both cases.
   */
  private void onLoginClick(View v) {
    if (LoginManager.isLoggedIn()) {
      LoginManager loginManager = LoginManager.getInstance();
      new AsyncTaskRunner(new LoginManager.LogoutTask(loginManager)).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
    } else {
      LoginManager.getInstance().login();
    }
    drawerLayout.closeDrawer(leftDrawer);
  }

  private void onDrawerCloseClick(View v) {
    drawerLayout.closeDrawer(leftDrawer);
  }

  /** The home navigation of this screen. */
  private MainActivity getNavigation() {
    return this;
  }

  /** Shows the home screen with nothing above it. */
  private void goHome() {
    TVEApplication.getInstance().popBackTo((String) null);
    showHomeFragment();
  }

  /**
   * Closes the drawer if open, then clears the main stack and shows home, as the logo click does.
   */
  private void onTitleClick(View v) {
    closeDrawerIfOpen();
    getNavigation().goHome();
  }

  /**
   * LOCK_MODE_LOCKED_CLOSED also stops the drawer from opening by swipe, not only from the toolbar
   * icon.
   */
  @Override
  public final void setNavigationEnabled(boolean enabled) {
    drawerToggle.setDrawerIndicatorEnabled(enabled);
    drawerLayout.setDrawerLockMode(
        enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
  }

  /**
   * Returns whether it closed the drawer, so onBackPressed can use up the press.
   */
  private boolean closeDrawerIfOpen() {
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      Log.v(TAG, "Closing drawer");
      drawerLayout.closeDrawers();
      return true;
    }

    return false;
  }

  /**
   * Refreshes the drawer's login row on every change. On loss of entitlement while this screen is
   * current, it posts the reset to home so the observer callback returns first. On another screen
   * it only clears a leftover session.
   */
  @Override
  public final void onEntitlementChanged(boolean authenticated) {
    updateLoginMenuItem();
    if (!authenticated) {
      if (TVEApplication.getInstance().getCurrentActivity() instanceof MainActivity) {
        new Handler().post(this::resetToHome);
      } else {
        if (LoginManager.hasSession()) {
          LoginManager.clearSession();
        }
      }
    }
  }

  /**
   * Label and icon follow LoginManager.isLoggedIn at call time; run once at creation and again on
   * every entitlement change.
   */
  private void updateLoginMenuItem() {
    TextView labelTextview = findViewById(R.id.login_out_textview);
    BTIconView iconView = findViewById(R.id.login_icon);
    BTIconView.Icon icon;
    if (LoginManager.isLoggedIn()) {
      labelTextview.setText(getString(R.string.nav_menu_logout));
      icon = BTIconView.Icon.LOGOUT;
    } else {
      labelTextview.setText(getString(R.string.nav_menu_login));
      icon = BTIconView.Icon.LOGIN;
    }
    iconView.setIcon(icon);
  }

  /**
   * Walks the back stack from the top and pops the most recent "sidemenu" entry together with
   * everything above it. A stack [a, sidemenu, detail] becomes [a]. The caller then pushes a new
   * "sidemenu" entry, so side menu pages replace each other instead of piling up.
   */
  private static void popSideMenuFragment() {
    FragmentManager fm = TVEApplication.getInstance().getSupportFragmentManager();
    if (fm.getBackStackEntryCount() == 0) {
      return;
    }
    for (int i = fm.getBackStackEntryCount() - 1; i >= 0; --i) {
      if ("sidemenu".equals(fm.getBackStackEntryAt(i).getName())) {
        fm.popBackStack(fm.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return;
      }
    }
  }

  /**
   * Shows home without a back stack entry, then requests the splash; each return home asks for the
   * splash again.
   */
  private void showHomeFragment() {
    HomeFragment homeFragment = new HomeFragment();
    TVEApplication.getInstance().showMainFragment(homeFragment, false, null);
    loadSplashImage();
  }

  /**
   * Marks the splash ad as skipped and gives this screen to CastManager, the same path used when
   * no splash is shown.
   */
  private void startCastDiscovery() {
    CastManager castManager = CastManager.getInstance();
    castManager.splashAdSkipped = true;
    castManager.setActivity(this);
  }

  /**
   * Reads the splash URL from AppState, with an empty default, and loads it on the thread pool;
   * the result goes to onSplashLoaded.
   */
  private void loadSplashImage() {
    String splashUrl = AppState.getInstance().getString("SPLASH_SCREEN_IMAGE_URL", "");
    new SplashScreenRequest(splashUrl, this::onSplashLoaded).execute(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Same as goHome, then clears any session still held after entitlement was lost.
   */
  private void resetToHome() {
    TVEApplication.getInstance().popBackTo((String) null);
    showHomeFragment();
    if (LoginManager.hasSession()) {
      LoginManager.clearSession();
    }
  }

  /**
   * Pushed under its class name, not "sidemenu", so popSideMenuFragment doesn't remove it when a
   * side menu page opens.
   */
  private void openDeviceManagement() {
    TVEApplication.getInstance().setCurrentActivity(this);
    Analytics.track(Analytics.AnalyticsAction.DEVICE_MGMT);
    DeviceManagementFragment deviceManagementFragment = new DeviceManagementFragment();
    TVEApplication.getInstance().showMainFragment(deviceManagementFragment, true, DeviceManagementFragment.class.getName());
  }

  /**
   * Pops the previous side menu page before pushing settings under "sidemenu", so there is one
   * settings page on the stack.
   */
  private void openSettings() {
    TVEApplication.getInstance().setCurrentActivity(this);
    SettingsFragment settingsFragment = new SettingsFragment();
    popSideMenuFragment();
    TVEApplication.getInstance().showMainFragment(settingsFragment, true, "sidemenu");
  }

  /** Opens an app link as a link from outside does (util.PendingUiTask's live and favourite links). */
  public final void openUri(Uri uri) {
    LinkParser.processDeepLink(uri);
  }

  /**
   * Opens a link to an asset: its data, the asset's feed item in JSON, goes with the link as the link parser's
   * discoveryFeedItem (util.PendingUiTask).
   */
  public final void openDeepLink(String link, String referrerComponent, String data, boolean forceHtmlQueryString) {
    Log.d(TAG, "Opening " + link + " from " + referrerComponent);
    // Uri.Builder encodes the JSON as the discoveryFeedItem query parameter; referrerComponent
    // only appears in the log.
    LinkParser.processDeepLink(Uri.parse(link).buildUpon().appendQueryParameter("discoveryFeedItem", data).build());
  }

  /** Shows a message with an icon and a title, and an OK button that closes it (util.PendingUiTask). */
  public final void showDialog(int iconResId, String title, String message) {
    // The OK button has no listener; clicking it just dismisses the dialog.
    new android.app.AlertDialog.Builder(this).setIcon(iconResId).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok, null).show();
  }

  /**
   * White behind the expanded search field; when collapsed the background is removed entirely.
   */
  public final void setToolbarBackground(boolean toolbarExpanded) {
    if (toolbarExpanded) {
      backgroundView.setBackgroundColor(0xFFFFFFFF);
    } else {
      backgroundView.setBackground(null);
    }
  }

  /**
   * Does nothing before the menu exists; clearing focus from the SearchView closes the on-screen
   * keyboard.
   */
  public final void clearSearchFocus() {
    if (optionsMenu == null) {
      return;
    }

    MenuItem item = optionsMenu.findItem(R.id.action_search);
    androidx.appcompat.widget.SearchView search =
        (androidx.appcompat.widget.SearchView) item.getActionView();
    search.clearFocus(); // clear focus from view so OSK keyboard gets closed
  }

  /**
   * Reads the text from the SearchView's inner edit field, found by appcompat's search_src_text
   * id; it needs optionsMenu to be set.
   */
  public final String getSearchQuery() {
    MenuItem item = optionsMenu.findItem(R.id.action_search);
    androidx.appcompat.widget.SearchView search =
        (androidx.appcompat.widget.SearchView) item.getActionView();
    EditText searchField = search.findViewById(R.id.search_src_text);
    return searchField.getText().toString();
  }

  @Override
  public final void refreshCastState() {
    startCastDiscovery();
  }

  /**
   * Back goes through these steps in order, and the first that acts ends the press: close the
   * drawer, let the downloads fragment take it, pop the child stack, pop the top stack. At the
   * root a press exits only within 2000 ms of a warning. For example, a warning at t=10000 and a
   * press at 11500 (1500 ms) exits; a press at 12500 (2500 ms) warns again.
   */
  @Override
  public void onBackPressed() {
    if (closeDrawerIfOpen()) {
      return;
    }

    // A true result means the downloads fragment handled the press.
    if (TVEApplication.pauseDownloadsFragment()) {
      return;
    }

    FragmentManager childFm = TVEApplication.getInstance().getMainFragmentManager();
    if (childFm != null && childFm.getBackStackEntryCount() > 0) {
      Log.v(TAG, "Popping child fragment");
      childFm.popBackStack();
      return;
    }

    if (childFm == null) {
      Log.v(TAG, "No child fragment manager to pop from");
    } else {
      Log.v(TAG, "Child fragment manager has zero backstack");
    }

    FragmentManager parentFm = TVEApplication.getInstance().getSupportFragmentManager();
    if (parentFm.getBackStackEntryCount() == 0) {
      Log.v(TAG, "Top fragment manager has zero backstack - warn or exit");
      long now = System.currentTimeMillis();
      // Over 2000 ms since the last warning, or the first press at the root: warn and restart the
      // window.
      if ((now - lastBackPressTime) > 2000) {
        lastBackPressTime = now;
        ErrorReporter.showMessage("Press back again to exit");
      } else {
        super.onBackPressed();
      }
    } else {
      Log.v(TAG, "Popping top backstack");
      parentFm.popBackStack();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The order here matters: views and the toggle come first, then the app config request, then
    // the first fragments, then login and cast setup.
    super.onCreate(savedInstanceState);
    // Scoped to this activity through ViewModelProvider, so it is kept when the activity is
    // recreated after a configuration change.
    loginViewModel = new androidx.lifecycle.ViewModelProvider(this).get(o.LoginViewModel.class);
    setContentView(R.layout.activity_main);

    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.findViewById(R.id.toolbar_title_layout)
        .setOnClickListener(this::onTitleClick);

    setSupportActionBar(toolbar);
    // The toolbar itself is the view that setToolbarBackground colours.
    backgroundView = toolbar;
    drawerLayout = findViewById(R.id.drawer_layout);

    drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

      @Override
      public final void onDrawerClosed(View drawerView) {
        // Looked up in the closed drawer view; a drawer without this list is skipped.
        ListView drawerList = drawerView.findViewById(R.id.drawer_list);
        if (drawerList != null) {
          // Scroll the list back to the top for the next opening
          drawerList.smoothScrollToPosition(0);
        }
        super.onDrawerClosed(drawerView);
      }

      @Override
      public final void onDrawerOpened(View drawerView) {
        // Opening the drawer collapses an open search; that runs the collapse listener set in
        // onCreateOptionsMenu.
        if (isSearchAdded) {
          if (optionsMenu != null) {
            optionsMenu.findItem(R.id.action_search).collapseActionView();
          }
        }
        super.onDrawerOpened(drawerView);
      }

      // Keep the toggle icon static while the drawer slides
      @Override
      public final void onDrawerSlide(View drawerView, float slideOffset) {
        // Passing 0 as the offset stops the toggle's icon from animating as the drawer moves.
        super.onDrawerSlide(drawerView, 0);
      }
    };
    // Registers the toggle so it sees the drawer's open, close and slide events.
    drawerLayout.addDrawerListener(drawerToggle);

    // Sync the toggle indicator with the current drawer state
    drawerToggle.syncState();

    findViewById(R.id.toolbar_logo).setOnClickListener(this::onLogoClick);
    // Set up once here, before the first fragments are shown.
    AnalyticsInitializer.initialize();

    leftDrawer = findViewById(R.id.left_drawer);
    ListView listView = findViewById(R.id.drawer_list);
    listView.setOnItemClickListener(new DrawerItemClickListener());

    findViewById(R.id.left_drawer_close).setOnClickListener(this::onDrawerCloseClick);

    // Enlarge the touch area of the close button
    View viewX = findViewById(R.id.left_drawer_close);
    View parentView = (View) viewX.getParent();
    // Posted so it runs after layout; before that the hit rectangle has no size and the expansion
    // would be 0.
    parentView.post(() -> expandTouchArea(viewX, parentView));

    // First fill from the panels the application already holds; onAppConfigLoaded replaces it with
    // the loaded panels.
    listView.setAdapter(new SideMenuAdapter(this, TVEApplication.getInstance().panels));
    // This screen has no bottom bar: the pages that NavigationManager opens go in the home's content
    // frame, which HomeFragment hands it
    NavigationManager.reset();
    // Loads the config off the main thread; onAppConfigLoaded receives the config or null with the
    // error.
    new AppConfigAsyncRequest(this::onAppConfigLoaded).setExecutor(TrackerEvent.ExecutorType.DEFAULT);

    findViewById(R.id.login_view).setOnClickListener((view) -> this.onLoginClick(view));

    // On recreation the fragment manager restores its fragments, so home is shown and the launch
    // intent read only on first creation.
    if (savedInstanceState == null) { // avoid showing extra fragments
      showHomeFragment();
      if (getIntent() != null) {
        // At this point the config is usually not loaded, so a downloads action is usually stored
        // for resumeLaunch.
        if ((getIntent().getAction() != null) && (DownloadNotificationManager.isDownloadAction(getIntent().getAction()))) {
          handleNotificationAction(getIntent());
        }
        // A deep link that DeepLinkHandlerActivity or StartupActivity passed on as the intent's data
        checkDynamicLink = getIntent().getData() != null;
      }
    } else {
      // Restores what onSaveInstanceState wrote; onCreateOptionsMenu uses it to expand search
      // again.
      isSearchAdded = savedInstanceState.getBoolean(PARAM_IS_SEARCH_ADDED);
      searchKey = savedInstanceState.getString(PARAM_SEARCH_KEY);
      isSearchFocused = savedInstanceState.getBoolean(PARAM_IS_SEARCHVIEW_FOCUSED);
      // A saved key without an added search is dropped, so the menu doesn't reopen search.
      if (!isSearchAdded) {
        searchKey = null;
      }
    }

    // Removed again in onDestroy.
    LoginManager.getInstance().addEntitlementObserver(this);
    updateLoginMenuItem();
    LifecycleHelper.initialize();

    CastManager castManager = CastManager.getInstance();
    // Without Google APIs the rest of cast setup is skipped, and the return ends onCreate here.
    castManager.castAvailable = GoogleApiHelper.isAvailable(this);
    if (!castManager.castAvailable) {
      Log.w(CastManager.TAG, "Google API not available on this device - disabling cast");
      return;
    }
    CastHelper.init(castManager);
    // Inflated only when the layout has the mini controller stub.
    ViewStub miniControllerStub = findViewById(R.id.cast_mini_controller_stub);
    if (miniControllerStub != null) {
      miniControllerStub.inflate();
    }
    boolean castLoaded = false;
    // A failure to get the shared cast context is reported under O062, leaves castContext null and
    // marks cast unavailable below.
    try {
      castManager.castContext = CastContext.getSharedInstance(this);
      castLoaded = true;
    } catch (Exception e) {
      castManager.castContext = null;
      ErrorMap.reportError("O062", "Cast library failed to load", e.getMessage(), null);
    }
    TVEApplication application = TVEApplication.getInstance();
    // Tells the screen that is current, if it is a BaseActivity, whether cast failed to load.
    if (application.getCurrentActivity() instanceof BaseActivity) {
      application.getCurrentActivity().setCastUnavailable(!castLoaded);
    }
    // Listeners are created around the manager before addListeners registers them; a session that
    // already exists is authenticated at once.
    if (castLoaded) {
      castManager.sessionListener = new CastSessionListener(castManager);
      castManager.castStateListener = new CastStateWatcher(castManager);
      castManager.addListeners();
      com.google.android.gms.cast.framework.CastSession session = castManager.castContext.getSessionManager().getCurrentCastSession();
      if (session != null) {
        Log.d(CastManager.TAG, "Authenticating with existing cast session");
        castManager.authenticate(session);
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    optionsMenu = menu;

    // The search item's action view must be an appcompat SearchView for the casts below.
    getMenuInflater().inflate(R.menu.search_menu, optionsMenu);
    final MenuItem item = optionsMenu.findItem(R.id.action_search);

    // turn on search
    final androidx.appcompat.widget.SearchView search =
        (androidx.appcompat.widget.SearchView) item.getActionView();
    search.setQueryHint(getResources().getString(R.string.search_hint));

    // With no SearchManager there is no searchable info and no expand listener, so expanding
    // search pushes no fragment.
    final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

    if (searchManager != null) {
      final SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
      search.setSearchableInfo(searchableInfo);
      optionsMenu.findItem(R.id.action_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
        @Override
        public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
          // With the main fragment on top the collapse goes ahead: the toolbar colour and flag are
          // reset, the menu rebuilt, and a pop to the search entry posted. Otherwise it acts as a
          // back press and returns false, which stops the view from collapsing.
          if (TVEApplication.getInstance().isMainFragmentOnTop()) {
            setToolbarBackground(false);
            isSearchAdded = false;
            invalidateOptionsMenu();
            new Handler().post(MainActivity.this.clearSearchState());
            return true;
          }

          clearSearchFocus();
          onBackPressed();
          return false;
        }

        @Override
        public final boolean onMenuItemActionExpand(MenuItem menuItem) {
          // Each expansion is tracked, including one made to restore search after recreation.
          Analytics.track(Analytics.AnalyticsAction.SEARCH);

          setToolbarBackground(true);

          // Get media route menu item
          CastManager castManager = CastManager.getInstance();
          // The route button is tinted only when the current screen is a MainActivity whose menu
          // holds it.
          BaseActivity activity = TVEApplication.getInstance().getCurrentActivity();
          if (!(activity instanceof MainActivity)) {
            Log.d(CastManager.TAG, "Can't apply tint as not on MainActivity");
          } else {
            MediaRouteActionProvider mediaRouteActionProvider =
                CastManager.getMediaRouteActionProvider(((MainActivity) activity).optionsMenu);
            MediaRouteButton mediaRouteButton = mediaRouteActionProvider != null ? mediaRouteActionProvider.getMediaRouteButton() : null;
            if (mediaRouteButton instanceof ThemeableMediaRouteButton) {
              int primaryGrurpleDefault = ContextCompat.getColor(mediaRouteButton.getContext(), R.color.primary_grurple);
              ((ThemeableMediaRouteButton) mediaRouteButton).setTint(primaryGrurpleDefault);
            }
          }
          // Integer.MAX_VALUE lets the expanded field take the whole toolbar width.
          search.setMaxWidth(Integer.MAX_VALUE);
          ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) search.findViewById(R.id.search_edit_frame).getLayoutParams();
          layoutParams.leftMargin = 0;
          ImageView searchVoice = (ImageView) search.findViewById(R.id.search_voice_btn);
          searchVoice.setImageResource(R.drawable.microphone);
          EditText searchEditText = search.findViewById(R.id.search_src_text);
          searchEditText.setHintTextColor(ContextCompat.getColor(MainActivity.this, R.color.black_30));
          searchEditText.setPadding(0, 0, 0, 0);
          searchEditText.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.primary_grurple));
          // Typed or set text is cut to 50 characters.
          searchEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
          ImageView searchClearButton = search.findViewById(R.id.search_close_btn);
          searchClearButton.setImageResource(R.drawable.close);
          searchClearButton.setOnClickListener(view -> onSearchClearClick(searchEditText, search, view));
          searchVoice.setOnClickListener(view -> onVoiceSearchClick(view));
          searchEditText.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));

          // The first expansion pushes a SearchFragment under SEARCH_FRAGMENT_TAG; expanding again
          // while one is added pushes no second one.
          if (!isSearchAdded) {
            isSearchAdded = true;
            SearchFragment searchFragment = new SearchFragment();
            TVEApplication.getInstance().showMainFragment(searchFragment, true, SEARCH_FRAGMENT_TAG);
          }
          return true;
        }

        // Clears the query of the search fragment on top, or pushes a new one. It then starts web
        // search or the speech recognizer, as the searchable config asks. callingPackage stays
        // null, so the calling package extra is null when no search activity is set.
        private void onVoiceSearchClick(View view) {
          String callingPackage = null;
          Fragment fragmentInstance = TVEApplication.getInstance().getTopMainFragment();
          if (fragmentInstance != null && isSearchAdded) {
            // With search added, the top fragment is taken to be a SearchFragment; the cast throws
            // otherwise.
            SearchFragment searchFragment = (SearchFragment) fragmentInstance;
            searchFragment.query = null;
          } else {
            isSearchAdded = true;
            SearchFragment searchFragment = new SearchFragment();
            TVEApplication.getInstance().showMainFragment(searchFragment, true, SEARCH_FRAGMENT_TAG);
          }
          if (searchableInfo == null) {
            return;
          }
          try {
            // The web search branch sets only the language model and calling package; the
            // recognizer branch also builds a pending intent for the results.
            if (searchableInfo.getVoiceSearchLaunchWebSearch()) {
              Intent webSearchIntent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
              webSearchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              webSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
              Intent intent = new Intent(webSearchIntent);
              ComponentName searchActivity = searchableInfo.getSearchActivity();
              intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, searchActivity == null ? callingPackage : searchActivity.flattenToShortString());

              startActivity(intent);
            } else if (searchableInfo.getVoiceSearchLaunchRecognizer()) {
              Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
              recognizerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              ComponentName searchActivity = searchableInfo.getSearchActivity();
              Intent searchIntent = new Intent(Intent.ACTION_SEARCH);
              searchIntent.setComponent(searchActivity);
              // Request code 0 with FLAG_ONE_SHOT: the recognizer can send its results to the
              // search activity through this intent only once.
              PendingIntent resultsIntent =
                  PendingIntent.getActivity(
                      MainActivity.this,
                      0 ,
                      searchIntent,
                      PendingIntent.FLAG_ONE_SHOT);
              Bundle bundle = new Bundle();
              Intent speechIntent = new Intent(recognizerIntent);
              Resources resources = getResources();
              int languageModeId = searchableInfo.getVoiceLanguageModeId();
              // Resource id 0 means the config doesn't set the value; the model falls back to free
              // form, prompt and language to null.
              String languageModel = languageModeId != 0 ? resources.getString(languageModeId) : RecognizerIntent.LANGUAGE_MODEL_FREE_FORM;
              int promptId = searchableInfo.getVoicePromptTextId();
              String prompt = promptId != 0 ? resources.getString(promptId) : null;
              int languageId = searchableInfo.getVoiceLanguageId();
              String language = languageId != 0 ? resources.getString(languageId) : null;
              int maxResultsId = searchableInfo.getVoiceMaxResults();
              // Results default to 1 when the config gives none.
              int maxResults = maxResultsId != 0 ? searchableInfo.getVoiceMaxResults() : 1;
              speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, languageModel);
              speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
              speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
              speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, maxResults);
              speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, searchActivity == null ? callingPackage : searchActivity.flattenToShortString());
              speechIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, resultsIntent);
              speechIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT_BUNDLE, bundle);
              startActivity(speechIntent);
            }
          } catch (ActivityNotFoundException e) {
            // No activity handles the intent: the voice search is only logged.
            Log.w(TAG, "Could not find voice search activity");
          }
        }

        // Clears the fragment's results and the field's text, and keeps the view expanded; the top
        // fragment is cast to SearchFragment.
        private void onSearchClearClick(EditText searchEditText, androidx.appcompat.widget.SearchView search, View view) {
          searchPending = true;
          Fragment fragmentInstance = TVEApplication.getInstance().getTopMainFragment();
          if (fragmentInstance != null) {
            SearchFragment searchFragment = (SearchFragment) fragmentInstance;
            searchFragment.clearResults();
          }
          searchEditText.setText("");
          search.setIconified(false);
        }

        // The first focus change after a search fragment appears runs a query it was waiting for.
        // Later gains of focus reset results, return to tab 0 and show the keyboard. A loss of
        // focus makes the results adapter if it is missing.
        private void onSearchFocusChanged(View view, boolean hasFocus) {
          isSearchFocused = hasFocus;

          Fragment fragmentInstance = TVEApplication.getInstance().getTopMainFragment();
          // The focus change can come before the fragment is attached; then it only sets
          // searchPending.
          if (fragmentInstance == null) {
            searchPending = true;
            Log.e(TAG, "Search fragment not found or attached yet. Returning.");
            return;
          }

          SearchFragment searchFragment = (SearchFragment) fragmentInstance;
          if (!searchFragment.focusHandled) {
            searchFragment.focusHandled = true;
            // Expanding search results first time round
            if (searchFragment.queryPending) {
              searchFragment.queryPending = false;
              // An empty fragment query falls back to the text in the toolbar field.
              if (TextUtils.isEmpty(searchFragment.query)) {
                if (searchFragment.getActivity() instanceof MainActivity) {
                  searchFragment.query = ((MainActivity) searchFragment.getActivity()).getSearchQuery();
                }
              }
              searchFragment.runSearch(searchFragment.query);
            }
          } else {
            if (hasFocus) {
              searchFragment.clearResults();
              // Returns to tab 0 only when another tab is selected, rebinding the tabs after
              // selecting it.
              if (searchFragment.tabIndex != 0) {
                searchFragment.tabIndex = 0;
                SearchFragment.selectTab(searchFragment.tabLayout, searchFragment.tabIndex, true);
                searchFragment.tabLayoutShown = true;
                searchFragment.bindTabs(searchFragment.tabLayout);
              }
              searchFragment.refreshList();
              searchFragment.restoreState();
              searchFragment.updateHint();
              searchFragment.emptyView.setVisibility(android.view.View.GONE);
              searchFragment.showKeyboard();
            } else {
              // Focus loss makes the adapter only when it is missing, so one that exists keeps its
              // results.
              if (searchFragment.resultsAdapter == null) {
                searchFragment.createResultsAdapter();
              }
            }
          }
        }
      });
    }

    // Restore search if we were searching before
    if (isSearchAdded && searchKey != null) {
      // Copied first because expanding changes isSearchFocused; the saved value decides whether
      // the field gets focus back.
      boolean restoreFocus = isSearchFocused;
      item.expandActionView(); // Clears field and updates isSearchFocused back to false
      // Passing false fills the field without submitting, so no search runs here.
      search.setQuery(searchKey, false);
      if (restoreFocus) {
        search.requestFocus();
      } else {
        clearSearchFocus(); // Switch focus back in case expandActionView set it
      }
    }

    // Passed on each menu creation, so CastManager works with the current menu.
    CastManager castManager = CastManager.getInstance();
    castManager.setMenu(optionsMenu);

    return true;
  }

  @Override
  public void onDestroy() {
    // Unregisters the observer added in onCreate and drops the menu from CastManager before the
    // screen goes.
    LoginManager.getInstance().removeEntitlementObserver(this);
    CastManager.getInstance().setMenu(null);

    super.onDestroy();
  }

  @Override
  public void onNewIntent(Intent intent) {
    Log.d(TAG, "Received new intent " + intent);
    // Download actions follow the same path as at launch, including waiting for the config.
    if (DownloadNotificationManager.isDownloadAction(intent.getAction())) {
      handleNotificationAction(intent);
    } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      // Fills the toolbar field with the query, puts the cursor at its end, and runs the trimmed
      // query on the top fragment, taken to be a SearchFragment.
      String query = intent.getStringExtra(SearchManager.QUERY);
      MenuItem item = optionsMenu.findItem(R.id.action_search);
      SearchView search = (SearchView) item.getActionView();
      EditText search_text = search.findViewById(R.id.search_src_text);
      search_text.setText(query);
      search_text.setSelection(search_text.getText().length());
      Fragment frag = TVEApplication.getInstance().getTopMainFragment();
      if (frag != null) {
        ((SearchFragment) frag).runSearch(query.trim());
      }
    } else if ("com.bt.tve.otg.SETTINGS".equals(intent.getAction())) {
      // Posted so the fragment change runs after onNewIntent returns.
      new Handler().post(MainActivity.this::openSettings);
    } else if ("com.bt.tve.otg.DEVICEMANAGEMENT".equals(intent.getAction())) {
      new Handler().post(MainActivity.this::openDeviceManagement);
    }
    // A link for the running app goes to the parser as a cold start's does, once the app config has loaded
    if (intent.getData() != null) {
      // The link is kept until the config loads; onAppConfigLoaded processes it then. With the
      // config already loaded it is processed now and cleared.
      pendingDeepLink = intent.getData();
      if (appConfig != null) {
        LinkParser.processDeepLink(pendingDeepLink);
        pendingDeepLink = null;
      }
    }
    // Runs for every new intent, closing the keyboard of an open search.
    clearSearchFocus();
  }

  /**
   * Runs posted from the collapse listener, after the menu has been rebuilt.
   */
  private Runnable clearSearchState() {
    // Pop the main stack back to the search fragment
    return () -> TVEApplication.getInstance().popBackTo(SEARCH_FRAGMENT_TAG);
  }

  /** Starts the login that the request asks for; it is no longer pending. */
  public final void handleLoginRequest(LoginRepository.LoginRequest request, boolean userTriggered) {
    // The compare-and-set clears the slot only while it still holds this request, so a newer
    // request that replaced it stays pending.
    loginCoordinator.pendingRequest.compareAndSet(request, null);
    LoginRepository.startLogin(userTriggered, request.force);
  }

  @Override
  public void onPause() {
    super.onPause();

    // Runs after the superclass has paused.
    LifecycleHelper.pause();
  }

  @Override
  public void onResume() {
    super.onResume();

    // A login error passed as an extra is handled once and then removed, so a later resume doesn't
    // handle it again. A throwing getExtras is reported under O057 and leaves extra null.
    LifecycleHelper.resume();
    if (getIntent() != null) {
      if (getIntent().hasExtra("login_error")) {
        Bundle extra = null;
        try {
          extra = getIntent().getExtras();
        } catch (Exception ex) {
          ErrorMap.reportError("O057", "getIntent().getExtras() threw error", ex.toString(), null);
        }
        if (extra != null) {
          ConnectivityProvider errorResponse = extra.getParcelable("login_error");
          if (errorResponse != null) {
            LoginManager.getInstance().handleLoginError(errorResponse);
            getIntent().removeExtra("login_error");
          }
        }
      }
    }

    // Each resume gives CastManager this screen and its menu, which may still be null before the
    // first onCreateOptionsMenu.
    CastManager castManager = CastManager.getInstance();
    castManager.setMenu(optionsMenu);
    castManager.setActivity(this);
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // Read back in onCreate; it decides whether search is restored.
    savedInstanceState.putBoolean(PARAM_IS_SEARCH_ADDED, isSearchAdded);

    // Cater for the scenario where onCreateOptionsMenu is not invoked before onSaveInstanceState
    if (optionsMenu == null) {
      // With no menu yet, the key restored in onCreate is saved again as it was.
      savedInstanceState.putString(PARAM_SEARCH_KEY, searchKey);
    } else {
      // With a menu, the live query is saved; a missing search item saves an empty string.
      MenuItem item = optionsMenu.findItem(R.id.action_search);
      savedInstanceState.putString(
          PARAM_SEARCH_KEY, (item != null) ? ((SearchView) item.getActionView()).getQuery().toString() : "");
    }

    // Lets onCreateOptionsMenu decide whether to focus the restored field.
    savedInstanceState.putBoolean(PARAM_IS_SEARCHVIEW_FOCUSED, isSearchFocused);
  }

  /**
   * Handles taps on the drawer list. Settings and environment panels are pushed as "sidemenu"
   * pages; apps and help panels open their URL in a custom tab with the charcoal toolbar.
   */
  final class DrawerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      Fragment fragment = null;
      // The adapter is built from the same panels list, so the tapped position indexes the tapped
      // panel.
      String panelType = TVEApplication.getInstance().panels.get(position).mType;
      // Checked first because Enum.valueOf throws IllegalArgumentException for a name that isn't a
      // constant.
      if (SideMenuType.contains(panelType)) {
        switch (SideMenuType.valueOf(panelType)) {
          case SETTINGS:
            fragment = new SettingsFragment();
            break;
          case APPS:
            Analytics.track(Analytics.AnalyticsAction.OTHER_APPS);
            String appsUrl = TVEApplication.getInstance().panels.get(position).mUrl;
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // A session is used only when a custom tabs client exists; otherwise the plain builder
            // stays.
            if (customTabsClient != null) {
              CustomTabsSession session = customTabsClient.newSession(new CustomTabsCallback());
              Uri.parse(appsUrl);
              builder = new CustomTabsIntent.Builder(session);
            }
            builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.primary_charcoal));
            CustomTabsIntent intent = builder.build();
            intent.launchUrl(MainActivity.this, Uri.parse(appsUrl));
            break;
          case ENVIRONMENT:
            fragment = new EnvironmentFragment();
            break;
          // Opens the help URL like the apps panel does, but always without a session.
          case HELP:
            Analytics.track(Analytics.AnalyticsAction.HELP);
            String helpUrl = TVEApplication.getInstance().panels.get(position).mUrl;
            CustomTabsIntent.Builder helpBuilder = new CustomTabsIntent.Builder();
            helpBuilder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.primary_charcoal));
            helpBuilder.build().launchUrl(MainActivity.this, Uri.parse(helpUrl));
            break;
          default:
            break;
        }
      }

      // Only SETTINGS and ENVIRONMENT set a fragment; every other panel, including the apps and
      // help panels that opened a tab, reaches the log branch.
      if (fragment != null) {
        popSideMenuFragment();
        TVEApplication.getInstance().showMainFragment(fragment, true, "sidemenu");
      } else {
        Log.e(TAG, String.format("Side menu %s not handled in switch()", panelType), new Exception());
      }

      // The drawer closes after every tap, whether or not a page opened.
      drawerLayout.closeDrawer(leftDrawer);
    }

    private DrawerItemClickListener() {
    }
  }
}
