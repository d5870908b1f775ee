/*
 * Reads styled attributes from a TypedArray only when the XML element being parsed declares the
 * named attribute in the Android namespace; otherwise each method returns the caller's default,
 * zero or null. The color method also resolves non-color values through ColorValue.fromResource
 * using a theme.
 */
package app;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class TypedAttributeReader {
    public static String getStringAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i) {
        boolean z;
        // Presence is checked by name while the read uses index i, so the caller must pass a
        // matching name and index.
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return typedArray.getString(i);
        }
        return null;
    }

    public static boolean getBooleanAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, boolean z) {
        boolean z2;
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            return typedArray.getBoolean(i, z);
        }
        // An absent attribute returns z even if a theme or style would have supplied a value
        // through the TypedArray.
        return z;
    }

    public static int getIntAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, int i2) {
        boolean z;
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return typedArray.getInt(i, i2);
        }
        return i2;
    }

    public static float getFloatAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, float f) {
        boolean z;
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return typedArray.getFloat(i, f);
        }
        return f;
    }

    public static int getResourceIdAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i) {
        boolean z;
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            // Zero is both the fallback for a missing attribute and the TypedArray default for a
            // value that is not a resource reference.
            return typedArray.getResourceId(i, 0);
        }
        return 0;
    }

    public static TypedValue getPeekedValueAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i) {
        boolean z;
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            // peekValue can itself return null, so a null result may mean either absent or
            // undefined.
            return typedArray.peekValue(i);
        }
        return null;
    }

    public static ColorValue getValueAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        boolean z;
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            TypedValue typedValue = new TypedValue();
            // getValue fills typedValue in place so its type can be checked before choosing how to
            // build the color.
            typedArray.getValue(i, typedValue);
            // 28..31 are the TypedValue color integer types
            if (typedValue.type < 28 || typedValue.type > 31) {
                // Any other type is treated as a resource reference and resolved with the theme; a
                // null result falls through to the zero color below.
                ColorValue color = ColorValue.fromResource(typedArray.getResources(), typedArray.getResourceId(i, 0), theme);
                if (color != null) {
                    return color;
                }
            } else {
                // For an inline color, data already holds the packed color integer.
                return ColorValue.fromColor(typedValue.data);
            }
        }
        // Reached when the attribute is missing or resource resolution returned null.
        return ColorValue.fromColor(0);
    }
}
