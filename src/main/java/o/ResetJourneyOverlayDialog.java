/*
 * Runs a two-entry PIN reset overlay: the user types a new PIN, types it again, and a matching
 * pair is sent through ResetPinRequest, whose ResetPinCallback then moves the dialog to a success
 * screen or dismisses it. The current PinStep in step drives updateUi, onPinComplete advances it,
 * and showError restyles the create screen after a mismatch. Across recreation,
 * onSaveInstanceState stores the step, the first PIN, the partly typed digits and the error flag,
 * and onViewCreated reads them back before binding the UI.
 */
package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.reporting.Analytics;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResetJourneyOverlayDialog extends BaseOverlayDialog implements View.OnClickListener, PinView.PinCompleteListener {
    private static final String TAG = "ResetJourneyOverlayDialog";
    /**
     * Package-private so ResetPinCallback can set SUCCESS; stays CREATE_NEW_PIN when no valid
     * request_type arrives.
     */
    PinStep step = PinStep.CREATE_NEW_PIN;
    private  View closeButton;
    private  TextView titleText;
    private  TextView messageText;
    private  PinView pinView;
    private  View successView;
    private  View progressView;
    /**
     * Counts mismatched confirmations; onSaveInstanceState does not store it, so it starts at zero
     * again after recreation.
     */
    private int attempts;
    /**
     * PIN typed in the create step, compared with the confirm entry and set to an empty string
     * after a mismatch.
     */
    private String firstPin;
    /**
     * True while the mismatch message is showing; saved so a recreated dialog shows the error
     * again instead of the normal create text.
     */
    boolean loginError;

    /**
     * Records the confirm event, then opens the overlay with the CREATE_NEW_PIN ordinal under
     * request_type, which restoreStep reads back in onViewCreated.
     */
    public static void showCreatePin() {
        Analytics.track(AnalyticsEvent.RESET_PIN_CONFIRM);
        Bundle args = new Bundle();
        args.putInt("request_type", PinStep.CREATE_NEW_PIN.ordinal());
        show(new ResetJourneyOverlayDialog(), args);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own drawables
            // visible around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.reset_pin_overlay, container, false);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close button is the only view routed to onClick here.
        view.findViewById(R.id.reset_pin_close).setOnClickListener(this);
        closeButton = view.findViewById(R.id.reset_pin_close);
        titleText = (TextView) view.findViewById(R.id.reset_pin_title);
        messageText = (TextView) view.findViewById(R.id.reset_pin_message);
        pinView = (PinView) view.findViewById(R.id.reset_pin_entry);
        successView = view.findViewById(R.id.reset_pin_success);
        progressView =  view.findViewById(R.id.reset_pin_progress);
        // Registers this dialog so onPinComplete fires once the PinView reports a complete entry.
        pinView.setPinResetListener(this);
        // On recreation the saved state decides the step and PIN data; on first creation the step
        // comes from the launch arguments instead.
        if (savedInstanceState != null) {
            PinView pinEntry = pinView;
            String currentPin = savedInstanceState.getString("param_current_pin");
            if (!TextUtils.isEmpty(currentPin)) {
                // Advance the highlighted digit once per restored character
                for (int i = 0; i < currentPin.length() - 1; i++) {
                    View nextDigit;
                    // Focus on the last box wraps round to the first.
                    if (pinEntry.focusedBox.equals(pinEntry.pinBox4)) {
                        nextDigit = pinEntry.pinBox1;
                    } else if (pinEntry.focusedBox.equals(pinEntry.pinBox3)) {
                        nextDigit = pinEntry.pinBox4;
                    } else if (pinEntry.focusedBox.equals(pinEntry.pinBox2)) {
                        nextDigit = pinEntry.pinBox3;
                    } else if (pinEntry.focusedBox.equals(pinEntry.pinBox1)) {
                        pinEntry.setPinDrawable(R.drawable.pin_box_empty);
                        pinEntry.focusedBox = pinEntry.pinBox1;
                        pinEntry.focusedBox.setBackground(ContextCompat.getDrawable(pinEntry.getContext(), R.drawable.pin_box_focused));
                        pinEntry.accessCode = "";
                        nextDigit = pinEntry.pinBox2;
                    } else {
                        pinEntry.focusedBox = pinEntry.pinBox1;
                        nextDigit = pinEntry.pinBox2;
                    }
                    pinEntry.focusedBox.setBackground(ContextCompat.getDrawable(pinEntry.getContext(), R.drawable.pin_box_filled));
                    nextDigit.setBackground(ContextCompat.getDrawable(pinEntry.getContext(), R.drawable.pin_box_focused));
                    pinEntry.focusedBox = nextDigit;
                }
            }
            pinEntry.setPinWatcher();
            firstPin =  savedInstanceState.getString("current_pin");
            restoreStep(savedInstanceState);
            loginError = savedInstanceState.getBoolean("state_login_error");
            // Returns before updateUi, so the restored create screen keeps the mismatch title,
            // message and colour rather than the normal create text.
            if (loginError) {
                showError();
                return;
            }
        } else {
            restoreStep(getArguments());
            pinView.setPinWatcher();
        }
        updateUi();
    }

    /**
     * Accepts only ordinals inside PinStep's range; a null bundle, a missing key or an
     * out-of-range value such as 3 leaves step unchanged.
     */
    private void restoreStep( Bundle args) {
        if (args != null && args.containsKey("request_type")) {
            int type = args.getInt("request_type");
            if (type >= 0 && type < PinStep.values().length) {
                step = PinStep.values()[type];
            }
        }
    }

    void updateUi() {
        // Restores white text, undoing the colour change made by showError whenever the screen is
        // redrawn for a step.
        messageText.setTextColor(Color.WHITE);
        switch (step) {
            case CREATE_NEW_PIN:
                setCancelable(true);
                closeButton.setVisibility(View.VISIBLE);
                pinView.setVisibility(View.VISIBLE);
                successView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                titleText.setText(R.string.reset_pin_create_title);
                messageText.setText(R.string.reset_pin_create_message);
                // Focus goes to the PinView's EditText so the delayed showSoftInput below targets
                // the field that collects the digits.
                pinView.pinEditText.requestFocus();
                EditText input = pinView.pinEditText;
                Context context = getContext();
                if (context != null && input != null) {
                    // Open the keyboard once the input has focus
                    input.postDelayed(() -> ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT), 100L);
                }
                return;
            // The confirm screen hides the close button and leaves cancelability as the create
            // step set it.
            case CONFIRM_NEW_PIN:
                closeButton.setVisibility(View.GONE);
                pinView.setVisibility(View.VISIBLE);
                successView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                titleText.setText(R.string.reset_pin_confirm_title);
                messageText.setText(R.string.reset_pin_confirm_message);
                return;
            // Re-shows the title and message that onPinComplete hid while the request was running.
            case SUCCESS:
                setCancelable(true);
                closeButton.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                pinView.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.VISIBLE);
                successView.setVisibility(View.VISIBLE);
                titleText.setText(R.string.reset_pin_success_title);
                messageText.setText(R.string.reset_pin_success_message);
                return;
            default:
                return;
        }
    }

    /**
     * Only the create step is restyled; in any other step the call changes just the message
     * colour.
     */
    private void showError() {
        getResources();
        // Moves the message away from the white set by updateUi; the next updateUi call sets white
        // again.
        messageText.setTextColor(-42421);
        if (step == PinStep.CREATE_NEW_PIN) {
            setCancelable(true);
            closeButton.setVisibility(View.VISIBLE);
            successView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            pinView.setVisibility(View.VISIBLE);
            titleText.setText(R.string.reset_pin_mismatch_title);
            messageText.setText(R.string.reset_pin_mismatch_message);
        }
    }

    @Override
    public final int getDialogHeight() {
        // Phones use the base height; larger screens make the height three quarters of the width
        // (9/12), e.g. a width of 1080 gives 810.
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            return super.getDialogHeight();
        }
        return (int) ((((float) getDialogWidth()) * 9.0f) / 12.0f);
    }

    @Override
    public final int getDialogWidth() {
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            return super.getDialogWidth();
        }
        // Takes the stored width for the current orientation and keeps 90% with integer
        // arithmetic, e.g. 1200 gives 1080.
        int widthPx = !TVEApplication.getInstance().isPortrait()
                ? TVEApplication.getInstance().landscapeWidth
                : TVEApplication.getInstance().portraitWidth;
        return (widthPx * 9) / 10;
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state_login_error", loginError);
        // Two separate keys: current_pin holds the first entered PIN, param_current_pin the digits
        // typed so far in the PinView.
        outState.putString("current_pin", firstPin);
        outState.putInt("request_type", step.ordinal());
        outState.putString("param_current_pin", pinView.pinEditText.getText().toString());
    }

    @Override
    public final void onPinComplete( String pin) {
        // Cleared on every completed entry; only the mismatch path sets it again.
        loginError = false;
        switch (step) {
            case CREATE_NEW_PIN:
                // The step changes before updateUi so the confirm title and message are shown; the
                // first PIN is kept for the comparison.
                step = PinStep.CONFIRM_NEW_PIN;
                updateUi();
                firstPin = pin;
                return;
            case CONFIRM_NEW_PIN:
                pinView.clearFocus();
                // An empty or null firstPin counts as a mismatch, so a confirmation without a
                // stored first entry never sends a request.
                if (TextUtils.isEmpty(firstPin) || !pin.equals(firstPin)) {
                    int i = attempts;
                    // Below five recorded mismatches the dialog shakes the digits and returns to
                    // the create step; once attempts reaches 5, a mismatch returns without
                    // changing the step or the UI.
                    if (i < 5) {
                        attempts = i + 1;
                        firstPin = "";
                        PinView pinEntry = pinView;
                        LinearLayout digitsLayout = (LinearLayout) pinEntry.findViewById(R.id.pin_digits);
                        Animation animation = AnimationUtils.loadAnimation(pinEntry.getContext(), R.anim.pin_error_shake);
                        animation.setAnimationListener(new PinErrorAnimationListener(pinEntry));
                        digitsLayout.startAnimation(animation);
                        step = PinStep.CREATE_NEW_PIN;
                        loginError = true;
                        showError();
                        return;
                    }
                    return;
                }
                loginError = false;
                // Hides the entry views and shows progress while the request runs;
                // ResetPinCallback later moves to SUCCESS or dismisses the overlay.
                titleText.setVisibility(View.GONE);
                messageText.setVisibility(View.GONE);
                pinView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                // firstPin equals pin at this point, so either value is the PIN being sent.
                new ResetPinRequest(firstPin, new ResetPinCallback(this)).execute(TrackerEvent.RequestMode.DEFAULT);
                return;
            default:
                return;
        }
    }

    @Override
    public final void dismissOverlay() {
        // Hides the soft keyboard that updateUi opened before the base dismissal runs.
        Context context = getContext();
        if (context != null && pinView.pinEditText != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(pinView.pinEditText.getWindowToken(), 0);
        }
        super.dismissOverlay();
    }

    @Override
    public void onClick( View v) {
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(v);
        // Only the close button is expected here; any other view is logged as an error and
        // otherwise ignored.
        if (v.getId() == R.id.reset_pin_close) {
            dismissOverlay();
        } else {
            com.bt.tv.common.reporting.Log.e(TAG, "Unhandled click on " + v);
        }
    }

    /**
     * Declaration order matters: ordinals are stored under request_type, so reordering the values
     * changes how saved states and arguments map back to steps.
     */
    public enum PinStep {
        CREATE_NEW_PIN,
        CONFIRM_NEW_PIN,
        SUCCESS
    }
}
