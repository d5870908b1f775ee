package com.conviva.instrumentation.tracker;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.Unit;

public final class UrlConnectionInstrumentationKt {
    /**
     * Scales f by 10^i, rounds it with roundToInt, then scales back. For example, i = 2 turns
     * 3.14159 into 314.159 before rounding. If anything throws, f is returned unchanged.
     */
    public static final float roundTo(float f, int i) {
        try {
            double pow = Math.pow(10.0d, i);
            return ((float) MathKt.roundToInt(f * pow)) / (float) pow;
        } catch (Exception e) {
            return f;
        }
    }

    /**
     * Runs obj. On an exception it passes the exception to the callback, which must be a Function1
     * at runtime, and then throws the same exception again.
     */
    public static final <T> T wrapWithTryCatch(Function<Unit> toString, Function0<? extends T> obj) {
        Intrinsics.checkNotNullParameter(toString, "");
        Intrinsics.checkNotNullParameter(obj, "");
        try {
            return obj.invoke();
        } catch (Exception e) {
            ((Function1)toString).invoke(e);
            // Checked exceptions thrown by the lambdas pass through here unchanged.
            throw e;
        }
    }

    /**
     * Same as the two-argument form, but the callback is a Function2 and also receives obj, which
     * callers pass as the URL.
     */
    public static final <T> T wrapWithTryCatch(Object obj, Function<Unit> toString, Function0<? extends T> o) {
        Intrinsics.checkNotNullParameter(toString, "");
        Intrinsics.checkNotNullParameter(o, "");
        try {
            return o.invoke();
        } catch (Exception e) {
            ((Function2)toString).invoke(obj, e);
            throw e;
        }
    }
}
