package o;

import android.content.Context;
import android.content.DialogInterface;

import app.DismissClickListener;

/**
 * A dialog's positive button: made with a context it opens the settings
 * (OpenSettingsOnClickListener), made with none it closes the dialog (DismissClickListener).
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    private final DialogInterface.OnClickListener target;

    public PositiveButtonListener() {
        this.target = new DismissClickListener();
    }

    public PositiveButtonListener(Context context) {
        this.target = new OpenSettingsOnClickListener(context);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.target.onClick(dialogInterface, i);
    }
}
