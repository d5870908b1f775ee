/*
 * Dialog fragment that is shown through DialogManager and sized from the screen. show returns
 * without showing when DialogManager refuses or the host activity has saved its state. It also
 * does nothing when a dialog registered under the base class name already exists. Otherwise it
 * disables casting, sets the arguments and style, and shows the fragment. onStart then sizes the
 * window from getWidth and getHeight, and onDismiss turns casting back on.
 */
package app;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.cast.CastManager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.bt.tv.common.reporting.Log;

public class OverlayDialogFragment extends BaseDialogFragment {

    private static final String TAG = "OverlayDialogFragment";
    /**
     * Width share used in portrait, with narrowWidthRatio used otherwise; subclasses can change
     * these protected ratios.
     */
    protected float widthRatio = 0.82f;
    protected float narrowWidthRatio = 0.6f;
    private float heightRatio = 0f;
    /**
     * Height share used when not in portrait; leaving it at 0 makes getHeight wrap the content.
     */
    protected float narrowHeightRatio = 0f;

    /**
     * The fragment's arguments are replaced only on the path that actually shows it.
     */
    public static void show(final OverlayDialogFragment fragment, Bundle args) {
        try {
            if (!DialogManager.canShowDialog()) {
                Log.w(TAG, "Can't show " + fragment.getClass().getSimpleName() + " as activity is finishing");
                return;
            }
            // environment is used only as the argument array of the dispatch calls below.
            TVEApplication environment = TVEApplication.getInstance();
            // The host is looked up through an indirect dispatch call keyed by the app's target SDK
            if ((ActivityHost) TVEApplication.dispatch(new Object[]{environment},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815) instanceof HostedActivity
                    && ((ActivityHost) TVEApplication.dispatch(new Object[]{environment},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))
                    .isStateSaved()) {
                Log.w(TAG, "Can't show " + fragment.getClass().getSimpleName() + " as activity's state has been saved");
                return;
            }
            // The lookup key is always the base class name, whatever subclass is passed in.
            if (DialogManager.findDialog(OverlayDialogFragment.class.getName()) == null) {
                // onDismiss enables casting again with the same reason string.
                CastManager.INSTANCE.setEnabled(false, "Dialog");
                fragment.setArguments(args);
                // Keeps the style number from getStyle and applies the OverlayDialog theme.
                fragment.setStyle(fragment.getStyle(), R.style.OverlayDialog);
                DialogManager.showDialog(fragment);
            } else {
                Log.w(TAG, "Not showing " + fragment.getClass().getSimpleName() + " as it already exists");
            }
        } catch (Throwable t) {
            // Any Throwable from the checks, reflection or showing reaches the caller as it is,
            // without being wrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The logged values are computed again for setLayout, and both computations read the
            // same application state.
            final int width = getWidth();
            final int height = getHeight();
            Log.e(TAG, "Setting layout to " + width + "x" + height);
            dialog.getWindow().setLayout(this.getWidth(), this.getHeight());
        } else {
            // No layout is applied here, so the window keeps its current size.
            Log.e(TAG, "Unable to set layout as missing dialog or window");
        }
    }

    /**
     * Returns 2 when the isPhone resource is true and 1 otherwise; show passes this as the style
     * argument.
     */
    protected int getStyle() {
        return TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone) ? 2 : 1;
    }

    // -1 fills the parent when the boolean resource is set
    public int getWidth() {
        // With screenWidth 1080 a portrait screen gets 1080 * 0.82 = 885.6, truncated to 885;
        // otherwise 1080 * 0.6 = 648.
        return TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone) ? -1 : ((int)(TVEApplication.getInstance().screenWidth * (TVEApplication.getInstance().isPortrait() ? this.widthRatio : this.narrowWidthRatio)));
    }

    // -1 fills the parent when the boolean resource is set; -2 wraps the content when no height ratio applies
    public int getHeight() {
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            return -1;
        }
        // heightRatio is private and never reassigned, so portrait screens always get 0 and wrap
        // content. With screenHeight 1920 and narrowHeightRatio 0.5, other screens get 960.
        final float ratio = TVEApplication.getInstance().isPortrait() ? this.heightRatio : this.narrowHeightRatio;
        // A zero screen height also gives 0 here, which becomes -2 below.
        float h = TVEApplication.getInstance().screenHeight * ratio;
        if (h == 0.0f) {
            h = -2.0f;
        }
        // The cast truncates, so 1001 * 0.5 = 500.5 gives 500.
        return (int)h;
    }

    public void dismissDialog() {
        Log.w(TAG, "Dismissing dialog");
        this.dismiss();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal and undoes the disable made in show.
        CastManager.INSTANCE.setEnabled(true, "Dialog");
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable pass through a method that declares none;
        // the return type lets callers write throw so the compiler sees the path end.
        throw (T) thrown;
    }
}
