/*
 * Rebuilds the indeterminate and progress drawables read from a ProgressBar's XML attributes so
 * that bitmaps tile horizontally inside rounded shapes. applyAttributes reads both attributes and
 * hands them to convertAnimation and tileDrawable. tileDrawable walks wrapper, layer and bitmap
 * drawables recursively, turning each bitmap into a shader-filled ShapeDrawable, and wraps it in a
 * horizontal ClipDrawable when asked. The first bitmap seen is kept for getTileBitmap.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

class ProgressDrawableHelper {
    private final ProgressBar progressBar;

    private Bitmap tileBitmap;

    /**
     * The order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    private static final int[] ATTRS = {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    ProgressDrawableHelper(final ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * A missing attribute leaves the bar's current drawable in place.
     */
    void applyAttributes(final AttributeSet attributeSet, final int styleAttr) {
        final Context context = progressBar.getContext();
        final StyledAttributes attributes = new StyledAttributes(context, context.obtainStyledAttributes(attributeSet, ATTRS, styleAttr, 0));

        final Drawable indeterminateDrawable = attributes.getDrawable(0);
        if (indeterminateDrawable != null) {
            progressBar.setIndeterminateDrawable(convertAnimation(indeterminateDrawable));
        }

        final Drawable progressDrawable = attributes.getDrawable(1);
        if (progressDrawable != null) {
            progressBar.setProgressDrawable(tileDrawable(progressDrawable, false));
        }

        // The typed array is recycled only after both drawables have been read from it.
        attributes.typedArray.recycle();
    }

    Drawable tileDrawable(final Drawable drawable, final boolean allowPadding) {
        // Wrappers are changed in place: the inner drawable is replaced by its tiled form, and the
        // same holder falls through to be returned.
        if (drawable instanceof DrawableHolder) {
            final Drawable wrapped = ((DrawableHolder) drawable).getDrawable();
            if (wrapped != null) {
                ((DrawableHolder) drawable).setDrawable(tileDrawable(wrapped, allowPadding));
            }
        } else if (drawable instanceof LayerDrawable) {
            final LayerDrawable background = (LayerDrawable) drawable;
            final int n = background.getNumberOfLayers();
            final Drawable[] outDrawables = new Drawable[n];
            for (int i = 0; i < n; i++) {
                final int id = background.getId(i);
                // Only layers whose id is progress or secondaryProgress get clipping, so a
                // background layer stays fully drawn while the progress layers follow the level.
                outDrawables[i] = tileDrawable(background.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            final LayerDrawable newBackground = new LayerDrawable(outDrawables);
            for (int i = 0; i < n; i++) {
                newBackground.setId(i, background.getId(i));
                // Per-layer gravity, size and insets are copied only on API 23 and up; on older
                // versions the new layers use defaults.
                if (Build.VERSION.SDK_INT >= 23) {
                    LayerCopier.copyLayerProps(background, newBackground, i);
                }
            }
            return newBackground;
        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap met is kept; later bitmaps are tiled but not stored, and
            // getTileBitmap returns null until one is seen.
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }

            final ShapeDrawable shapeDrawable = new ShapeDrawable(createCornerShape());
            // The bitmap repeats along the x axis and its edge pixels stretch along the y axis;
            // the original paint's color filter is carried over.
            final BitmapShader bitmapShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());

            // A ClipDrawable anchored left and clipping horizontally shows a share of its width
            // set by its level, where 10000 shows it all.
            return allowPadding ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }

        return drawable;
    }

    private Drawable convertAnimation(final Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            final int numFrames = animationDrawable.getNumberOfFrames();
            final AnimationDrawable ad = new AnimationDrawable();
            ad.setOneShot(animationDrawable.isOneShot());
            for (int i = 0; i < numFrames; i++) {
                final Drawable frame = tileDrawable(animationDrawable.getFrame(i), true);
                // Frames wrapped in ClipDrawable would draw nothing at level 0, so each frame and
                // the whole animation are set to full level 10000.
                frame.setLevel(10000);
                ad.addFrame(frame, animationDrawable.getDuration(i));

            }
            ad.setLevel(10000);
            return ad;
        }
        return drawable;
    }

    private Shape createCornerShape() {
        final float r = 5;
        // Eight values give an x and a y radius for each of the four corners, all 5 pixels.
        final float[] outerR = new float[]{r, r, r, r, r, r, r, r};
        return new RoundRectShape(outerR, null, null);
    }

    Bitmap getTileBitmap() {
        return tileBitmap;
    }

    static class LayerCopier {
        public static void copyLayerProps(final LayerDrawable srcDrawable, final LayerDrawable destDrawable, final int index) {
            destDrawable.setLayerGravity(index, srcDrawable.getLayerGravity(index));
            destDrawable.setLayerWidth(index, srcDrawable.getLayerWidth(index));
            destDrawable.setLayerHeight(index, srcDrawable.getLayerHeight(index));
            destDrawable.setLayerInsetLeft(index, srcDrawable.getLayerInsetLeft(index));
            destDrawable.setLayerInsetRight(index, srcDrawable.getLayerInsetRight(index));
            destDrawable.setLayerInsetTop(index, srcDrawable.getLayerInsetTop(index));
            destDrawable.setLayerInsetBottom(index, srcDrawable.getLayerInsetBottom(index));
            destDrawable.setLayerInsetStart(index, srcDrawable.getLayerInsetStart(index));
            destDrawable.setLayerInsetEnd(index, srcDrawable.getLayerInsetEnd(index));
        }
    }
}
