/*
 * Builds PlayerActivity on the NoMirror-1 device model with a Robolectric external display
 * attached. It checks that the screen records an S026 player error, the same code that the
 * external-display native gives that model in NativePlaybackTest.
 */
package com.bt.tve.otg.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDisplayManager;

/** The player screen's external-display rule: on a device that may not mirror, an HDMI screen stops playback. */
public class PlayerActivityTest extends NativeBackendTestBase {

    @Test
    public void aPresentationDisplayStopsPlaybackOnADeviceThatMayNotMirror() {
        assertEquals(0, initDevice("NoMirror-1"));
        int id = ShadowDisplayManager.addDisplay("w1920dp-h1080dp", Display.TYPE_EXTERNAL);
        Display display = ((DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(id);
        // The flags are set before the activity is built, so the display is already in this state
        // when the screen starts.
        shadowOf(display).setFlags(Display.FLAG_PRESENTATION | Display.FLAG_SECURE | Display.FLAG_SUPPORTS_PROTECTED_BUFFERS);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        assertNotNull(activity.playerError);
        assertEquals("S026", activity.playerError.getErrorCode());
    }
}
