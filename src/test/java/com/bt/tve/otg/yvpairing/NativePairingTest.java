package com.bt.tve.otg.yvpairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

import app.CloudPairingResult;
import o.NavigationInstrumentationCompanion;

/** Pairing with a set-top box: the search, the cloud pairing that makes remote recording possible,
 * and the unpair that needs the pairing's credentials unless forced. */
public class NativePairingTest extends NativeBackendTestBase {

    @Before
    public void initTablet() {
        assertEquals(0, initDevice("Tab 10"));
    }

    @Test
    public void aFoundBoxIsPairedForRecordingAndUnpairedWithItsCredentials() throws Exception {
        // The answers read into the app's own models: the boxes found, and the cloud pairing
        StringBuilder found = new StringBuilder();
        assertEquals(0, Jni.bttv_yv_stb_discovery(found));
        NavigationInstrumentationCompanion.SetTopBox box =
                new Gson().fromJson(found.toString(), NavigationInstrumentationCompanion.class).mDevices[0];
        assertTrue(box.canPair);
        assertFalse(Jni.bttv_yv_is_remote_pvr_enabled());
        // YouViewPairingRequest's order: the box's id, address, port and model
        StringBuilder paired = new StringBuilder();
        assertEquals(0, Jni.bttv_yv_cloud_pair(box.stb_id, box.ip, box.port, box.model, paired));
        CloudPairingResult pairing = new Gson().fromJson(paired.toString(), CloudPairingResult.class);
        assertEquals("London", pairing.mRegion);
        assertEquals("recordings-4821", pairing.mRecordingsListId);
        assertTrue(Jni.bttv_yv_is_remote_pvr_enabled());
        // CloudUnpair's order: the pairing's credentials, the box, force
        StringBuilder refused = new StringBuilder();
        assertEquals(403, Jni.bttv_yv_cloud_unpair(pairing.mUsername, "wrong", box.stb_id, false, refused));
        assertEquals("Y003", new JSONObject(refused.toString()).getString("errorCode"));
        assertTrue(Jni.bttv_yv_is_remote_pvr_enabled());
        assertEquals(0, Jni.bttv_yv_cloud_unpair(pairing.mUsername, pairing.mPassword, box.stb_id, false,
                new StringBuilder()));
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
