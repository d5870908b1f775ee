package o;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A dialog shown as a sheet from the bottom of the screen. */
public class BaseBottomSheetDialog extends BottomSheetDialog {
    public BaseBottomSheetDialog(Context context) {
        super(context);
    }
}
