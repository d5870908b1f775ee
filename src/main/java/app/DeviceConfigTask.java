package app;

import o.ConnectivityProvider;

import o.TrackerAsyncTaskBase;

import com.bt.tve.otg.Jni;

import o.DeviceConfig;

/** Loads the account's device slots and registered devices (bttv_get_device_list) for the device screen. */
public final class DeviceConfigTask extends TrackerAsyncTaskBase {

    public interface Listener {
        void onDeviceConfigLoaded(DeviceConfig config);

        void onDeviceConfigError(ConnectivityProvider errorResponse);
    }

    private final Listener listener;
    private StringBuilder response;

    public DeviceConfigTask(Listener listener) {
        super("DeviceConfigTask");
        this.listener = listener;
    }

    /** Starts the load; the mode is the caller's request policy and the list is always read afresh. */
    public void load(RequestOptions.Mode mode) {
        execute();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        response = new StringBuilder();
        getTracker();
        int result = Jni.bttv_get_device_list(response);
        Jni.logResponse(response, "bttv_get_device_list");
        return Integer.valueOf(result);
    }

    @Override
    protected final void onPostExecute(Object result) {
        DeviceConfig config = null;
        if (((Integer) result).intValue() == 0) {
            config = (DeviceConfig) parseJson(response, DeviceConfig.class);
        }
        if (config != null) {
            listener.onDeviceConfigLoaded(config);
        } else {
            listener.onDeviceConfigError(parseError(response));
        }
    }
}
