package app;

import android.os.Bundle;

public final class BundledCallback implements ResultListener {
    public final CallbackTarget target;
    public final Bundle bundle;

    public BundledCallback(CallbackTarget target, Bundle bundle) {
        this.target = target;
        this.bundle = bundle;
    }

    @Override
    public final void onResult(Object value) {
        // The cast only checks the value's type; the value itself is not used.
        ResultTypes.Result result = (ResultTypes.Result) value;
        // Every result triggers the same notification; the bundle is never passed to the target.
        this.target.notifyResult();
    }
}
