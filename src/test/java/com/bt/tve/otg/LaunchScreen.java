package com.bt.tve.otg;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.StartupDataSource;
import com.bt.tve.otg.util.AppState;
import com.bt.tve.otg.util.BTBackupAgent;
import com.bt.tve.otg.util.ConnectivityUtils;
import com.bt.tve.otg.util.ContextInitializer;
import com.bt.tve.otg.util.VersionChecker;
import com.google.android.material.tabs.TabLayout;
import core.AppStateHooks;
import core.Reporting;
import core.CoreInitialiser;
import core.RuntimeFlags;
import core.StartupManager;
import core.StateInitialiser;
import internal.StartupViewModel;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import o.LoggingManager;
import o.PreferenceStore;
import o.State;
import o.StateFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Does the host's part of the start: boots the app from its manifest and resources on a phone (a
 * display that tells its HDR types, a network that reaches the internet, and Google Play services:
 * PlayServicesInstalled), starts the launcher Activity or, as `am start` would, a named component
 * (launch.component) with an action (launch.action), a data URI (launch.data) and extras
 * (launch.extras: es:key=text, ei:key=1, ez:key=true, comma-separated); then runs the steps of
 * launch.tap, then those of launch.type, in order (comma-separated: idName taps a view,
 * idName:text types into one and submits it, idName#2 is the third item of a list, idName#2#0 that
 * item's first, a/b is view b within a; a step looks in the dialog in front first while one shows,
 * and a toolbar's menu item is tapped by its id), hands on each Activity that the app starts (in landscape where its manifest
 * keeps it there: orient), waits within a bound for the answers that
 * the app's background work posts, prints the view tree and saves a PNG of the screen
 * (launch.screenshot). Launch.main runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {
    /** How long the launcher waits at most for the screen to settle after each step, in ms */
    private static final long WAIT_MS = 15000;
    private ActivityController<? extends Activity> current;
    /** The activities below the current one in its task, the nearest first */
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();

    /** Stands where StartupActivity stands once its hidden-string code stops it (see startUp). */
    public static class StartupHost extends BaseActivity implements VersionChecker.CompletionListener {
        StartupViewModel model;

        @Override
        public void onVersionCheckerComplete() {
            model.controller.resume(this);
        }
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        setUpDevice(context);
        startProviders(RuntimeEnvironment.getApplication());
        List<String> steps = new ArrayList<>();
        for (String list : new String[]{"launch.tap", "launch.type"}) {
            for (String step : System.getProperty(list, "").split(",")) {
                if (!step.isEmpty()) steps.add(step);
            }
        }
        try {
            start(startIntent(context));
            settle();
            for (String step : steps) {
                System.out.println("Step " + step);
                run(current.get(), step);
                settle();
            }
            String link = System.getProperty("launch.link", "");
            if (!link.isEmpty()) {
                System.out.println("Link " + link);
                routeLink(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                settle();
            }
        } catch (RuntimeException e) {
            // where the app stops at run time, its screen as it stands is shown before the trace
            System.out.println("Stopped at run time: " + e + " at " + e.getStackTrace()[0]);
            if (current != null) show(current.get());
            throw e;
        }
        show(current.get());
    }

    /** The phone's part that Robolectric leaves out, set up as the device would report it. */
    public static void setUpDevice(Context context) {
        Display display = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()[0];
        shadowOf(display).setDisplayHdrCapabilities(display.getDisplayId(), 500f, 500f, 0f,
                Display.HdrCapabilities.HDR_TYPE_HDR10);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, capabilities);
        }
        // the phone's store app opens market: links (the version check's Update)
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        IntentFilter storeLinks = new IntentFilter(Intent.ACTION_VIEW);
        storeLinks.addCategory(Intent.CATEGORY_DEFAULT);
        storeLinks.addDataScheme("market");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(store, storeLinks);
        // and its browser opens web links (an error's Help)
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.BrowserActivity");
        IntentFilter webLinks = new IntentFilter(Intent.ACTION_VIEW);
        webLinks.addCategory(Intent.CATEGORY_DEFAULT);
        webLinks.addDataScheme("http");
        webLinks.addDataScheme("https");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, webLinks);
    }

    /**
     * Creates each content provider that the manifest names, as Android does at the application's
     * start (Robolectric leaves it out). o.State's onCreate stops in its hidden-string check (a class
     * named by a blank table); the host then goes on in its place (pastStateCheck).
     */
    private static void startProviders(Application app) throws Exception {
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
            try {
                provider.attachInfo(app, info);
            } catch (Exception e) {
                if (!(provider instanceof State)) throw e;
                System.out.println("o.State stopped at run time in its hidden-string code: " + e);
                pastStateCheck(app);
            }
        }
    }

    /** What o.State.onCreate does once its hidden-string check passes: the steps that start StateFuture. */
    public static void pastStateCheck(Application application) {
        ContextInitializer.init(application);
        PreferenceStore.init(application);
        LoggingManager.init(application);
        StateFuture.instance = new StateFuture(application);
    }

    private static Intent startIntent(Context context) {
        String component = System.getProperty("launch.component", "");
        Intent intent;
        if (component.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        } else {
            intent = new Intent().setComponent(new ComponentName(context.getPackageName(),
                    component.startsWith(".") ? context.getPackageName() + component : component));
        }
        String action = System.getProperty("launch.action", "");
        if (!action.isEmpty()) intent.setAction(action);
        String data = System.getProperty("launch.data", "");
        if (!data.isEmpty()) intent.setData(Uri.parse(data));
        for (String extra : System.getProperty("launch.extras", "").split(",")) {
            if (extra.isEmpty()) continue;
            String kind = extra.substring(0, extra.indexOf(':'));
            String key = extra.substring(kind.length() + 1, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            if (kind.equals("ei")) intent.putExtra(key, Integer.parseInt(value));
            else if (kind.equals("ez")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    /** Runs an Activity through onCreate/onStart/onResume, then hands on what it starts. */
    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Starting " + intent);
        if (current != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            below.clear();
        } else if (current != null && !current.get().isFinishing()) {
            below.push(current.pause().stop());
        }
        orient(intent);
        try {
            current = Robolectric.buildActivity(cls, intent);
        } catch (RuntimeException e) {
            if (!cls.equals(StartupActivity.class)) throw e;
            System.out.println("StartupActivity stopped at run time in its hidden-string code: " + e);
            // the activity as the host made it (Robolectric's controller is lost once attach throws)
            startUp(new StartupActivity(), intent);
            return;
        }
        current.setup();
        handOn();
    }

    /** As Android turns the phone's display before an activity shows: to landscape where its manifest asks for it. */
    public static void orient(Intent intent) {
        ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        if (info != null && (info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
            System.out.println("The display turns to landscape, as " + info.name + " asks");
            RuntimeEnvironment.setQualifiers("+land");
        }
    }

    /**
     * Goes on in the place of StartupActivity, whose attachBaseContext and onCreate look classes up
     * through hidden strings on blank tables, as its own code goes on once those checks pass: the
     * app state's set-up, StartupManager's check whether to load, the start-up steps that
     * initialiseActivity starts (StartupDataSource.initApp, which stops at run time at the MSAL
     * step's hidden class), the version check, and the screen that launchActivity opens once
     * initCompleteLoadMain says so. The start video plays no media here: it counts as played.
     */
    private void startUp(StartupActivity stopped, Intent intent) throws Exception {
        stopped.setIntent(intent);
        ActivityController<StartupHost> controller = Robolectric.buildActivity(StartupHost.class, intent).setup();
        current = controller;
        StartupHost host = controller.get();
        setUpAppState(host);
        StartupViewModel model = host.model = new ViewModelProvider(host).get(StartupViewModel.class);
        model.initCompleteLoadMain.observe(host, loadMain -> {
            if (loadMain) launch(stopped, host, MainActivity.class);
        });
        StartupManager.LoadResult result = model.startupManager.checkCanContinue(host,
                ConnectivityUtils.getInstance()).getValue();
        if (result == StartupManager.LoadResult.LAUNCH_MAIN) {
            launch(stopped, host, MainActivity.class);
        } else if (result == StartupManager.LoadResult.LAUNCH_OFFLINE) {
            launch(stopped, host, OfflineActivity.class);
        } else if (result == StartupManager.LoadResult.ALREADY_RESUMED) {
            host.finish();
        } else {
            model.controller.animationCompleted = true;
            StartupDataSource.InitialisationState state = null;
            try {
                state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> model.dataSource.initApp(host, continuation));
            } catch (RuntimeException e) {
                // at the MSAL step's hidden class; the launcher goes on as after a start-up without error
                System.out.println("The start-up steps stopped at run time: " + e + " at " + e.getStackTrace()[0]);
            }
            if (state != null && state.getError() != null) {
                System.out.println("Start-up ended with error " + state.getError().getErrorCode() + ": "
                        + state.getError().getMessage());
                model.initError.setValue(state.getError());
            } else {
                VersionChecker.start(host);
            }
        }
        handOn();
    }

    /** The app state's set-up that StartupActivity.onCreate runs once its hidden-string checks pass. */
    static void setUpAppState(Context context) {
        if (!RuntimeFlags.skipInitialisation && !AppState.getInstance().initialised) {
            AppStateHooks.instanceSupplier = AppState::getInstance;
            new CoreInitialiser();
            new StateInitialiser(AppState.instance);
            Reporting.init();
            BTBackupAgent.setUp();
            AppState.getInstance().initialised = true;
        }
    }

    /** Opens the next screen with the intent that StartupActivity.launchActivity builds, and finishes. */
    private static void launch(StartupActivity stopped, Activity host, Class<? extends Activity> cls) {
        Intent next = new Intent(host, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(stopped.getIntent().getData());
        // its copyStartupExtras: a notification action's extras
        StartupActivity.dispatch(new Object[]{stopped, next}, -1818877521, 1818877523, System.identityHashCode(stopped));
        host.startActivity(next);
        host.finish();
    }

    /**
     * A link given to the running app: Android starts DeepLinkHandlerActivity, whose attachBaseContext
     * and onCreate stop in hidden-string checks; the host goes on in its place as its onCreate goes
     * on once they pass (its route), over the screen in front, and hands on the screen that it starts.
     */
    private void routeLink(Intent link) throws Exception {
        DeepLinkHandlerActivity handler = pastItsChecks(new DeepLinkHandlerActivity(), current.get());
        handler.setIntent(link);
        handler.route();
        handOn();
    }

    /** An activity whose attachBaseContext and onCreate stop in hidden-string checks, as it stands past them in the running app. */
    static <T extends Activity> T pastItsChecks(T activity, Activity running) throws Exception {
        for (String name : new String[]{"mBase", "mInstrumentation", "mMainThread", "mApplication", "mToken"}) {
            Field field = (name.equals("mBase") ? ContextWrapper.class : Activity.class).getDeclaredField(name);
            field.setAccessible(true);
            field.set(activity, field.get(running));
        }
        return activity;
    }

    /**
     * As the host does: the Activity that the current one started comes to the front, or gets the
     * intent through onNewIntent where it is on top and launched single-top; where the current one
     * finishes, the one below it comes back.
     */
    private void handOn() throws Exception {
        Intent next = shadowOf(current.get()).getNextStartedActivity();
        if (next == null && current.get().isFinishing() && !below.isEmpty()) {
            current.pause().stop().destroy();
            current = below.pop();
            System.out.println("Back to " + current.get().getClass().getName());
            current.restart().resume();
        }
        if (next == null) return;
        Activity activity = current.get();
        if (next.getComponent() == null || !next.getComponent().getPackageName().equals(activity.getPackageName())) {
            System.out.println("Opens " + next.getAction() + " " + next.getDataString() + " (outside the app)");
        } else if (next.getComponent().equals(activity.getComponentName()) && !activity.isFinishing()
                && activity.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode
                != ActivityInfo.LAUNCH_MULTIPLE) {
            System.out.println("New intent " + next);
            current.newIntent(next);
        } else {
            start(next);
        }
    }

    /**
     * Lets the answers that the app's background work posts arrive: runs the main looper as time
     * goes by until the screen stays the same for a second, or the bound has passed.
     */
    private void settle() throws Exception {
        String last = "";
        for (int waited = 0, same = 0; waited < WAIT_MS && same < 10; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            handOn();
            StringBuilder now = new StringBuilder();
            for (View window : windows(current.get())) tree(window, "", now);
            same = now.toString().equals(last) ? same + 1 : 0;
            last = now.toString();
        }
    }

    /** Taps or types as a step says (see the class comment). */
    private static void run(Activity activity, String step) throws Exception {
        int colon = step.indexOf(':');
        View view = null;
        AdapterView<?> list = null;
        int position = -1;
        for (String part : (colon < 0 ? step : step.substring(0, colon)).split("/")) {
            String[] items = part.split("#");
            view = find(activity, view, items[0]);
            for (int i = 1; i < items.length; i++) {
                position = Integer.parseInt(items[i]);
                list = view instanceof AdapterView ? (AdapterView<?>) view : null;
                view = item(view, position);
            }
        }
        if (colon < 0) {
            if (list != null && list.getOnItemClickListener() != null) {
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
            return;
        }
        TextView field = (TextView) view;
        String text = step.substring(colon + 1);
        field.requestFocus();
        field.setText(text);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        if (action > EditorInfo.IME_ACTION_NONE) field.onEditorAction(action);
        // Android's SearchView hands a submitted query to the searchable activity that its
        // SearchManager names; Robolectric's gives no searchable info, so the host does that part
        for (ViewParent parent = field.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof SearchView || parent instanceof android.widget.SearchView) {
                Bundle meta = activity.getPackageManager().getActivityInfo(activity.getComponentName(),
                        PackageManager.GET_META_DATA).metaData;
                if (meta != null && meta.containsKey("android.app.searchable") && !text.trim().isEmpty()) {
                    activity.startActivity(new Intent(Intent.ACTION_SEARCH).setComponent(activity.getComponentName())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(SearchManager.QUERY, text));
                }
                break;
            }
        }
    }

    /** The item at a position of a list: an item view, a tab, or else a child. */
    private static View item(View list, int position) throws Exception {
        View item = null;
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
            for (int i = 0; i < 20 && item == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                item = ((RecyclerView) list).getLayoutManager().findViewByPosition(position);
            }
        } else if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            item = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
            if (item == null && position < adapterView.getCount()) {
                item = adapterView.getAdapter().getView(position, null, adapterView);
            }
        } else if (list instanceof TabLayout) {
            TabLayout.Tab tab = ((TabLayout) list).getTabAt(position);
            item = tab == null ? null : tab.view;
        } else if (list instanceof ViewGroup) {
            item = ((ViewGroup) list).getChildAt(position);
        }
        assertNotNull("no item " + position + " in " + list, item);
        return item;
    }

    /** Where the steps look first: the dialog in front of the activity (a menu, a chooser) while one shows, then the activity's window. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        windows.add(activity.getWindow().getDecorView());
        return windows;
    }

    /**
     * The view of an id (the app's, else Android's) within a view, or else in the windows, or the action view of a
     * toolbar's menu item of that id (the cast button).
     */
    private static View find(Activity activity, View within, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        id = id != 0 ? id : activity.getResources().getIdentifier(idName, "id", "android");
        View view = null;
        for (View root : id == 0 ? new ArrayList<View>() : within != null ? List.of(within) : windows(activity)) {
            view = view != null ? view : root.findViewById(id);
            for (View toolbar : view == null ? toolbars(root, new ArrayList<>()) : new ArrayList<View>()) {
                MenuItem item = ((Toolbar) toolbar).getMenu().findItem(id);
                view = item != null && item.getActionView() != null ? item.getActionView() : view;
            }
        }
        assertNotNull("no view with id " + idName + " on " + activity.getClass().getName(), view);
        return view;
    }

    private static List<View> toolbars(View view, List<View> found) {
        if (view instanceof Toolbar) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            toolbars(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName());
        System.out.print(tree(root, "  ", new StringBuilder()));
        if (windows(activity).size() > 1) System.out.print("Dialog in front\n" + tree(windows(activity).get(0), "  ", new StringBuilder()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("launch.screenshot", "target/launch-screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + ": " + png);
    }

    private static StringBuilder tree(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { out.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException e) { out.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        out.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), indent + "  ", out);
        }
        return out;
    }
}
