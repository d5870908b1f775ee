/*
 * Builds the expanded controller, clicks the cast button found in its options menu, runs the main
 * looper, then checks the newest dialog's type and that it is no longer showing.
 */
package com.bt.tve.otg.cast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.mediarouter.app.MediaRouteButton;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.GuardedDialog;

/** The expanded controller's cast button: its route chooser (the app's themed one) closes itself while no cast session is connected. */
public class CastRouteChooserTest extends NativeBackendTestBase {
    @Test
    public void theRouteChooserClosesItselfWithoutAConnectedSession() {
        BTExpandedControllerActivity expanded = Robolectric.buildActivity(BTExpandedControllerActivity.class).setup().get();
        MediaRouteButton button = CastManager.getMediaRouteActionProvider(shadowOf(expanded).getOptionsMenu()).getMediaRouteButton();
        assertTrue(button.performClick());
        // Runs the work queued on the main looper, so the chooser is shown and closed before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // On failure, the message names the dialog found, or null.
        assertTrue(String.valueOf(chooser), chooser instanceof GuardedDialog);
        assertFalse(chooser.isShowing());
    }
}
