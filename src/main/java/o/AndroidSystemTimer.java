package o;

import android.os.AsyncTask;
import com.bt.tv.common.reporting.Log;

/**
 * Base class for carousel overlay states. Every helper reads or writes the shared overlay, so
 * state survives a switch between subclasses.
 */
abstract class AndroidSystemTimer extends OverlayState {
    protected CarouselOverlay overlay;
    private String tag = "VodPlayerCarouselOverlay";

    abstract void refresh();

    abstract CarouselRow createRow();

    abstract void onConnectivityChanged(ConnectivityProvider provider);

    abstract void onStreamEvent(InstrumentedOutputStream stream);

    abstract void onSeriesDataLoaded(SeriesData seriesData);

    AndroidSystemTimer(CarouselOverlay overlay) {
        this.overlay = overlay;
    }

    protected final boolean isSelected(SeriesData seriesData) {
        // Returns false when nothing is selected. Throws if seriesData has a null id.
        return seriesData.getId().equals(this.overlay.seriesSelector.getSelectedSeriesId());
    }

    protected final void close() {
        this.overlay.close();
    }

    protected final void clearSelection() {
        this.overlay.seriesSelector.clearSelection();
    }

    protected final void select(SeriesData seriesData, String value) {
        this.overlay.seriesSelector.select(seriesData, value);
    }

    protected final void fetchSeriesData(String seriesId) {
        CarouselOverlay overlay = this.overlay;
        Log.d(CarouselOverlay.TAG, "fetchSeriesData, seriesId=".concat(String.valueOf(seriesId)));
        Log.d(CarouselOverlay.TAG, "cancelPendingTask");
        // Only one fetch runs at a time; an unfinished one is cancelled first.
        AsyncTask task = overlay.pendingTask;
        if (task != null && !task.getStatus().equals(AsyncTask.Status.FINISHED)) {
            overlay.pendingTask.cancel(true);
            overlay.pendingTask = null;
        }
        // A finished task is not cancelled; it is simply replaced below.
        String contentId = overlay.contentId;
        String sourceId = overlay.seriesSource.getId();
        (overlay.pendingTask = new FetchSeriesTask(overlay, seriesId, contentId, sourceId,
                overlay.seriesSource.getTitle(), null)).start(TrackerEvent.Priority.DEFAULT);
    }

    protected final boolean setSeriesDataFromCache(String seriesId) {
        Log.d(this.tag, "setSeriesDataFromCache, seriesId=".concat(String.valueOf(seriesId)));
        CarouselOverlay overlay = this.overlay;
        String overlayTag = CarouselOverlay.TAG;
        Log.d(overlayTag, "setSeriesDataFromCache, seriesId=".concat(String.valueOf(seriesId)));
        // A cache hit delivers the data at once through the overlay callback and returns true. A
        // miss fetches nothing and returns false.
        SeriesData seriesData = overlay.seriesCache.get(seriesId);
        if (seriesData != null) {
            Log.d(overlayTag, "Got series data, seriesId=".concat(String.valueOf(seriesId)));
            overlay.seriesDataCallback.onSeriesData(seriesData);
            return true;
        }
        Log.d(overlayTag, "DID NOT get series data, seriesId=".concat(String.valueOf(seriesId)));
        return false;
    }

    protected final int getSelectedPosition() {
        return this.overlay.selectedPosition;
    }

    protected final SeriesData getCurrentSeriesData() {
        return this.overlay.currentSeriesData;
    }

    protected final void setCurrentSeriesData(SeriesData seriesData) {
        this.overlay.currentSeriesData = seriesData;
    }

    /**
     * Unlike setSeriesDataFromCache, this lookup does not fire the callback and returns null on a
     * miss.
     */
    protected final SeriesData getCachedSeriesData(String seriesId) {
        return this.overlay.seriesCache.get(seriesId);
    }

    /**
     * Assumes a SeriesGroup source, so a SingleSeries source throws ClassCastException. Returns
     * null when no series has the id.
     */
    protected final String getSeriesTitle(String seriesId) {
        Log.d(this.tag, "getSeriesId, seriesId=".concat(String.valueOf(seriesId)));
        for (SeriesGroup.Series series : ((SeriesGroup) this.overlay.seriesSource).mSeries) {
            if (series.mId.equals(seriesId)) {
                return series.mTitle;
            }
        }
        return null;
    }

    protected final SeriesSource getSeriesSource() {
        return this.overlay.seriesSource;
    }
}
