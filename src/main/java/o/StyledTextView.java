package o;

import android.content.Context;
import android.util.AttributeSet;

import ui.HeaderTitleView;

/** The toolbar title as o/AppToolbar names it: the header's title view (ui/HeaderTitleView). */
public class StyledTextView extends HeaderTitleView {
    public StyledTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
