// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the pool of the agent's activity records.
package com.obmelia.drmagent.internal.pool;

public final class BaseActivity extends ObjectPool<Object> {
    private static BaseActivity instance;

    private BaseActivity() {
        super("BaseActivity", PoolConfiguration.maxPoolSize);
    }

    static synchronized BaseActivity getInstance() {
        if (instance == null) {
            instance = new BaseActivity();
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
