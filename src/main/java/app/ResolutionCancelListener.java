/*
 * Shows an error dialog with code S020 when the resolution dialog is cancelled. The dialog text is
 * the availability error string for the error code captured at construction, and the helper's
 * listener is passed along with false.
 */
package app;

import android.content.DialogInterface;

import com.bt.tve.otg.util.GoogleApiHelper;

import o.ConnectivityProvider;
import o.ErrorDialogs;

public final class ResolutionCancelListener implements DialogInterface.OnCancelListener {
    private GoogleApiHelper state;
    private int errorCode;

    public ResolutionCancelListener(GoogleApiHelper state, int errorCode) {
        this.state = state;
        this.errorCode = errorCode;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        GoogleApiHelper resolutionState = this.state;
        int code = this.errorCode;
        ErrorDialogs.show(ConnectivityProvider.create("S020", "Abandoned resolution", resolutionState.googleApiAvailability.getErrorString(code), null), resolutionState.listener, false);
    }
}
