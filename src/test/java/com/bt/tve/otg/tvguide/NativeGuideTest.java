/*
 * Calls the guide, channel, genre and recording natives directly and parses the JSON each one
 * writes into its StringBuilder; a return code of 0 means success, and 404 or 1 mean a failure.
 * The tests share the native core through the base class. The recording test calls init twice,
 * first with no box and then with one, and each later call in it relies on the state the earlier
 * ones left.
 */
package com.bt.tve.otg.tvguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import app.Programme;
import o.EPGNowNextAsyncRequest;
import o.StringBuilderPool;

/** The guide, channel and recording natives against the backend stand-in's catalogue. */
public class NativeGuideTest extends NativeBackendTestBase {
    /**
     * Equals 20,000 × 86,400 = 1,728,000,000, a whole number of days in seconds; guide times are
     * seconds offset from it, so DAY + 4 * 3600 is 04:00.
     */
    private static final long DAY = 20_000L * 86400; // a midnight, UTC

    /**
     * Sends bt_init with fixed values apart from the box, its fourteenth argument, and requires a
     * result of 0.
     */
    private void init(String box) {
        assertEquals(0, Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1", "5.2.1", "100",
                "release", "Example", "Tab 10", "Living room", "London", 1, null, null, box, null, 0, 0,
                new StringBuilder()));
    }

    /**
     * Reads the top-level "entries" array; a missing key throws a JSONException and fails the
     * test.
     */
    private static JSONArray entries(StringBuilder out) throws Exception {
        return new JSONObject(out.toString()).getJSONArray("entries");
    }

    @Test
    public void theGuideGivesEachProgrammeThatOverlapsTheRange() throws Exception {
        // 04:00 to 10:00 on channel 1, whose programmes run three hours from midnight
        StringBuilder byEnd = new StringBuilder();
        // The range 04:00–10:00 against three-hour slots overlaps 03:00–06:00, 06:00–09:00 and
        // 09:00–12:00, so there are three entries, and the first starts and the last ends outside
        // the range.
        assertEquals(0, Jni.bt_get_epg(1, DAY + 4 * 3600, DAY + 10 * 3600, byEnd));
        JSONArray programmes = entries(byEnd);
        assertEquals(3, programmes.length());
        assertEquals(DAY + 3 * 3600, programmes.getJSONObject(0).getLong("startTime"));
        assertEquals("Breakfast Live", programmes.getJSONObject(1).getString("title"));
        assertEquals(DAY + 12 * 3600, programmes.getJSONObject(2).getLong("endTime"));
        // A span given as its length lays out the same
        StringBuilder byLength = new StringBuilder();
        // The third argument is 21,600 here, a length rather than an end time, and the output must
        // match the end-time form as JSON text.
        Jni.bt_get_epg(1, DAY + 4 * 3600, 6 * 3600, byLength);
        assertEquals(programmes.toString(), entries(byLength).toString());
        // Across midnight the next day's schedule follows on
        StringBuilder late = new StringBuilder();
        // 22:00 for four hours runs to 02:00; the second entry must start exactly at the following
        // midnight, DAY + 86,400.
        Jni.bt_get_epg(1, DAY + 22 * 3600, 4 * 3600, late);
        assertEquals(DAY + 86400, entries(late).getJSONObject(1).getLong("startTime"));

        StringBuilder nowNext = new StringBuilder();
        // Now/next runs on the real clock, so it is checked against the current time rather than
        // DAY.
        assertEquals(0, Jni.bt_get_epg_nownext(2, nowNext));
        JSONArray onNow = entries(nowNext);
        long now = System.currentTimeMillis() / 1000;
        assertEquals(2, onNow.length());
        // The first entry airs now, and the next one starts right where it ends, with no gap.
        assertTrue(onNow.getJSONObject(0).getLong("startTime") <= now && now < onNow.getJSONObject(0).getLong("endTime"));
        assertEquals(onNow.getJSONObject(0).getLong("endTime"), onNow.getJSONObject(1).getLong("startTime"));

        StringBuilder detail = new StringBuilder();
        // Detail is looked up by the programId that the range query returned for the middle slot.
        assertEquals(0, Jni.bt_get_epg_detail(programmes.getJSONObject(1).getString("programId"), detail));
        assertEquals("Breakfast Live", new JSONObject(detail.toString()).getString("title"));
        assertEquals("Channel One", new JSONObject(detail.toString()).getString("channelName"));
        // An id the detail call does not find returns 404 instead of 0.
        assertEquals(404, Jni.bt_get_epg_detail("101-" + (DAY + 3600), new StringBuilder()));
    }

    /** A now/next request, as the app runs it, gives the shared pool's builder back once done. */
    @Test
    public void aNowNextRequestGivesItsBuilderBackToThePool() throws Exception {
        // The pool is the app-wide singleton; releasing a known builder first means the request's
        // get(8000) takes it, so the assertSame below only passes if the request hands it back.
        StringBuilderPool pool = StringBuilderPool.getInstance();
        StringBuilder builder = new StringBuilder(8000);
        pool.release(builder);
        Programme[][] got = new Programme[1][];
        // Runnable::run does the work on the calling thread; the one-element array lets the lambda
        // keep the result, which arrives once the main looper is idled.
        new EPGNowNextAsyncRequest(2, "test", (entries, from) -> got[0] = entries).execute(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, got[0].length);
        assertSame(builder, pool.get(8000));
    }

    @Test
    public void channelsAndGenresFollowTheCatalogue() throws Exception {
        StringBuilder sport = new StringBuilder();
        // The lower-case genre id finds two channels, with Sport Two second.
        assertEquals(0, Jni.bttv_channels_by_genre("sport", false, sport));
        assertEquals(2, entries(sport).length());
        assertEquals("Sport Two", entries(sport).getJSONObject(1).getString("title"));
        // The guide's filter names a genre by its title
        StringBuilder news = new StringBuilder();
        // The genre's title works too, as the guide's filter sends it.
        Jni.bttv_channels_by_genre("News", false, news);
        assertEquals("Channel One", entries(news).getJSONObject(0).getString("title"));
        StringBuilder all = new StringBuilder();
        // "all" gives all four channels of the catalogue.
        Jni.bttv_channels_by_genre("all", false, all);
        assertEquals(4, entries(all).length());
        StringBuilder genres = new StringBuilder();
        Jni.bttv_get_genres(false, genres);
        // A genre with no channel is not offered
        assertFalse(genres.toString().contains("music"));
        StringBuilder sports = new StringBuilder();
        // With the flag set, the genre list holds a single entry.
        Jni.bttv_get_genres(true, sports);
        assertEquals(1, entries(sports).length());
    }

    @Test
    public void remoteRecordingNeedsAPairedBox() throws Exception {
        // With an empty box, remote recording is off and a record call returns 1 with errorCode
        // Y101 in its JSON.
        init("");
        assertFalse(Jni.bttv_yv_is_remote_pvr_enabled());
        StringBuilder refused = new StringBuilder();
        assertEquals(1, Jni.bttv_yv_record("101-1", null, "episode", "", 1L, false, refused));
        assertEquals("Y101", new JSONObject(refused.toString()).getString("errorCode"));

        // A second init with a box id turns remote recording on in the same process.
        init("box-1");
        assertTrue(Jni.bttv_yv_is_remote_pvr_enabled());
        assertEquals(0, Jni.bttv_yv_record("102-5", "brand-2", "series", "", 1L, false, new StringBuilder()));
        StringBuilder recorded = new StringBuilder();
        assertEquals(0, Jni.bttv_get_recordings(null, null, "", false, recorded));
        assertEquals(1, new JSONObject(recorded.toString()).getJSONArray("items").length());
        StringBuilder everything = new StringBuilder();
        Jni.bttv_get_recordings(null, null, "", true, everything);
        assertEquals(2, new JSONObject(everything.toString()).getJSONArray("items").length());

        // After the series and the episode are deleted, the history is empty and deleting rec-1
        // again returns 404.
        assertEquals(0, Jni.bttv_yv_delete_scheduled_series("brand-2", new StringBuilder()));
        assertEquals(0, Jni.bttv_yv_delete_episode("rec-1", new StringBuilder()));
        StringBuilder none = new StringBuilder();
        Jni.bttv_get_recording_requests_history(none);
        assertEquals(0, new JSONObject(none.toString()).getJSONArray("items").length());
        assertEquals(404, Jni.bttv_yv_delete_episode("rec-1", new StringBuilder()));
    }
}
