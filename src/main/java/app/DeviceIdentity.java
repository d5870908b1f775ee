package app;

import java.util.UUID;

import o.PreferenceStore;

/**
 * The id this installation reports itself under: made once, then kept in the settings
 * (DEVICE_ID).
 */
public final class DeviceIdentity {
    public static final DeviceIdentity INSTANCE = new DeviceIdentity();

    private DeviceIdentity() {
    }

    /**
     * @param create whether to make and keep an id when none is stored yet
     * @return the stored id, or null when there is none and create is false
     */
    public synchronized String getDeviceId(boolean create) {
        String deviceId = PreferenceStore.getString("DEVICE_ID", null);
        if (deviceId == null && create) {
            deviceId = UUID.randomUUID().toString();
            PreferenceStore.INSTANCE.putString("DEVICE_ID", deviceId, false);
        }
        return deviceId;
    }

    /** The two ids kept for this installation as "first,second" (ID_PAIR), or null when none are kept. */
    public String[] getIdPair() {
        String pair = PreferenceStore.getString("ID_PAIR", null);
        return pair != null ? pair.split(",", 2) : null;
    }
}
