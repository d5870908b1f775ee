package core;

/**
 * Whether the app must go through its start-up screen before any other screen is shown.
 */
public final class StartupState {
    /** True while start-up must run again first, e.g. after a restart was asked for */
    public static boolean required;

    private StartupState() {
    }
}
