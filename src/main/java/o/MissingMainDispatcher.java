/*
 * Acts as the coroutine Main dispatcher when none is available. Every overridden operation except
 * write() throws an IllegalStateException through fail(), while write() returns the instance
 * itself. The message depends on whether a cause was recorded, and toString reports that cause
 * too.
 */
package o;

import kotlin.KotlinNothingValueException;
import kotlin.coroutines.CoroutineContext;

public final class MissingMainDispatcher extends zzbr implements zzap {

    private final Throwable cause;
    private final String message;

    public MissingMainDispatcher(Throwable cause, String message) {
        this.cause = cause;
        this.message = message;
    }

    @Override
    public final zzbr write() {
        return this;
    }

    @Override
    public final boolean RemoteActionCompatParcelizer() {
        fail();
        // Never reached, since fail() always throws; it lets the method end without a value.
        throw new KotlinNothingValueException();
    }

    @Override
    public final zzac IconCompatParcelizer(int i) {
        fail();
        throw new KotlinNothingValueException();
    }

    @Override
    public final void AudioAttributesCompatParcelizer(CoroutineContext context, Runnable runnable) {
        fail();
        throw new KotlinNothingValueException();
    }

    // Always throws, explaining why no main dispatcher is available
    private final Void fail() {
        // With no cause the module is absent rather than broken, so the message asks for a
        // dependency.
        if (cause == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        StringBuilder sb = new StringBuilder("Module with the Main dispatcher had failed to initialize");
        String str = message;
        // For example, a message "boom" yields "...failed to initialize. boom", while a null
        // message adds nothing; the cause is attached either way.
        String concat = str != null ? ". ".concat(String.valueOf(str)) : null;
        if (concat == null) {
            concat = "";
        }
        sb.append(concat);
        throw new IllegalStateException(sb.toString(), cause);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Dispatchers.Main[missing");
        Throwable th = cause;
        // With a cause this gives "Dispatchers.Main[missing, cause=" plus the cause's text and
        // "]"; without one it gives "Dispatchers.Main[missing]".
        sb.append(th != null ? ", cause=".concat(String.valueOf(th)) : "");
        sb.append(']');
        return sb.toString();
    }
}
