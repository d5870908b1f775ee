/*
 * Calls the playback natives in Jni directly against the test backend. init picks a device model
 * through initDevice, and each native writes its JSON or text answer into the StringBuilder passed
 * last and returns a status code. play and get reach the backend over HTTP to act as another
 * device or to read its records. Session state lives in the native layer between calls, so within
 * a test the order of play, heartbeat and stop matters.
 */
package com.bt.tve.otg.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;

import org.json.JSONObject;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The playback natives: the session that a play request opens, its heartbeat and stop, and the
 * external-display rule. */
public class NativePlaybackTest extends NativeBackendTestBase {

    private void init(String model) {
        assertEquals(0, initDevice(model));
    }

    @Test
    public void aVodSessionResumesBeatsAndStopsAtItsPlayPoint() throws Exception {
        init("Tab 10");
        // AuthorizationTask's order: product, trailer, asset, type, runtime, watched, group, season
        StringBuilder auth = new StringBuilder();
        // The 2 passed as watched time comes back as elapsedWatchedTime, so a non-trailer play
        // resumes there.
        assertEquals(0, Jni.bt_playback_vod("brand-1-s1-e1", false, "brand-1-s1-e1", "EPISODE", 6, 2,
                "brand-1", "brand-1-s1", auth));
        JSONObject playback = new JSONObject(auth.toString());
        assertEquals(2, playback.getInt("elapsedWatchedTime"));
        assertTrue(playback.getString("contentUrl").startsWith(backend.url()));
        StringBuilder beat = new StringBuilder();
        assertEquals(0, Jni.bt_send_play_heartbeat(3, beat));
        assertEquals(60, new JSONObject(beat.toString()).getInt("concurrencyInterval"));
        // The backend records the stop position: its continue-watching list then holds watchedTime
        // 4.
        assertEquals(0, Jni.bt_stop_playback(4, new StringBuilder()));
        assertTrue(get("/continuewatching").contains("\"watchedTime\":4"));
        // Nothing to keep alive once stopped
        StringBuilder none = new StringBuilder();
        // With the session stopped, a heartbeat returns 1 and writes an error object instead of an
        // interval.
        assertEquals(1, Jni.bt_send_play_heartbeat(5, none));
        assertEquals("M002", new JSONObject(none.toString()).getString("errorCode"));
        // A trailer starts from the beginning
        auth.setLength(0);
        // The arguments are the same but the trailer flag is set, and elapsedWatchedTime is 0
        // despite the watched value of 2.
        assertEquals(0, Jni.bt_playback_vod("brand-1-s1-e1", true, "brand-1-s1-e1", "EPISODE", 6, 2,
                "brand-1", "brand-1-s1", auth));
        assertEquals(0, new JSONObject(auth.toString()).getInt("elapsedWatchedTime"));
    }

    @Test
    public void streamsAreLimitedAcrossDevicesButADeviceHoldsOnlyOne() throws Exception {
        init("Tab 10");
        assertEquals(0, Jni.bt_playback_linear("101", new StringBuilder()));
        play("device-2");
        // Switching channel replaces this device's session rather than adding one
        assertEquals(0, Jni.bt_playback_linear("102", new StringBuilder()));
        assertEquals(0, Jni.bt_send_play_heartbeat(0, new StringBuilder()));
        assertEquals(0, Jni.bt_stop_playback(0, new StringBuilder()));
        // Two other devices play: this one is one too many
        play("device-3");
        StringBuilder refused = new StringBuilder();
        // Counting case by case, this device and device-2 played together. With device-2 and
        // device-3 both holding streams, this request is refused with 429, so two concurrent
        // streams is the limit here.
        assertEquals(429, Jni.bt_playback_linear("101", refused));
        assertEquals("C001", new JSONObject(refused.toString()).getString("errorCode"));
        // No session is open after the stop and the refusal, so the heartbeat returns 1.
        assertEquals(1, Jni.bt_send_play_heartbeat(0, new StringBuilder()));
        // A paused stream holds its place for the app config's time (PlayerFragment reads seconds)
        StringBuilder pause = new StringBuilder();
        assertEquals(0, Jni.bt_get_concurrency_pause_timeout(pause));
        assertEquals(1800, Integer.parseInt(pause.toString()));
    }

    @Test
    public void aChannelOffAirAnswersItsTitleAndOneNotSubscribedIsRefused() throws Exception {
        init("Tab 10");
        StringBuilder status = new StringBuilder();
        // For 104 the status is -2 and the buffer carries the channel title rather than an error
        // code.
        assertEquals(-2, Jni.bt_playback_linear("104", status));
        assertEquals("Events Four", new JSONObject(status.toString()).getString("channelTitle"));
        StringBuilder refused = new StringBuilder();
        assertEquals(403, Jni.bt_playback_linear("103", refused));
        assertEquals("P003", new JSONObject(refused.toString()).getString("errorCode"));
    }

    @Test
    public void theBitrateCapIsTheConfigsUnlessTheUsersSettingIsLower() throws Exception {
        init("Tab 10");
        // The config's caps are 12000000 for normal and 1500000 for low.
        assertEquals("12000000", maxBitrate(false));
        assertEquals("1500000", maxBitrate(true));
        // bt_pre_init's last argument is the user's bitrate setting
        Jni.bt_pre_init("otg", "", "device-1", "android", "release", app.getCacheDir().getPath(), "wifi", 3000000);
        // A user setting of 3000000 is below 12000000, so it becomes the normal cap. The low cap
        // stays 1500000 because it is already lower.
        assertEquals("3000000", maxBitrate(false));
        assertEquals("1500000", maxBitrate(true));
        // Ends with a setting of 0 so the 3000000 cap is not left in place.
        Jni.bt_pre_init("otg", "", "device-1", "android", "release", app.getCacheDir().getPath(), "wifi", 0);
    }

    private static String maxBitrate(boolean low) {
        StringBuilder out = new StringBuilder();
        assertEquals(0, Jni.bt_get_max_bitrate(low, out));
        return out.toString();
    }

    @Test
    public void theDeviceConfigDecidesWhetherAnExternalDisplayMayShowPlayback() throws Exception {
        // The screen descriptor is passed unchanged to the native, and on refusal it comes back
        // verbatim as debugInfo.
        String screen = "n:Living Room,d:null,t:TV,f:PROTECTED|SECURE,s:1920x1080";
        init("Tab 10");
        StringBuilder allowed = new StringBuilder();
        assertTrue(Jni.bttv_external_display_allowed(screen, allowed));
        assertEquals("", allowed.toString());
        // Only the device model changes between the two checks, so the refusal comes from that
        // model's config.
        init("NoMirror-1");
        StringBuilder refused = new StringBuilder();
        assertFalse(Jni.bttv_external_display_allowed(screen, refused));
        JSONObject error = new JSONObject(refused.toString());
        assertEquals("S026", error.getString("errorCode"));
        assertEquals(screen, error.getString("debugInfo"));
    }

    /** Another device of the account starts a channel. */
    private void play(String device) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/playback/linear").openConnection();
        connection.setRequestMethod("POST");
        // The X-Device-Id header makes the backend count this stream against a different device
        // from the one the natives use.
        connection.setRequestProperty("X-Device-Id", device);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"channelId\":\"101\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    private String get(String path) throws Exception {
        return new String(new URL(backend.url() + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
