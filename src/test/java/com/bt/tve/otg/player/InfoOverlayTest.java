package com.bt.tve.otg.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.util.GsonParser;

import org.junit.Test;

import app.PlayerOverlayStateManager;
import core.Carousel;
import o.AndroidLoggingInterface;
import player.InfoOverlay;

/** The player's programme info (the player menu's info entry): it opens over the shown controls
 * through the overlay state manager, and its close button hands the screen back to the controls. */
public class InfoOverlayTest extends NativeBackendTestBase {

    @Test
    public void theInfoPanelOpensOverTheControlsAndItsCloseButtonReturnsToThem() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        // the player screen's layout (its fragment stops in BaseFragment.onCreate's hidden-string check)
        View screen = LayoutInflater.from(app).inflate(R.layout.activity_player, null);
        AndroidLoggingInterface viewModel = new AndroidLoggingInterface();
        PlayerOverlayStateManager manager = viewModel.overlayStateManager;
        // the panel as PlayerOverlayController.initViews makes it
        InfoOverlay info = new InfoOverlay(screen, shown -> { }, () -> viewModel);
        Carousel.Item item = GsonParser.fromJson("{\"id\":\"e1\",\"title\":\"Arrival\",\"description\":\"Ships land.\"}",
                Carousel.Item.class);
        // Hidden controls: the request is dropped
        info.show(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, info.view.getVisibility());
        manager.setState(PlayerOverlayStateManager.State.SHOWING_OVERLAYS, "controls shown");
        info.show(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, info.view.getVisibility());
        assertEquals(PlayerOverlayStateManager.State.SHOWING_INFO, manager.state);
        assertEquals("Arrival", ((TextView) screen.findViewById(R.id.player_info_title)).getText().toString());
        screen.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, info.view.getVisibility());
        assertEquals(PlayerOverlayStateManager.State.SHOWING_OVERLAYS, manager.state);
    }
}
