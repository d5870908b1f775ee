package com.bt.tve.otg;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** Starts the backend stand-in on a free port and loads the native core as TVEApplication.onCreate does. */
@RunWith(RobolectricTestRunner.class)
public abstract class NativeBackendTestBase {
    protected BackendStandIn backend;
    protected Context app;

    @Before
    public void startBackendAndLoadLibrary() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty("bttv.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        // the media router's global state outlives an earlier test's application
        java.lang.reflect.Field router = androidx.mediarouter.media.MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
        SoLoader.init(app, false);
        SoLoader.loadLibrary("bttv_shim");
        Jni.bt_set_network_state(true);
    }

    @After
    public void stopBackend() {
        backend.stop();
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

    /** bt_init as the start-up sends it, from a device of the given model. */
    protected int initDevice(String model) {
        return Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", "5.2.1", "100",
                "release", "Example", model, "Living room", "London", 1, null, null, null, null, 0, 0,
                new StringBuilder());
    }
}
