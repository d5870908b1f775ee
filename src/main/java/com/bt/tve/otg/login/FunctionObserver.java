/*
 * Wraps a one-argument function as a lifecycle Observer, so each value passed to onChanged goes
 * straight to that function, whose return value is dropped.
 */
package com.bt.tve.otg.login;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

public final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the wrapped function, so two adapters built around the same
        // function compare equal; hashCode uses that same delegate to keep the equals and hashCode
        // contract.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(((Function) this.function), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return ((Function) this.function).hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function) this.function;
    }
}
