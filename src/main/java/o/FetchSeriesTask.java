package o;

/** A series' episodes as the series overlay fetches them: an AssetGroupAsyncTask for one series. */
final class FetchSeriesTask extends AssetGroupAsyncTask {
    FetchSeriesTask(Callback callback, String seriesId, String contentId, String sourceId, String title, String region) {
        super(callback, seriesId, contentId, sourceId, title, region);
    }
}
