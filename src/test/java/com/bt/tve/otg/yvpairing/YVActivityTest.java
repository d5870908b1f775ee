package com.bt.tve.otg.yvpairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.LaunchScreen;
import com.bt.tve.otg.login.LoginRepository;

import org.junit.Test;
import org.robolectric.Robolectric;

import o.PairingStatus;
import o.PairingViewModel;
import o.PreferenceStore;

/** Pairing with a set-top box starts from the main screen: after a login, on the pairing screen's start page; the pairing is saved for the settings. */
public class YVActivityTest extends NativeBackendTestBase {

    @Test
    public void pairingAsksForALoginFirstThenOpensThePairingScreen() throws Exception {
        initDevice("Tab 10");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginRepository.updateLoginProgress(LoginRepository.LoginProgress.COMPLETE, "test");
        LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        // the main screen goes back to its home page on the logout
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((Application) app).clearNextStartedActivities();
        assertFalse(YVActivity.startPairing("Settings"));
        assertEquals("com.bt.tve.otg.LoginActivity", shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());

        LoginRepository.updateLoginProgress(LoginRepository.LoginProgress.COMPLETE, "test");
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        assertTrue(YVActivity.startPairing("Settings"));
        Intent pairing = shadowOf(main).getNextStartedActivity();
        assertEquals(YVActivity.class.getName(), pairing.getComponent().getClassName());
        assertEquals("Settings", pairing.getStringExtra("pairing_source"));
        // the pairing screen's start page, whose button begins the search for a box on the network,
        // stops in BaseFragment.onCreate's hidden-string check; past the pages' checks the pairing is
        // saved, and the settings show the box paired in its region
        LaunchScreen.setUpDevice(app);
        LaunchScreen.pastStateCheck((Application) app);
        NativePairingTest.pairWithFirstBox(pairing);
        PairingStatus status = new PairingViewModel().getPairingStatus().getValue();
        assertEquals(PairingStatus.State.PAIRED.ordinal(), status.statusInt);
        assertEquals("London", status.region);
        assertEquals("YV_PAIR_STATE_CLOUD", PreferenceStore.getString("YV_PAIR_STATE", null));
    }
}
