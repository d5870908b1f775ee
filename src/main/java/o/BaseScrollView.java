package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The vertical scroll view under o.LockableScrollView: a NestedScrollView, so the guide's app bar follows it. */
public class BaseScrollView extends NestedScrollView {
    public BaseScrollView(Context context) {
        super(context);
    }

    public BaseScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
