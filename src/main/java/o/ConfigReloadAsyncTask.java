/*
 * Calls the native bt_app_resume in the work step and passes its raw integer return code to the
 * callback's onReloaded, without interpreting it.
 */
package o;

import com.bt.tve.otg.Jni;

public final class ConfigReloadAsyncTask extends TrackerAsyncTaskBase<Void, Void, Integer> {
    public interface Callback {
        void onReloaded(int i);
    }

    private final Callback callback;

    public ConfigReloadAsyncTask(Callback callback) {
        super("ConfigReloadAsyncTask");
        this.callback = callback;
    }

    protected Integer doInBackground(Void... voids) {
        getTracker();
        return Integer.valueOf(Jni.bt_app_resume());
    }

    protected void onPostExecute(Integer returnCode) {
        this.callback.onReloaded(returnCode.intValue());
    }
}
