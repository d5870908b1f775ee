package o;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableHelper {

    /**
     * Thin pass-throughs to the framework Drawable and TypedArray calls. The theme is passed
     * through so that inflation applies it.
     */
    public static class Api {
        public static void inflate(Drawable drawable, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
            drawable.inflate(resources, xmlPullParser, attributeSet, theme);
        }

        /**
         * Returns the mask of configuration changes that can alter this typed array's values.
         */
        public static int getConfigChanges(TypedArray typedArray) {
            return typedArray.getChangingConfigurations();
        }

        public static Drawable createDrawable(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
            return Drawable.createFromXmlInner(resources, xmlPullParser, attributeSet, theme);
        }
    }

}
