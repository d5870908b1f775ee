package com.bt.tve.otg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.NativeBackendTestBase;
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
        VersionChecker.reset();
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
    public void aVersionBelowTheMinimumMustUpdateAndABlockedOneCanOnlyBeDismissed() throws Exception {
        String[][] prompts = {
                {"0.9", "Please update the app to keep watching.", app.getString(com.bt.tve.otg.R.string.update_force_update)},
                {"0.4", "This version of the app can no longer be used.", app.getString(com.bt.tve.otg.R.string.update_dismiss)}};
        for (String[] expected : prompts) {
            VersionChecker.reset();
            Host host = check(expected[0]);
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull("no prompt for " + expected[0], prompt);
            assertEquals(expected[1], ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
            assertEquals(expected[2], prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // no skip on a forced update or a block
            assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            assertNull(host.model.initCompleteLoadMain.getValue());
        }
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
