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

    /** The downloads of an asset, one group a season: {"groups": [...]} */
    public static final class GroupList {
        @SerializedName("groups")
        public List<DownloadSeason> mDownloadGroups;
    }
}
