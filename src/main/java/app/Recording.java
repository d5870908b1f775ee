package app;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import model.ContentItem;
import o.DownloadRow;
import o.BoxRecording;

/** A recording on the paired set-top box; a row of its list (app/RecordingPackshotView). */
public class Recording extends ContentItem implements DownloadRow {
    @SerializedName("programId")
    public String mProgrammeId;
    @SerializedName("subtitles")
    public boolean mSubtitles;
    @SerializedName("ad")
    public boolean mAd;
    @SerializedName("episodesCount")
    public int mEpisodesCount;
    @SerializedName("durationHR")
    public String mFormattedDuration;
    @SerializedName("recordingTime")
    public Date mRecordingTime;
    @SerializedName("seriesId")
    public String mSeriesCrid;
    @SerializedName("isSeries")
    public boolean mIsSeries;
    /** A Status ordinal. */
    @SerializedName("recordingStatus")
    public int mRecordingStatus;

    /** What the box deletes by: the series for a series recording, else the recording itself. */
    public String getRecordingId() {
        return mIsSeries ? mSeriesCrid : getId();
    }

    /** Its date, with the time when asked (as the box recording's o/BoxRecording.formatRecordingTime) */
    public String getFormattedDate(boolean withTime) {
        return BoxRecording.formatRecordingTime(mRecordingTime, withTime);
    }

    /**
     * Where a programme's recording stands. The guide sends it as its ordinal
     * ("recordingStatus"), so the order is part of the JSON. FAILED, which the guide checks its events
     * for (EpgEvent.recordingState), and NOT_STARTED, which the programme overlay shows, come after the
     * states that the JSON carries.
     */
    public enum Status {
        UNDEFINED, REQUESTED_SINGLE, REQUESTED_SERIES, NOT_STARTED_SERIES, IN_PROGRESS, PARTIAL, COMPLETE, FAILED, NOT_STARTED
    }
}
