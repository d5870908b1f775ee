package o;

import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.widgets.BTDraweeView;

/** The banner's image: an image that fails to load is reported; the banner stays over its gradient. */
public final class BannerPayload implements BTDraweeView.ImageLoadedListener {
    private final MenuAdapter adapter;
    private final AppBannerItem item;
    private final int position;

    public BannerPayload(MenuAdapter adapter, AppBannerItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onImageLoaded(boolean success) {
        if (!success && adapter.items.get(position) == item) {
            Analytics.trackMessage(AnalyticsEvent.APP_BANNER_ERROR, "Banner image failed: " + item.app);
        }
    }
}
