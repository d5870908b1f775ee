/*
 * Reads the native library's version by having the JNI call write JSON into a StringBuilder and
 * then taking its number field. A parse failure or a missing field is logged and yields an empty
 * string.
 */
package app;

import com.conviva.sdk.ConvivaExperienceAnalytics;
import com.bt.tve.otg.Jni;


import org.json.JSONException;
import org.json.JSONObject;

public final class VersionUtils {

    public static final String TAG = "Utils";

    public static ConvivaExperienceAnalytics analytics;

    public static final class Companion {
    }

    public static String getClibVersion() {
        StringBuilder sb = new StringBuilder();
        new Jni();
        com.bt.tve.otg.Jni.bt_get_version(sb);
        try {
            // For example, JSON holding the number 3.2 gives "3.2", because getString converts
            // numbers to text, while a missing field throws a JSONException that is caught below.
            return new JSONObject(sb.toString()).getString("number");
        } catch (JSONException e) {
            com.bt.tv.common.reporting.Log.e(TAG, "Error getting CLIB version", e);
            return "";
        }
    }
}
