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
     * Scales value by 10^decimals, rounds it with roundToInt, then scales back. For example,
     * decimals = 2 turns 3.14159 into 314.159 before rounding. If anything throws, value is
     * returned unchanged.
     */
    public static final float roundTo(float value, int decimals) {
        try {
            double pow = Math.pow(10.0d, decimals);
            return ((float) MathKt.roundToInt(value * pow)) / (float) pow;
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Runs action. On an exception it passes the exception to the callback, which must be a Function1
     * at runtime, and then throws the same exception again.
     */
    public static final <T> T wrapWithTryCatch(Function<Unit> toString, Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(toString, "");
        Intrinsics.checkNotNullParameter(action, "");
        try {
            return action.invoke();
        } catch (Exception e) {
            ((Function1)toString).invoke(e);
            // Checked exceptions thrown by the lambdas pass through here unchanged.
            throw e;
        }
    }

    /**
     * Same as the two-argument form, but the callback is a Function2 and also receives url, which
     * callers pass as the URL.
     */
    public static final <T> T wrapWithTryCatch(Object url, Function<Unit> toString, Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(toString, "");
        Intrinsics.checkNotNullParameter(action, "");
        try {
            return action.invoke();
        } catch (Exception e) {
            ((Function2)toString).invoke(url, e);
            throw e;
        }
    }
}
