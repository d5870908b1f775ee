/*
 * doInBackground picks the native call and its three error codes from the asset type. It fills the
 * shared response buffer and sorts the outcome into the details or error field, returning a
 * status. onPostExecute then reads that status: 0 passes the details, anything else passes the
 * error. The fields are written on the background step and read only after it finishes.
 */
package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

/**
 * Loads the details of one asset by its guid through the native call for its type (BRAND,
 * COLLECTION, else a programme) and hands the details or the error to the callback.
 */
public final class AssetDetailsLoader extends TrackerEvent {
    private static final String TAG = "AssetDetailsLoader";
    private final String assetGuid;
    private final String assetType;
    private final Callback callback;
    /**
     * The buffer is never cleared, so each loader instance is meant to run once; a second run
     * would append to the first response.
     */
    private final StringBuilder response = new StringBuilder();
    private DiscoveryFeedItem details;
    private ConnectivityProvider error;

    public interface Callback {
        void onResult(DiscoveryFeedItem details, ConnectivityProvider error);
    }

    public AssetDetailsLoader(String assetGuid, String assetType, String pageContext, Callback callback) {
        super(TAG);
        this.assetGuid = assetGuid;
        this.assetType = assetType;
        this.callback = callback;
        Log.d(TAG, "Loading " + assetType + " " + assetGuid + " for " + pageContext);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        getTracker();
        String call;
        String[] codes;
        int result;
        // The type is matched by enum name. A null or unknown type falls through to the programme
        // call.
        if (ProductType.BRAND.name().equals(this.assetType)) {
            call = "bt_vod_brand";
            // Code order per type: [0] empty response, [1] details that fail to parse, [2] an
            // error body that fails to parse.
            codes = new String[] {"O015", "O016", "O017"};
            result = Jni.bt_vod_brand(this.assetGuid, null, null, this.response);
        } else if (ProductType.COLLECTION.name().equals(this.assetType)) {
            call = "bt_vod_collection";
            codes = new String[] {"O024", "O025", "O026"};
            result = Jni.bt_vod_collection(this.assetGuid, null, null, this.response);
        } else {
            call = "bt_vod_programme";
            codes = new String[] {"O009", "O010", "O011"};
            result = Jni.bt_vod_programme(this.assetGuid, this.response);
        }
        Jni.logResponse(this.response, call);
        // The empty check comes before the status, so a status of 0 with nothing written still
        // fails with codes[0].
        if (this.response.length() == 0) {
            this.error = ConnectivityProvider.create(codes[0], "Null JSON from " + call, this.assetGuid, null);
            // The status is forced to -1 so onPostExecute takes the error path even when the
            // native call reported 0.
            result = -1;
        } else if (result == 0) {
            this.details = parseJson(this.response, Asset.class);
            if (this.details == null) {
                this.error = ConnectivityProvider.create(codes[1], "Null details from " + call, this.response.toString(), null);
                result = -1;
            }
        } else {
            // A parsed error keeps the native nonzero status, which already routes to the error
            // path.
            this.error = parseError(this.response);
            if (this.error == null) {
                this.error = ConnectivityProvider.create(codes[2], "Null ErrorResponse from " + call, this.response.toString(), null);
                // A brand whose call returns 3 with an unparseable body ends as O017 with the
                // status set to -1.
                result = -1;
            }
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (((Integer) result).intValue() == 0) {
            this.callback.onResult(this.details, null);
        } else {
            this.callback.onResult(null, this.error);
        }
    }
}
