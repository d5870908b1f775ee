/*
 * A BaseNativeCall fixed to the name "EPGNowNextCoroutine", which is passed to the superclass and
 * also kept in a public field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CollectorCookieJar extends BaseNativeCall {
    public final String name;

    public CollectorCookieJar() {
        super("EPGNowNextCoroutine");
        Intrinsics.checkNotNullExpressionValue("EPGNowNextCoroutine", "");
        this.name = "EPGNowNextCoroutine";
    }
}
