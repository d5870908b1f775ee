/*
 * Wraps an interpolator and flips its output.
 */
package o;

import android.animation.TimeInterpolator;

public final class ReserveIntents implements TimeInterpolator {
    private final TimeInterpolator interpolator;

    public ReserveIntents(TimeInterpolator timeInterpolator) {
        this.interpolator = timeInterpolator;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        // For example, if the wrapped curve gives 0.25 for some input, this returns 0.75, so 0
        // becomes 1 and 1 becomes 0.
        return 1.0f - this.interpolator.getInterpolation(input);
    }
}
