/*
 * Contract for a keyed bitmap store that accepts results with extras and a size, answers lookups,
 * lists keys and trims by level.
 */
package o;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

public interface BitmapCacheStore {
    void trim(int level);

    void onBitmapResult(BitmapMemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> extras, int size);

    Set<BitmapMemoryCache.Key> keys();

    BitmapMemoryCache.Value get(BitmapMemoryCache.Key key);
}
