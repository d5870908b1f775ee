/*
 * Builds a four-box PIN entry over one hidden text field: the field receives the typed characters,
 * and a nested watcher mirrors each insertion or deletion onto the box backgrounds while tracking
 * the entered code in accessCode. focusedBox records which box is current, and every path that
 * moves it also repaints the old and new boxes. Once the code reaches four characters, the
 * registered PinCompleteListener receives it and the view resets to an empty first box. Entry
 * tracking starts only after setPinWatcher is called, and the soft keyboard is shown or hidden as
 * the field gains or loses focus.
 */
package o;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bt.tve.otg.R;

public class PinView  extends FrameLayout implements View.OnClickListener, TextView.OnEditorActionListener{
    static final String TAG = "PinView";
    public View pinBox1;
    public View pinBox2;
    public View pinBox3;
    public View pinBox4;
    public CharSequence accessCode = "";
    public EditText pinEditText;
    public View focusedBox;
    PinCompleteListener pinCompleteListener;
    private View inflatedView;
    private final int pinLength = 4;
    /**
     * Posted when the field gains focus and removed if focus leaves first; it asks the input
     * method service to show the soft keyboard for the field.
     */
    private final Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            final InputMethodManager imm = (InputMethodManager)getContext().getSystemService("input_method");
            if (imm != null) {
                imm.showSoftInput(pinEditText, 0);
            }
        }
    };
    
    /**
     * Builds no child views, so every box and field reference stays null with this constructor.
     */
    public PinView(final Context context) {
        super(context);
    }
    
    public PinView(final Context context, final AttributeSet set) {
        super(context, set);
        this.inflatedView = LayoutInflater.from(context).inflate(R.layout.pin_view, null, false);
        this.pinBox1 = this.inflatedView.findViewById(R.id.pin_box_1);
        this.pinBox2 = this.inflatedView.findViewById(R.id.pin_box_2);
        this.pinBox3 = this.inflatedView.findViewById(R.id.pin_box_3);
        this.pinBox4 = this.inflatedView.findViewById(R.id.pin_box_4);
        (this.pinEditText = (EditText)this.inflatedView.findViewById(R.id.pin_edit_text)).setOnEditorActionListener(this);
        (this.focusedBox = this.pinBox1).setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.pin_box_focused));
        this.addView(this.inflatedView);
    }
    
    /**
     * Gives all four boxes the background from one drawable resource, which is how the whole-PIN
     * empty and error states are shown.
     */
    public void setPinDrawable(final int n) {
        this.pinBox1.setBackground(ContextCompat.getDrawable(this.getContext(), n));
        this.pinBox2.setBackground(ContextCompat.getDrawable(this.getContext(), n));
        this.pinBox3.setBackground(ContextCompat.getDrawable(this.getContext(), n));
        this.pinBox4.setBackground(ContextCompat.getDrawable(this.getContext(), n));
    }
    
    /**
     * Typing updates the boxes only after this is called; the watcher hooks itself onto the field
     * and sets the field's focus listener.
     */
    public void setPinWatcher() {
        this.pinEditText.addTextChangedListener(new PinTextWatcher(this.pinEditText, this.inflatedView.getContext()));
    }
    
    /**
     * Restores the empty state with focus on the first box and an empty code, but leaves the
     * field's text as it is.
     */
    final void resetPin() {
        this.setPinDrawable(R.drawable.pin_box_empty);
        (this.focusedBox = this.pinBox1).setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.pin_box_focused));
        this.accessCode = "";
    }
    
    /**
     * Only the hidden field gives up focus, which lets the watcher hide the keyboard.
     */
    @Override
    public void clearFocus() {
        this.pinEditText.clearFocus();
    }
    
    @Override
    public void onClick(final View view) {
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
    }
    
    /**
     * Stores the listener that is told of a completed four-character code; null turns the callback
     * off.
     */
    public void setPinResetListener(final PinCompleteListener pinCompleteListener) {
        this.pinCompleteListener = pinCompleteListener;
    }
    
    @Override
    public boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        return false;
    }
    
    /**
     * beforeTextChanged snapshots the old text and onTextChanged compares lengths to tell an
     * insertion from a deletion; focus changes drive the keyboard.
     */
    final class PinTextWatcher implements TextWatcher, View.OnFocusChangeListener
    {
        private final EditText editText;
        private final Context context;
        private String previousText;
        
        public PinTextWatcher(final EditText editText, final Context context) {
            this.editText = editText;
            this.context = context;
            this.editText.setOnFocusChangeListener(this);
            this.editText.addTextChangedListener(this);
        }
        
        @Override
        public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            this.previousText = charSequence.toString();
        }
        
        @Override
        public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            final String string = charSequence.toString();
            final int trimmedByteLength = string.trim().getBytes().length;
            // Only a change in length counts; an equal-length replacement or a missing snapshot
            // leaves the boxes and the code unchanged.
            if (this.previousText != null && this.previousText.length() != charSequence.length()) {
                final boolean deleted = this.previousText.length() > charSequence.length();
                // previousBox: box to focus after a deletion; nextBox: box to focus after an entry
                View previousBox;
                View nextBox;
                // Neighbours wrap around, so after the fourth box the next one is the first.
                // Reaching box one calls resetPin first, so typing there starts a fresh code, and
                // deleting there only resets.
                if (PinView.this.focusedBox.equals(PinView.this.pinBox4)) {
                    previousBox = PinView.this.pinBox3;
                    nextBox = PinView.this.pinBox1;
                }
                else if (PinView.this.focusedBox.equals(PinView.this.pinBox3)) {
                    previousBox = PinView.this.pinBox2;
                    nextBox = PinView.this.pinBox4;
                }
                else if (PinView.this.focusedBox.equals(PinView.this.pinBox2)) {
                    previousBox = PinView.this.pinBox1;
                    nextBox = PinView.this.pinBox3;
                }
                else if (PinView.this.focusedBox.equals(PinView.this.pinBox1)) {
                    PinView.this.resetPin();
                    previousBox = PinView.this.pinBox1;
                    nextBox = PinView.this.pinBox2;
                }
                else {
                    // Fallback when focusedBox matches no box: focus returns to the first box.
                    previousBox = (PinView.this.focusedBox = PinView.this.pinBox1);
                    nextBox = PinView.this.pinBox2;
                }
                if (deleted) {
                    // A deletion moves focus back one box and drops the last character of
                    // accessCode, not of the field text; with an empty code nothing changes.
                    if (PinView.this.accessCode.length() > 0) {
                        PinView.this.focusedBox.setBackground(ContextCompat.getDrawable(PinView.this.getContext(), R.drawable.pin_box_empty));
                        PinView.this.focusedBox = previousBox;
                        previousBox.setBackground(ContextCompat.getDrawable(PinView.this.getContext(), R.drawable.pin_box_focused));
                        final int length = PinView.this.accessCode.length();
                        if (length > 0) {
                            PinView.this.accessCode = PinView.this.accessCode.subSequence(0, length - 1);
                            com.bt.tv.common.reporting.Log.e(PinView.TAG, "Access code after delete");
                        }
                    }
                }
                else {
                    // The code is replaced by the whole field text rather than appended to.
                    // Example: typing 1 sets the code to 1, fills box one and focuses box two;
                    // typing 2 then sets it to 12 and focuses box three.
                    PinView.this.accessCode = string;
                    PinView.this.focusedBox.setBackground(ContextCompat.getDrawable(PinView.this.getContext(), R.drawable.pin_box_filled));
                    nextBox.setBackground(ContextCompat.getDrawable(PinView.this.getContext(), R.drawable.pin_box_focused));
                    PinView.this.focusedBox = nextBox;
                    com.bt.tv.common.reporting.Log.e(PinView.TAG, "Access Code updated");
                    if (PinView.this.accessCode.length() == 4 && PinView.this.pinCompleteListener != null) {
                        com.bt.tv.common.reporting.Log.e(PinView.TAG, "Access Code -- callback called");
                        // Clearing the field re-enters this watcher as a deletion while focus has
                        // already wrapped to box one, which resets the state; resetPin then runs
                        // again after that call returns.
                        PinView.this.pinCompleteListener.onPinComplete(PinView.this.accessCode.toString());
                        PinView.this.pinEditText.setText("");
                        PinView.this.resetPin();
                    }
                }
            }
            // n is where the change starts; when it differs from the new length, the cursor is
            // moved to the end so the next character is appended.
            if (n != charSequence.length()) {
                PinView.this.pinEditText.setSelection(PinView.this.pinEditText.getText().length());
            }
            this.previousText = null;
        }
        
        @Override
        public final void afterTextChanged(final Editable editable) {
        }
        
        @Override
        public final void onFocusChange(final View view, final boolean b) {
            // On gaining focus, the cursor goes to the end and the keyboard request is posted to
            // the field's message queue.
            if (b) {
                PinView.this.pinEditText.setSelection(PinView.this.pinEditText.getText().length());
            }
            if (b) {
                PinView.this.pinEditText.post(PinView.this.showKeyboardRunnable);
                return;
            }
            // On losing focus, any pending keyboard request is dropped before the keyboard is
            // hidden and focus is cleared.
            PinView.this.pinEditText.removeCallbacks(PinView.this.showKeyboardRunnable);
            final InputMethodManager imm = (InputMethodManager)PinView.this.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(PinView.this.pinEditText.getWindowToken(), 0);
                PinView.this.pinEditText.clearFocus();
            }
        }
    }
    
    /**
     * Called with the completed code before the field and the boxes are reset.
     */
    public interface PinCompleteListener
    {
        void onPinComplete(final String accessCode);
    }
}
