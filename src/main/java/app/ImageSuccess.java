/*
 * Holds the result of a successful image request: the drawable, the request, the data origin,
 * optional memory and disk cache keys, and two flags. equals and hashCode use all seven fields.
 * Only the two cache keys may be null without breaking hashCode. The constructor passes byte 0 to
 * the ImageOutcome constructor.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class ImageSuccess extends ImageOutcome {
    public final Drawable drawable;
    public final ImageRequestSpec request;
    public final DataOrigin dataSource;
    private final ImageMemoryCache.Key memoryCacheKey;
    private final String diskCacheKey;
    private final boolean isSampled;
    private final boolean isPlaceholderCached;

    @Override // app.ImageOutcome
    public final ImageRequestSpec getRequest() {
        return this.request;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // dataSource is compared by identity, and the other references through areEqual, which
        // treats two nulls as equal.
        return (other instanceof ImageSuccess) && Intrinsics.areEqual(this.drawable, ((ImageSuccess) other).drawable) && Intrinsics.areEqual(this.request, ((ImageSuccess) other).request) && this.dataSource == ((ImageSuccess) other).dataSource && Intrinsics.areEqual(this.memoryCacheKey, ((ImageSuccess) other).memoryCacheKey) && Intrinsics.areEqual((Object) this.diskCacheKey, (Object) ((ImageSuccess) other).diskCacheKey) && this.isSampled == ((ImageSuccess) other).isSampled && this.isPlaceholderCached == ((ImageSuccess) other).isPlaceholderCached;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are folded with multiplier 31; drawable, request and dataSource are dereferenced
        // and must be non-null, while a null memory cache key contributes 0.
        int hashCode = ((((((this.drawable.hashCode() * 31) + this.request.hashCode()) * 31) + this.dataSource.hashCode()) * 31) + (this.memoryCacheKey == null ? 0 : this.memoryCacheKey.hashCode())) * 31;
        String key = this.diskCacheKey;
        // Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does; e.g. isSampled
        // true and isPlaceholderCached false give ((h + diskKeyHash) * 31 + 1231) * 31 + 1237.
        return ((((hashCode + (key != null ? key.hashCode() : 0)) * 31) + (this.isSampled ? 1231 : 1237)) * 31) + (!this.isPlaceholderCached ? 1237 : 1231);
    }

    public ImageSuccess(Drawable drawable, ImageRequestSpec request, DataOrigin dataSource, ImageMemoryCache.Key memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        super((byte) 0);
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
