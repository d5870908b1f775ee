package o;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

/** A banner's background from one colour to another, and the drawable made of it once. */
public final class GradientBackground {
    @SerializedName("start")
    public String mStart;

    @SerializedName("end")
    public String mEnd;

    public transient Drawable drawable;
}
