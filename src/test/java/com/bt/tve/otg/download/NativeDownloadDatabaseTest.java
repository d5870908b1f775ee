/*
 * Exercises the native offline download store through the Jni bindings under Robolectric, reading
 * each answer as JSON from a StringBuilder that the native call fills. Before each test,
 * openDatabase loads the native library, reports the network as up and opens a store in a new
 * folder, so no test sees another's rows. The queue, tasks and item helpers wrap the queueing,
 * task-polling and lookup calls that both tests build on. Polling for tasks changes download
 * states, so the order of tasks() calls in each test matters.
 */
package com.bt.tve.otg.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bt.tve.otg.Jni;
import com.facebook.soloader.SoLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The native download database as the download service and the downloads screen drive it. */
@RunWith(RobolectricTestRunner.class)
public class NativeDownloadDatabaseTest {
    private File files;

    @Before
    public void openDatabase() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // SoLoader must be initialised before loadLibrary, and both must come before any Jni call,
        // or the native methods have nothing to bind to.
        SoLoader.init(app, false);
        SoLoader.loadLibrary("bttv_shim");
        // With the network up, task polling hands out a download; the second test turns it off to
        // see the stalled flag.
        Jni.bt_set_network_state(true);
        // The System.nanoTime suffix gives each test its own empty folder and so its own empty
        // database.
        files = new File(app.getFilesDir(), "downloads-" + System.nanoTime());
        files.mkdirs();
        // Zero means success here, as it does for queue, complete, requeue and delete below.
        assertEquals(0, Jni.bttv_offline_init(files.getPath()));
    }

    /** DownloadClientRepository.queueDownload's argument order: a brand's episode, or a programme. */
    private static int queue(String parent, String episode, String title, StringBuilder out) {
        return Jni.bttv_download_queue(title, "Episode", "Synopsis", "/img/" + episode, parent, episode == null
                ? "PROGRAM" : "BRAND", episode, episode == null ? null : "season-1", 1, 2, "Channel One", "Drama",
                "12", "", 3600, "https://cdn/" + title + ".mpd", "https://licence/" + title, "2030-01-01", 2, 1,
                "product", "offer", 0, 0, 0, 1, "en", out);
    }

    private static JSONObject tasks() throws Exception {
        StringBuilder out = new StringBuilder();
        assertEquals(0, Jni.bttv_download_check_for_tasks(out));
        return new JSONObject(out.toString());
    }

    private static JSONObject item(String id) throws Exception {
        StringBuilder out = new StringBuilder();
        Jni.bttv_download_get_by_id(id, out);
        // Empty output means the id is unknown, which becomes null so a caller can assert the item
        // is absent.
        return out.length() == 0 ? null : new JSONObject(out.toString());
    }

    @Test
    public void downloadsMoveFromQueueToDownloadedOrFailed() throws Exception {
        assertEquals(0, queue("brand-1", "ep-1", "Harbour", new StringBuilder()));
        assertEquals(0, queue("film-1", null, "Film", new StringBuilder()));
        StringBuilder twice = new StringBuilder();
        // Queueing the same episode again returns 1 and writes an error object with code M003
        // instead of adding a row.
        assertEquals(1, queue("brand-1", "ep-1", "Harbour", twice));
        assertEquals("M003", new JSONObject(twice.toString()).getString("errorCode"));
        assertEquals("QUEUED", item("ep-1").getString("state"));

        // The service takes one download at a time, the first queued
        JSONObject first = tasks().getJSONObject("currentlyDownloading");
        assertEquals("ep-1", first.getString("id"));
        // Polling moved ep-1 from status 2, which film-1 still has, to 4. Completing it in the
        // next step sets 6.
        assertEquals(4, item("ep-1").getInt("status"));
        assertEquals(2, item("film-1").getInt("status"));
        assertEquals(0, Jni.bttv_download_complete("ep-1", 5_000_000_000L));
        assertEquals(6, item("ep-1").getInt("status"));
        // Five billion exceeds the int range, so the size is read with getLong.
        assertEquals(5_000_000_000L, item("ep-1").getLong("sizeBytes"));
        assertEquals("film-1", tasks().getJSONObject("currentlyDownloading").getString("id"));

        Jni.bttv_download_failed("film-1", "W110");
        assertEquals("W110", item("film-1").getString("errorCode"));
        StringBuilder notReady = new StringBuilder();
        // A failed download cannot be played: the call returns 1 with error O028.
        assertEquals(1, Jni.bttv_download_play_request("film-1", notReady));
        assertEquals("O028", new JSONObject(notReady.toString()).getString("errorCode"));
        assertEquals(0, Jni.bttv_download_requeue("film-1", new StringBuilder()));
        assertFalse(item("film-1").has("errorCode"));
        // Requeueing clears the error code and puts film-1 back at status 2.
        assertEquals(2, item("film-1").getInt("status"));

        StringBuilder counts = new StringBuilder();
        Jni.bttv_download_get_all_counts(counts);
        JSONObject count = new JSONObject(counts.toString());
        // At this point ep-1 is downloaded and film-1 is queued again.
        assertEquals(1, count.getInt("downloaded"));
        assertEquals(1, count.getInt("queued"));
        StringBuilder play = new StringBuilder();
        assertEquals(0, Jni.bttv_download_play_request("ep-1", play));
        // its stored copy, where the DRM agent caches it in the files folder
        assertEquals("file://" + files + "/drm_cache/Harbour.mpd", new JSONObject(play.toString()).getString("contentUrl"));

        // A brand's downloads come back grouped by season
        StringBuilder groups = new StringBuilder();
        Jni.bttv_get_download_by_asset("brand-1", groups);
        JSONArray seasons = new JSONObject(groups.toString()).getJSONArray("groups");
        assertEquals(1, seasons.length());
        assertEquals("ep-1", seasons.getJSONObject(0).getJSONArray("entries").getJSONObject(0).getString("id"));
    }

    @Test
    public void deletionWaitsForTheServiceAndTheDatabaseOutlivesTheProcess() throws Exception {
        queue("brand-1", "ep-1", "Harbour", new StringBuilder());
        queue("brand-1", "ep-2", "Harbour", new StringBuilder());
        // A brand's id marks all its episodes
        Jni.bttv_download_mark_delete("brand-1");
        StringBuilder list = new StringBuilder();
        Jni.bttv_get_download_list(list);
        // Marked items leave the list at once, but they stay as delete tasks until
        // bttv_download_delete is called for each one.
        assertEquals(0, new JSONObject(list.toString()).getJSONArray("entries").length());
        JSONArray deletions = tasks().getJSONArray("delete");
        assertEquals(2, deletions.length());
        assertEquals("https://cdn/Harbour.mpd", deletions.getJSONObject(0).getString("contentUrl"));
        assertEquals(0, Jni.bttv_download_delete("ep-1"));
        assertEquals(1, tasks().getJSONArray("delete").length());

        queue("film-1", null, "Film", new StringBuilder());
        // With no network the service is told the downloads stall
        Jni.bt_set_network_state(false);
        // With the network down, the poll reports stalled instead of handing out a download.
        assertTrue(tasks().getBoolean("stalled"));
        Jni.bt_set_network_state(true);
        assertEquals("film-1", tasks().getJSONObject("currentlyDownloading").getString("id"));
        Jni.bttv_download_force_reset_stalled();
        // The force reset returns film-1 from downloading to queued.
        assertEquals(2, item("film-1").getInt("status"));

        // Another folder holds another database; back in this one, all is as it was
        File other = new File(files.getParentFile(), files.getName() + "-other");
        other.mkdirs();
        Jni.bttv_offline_init(other.getPath());
        // The other folder's database has no film-1, so item returns null.
        assertEquals(null, item("film-1"));
        Jni.bttv_offline_init(files.getPath());
        // Opening the first folder again brings back its stored rows.
        assertEquals("Film", item("film-1").getString("title"));
        assertFalse(Jni.bttv_downloads_need_migration());
    }
}
