package app;

import com.bt.tve.otg.TVEApplication;

/** The application under the name start-up reads it by (TVEApplication), with its version and build. */
public final class TvApp extends TVEApplication {
    /** TVEApplication's appVersionName and appVersionCode, set with them */
    public static String appVersion, appBuild;
}
