package o;

import com.google.gson.annotations.SerializedName;

/** One recording request of the history: what was asked for, how and when, and its state. */
public final class getRequestBody {
    @SerializedName("id")
    public String id;
    @SerializedName("programId")
    public String programId;
    @SerializedName("seriesId")
    public String seriesId;
    @SerializedName("requestType")
    public String requestType;
    @SerializedName("requestedAt")
    public long requestedAt;
    @SerializedName("status")
    public String status;
}
