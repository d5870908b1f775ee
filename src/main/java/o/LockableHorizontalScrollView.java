package o;

import android.content.Context;
import android.util.AttributeSet;

/** The guide's time row and programme rows: an app.ObservableScrollView, whose scrolling the guide locks while it loads. */
public class LockableHorizontalScrollView extends app.ObservableScrollView {
    public LockableHorizontalScrollView(Context context) {
        super(context);
    }

    public LockableHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
