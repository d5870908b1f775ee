package o;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackWrapper implements b64Decode, getRewind10DrawableResId, ListenerEvent {
    private final getCount callback;
    public final EventPayload credentials;
    public final boolean flag;

    /**
     * Equality and hashCode both use the wrapped callback, so wrappers around the same callback
     * compare equal.
     */
    public final boolean equals(Object obj) {
        if ((obj instanceof b64Decode) && (obj instanceof getRewind10DrawableResId)) {
            return Intrinsics.areEqual((isDisconnected) callback, ((getRewind10DrawableResId) obj).AudioAttributesCompatParcelizer());
        }
        return false;
    }

    public final int hashCode() {
        return ((isDisconnected) callback).hashCode();
    }

    public final void read(Object obj) {
        callback.invoke(obj);
    }

    public final isDisconnected<?> AudioAttributesCompatParcelizer() {
        return (isDisconnected) callback;
    }

    /**
     * The callback must also be an isDisconnected, since equals, hashCode and the accessor cast
     * it.
     */
    CallbackWrapper(getCount functionReferenceImpl) {
        Intrinsics.checkNotNullParameter(functionReferenceImpl, "");
        callback = functionReferenceImpl;
        this.credentials = null;
        this.flag = false;
    }

    @Override
    public final void invoke(Object listener) {
        ((Foreground)listener).onChanged(this.credentials, this.flag);
    }

    public CallbackWrapper(EventPayload credentials, boolean flag) {
        this.callback = null;
        this.credentials = credentials;
        this.flag = flag;
    }
}
