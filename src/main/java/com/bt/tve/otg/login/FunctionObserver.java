package com.bt.tve.otg.login;

import kotlin.jvm.internal.Intrinsics;

import o.b64Decode;
import kotlin.jvm.functions.Function1;
import o.getRewind10DrawableResId;
import o.isDisconnected;

final class FunctionObserver implements b64Decode, getRewind10DrawableResId {
    private final Function1 function;

    FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both follow the wrapped function. Two wrappers around one function
        // therefore match.
        return (obj instanceof b64Decode) && (obj instanceof getRewind10DrawableResId) && Intrinsics.areEqual(((isDisconnected) this.function), ((getRewind10DrawableResId) obj).AudioAttributesCompatParcelizer());
    }

    @Override
    public final int hashCode() {
        return ((isDisconnected) this.function).hashCode();
    }

    @Override
    public final void read(Object obj) {
        // Each observed value goes straight to the function, and its result is discarded.
        this.function.invoke(obj);
    }

    @Override
    public final isDisconnected<?> AudioAttributesCompatParcelizer() {
        return (isDisconnected) this.function;
    }
}
