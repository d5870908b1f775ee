/*
 * Asks the native layer to remove a device by its GUID and reports the outcome. The callback
 * always gets the same device back with an error that is null on success. A nonzero return code
 * leads to an error built from the response text kept in builderText.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tve.otg.Jni;

public final class DeviceRemoveRequest extends AsyncRequest {
    private final Callback callback;
    private final DeviceConfig.Device device;
    private StringBuilder builderText;

    public interface Callback {
        void onResult(DeviceConfig.Device device, ConnectivityProvider error);
    }

    public DeviceRemoveRequest(DeviceConfig.Device device, Callback callback) {
        super("DeviceRemoveAsyncRequest");
        this.device = device;
        this.callback = callback;
    }

    protected Integer doInBackground(Void... voids) {
        this.builderText = new StringBuilder();
        getTracker();
        int returnCode = Jni.bttv_device_remove(this.device.mGuid, this.builderText);
        Jni.logResponse(this.builderText, "bttv_device_remove");
        return Integer.valueOf(returnCode);
    }

    /**
     * Success is judged only by the return code; the response body is not parsed when the code is
     * 0.
     */
    protected void onPostExecute(Integer returnCode) {
        ConnectivityProvider error = null;
        if (returnCode.intValue() != 0) {
            error = parseError(this.builderText);
        }
        this.callback.onResult(this.device, error);
    }
}
