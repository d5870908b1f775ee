/*
 * Holds one enabled flag; on invoke it casts the target to EnabledTarget and calls setEnabled with
 * that flag.
 */
package app;

import o.ObjectCallback;

public final class EnabledStateCallback implements ObjectCallback {
    public final boolean enabled;

    public EnabledStateCallback(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object target) {
        boolean enabled = this.enabled;
        ((EnabledTarget) target).setEnabled(enabled);
    }
}
