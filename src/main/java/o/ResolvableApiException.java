/*
 * BaseImplementation whose two-argument method passes the count to the given Releasable and whose
 * no-argument method returns a fixed constant, while flush and close do nothing.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvableApiException implements BaseImplementation {
    @Override // o.BaseImplementation
    public final void IconCompatParcelizer(Releasable releasable, long count) {
        // A null releasable throws here before anything is delegated.
        Intrinsics.checkNotNullParameter((Object) releasable, "");
        releasable.AudioAttributesImplBaseParcelizer(count);
    }

    @Override // o.BaseImplementation
    public final forceFailureUnlessReady IconCompatParcelizer() {
        return forceFailureUnlessReady.AudioAttributesCompatParcelizer;
    }

    @Override // o.BaseImplementation
    public final void flush() {
    }

    @Override // o.BaseImplementation
    public final void close() {
    }
}
