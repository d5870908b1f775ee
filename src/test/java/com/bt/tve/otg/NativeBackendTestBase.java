package com.bt.tve.otg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendStandIn;

/** Starts the backend stand-in on a free port and loads the native core as TVEApplication.onCreate does. */
@RunWith(RobolectricTestRunner.class)
public abstract class NativeBackendTestBase {
    protected BackendStandIn backend;
    protected Context app;

    /** Channel `number`'s programme on now (0) or next (1), from the guide that the app reads */
    protected static org.json.JSONObject nowNext(int number, int which) {
        StringBuilder out = new StringBuilder();
        Jni.bt_get_epg_nownext(number, out);
        try {
            return new org.json.JSONObject(out.toString()).getJSONArray("entries").getJSONObject(which);
        } catch (org.json.JSONException e) {
            throw new AssertionError(out.toString(), e);
        }
    }

    @Before
    public void startBackendAndLoadLibrary() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty("bttv.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        // the media router's global state outlives an earlier test's application
        java.lang.reflect.Field router = androidx.mediarouter.media.MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
        // as in a new process: the favourites that an earlier test's application learned are forgotten
        for (String kept : new String[]{"favourites", "listeners", "toggleTimes"}) {
            java.lang.reflect.Field field = o.FavouritesManager.class.getDeclaredField(kept);
            field.setAccessible(true);
            Object held = field.get(null);
            if (held instanceof java.util.Map) ((java.util.Map<?, ?>) held).clear(); else ((java.util.Collection<?>) held).clear();
        }
        // and the downloads' content is cached in this application's files, not an earlier one's
        for (String kept : new String[]{"manager", "instance"}) {
            java.lang.reflect.Field field = com.bt.tve.otg.drm.DownloadDelegate.class.getDeclaredField(kept);
            field.setAccessible(true);
            field.set(null, null);
        }
        SoLoader.init(app, false);
        SoLoader.loadLibrary("bttv_shim");
        Jni.bt_set_network_state(true);
        // the settings are this application's, as o.State's start-up step opens them in a new process
        java.lang.reflect.Field prefs = o.PreferenceStore.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        o.PreferenceStore.init(app);
        // no sign-in is running, as in a new process
        com.bt.tve.otg.login.LoginRepository.loginProgress.setValue(com.bt.tve.otg.login.LoginRepository.LoginProgress.NONE);
        java.lang.reflect.Field progress = com.bt.tve.otg.login.LoginRepository.LoginState.class.getDeclaredField("progress");
        progress.setAccessible(true);
        progress.set(com.bt.tve.otg.login.LoginRepository.getLoginState(), com.bt.tve.otg.login.LoginRepository.LoginProgress.NONE);
        // the native core, loaded once for all tests, and the cast manager have no cast device connected, as in a new process
        Jni.bt_disconnect_cast_device();
        java.lang.reflect.Field cast = com.bt.tve.otg.cast.CastManager.class.getDeclaredField("castContext");
        cast.setAccessible(true);
        cast.set(com.bt.tve.otg.cast.CastManager.INSTANCE, null);
        java.lang.reflect.Field state = com.bt.tve.otg.cast.CastManager.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(null, com.bt.tve.otg.cast.CastManager.CastState.DISCONNECTED);
        java.lang.reflect.Field castListeners = com.bt.tve.otg.cast.CastManager.class.getDeclaredField("listeners");
        castListeners.setAccessible(true);
        ((java.util.List<?>) castListeners.get(null)).clear();
        com.bt.tve.otg.cast.CastManager.setPlaybackState(com.bt.tve.otg.cast.CastManager.PlaybackState.IDLE);
    }

    @After
    public void stopBackend() throws Exception {
        // a playback start or stop still under way is answered first: a request that the backend's stop
        // cuts off can be left without an answer, and hold the one start/stop thread from the next test
        java.util.concurrent.ThreadPoolExecutor startStop = (java.util.concurrent.ThreadPoolExecutor)
                o.TrackerEvent.executorFor(o.TrackerEvent.ExecutorType.START_STOP_PLAY);
        for (int i = 0; i < 500 && startStop.getCompletedTaskCount() < startStop.getTaskCount(); i++) {
            Thread.sleep(20);
        }
        backend.stop();
    }

    /** The recordings that the stand-in's box holds, as JSON */
    protected String recordings() {
        try (java.io.InputStream in = new java.net.URL(backend.url() + "/recordings").openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }

    /** The device's coarse location, allowed, is in London (inside the service area that downloads check). */
    protected void locateInLondon() {
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location london = new Location(LocationManager.NETWORK_PROVIDER);
        london.setLatitude(51.5);
        london.setLongitude(-0.12);
        london.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).simulateLocation(london);
    }

    /**
     * The page that a pending transaction of the manager adds under the tag, once the answers of the
     * work before it have come: it stops in its onCreate's hidden-string check when the transaction
     * runs, and is then created as once onCreate goes on past the check (to Fragment.onCreate).
     */
    protected static Fragment pastCheck(FragmentManager manager, String tag) throws Exception {
        boolean stopped = false;
        for (int i = 0; i < 100 && !stopped; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            } catch (RuntimeException e) {
                // thrown in onCreate or the decoding helpers of its class
                StackTraceElement[] stack = e.getStackTrace();
                int at = 0;
                while (at < stack.length - 1 && !stack[at].getMethodName().equals("onCreate")
                        && stack[at].getClassName().equals(stack[at + 1].getClassName())) at++;
                if (!stack[at].getMethodName().equals("onCreate")) throw e;
                stopped = true;
            }
        }
        assertTrue(tag, stopped);
        Fragment page = manager.findFragmentByTag(tag);
        ((LifecycleRegistry) page.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        return page;
    }

    /**
     * My TV, which the main screen's Downloads tab opens: it stops in its page's hidden-string check,
     * and is shown past it in the home's content frame, with its first tab's page (Downloads) attached.
     */
    protected static o.MyTvMenuFragment myTv(MainActivity main) throws Exception {
        app.HomeFragment home = (app.HomeFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        for (int i = 0; i < 100 && home.tabLayout.getTabCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            home.tabLayout.getTabAt(3).select();
            shadowOf(Looper.getMainLooper()).idle();
        });
        o.MyTvMenuFragment myTv = (o.MyTvMenuFragment) home.getChildFragmentManager().findFragmentById(R.id.content_fragment_main);
        android.view.ViewGroup slot = main.findViewById(R.id.content_fragment_main);
        android.view.View page = myTv.onCreateView(android.view.LayoutInflater.from(main), slot, null);
        slot.removeAllViews();
        slot.addView(page);
        shadowOf(Looper.getMainLooper()).idle();
        return myTv;
    }

    /** The stand-in's account signed in on this device, as the sign-in screen signs it in, and the app's login state with it */
    protected void signInOnThisDevice() throws Exception {
        Jni.bt_authenticate_saf(signin.SignInService.signIn("viewer@example.com", "watch-tv-1"), app.getPackageName(),
                "viewer@example.com", new StringBuilder());
        com.bt.tve.otg.login.LoginRepository.updateLoginType(com.bt.tve.otg.login.LoginRepository.LoginType.LOGGED_IN, "test");
    }

    /** bt_init as the start-up sends it, from a device of the given model. */
    protected int initDevice(String model) {
        return Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", "5.2.1", "100",
                "release", "Example", model, "Living room", "London", 1, null, null, null, null, 0, 0,
                new StringBuilder());
    }
}
