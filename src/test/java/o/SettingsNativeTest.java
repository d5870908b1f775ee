package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.util.GsonParser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import signin.SignInService;

/**
 * The settings screens and the native core: the help page, which opens in the app's web view with
 * the native user agent, the TV regions to choose from and the one tapped, and a new purchase PIN.
 */
public class SettingsNativeTest extends NativeBackendTestBase {

    @Test
    public void helpPageRegionsAndTheTappedRegionReachTheSettings() throws Exception {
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

        // the region page's tap on a region (the page's onCreate stops in BaseFragment's check)
        String region = regions.mRegions[1].mRegions[0];
        new RegionClickListener(null, region).onClick(new View(app));
        StringBuilder status = new StringBuilder();
        Jni.bttv_get_stb_pairing_status(status);
        assertEquals(region, new JSONObject(status.toString()).getString("region"));
        assertEquals(region, new PairingViewModel().getPairingStatus().getValue().region);
    }

    @Test
    public void aNewPinTypedTwiceIsTheAccountsPurchasePin() throws Exception {
        initDevice("Tab 10");
        Jni.bt_authenticate_saf(SignInService.signIn("viewer@example.com", "watch-tv-1"), app.getPackageName(),
                "viewer@example.com", new StringBuilder());
        // the screen the journey opens over (the settings, whose onCreate stops in BaseFragment's check)
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ResetJourneyOverlayDialog.showCreatePin();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ResetJourneyOverlayDialog dialog = (ResetJourneyOverlayDialog) main.getSupportFragmentManager()
                .findFragmentByTag(ResetJourneyOverlayDialog.class.getName());
        PinView pin = dialog.getView().findViewById(2131363000);
        pin.pinEditText.setText("4821");
        assertEquals(ResetJourneyOverlayDialog.PinStep.CONFIRM_NEW_PIN, dialog.step);
        pin.pinEditText.setText("4821");
        for (int i = 0; i < 100 && dialog.step != ResetJourneyOverlayDialog.PinStep.SUCCESS; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ResetJourneyOverlayDialog.PinStep.SUCCESS, dialog.step);
    }
}
