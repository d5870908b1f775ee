/*
 * Wraps one bitmap in a BitmapDrawable built with the owner's context resources and returns it as
 * a result tagged with the memory cache strategy. The nested Factory casts the incoming data to
 * Bitmap and builds a new factory for each request.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import kotlin.coroutines.Continuation;

public final class ConvivaBitmapDrawableFactory implements DrawableFactory {
    private final Bitmap bitmap;
    private final ResourceOwner owner;

    public ConvivaBitmapDrawableFactory(Bitmap bitmap, ResourceOwner owner) {
        this.bitmap = bitmap;
        this.owner = owner;
    }

    @Override
    public final Object create(Continuation<? super LoadResult> continuation) {
        // The result is built and returned right away without suspending, so the continuation is
        // never used.
        Resources resources = this.owner.context.getResources();
        return new Result((Drawable)(new BitmapDrawable(resources, this.bitmap)), false, CacheStrategy.MEMORY);
    }

    public static final class Factory implements DrawableFactory.Creator {
        @Override
        public final DrawableFactory create(Object data, ResourceOwner owner) {
            // A non-Bitmap argument fails here with a ClassCastException.
            Bitmap bitmap = (Bitmap)data;
            return (DrawableFactory)(new ConvivaBitmapDrawableFactory(bitmap, owner));
        }
    }
}
