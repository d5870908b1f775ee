package o;

import android.widget.Toast;

import com.bt.tve.otg.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Shows a message as a toast over the given screen, in place of the toast shown before.
 */
final class ErrorToastTask implements Runnable {
    private final BaseActivity activity;
    private final String message;

    ErrorToastTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast previous = ErrorHandler.toastRef == null ? null : ErrorHandler.toastRef.get();
        if (previous != null) {
            previous.cancel();
        }
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        ErrorHandler.toastRef = new WeakReference<>(toast);
        toast.show();
    }
}
