// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's shared helpers.
package com.obmelia.drmagent.internal;

public final class AgentHelper {
    private AgentHelper() {
    }

    /** Throws IllegalArgumentException naming the argument when it is null. */
    public static <T> T checkNotNull(String name, T value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }
}
