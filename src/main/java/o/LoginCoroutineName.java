package o;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCoroutineName extends CoroutineLabel {
    public LoginCoroutineName() {
        super("LoginCoroutine");
        Intrinsics.checkNotNullExpressionValue("LoginCoroutine", "");
    }
}
