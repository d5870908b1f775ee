package o;

import static app.ReflectionCache.methods;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.webkit.WebView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.util.GsonParser;

import androidx.fragment.app.FragmentManager;

import app.GuardedSpinner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import signin.SignInService;

/**
 * The settings screens and the native core: the help page, which opens in the app's web view with
 * the native user agent, the TV regions to choose from and the one tapped, and a new purchase PIN.
 */
public class SettingsNativeTest extends NativeBackendTestBase {

    /** The integrity check's two hashes, equal: what the check's method, named in the blank table, answers on a sound app. */
    public static Object[] matchingHashes(int identityHash) {
        return new Object[]{new int[]{identityHash}, new int[]{identityHash}};
    }

    /**
     * The settings screen as the drawer opens it, past its onCreate's hidden-string check (whose
     * integrity method the blank table cannot name; here the lookup caches hold it): the mobile
     * streaming and downloading switches, the hardware acceleration switch with its prompt, the version label's long
     * tap and the unpair prompt that a pairing notification's action opens.
     */
    @Test
    public void theSettingsScreensSwitchesAndPromptsReachTheirSettings() throws Exception {
        initDevice("Tab 10");
        PreferenceStore.init(app);
        Method check = SettingsNativeTest.class.getMethod("matchingHashes", int.class);
        RuntimeLoader.methodCache.put(1476894496, check);
        methods.put(1476894496, check);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SettingsFragment settings = new SettingsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("com.bt.tve.otg.param.settings_action", "com.bt.tve.otg.action.youview_unpair");
        settings.setArguments(arguments);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = settings.getView();

        // the unpair prompt's confirm unpairs behind the loading dialog, which goes once it is done
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && LoadingSpinner.current != null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog() != prompt && LoadingSpinner.current == null);

        ToggleSwitch streaming = root.findViewById(com.bt.tve.otg.R.id.mobile_streaming);
        streaming.performClick();
        assertEquals(streaming.isChecked(), PreferenceStore.isMobileStreamingDisabled());
        ToggleSwitch downloading = root.findViewById(com.bt.tve.otg.R.id.mobile_downloading);
        downloading.performClick();
        assertEquals(downloading.isChecked(), PreferenceStore.isMobileDownloadDisabled());

        ToggleSwitch hardware = root.findViewById(com.bt.tve.otg.R.id.accelerate_hw_switch);
        hardware.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceStore.getBoolean("hwAccelerationDisabled", false));

        // the version label's long tap opens the customer debug panel, which stops in its own onCreate's check
        root.findViewById(com.bt.tve.otg.R.id.settings_version).performLongClick();
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Shadows.shadowOf(Looper.getMainLooper()).idle());
        assertTrue(settings.getChildFragmentManager().findFragmentByTag(CustomerDebugDialog.class.getName()) != null);
    }

    /** Without MEDIUM (flag 512 off) the bitrate spinner lists Standard and High: the High tapped is the one saved and shown. */
    @Test
    public void theBitrateTappedInTheShorterListIsTheOneSavedAndShown() throws Exception {
        initDevice("Tab 10");
        PreferenceStore.init(app);
        PreferenceStore.prefs.edit().putInt("FEATURE_FLAGS", 1024).commit();
        Method check = SettingsNativeTest.class.getMethod("matchingHashes", int.class);
        RuntimeLoader.methodCache.put(1476894496, check);
        methods.put(1476894496, check);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SettingsFragment settings = new SettingsFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GuardedSpinner bitrate = settings.getView().findViewById(2131362250);
        bitrate.setSelection(1);
        for (int i = 0; i < 100 && PreferenceStore.getString("BITRATE_SETTING_KEY", null) == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HIGH", PreferenceStore.getString("BITRATE_SETTING_KEY", null));
        assertEquals(VideoQuality.Bitrate.HIGH, bitrate.getSelectedItem());
    }

    /**
     * The drawer's Settings, past its onCreate's check as above (the pages' checks pass with it): its TV
     * region, More settings, Privacy and Manage devices rows each open their page over it, in its content frame, and Back
     * closes the page and shows the settings again.
     */
    @Test
    public void theDrawersSettingsOpenTheirPagesOverThemAndBackReturnsToThem() throws Exception {
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
        PreferenceStore.init(app);
        signInOnThisDevice();
        Method check = SettingsNativeTest.class.getMethod("matchingHashes", int.class);
        RuntimeLoader.methodCache.put(1476894496, check);
        methods.put(1476894496, check);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawer_list);
        GuideGridTest.waitFor(() -> drawer.getAdapter().getCount() > 0);
        drawer.performItemClick(null, 0, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        int[] rows = {R.id.tv_region_row, R.id.more_settings_button, R.id.privacy_settings_button, R.id.device_management_button};
        Class<?>[] pages = {RegionSelectionFragment.class, AdditionalSettingsFragment.class, SettingsDetailFragment.class,
                app.DeviceManagementFragment.class};
        FragmentManager over = settings.getChildFragmentManager();
        View own = ((ViewGroup) settings.getView()).getChildAt(0);
        for (int i = 0; i < rows.length; i++) {
            settings.getView().findViewById(rows[i]).performClick();
            Class<?> page = pages[i];
            GuideGridTest.waitFor(() -> page.isInstance(over.findFragmentById(R.id.content_fragment_main)));
            assertTrue(page.isInstance(over.findFragmentById(R.id.content_fragment_main)));
            assertEquals(View.GONE, own.getVisibility());
            main.onBackPressed();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertSame(settings, main.getSupportFragmentManager().findFragmentByTag("MainFragment"));
            assertEquals(null, over.findFragmentById(R.id.content_fragment_main));
            assertEquals(View.VISIBLE, own.getVisibility());
        }
        // a tapped region closes its page, and the settings read it
        settings.getView().findViewById(R.id.tv_region_row).performClick();
        GuideGridTest.waitFor(() -> over.findFragmentById(R.id.content_fragment_main) instanceof RegionSelectionFragment
                && ((ViewGroup) over.findFragmentById(R.id.content_fragment_main).getView().findViewById(R.id.region_list_container)).getChildCount() > 0);
        ViewGroup regions = over.findFragmentById(R.id.content_fragment_main).getView().findViewById(R.id.region_list_container);
        android.widget.TextView shown = settings.getView().findViewById(R.id.nav_television_region_val);
        View other = null;
        for (int i = 0; other == null; i++) {
            android.widget.TextView label = regions.getChildAt(i).findViewById(R.id.tv_region_label);
            other = label != null && !label.getText().toString().equals(shown.getText().toString()) ? regions.getChildAt(i) : null;
        }
        String region = ((android.widget.TextView) other.findViewById(R.id.tv_region_label)).getText().toString();
        other.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, over.findFragmentById(R.id.content_fragment_main));
        assertEquals(View.VISIBLE, own.getVisibility());
        assertEquals(region, shown.getText().toString());

        // a slot's rename saved: back on the device list, with the new name
        settings.getView().findViewById(R.id.device_management_button).performClick();
        GuideGridTest.waitFor(() -> over.findFragmentById(R.id.content_fragment_main) instanceof app.DeviceManagementFragment
                && ((ViewGroup) over.findFragmentById(R.id.content_fragment_main).getView().findViewById(R.id.connection_device_table)).getChildCount() > 0);
        app.DeviceManagementFragment list = (app.DeviceManagementFragment) over.findFragmentById(R.id.content_fragment_main);
        DeviceDetailsView slot = (DeviceDetailsView) ((ViewGroup) ((ViewGroup) list.getView().findViewById(R.id.connection_device_table)).getChildAt(0)).getChildAt(0);
        slot.findViewById(R.id.device_details_rename).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View form = over.findFragmentById(R.id.content_fragment_main).getView();
        ((android.widget.EditText) form.findViewById(R.id.editTextName)).setText("Kitchen tablet");
        form.findViewById(R.id.buttonConfirm).performClick();
        // the list's onRenameResponse has closed the page over it (closeScreen), so the page's own popTo finds nothing
        assertEquals(null, over.findFragmentByTag(DeviceEditFragment.class.getName()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(list, over.findFragmentById(R.id.content_fragment_main));
        GuideGridTest.waitFor(() -> slot.findViewById(R.id.device_details_progress).getVisibility() == View.GONE);
        assertEquals("Kitchen tablet", slot.nameText.getText().toString());

        // Device management opened by its intent over the home: a slot's rename opens its screen over the list, whose
        // Cancel goes back to the list, which holds the backend's new name
        main.onNewIntent(new android.content.Intent("com.bt.tve.otg.DEVICEMANAGEMENT"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        app.DeviceManagementFragment devices = (app.DeviceManagementFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        ViewGroup table = devices.getView().findViewById(R.id.connection_device_table);
        GuideGridTest.waitFor(() -> table.getChildCount() > 0);
        ((ViewGroup) table.getChildAt(0)).getChildAt(0).findViewById(R.id.device_details_rename).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(devices.getChildFragmentManager().findFragmentById(R.id.content_fragment_main) instanceof DeviceEditFragment);
        devices.getChildFragmentManager().findFragmentById(R.id.content_fragment_main).getView().findViewById(R.id.buttonCancel).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(devices, main.getSupportFragmentManager().findFragmentByTag("MainFragment"));
        assertEquals(null, devices.getChildFragmentManager().findFragmentById(R.id.content_fragment_main));
        assertEquals("Kitchen tablet", ((DeviceDetailsView) ((ViewGroup) table.getChildAt(0)).getChildAt(0)).nameText.getText().toString());
    }

    @After
    public void forgetTheCheck() {
        RuntimeLoader.methodCache.clear();
        methods.clear();
    }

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
