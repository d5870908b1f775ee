package o;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/** Gives a text view a text appearance style. */
public final class TextAppearances {
    private TextAppearances() {
    }

    public static void apply(TextView view, int resId) {
        TextViewCompat.setTextAppearance(view, resId);
    }
}
