// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the pool of the agent's log entries.
package com.obmelia.drmagent.internal.pool;

import com.obmelia.drmagent.DRMLogCallback;

public final class DRMLogEntryObjectPool extends ObjectPool<DRMLogCallback.DRMLogEntry> {
    private static DRMLogEntryObjectPool instance;

    private DRMLogEntryObjectPool() {
        super("DRMLogEntryObjectPool", PoolConfiguration.maxPoolSize);
    }

    static synchronized DRMLogEntryObjectPool getInstance() {
        if (instance == null) {
            instance = new DRMLogEntryObjectPool();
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
    protected DRMLogCallback.DRMLogEntry create(Object args) {
        return new DRMLogCallback.DRMLogEntry();
    }
}
