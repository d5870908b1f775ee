/*
 * Serves two roles depending on the constructor. As a lifecycle Observer it forwards each changed
 * value to the wrapped Function1. As a ListenerEvent it passes its stored payload and flag to a
 * Foreground listener. Each constructor fills only one role and leaves the other's fields null or
 * false.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class CallbackWrapper implements Observer, FunctionAdapter, ListenerEvent {
    private final Function1 callback;
    public final EventPayload credentials;
    public final boolean flag;

    public final boolean equals(Object obj) {
        // Only an Observer that is also a FunctionAdapter can match, and only when its delegate
        // equals this callback, so two wrappers around one function compare equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual((Function) callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return ((Function) callback).hashCode();
    }

    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }

    public final Function<?> getFunctionDelegate() {
        return (Function) callback;
    }

    /**
     * The callback must also be an Function, since equals, hashCode and the accessor cast
     * it.
     */
    CallbackWrapper(Function1 functionReferenceImpl) {
        Intrinsics.checkNotNullParameter(functionReferenceImpl, "");
        callback = functionReferenceImpl;
        this.credentials = null;
        this.flag = false;
    }

    /**
     * The listener must be a Foreground, and it receives the payload and flag given to the
     * two-argument constructor.
     */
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
