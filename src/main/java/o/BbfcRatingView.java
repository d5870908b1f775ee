package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The age rating shown over the start of a programme: its certificate and what it warns of. */
public class BbfcRatingView extends TextView {
    /** How long the rating stays on screen */
    public static final long DISPLAY_DURATION_MS = 5000L;

    public BbfcRatingView(Context context) {
        super(context);
    }

    public BbfcRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(String certificate, String description) {
        setText(certificate == null ? description : certificate + "\n" + description);
    }
}
