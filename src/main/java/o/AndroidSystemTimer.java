/*
 * Base for carousel overlay states that act on a shared OverlayHost. Subclasses supply the
 * abstract refresh, adapter, error, content and series hooks, and the helpers here read or change
 * the host's series selection, cache, current series data and pending fetch. Series data arrives
 * in one of two ways. loadFromCache hands a cached hit straight to the host's onSeriesLoaded,
 * while fetchSeries replaces the host's pending task with a new fetch.
 */
package o;

import android.os.AsyncTask;
import com.bt.tv.common.reporting.Log;

import app.InstrumentedOutputStream;
import core.Carousel;
import model.BrandItem;
import model.ContentItem;

abstract class AndroidSystemTimer extends OverlayState {
    protected OverlayHost overlay;
    private String tag = "VodPlayerCarouselOverlay";

    abstract void refreshSeries();

    abstract CarouselRow currentTitleAdapter();

    abstract void showError(ConnectivityProvider provider);

    abstract void setContent(InstrumentedOutputStream stream);

    abstract void setSeriesAdapter(Carousel seriesData);

    AndroidSystemTimer(OverlayHost overlay) {
        this.overlay = overlay;
    }

    /**
     * Calls equals on the given series's id, so the series must have a non-null id.
     */
    protected final boolean isCurrentlyPlayingSeries(Carousel seriesData) {
        return seriesData.getId().equals(this.overlay.seriesSelector.getSelectedSeriesId());
    }

    protected final void close() {
        this.overlay.close();
    }

    /** The popup is up: the host's pending hide is cancelled, so its timer does not close it. */
    protected void resetState() {
        this.overlay.stopHideTimer();
    }

    protected final void clearSelection() {
        this.overlay.seriesSelector.clearSelection();
    }

    protected final void select(Carousel seriesData, String value) {
        this.overlay.seriesSelector.select(seriesData, value);
    }

    protected final void fetchSeries(String seriesId) {
        OverlayHost overlay = this.overlay;
        Log.d(OverlayHost.TAG, "fetchSeriesData, seriesId=".concat(String.valueOf(seriesId)));
        Log.d(OverlayHost.TAG, "cancelPendingTask");
        // Only one fetch runs at a time; an unfinished one is cancelled first.
        AsyncTask task = overlay.pendingTask;
        // A finished task is not cancelled, only replaced below; cancel(true) may interrupt one
        // that is still running.
        if (task != null && !task.getStatus().equals(AsyncTask.Status.FINISHED)) {
            overlay.pendingTask.cancel(true);
            overlay.pendingTask = null;
        }
        // The content id, source id and source title are read from the host when the task is
        // built, so the task gets the values current at this call.
        String contentId = overlay.contentId;
        String sourceId = overlay.seriesSource.getId();
        (overlay.pendingTask = new FetchSeriesTask(overlay, seriesId, contentId, sourceId,
                overlay.seriesSource.getTitle(), null)).start(TrackerEvent.Priority.DEFAULT);
    }

    protected final boolean loadFromCache(String seriesId) {
        Log.d(this.tag, "setSeriesDataFromCache, seriesId=".concat(String.valueOf(seriesId)));
        OverlayHost overlay = this.overlay;
        String overlayTag = OverlayHost.TAG;
        Log.d(overlayTag, "setSeriesDataFromCache, seriesId=".concat(String.valueOf(seriesId)));
        // A hit passes the data to onSeriesLoaded and returns true. A miss only logs and returns
        // false, leaving the host unchanged.
        Carousel seriesData = overlay.seriesCache.get(seriesId);
        if (seriesData != null) {
            Log.d(overlayTag, "Got series data, seriesId=".concat(String.valueOf(seriesId)));
            overlay.onSeriesLoaded(seriesData);
            return true;
        }
        Log.d(overlayTag, "DID NOT get series data, seriesId=".concat(String.valueOf(seriesId)));
        return false;
    }

    protected final int getPlayingSeriesPosition() {
        return this.overlay.selectedPosition;
    }

    protected final Carousel getSeriesData() {
        return this.overlay.currentSeriesData;
    }

    protected final void setCurrentSeriesData(Carousel seriesData) {
        this.overlay.currentSeriesData = seriesData;
    }

    /**
     * Unlike loadFromCache, this lookup does not fire the callback and returns null on a
     * miss.
     */
    protected final Carousel getCachedSeriesData(String seriesId) {
        return this.overlay.seriesCache.get(seriesId);
    }

    /**
     * Assumes a BrandItem source, so a single series (a Carousel) throws ClassCastException. Returns
     * null when no series has the id.
     */
    protected final String seriesTitle(String seriesId) {
        Log.d(this.tag, "getSeriesId, seriesId=".concat(String.valueOf(seriesId)));
        for (BrandItem.Series series : ((BrandItem) this.overlay.seriesSource).mSeries) {
            if (series.mId.equals(seriesId)) {
                return series.mTitle;
            }
        }
        return null;
    }

    protected final ContentItem getBaseProduct() {
        return this.overlay.seriesSource;
    }
}
