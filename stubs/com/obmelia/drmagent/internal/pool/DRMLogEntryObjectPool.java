// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the pool of the agent's log entries.
package com.obmelia.drmagent.internal.pool;

import com.obmelia.drmagent.DRMLogCallback;

public final class DRMLogEntryObjectPool extends PlainObjectPool<DRMLogCallback.DRMLogEntry> {
    private DRMLogEntryObjectPool() {
        super("DRMLogEntryObjectPool");
    }

    static DRMLogEntryObjectPool getInstance() { return instance(DRMLogEntryObjectPool.class, DRMLogEntryObjectPool::new); }

    static void release() { release(DRMLogEntryObjectPool.class); }

    @Override
    protected DRMLogCallback.DRMLogEntry create(Object args) {
        return new DRMLogCallback.DRMLogEntry();
    }
}
