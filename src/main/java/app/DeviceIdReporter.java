package app;

import com.bt.tv.common.reporting.Log;

/**
 * Reports where the device ID came from.
 */
final class DeviceIdReporter {
    private DeviceIdReporter() {
    }

    static void report(DeviceIdSource source) {
        Log.i(EncryptedSettings.TAG, "Device ID source: " + source);
    }
}
