package o;

import com.google.gson.annotations.SerializedName;

/** An entry of a feed shown as a packshot: whether it comes from continue watching, whose menu can remove it. */
public abstract class Packshot {
    @SerializedName("isFromCWCarousel")
    public boolean mIsFromCWCarousel;
}
