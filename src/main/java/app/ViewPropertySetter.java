package app;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Each subclass writes one view property, mapping value through valueAt first.
 */
public abstract class ViewPropertySetter extends CurveSet {
    /**
     * value is the curve input; the property receives valueAt(value), not value itself.
     */
    public abstract void setValue(View view, float value);

    /**
     * <p>A {@link ViewPropertySetter} which sets the alpha of the given view.</p>
     */
    public static final class AlphaSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setAlpha(valueAt(value));
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which applies the value to a custom attribute of the
     * given view.</p>
     */
    public static final class TagSetter extends ViewPropertySetter {
        /**
         * Reused on every call, so each setValue overwrites what the previous one passed.
         */
        private float[] values = new float[1];
        private CustomAttribute attribute;

        /**
         * Must be called before setValue, otherwise attribute is still null when applied.
         */
        @Override
        public final void setAttribute(Object obj) {
            attribute = (CustomAttribute) obj;
        }

        @Override
        public final void setValue(View view, float value) {
            values[0] = valueAt(value);
            CustomAttributes.apply(attribute, view,
                    values);
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which sets the elevation of the given view.</p>
     */
    public static final class ElevationSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setElevation(valueAt(value));
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which does nothing, which preserves
     * the existing value of a view property.</p>
     */
    public static final class NoOpSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float f) {
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which calls the "setProgress" method of the given
     * view. Functions as a no-op if the given view does not have a "setProgress" method.</p>
     */
    public static final class ProgressSetter extends ViewPropertySetter {
        /**
         * Set once per setter, not per view class: after one view lacks setProgress, later views
         * are skipped even if they have it.
         */
        private boolean noMethod = false;

        @Override
        public final void setValue(View view, float value) {
            // ProgressLayout is called directly, without reflection.
            if (view instanceof ProgressLayout) {
                ((ProgressLayout) view).setProgress(valueAt(value));
            } else if (!noMethod) {
                Method method;
                try {
                    // getMethod finds only public methods, inherited ones included. A found method
                    // is not cached, so the lookup repeats on every call.
                    method = view.getClass().getMethod("setProgress", new Class[]{Float.TYPE});
                } catch (NoSuchMethodException unused) {
                    noMethod = true;
                    method = null;
                }
                if (method != null) {
                    try {
                        // The float is boxed to Float for invoke. Errors from the call are
                        // swallowed, so a failing setProgress leaves the value unapplied and
                        // noMethod false.
                        method.invoke(view, new Object[]{valueAt(value)});
                    } catch (IllegalAccessException | InvocationTargetException unused2) {
                    }
                }
            }
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which sets the rotation of the given view.</p>
     */
    public static final class RotationSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setRotation(valueAt(value));
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which sets the X rotation of the given view.</p>
     */
    public static final class RotationXSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setRotationX(valueAt(value));
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which sets the Y rotation of the given view.</p>
     */
    public static final class RotationYSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setRotationY(valueAt(value));
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which sets the horizontal scale of the given view.</p>
     */
    public static final class ScaleXSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setScaleX(valueAt(value));
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which sets the vertical scale of the given view.</p>
     */
    public static final class ScaleYSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setScaleY(valueAt(value));
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which sets the translation X value of the given
     * view.</p>
     */
    public static final class TranslationXSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setTranslationX(valueAt(value));
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which sets the translation Y value of the given
     * view.</p>
     */
    public static final class TranslationYSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setTranslationY(valueAt(value));
        }
    }

    /**
     * <p>A {@link ViewPropertySetter} which sets the translation Z value of the given
     * view.</p>
     */
    public static final class TranslationZSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setTranslationZ(valueAt(value));
        }
    }
}
