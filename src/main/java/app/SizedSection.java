package app;

import com.google.gson.annotations.SerializedName;

/** A carousel whose packshots have a size: "MEDIUM" or "SMALL". */
public class SizedSection extends CarouselData {
    @SerializedName("size")
    public String mSize;
}
