package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** One log of the share-logs dialog's checklist (debug_dialog_logs_checkitem). */
public class CheckItemView extends CheckBox {
    public CheckItemView(Context context) {
        super(context);
    }

    public CheckItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
