/*
 * Immutable metadata item holding a capture frame rate and a temporal layer count. It round-trips
 * through a Parcel via CREATOR and writeToParcel, writing the float first and then the int.
 * Equality, hashing and toString all use just those two values. It returns null from wrappedBytes
 * and wrappedValue and adds nothing in describeTo.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class SmtaMetadata implements MetadataContainer.Item {
    public static final Parcelable.Creator<SmtaMetadata> CREATOR = new Parcelable.Creator<SmtaMetadata>() {
        @Override
        public final SmtaMetadata createFromParcel(Parcel in) {
            // The byte argument only selects the package-visible constructor, which then delegates
            // to the private Parcel reader.
            return new SmtaMetadata(in, (byte) 0);
        }

        @Override
        public final SmtaMetadata[] newArray(int size) {
            return new SmtaMetadata[size];
        }
    };
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    SmtaMetadata(Parcel in, byte ignored) {
        this(in);
    }


    @Override
    public final byte[] wrappedBytes() {
        return null;
    }

    @Override
    public final void describeTo(ItemDetails.Builder builder) {
    }

    @Override
    public final WrappedValue wrappedValue() {
        return null;
    }

    /**
     * Reads in the same order writeToParcel writes, so changing one order without the other
     * corrupts both values.
     */
    private SmtaMetadata(Parcel in) {
        this.captureFrameRate = in.readFloat();
        this.svcTemporalLayerCount = in.readInt();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SmtaMetadata other = (SmtaMetadata) obj;
        return this.captureFrameRate == other.captureFrameRate && this.svcTemporalLayerCount == other.svcTemporalLayerCount;
    }

    @Override
    public final int hashCode() {
        // Equals 31*(31*17+floatHash)+count, since 527 is 31*17; e.g. a rate of 0.0 (hash 0) and
        // count 2 gives 527*31+2 = 16339.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }


    public SmtaMetadata(float captureFps, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFps;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.captureFrameRate);
        dest.writeInt(this.svcTemporalLayerCount);
    }


}
