package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// Adapts a function to the observer interface.
final class DeviceDetailsView$FunctionWrapper implements b64Decode, getRewind10DrawableResId {
    private final Function1 function;

    DeviceDetailsView$FunctionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when both wrap equal functions, which is why hashCode uses the function's hash.
        if (other instanceof b64Decode && other instanceof getRewind10DrawableResId) {
            return Intrinsics.areEqual(function, ((getRewind10DrawableResId) other).AudioAttributesCompatParcelizer());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void read(Object value) {
        // Each value is passed straight to the wrapped function.
        function.invoke(value);
    }

    @Override
    public final isDisconnected<?> AudioAttributesCompatParcelizer() {
        return function;
    }
}
