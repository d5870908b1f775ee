// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the SDK's repackaged SoLoader: loads its native libraries.
package com.obmelia.android.soloader;

import android.content.Context;

import java.io.IOException;

public class SoLoader {
    private static boolean initialized;

    public static synchronized void init(Context context, int flags) throws IOException {
        initialized = true;
    }

    public static synchronized void loadLibrary(String name) {
        if (!initialized) {
            throw new IllegalStateException("SoLoader.init() was not called");
        }
        System.loadLibrary(name);
    }
}
