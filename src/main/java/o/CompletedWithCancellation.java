/*
 * Pairs a result, which may be null, with a callback that takes a Throwable. equals, hashCode and
 * toString all use both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletedWithCancellation {
    private Object result;
    public final Function1<Throwable, Unit> onCancellation;

    public CompletedWithCancellation(Object result, Function1<? super Throwable, Unit> onCancellation) {
        this.result = result;
        // The unchecked cast only narrows the wildcard type; the same callback object is stored.
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
    }

    @Override
    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
    }

    @Override
    public final int hashCode() {
        Object value = this.result;
        // A null result hashes as 0, which leaves just the callback's hash scaled in. A null
        // callback would make this throw.
        return ((value == null ? 0 : value.hashCode()) * 31) + this.onCancellation.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation other = (CompletedWithCancellation) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCancellation, other.onCancellation)) {
            return false;
        }
        return true;
    }
}
