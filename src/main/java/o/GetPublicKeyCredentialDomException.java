/*
 * onBind subclass that carries a required Throwable; passing null fails the Kotlin null check.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

final class GetPublicKeyCredentialDomException<T> extends onBind<T> {
    final Throwable write;

    public GetPublicKeyCredentialDomException(Throwable error) {
        super((byte) 0);
        Intrinsics.checkNotNullParameter(error, "");
        this.write = error;
    }
}
