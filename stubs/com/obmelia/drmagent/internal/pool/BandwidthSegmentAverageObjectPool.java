// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the pool of the agent's per-segment bandwidth averages.
package com.obmelia.drmagent.internal.pool;

public final class BandwidthSegmentAverageObjectPool extends ObjectPool<Object> {
    private static BandwidthSegmentAverageObjectPool instance;

    private BandwidthSegmentAverageObjectPool() {
        super("BandwidthSegmentAverageObjectPool", PoolConfiguration.maxPoolSize);
    }

    static synchronized BandwidthSegmentAverageObjectPool getInstance() {
        if (instance == null) {
            instance = new BandwidthSegmentAverageObjectPool();
        }
        return instance;
    }

    static synchronized void release() {
        if (instance != null) {
            instance.releaseInstance();
            instance = null;
        }
    }

    @Override
    protected Object create(Object args) {
        return new Object();
    }
}
