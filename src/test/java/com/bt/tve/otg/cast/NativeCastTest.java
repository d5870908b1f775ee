package com.bt.tve.otg.cast;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bt.tve.otg.Jni;
import com.facebook.soloader.SoLoader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** Casting: a cast request needs a connected receiver and opens the receiver's own playback
 * session, which stopping or disconnecting ends. */
@RunWith(RobolectricTestRunner.class)
public class NativeCastTest {
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty("bttv.backend.url", backend.url());
        Context app = RuntimeEnvironment.getApplication();
        SoLoader.init(app, false);
        SoLoader.loadLibrary("bttv_shim");
        Jni.bt_set_network_state(true);
        assertEquals(0, Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", "5.2.1", "100",
                "release", "Example", "Tab 10", "Living room", "London", 1, null, null, null, null, 0, 0,
                new StringBuilder()));
    }

    @After
    public void stopBackend() {
        Jni.bt_disconnect_cast_device();
        backend.stop();
    }

    @Test
    public void aCastPlaysOnTheReceiverBesideThisDevice() throws Exception {
        StringBuilder none = new StringBuilder();
        assertEquals(-1, Jni.bt_cast_vod_caf("brand-1-s1-e1", false, "key", none));
        assertEquals("O015", new JSONObject(none.toString()).getString("errorCode"));
        assertEquals(0, Jni.bt_connect_cast_device("receiver-1", "", "", "en", "London", false));
        // This device keeps its own stream while the receiver plays
        assertEquals(0, Jni.bt_playback_linear("101", new StringBuilder()));
        StringBuilder auth = new StringBuilder();
        assertEquals(0, Jni.bt_cast_vod_caf("brand-1-s1-e1", false, "key", auth));
        JSONObject playback = new JSONObject(auth.toString());
        assertEquals("cast:receiver-1", playback.getString("deviceId"));
        assertEquals(playback.getString("sessionId"), playback.getString("cid"));
        assertEquals(0, Jni.bt_send_play_heartbeat(0, new StringBuilder()));
        // A new cast replaces the receiver's session: with this device's, two streams, the limit
        assertEquals(0, Jni.bt_cast_linear_caf("102", "key", new StringBuilder()));
        assertEquals(0, Jni.bt_send_play_heartbeat(0, new StringBuilder()));
        assertEquals(0, Jni.bt_disconnect_cast_device());
        StringBuilder gone = new StringBuilder();
        assertEquals(-1, Jni.bt_cast_linear_caf("102", "key", gone));
        assertEquals("O015", new JSONObject(gone.toString()).getString("errorCode"));
    }
}
