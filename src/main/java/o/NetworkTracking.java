package o;

/**
 * Entry point that SettingsFragment reaches with a key triple when mobile streaming is turned
 * off. The member it names comes from a table that is blank here, so it reaches nothing.
 */
public final class NetworkTracking {
    private NetworkTracking() {
    }

    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return null;
    }
}
