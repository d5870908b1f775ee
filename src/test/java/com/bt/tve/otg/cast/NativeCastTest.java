package com.bt.tve.otg.cast;

import static org.junit.Assert.assertEquals;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Casting: a cast request needs a connected receiver and opens the receiver's own playback
 * session, which stopping or disconnecting ends. */
public class NativeCastTest extends NativeBackendTestBase {

    @Before
    public void initTablet() {
        assertEquals(0, initDevice("Tab 10"));
    }

    @After
    public void disconnect() {
        Jni.bt_disconnect_cast_device();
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
