package player;

import app.PlayerFragment;

/** An overlay controller that remembers when the programme info was asked for from the menu. */
public abstract class DetailOverlayController extends PlayerOverlayController {
    public boolean infoRequested;

    protected DetailOverlayController(String tag, PlayerFragment player) {
        super(tag, player);
    }
}
