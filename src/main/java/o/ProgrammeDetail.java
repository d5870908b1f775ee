/*
 * Gson fills each field from the JSON key in its SerializedName annotation, and a key missing from
 * the response leaves the field null, or false for the two flags.
 */
package o;

import com.google.gson.annotations.SerializedName;

/** One programme of the guide in full (bt_get_epg_detail), as the programme overlay shows it. */
public final class ProgrammeDetail {
    @SerializedName("title")
    public String mTitle;
    @SerializedName("subtitle")
    public String mSubtitle;
    @SerializedName("description")
    public String mDescription;
    @SerializedName("strapline")
    public String mStrapline;
    @SerializedName("packshot")
    public String mPackshot;
    @SerializedName("wallpaper")
    public String mWallpaper;
    @SerializedName("certificate")
    public String mCertificate;
    @SerializedName("genres")
    public String mGenres;
    @SerializedName("durationHR")
    public String mDisplayDuration;
    /**
     * Because absent flags read as false, a missing key cannot be told apart from an explicit
     * false.
     */
    @SerializedName("audioDescription")
    public boolean mAudioDescription;
    @SerializedName("subtitled")
    public boolean mSubtitled;
}
