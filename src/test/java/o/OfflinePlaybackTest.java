package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.OfflineActivity;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.cast.CastManager;
import com.bt.tve.otg.download.DownloadsListTest;
import com.bt.tve.otg.download.TVEDownloaderService;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.tasks.DownloadInfoTask;
import com.bt.tve.otg.util.AppState;
import com.bt.tve.otg.util.ContextInitializer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import app.DownloadItem;
import app.PlaybackTest;

/** Offline playback: a finished download opens the player screen, whose player plays the local copy to its end. */
public class OfflinePlaybackTest extends NativeBackendTestBase {

    /** What the fragment manager does with a page once its onCreate has gone on past its check: its view, in the slot, started and resumed. */
    public static void pastOnCreate(Fragment page, ViewGroup slot) throws Exception {
        ((LifecycleRegistry) page.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Method createView = Fragment.class.getDeclaredMethod("performCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        createView.setAccessible(true);
        createView.invoke(page, LayoutInflater.from(slot.getContext()), slot, null);
        slot.removeAllViews();
        slot.addView(page.getView());
        perform(page, "performViewCreated", "performStart", "performResume");
    }

    public static void perform(Fragment page, String... steps) throws Exception {
        for (String step : steps) {
            Method method = Fragment.class.getDeclaredMethod(step);
            method.setAccessible(true);
            method.invoke(page);
        }
    }

    private static void idle() throws Exception {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFinishedDownloadPlaysItsLocalCopy() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Tab 10"));
        locateInLondon();
        String remote = backend.url() + "/media/brand-2-s1-e1/manifest.mpd";
        // an episode of a brand, as its page queues it (the episode's title as the request's subtitle)
        assertEquals(0, Jni.bttv_download_queue("Garden Hour", "Garden Hour: Spring", "Synopsis", "/img/brand-2-s1-e1",
                "brand-2", "BRAND", "brand-2-s1-e1", "brand-2-s1", 1, 1, "Channel One", "Lifestyle", "12", "", 5400, remote,
                "https://licence/brand-2-s1-e1", "2030-01-01", 2, 1, "product", "offer", 0, 0, 0, 1, "en", new StringBuilder()));
        // Not downloaded yet: the play request is refused and no player opens
        String[] refusal = new String[1];
        new DownloadInfoTask("brand-2-s1-e1", new DownloadInfoTask.DownloadInfoCallback() {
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

        // the download service (past the other version's, whose requirements the application's start set) stores
        // the media, the app's screen open as its location check asks; then the network is gone
        shadowOf((Application) app).getNextStartedService();
        Intent service = shadowOf((Application) app).getNextStartedService();
        Robolectric.buildActivity(com.bt.tve.otg.MainActivity.class).setup();
        Robolectric.buildService(TVEDownloaderService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !DownloadsListTest.record("brand-2-s1-e1").getString("state").equals("DOWNLOADED"); i++) {
            idle();
        }
        backend.stop();
        // the offline screen's downloads list: a tap on the download plays it
        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            idle();
        }
        ((RecyclerView) offline.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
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
        // The offline player stops in BaseFragment.onCreate's hidden-string check; behind it, the
        // player screen (brought back, so without a fragment of its own) hosts it with the record
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).create(new Bundle()).start()
                .resume().get();
        OfflinePlayerFragment fragment = new OfflinePlayerFragment();
        PlaybackTest.hostIn(fragment, activity);
        View overlay = fragment.onCreateView(LayoutInflater.from(activity), null, null);
        Bundle arguments = new Bundle(intent.getExtras());
        arguments.putParcelable("download_item", item);
        fragment.setArguments(arguments);
        fragment.startPlayback();
        // the download is rated 12: the parental prompt asks before it plays, and is accepted
        idle();
        ParentalPromptHelper.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerController player = fragment.getPlayer();
        for (int i = 0; i < 200 && player.state != PlayerController.State.PLAYBACK; i++) {
            idle();
        }
        assertEquals(PlayerController.State.PLAYBACK, player.state);
        assertTrue(player.session.config.mContentUrl.startsWith("file:"));
        // its overlay (app/OfflinePlayerControls) names it, and its controls hide once it has played 5 s
        assertEquals("Garden Hour Season 1 Ep. 1 - Garden Hour: Spring", ((TextView) overlay.findViewById(R.id.offline_title)).getText().toString());
        assertTrue(PlaybackTest.playToTheEnd(fragment));
        assertEquals(View.GONE, overlay.findViewById(R.id.player_controls).getVisibility());
        // the closed screen's player goes, and a cast device ready afterwards no longer reaches it
        fragment.onDestroy();
        CastManager.setState(CastManager.CastState.CONNECTED);
        assertNotEquals(PlayerEvent.SWITCHING_TO_CHROMECAST, fragment.getViewModel().events.getValue());
    }

    /**
     * The offline player's error whose action asks for the download in SD (OfflinePlayerFragment's
     * DOWNLOAD_SD, DownloadsViewModel.submitRequest): the download is queued again in SD and the player exits.
     */
    @Test
    public void anErrorsDownloadInSdActionQueuesTheDownloadAgainInSd() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Tab 10"));
        assertEquals(0, Jni.bttv_offline_init(new File(app.getFilesDir(), "downloads").getPath()));
        assertEquals(0, Jni.bttv_download_queue("Film", "", "Synopsis", "/img/film-1", "film-1", "PROGRAM", null, null,
                0, 0, "Channel One", "Drama", "12", "", 5400, "file:///film-1/manifest.mpd", "https://licence/film-1",
                "2030-01-01", 2, 1, "product", "offer", 0, 0, 0, 1, "en", new StringBuilder()));
        assertEquals(0, Jni.bttv_download_complete("film-1", 1_000_000L));
        LiveData<DownloadResult<DownloadItem>> record = new DownloadsViewModel().getDownload("film-1");
        for (int i = 0; i < 100 && record.getValue() == null; i++) {
            idle();
        }
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).create(new Bundle()).start().resume().get();
        OfflinePlayerFragment fragment = new OfflinePlayerFragment();
        PlaybackTest.hostIn(fragment, activity);
        fragment.onCreateView(LayoutInflater.from(activity), null, null);
        ((LifecycleRegistry) fragment.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        ConnectivityProvider error = ConnectivityProvider.fromJson("{\"errorCode\":\"W115\",\"title\":\"Can't play\","
                + "\"description\":\"This download can't play in HD\",\"actions\":[{\"action\":\"DOWNLOAD_SD\",\"label\":\"Download in SD\"}]}");
        fragment.getPlayer().listener.onError(new OfflinePlayerFragment.DownloadedContent(record.getValue().data), error);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !fragment.playExitCalled; i++) {
            idle();
        }
        assertTrue(fragment.playExitCalled);
        JSONObject again = DownloadsListTest.record("film-1");
        assertEquals("QUEUED", again.getString("state"));
        assertEquals(0, again.getInt("isHd"));
    }

    /**
     * My TV's downloads tab, the first of the main screen's Downloads tab, past the hidden-string
     * checks of My TV and of its list's page: the page fetches the downloads into its list, once,
     * though the download service's last update came before it; a finished download's image plays
     * it, and a queued one's download button deletes it once the user confirms.
     */
    @Test
    public void myTvsDownloadsTabListsTheDownloadsWhoseRowsPlayAndDelete() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Tab 10"));
        Jni.bt_get_app_config(new StringBuilder());
        AppState.getInstance().initialised = true;
        assertEquals(0, Jni.bttv_offline_init(new File(app.getFilesDir(), "downloads").getPath()));
        for (String id : new String[]{"film-1", "film-2"}) {
            assertEquals(0, Jni.bttv_download_queue("Film", "", "Synopsis", "/img/" + id, id, "PROGRAM", null, null,
                    0, 0, "Channel One", "Drama", "12", "", 5400, "file:///" + id + "/manifest.mpd", "https://licence/" + id,
                    "2030-01-01", 2, 1, "product", "offer", 0, 0, 0, 1, "en", new StringBuilder()));
        }
        assertEquals(0, Jni.bttv_download_complete("film-1", 1_000_000L));
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyTvMenuFragment myTv = myTv(screen);
        DownloadFragment page = (DownloadFragment) myTv.getChildFragmentManager().findFragmentById(R.id.content_area);
        pastOnCreate(page, screen.findViewById(R.id.content_area));
        RecyclerView list = screen.findViewById(R.id.download_list);
        for (int i = 0; i < 100 && list.getChildCount() < 2; i++) {
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        assertEquals(2, list.getChildCount());
        // the list is fetched once: the service's last update does not come again to the observer that each fetch adds
        int[] fetched = {0};
        Field differ = ListAdapter.class.getDeclaredField("mDiffer");
        differ.setAccessible(true);
        ((AsyncListDiffer<?>) differ.get(DownloadFragment.access$getAdapter$p(page))).addListListener((before, now) -> fetched[0]++);
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals(0, fetched[0]);
        // a film's row gives its running time under its title
        assertEquals(DateUtil.formatDuration(5400, DateUtil.DurationFormat.DESCRIPTIVE),
                ((TextView) list.getChildAt(0).findViewById(R.id.strapline)).getText().toString());
        // the finished download's image plays it, and stops in PlaybackLauncher.playDownload's hidden-string guard
        RuntimeException guard = assertThrows(RuntimeException.class, list.getChildAt(0).findViewById(R.id.packshot_image)::performClick);
        assertTrue(Arrays.stream(guard.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("playDownload")
                && frame.getClassName().equals("app.PlaybackLauncher")));
        // the queued one's download button asks the signed-in user, and takes it off the lists
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        list.getChildAt(1).findViewById(R.id.download_button).performClick();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == shown; i++) {
            idle();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        LiveData<DownloadResult<DownloadItem>> deleted = new DownloadsViewModel().getDownload("film-2");
        for (int i = 0; i < 100 && deleted.getValue() == null; i++) {
            idle();
        }
        assertNull(deleted.getValue().data);
        // the page's view goes, and the observers that it added to the download service's updates with it
        perform(page, "performPause", "performStop", "performDestroyView");
    }
}
