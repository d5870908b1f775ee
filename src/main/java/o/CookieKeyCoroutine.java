/*
 * Constructs a BaseNativeCall, passing this class's fully qualified name to the base constructor.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CookieKeyCoroutine extends BaseNativeCall {
    public CookieKeyCoroutine() {
        super(CookieKeyCoroutine.class.getName());
        Intrinsics.checkNotNullExpressionValue(CookieKeyCoroutine.class.getName(), "");
    }
}
