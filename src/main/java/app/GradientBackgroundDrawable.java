/*
 * Holds a gradient's start and end values, read from JSON keys "start" and "end" and passed
 * between components as a Parcelable. Equality, hashing and parcelling all rely on just these two
 * strings.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class GradientBackgroundDrawable implements Parcelable {
    /**
     * A named nested creator that reads the two strings back in write order.
     */
    public static final Parcelable.Creator<GradientBackgroundDrawable> CREATOR = new GradientBackgroundDrawableCreator();

    @SerializedName(value = "start")
    public final String mStart;
    @SerializedName(value = "end")
    public final String mEnd;

    /**
     * Not included in the parcel, equals, hashCode or toString, so it is lost when the object is
     * parcelled.
     */
    public Drawable icon;

    public GradientBackgroundDrawable(String mStart, String mEnd) {
        this.mStart = mStart;
        this.mEnd = mEnd;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The Kotlin runtime check throws NullPointerException for a null parcel.
        Intrinsics.checkNotNullParameter(parcel, "");
        parcel.writeString(mStart);
        parcel.writeString(mEnd);
    }

    @Override
    public final String toString() {
        return "GradientBackgroundDrawable(mStart=" + mStart + ", mEnd=" + mEnd + ')';
    }

    /**
     * Computes 31 × hash(start) + hash(end), with null counting as 0; for example, both null gives
     * 0. This matches equals, which compares the same two fields.
     */
    @Override
    public final int hashCode() {
        String start = mStart;
        int endHash = 0;
        int startHash = (start == null ? 0 : start.hashCode()) * 31;
        String end = mEnd;
        if (end != null) {
            endHash = end.hashCode();
        }
        return startHash + endHash;
    }

    /**
     * Two drawables are equal when both strings match, and Intrinsics.areEqual treats two nulls as
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientBackgroundDrawable)) {
            return false;
        }
        GradientBackgroundDrawable other = (GradientBackgroundDrawable) obj;
        if (!Intrinsics.areEqual(this.mStart, other.mStart)) {
            return false;
        }
        return Intrinsics.areEqual(this.mEnd, other.mEnd);
    }

    public static final class GradientBackgroundDrawableCreator implements Parcelable.Creator<GradientBackgroundDrawable> {
        /**
         * Reads start and then end, the order writeToParcel writes them.
         */
        public final GradientBackgroundDrawable createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "");
            return new GradientBackgroundDrawable(parcel.readString(), parcel.readString());
        }

        public final GradientBackgroundDrawable[] newArray(int size) {
            return new GradientBackgroundDrawable[size];
        }
    }
}
