/*
 * Each test drives the native core through Jni once the base class has started the backend and
 * loaded the library. A test first calls init, which runs bt_pre_init and then bt_init. The core
 * answers each call with an int status and writes JSON into the caller's StringBuilder. The tests
 * check both.
 */
package com.bt.tve.otg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** The native core against the backend stand-in, called the way the app's start-up calls it. */
public class NativeCoreTest extends NativeBackendTestBase {

    /**
     * Runs bt_pre_init before bt_init every time, so each test starts the core in the same order.
     * It returns bt_init's status and leaves bt_init's output, such as error JSON, in `error`.
     */
    private int init(String appVersion, StringBuilder error) {
        Jni.bt_pre_init("otg", "", "device-1", "android", "release", app.getCacheDir().getPath(), "wifi", 0);
        // StartupCoroutineInit's argument order
        return Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", appVersion, "100", "release",
                "Example", "Tab 10", "Living room", "London", 1, null, null, null, null, 0, 0, error);
    }

    @Test
    public void startUpReachesTheAppConfig() throws Exception {
        StringBuilder error = new StringBuilder();
        // The builder's text is the assertion message, so a non-zero status shows whatever the
        // core wrote there.
        assertEquals(error.toString(), 0, init("5.2.1", error));
        StringBuilder version = new StringBuilder();
        Jni.bt_get_version(version);
        assertEquals("1.0.0", new JSONObject(version.toString()).getString("number"));
        StringBuilder session = new StringBuilder();
        Jni.bt_get_mis_session_id(session);
        // The session id is expected to be exactly 32 characters long.
        assertEquals(32, session.length());

        StringBuilder config = new StringBuilder();
        assertEquals(0, Jni.bt_get_app_config(config));
        JSONObject appConfig = new JSONObject(config.toString());
        assertEquals("home", appConfig.getJSONArray("bottom_menu").getJSONObject(0).getString("context"));
        // The help URL is built on the backend's own address, which changes from test to test
        // because the base class starts the backend on a free port.
        assertEquals(backend.url() + "/help", appConfig.getString("helpUrl"));
        StringBuilder conviva = new StringBuilder();
        assertEquals(0, Jni.bt_get_conviva_config(conviva));
        assertTrue(new JSONObject(conviva.toString()).getBoolean("isAppTrackingDisabled"));
        // The device registered itself at bt_init
        assertTrue(backend.url(), new JSONObject(new String(new java.net.URL(backend.url() + "/devices")
                .openStream().readAllBytes(), "UTF-8")).toString().contains("\"Living room\""));
    }

    @Test
    public void failuresReachTheCallerAsErrorJson() throws Exception {
        assertEquals(0, init("5.2.1", new StringBuilder()));
        // Networking is switched off only for this one call. It is switched back on before the
        // location checks, which need the backend.
        Jni.bt_set_network_state(false);
        StringBuilder offline = new StringBuilder();
        assertEquals(-1, Jni.bt_get_conviva_config(offline));
        JSONObject error = new JSONObject(offline.toString());
        assertEquals("N001", error.getString("errorCode"));
        assertTrue(error.getBoolean("isNetworkRelated"));
        Jni.bt_set_network_state(true);

        StringBuilder refused = new StringBuilder();
        // Paris coordinates are refused with status 403, while the London ones that locateInLondon
        // also uses give 0.
        assertEquals(403, Jni.bttv_check_location(48.85, 2.35, refused));
        assertEquals("L001", new JSONObject(refused.toString()).getString("errorCode"));
        assertEquals(0, Jni.bttv_check_location(51.5, -0.12, new StringBuilder()));

        StringBuilder described = new StringBuilder();
        // The code and description go in, and the returned JSON echoes the second argument as
        // internalDescription.
        Jni.bt_get_error("N001", "timeout", "GET /feeds/home", "cid-1", described);
        JSONObject errorResponse = new JSONObject(described.toString());
        assertEquals("No connection", errorResponse.getString("title"));
        assertEquals("timeout", errorResponse.getString("internalDescription"));
    }

    @Test
    public void versionCheckAnswersFromTheAppVersion() throws Exception {
        // A version below the minimum gets nothing but the upgrade status, from bt_init on
        StringBuilder refused = new StringBuilder();
        // bt_init itself returns 426 for version 0.9, so the upgrade status comes before any other
        // start-up result.
        assertEquals(426, init("0.9", refused));
        assertEquals("V001", new JSONObject(refused.toString()).getString("errorCode"));
        StringBuilder answer = new StringBuilder();
        assertEquals(0, Jni.bt_version_check("0.9", "android", "35", "Example", "Tab 10", answer));
        assertEquals("force", new JSONObject(answer.toString()).getString("action"));
        // The builder is emptied so that the next JSON parse reads only the second answer.
        answer.setLength(0);
        // Only the action is checked for this newer version; its status is not.
        Jni.bt_version_check("5.10.0", "android", "35", "Example", "Tab 10", answer);
        assertEquals("offer", new JSONObject(answer.toString()).getString("action"));
    }
}
