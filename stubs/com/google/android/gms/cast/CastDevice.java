// Stand-in for the Google Cast framework (not served): a Cast receiver device as the route reports it.
package com.google.android.gms.cast;

import android.os.Bundle;

public class CastDevice {
    private final String deviceId;
    private final String friendlyName;
    private final String modelName;
    private final String deviceVersion;

    public CastDevice(String deviceId, String friendlyName, String modelName, String deviceVersion) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.deviceVersion = deviceVersion;
    }

    /** The device that a route's extras describe, or null for a route that is no Cast device. */
    public static CastDevice getFromBundle(Bundle extras) {
        if (extras == null || extras.getString("deviceId") == null) {
            return null;
        }
        return new CastDevice(extras.getString("deviceId"), extras.getString("friendlyName"),
                extras.getString("modelName"), extras.getString("deviceVersion"));
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }
}
