package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.media3.ui.PlayerView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.tasks.DownloadInfoTask;
import com.bt.tve.otg.util.ContextInitializer;

import org.junit.Test;

import java.io.File;

import app.DownloadItem;

/** Offline playback (job 11): a finished download opens the player screen, whose player plays the local copy. */
public class OfflinePlaybackTest extends NativeBackendTestBase {

    private static void idle() throws Exception {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFinishedDownloadPlaysItsLocalCopy() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Tab 10"));
        File files = new File(app.getFilesDir(), "downloads");
        files.mkdirs();
        assertEquals(0, Jni.bttv_offline_init(files.getPath()));
        assertEquals(0, Jni.bttv_download_queue("Film", "", "Synopsis", "/img/film-1", "film-1", "PROGRAM", null, null,
                0, 0, "Channel One", "Drama", "12", "", 5400, "file:///downloads/film-1.mpd", "https://licence/film-1",
                "2030-01-01", 2, 1, "product", "offer", 0, 0, 0, 1, "en", new StringBuilder()));
        assertEquals(0, Jni.bttv_download_check_for_tasks(new StringBuilder()));
        // Still downloading: the play request is refused and no player opens
        String[] refusal = new String[1];
        new DownloadInfoTask("film-1", new DownloadInfoTask.DownloadInfoCallback() {
            @Override
            public void onFailure(String errorDescription) {
                refusal[0] = errorDescription;
            }
        }, false, true).execute();
        for (int i = 0; i < 100 && refusal[0] == null; i++) {
            idle();
        }
        assertNotNull(refusal[0]);
        assertNull(shadowOf((Application) app).getNextStartedActivity());

        assertEquals(0, Jni.bttv_download_complete("film-1", 1_000_000L));
        new DownloadInfoTask("film-1", new DownloadInfoTask.DownloadInfoCallback() {
        }, false, true).execute();
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf((Application) app).getNextStartedActivity();
        }
        assertNotNull("the player screen was not started", intent);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The record that the player screen hands its offline player under "download_item"
        LiveData<DownloadResult<DownloadItem>> record = new DownloadsViewModel().getDownload(intent.getStringExtra("param_download_id"));
        for (int i = 0; i < 100 && record.getValue() == null; i++) {
            idle();
        }
        DownloadItem item = record.getValue().data;
        // The offline player stops in BaseFragment.onCreate's hidden-string check; behind it, its
        // player asks for the download as OfflinePlayerFragment.restart does
        OfflinePlayerFragment fragment = new OfflinePlayerFragment() {
            {
                view = new PlayerView(app);
                container = new FrameLayout(app);
            }
        };
        fragment.setupPlayer();
        fragment.getPlayer().requestPlayback(new PlaybackContext(new OfflinePlayerFragment.DownloadedContent(item), false,
                PlaybackContext.ContentType.FEATURE, null));
        PlayerController player = fragment.getPlayer();
        for (int i = 0; i < 200 && player.state == PlayerController.State.REQUESTING_AUTH; i++) {
            idle();
        }
        assertEquals(PlayerController.State.PLAYBACK, player.state);
        assertEquals("file:///downloads/film-1.mpd", player.session.config.mContentUrl);
    }
}
