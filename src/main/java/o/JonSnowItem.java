package o;

import com.google.gson.annotations.SerializedName;

/** A carousel with a hero: its image and description over the carousel; its title falls back to the first entry's. */
public abstract class JonSnowItem extends CarouselItem {
    @SerializedName("imageUrl")
    public String mImageUrl;

    @SerializedName("description")
    public String mDescription;

    /** The title shown: the configured one, or the first entry's */
    public transient String displayTitle;
}
