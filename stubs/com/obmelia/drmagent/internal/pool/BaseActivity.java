// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the pool of the agent's activity records.
package com.obmelia.drmagent.internal.pool;

public final class BaseActivity extends PlainObjectPool<Object> {
    private BaseActivity() {
        super("BaseActivity");
    }

    static BaseActivity getInstance() { return instance(BaseActivity.class, BaseActivity::new); }

    static void release() { release(BaseActivity.class); }
}
