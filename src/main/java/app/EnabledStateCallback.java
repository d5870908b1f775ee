package app;

import o.ObjectCallback;

public final class EnabledStateCallback implements ObjectCallback {
    public final boolean enabled;

    public EnabledStateCallback(boolean z) {
        this.enabled = z;
    }

    /**
     * The argument must implement EnabledTarget, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        boolean z = this.enabled;
        ((EnabledTarget) obj).setEnabled(z);
    }
}
