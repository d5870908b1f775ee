/*
 * Queries the device's Widevine DRM through media3's FrameworkMediaDrm and the platform MediaDrm
 * to report the security level, vendor and version, and maximum HDCP level. openSession is the
 * shared entry point. getSecurityLevelLabel and isSoftwareDrm open a session, read its level
 * through isL3 and release it in a finally block, so other callers of openSession must release the
 * session themselves. When the reporting log is enabled, openSession attaches listeners that send
 * DRM events and key status changes to the two private log methods. getHdcpLevel works on a
 * separate raw MediaDrm instance and releases it itself.
 */
package o;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import androidx.media3.common.C;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class DrmHelper {

    /**
     * Every method here is static, so calls do not need this instance.
     */
    public static final DrmHelper INSTANCE = new DrmHelper();

    /**
     * Log tag used by every log call in this class.
     */
    private static String simpleName = "DrmHelper";

    private DrmHelper() {
    }

    /**
     * Opens a Widevine session. Listeners and the level log are attached only when logging is
     * enabled. When forceL3 is true the session is asked to use L3. If that fails, the failure is
     * only logged and the session keeps the level it opened with.
     */
    public static FrameworkMediaDrm openSession(boolean forceL3) throws UnsupportedDrmException {
        // Throws UnsupportedDrmException when Widevine is unavailable; the callers below turn that
        // into "None" or a software result.
        FrameworkMediaDrm drmSessionCreate = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
        Intrinsics.checkNotNullExpressionValue(drmSessionCreate, "");
        if (com.bt.tv.common.reporting.Log.enabled()) {
            // Listeners are registered only if logging is enabled when the session opens, so a
            // session opened with logging off logs no events through them even if logging is
            // enabled later.
            ExoMediaDrm.OnEventListener onEventListener = (drm, sessionId, event, extra, data) ->
                    logDrmEvent(drm, sessionId, event, extra, data);
            drmSessionCreate.setOnEventListener(onEventListener);
            // Key status listeners need API 23 (M), so older devices log only general events.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ExoMediaDrm.OnKeyStatusChangeListener onKeyStatusChangeListener = (drm, sessionId, keyStatuses, hasNewUsableKey) ->
                        logKeyStatusChange(drm, sessionId, keyStatuses, hasNewUsableKey);
                drmSessionCreate.setOnKeyStatusChangeListener(onKeyStatusChangeListener);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Supported DRM level: ");
            // This runs before any forced L3 override, so it logs the level the session opened
            // with.
            sb.append(drmSessionCreate.getPropertyString("securityLevel"));
            com.bt.tv.common.reporting.Log.d(simpleName, sb.toString());
        }
        if (forceL3) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("Forcing Widevine L3 due to override");
                com.bt.tv.common.reporting.Log.d(simpleName, sb.toString());
                drmSessionCreate.setPropertyString("securityLevel", "L3");
            } catch (MediaDrm.MediaDrmStateException unused) {
                StringBuilder sb = new StringBuilder();
                sb.append("Failed to force Widevine L3 for override");
                com.bt.tv.common.reporting.Log.e(simpleName, sb.toString());
            }
        }
        return drmSessionCreate;
    }

    /**
     * Builds one debug line per DRM event. Appending the byte arrays uses their default toString,
     * so the line shows array identities rather than the session or data bytes.
     */
    private static void logDrmEvent(ExoMediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
        Intrinsics.checkNotNullParameter(drm, "");
        StringBuilder sb = new StringBuilder();
        sb.append("Event on ");
        sb.append(drm);
        sb.append(" with session ");
        sb.append(sessionId);
        sb.append(" for event ");
        sb.append(event);
        sb.append(" and extra ");
        sb.append(extra);
        sb.append(" plus data ");
        sb.append(data);
        com.bt.tv.common.reporting.Log.d(simpleName, sb.toString());
    }

    private static void logKeyStatusChange(ExoMediaDrm drm, byte[] sessionId, List keyStatuses, boolean hasNewUsableKey) {
        Intrinsics.checkNotNullParameter(drm, "");
        Intrinsics.checkNotNullParameter(sessionId, "");
        Intrinsics.checkNotNullParameter(keyStatuses, "");
        StringBuilder sb = new StringBuilder();
        sb.append("Key status change on ");
        sb.append(drm);
        sb.append(" with session ");
        sb.append(sessionId);
        sb.append(" and has new key ");
        sb.append(hasNewUsableKey);
        com.bt.tv.common.reporting.Log.d(simpleName, sb.toString());
        // Logs one line per key after the summary line; an empty list logs only the summary.
        Iterator it = keyStatuses.iterator();
        while (it.hasNext()) {
            ExoMediaDrm.KeyStatus keyStatus = (ExoMediaDrm.KeyStatus) it.next();
            StringBuilder message = new StringBuilder();
            message.append("Key: ");
            message.append(keyStatus.getKeyId());
            message.append(" has status ");
            int statusCode = keyStatus.getStatusCode();
            // Codes 0 to 5 map to the names in this chain; any other code keeps its number, e.g. 7
            // gives "STATUS_UNKNOWN (7)".
            String statusName = statusCode != 0 ? statusCode != 1 ? statusCode != 2 ? statusCode != 3 ? statusCode != 4 ? statusCode != 5 ? "STATUS_UNKNOWN (" + statusCode + ')' : "STATUS_USABLE_IN_FUTURE" : "STATUS_INTERNAL_ERROR" : "STATUS_PENDING" : "STATUS_OUTPUT_NOT_ALLOWED" : "STATUS_EXPIRED" : "STATUS_USABLE";
            message.append(statusName);
            com.bt.tv.common.reporting.Log.d(simpleName, message.toString());
        }
    }

    /**
     * Returns "Software" when the session reports L3 or its level cannot be read, "Hardware" for
     * any other level, and "None" when Widevine is unsupported. It opens without the override, so
     * the result reflects the device's default level.
     */
    public static String getSecurityLevelLabel() {
        String label;
        try {
            FrameworkMediaDrm drmSession = openSession(false);
            try {
                label = isL3(drmSession) ? "Software" : "Hardware";
            } finally {
                // Released in finally so the session is freed even if the level check throws an
                // unchecked exception.
                drmSession.release();
            }
        } catch (UnsupportedDrmException unused) {
            label = "None";
        }
        return label;
    }

    /**
     * A state exception while reading the level counts as L3, so an unreadable level is treated as
     * software DRM.
     */
    public static boolean isL3(FrameworkMediaDrm drmSession) {
        Intrinsics.checkNotNullParameter(drmSession, "");
        try {
            return Intrinsics.areEqual((Object) drmSession.getPropertyString("securityLevel"), (Object) "L3");
        } catch (MediaDrm.MediaDrmStateException unused) {
            return true;
        }
    }

    /**
     * An unsupported scheme also counts as software DRM. With forceL3 true the result is L3 unless
     * the override was rejected.
     */
    public static boolean isSoftwareDrm(boolean forceL3) {
        try {
            FrameworkMediaDrm drmSession = openSession(forceL3);
            try {
                return isL3(drmSession);
            } finally {
                drmSession.release();
            }
        } catch (UnsupportedDrmException unused) {
            return true;
        }
    }

    /**
     * Joins vendor and version with one space; if either read throws a state exception, the whole
     * result is "Unknown".
     */
    public static String getVendorAndVersion(FrameworkMediaDrm drmSession) {
        Intrinsics.checkNotNullParameter(drmSession, "");
        try {
            return drmSession.getPropertyString("vendor") + ' ' + drmSession.getPropertyString("version");
        } catch (MediaDrm.MediaDrmStateException unused) {
            return "Unknown";
        }
    }

    /**
     * On API 28 (P) and later, asks MediaDrm for the maximum HDCP level code and maps it to a
     * label; earlier releases read the "maxHdcpLevel" property string instead. The instance is
     * released in both branches before the label is returned.
     */
    public static String getHdcpLevel() {
        String level;
        String fallback = "Unknown-old";
        MediaDrm mediaDrm;
        try {
            mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
        } catch (UnsupportedSchemeException e) {
            // A creation failure escapes as the original checked exception through sneakyThrow,
            // even though this method declares no checked exceptions.
            throw sneakyThrow(e);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This label stays in place if getMaxHdcpLevel or any step of the mapping throws,
            // because the catch below is empty.
            level = "Unknown-exception";
            try {
                int maxHdcpLevel = mediaDrm.getMaxHdcpLevel();
                // Integer.MAX_VALUE is checked first, then codes 0 to 6 in order, e.g. 4 gives
                // "v2.1"; any other code becomes "Unrecognised: " plus the number.
                if (maxHdcpLevel == java.lang.Integer.MAX_VALUE) {
                    level = "No output";
                } else if (maxHdcpLevel == 0) {
                    level = "Unknown";
                } else if (maxHdcpLevel == 1) {
                    level = "None";
                } else if (maxHdcpLevel == 2) {
                    level = "v1";
                } else if (maxHdcpLevel == 3) {
                    level = "v2";
                } else if (maxHdcpLevel == 4) {
                    level = "v2.1";
                } else if (maxHdcpLevel == 5) {
                    level = "v2.2";
                } else if (maxHdcpLevel == 6) {
                    level = "v2.3";
                } else {
                    level = "Unrecognised: " + maxHdcpLevel;
                }
            } catch (Exception unused) {
            } finally {
                mediaDrm.release();
            }
        } else {
            String propertyString;
            try {
                propertyString = mediaDrm.getPropertyString("maxHdcpLevel");
            } finally {
                mediaDrm.release();
            }
            // A null property throws here; an empty string falls back to "Unknown-old".
            Intrinsics.checkNotNull(propertyString);
            if (propertyString.length() <= 0) {
                propertyString = null;
            }
            if (propertyString != null) {
                level = propertyString;
            } else {
                level = fallback;
            }
        }
        return level;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked through erasure, so the checked throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees the flow end.
        throw (T) throwable;
    }
}
