package o;

/**
 * The user properties that UserPropertyTracker reports.
 */
public enum UserProperty {
    DOWNLOAD_QUALITY
}
