package o;

import android.os.Build;

import app.DeviceIdentity;

/** The device's identity that the debug panel shows and copies. */
public final class MetricsHolder {
    public static final MetricsHolder instance = new MetricsHolder();

    private MetricsHolder() {
    }

    /** The device, led by its ID when withDeviceId is true. */
    public String getSummary(boolean withDeviceId) {
        String device = Build.MANUFACTURER + " " + Build.MODEL;
        return withDeviceId ? "Device ID: " + DeviceIdentity.INSTANCE.getDeviceId(false) + "\n" + device : device;
    }
}
