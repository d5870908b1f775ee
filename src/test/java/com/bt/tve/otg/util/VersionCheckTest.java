package com.bt.tve.otg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.StartupActivity;
import com.bt.tve.otg.TVEApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import internal.StartupViewModel;
import o.AppUpdateController;

/** The version check at start-up: the backend's answer for the app's version decides the prompt. */
public class VersionCheckTest extends NativeBackendTestBase {

    /** Stands where StartupActivity stands: it hands the finished check to the start-up controller. */
    public static class Host extends BaseActivity implements VersionChecker.CompletionListener {
        StartupViewModel model;

        @Override
        public void onVersionCheckerComplete() {
            model.controller.resume(this);
        }
    }

    @After
    public void forgetCheck() {
        VersionChecker.release();
    }

    private Host check(String appVersion) throws Exception {
        // only a dialog that this check shows counts
        ShadowDialog.reset();
        AppUpdateController.appVersion = appVersion;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.model = new StartupViewModel((TVEApplication) app);
        host.model.controller.animationCompleted = true;
        VersionChecker.start(host);
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return host;
    }

    @Test
    public void aBlockedVersionCanOnlyBeDismissed() throws Exception {
        Host host = check("0.4");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no prompt", prompt);
        assertEquals("This version of the app can no longer be used.", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertEquals(app.getString(com.bt.tve.otg.R.string.update_dismiss), prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // no skip on a block (nor on a forced update, below)
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertNull(host.model.initCompleteLoadMain.getValue());
    }

    /** bt_init as the start-up sends it, on its background thread, for the given app version */
    private int init(String appVersion) throws Exception {
        int[] result = new int[1];
        Thread startup = new Thread(() -> result[0] = Jni.bt_init("default", app.getFilesDir().getAbsolutePath(), "device-1",
                appVersion, "100", "release", "Example", "Pixel", "Living room", "London", 1, null, null, null, null, 0, 0,
                new StringBuilder()));
        startup.start();
        startup.join();
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void aVersionBelowTheMinimumRestartsOnceIntoTheForcedUpdate() throws Exception {
        Robolectric.buildActivity(Host.class).setup();
        // the backend refuses the version (one of this test's own: the core asks once a version): the
        // core has the app restart, on the main thread
        assertEquals(426, init("0.8"));
        Intent restart = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("RESTART_VERSION_UPGRADE", restart.getStringExtra("RestartAppReason"));
        // the restarted start-up goes on to the version check, which asks for the update
        assertEquals(0, init("0.8"));
        assertNull(shadowOf((Application) app).getNextStartedActivity());
        Host host = check("0.8");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please update the app to keep watching.", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertEquals(app.getString(com.bt.tve.otg.R.string.update_force_update), prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertNull(host.model.initCompleteLoadMain.getValue());
    }

    @Test
    public void anOfferedUpdateStaysOpenAfterUpdateAndSkipGoesOn() throws Exception {
        Host host = check("5.2.1");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no update offer", prompt);
        assertEquals("A new version of the app is available.", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Update opens the store's page; back from it without updating, the offer is still there
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("offer closed by Update", prompt.isShowing());
        assertNull(host.model.initCompleteLoadMain.getValue());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.model.initCompleteLoadMain.getValue());
    }
}
