package o;

import app.DownloadItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The downloads of one season of a programme, under the season's title. */
public final class DownloadSeason {
    @SerializedName("title")
    public String mSeasonTitle;
    @SerializedName("entries")
    public List<DownloadItem> mDownloadItems;
}
