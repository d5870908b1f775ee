package app;

import com.bt.tve.otg.Jni;

import o.TrackerEvent;

/** Asks the native core whether the paired box takes remote recording requests, so recordings may be edited. */
final class EditPermissionTask extends TrackerEvent {
    private final Callback callback;

    interface Callback {
        void onResult(boolean canDelete);
    }

    EditPermissionTask(Callback callback) {
        super("EditPermissionTask");
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return Jni.bttv_yv_is_remote_pvr_enabled();
    }

    @Override
    protected final void onPostExecute(Object result) {
        callback.onResult((Boolean) result);
    }
}
