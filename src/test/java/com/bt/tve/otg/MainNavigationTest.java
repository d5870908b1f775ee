package com.bt.tve.otg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bt.tve.otg.data.Panel;
import com.bt.tve.otg.download.DownloadsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's navigation: the side menu that the app config fills, its links, and a deep link
 * routed through NavigationManager.
 */
public class MainNavigationTest extends NativeBackendTestBase {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String favourites() {
        try (java.io.InputStream in = new java.net.URL(backend.url() + "/favourites").openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }

    /** The start-up's steps before the main screen: bt_init, and the app config that the native core keeps. */
    @Before
    public void startUp() {
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
    }

    @Test
    public void theDrawerListsTheConfigsPanelsAndHelpOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawer_list);
        waitFor(() -> drawer.getAdapter().getCount() > 0);
        ListAdapter panels = drawer.getAdapter();
        assertEquals(3, panels.getCount());
        assertEquals("Help", ((Panel) panels.getItem(1)).mTitle);

        drawer.performItemClick(panels.getView(1, null, drawer), 1, 1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("the help page did not open", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(backend.url() + "/help"), opened.getData());
    }

    @Test
    public void aDownloadNotificationOpensTheDownloadsOfTheMenusGrid() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView drawer = controller.get().findViewById(R.id.drawer_list);
        waitFor(() -> drawer.getAdapter().getCount() > 0);
        // the tap that the notification's handler passes on to the running main screen
        controller.newIntent(new Intent("com.bt.tve.otg.action.show_downloads").putExtra("group_id", 1001));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = controller.get().getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertTrue(String.valueOf(top), top instanceof DownloadsFragment);
        assertEquals("Downloads", top.getArguments().getString("toolbar_title"));
    }

    @Test
    public void aFavouriteLinkAddsTheAssetOnceTheMainScreenCanNavigate() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example/link/3/favourite?assetId=brand-1&parentType=BRAND"));
        Robolectric.buildActivity(MainActivity.class, link).setup();
        waitFor(() -> favourites().contains("brand-1"));
        assertTrue(favourites(), favourites().contains("\"brand-1\""));
    }
}
