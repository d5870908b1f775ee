package o;

import android.view.View;

/** A request to open a packshot: directly (its details page), or its menu beside the anchor */
public abstract class NavigationRequest {
    public View anchorView;
    public int deviceId = -1;
    public Registries.Registry registry;
    public Packshot packshot;
    public boolean openDirectly;

    public abstract void dispatch();
}
