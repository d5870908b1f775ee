/*
 * Bitmap cache keyed by CacheTypes.Key: lookup, key listing, storing loaded bitmaps with metadata,
 * size limit.
 */
package app;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

public interface BitmapCache {
    Set<CacheTypes.Key> keys();

    CacheTypes.Value load(CacheTypes.Key queryImpl);

    void onBitmapLoaded(CacheTypes.Key queryImpl, Bitmap bitmap, Map<String, ? extends Object> map);

    void setMaxSize(int i);
}
