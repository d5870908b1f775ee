/*
 * Handles the negative button of the parental prompt. It marks a button as pressed, dismisses the
 * dialog and reports false to the caller's callback. It then sends a rejection tracking event
 * chosen from the content's certificate rating before clearing the shared dialog reference.
 */
package app;

import o.AnalyticsEvent;
import o.MisHelper;
import o.ParentalPromptHelper;
import o.VodPlayable;

import android.content.DialogInterface;

public final class ParentalPromptNegativeListener implements DialogInterface.OnClickListener {
    private ParentalPromptHelper.Callback callback;
    private VodPlayable content;
    private boolean trackingFlag;

    public ParentalPromptNegativeListener(ParentalPromptHelper.Callback callback, VodPlayable content, boolean trackingFlag) {
        this.callback = callback;
        this.content = content;
        this.trackingFlag = trackingFlag;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ParentalPromptHelper.Callback callback = this.callback;
        VodPlayable content = this.content;
        boolean trackingFlag = this.trackingFlag;

        // Set before dismiss(), so a dismiss listener that reads buttonPressed knows the dialog
        // closed through a button.
        ParentalPromptHelper.buttonPressed = true;
        dialogInterface.dismiss();
        callback.onResult(false);
        ParentalPromptHelper.Rating rating = ParentalPromptHelper.Rating.fromString(content.getCertificate());
        // A certificate that maps to no rating sends no event, and RATING_18 and RATING_18A share
        // one event; for example, an 18A title sends PARENTAL_PROMPT_REJECTED_18.
        if (rating != null) {
            switch (rating) {
                case RATING_12:
                    MisHelper.sendPlayerTracker(AnalyticsEvent.PARENTAL_PROMPT_REJECTED_12, content, trackingFlag);
                    break;
                case RATING_15:
                    MisHelper.sendPlayerTracker(AnalyticsEvent.PARENTAL_PROMPT_REJECTED_15, content, trackingFlag);
                    break;
                case RATING_18:
                case RATING_18A:
                    MisHelper.sendPlayerTracker(AnalyticsEvent.PARENTAL_PROMPT_REJECTED_18, content, trackingFlag);
                    break;
                default:
                    break;
            }
        }
        ParentalPromptHelper.dialog = null;
    }
}
