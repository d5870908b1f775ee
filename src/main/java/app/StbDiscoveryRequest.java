/*
 * Runs native set-top box discovery on a background step, then on completion parses the response
 * either into discovery details or as an error, and passes both to the listener.
 */
package app;

import o.ConnectivityProvider;
import o.NavigationInstrumentationCompanion;

import o.TrackerEvent;

import com.bt.tve.otg.Jni;
import java.lang.Integer;

public final class StbDiscoveryRequest extends TrackerEvent {
    private ConnectivityProvider error = null;
    private final Listener listener;
    private StringBuilder response;

    @Override
    protected final Object doInBackground(Object[] params) {
        // The buffer is created here and read in onPostExecute, so the completion step relies on
        // this having run.
        this.response = new StringBuilder();
        getTracker();
        int bttv_yv_stb_discovery = Jni.bttv_yv_stb_discovery(this.response);
        Jni.logResponse(this.response, "bttv_yv_stb_discovery");
        return Integer.valueOf(bttv_yv_stb_discovery);
    }

    @Override
    protected final void onPostExecute(Object status) {
        NavigationInstrumentationCompanion discoveryDetails;
        if (((Integer) status).intValue() == 0) {
            // If parsing yields null, the listener receives null for both values.
            discoveryDetails = parseJson(this.response, NavigationInstrumentationCompanion.class);
        } else {
            discoveryDetails = null;
            this.error = parseError(this.response);
        }
        this.listener.onResult(discoveryDetails, this.error);
    }

    public StbDiscoveryRequest(Listener listener) {
        super("YVDiscoveryAsyncRequest");
        this.listener = listener;
    }

    public interface Listener {
        void onResult(NavigationInstrumentationCompanion discoveryDetails, ConnectivityProvider errorResponse);
    }
}
