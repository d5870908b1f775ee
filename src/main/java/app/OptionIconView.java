package app;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.tve.otg.widgets.BTIconView;

/** The icon of a packshot menu row (layout packshot_menu_option): a BTIconView. */
public class OptionIconView extends BTIconView {
    public OptionIconView(Context context) {
        super(context);
    }

    public OptionIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
