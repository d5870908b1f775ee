/*
 * Callback for one banner's image load, holding the adapter, the banner and its list position; on
 * a result it reports any failure, records the outcome in the adapter's failure map and asks the
 * adapter to redraw that row.
 */
package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.model.AppBanner;
import com.bt.tve.otg.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

import app.ImageLoader;

public final class TrackerPayload implements ImageLoader.Callback {

    private BannerAdapter adapter;
    private AppBanner banner;
    private int position;

    public TrackerPayload(BannerAdapter adapter, AppBanner banner, int position) {
        this.adapter = adapter;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public final void onLoadResult(boolean success, String imageUrl) {
        int position = this.position;

        // A failed load produces two reports: one tagged with the banner's origin, the device type
        // and the banner's app, and one with the image URL.
        if (!success) {
            String message = "Image failed to load (isPhone= " + TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone) + "): " + banner.app;
            Intrinsics.checkNotNull(message, "");
            ErrorReporter.report(ErrorCategory.APP_BANNER_ERROR, banner.getOrigin(), message);
            ErrorReporter.report(ErrorCategory.IMAGE_LOAD_FAILURE, imageUrl);
        }

        // Remember which banner images failed so the adapter can rebind them.
        adapter.failedImages.put(position, !success);
        // This runs after the map update, so the rebound row reads the new flag.
        adapter.notifyItemChanged(position);
    }
}
