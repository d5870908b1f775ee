package app;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose subclasses choose its DialogFragment style and the width and height
 * (MATCH_PARENT, WRAP_CONTENT or pixels) of its window.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Shows the dialog on the current activity; the tag is the dialog's class name unless one is given. */
    public static void show(DialogFragment dialog, String tag) {
        DialogManager.showDialog(dialog, tag != null ? tag : dialog.getClass().getName());
    }

    protected int getStyleType() {
        return STYLE_NORMAL;
    }

    protected int getWidthSpec() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeightSpec() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(getStyleType(), getTheme());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(getWidthSpec(), getHeightSpec());
        }
    }
}
