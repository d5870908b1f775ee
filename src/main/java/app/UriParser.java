/*
 * Converter that casts its input to String and parses it with Uri.parse, ignoring the context.
 */
package app;

import android.net.Uri;

public final class UriParser implements Converter {
    @Override
    public final Object convert(Object obj, ConversionContext context) {
        return Uri.parse((String) obj);
    }
}
