package o;

import com.google.gson.annotations.SerializedName;

/** One programme of the guide in full (bt_get_epg_detail), times in epoch seconds. */
public final class ProgrammeDetail {
    @SerializedName("programId")
    public String programId;
    @SerializedName("channelID")
    public String channelId;
    @SerializedName("channelNumber")
    public int channelNumber;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("endTime")
    public long endTime;
}
