/*
 * A context element carrying a name string, constructed with the single shared KEY as its key.
 * Equality and hashing depend only on the name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineName extends CastMediaOptionsBuilder {
    public static final Key KEY = new Key((byte) 0);
    final String name;

    /**
     * A key typed to CoroutineName. The public byte constructor just forwards to the private one,
     * and KEY is the only instance created here.
     */
    public static final class Key implements CoroutineContext.Key<CoroutineName> {
        private Key() {
        }

        public Key(byte b) {
            this();
        }
    }

    public CoroutineName(String str) {
        super(KEY);
        this.name = str;
    }

    @Override
    public final String toString() {
        return "CoroutineName(" + this.name + ')';
    }

    @Override
    public final int hashCode() {
        // Hashes the name alone, which matches equals comparing only the name.
        return this.name.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.name, (Object) ((CoroutineName) obj).name)) {
            return false;
        }
        return true;
    }
}
