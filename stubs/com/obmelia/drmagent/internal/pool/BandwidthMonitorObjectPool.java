// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the pool of the agent's bandwidth monitors.
package com.obmelia.drmagent.internal.pool;

public final class BandwidthMonitorObjectPool extends ObjectPool<Object> {
    private static BandwidthMonitorObjectPool instance;

    private BandwidthMonitorObjectPool() {
        super("BandwidthMonitorObjectPool", PoolConfiguration.maxPoolSize);
    }

    static synchronized BandwidthMonitorObjectPool getInstance() {
        if (instance == null) {
            instance = new BandwidthMonitorObjectPool();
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
