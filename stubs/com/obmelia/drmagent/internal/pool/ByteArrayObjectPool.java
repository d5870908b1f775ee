// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the pool of the agent's byte arrays.
package com.obmelia.drmagent.internal.pool;

public final class ByteArrayObjectPool extends ObjectPool<byte[]> {
    private static ByteArrayObjectPool instance;

    private ByteArrayObjectPool() {
        super("ByteArrayObjectPool", PoolConfiguration.maxPoolSize);
    }

    static synchronized ByteArrayObjectPool getInstance() {
        if (instance == null) {
            instance = new ByteArrayObjectPool();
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
    protected byte[] create(Object args) {
        return new byte[args == null ? ByteBufferObjectPool.defaultBufferSize : (Integer) args];
    }

    @Override
    protected boolean validate(byte[] array, Object args) {
        return array.length >= (args == null ? ByteBufferObjectPool.defaultBufferSize : (Integer) args);
    }
}
