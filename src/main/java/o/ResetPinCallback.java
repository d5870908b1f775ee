/*
 * Receives the outcome of the PIN reset request for a ResetJourneyOverlayDialog: a null error
 * means success and moves the dialog to its SUCCESS screen, while any error goes to ErrorHandler
 * and closes the dialog.
 */
package o;

import com.bt.tve.otg.reporting.Analytics;

public final class ResetPinCallback implements TrackerAsyncTaskBase.ErrorListener {
    private ResetJourneyOverlayDialog dialog;

    @Override
    public final void onError(ConnectivityProvider error) {
        ResetJourneyOverlayDialog dialog = this.dialog;
        // The step is set before updateUi so the success views are the ones shown.
        if (error == null) {
            dialog.loginError = false;
            Analytics.track(AnalyticsEvent.RESET_NEW_PIN_SUCCESS);
            dialog.step = ResetJourneyOverlayDialog.PinStep.SUCCESS;
            dialog.updateUi();
            return;
        }
        ErrorHandler.showError(error, new ErrorHandlerEvent(), false);
        Analytics.track(AnalyticsEvent.RESET_NEW_PIN_ERROR);
        dialog.dismissOverlay();
    }

    public ResetPinCallback(ResetJourneyOverlayDialog resetJourneyOverlayDialog) {
        this.dialog = resetJourneyOverlayDialog;
    }
}
