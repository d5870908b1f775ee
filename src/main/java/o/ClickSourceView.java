package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The view that a wrapped click listener is told was clicked (ConvivaClickListener). */
public class ClickSourceView extends View {
    public ClickSourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
