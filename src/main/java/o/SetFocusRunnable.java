/*
 * Shows the soft keyboard for the edit text held by the given DeviceEditWatcher, looking up the
 * input method service from the watcher's context only when run.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SetFocusRunnable implements Runnable {
    private DeviceEditFragment.DeviceEditWatcher holder;

    public SetFocusRunnable(DeviceEditFragment.DeviceEditWatcher holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        DeviceEditFragment.DeviceEditWatcher current;
        current = holder;
        Intrinsics.checkNotNullParameter(current, "");
        Object systemService = current.context.getSystemService("input_method");
        // Throws if the service lookup returned null, instead of casting null.
        Intrinsics.checkNotNull(systemService, "");
        ((InputMethodManager) systemService).showSoftInput((View) current.editText, 0);
    }
}
