package core;

/** Switches read at start-up. */
public final class RuntimeFlags {
    /** Set where the app's services are already set up, so StartupActivity leaves them as they are. */
    public static boolean skipInitialisation;

    private RuntimeFlags() {
    }
}
