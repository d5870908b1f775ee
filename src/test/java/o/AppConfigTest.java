/*
 * Loads the app config through the app's own async request against the native test backend. It
 * then checks that the third nav bar item is a grid menu with the categories icon, and that its
 * menu context maps to a menu node. A nested entry of that node must be found under its own
 * context as the very same object.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuNode;

import org.junit.Test;

public class AppConfigTest extends NativeBackendTestBase {

    @Test
    public void theNavBarsPagesAndTheirMenusAreFoundByContext() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        // the app's own request, as NavigationManager.loadConfig sends it
        AppConfig[] loaded = new AppConfig[1];
        new AppConfigAsyncRequest((appConfig, error) -> loaded[0] = appConfig).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        // Polls at most 100 times, 50 ms apart, idling the main looper each time so the callback
        // can fill the array; if the callback never arrives, config stays null and the checks
        // below fail.
        for (int i = 0; i < 100 && loaded[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppConfig config = loaded[0];

        NavBarItem boxSets = config.getNavBar().get(2);
        assertEquals(NavBarItem.NavType.GRIDMENU, boxSets.mNavType);
        assertEquals(NavBarItem.Icon.CATEGORIES, boxSets.mIcon);
        MenuEntry menu = config.contextToMenuMap.get(boxSets.getMenuContext());
        assertTrue(menu instanceof MenuNode);
        // Nested entries are in the map too, under their own context
        MenuEntry drama = ((MenuNode) menu).mChildList.get(0);
        assertEquals("Drama", drama.getName());
        assertSame(drama, config.contextToMenuMap.get("drama"));
    }
}
