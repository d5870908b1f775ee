/*
 * Starts an Android trace section named tag+name+suffix, shortening the name so the whole name
 * fits in 127 characters.
 */
package app;

import android.os.Trace;

final class TraceSections {
    public static void beginSection(String tag, String name, String suffix) {
        String section = tag + name + suffix;
        if (section.length() > 127 && name != null) {
            section = tag + name.substring(0, (127 - tag.length()) - suffix.length()) + suffix;
        }
        Trace.beginSection(section);
    }
}
