/*
 * Decides whether a VOD asset needs a parental prompt and shows that prompt as a dialog over the
 * foreground activity, one the user cannot cancel. checkCertificate compares the asset's
 * certificate with the static currentRating. When the prompt is needed, tryShowPrompt shows it,
 * retrying through ParentalPromptRetry while the activity is paused or finishing. A rating name
 * maps to the Rating enum after uppercasing and the RATING_ prefix, and enum order is strictness
 * order. The static dialog field holds the last prompt shown, and showDialog closes any showing
 * prompt before opening another.
 */
package o;

import app.ParentalPromptPositiveListener;
import app.ParentalPromptDialogListener;
import app.ParentalPromptNegativeListener;

import com.bt.tve.otg.PlayerActivity;

import com.bt.tve.otg.BaseActivity;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;


import com.bt.tv.common.reporting.Log;

import java.util.Locale;

public final class ParentalPromptHelper {
    private static final String TAG = "ParentalPromptHelper";
    static boolean enabled;
    public static AppAlertDialog dialog;
    /**
     * The baseline that checkCertificate compares against; null makes isStricterOrUnknown fall
     * back to the 12 threshold.
     */
    public static String currentRating;
    /** Set by the prompt's buttons, so that its dismissal does not resume playback as well. */
    public static boolean buttonPressed;

    public interface Callback {
        void onResult(boolean success);
    }

    public static void checkCertificate(final VodPlayable asset, boolean keepPlaying, final Callback callback) {
        Log.d(TAG, "Checking certificate " + asset.getCertificate() + " for " + callback);
        // A certificate no stricter than currentRating makes the callback succeed at once, with no
        // dialog.
        if (isStricterOrUnknown(currentRating, asset.getCertificate())) {
            tryShowPrompt(asset, keepPlaying, callback, 0);
        } else {
            callback.onResult(true);
        }
    }

    static void tryShowPrompt(VodPlayable tracker, boolean keepPlaying, final Callback callback, int currentAttempt) {
        try {
            // Only certificates of 12 or above prompt; lower, null or unknown ones report success
            // straight away.
            if (isRatingAtLeast12(tracker.getCertificate())) {
                // Looks up the activity currently in the foreground
                BaseActivity activity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                        -1991544025, 1991544027,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                // A paused or finishing activity cannot host the dialog, so the check is posted
                // again after 100 ms on this thread's looper. Attempts 0 to 4 repost, so there are
                // at most five retries, and after that it returns without calling the callback.
                if (activity.isPaused() || activity.isFinishing()) {
                    if (currentAttempt < 5) {
                        new Handler().postDelayed(new ParentalPromptRetry(tracker, keepPlaying, callback, currentAttempt), 100);
                        return;
                    } else {
                        Log.w(TAG, "Unable to show Parent Control due to activity paused/finishing even after 5");
                        return;
                    }
                } else if (!(activity instanceof PlayerActivity) || ((PlayerActivity) activity).playerError == null) {
                    Log.d(TAG, "Launching dialog over activity " + activity);
                    showDialog(activity, tracker, keepPlaying, callback);
                    return;
                } else {
                    Log.w(TAG, "Not showing over errored Player");
                    return;
                }
            }
            callback.onResult(true);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Null or unknown names count as below 12. For example, "15" becomes RATING_15 with ordinal 3,
     * which is at least RATING_12's ordinal 2.
     */
    private static boolean isRatingAtLeast12(String rating) {
        if (rating == null) {
            Log.w(TAG, "ContentRating is NULL");
            return false;
        }
        Rating rating12 = Rating.RATING_12;
        try {
            return Rating.valueOf("RATING_" + rating.toUpperCase(Locale.UK)).ordinal() >= rating12.ordinal();
        } catch (IllegalArgumentException unused) {
            Log.w(TAG, "Invalid value for ContentRating: " + rating);
            return false;
        }
    }

    /**
     * True only when both names parse and next comes later in the enum: current "PG" with next
     * "15" gives true, and a null or unparseable name on either side gives false.
     */
    public static boolean isStricter(String currentRatingName, String nextRating) {
        Rating current = null;
        Rating rating;
        try {
            if (currentRatingName != null) {
                current = Rating.valueOf("RATING_" + currentRatingName.toUpperCase(Locale.UK));
            }
            if (nextRating != null) {
                rating = Rating.valueOf("RATING_" + nextRating.toUpperCase(Locale.UK));
            } else {
                rating = null;
            }
        } catch (IllegalArgumentException e) {
            Log.w(TAG, String.format("Invalid value for ContentRating: current %s, next %s", new Object[]{currentRatingName, nextRating}));
            rating = null;
        }
        if (rating != null && current != null && rating.ordinal() > current.ordinal()) {
            return true;
        }
        return false;
    }

    /**
     * Differs from isStricter only when current is null or fails to parse; then the 12 threshold
     * alone decides, so a null current with next "12" gives true. A valid current with an
     * unparseable next gives false.
     */
    public static boolean isStricterOrUnknown(String currentRatingName, String nextRating) {
        Rating current = null;
        Rating rating;
        try {
            if (currentRatingName != null) {
                current = Rating.valueOf("RATING_" + currentRatingName.toUpperCase(Locale.UK));
            }
            if (nextRating != null) {
                rating = Rating.valueOf("RATING_" + nextRating.toUpperCase(Locale.UK));
            } else {
                rating = null;
            }
        } catch (IllegalArgumentException e) {
            Log.w(TAG, String.format("Invalid value for ContentRating: current %s, next %s", new Object[]{currentRatingName, nextRating}));
            rating = null;
        }
        if (current == null) {
            return isRatingAtLeast12(nextRating);
        }
        if (rating != null && rating.ordinal() > current.ordinal()) {
            return true;
        }
        return false;
    }

    /**
     * Any prompt already showing is closed first. The certificate fills both the accept label and
     * the message. Both button listeners receive the asset, the callback and keepPlaying.
     */
    private static void showDialog(final Context context, VodPlayable asset, boolean keepPlaying, final Callback callback) {
        dismissDialog((Activity) null);
        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(context);
        builder.params.cancelable = false;
        AppAlertController.AlertParams params = builder.params;
        params.title = params.context.getText(R.string.parental_prompt_title);
        ParentalPromptPositiveListener positiveListener = new ParentalPromptPositiveListener(asset, callback, keepPlaying);
        String string = context.getString(R.string.parental_prompt_accept, new Object[]{asset.getCertificate()});
        builder.params.message = context.getString(R.string.parental_prompt_message, new Object[]{asset.getCertificate()});
        builder.params.positiveButtonText = string;
        builder.params.positiveButtonListener = positiveListener;
        builder.setNegativeButton(R.string.button_cancel_hw_accel, new ParentalPromptNegativeListener(callback, asset, keepPlaying));
        ParentalPromptDialogListener dialogListener = new ParentalPromptDialogListener();
        builder.params.dialogListener = dialogListener;
        AppAlertDialog alertDialog = builder.create();
        alertDialog.show();
        dialog = alertDialog;
        // The owner lets dismissDialog(activity) tell whose closing should close this prompt;
        // context must be an Activity or this cast throws.
        alertDialog.setOwnerActivity((Activity) context);
    }

    /**
     * A null activity closes any showing prompt, and a non-null one closes it only when it owns
     * the prompt. The field keeps its reference after a dismiss.
     */
    public static void dismissDialog(Activity activity) {
        AppAlertDialog shown = dialog;
        if (shown != null && shown.isShowing()) {
            if (activity == null) {
                Log.d(TAG, "Closing dialog to show a new one");
                dialog.dismiss();
            } else if (dialog.getOwnerActivity() == activity) {
                Log.d(TAG, "Closing dialog attached to activity that is now closing - " + activity);
                dialog.dismiss();
            } else {
                Log.d(TAG, "Not dismissing parental prompt owned by a different activity");
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so the cast is never checked and
        // the original throwable leaves as it is; the return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Declaration order is strictness order, and every ordinal comparison relies on it, so a new
     * rating must go in its place.
     */
    public enum Rating {
        RATING_U,
        RATING_PG,
        RATING_12,
        RATING_15,
        RATING_18,
        RATING_18A;

        /**
         * Scans values before calling valueOf, so null or unknown names give null instead of
         * throwing; "pg" matches RATING_PG.
         */
        public static Rating fromString(String contentRating) {
            if (contentRating != null) {
                String rating = "RATING_" + contentRating.toUpperCase(Locale.UK);
                Rating[] values = values();
                int length = values.length;
                for (int i = 0; i < length; i++) {
                    if (values[i].name().equals(rating)) {
                        return valueOf(rating);
                    }
                }
            }
            return null;
        }
    }
}
