/*
 * Loads one VOD programme in the background. doInBackground passes the product id to the native
 * bt_vod_programme call, which fills the response buffer, and turns the reply into either a
 * VodPlayable or an error object. onPostExecute then hands exactly one of them to the listener,
 * chosen by the returned status.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tve.otg.Jni;

public final class TrackerState extends TrackerEvent {
    private final String input;
    private final StringBuilder response = new StringBuilder();
    private VodPlayable programProduct;
    private ConnectivityProvider error = null;
    private final Listener listener;

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voidParams = (Void[]) params;
        getTracker();
        int bt_vod_programme = com.bt.tve.otg.Jni.bt_vod_programme(this.input, this.response);
        Jni.logResponse(this.response, "bt_vod_programme");
        // An empty reply counts as a failure whatever the native code was, so the status is forced
        // to -1 and the error is O009.
        if (this.response == null || this.response.length() == 0) {
            this.error = ConnectivityProvider.create("O009", "Null JSON from bt_vod_programme", this.input, null);
            bt_vod_programme = -1;
        } else if (bt_vod_programme == 0) {
            this.programProduct = parseJson(this.response, VodPlayable.class);
            if (this.programProduct == null) {
                this.error = ConnectivityProvider.create("O010", "Null ProgramProduct from bt_vod_programme", this.response.toString(), null);
                bt_vod_programme = -1;
            }
        } else {
            // For a non-zero native code the reply is read as an error body; if it parses, the
            // native code is returned unchanged, so the listener still takes the error branch.
            this.error = parseError(this.response);
            if (this.error == null) {
                this.error = ConnectivityProvider.create("O011", "Null ErrorResponse from bt_vod_programme", this.response.toString(), null);
                bt_vod_programme = -1;
            }
        }
        return java.lang.Integer.valueOf(bt_vod_programme);
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (((java.lang.Integer) result).intValue() == 0) {
            this.listener.onProgramLoaded(this.programProduct);
        } else {
            this.listener.onProgramError(this.error);
        }
    }

    public TrackerState(Listener listener, String productId) {
        super("ProductAsyncTask");
        this.listener = listener;
        this.input = productId;
    }

    public interface Listener {
        void onProgramError(ConnectivityProvider connectivityProvider);

        void onProgramLoaded(VodPlayable tvProgrammeBody);
    }
}
