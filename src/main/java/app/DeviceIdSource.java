package app;

/**
 * Where the device ID was taken from.
 */
public enum DeviceIdSource {
    DEVICEID_MAC,
    DEVICEID_ANDROID,
    DEVICEID_GENERATED
}
