package app;

import model.ContentItem;

import o.AnalyticsEvent;

import android.content.DialogInterface;

public final class PromptRejectListener implements DialogInterface.OnClickListener {
    private ParentalPrompt.Callback callback;
    private ContentItem content;
    private boolean trackingFlag;

    public PromptRejectListener(ParentalPrompt.Callback callback, ContentItem content, boolean trackingFlag) {
        this.callback = callback;
        this.content = content;
        this.trackingFlag = trackingFlag;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ParentalPrompt.Callback callback = this.callback;
        ContentItem content = this.content;
        boolean trackingFlag = this.trackingFlag;

        // Must be set before dismiss() so a PromptDismissListener on this dialog sees a button
        // press and does not resume playback.
        ParentalPrompt.buttonPressed = true;
        dialogInterface.dismiss();
        // The callback receives false before analytics. A rating that maps to null or to an
        // unlisted value skips tracking.
        callback.onResult(false);
        ParentalPrompt.Rating rating = ParentalPrompt.Rating.from(content.getRating());
        if (rating != null) {
            switch (rating) {
                case RATING_12:
                    PromptAnalytics.track(AnalyticsEvent.PARENTAL_PROMPT_REJECTED_12, content, trackingFlag);
                    break;
                case RATING_15:
                    PromptAnalytics.track(AnalyticsEvent.PARENTAL_PROMPT_REJECTED_15, content, trackingFlag);
                    break;
                case RATING_18:
                // 18 and 18A are reported as the same rejection event.
                case RATING_18A:
                    PromptAnalytics.track(AnalyticsEvent.PARENTAL_PROMPT_REJECTED_18, content, trackingFlag);
                    break;
                default:
                    break;
            }
        }
        // Cleared here as well as on dismiss, so it ends up null whichever runs last.
        ParentalPrompt.activeDialog = null;
    }
}
