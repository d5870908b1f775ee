/*
 * Converts a BitmapItem to a Bundle, and adds its bitmap as PNG bytes under BitmapItem.KEY_BITMAP
 * when one is set.
 */
package app;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public final class BitmapBundleConverter implements Converter {
    @Override
    public final Object apply(Object input) {
        BitmapItem item = (BitmapItem) input;
        Bundle bundle = item.toBundle();
        if (item.bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 has no effect; a failed compression
            // throws rather than returning a bundle without the image.
            if (item.bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream)) {
                bundle.putByteArray(BitmapItem.KEY_BITMAP, byteArrayOutputStream.toByteArray());
            } else {
                throw new IllegalStateException();
            }
        }
        return bundle;
    }
}
