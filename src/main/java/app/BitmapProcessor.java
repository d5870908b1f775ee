/*
 * Contract for named bitmap processing that reports results through a ResultEmitter.
 */
package app;

import android.graphics.Bitmap;

public interface BitmapProcessor {
    Object process(Bitmap bitmap, ResultEmitter emitter);

    String getName();

}
