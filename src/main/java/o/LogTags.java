/*
 * Holds one mutable static TAG string; the constructor does nothing.
 */
package o;

public final class LogTags {
    public static String TAG;

    public LogTags() {
    }
}
