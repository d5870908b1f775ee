package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.download.TVEDownloaderService;

import com.google.gson.Gson;

import model.BrandItem;
import o.BrandAsyncTask;
import o.ConnectivityProvider;
import o.NavigationInstrumentationCompanion;
import o.PreferenceStore;
import o.TrackerEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Manage space: the host screen shows what the downloads take, deletes them all, clears the
 * cache once the user confirms it, and unpairs a paired box.
 */
public class ManageSpaceTest extends NativeBackendTestBase implements BrandAsyncTask.Callback {
    private BrandItem brand;

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Settings > Storage > Manage space starts the application's manageSpaceActivity. */
    private static Activity manageSpace() throws Exception {
        String host = RuntimeEnvironment.getApplication().getApplicationInfo().manageSpaceActivityName;
        Activity activity = Robolectric.buildActivity(Class.forName(host).asSubclass(Activity.class)).setup().get();
        settle();
        return activity;
    }

    private static String usage(Activity activity) {
        return ((TextView) activity.findViewById(R.id.manage_space_downloads_usage)).getText().toString();
    }

    @Test
    public void manageSpaceShowsTheDownloadsSizeDeletesThemAndClearsTheCache() throws Exception {
        initDevice("Tab 10");
        // Garden Hour's episodes (the download service keeps its current download beyond a test, and
        // DownloadsListTest downloads Harbour Lights')
        new BrandAsyncTask(this, "brand-2", null, "home").setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        while (brand == null) {
            settle();
        }
        // two episodes queued as their rows' download controls queue them, and downloaded by the service
        // (which checks that the device is in the UK, as the app's screen in front asks of it)
        locateInLondon();
        manageSpace();
        for (int episode = 0; episode < 2; episode++) {
            assertTrue(new DownloadButton.Request(brand.mAnchoredSeries.getItems().get(episode), brand).queue().success);
        }
        // past the other version's download service, whose requirements the application's start set
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TVEDownloaderService.class.getName(), service.getComponent().getClassName());
        ServiceController<TVEDownloaderService> downloader = Robolectric.buildService(TVEDownloaderService.class, service);
        downloader.create().startCommand(0, 1);
        settle();
        downloader.startCommand(0, 2);
        settle();

        Activity activity = manageSpace();
        assertNotEquals("Downloads use 0 B", usage(activity));
        activity.findViewById(R.id.manage_space_delete_downloads).performClick();
        settle();
        StringBuilder out = new StringBuilder();
        assertEquals(0, Jni.bttv_get_download_list(out));
        assertEquals(0, new JSONObject(out.toString()).getJSONArray("entries").length());
        // the download service deletes their content, and the screen says so once both are gone
        downloader.startCommand(0, 3);
        settle();
        assertEquals("All downloads deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("Downloads use 0 B", usage(activity));
        // with none left, delete all says so
        activity.findViewById(R.id.manage_space_delete_downloads).performClick();
        settle();
        assertEquals("No downloads", ShadowToast.getTextOfLatestToast());

        // the cache is cleared once the user confirms the prompt
        File cached = new File(activity.getCacheDir(), "images/poster.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        activity.findViewById(R.id.manage_space_clear_cache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(cached.exists());
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageSpaceUnpairsAPairedBox() throws Exception {
        initDevice("Tab 10");
        // a box found on the network, paired as the pairing screen pairs it
        StringBuilder found = new StringBuilder();
        assertEquals(0, Jni.bttv_yv_stb_discovery(found));
        NavigationInstrumentationCompanion.SetTopBox box =
                new Gson().fromJson(found.toString(), NavigationInstrumentationCompanion.class).mDevices[0];
        new PairingTask(box, (result, error) -> { }).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        for (int i = 0; i < 20 && !PreferenceStore.isYouViewConfigured(); i++) {
            settle();
        }
        Activity activity = manageSpace();
        View unpair = activity.findViewById(R.id.manage_space_unpair);
        assertEquals(View.VISIBLE, unpair.getVisibility());
        unpair.performClick();
        settle();
        assertFalse(PreferenceStore.isYouViewConfigured());
        assertEquals("TV box unpaired", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unpair.getVisibility());
    }

    @Override
    public void onBrandLoaded(BrandItem brandDetails) {
        brand = brandDetails;
    }

    @Override
    public void onBrandError(ConnectivityProvider connectivityProvider) {
    }
}
