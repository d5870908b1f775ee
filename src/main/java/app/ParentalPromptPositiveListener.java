/*
 * Handles the positive button of the parental prompt. It marks a button as pressed, dismisses the
 * dialog, records the accepted certificate in ParentalPromptHelper.currentRating and reports true
 * to the callback. It then sends an acceptance tracking event chosen by rating.
 */
package app;

import o.AnalyticsEvent;
import o.MisHelper;
import o.ParentalPromptHelper;
import o.VodPlayable;

import android.content.DialogInterface;

public final class ParentalPromptPositiveListener implements DialogInterface.OnClickListener {
    private VodPlayable content;
    private ParentalPromptHelper.Callback callback;
    private boolean trackingFlag;

    public ParentalPromptPositiveListener(VodPlayable content, ParentalPromptHelper.Callback callback, boolean trackingFlag) {
        this.content = content;
        this.callback = callback;
        this.trackingFlag = trackingFlag;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ParentalPromptHelper.Callback callback = this.callback;
        VodPlayable content = this.content;
        boolean trackingFlag = this.trackingFlag;

        ParentalPromptHelper.buttonPressed = true;
        dialogInterface.dismiss();
        // Stored before onResult(true), so code reached from the callback already sees the newly
        // accepted rating.
        ParentalPromptHelper.currentRating = content.getCertificate();
        callback.onResult(true);
        // Same mapping as the reject path: 12, 15 and 18 each have an event, 18A reuses the 18
        // one, and an unmatched or null rating is not tracked.
        ParentalPromptHelper.Rating rating = ParentalPromptHelper.Rating.fromString(content.getCertificate());
        if (rating != null) {
            switch (rating) {
                case RATING_12:
                    MisHelper.sendPlayerTracker(AnalyticsEvent.PARENTAL_PROMPT_ACCEPTED_12, content, trackingFlag);
                    break;
                case RATING_15:
                    MisHelper.sendPlayerTracker(AnalyticsEvent.PARENTAL_PROMPT_ACCEPTED_15, content, trackingFlag);
                    break;
                case RATING_18:
                case RATING_18A:
                    MisHelper.sendPlayerTracker(AnalyticsEvent.PARENTAL_PROMPT_ACCEPTED_18, content, trackingFlag);
                    break;
                default:
                    break;
            }
        }
        ParentalPromptHelper.dialog = null;
    }
}
