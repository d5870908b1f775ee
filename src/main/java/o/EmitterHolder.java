/*
 * Holds a fixed Emitter and hands it back on every get, with equality and hashing based on that
 * emitter.
 */
package o;

public final class EmitterHolder implements EmitterSource {
    private final Emitter emitter;

    public EmitterHolder(Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final Object get(ResultCallback<? super Emitter> continuation) {
        // Returns at once without using the callback.
        return this.emitter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two holders are equal when their emitters compare equal through ObjectChecks.areEqual.
        if ((obj instanceof EmitterHolder) && ObjectChecks.areEqual((Object) this.emitter, (Object) ((EmitterHolder) obj).emitter)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.emitter.hashCode();
    }
}
