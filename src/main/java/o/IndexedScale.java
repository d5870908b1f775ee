/*
 * An immutable value made of three ints and a float scale, with value equality and a round trip
 * through an Android Bundle. DEFAULT has all ints at zero and scale 1.0.
 */
package o;

import android.os.Bundle;

public final class IndexedScale {
    public static final IndexedScale DEFAULT = new IndexedScale();
    /**
     * The key strings come from a lookup by position, one position per field.
     */
    private static final String KEY_INDEX = getAllowEnterTransitionOverlap.AudioAttributesImplApi21Parcelizer(0);
    private static final String KEY_COUNT = getAllowEnterTransitionOverlap.AudioAttributesImplApi21Parcelizer(1);
    private static final String KEY_FLAGS = getAllowEnterTransitionOverlap.AudioAttributesImplApi21Parcelizer(2);
    private static final String KEY_SCALE = getAllowEnterTransitionOverlap.AudioAttributesImplApi21Parcelizer(3);
    public final int index;
    public final int count;
    public final int flags;
    public final float scale;

    private IndexedScale() {
        this(0, 0, 0, 1.0f);
    }

    public IndexedScale(int i, int i2, int i3, float f) {
        this.index = i;
        this.count = i2;
        this.flags = i3;
        this.scale = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedScale)) {
            return false;
        }
        IndexedScale other = (IndexedScale) obj;
        if (this.index == other.index) {
            if (this.count == other.count && this.flags == other.flags) {
                // Floats are compared with ==, so NaN scales never compare equal.
                return this.scale == other.scale;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // All three ints are mixed in before the scale bits. For index, count and flags of 0, this
        // gives 217·31·31·31 = 6464647, plus the scale's raw bits.
        return ((((((this.index + 217) * 31) + this.count) * 31) + this.flags) * 31) + Float.floatToRawIntBits(this.scale);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX, this.index);
        bundle.putInt(KEY_COUNT, this.count);
        bundle.putInt(KEY_FLAGS, this.flags);
        bundle.putFloat(KEY_SCALE, this.scale);
        return bundle;
    }

    public static IndexedScale fromBundle(Bundle bundle) {
        // Missing keys fall back to DEFAULT's values, so an empty Bundle yields an instance equal
        // to DEFAULT.
        return new IndexedScale(
                bundle.getInt(KEY_INDEX, 0),
                bundle.getInt(KEY_COUNT, 0),
                bundle.getInt(KEY_FLAGS, 0),
                bundle.getFloat(KEY_SCALE, 1.0f));
    }
}
