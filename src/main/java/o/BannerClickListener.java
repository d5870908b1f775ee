/*
 * Turns a tap on a banner item into a fresh AppBanner, copying the item's app, image urls and
 * gradient, then hands the click to AppBannerClickListener with the same holder.
 */
package o;

import android.view.View;

import com.bt.tve.otg.model.AppBanner;
import com.bt.tve.otg.model.GradientBackgroundDrawable;

import app.AppBannerClickListener;

/** A banner's tap: its app opens if installed, else its install dialog (AppBannerClickListener on the banner's AppBanner). */
public final class BannerClickListener implements View.OnClickListener {
    private final AppBannerItem item;
    private final AppBannerViewHolder holder;

    public BannerClickListener(AppBannerItem item, AppBannerViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AppBanner banner = new AppBanner();
        banner.app = item.app;
        banner.imageUrlMobile = item.imageUrlMobile;
        banner.imageUrlTablet = item.imageUrlTablet;
        // A null gradient leaves the banner's field at its default; otherwise a new drawable is
        // built from the start and end colors.
        if (item.gradientBackground != null) {
            banner.gradientBackground = new GradientBackgroundDrawable(item.gradientBackground.mStart, item.gradientBackground.mEnd);
        }
        // A new listener is made on each click.
        new AppBannerClickListener(banner, holder).onClick(view);
    }
}
