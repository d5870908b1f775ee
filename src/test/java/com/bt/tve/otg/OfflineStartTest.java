/*
 * Checks the offline start from end to end. A download is queued, checked and completed through
 * the native Jni calls, and the network is switched off in Robolectric's ConnectivityManager
 * shadow. StartupManager must then answer LAUNCH_OFFLINE. OfflineActivity is built, and the main
 * looper is idled until its list shows the one download. A click on the second tab must bring up
 * the queue's empty view, placed below the tab strip.
 */
package com.bt.tve.otg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.util.ConnectivityUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import core.StartupManager;

/**
 * Offline mode: with no network the start goes to OfflineActivity, which lists the downloads, and shows an
 * empty tab's view below its tabs.
 */
public class OfflineStartTest extends NativeBackendTestBase {

    @Test
    public void withNoNetworkTheStartShowsTheDownloadedList() throws Exception {
        initDevice("Tab 10");
        // Zero is the success code; the id ep-1 given here is the one that bttv_download_complete
        // finishes below.
        assertEquals(0, Jni.bttv_download_queue("Harbour", "Episode 1", "Synopsis", "/img/ep-1", "brand-1", "BRAND",
                "ep-1", "season-1", 1, 1, "Channel One", "Drama", "12", "", 3600, "https://cdn/ep-1.mpd",
                "https://licence/ep-1", "2030-01-01", 2, 1, "product", "offer", 0, 0, 0, 1, "en", new StringBuilder()));
        // The task check runs between queuing and completing, the order a download takes.
        Jni.bttv_download_check_for_tasks(new StringBuilder());
        assertEquals(0, Jni.bttv_download_complete("ep-1", 1_000_000_000L));

        // Both the default-network flag and the active network info are cleared, so either way of
        // asking sees no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Initialised after the shadow changes, so it starts from the offline state.
        ConnectivityUtils.init(app);
        // a fresh process: no start-up has completed in it yet (other tests of this JVM ran one)
        java.lang.reflect.Field complete = StartupManager.class.getDeclaredField("startupComplete");
        complete.setAccessible(true);
        // The target is null because the field is static.
        complete.setBoolean(null, false);
        // A bare Activity is enough as the launcher that checkCanContinue takes.
        Activity launcher = Robolectric.buildActivity(Activity.class).get();
        assertEquals(StartupManager.LoadResult.LAUNCH_OFFLINE,
                new StartupManager(app).checkCanContinue(launcher, ConnectivityUtils.getInstance()).getValue());

        Activity offline = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        // Real sleeps let work from other threads post to the main looper, for 20 × 25 ms = 500 ms
        // in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The tab counts the completed downloads: the one above gives "Downloaded (1)".
        assertEquals("Downloaded (1)", ((TextView) offline.findViewById(R.id.channel_tab_btn_one)).getText().toString());
        RecyclerView list = offline.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        // The first row's title, which is the title queued above.
        assertEquals("Harbour", ((TextView) list.findViewById(R.id.title)).getText().toString());
        // its header offers no back, as o/DownloadFragment hides it on the offline screen's list
        assertEquals(View.GONE, offline.findViewById(R.id.header_back_button).getVisibility());

        // the queue has nothing: its empty view shows below the Downloaded/Queue tabs, not under them
        View tabs = offline.findViewById(R.id.channeltabs);
        tabs.findViewById(R.id.channel_tab_btn_two).performClick();
        View empty = offline.findViewById(R.id.download_error_view);
        // Waits at most 200 × 25 ms = 5 s, and stops early once the empty view is visible.
        for (int i = 0; i < 200 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 100 ms of looper time before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("Nothing in the queue", ((TextView) empty.findViewById(R.id.error_title)).getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        int[] emptyAt = new int[2];
        int[] tabsAt = new int[2];
        empty.getLocationInWindow(emptyAt);
        tabs.getLocationInWindow(tabsAt);
        // For example, tabs at y 100 with height 48 need the empty view's top at y 148 or below;
        // the message prints these numbers on failure.
        assertTrue(emptyAt[1] + " < " + tabsAt[1] + "+" + tabs.getHeight(), emptyAt[1] >= tabsAt[1] + tabs.getHeight());
    }
}
