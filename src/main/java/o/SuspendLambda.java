/*
 * A ContinuationImpl that also reports a fixed arity through getRewindDrawableResId. With no
 * completion, toString returns setForward10DrawableResId.lambdaToString for this object. Otherwise
 * it returns the inherited text.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends ContinuationImpl implements getRewindDrawableResId<Object> {
    private final int arity;

    public SuspendLambda(int i, Continuation<Object> getwidthinpixels) {
        super(getwidthinpixels);
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public SuspendLambda(int i) {
        this(i, null);
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            String text = setForward10DrawableResId.lambdaToString((getRewindDrawableResId) this);
            Intrinsics.checkNotNullExpressionValue(text, "");
            return text;
        }
        return super.toString();
    }
}
