package o;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.bt.tve.otg.TVEApplication;

/**
 * A dialog fragment as wide as a share of the screen: widthFactor of its width, kept between
 * minWidthFactor and maxWidthFactor.
 */
public abstract class BaseDialog extends BaseDialogFragment {
    protected float minWidthFactor = 0F;
    protected float widthFactor = 1F;
    protected float maxWidthFactor = 1F;

    /** Gives the dialog its arguments and shows it on the current screen. */
    public static void showWithArguments(DialogFragment dialog, Bundle arguments) {
        show(dialog, arguments);
    }

    @Override
    protected int getDialogWidth() {
        float factor = Math.max(minWidthFactor, Math.min(widthFactor, maxWidthFactor));
        return (int) (TVEApplication.getInstance().screenWidth * factor);
    }
}
