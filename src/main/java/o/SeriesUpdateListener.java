/*
 * Callback reporting an asset's progress and the type of source reporting it.
 */
package o;

public interface SeriesUpdateListener {
    void onSeriesUpdated(String assetId, UpdateSource.Type readerSource, float progress);
}
