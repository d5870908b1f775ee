package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuNode;
import com.bt.tve.otg.util.GsonParser;

import org.junit.Test;

public class AppConfigTest extends NativeBackendTestBase {

    @Test
    public void theNavBarsPagesAndTheirMenusAreFoundByContext() {
        assertEquals(0, initDevice("Tab 10"));
        StringBuilder json = new StringBuilder();
        assertEquals(0, Jni.bt_get_app_config(json));
        AppConfig config = GsonParser.fromJson(json.toString(), AppConfig.class);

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
