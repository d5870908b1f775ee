package o;

import android.os.Build;

import com.bt.tve.otg.TVEApplication;

/** The app and system versions that the advanced debug panel shows. */
public final class SystemInfo {
    private SystemInfo() {
    }

    public static String describe() {
        return "App " + TVEApplication.appVersionName + "\nAndroid " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
