package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.download.TVEDownloaderService;

import com.google.gson.Gson;

import o.NavigationInstrumentationCompanion;
import o.PreferenceStore;
import o.TrackerEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Manage space (job 22): the host screen lists the downloads, its delete-all button removes them and it shows when they are gone. */
public class ManageSpaceTest extends NativeBackendTestBase {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void queue(String id) {
        assertEquals(0, Jni.bttv_download_queue("Film " + id, "Film", "Synopsis", "/img/" + id, id, "PROGRAM", null,
                null, 0, 0, "Channel One", "Drama", "12", "", 3600, "https://cdn/" + id + ".mpd",
                "https://licence/" + id, "2030-01-01", 2, 1, "product", "offer", 0, 0, 0, 1, "en", new StringBuilder()));
    }

    @Test
    public void manageSpaceListsTheDownloadsAndDeleteAllRemovesThem() throws Exception {
        initDevice("Tab 10");
        queue("film-1");
        queue("film-2");
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();

        // Settings > Storage > Manage space starts the application's manageSpaceActivity
        String host = RuntimeEnvironment.getApplication().getApplicationInfo().manageSpaceActivityName;
        Activity activity = Robolectric.buildActivity(Class.forName(host).asSubclass(Activity.class)).setup().get();
        ManageSpaceViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(ManageSpaceViewModel.class);
        List<ManageSpaceEvent> events = new ArrayList<>();
        viewModel.getUiEvent().observeForever(events::add);
        settle();
        assertEquals(Arrays.asList("film-1", "film-2"), viewModel.loadDownloadIds().getValue());

        activity.findViewById(R.id.manage_space_delete_downloads).performClick();
        settle();
        StringBuilder out = new StringBuilder();
        assertEquals(0, Jni.bttv_get_download_list(out));
        assertEquals(0, new JSONObject(out.toString()).getJSONArray("entries").length());
        assertTrue(!events.contains(ManageSpaceEvent.DOWNLOAD_DELETE_COMPLETE));

        // the download service deletes their content, and the screen is told once both are gone
        Robolectric.buildService(TVEDownloaderService.class, service).create().startCommand(0, 1);
        settle();
        assertTrue(viewModel.loadDownloadIds().getValue().isEmpty());
        assertTrue(events.contains(ManageSpaceEvent.DOWNLOAD_DELETE_COMPLETE));
        assertEquals("All downloads deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("Downloads use 0 B", ((TextView) activity.findViewById(R.id.manage_space_downloads_usage)).getText().toString());
        // with none left, delete all says so
        activity.findViewById(R.id.manage_space_delete_downloads).performClick();
        settle();
        assertEquals("No downloads", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageSpaceUnpairsAPairedBox() throws Exception {
        initDevice("Tab 10");
        // a box found on the network, paired as the pairing screen pairs it
        StringBuilder found = new StringBuilder();
        assertEquals(0, Jni.bttv_yv_stb_discovery(found));
        NavigationInstrumentationCompanion.SetTopBox box =
                new Gson().fromJson(found.toString(), NavigationInstrumentationCompanion.class).mDevices[0];
        new YouViewPairingRequest(box, (result, error) -> { }).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        for (int i = 0; i < 20 && !PreferenceStore.isYouViewConfigured(); i++) {
            settle();
        }
        String host = RuntimeEnvironment.getApplication().getApplicationInfo().manageSpaceActivityName;
        Activity activity = Robolectric.buildActivity(Class.forName(host).asSubclass(Activity.class)).setup().get();
        View unpair = activity.findViewById(R.id.manage_space_unpair);
        assertEquals(View.VISIBLE, unpair.getVisibility());
        unpair.performClick();
        settle();
        assertFalse(PreferenceStore.isYouViewConfigured());
        assertEquals("TV box unpaired", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unpair.getVisibility());
    }
}
