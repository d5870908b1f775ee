package o;

import com.bt.tve.otg.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image-load callback for one banner row. On failure it files two reports, then in every case
 * records the outcome and redraws that row.
 */
public final class TrackerPayload implements ImageLoader.Callback {

    private BannerAdapter adapter;
    private InstrumentedHttpsURLConnectionImpl banner;
    private int position;

    public TrackerPayload(BannerAdapter adapter, InstrumentedHttpsURLConnectionImpl banner, int position) {
        this.adapter = adapter;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public final void onLoaded(boolean success, String imageUrl) {
        int position = this.position;

        if (!success) {
            String message = "Image failed to load (isPhone= " + AppInstance.get().getContext().getResources().getBoolean(2131034115) + "): " + banner.app;
            Intrinsics.checkNotNull(message, "");
            ErrorReporter.report(ErrorCategory.APP_BANNER_ERROR, banner.getIdentifier(), message);
            ErrorReporter.report(ErrorCategory.IMAGE_LOAD_FAILURE, imageUrl);
        }

        // Remember which banner images failed so the adapter can rebind them.
        adapter.failedImages.put(position, !success);
        // Runs after a success too, so a row that failed earlier is redrawn once its image loads.
        adapter.notifyItemChanged(position);
    }
}
