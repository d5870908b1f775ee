package app;

import model.ContentItem;

import o.AnalyticsEvent;

import android.content.DialogInterface;

public final class PromptAcceptListener implements DialogInterface.OnClickListener {
    private ContentItem content;
    private ParentalPrompt.Callback callback;
    private boolean trackingFlag;

    public PromptAcceptListener(ContentItem content, ParentalPrompt.Callback callback, boolean trackingFlag) {
        this.content = content;
        this.callback = callback;
        this.trackingFlag = trackingFlag;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ParentalPrompt.Callback callback = this.callback;
        ContentItem content = this.content;
        boolean trackingFlag = this.trackingFlag;

        // Set before dismiss() so a PromptDismissListener on this dialog does not resume playback.
        ParentalPrompt.buttonPressed = true;
        dialogInterface.dismiss();
        // Recorded before the callback runs, so the callback can already read the accepted rating.
        ParentalPrompt.acceptedRating = content.getRating();
        callback.onResult(true);
        ParentalPrompt.Rating rating = ParentalPrompt.Rating.from(content.getRating());
        if (rating != null) {
            switch (rating) {
                case RATING_12:
                    PromptAnalytics.track(AnalyticsEvent.PARENTAL_PROMPT_ACCEPTED_12, content, trackingFlag);
                    break;
                case RATING_15:
                    PromptAnalytics.track(AnalyticsEvent.PARENTAL_PROMPT_ACCEPTED_15, content, trackingFlag);
                    break;
                case RATING_18:
                // 18 and 18A are reported as the same acceptance event.
                case RATING_18A:
                    PromptAnalytics.track(AnalyticsEvent.PARENTAL_PROMPT_ACCEPTED_18, content, trackingFlag);
                    break;
                default:
                    break;
            }
        }
        // Cleared here as well as on dismiss, so it ends up null whichever runs last.
        ParentalPrompt.activeDialog = null;
    }
}
