package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.util.GsonParser;

import org.junit.Test;

import java.util.Arrays;

/** What the settings screens read from the native core: the help page and the TV regions to choose from. */
public class SettingsNativeTest extends NativeBackendTestBase {

    @Test
    public void helpPageAndRegionsReachTheSettingsModels() {
        initDevice("Tab 10");
        // the start-up's fetch of the app config (the native core keeps the last one it read)
        Jni.bt_get_app_config(new StringBuilder());
        StringBuilder help = new StringBuilder();
        Jni.bt_get_user_help_url(help);
        assertEquals(backend.url() + "/help/account", GsonParser.fromJson(help.toString(), HelpUrl.class).mUrl);

        StringBuilder answer = new StringBuilder();
        assertEquals(0, Jni.bttv_get_tvregions(answer));
        RegionConfig regions = GsonParser.fromJson(answer.toString(), RegionConfig.class);
        // sorted as the region screen sorts them: countries by name, "Others" last
        Arrays.sort(regions.mRegions);
        String[] countries = Arrays.stream(regions.mRegions).map(country -> country.mCountry).toArray(String[]::new);
        assertArrayEquals(new String[]{"England", "Scotland", "Others"}, countries);
    }
}
