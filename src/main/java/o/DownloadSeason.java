package o;

import app.DownloadItem;

import java.util.List;

/** The downloads of one season of a programme, under the season's title. */
public final class DownloadSeason {
    public String mSeasonTitle;
    public List<DownloadItem> mDownloadItems;
}
