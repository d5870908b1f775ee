/*
 * Writes error text into builders that callers pass in. One method fills an empty result with a
 * serialised fallback error that names the call. The other asks native code for the details of an
 * error code, or writes a fixed restart-app error if native code is not ready yet.
 */
package app;

import android.text.TextUtils;

import o.ConnectivityProvider;
import com.bt.tve.otg.util.GsonParser;

public final class ErrorMessages {
    public static void ensureNonEmpty(StringBuilder sb, String callName) {
        // Only an empty builder is filled, so any text the call already returned is kept
        // unchanged.
        if (sb.length() == 0) {
            sb.append(GsonParser.toJson(ConnectivityProvider.create("O001", new StringBuilder("Empty JSON returned from call to ").append(callName).toString(), null, null)));
        }
    }

    public static void appendError(String errorCode, String firstArg, String secondArg, String thirdArg, StringBuilder sb) {
        // Native code can't be asked before the ABI is initialised, so a fixed error is returned instead
        if (AbiState.beforeInit) {
            sb.append("{errorCode: \"GM001\",");
            sb.append("internalDescription: \"Attempt to get error before ABI init\",");
            sb.append("debugInfo: \"Attempt to get error ");
            sb.append(errorCode);
            sb.append(" before ABI init\",");
            sb.append("title: \"There's been a problem.\",");
            sb.append("description: \"Sorry, there's been a problem. Please restart the app and try again.\",");
            sb.append("actions: [{label: \"Restart app\", action:\"RESTART\"}]}");
            return;
        }
        // Logging is diagnostic only, and the native lookup below runs whether or not logging is
        // on or the code is empty.
        if (com.bt.tv.common.reporting.Log.enabled()) {
            if (TextUtils.isEmpty(errorCode)) {
                com.bt.tv.common.reporting.Log.e("JniWrapper", "Call to get empty error code", new Exception());
            } else {
                com.bt.tv.common.reporting.Log.d("JniWrapper", new StringBuilder("Call to get error: ").append(errorCode).toString());
            }
        }
        com.bt.tve.otg.Jni.bt_get_error(errorCode, firstArg, secondArg, thirdArg, sb);
    }
}
