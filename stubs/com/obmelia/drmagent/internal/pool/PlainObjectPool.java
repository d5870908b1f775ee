// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's pools of plain objects, one instance of each kind of pool at a time.
package com.obmelia.drmagent.internal.pool;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

abstract class PlainObjectPool<T> extends ObjectPool<T> {
    private static final Map<Class<?>, PlainObjectPool<?>> instances = new HashMap<>();

    PlainObjectPool(String poolName) {
        super(poolName, PoolConfiguration.maxPoolSize);
    }

    @SuppressWarnings("unchecked")
    static synchronized <P extends PlainObjectPool<?>> P instance(Class<P> type, Supplier<P> create) {
        return (P) instances.computeIfAbsent(type, key -> create.get());
    }

    static synchronized void release(Class<?> type) {
        PlainObjectPool<?> pool = instances.remove(type);
        if (pool != null) {
            pool.releaseInstance();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T create(Object args) {
        return (T) new Object();
    }
}
