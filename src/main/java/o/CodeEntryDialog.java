/*
 * Runs a four-field code entry dialog in which each field holds one character. Typing a character
 * moves focus to the next field, and a character in the last field submits the code. submitCode
 * joins the four fields and checks them with MediaLogging.validate. On success it dismisses the
 * dialog and shows an alert; on failure it gives every field an error background, which
 * FieldTouchListener clears on the next touch. The field references are set in onCreateDialog and
 * read by onResume, setFieldBackground and submitCode, so those must run only after the dialog has
 * been created.
 */
package o;

import app.DismissClickListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bt.tve.otg.R;
import core.LogCategory;

public class CodeEntryDialog extends BaseDialogFragment {
    private EditText secondField;
    /**
     * Unlike the other three fields this one is package-private, so other classes in package o can
     * reach it directly.
     */
    EditText firstField;
    private EditText thirdField;
    private EditText fourthField;

    public static CodeEntryDialog newInstance() {
        return new CodeEntryDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = this.getLayoutInflater().inflate(R.layout.code_entry_dialog, null);
        this.firstField = (EditText) view.findViewById(R.id.code_digit_1);
        this.secondField = (EditText) view.findViewById(R.id.code_digit_2);
        this.thirdField = (EditText) view.findViewById(R.id.code_digit_3);
        this.fourthField = (EditText) view.findViewById(R.id.code_digit_4);
        // One listener instance is shared by all four fields, so touching any of them resets the
        // background of all of them.
        FieldTouchListener touchListener = new FieldTouchListener(this);
        this.firstField.setOnTouchListener(touchListener);
        this.secondField.setOnTouchListener(touchListener);
        this.thirdField.setOnTouchListener(touchListener);
        this.fourthField.setOnTouchListener(touchListener);
        // Each watcher gets the field that should take focus next, forming the chain first,
        // second, third, fourth. The fourth field gets null, which makes its watcher submit
        // instead of moving focus.
        this.firstField.addTextChangedListener(new AutoAdvanceWatcher(this.secondField));
        this.secondField.addTextChangedListener(new AutoAdvanceWatcher(this.thirdField));
        this.thirdField.addTextChangedListener(new AutoAdvanceWatcher(this.fourthField));
        this.fourthField.addTextChangedListener(new AutoAdvanceWatcher(null));
        // Selecting all text on focus lets the next keystroke replace the existing character
        // instead of appending to it. The field then still holds exactly one character, which is
        // the length AutoAdvanceWatcher reacts to.
        View.OnFocusChangeListener focusChangeListener = (focusedView, hasFocus) -> {
            if (hasFocus) {
                ((EditText) focusedView).selectAll();
            }
        };
        this.firstField.setOnFocusChangeListener(focusChangeListener);
        this.secondField.setOnFocusChangeListener(focusChangeListener);
        this.thirdField.setOnFocusChangeListener(focusChangeListener);
        this.fourthField.setOnFocusChangeListener(focusChangeListener);
        Logger.event(LogCategory.CLIENT_LOGS, "Shown");
        view.findViewById(R.id.code_entry_cancel).setOnClickListener(new app.FollowUpDismissListener(this));

        // requireActivity throws if the fragment is not attached to an activity when the dialog is
        // built.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.requireActivity());
        dialogBuilder.setView(view);
        return dialogBuilder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the runnable to the field's UI message queue, so it runs after the
        // current resume work rather than inside it.
        this.firstField.post(new FocusFirstFieldRunnable(this));
    }

    /**
     * The int parameter is used as the title resource, and the body is always the fixed restart
     * message. The alert cannot be cancelled, so only the OK button closes it.
     */
    public static void showAlert(Context context, int message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(R.string.code_entry_restart_message);
        alertDialogBuilder.setTitle(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.code_entry_ok, new DismissClickListener()).create().show();
    }

    /**
     * Terminates the whole process with status 0; it does not just close the dialog.
     */
    public static void exitApp() {
        System.exit(0);
    }

    final void setFieldBackground(boolean error) {
        // true selects the error drawable and false selects a plain colour resource; the chosen
        // resource is then applied to all four fields alike.
        int backgroundRes = error ? R.drawable.code_entry_field_error : R.color.code_entry_field_background;
        this.firstField.setBackgroundResource(backgroundRes);
        this.secondField.setBackgroundResource(backgroundRes);
        this.thirdField.setBackgroundResource(backgroundRes);
        this.fourthField.setBackgroundResource(backgroundRes);
    }

    // Joins the four digits and, if they form a valid code, closes the dialog and confirms.
    static void submitCode(CodeEntryDialog dialog) {
        String text1 = dialog.firstField.getText().toString();
        String text2 = dialog.secondField.getText().toString();
        String text3 = dialog.thirdField.getText().toString();
        String text4 = dialog.fourthField.getText().toString();
        String code;
        // If any field is empty the code stays null, and the failure path below runs without
        // calling validate. For example "1","2","","4" gives null, while "1","2","3","4" gives
        // "1234".
        if (!text1.isEmpty() && !text2.isEmpty() && !text3.isEmpty() && !text4.isEmpty()) {
            code = text1 + text2 + text3 + text4;
        } else {
            code = null;
        }

        // The null check runs first, so validate is only ever called with a full four-character
        // join.
        if (code != null && MediaLogging.validate(code)) {
            dialog.dismiss();
            Logger.event(LogCategory.CLIENT_LOGS, "Succeeded with entered code");
            showAlert(dialog.requireContext(), R.string.code_entry_logging_enabled);
            return;
        }
        Logger.event(LogCategory.CLIENT_LOGS, "Failed with entered code");
        // A failed attempt leaves the entered text in place and only marks the fields. The error
        // look stays until a field is touched.
        dialog.setFieldBackground(true);
    }

    /**
     * Inner class, so each watcher is tied to the dialog instance that created it.
     */
    final class AutoAdvanceWatcher implements TextWatcher {
        private CodeEntryDialog dialog = CodeEntryDialog.this;
        private final View nextField;

        public AutoAdvanceWatcher(View nextField) {
            this.nextField = nextField;
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reacts only when the field holds exactly one character. Deleting down to zero
            // characters, or pasting two, neither advances focus nor submits.
            if (s.length() == 1) {
                if (this.nextField != null) {
                    this.nextField.requestFocus();
                    return;
                }
                // Reached only from the last field, whose nextField is null.
                CodeEntryDialog.submitCode(this.dialog);
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
