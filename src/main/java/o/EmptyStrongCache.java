/*
 * A no-op StrongCache: trim and onBitmapResult discard their input, get returns null for any key,
 * and getKeys returns NoKeys.INSTANCE cast to a key set.
 */
package o;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

public final class EmptyStrongCache
    implements StrongCache
{

    @Override
    public final void trim(int level)
    {
    }

    @Override
    public final Set<ImageCache.Key> getKeys()
    {
        return (Set) NoKeys.INSTANCE;
    }

    @Override
    public final ImageCache.Value get(ImageCache.Key key)
    {
        return null;
    }

    @Override
    public final void onBitmapResult(ImageCache.Key key, Bitmap bitmap, Map<String, ? extends Object> extras, int size)
    {
    }
}
