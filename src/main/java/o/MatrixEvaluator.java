/*
 * Interpolates Matrix values for property animations, element by element, across all nine values.
 * The value arrays and the result Matrix are reused between calls, so every call returns the same
 * Matrix object, overwritten by the next call.
 */
package o;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix tempMatrix = new Matrix();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Casts both values to Matrix, so any other type throws ClassCastException.
        return interpolate(fraction, (Matrix) startValue, (Matrix) endValue);
    }

    public Matrix interpolate(float fraction, Matrix matrix, Matrix matrix2) {
        matrix.getValues(this.startValues);
        matrix2.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            float[] fArr = this.endValues;
            float endValue = fArr[i];
            float[] fArr2 = this.startValues;
            // Blends each element linearly in place in endValues. For example, start 2, end 6 and
            // fraction 0.25 give 3.
            fArr[i] = fArr2[i] + (fraction * (endValue - fArr2[i]));
        }
        // The caller gets the shared tempMatrix, not a new one, so a caller that keeps the result
        // must copy it.
        this.tempMatrix.setValues(this.endValues);
        return this.tempMatrix;
    }
}
