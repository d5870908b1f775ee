/*
 * Turns a Drawable into a Bitmap in the requested config, sized by a target taken from
 * makeemitter. When makeemitter equals makeEmitter.write, the source's own width and height are
 * the target. If the drawable already wraps a bitmap in the resolved config, that bitmap is
 * returned unchanged when z is true or when the computed scale is exactly 1.0. In every other case
 * the mutated drawable is drawn into a new bitmap whose size is the scaled intrinsic size, and its
 * bounds are put back afterwards.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    public static final DrawableUtils write = new DrawableUtils();

    private DrawableUtils() {
    }

    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, makeEmitter makeemitter, makeEmitterController makeemittercontroller, boolean z) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // With z true, the size test is skipped and any wrapped bitmap in the right config is
            // reused. With z false, it is reused only when scaling its width and height to the
            // target gives exactly 1.0.
            if (bitmap.getConfig() == makeTrackerController.resolveConfig(config) && (z || getVisibleFragments.IconCompatParcelizer(bitmap.getWidth(), bitmap.getHeight(), Intrinsics.areEqual(makeemitter, makeEmitter.write) ? bitmap.getWidth() : getEmitterController.IconCompatParcelizer(makeemitter.IconCompatParcelizer, makeemittercontroller), Intrinsics.areEqual(makeemitter, makeEmitter.write) ? bitmap.getHeight() : getEmitterController.IconCompatParcelizer(makeemitter.AudioAttributesCompatParcelizer, makeemittercontroller), makeemittercontroller) == 1.0)) {
                return bitmap;
            }
        }
        // All later bound changes and drawing use this mutated drawable, not the caller's
        // reference.
        Drawable mutate = drawable.mutate();
        // Fall back to 512 px when the drawable has no intrinsic size
        int width = getEmitterController.widthOf(mutate);
        if (width <= 0) {
            width = 512;
        }
        int height = getEmitterController.heightOf(mutate);
        if (height <= 0) {
            height = 512;
        }
        int i = Intrinsics.areEqual(makeemitter, makeEmitter.write) ? width : getEmitterController.IconCompatParcelizer(makeemitter.IconCompatParcelizer, makeemittercontroller);
        int i2 = Intrinsics.areEqual(makeemitter, makeEmitter.write) ? height : getEmitterController.IconCompatParcelizer(makeemitter.AudioAttributesCompatParcelizer, makeemittercontroller);
        // The scale is computed from the source size, the target size and makeemittercontroller.
        // The new bitmap's dimensions are that scale times the source size, rounded by
        // Rounding.IconCompatParcelizer. For example, a 100×50 source with a scale of 2.0 gives a
        // 200×100 bitmap.
        double scale = getVisibleFragments.IconCompatParcelizer(width, height, i, i2, makeemittercontroller);
        int scaledWidth = Rounding.IconCompatParcelizer(((double) width) * scale);
        int scaledHeight = Rounding.IconCompatParcelizer(scale * ((double) height));
        Bitmap createBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, makeTrackerController.resolveConfig(config));
        Rect bounds = mutate.getBounds();
        int i3 = bounds.left;
        int i4 = bounds.top;
        int i5 = bounds.right;
        int i6 = bounds.bottom;
        // The bounds are set to cover the whole new bitmap so the drawable fills it. They are then
        // reset to the saved values, so the caller sees the drawable's bounds unchanged.
        mutate.setBounds(0, 0, scaledWidth, scaledHeight);
        mutate.draw(new Canvas(createBitmap));
        mutate.setBounds(i3, i4, i5, i6);
        return createBitmap;
    }
}
