package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a Function1 callback. Equality and hash follow the wrapped callback, so two adapters around
 * the same callback compare equal.
 */
final class onTracksChanged$write implements b64Decode, getRewind10DrawableResId {
    private final Function1 callback;

    onTracksChanged$write(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "");
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both interfaces are required, so an object implementing only b64Decode never equals this
        // adapter.
        if (!(obj instanceof b64Decode) || !(obj instanceof getRewind10DrawableResId)) {
            return false;
        }
        isDisconnected own = (isDisconnected) this.callback;
        isDisconnected other = ((getRewind10DrawableResId) obj).AudioAttributesCompatParcelizer();
        return Intrinsics.areEqual((Object) own, (Object) other);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: it hashes the same callback that equals compares.
        return ((isDisconnected) this.callback).hashCode();
    }

    @Override
    public final void read(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final isDisconnected<?> AudioAttributesCompatParcelizer() {
        return (isDisconnected) this.callback;
    }

}
