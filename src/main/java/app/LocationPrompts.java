package app;

import com.bt.tve.otg.location.LocationChecker;

/**
 * Whether the location checks may ask the user: once a one-shot check's permission was turned down
 * (LocationChecker.rationaleShown) they report what is missing without asking, as its permission request does.
 */
public final class LocationPrompts {
    private LocationPrompts() {
    }

    public static boolean isSuppressed() {
        return LocationChecker.rationaleShown;
    }
}
