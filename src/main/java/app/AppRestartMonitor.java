package app;

import com.bt.tve.otg.TVEApplication;

/**
 * Whether the app is on its way to a restart (TVEApplication.restartApp), as the deep links and
 * the config reload read it before they act.
 */
public final class AppRestartMonitor {
    public static final AppRestartMonitor INSTANCE = new AppRestartMonitor();
    private static boolean restarting;

    private AppRestartMonitor() {
    }

    /** Reads the application's restart state again. */
    public static void refresh() {
        restarting = TVEApplication.isRestarting();
    }

    public static boolean isRestarting() {
        return restarting;
    }
}
