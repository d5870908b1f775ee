package app;

import com.google.gson.annotations.SerializedName;

/**
 * What the catalogue offers after a VOD asset: the next episode and the more-like-this rail.
 */
public class Recommendations {
    @SerializedName("upNext")
    public UpNext mUpNext;
    @SerializedName("moreLikeThisGuid")
    public String mMoreLikeThisGuid;

    /**
     * The item that plays next, and the point in seconds at which it is offered. An id of "MLT"
     * points at the more-like-this rail instead of an episode.
     */
    public static class UpNext {
        @SerializedName("id")
        public String mId;
        @SerializedName("displayPosition")
        public int mDisplayPosition;
    }
}
