/*
 * Each get call returns a new ContextComponent built from the stored Android Context and a fresh
 * ComponentOptions.
 */
package o;

import android.content.Context;

public final class ContextSupplier implements ObjectProvider {
    public final Context context;

    @Override // o.ObjectProvider
    public final Object get() {
        return new ContextComponent(this.context, new ComponentOptions());
    }

    public ContextSupplier(Context context) {
        this.context = context;
    }
}
