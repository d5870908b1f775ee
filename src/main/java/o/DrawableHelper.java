/*
 * Groups drawable utilities: reading optical insets as a Rect, refreshing state for certain
 * drawable classes on certain platform versions, mapping integer values to PorterDuff modes, and
 * direct pass-through calls for inflating drawables. On Android Q and later, optical insets come
 * from the public API. Below Q they come from reflection, and EMPTY_RECT is returned whenever
 * reflection is unavailable, fails or yields nothing.
 */
package o;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableHelper {
    /**
     * CHECKED_STATE_SET and EMPTY_STATE_SET are the temporary states that resetStateAndRestore
     * switches to before restoring the drawable's own state.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final int[] EMPTY_STATE_SET = new int[0];
    /** An empty
    {@link Rect}
    instance.*/
    public static final Rect EMPTY_RECT = new Rect();

    @Deprecated
    public static boolean isSupported() {  return true; }

    /** Gets the optical bounds of the provided drawable. */
    public static Rect getOpticalBounds(final Drawable icon) {
        // Below Q, the reflection path is applied to the result of DrawableUnwrapper.unwrap; on Q
        // and later, the Insets from the API are copied field by field into a new Rect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return DrawableHelper.ReflectedInsets.getOpticalInsets(DrawableUnwrapper.unwrap(icon));
        final Insets opticalInsets = InsetsApi29.getOpticalInsets(icon);

        return new Rect(opticalInsets.left, opticalInsets.top, opticalInsets.right, opticalInsets.bottom);
    }

    /** Calls the {@link Drawable#getOpticalInsets()} using reflection if it is available. */
    static class ReflectedInsets {
        /**
         * Becomes true only when the static block has resolved the method and all four fields.
         */
        private static boolean available;
        private static Method getOpticalInsetsMethod;
        private static Field leftField;
        private static Field topField;
        private static Field rightField;
        private static Field bottomField;

        static {
            // The lookups run once, when the class is initialized; if any single member is
            // missing, the whole set is marked unavailable, so later calls never use a partly
            // resolved set.
            boolean resolved = true;

            Method getOptInsets = null;
            Field left = null;
            Field top = null;
            Field right = null;
            Field bottom = null;

            try {
                Class<?> classInsets = Class.forName("android.graphics.Insets");
                getOptInsets = Drawable.class.getMethod("getOpticalInsets", new Class[]{});
                left = classInsets.getField("left");
                top = classInsets.getField("top");
                right = classInsets.getField("right");
                bottom = classInsets.getField("bottom");
            } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException e) {
                resolved = false;
            }
            if (resolved) {
                getOpticalInsetsMethod = getOptInsets;
                leftField = left;
                topField = top;
                rightField = right;
                bottomField = bottom;
                available = true;
            } else {
                getOpticalInsetsMethod = null;
                leftField = null;
                topField = null;
                rightField = null;
                bottomField = null;
                // resolved is false on this branch, so available becomes false.
                available = resolved;
            }
        }

        static Rect getOpticalInsets(final Drawable drawable) {
            // EMPTY_RECT is also returned on Q and later, because callers on those versions go
            // through InsetsApi29 instead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !available)
                return DrawableHelper.EMPTY_RECT;
            try {
                final Object opticalInsets = getOpticalInsetsMethod.invoke(drawable);
                // A null result from the call falls through to EMPTY_RECT, just as access and
                // invocation failures do.
                if (opticalInsets != null) {
                    final Rect bounds = new Rect();
                    bounds.left = leftField.getInt(opticalInsets);
                    bounds.top = topField.getInt(opticalInsets);
                    bounds.right = rightField.getInt(opticalInsets);
                    bounds.bottom = bottomField.getInt(opticalInsets);

                    return bounds;
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                return DrawableHelper.EMPTY_RECT;
            }

            return DrawableHelper.EMPTY_RECT;
        }
    }

    static class InsetsApi29 {
        static Insets getOpticalInsets(Drawable drawable) {
            return drawable.getOpticalInsets();
        }
    }

    /**
     * Only two cases are refreshed: VectorDrawable on API 21 and ColorStateListDrawable on API 29
     * and 30; the class name must match exactly, so subclasses are not included.
     */
    static void fixDrawableState(final Drawable drawable){
        final String drawableClassName = drawable.getClass().getName();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && "android.graphics.drawable.VectorDrawable".equals(drawableClassName))
            resetStateAndRestore(drawable);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && "android.graphics.drawable.ColorStateListDrawable".equals(drawableClassName))
            resetStateAndRestore(drawable);
    }

    private static void resetStateAndRestore(final Drawable drawable){
        // The drawable is switched to a different state before the original is set again, so it
        // sees a real change on the restore: a non-empty state is swapped for the empty set, and
        // an empty or null one for the checked set.
        final int[] drawableState = drawable.getState();
        if (drawableState != null && drawableState.length != 0) {
            drawable.setState(EMPTY_STATE_SET);
        }
        else {
            drawable.setState(CHECKED_STATE_SET);
        }

        drawable.setState(drawableState);
    }

    /**
     * Maps integer values to PorterDuff modes; e.g. 5 gives SRC_IN and 14 gives MULTIPLY, while
     * any unlisted value, such as 0 or 4, returns defaultMode unchanged.
     */
    public static PorterDuff.Mode toPorterDuffMode(final int porterDuffModeValue, final PorterDuff.Mode defaultMode) {

        switch (porterDuffModeValue) {

            case 3:
                return PorterDuff.Mode.SRC_OVER;

            case 5:
                return PorterDuff.Mode.SRC_IN;

            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;

            default:
                return defaultMode;
        }
    }


    /**
     * These are direct calls to Drawable and TypedArray methods, with no version checks around
     * them.
     */
    public static class Api {
        public static void inflate(Drawable drawable, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
            drawable.inflate(resources, xmlPullParser, attributeSet, theme);
        }

        public static int getConfigChanges(TypedArray typedArray) {
            return typedArray.getChangingConfigurations();
        }

        public static Drawable createDrawable(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
            return Drawable.createFromXmlInner(resources, xmlPullParser, attributeSet, theme);
        }
    }
}
