package app;

import android.content.DialogInterface;

public final class ResolutionCancelListener implements DialogInterface.OnCancelListener {
    private ResolutionState state;
    private int errorCode;

    public ResolutionCancelListener(ResolutionState state, int errorCode) {
        this.state = state;
        this.errorCode = errorCode;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ResolutionState resolutionState = this.state;
        int code = this.errorCode;
        // Cancelling is reported to the listener as error S020, carrying the availability error
        // text for the stored code.
        ResultDispatcher.dispatch(ErrorFactory.create("S020", "Abandoned resolution", resolutionState.apiAvailability.getErrorString(code), null), resolutionState.listener, false);
    }
}
