package com.bt.tve.otg.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Downloads (job 10): a queued download in the downloads list, its progress, pause and delete. */
public class DownloadsListTest extends NativeBackendTestBase {

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A film queued as DownloadClientRepository.queueDownload sends it. */
    static void queue(String id, String title) {
        assertEquals(0, Jni.bttv_download_queue(title, "Film", "Synopsis", "/img/" + id, id, "PROGRAM", null, null,
                0, 0, "Channel One", "Drama", "12", "", 3600, "https://cdn/" + id + ".mpd", "https://licence/" + id,
                "2030-01-01", 2, 1, "product", "offer", 0, 0, 0, 1, "en", new StringBuilder()));
    }

    static JSONObject tasks() throws Exception {
        StringBuilder out = new StringBuilder();
        assertEquals(0, Jni.bttv_download_check_for_tasks(out));
        return new JSONObject(out.toString());
    }

    @Test
    public void aQueuedDownloadShowsItsProgressThenIsPausedAndDeleted() throws Exception {
        initDevice("Tab 10");
        // the app config as the start-up fetches it, which MainActivity's resume compares with
        assertEquals(0, Jni.bt_get_app_config(new StringBuilder()));
        queue("film-1", "Film");
        // the native database hands the new download to the download service
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TVEDownloaderService.class.getName(), service.getComponent().getClassName());
        assertEquals("film-1", tasks().getJSONObject("currentlyDownloading").getString("id"));

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadLauncher.launch(0, 0, "", "Downloads", new Intent("com.bt.tve.otg.download.action.SHOW_DOWNLOADS"));
        settle();
        main.findViewById(R.id.channel_tab_btn_two).performClick();
        settle();
        assertEquals("Queue (1)", ((TextView) main.findViewById(R.id.channel_tab_btn_two)).getText().toString());
        RecyclerView list = main.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Film", ((TextView) list.findViewById(R.id.title)).getText().toString());

        TVEDownloaderService.updateProgress("film-1", 45);
        settle();
        assertEquals("45%", ((TextView) list.findViewById(R.id.text_percentage)).getText().toString());

        list.findViewById(R.id.icon_main_action).performClick();
        settle();
        assertEquals("Paused", ((TextView) list.findViewById(R.id.text_download_status)).getText().toString());

        list.findViewById(R.id.icon_action_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        // the service's next tasks: delete the download's content
        assertEquals("film-1", tasks().getJSONArray("delete").getJSONObject(0).getString("id"));
    }
}
