/*
 * Implements shouldUpdateSession with two overloads. The consumer-only one just checks its
 * argument for null and delivers nothing. The context-and-executor one schedules a task that hands
 * the consumer a new executeEventCallback wrapping draw.read.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public final class SessionUpdater implements shouldUpdateSession {

    @Override
    public final void IconCompatParcelizer(final setFirstVerticalStyle<executeEventCallback> setFirstVerticalStyle) {
        Intrinsics.checkNotNullParameter(setFirstVerticalStyle, "");
    }

    @Override
    public final void IconCompatParcelizer(final Context context, final Executor executor, final setFirstVerticalStyle<executeEventCallback> setFirstVerticalStyle) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(executor, "");
        Intrinsics.checkNotNullParameter(setFirstVerticalStyle, "");
        // Delivery runs on the executor's thread, so with an asynchronous executor the consumer is
        // called after this method returns.
        executor.execute(() -> dispatchToStyle(setFirstVerticalStyle));
    }
    
    private static final void dispatchToStyle(final setFirstVerticalStyle setFirstVerticalStyle) {
        Intrinsics.checkNotNullParameter(setFirstVerticalStyle, "");
        setFirstVerticalStyle.accept(new executeEventCallback((List)draw.read));
    }
}
