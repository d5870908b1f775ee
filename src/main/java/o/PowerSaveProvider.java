/*
 * Creates a PowerSaveComponent for a given Context, throwing through Intrinsics.checkNotNull when
 * the context is null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class PowerSaveProvider extends ComponentProvider {
    @Override
    public final Component create(Context context) {
        Intrinsics.checkNotNull(context, "");
        return new PowerSaveComponent(context);
    }
}
