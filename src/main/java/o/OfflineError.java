package o;

import android.os.Parcel;

/**
 * The error as OfflineErrorActionButtonHelper names its actions (OfflineError.Action, OfflineError.ActionType):
 * ConnectivityProvider's, whose nested types this name reaches.
 */
public final class OfflineError extends ConnectivityProvider {
    private OfflineError(Parcel in) {
        super(in);
    }
}
