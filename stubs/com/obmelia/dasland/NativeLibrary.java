// Stand-in for the DRM agent SDK (vendor, native underneath, not served): loads the device attestation library once.
package com.obmelia.dasland;

final class NativeLibrary {
    private static boolean debugBuild;
    private static boolean loaded;

    private NativeLibrary() {
    }

    /** Chooses the debug build of the library; only before the first load. */
    static synchronized void configure(boolean debug) {
        if (!loaded) {
            debugBuild = debug;
        }
    }

    static synchronized void load() {
        if (!loaded) {
            System.loadLibrary(debugBuild ? "dasland_debug" : "dasland");
            loaded = true;
        }
    }
}
