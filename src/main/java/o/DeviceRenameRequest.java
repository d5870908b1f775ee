/*
 * Renames a device through the native layer using the device's GUID. The callback gets the device
 * back with a null error on a 0 return code. On any other code, it gets an error parsed from the
 * response text held in builderText between the two steps.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tve.otg.Jni;

public final class DeviceRenameRequest extends AsyncRequest {
    private final Callback callback;
    private final DeviceConfig.Device device;
    private StringBuilder builderText;

    public  interface Callback {
        void onResult(DeviceConfig.Device device, ConnectivityProvider error);
    }

    public DeviceRenameRequest(DeviceConfig.Device device, Callback callback) {
        super("DeviceRenameAsyncRequest");
        this.device = device;
        this.callback = callback;
    }

    protected Integer doInBackground(Void... voids) {
        this.builderText = new StringBuilder();
        getTracker();
        // Falls back to the current name when no new name is set
        int returnCode = Jni.bttv_device_rename(this.device.mGuid, this.device.customName != null ? this.device.customName : this.device.mName, this.builderText);
        Jni.logResponse(this.builderText, "bttv_device_rename");
        return Integer.valueOf(returnCode);
    }

    protected void onPostExecute(Integer returnCode) {
        if (returnCode.intValue() == 0) {
            this.callback.onResult(this.device, null);
        } else {
            this.callback.onResult(this.device, parseError(this.builderText));
        }
    }
}
