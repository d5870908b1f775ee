package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A line of the debug panel that shows one value, hidden while there is none. */
public class DebugRow extends AppCompatTextView {
    public DebugRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
