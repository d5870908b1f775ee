package o;

import com.google.gson.annotations.SerializedName;

/** The recording requests made from the app (bttv_get_recording_requests_history). */
public final class RecordingRequestsHistory {
    @SerializedName("items")
    public RecordingRequest[] mEntries;
}
