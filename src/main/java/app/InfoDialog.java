package app;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** A dialog with a title and a message (app.InfoDialogObserver fills them). */
public class InfoDialog extends Dialog {
    public TextView titleText;
    public TextView messageText;

    public InfoDialog(Context context) {
        super(context);
    }
}
