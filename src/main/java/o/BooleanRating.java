/*
 * Holds an optional boolean that can be written to a Bundle and read back. The no-argument
 * constructor makes an absent value, and the one-argument constructor makes a present one.
 * toBundle stores a type id of 0 together with the present and value flags, using keys from
 * KeyUtils.fieldKey. fromBundle checks that id before it reads the flags.
 */
package o;

import android.os.Bundle;

import java.util.Arrays;

public final class BooleanRating extends BundledValue {
    private static final String KEY_PRESENT;
    private static final String KEY_VALUE;
    private final boolean present;
    public final boolean value;

    static {
        KEY_PRESENT = KeyUtils.fieldKey(1);
        KEY_VALUE = KeyUtils.fieldKey(2);
    }

    public BooleanRating() {
        present = false;
        value = false;
    }

    public BooleanRating(boolean value) {
        present = true;
        this.value = value;
    }

    @Override // o.BundledValue
    public final boolean isPresent() {
        return present;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        boolean bool1 = present;
        boolean bool2 = value;
        return Arrays.hashCode(new Object[]{Boolean.valueOf(bool1), Boolean.valueOf(bool2)});
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanRating)) {
            return false;
        }
        BooleanRating other = (BooleanRating) obj;
        // Compares the same two fields that hashCode mixes, so equal ratings always hash alike.
        return this.value == other.value && this.present == other.present;
    }

    @Override // o.BundledValue
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // type id 0 identifies this kind of value
        bundle.putInt(KEY_TYPE, 0);
        bundle.putBoolean(KEY_PRESENT, present);
        bundle.putBoolean(KEY_VALUE, value);
        return bundle;
    }

    public static BooleanRating fromBundle(Bundle bundle) {
        // A missing type id defaults to -1, so bundles with no id, or with an id other than 0,
        // throw IllegalArgumentException.
        if (bundle.getInt(KEY_TYPE, -1) != 0) {
            throw new IllegalArgumentException();
        }
        // When present is false the stored value flag is ignored, so an absent rating always comes
        // back with value false.
        return bundle.getBoolean(KEY_PRESENT, false) ? new BooleanRating(bundle.getBoolean(KEY_VALUE, false)) : new BooleanRating();
    }
}
