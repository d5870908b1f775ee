// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the size of the agent's object pools.
package com.obmelia.drmagent.internal.pool;

public final class PoolConfiguration {
    public static int maxPoolSize = 100;

    private PoolConfiguration() {
    }
}
