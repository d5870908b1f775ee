// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the pool of the agent's byte arrays.
package com.obmelia.drmagent.internal.pool;

public final class ByteArrayObjectPool extends PlainObjectPool<byte[]> {
    private ByteArrayObjectPool() {
        super("ByteArrayObjectPool");
    }

    static ByteArrayObjectPool getInstance() { return instance(ByteArrayObjectPool.class, ByteArrayObjectPool::new); }

    static void release() { release(ByteArrayObjectPool.class); }

    @Override
    protected byte[] create(Object args) {
        return new byte[args == null ? ByteBufferObjectPool.defaultBufferSize : (Integer) args];
    }

    @Override
    protected boolean validate(byte[] array, Object args) {
        return array.length >= (args == null ? ByteBufferObjectPool.defaultBufferSize : (Integer) args);
    }
}
