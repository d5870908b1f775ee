/*
 * Immutable value with a type, a min, a max and an optional label, built only through Builder,
 * which rejects a min above the max. It converts to and from an Android Bundle and writes only
 * fields that differ from their defaults, so missing keys read back as those same defaults. equals
 * and hashCode both use all four fields.
 */
package o;

import android.os.Bundle;

public final class ValueRange {
    /**
     * Type, min and max are all 0 with no label; min equals max, so build accepts it.
     */
    public static final ValueRange EMPTY = new Builder(0).build();
    /**
     * Keys come from Util.toKey with fixed indexes; toBundle and fromBundle must use the same four
     * keys.
     */
    private static final String KEY_LABEL = Util.toKey(3);
    private static final String KEY_MAX = Util.toKey(2);
    private static final String KEY_MIN = Util.toKey(1);
    private static final String KEY_TYPE = Util.toKey(0);
    public final String label;
    public final int max;
    public final int min;
    public final int type;

    private ValueRange(Builder in) {
        this.type = in.type;
        this.min = in.min;
        this.max = in.max;
        this.label = in.label;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueRange)) {
            return false;
        }
        ValueRange valueRange = (ValueRange) obj;
        // Equal only if the type, min, max and label all match, with the label compared through
        // Util.areEqual.
        return this.type == valueRange.type && this.min == valueRange.min && this.max == valueRange.max && Util.areEqual(this.label, valueRange.label);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.type;
        int i2 = this.min;
        int i3 = this.max;
        String str = this.label;
        // 527 is 17 times 31, which seeds the chain; for type 1, min 0, max 0 and no label: 528,
        // then 16368, then 507408, then 15729648.
        return ((((((i + 527) * 31) + i2) * 31) + i3) * 31) + (str == null ? 0 : str.hashCode());
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        int i = this.type;
        // A zero field or null label is left out; fromBundle reads a missing int as 0 and a
        // missing string as null, so it gets back the same values.
        if (i != 0) {
            bundle.putInt(KEY_TYPE, i);
        }
        int i2 = this.min;
        if (i2 != 0) {
            bundle.putInt(KEY_MIN, i2);
        }
        int i3 = this.max;
        if (i3 != 0) {
            bundle.putInt(KEY_MAX, i3);
        }
        String str = this.label;
        if (str != null) {
            bundle.putString(KEY_LABEL, str);
        }
        return bundle;
    }

    public static ValueRange fromBundle(Bundle bundle) {
        // Each key is optional and falls back to 0 or null, so an empty bundle yields the same
        // values as EMPTY.
        int type = bundle.getInt(KEY_TYPE, 0);
        int min = bundle.getInt(KEY_MIN, 0);
        int max = bundle.getInt(KEY_MAX, 0);
        String label = bundle.getString(KEY_LABEL);
        Builder builder = new Builder(type);
        builder.min = min;
        builder.max = max;
        // a label is only accepted together with a non-zero type
        if (builder.type == 0 && label != null) {
            throw new IllegalArgumentException();
        }
        builder.label = label;
        return builder.build();
    }

    public static final class Builder {
        public String label;
        public int max;
        public int min;
        public final int type;

        public Builder(int type) {
            this.type = type;
        }

        public final ValueRange build() {
            // Equal min and max are allowed; a min above the max, such as min 5 and max 3, throws.
            if (this.min <= this.max) {
                return new ValueRange(this);
            }
            throw new IllegalArgumentException();
        }
    }
}
