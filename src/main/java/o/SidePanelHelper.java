package o;

import android.view.View;

import com.bt.tve.otg.R;

import app.VodPlayerFragment;

/** The side panel of the VOD player's tablet layout, which the rating must not cover. */
public final class SidePanelHelper {
    public final View panelView;

    public SidePanelHelper(View view, VodOverlayController controller, VodPlayerFragment fragment) {
        this.panelView = view.findViewById(R.id.side_panel);
    }
}
