// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the pool of the agent's per-segment bandwidth averages.
package com.obmelia.drmagent.internal.pool;

public final class BandwidthSegmentAverageObjectPool extends PlainObjectPool<Object> {
    private BandwidthSegmentAverageObjectPool() {
        super("BandwidthSegmentAverageObjectPool");
    }

    static BandwidthSegmentAverageObjectPool getInstance() { return instance(BandwidthSegmentAverageObjectPool.class, BandwidthSegmentAverageObjectPool::new); }

    static void release() { release(BandwidthSegmentAverageObjectPool.class); }
}
