package o;

import android.widget.TextView;

import app.Fonts;

/** The call-to-action button's look before each product styles it again. */
final class ButtonStyles {
    private ButtonStyles() {
    }

    /** Back to a plain button: no text, the regular typeface and no compound drawables. */
    static void reset(TextView button) {
        button.setText(null);
        button.setTypeface(Fonts.getRegularTypeface(button.getContext()));
        button.setCompoundDrawables(null, null, null, null);
    }
}
