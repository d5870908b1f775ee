/*
 * Native-call descriptor whose name is always "LoginCoroutine", which it passes to BaseNativeCall.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCoroutineName extends BaseNativeCall {
    public LoginCoroutineName() {
        super("LoginCoroutine");
        Intrinsics.checkNotNullExpressionValue("LoginCoroutine", "");
    }
}
