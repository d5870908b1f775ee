/*
 * A dialog fragment that edits a preference's text in an EditText and keeps that text across
 * recreation through the saved-instance Bundle. When the dialog view is bound, the field is
 * filled, focused and handed to the preference's optional bind listener. A separate request path
 * keeps asking the input method to show the keyboard, retrying every 50 ms for up to about a
 * second. On a positive close, the typed text is offered back to the preference.
 */
package o;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.preference.EditTextPreference;

public class EditTextPreferenceDialogFragment extends getServerAnonymisation
{

    private EditText RemoteActionCompatParcelizer;

    private CharSequence AudioAttributesCompatParcelizer;

    /**
     * Posted onto the EditText, so keyboard retries run on the UI thread and can be cancelled with
     * removeCallbacks.
     */
    private final Runnable read = new Runnable()
    {
        

        public void run()
        {
            read();
        }
    };

    /**
     * Time from SystemClock.currentThreadTimeMillis when a keyboard request started, or -1 when no
     * request is pending.
     */
    private long write = -1L;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only a fresh start reads the preference's current text; after recreation the saved text
        // wins, so unsaved edits survive a rotation.
        if(savedInstanceState == null)
        {
            AudioAttributesCompatParcelizer = IconCompatParcelizer().AudioAttributesImplApi21Parcelizer;
        } else
        {
            AudioAttributesCompatParcelizer = savedInstanceState.getCharSequence("EditTextPreferenceDialogFragment.text");
        }
    }

    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putCharSequence("EditTextPreferenceDialogFragment.text", AudioAttributesCompatParcelizer);
    }

    protected void RemoteActionCompatParcelizer(View view)
    {
        super.RemoteActionCompatParcelizer(view);
        RemoteActionCompatParcelizer = (EditText)view.findViewById(android.R.id.edit);
        if(RemoteActionCompatParcelizer == null)
        {
            throw new IllegalStateException("Dialog view must contain an EditText with id @android:id/edit");
        } else
        {
            RemoteActionCompatParcelizer.requestFocus();
            RemoteActionCompatParcelizer.setText(AudioAttributesCompatParcelizer);
            EditText edittext = RemoteActionCompatParcelizer;
            // Puts the cursor after the last character, for example at 5 for "hello".
            edittext.setSelection(edittext.getText().length());
            EditTextPreference.IconCompatParcelizer boundValue = IconCompatParcelizer().AudioAttributesImplApi26Parcelizer;
            // The preference's bind-edit-text listener, when set, customises the field (input type etc.).
            if(boundValue != null)
                boundValue.onBindEditText(RemoteActionCompatParcelizer);
            return;
        }
    }

    private EditTextPreference IconCompatParcelizer()
    {
        return (EditTextPreference)write();
    }

    private boolean AudioAttributesImplApi26Parcelizer()
    {
        // A pending request expires after 1000 ms: if it started at 5000, a check at 5800 still
        // retries, but one at 6100 does not.
        return write != -1L && write + 1000L > SystemClock.currentThreadTimeMillis();
    }

    private void read(boolean pending)
    {
        long l = -1L;
        if(pending)
            l = SystemClock.currentThreadTimeMillis();
        write = l;
    }

    protected void AudioAttributesCompatParcelizer()
    {
        // Marks the request as pending before the first attempt, because read does nothing unless
        // a request is pending.
        read(true);
        read();
    }


    void read()
    {
        if(AudioAttributesImplApi26Parcelizer())
        {
            View view = RemoteActionCompatParcelizer;
            // Retries only while the field is focused and the input method refused to show the
            // keyboard; success, lost focus or a missing field all end the request.
            if(view != null && view.isFocused() && !((InputMethodManager)RemoteActionCompatParcelizer.getContext().getSystemService("input_method")).showSoftInput(RemoteActionCompatParcelizer, 0))
            {
                view = RemoteActionCompatParcelizer;
                // Removing the callback before posting keeps at most one retry queued.
                view.removeCallbacks(read);
                view = RemoteActionCompatParcelizer;
                view.postDelayed(read, 50L);
            } else
            {
                read(false);
            }
        }
    }

    public void AudioAttributesCompatParcelizer(boolean positiveResult)
    {
        // A negative result leaves the preference untouched; on a positive result the value is
        // stored only if the preference's Object check returns true.
        if(positiveResult)
        {
            String value = RemoteActionCompatParcelizer.getText().toString();
            EditTextPreference preference = IconCompatParcelizer();
            if(preference.AudioAttributesCompatParcelizer((Object) value))
                preference.AudioAttributesCompatParcelizer(value);
        }
    }

    protected boolean RemoteActionCompatParcelizer()
    {
        return true;
    }

}
