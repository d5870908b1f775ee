package app;

import android.content.Context;

import o.CaCertInstaller;

/** What start-up needs from the device before the native core starts. */
public class StartupEnvironment {
    private final Context context;

    public StartupEnvironment(Context context) {
        this.context = context;
    }

    /** Puts the CA bundle in the files folder for the native core; false if that failed. */
    public boolean hasCaCertificates() {
        return new CaCertInstaller(context).copyCaCerts();
    }
}
