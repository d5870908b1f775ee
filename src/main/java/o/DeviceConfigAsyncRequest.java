/*
 * Fetches the device list from the native layer and delivers it as a DeviceConfig or as an error.
 * Unlike the other tasks, parsing happens in onPostExecute. The raw text is held in builderText
 * between the two steps, so onPostExecute depends on doInBackground having run first.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

public  final class DeviceConfigAsyncRequest extends TrackerAsyncTaskBase<Void, Void, Integer> {
    private final Callback callback;
    /**
     * Created fresh in each doInBackground run and read by onPostExecute for both parsing and
     * error text.
     */
    private StringBuilder builderText;

    public interface Callback {
        void onError(ConnectivityProvider error);

        void onSuccess(DeviceConfig deviceConfig);
    }

    public DeviceConfigAsyncRequest(Callback callback) {
        super("DeviceConfigAsyncRequest");
        this.callback = callback;
    }

    protected Integer doInBackground(Void... voids) {
        this.builderText = new StringBuilder();
        getTracker();
        int returnCode = Jni.bttv_get_device_list(this.builderText);
        Jni.logResponse(this.builderText, "bttv_get_device_list");
        return Integer.valueOf(returnCode);
    }

    protected void onPostExecute(Integer returnCode) {
        DeviceConfig deviceConfig = null;
        if (returnCode.intValue() == 0) {
            deviceConfig = parseJson(this.builderText, DeviceConfig.class);
        }
        // Reached with null both when the native code is nonzero and when a 0-code body fails to
        // parse.
        if (deviceConfig != null) {
            this.callback.onSuccess(deviceConfig);
            return;
        }
        Log.e(getLogTag(), "Got device config error:" + this.builderText.toString());
        this.callback.onError(parseError(this.builderText));
    }
}
