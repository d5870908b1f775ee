/*
 * Dialog click listener that passes its stored Context and the clicked dialog to
 * DialogHelper.openSettingsOnCancel.
 */
package app;

import android.content.Context;
import android.content.DialogInterface;

public final class FragmentInstrumentation implements DialogInterface.OnClickListener {
    private Context context;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so every button of the dialog triggers the same call.
        DialogHelper.openSettingsOnCancel(this.context, dialogInterface);
    }

    public FragmentInstrumentation(Context context) {
        this.context = context;
    }
}
