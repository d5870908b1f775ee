/*
 * Immutable record of how a continuation was resumed: the result, plus an optional cancellation
 * handler, cancellation callback, idempotent-resume token and cancellation cause. The public
 * constructor and copy take a bit mask that picks, field by field, between a default and the value
 * passed. equals, hashCode and toString all cover the same five fields, so two instances built
 * from equal parts compare and hash alike.
 */
package o;

import kotlin.jvm.functions.Function1;

final class CompletedContinuation {
    public final Throwable cancelCause;
    public final CancellationHandler cancelHandler;
    public final Object idempotentResume;
    public final Function1<Throwable, UnitValue> onCancellation;
    public final Object result;

    private CompletedContinuation(Object obj, CancellationHandler handler, Function1<? super Throwable, UnitValue> callback, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = handler;
        // Unchecked cast that only narrows the declared parameter type; the callback reference
        // itself is stored as passed.
        this.onCancellation = (Function1<Throwable, UnitValue>) callback;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * Bits 2, 4, 8 and 16 of i replace handler, callback, obj2 and th with null, while bit 1 is
     * never read, so result is always kept; for example, i = 6 keeps obj, obj2 and th but nulls
     * handler and callback.
     */
    public CompletedContinuation(Object obj, CancellationHandler handler, Function1 callback, Object obj2, Throwable th, int i) {
        this(obj, ((i & 2) != 0 ? null : handler), ((i & 4) != 0 ? null : callback), ((i & 8) != 0 ? null : obj2), ((i & 16) != 0 ? null : th));
    }

    /**
     * Each set bit of i (1 result, 2 cancelHandler, 4 onCancellation, 8 idempotentResume, 16
     * cancelCause) takes that field from the source instance instead of the argument; for example,
     * i = 30 keeps every source field except result, which becomes obj. The source is left
     * untouched and a new instance is returned.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, Object obj, CancellationHandler handler, Function1 callback, Object obj2, Throwable th, int i) {
        Object obj3;
        CancellationHandler handler2;
        Function1 callback2;
        Object obj4;
        Throwable th2;
        if ((i & 1) != 0) {
            obj3 = completedContinuation.result;
        } else {
            obj3 = obj;
        }
        if ((i & 2) != 0) {
            handler2 = completedContinuation.cancelHandler;
        } else {
            handler2 = handler;
        }
        if ((i & 4) != 0) {
            callback2 = completedContinuation.onCancellation;
        } else {
            callback2 = callback;
        }
        if ((i & 8) != 0) {
            obj4 = completedContinuation.idempotentResume;
        } else {
            obj4 = obj2;
        }
        if ((i & 16) != 0) {
            th2 = completedContinuation.cancelCause;
        } else {
            th2 = th;
        }
        return new CompletedContinuation(obj3, handler2, callback2, obj4, th2);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompletedContinuation(result=");
        sb.append(this.result);
        sb.append(", cancelHandler=");
        sb.append(this.cancelHandler);
        sb.append(", onCancellation=");
        sb.append(this.onCancellation);
        sb.append(", idempotentResume=");
        sb.append(this.idempotentResume);
        sb.append(", cancelCause=");
        sb.append(this.cancelCause);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        Object obj = this.result;
        int i5 = 0;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        CancellationHandler handler = this.cancelHandler;
        if (handler == null) {
            i2 = 0;
        } else {
            i2 = handler.hashCode();
        }
        Function1<Throwable, UnitValue> callback = this.onCancellation;
        if (callback == null) {
            i3 = 0;
        } else {
            i3 = callback.hashCode();
        }
        Object obj2 = this.idempotentResume;
        if (obj2 == null) {
            i4 = 0;
        } else {
            i4 = obj2.hashCode();
        }
        Throwable th = this.cancelCause;
        if (th != null) {
            i5 = th.hashCode();
        }
        // Polynomial hash with multiplier 31 over the five fields in constructor order, with null
        // fields counting as 0, so instances that equals accepts get the same hash.
        return (((((((i * 31) + i2) * 31) + i3) * 31) + i4) * 31) + i5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CompletedContinuation)) {
                return false;
            }
            CompletedContinuation completedContinuation = (CompletedContinuation) obj;
            // Past the same-reference shortcut, instances are equal only when every one of the
            // five fields matches pairwise through ObjectChecks.areEqual.
            if (!ObjectChecks.areEqual(this.result, completedContinuation.result) || !ObjectChecks.areEqual(this.cancelHandler, completedContinuation.cancelHandler) || !ObjectChecks.areEqual(this.onCancellation, completedContinuation.onCancellation) || !ObjectChecks.areEqual(this.idempotentResume, completedContinuation.idempotentResume) || !ObjectChecks.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
                return false;
            }
        }
        return true;
    }
}
