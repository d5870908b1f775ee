package app;

import android.graphics.Typeface;
import android.widget.TextView;

/** Styles the channel filter's labels: the chosen label bold, the others regular. */
final class TextStyler {
    private TextStyler() {
    }

    static void applyNormalStyle(TextView textView) {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
    }

    static void applySelectedStyle(TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
}
