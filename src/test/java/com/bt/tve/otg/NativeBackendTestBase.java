package com.bt.tve.otg;

import android.content.Context;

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

    /** bt_init as the start-up sends it, from a device of the given model. */
    protected int initDevice(String model) {
        return Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", "5.2.1", "100",
                "release", "Example", model, "Living room", "London", 1, null, null, null, null, 0, 0,
                new StringBuilder());
    }
}
