/*
 * Reads whether an image is mirrored and how far it is rotated from the Exif Orientation tag of
 * its source, but only when OrientationChecks.supports accepts the extension. It then applies that
 * to a decoded bitmap. readInfo produces the OrientationInfo that applyOrientation consumes.
 * applyOrientation draws the bitmap through a matrix into a new bitmap of the right size, or hands
 * back the input when nothing needs changing.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.InputStream;

public final class OrientationHelper {
    private static final Paint paint = new Paint(3);
    public static final OrientationHelper INSTANCE = new OrientationHelper();

    private OrientationHelper() {
    }

    public static OrientationInfo readInfo(String ext, ImageData request, OrientationPolicy facts) {
        if (OrientationChecks.supports(facts, ext)) {
            ExifReader exif = new ExifReader((InputStream) new WrappedInputStream(request.source().peekStream()));
            // Values other than 2, 4, 5 and 7 count as not mirrored; the rotation comes separately
            // from rotationDegrees.
            int i = exif.readInt("Orientation");
            // Orientation values 2, 4, 5 and 7 are mirrored.
            return new OrientationInfo(i == 2 || i == 7 || i == 4 || i == 5, exif.rotationDegrees());
        }
        return OrientationInfo.NONE;
    }

    public static Bitmap applyOrientation(Bitmap bitmap, OrientationInfo info) {

        if (info.flipped || OrientationChecks.isRotated(info)) {

            Matrix matrix = new Matrix();
            float a = (float) (bitmap.getWidth() / 2.0f);
            float a2 = (float) (bitmap.getHeight() / 2.0f);
            if (info.flipped) {
                matrix.postScale(-1.0f, 1.0f, a, a2);
            }
            if (OrientationChecks.isRotated(info)) {
                matrix.postRotate(info.rotationDegrees, a, a2);
            }
            // Flipping or rotating about the centre can push the bounds to negative coordinates.
            // Example: a 100x50 bitmap rotated 90 degrees about (50,25) maps to left 25, top -25,
            // right 75, bottom 75, so translating by (-25, 25) brings it back to (0,0)-(50,100).
            RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
            matrix.mapRect(rectF);
            if (!(rectF.left == 0.0f && rectF.top == 0.0f)) {
                matrix.postTranslate(-rectF.left, -rectF.top);
            }
            Bitmap result;
            // Continuing the example, the output is 50x100, width and height swapped.
            if (OrientationChecks.swapsDimensions(info)) {
                Bitmap.Config config = bitmap.getConfig();
                // getConfig can return null, in which case ARGB_8888 is used.
                result = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), config == null ? Bitmap.Config.ARGB_8888 : config);
            } else {
                Bitmap.Config config = bitmap.getConfig();
                result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config == null ? Bitmap.Config.ARGB_8888 : config);
            }
            new Canvas(result).drawBitmap(bitmap, matrix, paint);
            // The input is recycled whenever a new bitmap is returned, so callers must use only
            // the returned bitmap. When no change is needed, the same object comes back
            // unrecycled.
            bitmap.recycle();
            return result;
        }
        return bitmap;
    }

}
