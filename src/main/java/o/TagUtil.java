package o;

import android.os.Build;

/**
 * Util methods for logging.
 */
public final class TagUtil {
    public static String tag(String tag) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 the tag is cut to at most 23 characters.
            return build("TRuntime.", tag);
        }

        return "TRuntime." + tag;
    }

    private static String build(String prefix, String tag) {
        String fullTag = prefix + tag;
        // The prefix has 9 characters, so below API 26 any tag longer than 14 is cut.
        return fullTag.length() > 23 ? fullTag.substring(0, 23) : fullTag;
    }
}
