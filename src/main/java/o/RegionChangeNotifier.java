package o;

import app.NavigationManager;

/** After a TV region is chosen: leaves the region screen for the settings, which show the new region. */
final class RegionChangeNotifier {
    private RegionChangeNotifier() {
    }

    static void notifyRegionChanged() {
        NavigationManager.popBackStack();
    }
}
