/*
 * Captures the identifying fields of a Cast device and uses Gson to produce its JSON form as the
 * string value. The constructor copies the ID, model name, version and friendly name from the
 * CastDevice, checking that each is non-null, and sets the type to the fixed value "Chromecast".
 * details starts as null and, being public and mutable, can be set after construction.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tve.otg.util.GsonParser;
import com.google.android.gms.cast.CastDevice;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class CastDeviceInfo {
    public final String deviceId;
    public final String deviceVersion;
    public final String friendlyName;
    public CastDeviceInfo.Details details;
    public final String modelName;
    public final String type;

    /**
     * Each field's JSON key comes from its @SerializedName annotation, not from the field name.
     */
    public static final class Details implements Serializable {
        @SerializedName("is_caf")
        private boolean isCAF;
        @SerializedName("is_dolby_atmos_supported")
        private boolean isAtmosSupported;
        @SerializedName("is_android_tv")
        boolean isAndroidTv;
        @SerializedName("is_ac3_supported")
        boolean isAc3Supported;
        @SerializedName("is_hevc_supported")
        public boolean isHevcSupported;
        @SerializedName("is_hdr_supported")
        public boolean isHdrSupported;
        @SerializedName("deviceModelInfo")
        private String deviceModel;
    }

    public CastDeviceInfo(CastDevice castDevice) {
        // A null device throws at once, and each getter's result is also checked, so a device
        // missing any of the four values fails construction instead of producing a partial record.
        Intrinsics.checkNotNullParameter((Object) castDevice, "");
        String deviceId2 = castDevice.getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId2, "");
        this.deviceId = deviceId2;
        // type is a constant and is not read from the device.
        this.type = "Chromecast";
        String modelName2 = castDevice.getModelName();
        Intrinsics.checkNotNullExpressionValue(modelName2, "");
        this.modelName = modelName2;
        String deviceVersion2 = castDevice.getDeviceVersion();
        Intrinsics.checkNotNullExpressionValue(deviceVersion2, "");
        this.deviceVersion = deviceVersion2;
        String friendlyName2 = castDevice.getFriendlyName();
        Intrinsics.checkNotNullExpressionValue(friendlyName2, "");
        this.friendlyName = friendlyName2;
        this.details = null;
    }

    @Override
    public final String toString() {
        // The string form is JSON built from the object's fields, so logging an instance prints
        // its device data, including details.
        String json = GsonParser.toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "");
        return json;
    }
}
