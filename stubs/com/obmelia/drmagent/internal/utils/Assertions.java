// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's argument checks.
package com.obmelia.drmagent.internal.utils;

public final class Assertions {
    private Assertions() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
