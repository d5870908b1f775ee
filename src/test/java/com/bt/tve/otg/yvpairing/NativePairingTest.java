package com.bt.tve.otg.yvpairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

import android.os.Looper;

import java.time.Duration;

import app.YouViewPairingRequest;
import o.CallResult;
import o.CloudUnpair;
import o.NavigationInstrumentationCompanion;
import o.PreferenceStore;
import o.TrackerEvent;

/** Pairing with a set-top box: the saved cloud pairing that makes remote recording possible, and the
 * unpair that needs the pairing's credentials unless forced. */
public class NativePairingTest extends NativeBackendTestBase {

    @Before
    public void initTablet() {
        assertEquals(0, initDevice("Tab 10"));
    }

    /** Pairs with the first box found through the pairing page's request, which saves the pairing. */
    static void pairWithFirstBox() throws Exception {
        StringBuilder found = new StringBuilder();
        assertEquals(0, Jni.bttv_yv_stb_discovery(found));
        NavigationInstrumentationCompanion.SetTopBox box =
                new Gson().fromJson(found.toString(), NavigationInstrumentationCompanion.class).mDevices[0];
        YouViewPairingRequest.Result[] result = new YouViewPairingRequest.Result[1];
        new YouViewPairingRequest(box, (status, error) -> result[0] = status).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        // the page shows its result no sooner than five seconds after the request
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(YouViewPairingRequest.Result.SUCCESS, result[0]);
    }

    @Test
    public void theSavedPairingIsUnpairedOnlyWhenForcedAsItsCredentialsAreNotKept() throws Exception {
        pairWithFirstBox();
        assertEquals("recordings-4821", PreferenceStore.getString("YV_RECORDING_LIST_ID", null));
        assertTrue(Jni.bttv_yv_is_remote_pvr_enabled());
        // EncryptedSettings names its key algorithm by a hidden string, so the credentials were not
        // kept and the box refuses an unpair without them
        CallResult<Boolean> refused = new CloudUnpair().unpair(false);
        assertFalse(refused.success);
        assertEquals("Y003", refused.error.getErrorCode());
        assertTrue(PreferenceStore.isYouViewConfigured());
        assertTrue(new CloudUnpair().unpair(true).success);
        assertFalse(PreferenceStore.isYouViewConfigured());
        assertFalse(Jni.bttv_yv_is_remote_pvr_enabled());
    }

    @Test
    public void aBoxThatTakesNoPairingRefusesAndABoxThatLetsItGoBreaksIt() throws Exception {
        StringBuilder found = new StringBuilder();
        Jni.bttv_yv_stb_discovery(found);
        JSONArray boxes = new JSONObject(found.toString()).getJSONArray("stb");
        JSONObject closed = boxes.getJSONObject(1);
        StringBuilder refused = new StringBuilder();
        assertEquals(403, Jni.bttv_yv_cloud_pair(closed.getString("stb_id"), closed.getString("ip"), 8080, "", refused));
        assertEquals("Y001", new JSONObject(refused.toString()).getString("errorCode"));
        assertFalse(Jni.bttv_yv_is_remote_pvr_enabled());
        String open = boxes.getJSONObject(0).getString("stb_id");
        assertEquals(0, Jni.bttv_yv_cloud_pair(open, "127.0.0.1", 8080, "", new StringBuilder()));
        assertFalse(Jni.bttv_is_pairing_broken());
        // The box lets the pairing go (it is reset): the pairing kept here is broken
        HttpURLConnection reset = (HttpURLConnection) new URL(backend.url() + "/stbs/" + open + "/pair?force=true")
                .openConnection();
        reset.setRequestMethod("DELETE");
        assertEquals(200, reset.getResponseCode());
        assertTrue(Jni.bttv_is_pairing_broken());
        assertTrue(Jni.bttv_yv_is_remote_pvr_enabled());
        // A forced unpair needs no credentials and clears it here
        assertEquals(0, Jni.bttv_yv_cloud_unpair(null, null, open, true, new StringBuilder()));
        assertFalse(Jni.bttv_yv_is_remote_pvr_enabled());
        assertFalse(Jni.bttv_is_pairing_broken());
    }
}
