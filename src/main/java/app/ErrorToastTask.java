/*
 * Shows a short toast with an error message after cancelling any toast still held by the shared
 * o.ErrorHandler.toastRef, then stores the new toast there for the next run to cancel.
 */
package app;

import com.bt.tve.otg.BaseActivity;

import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class ErrorToastTask implements Runnable {
    private String message;
    private BaseActivity context;

    @Override
    public final void run() {
        BaseActivity hostContext = this.context;
        String message = this.message;
        // The weak reference lets the old toast be collected, so both the reference and its target
        // are checked before cancelling.
        if (o.ErrorHandler.toastRef != null && o.ErrorHandler.toastRef.get() != null) {
            o.ErrorHandler.toastRef.get().cancel();
            o.ErrorHandler.toastRef = null;
        }
        // Toast.makeText needs a thread with a Looper, so this must run on such a thread, such as
        // the main thread.
        Toast toast = Toast.makeText(hostContext, message, Toast.LENGTH_SHORT);
        toast.show();
        o.ErrorHandler.toastRef = new WeakReference<>(toast);
    }

    public ErrorToastTask(BaseActivity hostContext, String message) {
        this.context = hostContext;
        this.message = message;
    }
}
