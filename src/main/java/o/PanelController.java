package o;

import android.view.View;

/** A panel with a main and an alternate action; the main one waits while its overlay shows. */
public class PanelController {
    public View overlayView;
    public Actions actions;

    public interface Actions {
        void performAction();

        void performAlternateAction();
    }
}
