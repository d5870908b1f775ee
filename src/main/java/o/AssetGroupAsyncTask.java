/*
 * Fetches an asset group through a native call that writes JSON into a StringBuilder, parses it
 * into a Carousel and reports the outcome to a Callback. doInBackground leaves either assetGroup
 * or error set and returns a status; onPostExecute calls onSeriesLoaded when it is 0 and
 * onSeriesError otherwise. The six-argument constructor turns on includeAll, which also passes
 * locale to the native call and stamps tracking, ids and titles onto every item.
 */
package o;

import core.Carousel;
import o.ConnectivityProvider;

import com.bt.tve.otg.Jni;

public class AssetGroupAsyncTask extends TrackerEvent {
    public final String assetId;
    private final String brand;
    private final Callback callback;
    private Carousel assetGroup;
    private ConnectivityProvider error = null;
    /**
     * True only with the six-argument constructor; it is sent to the native call and gates the
     * per-item tagging below.
     */
    private final boolean includeAll;
    private final String locale;
    private final String name;
    private final String region;

    public interface Callback {
        void onSeriesError(ConnectivityProvider connectivityProvider);

        void onSeriesLoaded(Carousel series);
    }

    public AssetGroupAsyncTask(Callback callback, String assetId, String name) {
        super("AssetGroupAsyncTask");
        this.callback = callback;
        this.assetId = assetId;
        this.name = name;
        this.includeAll = false;
        this.locale = null;
        this.brand = null;
        this.region = null;
    }

    public AssetGroupAsyncTask(Callback callback, String assetId, String name, String locale, String brand, String region) {
        super("AssetGroupAsyncTask");
        this.callback = callback;
        this.assetId = assetId;
        this.name = name;
        this.includeAll = true;
        this.locale = locale;
        this.brand = brand;
        this.region = region;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voidParams = (Void[]) params;
        StringBuilder stringBuilder = new StringBuilder();
        getTracker();
        int status = Jni.bt_vod_group(this.assetId, this.name, this.includeAll, this.locale, stringBuilder);
        Jni.logResponse(stringBuilder, "bt_vod_group");
        // An empty response counts as failure whatever the native status was; forcing -1 routes
        // onPostExecute to onSeriesError.
        if (stringBuilder.length() == 0) {
            this.error = ConnectivityProvider.create("O018", "Null JSON from bt_vod_group", this.assetId, null);
            status = -1;
        } else if (status == 0) {
            this.assetGroup = parseJson(stringBuilder, Carousel.class);
            if (this.assetGroup != null) {
                // Each item gets BRAND tracking, the locale as brand id, the group's id as series
                // id, the brand string as brand title and the region string as series title; a
                // null item list skips this.
                if (this.includeAll && this.assetGroup.getItems() != null) {
                    for (Carousel.Item item : this.assetGroup.getItems()) {
                        item.setTracking(ProductType.BRAND);
                        item.mBrandId = this.locale;
                        item.mSeriesId = this.assetGroup.getId();
                        item.setBrandTitle(this.brand);
                        item.mSeriesTitle = this.region;
                    }
                }
            } else {
                this.error = ConnectivityProvider.create("O019", "Null AssetGroupDetails from bt_vod_group", this.assetId, null);
                status = -1;
            }
        } else {
            // On a nonzero status the body is parsed as an error and the native status is kept;
            // only when that parse yields null does a local error replace it, with status -1.
            this.error = parseError(stringBuilder);
            if (this.error == null) {
                this.error = ConnectivityProvider.create("O020", "Null ErrorResponse from bt_vod_group", this.assetId, null);
                status = -1;
            }
        }
        return java.lang.Integer.valueOf(status);
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (((java.lang.Integer) result).intValue() == 0) {
            this.callback.onSeriesLoaded(this.assetGroup);
        } else {
            this.callback.onSeriesError(this.error);
        }
    }
}
