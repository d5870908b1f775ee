/*
 * Accepts a long only if it is at least a fixed minimum, and can be written to and rebuilt from a
 * Parcel holding just that minimum; equality and hash depend only on the minimum.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MinimumValueValidator implements ValueConstraints.Validator {
    public static final Parcelable.Creator<MinimumValueValidator> CREATOR = new Parcelable.Creator<MinimumValueValidator>() {
        @Override
        public final MinimumValueValidator createFromParcel(Parcel parcel) {
            // Reads back the single long that writeToParcel wrote; the byte argument only selects
            // the other constructor.
            return new MinimumValueValidator(parcel.readLong(), (byte) 0);
        }

        @Override
        public final MinimumValueValidator[] newArray(int i) {
            return new MinimumValueValidator[i];
        }
    };
    private final long minimum;

    @Override
    public final int describeContents() {
        return 0;
    }

    MinimumValueValidator(long j) {
        this.minimum = j;
    }

    @Override
    public final boolean isValid(long j) {
        // The bound is inclusive: with minimum 5, isValid(5) is true and isValid(4) is false.
        return j >= this.minimum;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.minimum);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinimumValueValidator)) {
            return false;
        }
        if (this.minimum != ((MinimumValueValidator) obj).minimum) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the boxed minimum, consistent with equals, so equal validators share a hash.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.minimum)});
    }

    MinimumValueValidator(long j, byte b) {
        this(j);
    }
}
