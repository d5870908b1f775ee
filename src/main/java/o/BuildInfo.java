package o;

import com.bt.tve.otg.TVEApplication;

/** The app's build as the debug panel shows it: its number is the installed package's version code. */
public final class BuildInfo {
    public static final String buildNumber = TVEApplication.appVersionCode;

    private BuildInfo() {
    }
}
