package app;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bt.tve.otg.TVEApplication;

/**
 * Shows dialog fragments on the activity the user is looking at. A dialog asked for while that
 * activity's state is saved cannot be shown; it is kept as the pending dialog until cleared.
 */
public final class DialogManager {
    private static DialogFragment pendingDialog;

    private DialogManager() {
    }

    private static FragmentActivity currentActivity() {
        Object activity = TVEApplication.getInstance().getCurrentActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    /** False when there is no activity, or it is finishing or destroyed. */
    public static boolean canShowDialog() {
        FragmentActivity activity = currentActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Shows the dialog tagged with its class name, or keeps it pending when the activity cannot take it now. */
    public static void showDialog(DialogFragment dialog) {
        showDialog(dialog, dialog.getClass().getName());
    }

    public static void showDialog(DialogFragment dialog, String tag) {
        FragmentActivity activity = currentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) {
            pendingDialog = dialog;
            return;
        }
        dialog.show(manager, tag);
    }

    /** The dialog showing whose class is, or extends, the named class; null if none. */
    public static DialogFragment findDialog(String className) {
        FragmentActivity activity = currentActivity();
        if (activity == null) {
            return null;
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Class<?> type = fragment.getClass(); type != null; type = type.getSuperclass()) {
                if (type.getName().equals(className) && fragment instanceof DialogFragment) {
                    return (DialogFragment) fragment;
                }
            }
        }
        return null;
    }

    public static DialogFragment findDialogByTag(String tag) {
        FragmentActivity activity = currentActivity();
        if (activity == null) {
            return null;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }

    public static boolean hasPendingDialog() {
        return pendingDialog != null;
    }

    public static void clearPendingDialog() {
        pendingDialog = null;
    }
}
