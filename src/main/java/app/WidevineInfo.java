package app;

import o.DrmHelper;

/** The Widevine summary that start-up keeps with crash reports: DrmHelper's security level. */
final class WidevineInfo {
    private WidevineInfo() {
    }

    static String getSummary() {
        return DrmHelper.getSecurityLevelLabel();
    }
}
