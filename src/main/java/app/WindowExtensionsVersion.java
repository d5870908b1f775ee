/*
 * Singleton that reads the device's window extensions vendor API level through
 * WindowExtensionsProvider; its static block asks ClassInfo for the class name when the class is
 * initialised.
 */
package app;

import androidx.window.extensions.WindowExtensionsProvider;

public final class WindowExtensionsVersion {
    public static final WindowExtensionsVersion INSTANCE = new WindowExtensionsVersion();

    static {
        ClassInfo.of(WindowExtensionsVersion.class).name();
    }

    private WindowExtensionsVersion() {
    }

    // Falls back to 0 when window extensions are missing or unsupported.
    public static int getVendorApiLevel() {
        int level = 0;
        try {
            // NoClassDefFoundError is an Error rather than an Exception, so it must be caught by
            // name to keep a device without the extensions library from crashing the caller.
            level = WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            WindowSettings settings = WindowSettings.INSTANCE;
            WindowSettings.mode();
            ReportMode mode = ReportMode.LOG;
        } catch (UnsupportedOperationException e) {
            WindowSettings settings = WindowSettings.INSTANCE;
            WindowSettings.mode();
            ReportMode mode = ReportMode.LOG;
        }
        return level;
    }
}
