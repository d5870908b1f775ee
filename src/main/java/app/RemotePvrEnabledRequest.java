/*
 * Asks the native layer on a background step whether remote PVR is enabled, keeps the answer in a
 * field, and hands it to the listener once the task completes.
 */
package app;

import o.TrackerAsyncTaskBase;

import com.bt.tve.otg.Jni;
import java.lang.Integer;

public final class RemotePvrEnabledRequest extends TrackerAsyncTaskBase {
    private static String TASK_NAME = "YVGetRemotePVREnabled";
    private GetRemotePVREnabledListener listener;
    private boolean remotePvrEnabled;

    @Override
    protected final Object doInBackground(Object[] params) {
        return doInBackground((Void[]) params);
    }

    @Override
    protected final void onPostExecute(Object status) {
        super.onPostExecute((Integer) status);
        this.listener.onResult(this.remotePvrEnabled);
    }

    public RemotePvrEnabledRequest(GetRemotePVREnabledListener listener) {
        super(TASK_NAME);
        this.listener = listener;
    }

    private Integer doInBackground(Void... voids) {
        getTracker();
        this.remotePvrEnabled = Jni.bttv_yv_is_remote_pvr_enabled();
        // The code is always 1 whatever the answer; only the boolean field carries the result.
        return Integer.valueOf(1);
    }

    public interface GetRemotePVREnabledListener {
        void onResult(boolean remotePvrEnabled);
    }
}
