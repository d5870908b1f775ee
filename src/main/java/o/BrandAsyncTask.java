/*
 * Fetches one brand by id, platform and region through a native call, parses the JSON into a
 * BrandItem and reports it to a Callback. doInBackground leaves brand or error set and returns a
 * status, which onPostExecute uses to choose onBrandLoaded for 0 and onBrandError for anything
 * else.
 */
package o;

import model.BrandItem;
import o.ConnectivityProvider;

import com.bt.tve.otg.Jni;

public final class BrandAsyncTask extends TrackerEvent {
    private final String brandId;
    private final Callback callback;
    private final String platform;
    private final String region;
    private BrandItem brand;
    private ConnectivityProvider error = null;

    public interface Callback {
        void onBrandLoaded(BrandItem brandDetails);

        void onBrandError(ConnectivityProvider connectivityProvider);
    }

    public BrandAsyncTask(Callback callback, String brandId, String region, String platform) {
        super("BrandAsyncTask");
        this.callback = callback;
        this.brandId = brandId;
        this.region = region;
        this.platform = platform;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voidParams = (Void[]) params;
        StringBuilder stringBuilder = new StringBuilder();
        getTracker();
        int status = Jni.bt_vod_brand(this.brandId, this.platform, this.region, stringBuilder);
        Jni.logResponse(stringBuilder, "bt_vod_brand");
        // Empty output overrides any native status: a local error is set and status becomes -1, so
        // the error callback fires.
        if (stringBuilder.length() == 0) {
            this.error = ConnectivityProvider.create("O015", "Null JSON from bt_vod_brand", this.brandId, null);
            status = -1;
        } else if (status == 0) {
            this.brand = parseJson(stringBuilder, BrandItem.class);
            // A zero status whose JSON parses to null is still a failure, forced to -1.
            if (this.brand == null) {
                this.error = ConnectivityProvider.create("O016", "Null BrandDetails from bt_vod_brand", this.brandId, null);
                status = -1;
            }
        } else {
            // On a nonzero status the body is read as an error; if that parse yields null, a local
            // error is used and status becomes -1.
            this.error = parseError(stringBuilder);
            if (this.error == null) {
                this.error = ConnectivityProvider.create("O017", "Null ErrorResponse from bt_vod_brand", this.brandId, null);
                status = -1;
            }
        }
        return java.lang.Integer.valueOf(status);
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (((java.lang.Integer) result).intValue() == 0) {
            this.callback.onBrandLoaded(this.brand);
        } else {
            this.callback.onBrandError(this.error);
        }
    }
}
