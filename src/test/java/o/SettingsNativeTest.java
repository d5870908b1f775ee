package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.webkit.WebView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.util.GsonParser;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

/**
 * What the settings screens read from the native core: the help page, which opens in the app's web
 * view with the native user agent, and the TV regions to choose from.
 */
public class SettingsNativeTest extends NativeBackendTestBase {

    @Test
    public void helpPageAndRegionsReachTheSettingsModels() {
        initDevice("Tab 10");
        // the start-up's fetch of the app config (the native core keeps the last one it read)
        Jni.bt_get_app_config(new StringBuilder());
        StringBuilder help = new StringBuilder();
        Jni.bt_get_user_help_url(help);
        String helpUrl = GsonParser.fromJson(help.toString(), HelpUrl.class).mUrl;
        assertEquals(backend.url() + "/help/account", helpUrl);
        // the help item opens the page as BaseSettingsFragment does (its onCreate stops at run time
        // in BaseFragment's check, so the view is made here directly)
        WebViewFragment page = WebViewFragment.newInstance(helpUrl, "Settings-Help");
        WebView webView = page.onCreateView(LayoutInflater.from(app), null, null).findViewById(com.bt.tve.otg.R.id.internal_web_view);
        ShadowWebView shadow = Shadows.shadowOf(webView);
        assertEquals(helpUrl, shadow.getLastLoadedUrl());
        String userAgent = webView.getSettings().getUserAgentString();
        assertTrue(userAgent, userAgent.startsWith("BTTV/5.2.1 (") && userAgent.contains("Example Tab 10"));

        StringBuilder answer = new StringBuilder();
        assertEquals(0, Jni.bttv_get_tvregions(answer));
        RegionConfig regions = GsonParser.fromJson(answer.toString(), RegionConfig.class);
        // sorted as the region screen sorts them: countries by name, "Others" last
        Arrays.sort(regions.mRegions);
        String[] countries = Arrays.stream(regions.mRegions).map(country -> country.mCountry).toArray(String[]::new);
        assertArrayEquals(new String[]{"England", "Scotland", "Others"}, countries);
    }
}
