package com.bt.tve.otg;

import shared.Consumer;
import shared.FunctionBase;
import shared.FunctionHolder;
import shared.OneArgFunction;
import shared.Preconditions;

/**
 * Equality and hash follow the wrapped function, so two wrappers around equal functions compare
 * equal.
 */
final class StartupActivity$FunctionConsumer implements Consumer, FunctionHolder {
    StartupActivity$FunctionConsumer(OneArgFunction function) {
        super();
        // Rejected at construction. equals, hashCode and getFunction also cast it to FunctionBase,
        // which throws if it is not one.
        Preconditions.checkNotNull(function, "");
        this.function = function;
    }
    private final OneArgFunction function;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Consumer) {
            if (other instanceof FunctionHolder) {
                return Preconditions.areEqual((FunctionBase) this.function, ((FunctionHolder) other).getFunction());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((FunctionBase) this.function).hashCode();
    }

    @Override
    public final void accept(Object value) {
        // The function's return value is discarded.
        this.function.invoke(value);
    }

    @Override
    public final FunctionBase<?> getFunction() {
        return (FunctionBase<?>) this.function;
    }
}
