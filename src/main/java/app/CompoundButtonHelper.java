/*
 * Gives static access to a CompoundButton's button tint list, tint mode and button drawable. Each
 * tint call goes straight to the widget's own accessor through TintImpl. The drawable is read
 * through the public getter on API 23 and later. On older releases it is read from the private
 * mButtonDrawable field by reflection. The Field is looked up once and cached in static state that
 * every call shares.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

public final class CompoundButtonHelper {
    /**
     * Becomes true after the first lookup attempt, whether or not the field was found, so the
     * lookup is not repeated.
     */
    private static boolean fieldFetched;
    /**
     * Stays null when the lookup failed or access was later refused; every call then returns null.
     */
    private static Field buttonDrawableField;

    public static void setTintList(CompoundButton compoundButton, ColorStateList colorStateList) {
        TintImpl.setButtonTintList(compoundButton, colorStateList);
    }

    public static ColorStateList getTintList(CompoundButton compoundButton) {
        return TintImpl.getButtonTintList(compoundButton);
    }

    public static void setTintMode(CompoundButton compoundButton, PorterDuff.Mode mode) {
        TintImpl.setButtonTintMode(compoundButton, mode);
    }

    public static PorterDuff.Mode getTintMode(CompoundButton compoundButton) {
        return TintImpl.getButtonTintMode(compoundButton);
    }

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23Impl.getButtonDrawable(compoundButton);
        }
        // Older releases only expose the drawable through the private field
        if (!fieldFetched) {
            try {
                // If the field does not exist, the exception is ignored and the cache stays null,
                // so every later call returns null at once.
                Field declaredField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }
            fieldFetched = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(compoundButton);
            } catch (IllegalAccessException e) {
                // The cached Field is cleared after an access failure, so later calls return null
                // without trying reflection again.
                buttonDrawableField = null;
                return null;
            }
        }
        return null;
    }

    /**
     * Thin wrappers that pass straight to CompoundButton's own tint getters and setters.
     */
    static class TintImpl {
        static ColorStateList getButtonTintList(CompoundButton compoundButton) {
            return compoundButton.getButtonTintList();
        }

        static void setButtonTintList(CompoundButton compoundButton, ColorStateList colorStateList) {
            compoundButton.setButtonTintList(colorStateList);
        }

        static void setButtonTintMode(CompoundButton compoundButton, PorterDuff.Mode mode) {
            compoundButton.setButtonTintMode(mode);
        }

        static PorterDuff.Mode getButtonTintMode(CompoundButton compoundButton) {
            return compoundButton.getButtonTintMode();
        }
    }

    static class Api23Impl {
        static Drawable getButtonDrawable(CompoundButton compoundButton) {
            return compoundButton.getButtonDrawable();
        }
    }
}
