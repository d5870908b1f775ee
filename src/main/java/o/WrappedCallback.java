package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class WrappedCallback implements b64Decode, getRewind10DrawableResId {
    private final Function1 delegate;

    public WrappedCallback(Function1 function) {
        Intrinsics.checkNotNullParameter((Object) function, "");
        this.delegate = function;
    }

    @Override
    public final void read(Object obj) {
        this.delegate.invoke(obj);
    }

    @Override
    public final isDisconnected<?> AudioAttributesCompatParcelizer() {
        // The delegate must also be an isDisconnected, or this cast throws ClassCastException.
        return (isDisconnected) this.delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to objects implementing both interfaces, compared by wrapped delegate, so two
        // wrappers around the same function are equal.
        if (!(obj instanceof b64Decode) || !(obj instanceof getRewind10DrawableResId)) {
            return false;
        }
        return Intrinsics.areEqual(this.delegate, ((getRewind10DrawableResId) obj).AudioAttributesCompatParcelizer());
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate, matching equals, which compares delegates.
        return this.delegate.hashCode();
    }
}
