/*
 * Maps a matrix between a view's local and global coordinates through the platform View methods.
 * Once either method throws NoSuchMethodError, that direction is never called again for the rest
 * of the process.
 */
package o;

import android.graphics.Matrix;
import android.view.View;

class MatrixTransformImpl extends MatrixTransformBase {
    /**
     * Static, so the flags are shared by every instance. Once a flag is cleared, the matching
     * transform returns without touching the matrix.
     */
    private static boolean globalSupported = true;
    private static boolean localSupported = true;

    static class MatrixApi {
        MatrixApi() {
        }

        static void transformMatrixToGlobal(View v, Matrix m) {
            v.transformMatrixToGlobal(m);
        }

        static void transformMatrixToLocal(View v, Matrix m) {
            v.transformMatrixToLocal(m);
        }
    }

    MatrixTransformImpl() {
    }

    @Override // o.MatrixTransformBase
    public void transformToGlobal(View v, Matrix m) {
        if (globalSupported) {
            try {
                MatrixApi.transformMatrixToGlobal(v, m);
            } catch (NoSuchMethodError e) {
                // The matrix is left unchanged on this call and on later ones, and the caller sees
                // no error.
                globalSupported = false;
            }
        }
    }

    @Override // o.MatrixTransformBase
    public void transformToLocal(View v, Matrix m) {
        if (localSupported) {
            try {
                MatrixApi.transformMatrixToLocal(v, m);
            } catch (NoSuchMethodError e) {
                localSupported = false;
            }
        }
    }
}
