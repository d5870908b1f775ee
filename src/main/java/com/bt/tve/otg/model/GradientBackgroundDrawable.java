/*
 * Carries a gradient's start and end strings from JSON and across Parcels, with value equality
 * over those two strings. The drawable field is a mutable cache outside that state. It is neither
 * parcelled nor compared, so a copy rebuilt from a Parcel starts with no drawable.
 */
package com.bt.tve.otg.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class GradientBackgroundDrawable implements Parcelable {

    @SerializedName("start")
    public final String mStart;

    @SerializedName("end")
    public final String mEnd;

    /** Cache for a {@link Drawable} created from this gradient. */
    public Drawable drawable;

    /**
     * Both values are stored as given, with no check for null or format.
     */
    public GradientBackgroundDrawable(String mStart, String mEnd) {
        this.mStart = mStart;
        this.mEnd = mEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mStart);
        dest.writeString(mEnd);
    }

    public static final Creator<GradientBackgroundDrawable> CREATOR = new Creator<GradientBackgroundDrawable>() {
        @NonNull
        @Override
        public GradientBackgroundDrawable createFromParcel(@NonNull Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes mStart,
            // matching the write order.
            return new GradientBackgroundDrawable(in.readString(), in.readString());
        }

        @NonNull
        @Override
        public GradientBackgroundDrawable[] newArray(int size) {
            return new GradientBackgroundDrawable[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof GradientBackgroundDrawable)) {
            return false;
        }

        GradientBackgroundDrawable that = (GradientBackgroundDrawable) o;
        // Objects.equals treats two null fields as equal.
        if (!Objects.equals(this.mStart, that.mStart)) {
            return false;
        }
        if (!Objects.equals(this.mEnd, that.mEnd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. For example, start "a" (hash 97) with a null end gives 31 * 97 +
        // 0 = 3007.
        int result = (mStart == null ? 0 : mStart.hashCode());
        result = 31 * result + (mEnd == null ? 0 : mEnd.hashCode());
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "GradientBackgroundDrawable(mStart=" + mStart + ", mEnd=" + mEnd + ')';
    }
}
