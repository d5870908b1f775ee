package com.bt.tve.otg.yvpairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.LaunchScreen;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import app.DialogManager;
import app.SetTopBoxFragment;
import o.CallResult;
import o.CloudUnpair;
import o.ConnectivityProvider;
import o.ErrorDialog;
import o.PairingFragment;
import o.PairingSuccessFragment;
import o.PreferenceStore;
import o.YouViewBoxSearchFragment;
import o.SetTopBoxListFragment;
import o.PairingStartFragment;

/**
 * Pairing with a set-top box as its user walks it on Wi-Fi, past o.State's hidden-string
 * check: the start page's button, the box search, the boxes found and a box's Pair button; each page
 * stops in BaseFragment.onCreate's hidden-string check and goes on as its onCreateView makes it. The
 * saved cloud pairing makes remote recording possible; its unpair needs the pairing's credentials
 * unless forced.
 */
public class NativePairingTest extends NativeBackendTestBase {

    @Before
    public void initTablet() {
        assertEquals(0, initDevice("Tab 10"));
        LaunchScreen.setUpDevice(app);
        LaunchScreen.pastStateCheck((Application) app);
    }

    /** The pairing screen as Settings opens it (YVActivity.startPairing's intent), on its start page. */
    static YVActivity open(Intent pairing) throws Exception {
        return opened(pairing).get();
    }

    private static ActivityController<YVActivity> opened(Intent pairing) throws Exception {
        ActivityController<YVActivity> controller = Robolectric.buildActivity(YVActivity.class, pairing).create();
        pastCheck(controller.get().getSupportFragmentManager(), PairingStartFragment.class.getName());
        return controller.start().resume().visible();
    }

    /** Walks from the start page to the Pair button of the box at the index in the list of boxes found, and taps it. */
    static void tapPair(YVActivity screen, int box) throws Exception {
        boxSearch(screen);
        ListView boxes = (ListView) ((ViewGroup) pastCheck(screen, SetTopBoxListFragment.class).requireView()).getChildAt(1);
        boxes.performItemClick(null, box, box);
        pastCheck(screen, SetTopBoxFragment.class).requireView().findViewById(R.id.yv_stb_pair).performClick();
    }

    /** Taps the Pair button of the box at that index and waits on the result page until the answer shows, as it must. */
    static YVActivity pair(Intent pairing, int box, java.util.function.Predicate<YVActivity> answered) throws Exception {
        forgetPairing();
        YVActivity screen = open(pairing);
        tapPair(screen, box);
        pastCheck(screen, PairingFragment.class);
        // back is held while the pairing runs
        screen.onBackPressed();
        assertTrue(page(screen) instanceof PairingFragment);
        awaitAnswer(screen, answered);
        return screen;
    }

    private static void awaitAnswer(YVActivity screen, java.util.function.Predicate<YVActivity> answered) throws Exception {
        // the page shows its result no sooner than five seconds after the request
        for (int i = 0; i < 100 && !answered.test(screen); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(String.valueOf(page(screen)), answered.test(screen));
    }

    /** As in a new process: the result page keeps its pairing in static fields. */
    private static void forgetPairing() throws Exception {
        for (String kept : new String[]{"pairingTracker", "pairingResult", "pairingFailure"}) {
            java.lang.reflect.Field field = PairingFragment.class.getDeclaredField(kept);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Pairs with the first box found through its Pair button and the result page, which saves the pairing. */
    static void pairWithFirstBox(Intent pairing) throws Exception {
        YVActivity screen = pair(pairing, 0, shown -> page(shown) instanceof PairingSuccessFragment);
        // each page is added over the last: the start page stays under the success page
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(PairingStartFragment.class.getName()));
    }

    private static Intent fromSettings() {
        return new Intent(RuntimeEnvironment.getApplication(), YVActivity.class).putExtra("pairing_source", "Settings");
    }

    @Test
    public void thePairButtonPairsTheBoxAndTheSavedPairingIsUnpairedOnlyWhenForced() throws Exception {
        pairWithFirstBox(fromSettings());
        assertEquals("yv-4821", PreferenceStore.getString("YV_STBID", null));
        assertEquals("recordings-4821", PreferenceStore.getString("YV_RECORDING_LIST_ID", null));
        assertTrue(Jni.bttv_yv_is_remote_pvr_enabled());
        // EncryptedSettings names its key algorithm by a hidden string, so the credentials were not
        // kept and the box refuses an unpair without them
        CallResult<Boolean> refused = new CloudUnpair().unpair(false);
        assertFalse(refused.success);
        assertEquals("Y003", refused.error.getErrorCode());
        assertTrue(PreferenceStore.isYouViewConfigured());
        assertTrue(new CloudUnpair().unpair(true).success);
        assertFalse(PreferenceStore.isYouViewConfigured());
        assertFalse(Jni.bttv_yv_is_remote_pvr_enabled());
    }

    @Test
    public void aBoxThatCannotPairOrRefusesIsNotPairedAndABoxThatLetsItGoBreaksIt() throws Exception {
        // a box that shows it cannot pair: its Pair button says it is not supported
        tapPair(open(fromSettings()), 2);
        AlertDialog unsupported = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.yv_stb_unsupported_message),
                ((TextView) unsupported.findViewById(android.R.id.message)).getText().toString());
        // a box that refuses the pairing: the result page shows its Y001, and nothing is paired
        pair(fromSettings(), 1, screen -> DialogManager.findDialog(ErrorDialog.class.getName()) != null);
        ConnectivityProvider refused = DialogManager.findDialog(ErrorDialog.class.getName()).getArguments()
                .getParcelable("param_errorresponse");
        assertEquals("Y001", refused.getErrorCode());
        assertNull(PreferenceStore.getString("YV_STBID", null));
        assertFalse(Jni.bttv_yv_is_remote_pvr_enabled());
        StringBuilder found = new StringBuilder();
        Jni.bttv_yv_stb_discovery(found);
        JSONArray boxes = new JSONObject(found.toString()).getJSONArray("stb");
        String open = boxes.getJSONObject(0).getString("stb_id");
        assertEquals(0, Jni.bttv_yv_cloud_pair(open, "127.0.0.1", 8080, "", new StringBuilder()));
        assertFalse(Jni.bttv_is_pairing_broken());
        // The box lets the pairing go (it is reset): the pairing kept here is broken
        HttpURLConnection reset = (HttpURLConnection) new URL(backend.url() + "/stbs/" + open + "/pair?force=true")
                .openConnection();
        reset.setRequestMethod("DELETE");
        assertEquals(200, reset.getResponseCode());
        assertTrue(Jni.bttv_is_pairing_broken());
        assertTrue(Jni.bttv_yv_is_remote_pvr_enabled());
        // A forced unpair needs no credentials and clears it here
        assertEquals(0, Jni.bttv_yv_cloud_unpair(null, null, open, true, new StringBuilder()));
        assertFalse(Jni.bttv_yv_is_remote_pvr_enabled());
        assertFalse(Jni.bttv_is_pairing_broken());
    }

    /** A pairing whose screen closes before the box answers leaves no answer behind: the next Pair asks the box anew. */
    @Test
    public void aPairingLeftBeforeTheBoxAnswersLeavesNoAnswerForTheNextPair() throws Exception {
        forgetPairing();
        ActivityController<YVActivity> left = opened(fromSettings());
        tapPair(left.get(), 0);
        pastCheck(left.get(), PairingFragment.class);
        left.pause().stop().destroy();
        // the box's answer, no sooner than five seconds after the ask, reaches the closed page
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        YVActivity screen = open(fromSettings());
        tapPair(screen, 0);
        pastCheck(screen, PairingFragment.class);
        assertTrue(PairingFragment.isPairingInProgress());
        awaitAnswer(screen, shown -> page(shown) instanceof PairingSuccessFragment);
    }

    /**
     * A search that finds no box: its dialog's Try again searches again; its neutral button, "Find
     * out more", opens the service's page and leaves pairing.
     */
    @Test
    public void withNoBoxFoundTheSearchRunsAgainOrPairingIsLeftForTheServicesPage() throws Exception {
        // no box on the network
        java.lang.reflect.Field catalogue = backend.getClass().getDeclaredField("catalogue");
        catalogue.setAccessible(true);
        ((com.google.gson.JsonObject) catalogue.get(backend)).add("settopboxes", new com.google.gson.JsonArray());
        YVActivity screen = open(fromSettings());
        boxSearch(screen);
        // a browser on the device
        ComponentName browser = new ComponentName("example.browser", "example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, links);
        // Try again's search finds none either
        noBoxFound().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Button servicesPage = noBoxFound().getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Find out more", servicesPage.getText().toString());
        servicesPage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://provider.example/watch-anywhere", shadowOf((Application) app).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
    }

    /** The dialog that the box search shows once it has found no box. */
    private AlertDialog noBoxFound() throws Exception {
        ShadowDialog.reset();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getText(R.string.youview_fatal_no_box).toString(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /** The box search page, which the start page's button opens: it starts its search as it shows. */
    private static void boxSearch(YVActivity screen) throws Exception {
        page(screen).requireView().findViewById(R.id.yv_start_search).performClick();
        pastCheck(screen, YouViewBoxSearchFragment.class);
    }

    /**
     * The page that YVActivity.showFragment adds (under its class name), past its hidden-string
     * check: the screen's manager then takes it on to the screen's state (its view, onViewCreated,
     * onStart, onResume), as once the check passes.
     */
    private static Fragment pastCheck(YVActivity screen, Class<? extends Fragment> page) throws Exception {
        Fragment shown = pastCheck(screen.getSupportFragmentManager(), page.getName());
        screen.getSupportFragmentManager().beginTransaction().setMaxLifecycle(shown, Lifecycle.State.RESUMED).commitNow();
        return shown;
    }

    private static Fragment page(YVActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.content_activity_yv);
    }
}
