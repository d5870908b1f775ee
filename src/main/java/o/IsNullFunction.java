/*
 * Single-argument Kotlin predicate that answers true only for a null argument, shared through one
 * static instance.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IsNullFunction extends Lambda implements Function1 {
    public static final IsNullFunction write = new IsNullFunction();

    @Override // Function1
    public final Object invoke(Object value) {
        return Boolean.valueOf(value == null);
    }

    IsNullFunction() {
        // Passes an arity of 1 to Lambda.
        super(1);
    }
}
