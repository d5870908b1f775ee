/*
 * Dismiss handler for the parental prompt dialog: it clears the shared ParentalPromptHelper.dialog
 * and resumes playback only when no button closed it.
 */
package app;

import o.NotificationCenterFunctionalObserver;
import android.content.DialogInterface;

import o.ParentalPromptHelper;

public final class ParentalPromptDialogListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ParentalPromptHelper.dialog = null;
        // Resumes playback when the prompt was closed without pressing a button
        if (!ParentalPromptHelper.buttonPressed) {
            NotificationCenterFunctionalObserver.INSTANCE.onPlay();
        }
        // Reset after reading, so the next dialog's dismissal is judged on its own.
        ParentalPromptHelper.buttonPressed = false;
    }
}
