package o;

import core.Carousel;

import com.google.gson.annotations.SerializedName;

/**
 * Ties one episode item to its episode and season by GUID, with a call to action. Every field
 * except mId is public and can be written directly.
 */
public class EpisodeItemEntry {
    /**
     * Unique GUID for this item.
     */
    @SerializedName(value = "guid")
    private String mId;
    /**
     * GUID linking this item to an episode.
     */
    @SerializedName(value = "episodeGuid")
    public String mEpisodeGuid;

    /**
     * The episode item.
     */
    @SerializedName(value = "episodeItem")
    public Carousel.Item mItem;
    /**
     * The call to action for this item.
     */
    @SerializedName(value = "callToAction")
    public String mCallToAction;
    /**
     * GUID of the season that the episode/item is associated with.
     */
    @SerializedName(value = "seasonGuid")
    public String mSeasonGuid;
}
