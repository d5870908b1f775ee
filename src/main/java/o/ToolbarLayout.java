package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar that holds one content view, the first child laid out in it; an activity can take it
 * as its action bar.
 */
public class ToolbarLayout extends Toolbar {

    public ToolbarLayout(Context context) {
        super(context);
    }

    public ToolbarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ToolbarLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public View getContentView() {
        return getChildAt(0);
    }
}
