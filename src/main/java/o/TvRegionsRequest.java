/*
 * Runs the native TV-regions call in the background, filling the response buffer, then on
 * completion parses it and hands the listener either the regions or an error.
 */
package o;

import com.bt.tve.otg.Jni;

/** Loads the TV regions by country (bttv_get_tvregions) for the region screen. */
public final class TvRegionsRequest extends TrackerEvent {
    private final Listener listener;
    private final StringBuilder response = new StringBuilder();

    public interface Listener {
        /** Either the regions, with a null error, or the error. */
        void read(RegionConfig regions, ConnectivityProvider error);
    }

    public TvRegionsRequest(Listener listener) {
        super("TvRegionsRequest");
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        getTracker();
        return Jni.bttv_get_tvregions(response);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Only a native result of 0 is parsed; any other code goes straight to the error path.
        RegionConfig regions = ((Integer) result).intValue() == 0 ? parseJson(response, RegionConfig.class) : null;
        if (regions != null && regions.mRegions != null) {
            listener.read(regions, null);
            return;
        }
        // Also reached when the regions parse but mRegions is null; if no error parses either, an
        // O008 error holding the raw response is built.
        ConnectivityProvider error = parseError(response);
        listener.read(null, error != null ? error : ConnectivityProvider.create("O008", "No regions from bttv_get_tvregions", response.toString(), null));
    }
}
