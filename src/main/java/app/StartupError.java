package app;

import android.os.Parcel;

import o.ConnectivityProvider;

/** A start-up failure, as the native core's init answers it: a ConnectivityProvider error. */
final class StartupError extends ConnectivityProvider {
    private StartupError(Parcel in) {
        super(in);
    }
}
