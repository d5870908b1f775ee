/*
 * Builds a Typeface from a single font family through a hidden Typeface factory found by
 * reflection. findCreateMethod resolves that factory for a given family class. createTypeface
 * wraps the family in a one-element array of familyClass and invokes createFromFamilies, both
 * inherited from TypefaceCreator.
 */
package app;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FamiliesTypefaceCreator extends TypefaceCreator {
    @Override
    protected Typeface createTypeface(Object obj) {
        try {
            Object families = Array.newInstance(familyClass, 1);
            Array.set(families, 0, obj);
            // Static method, so the receiver is null; "sans-serif" is the default family and -1 is
            // passed for both ints.
            return (Typeface) createFromFamilies.invoke(null, new Object[]{families, "sans-serif", Integer.valueOf(-1), Integer.valueOf(-1)});
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Checked reflection failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    // Hidden Typeface.createFromFamiliesWithDefault(families[], String, int, int), looked up reflectively
    @Override
    protected Method findCreateMethod(Class<?> cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE});
        // Required because the method is hidden, so invoke would otherwise fail access checks.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
