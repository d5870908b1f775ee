// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the pool of the agent's bandwidth monitors.
package com.obmelia.drmagent.internal.pool;

public final class BandwidthMonitorObjectPool extends PlainObjectPool<Object> {
    private BandwidthMonitorObjectPool() {
        super("BandwidthMonitorObjectPool");
    }

    static BandwidthMonitorObjectPool getInstance() { return instance(BandwidthMonitorObjectPool.class, BandwidthMonitorObjectPool::new); }

    static void release() { release(BandwidthMonitorObjectPool.class); }
}
