/*
 * Holds a list item view and looks up its banner_image child once, at construction, casting it to
 * BannerAdView so callers can use the ad view directly.
 */
package o;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class BannerViewHolder extends ItemViewHolder {
    private final String logTag;
    public final BannerAdView adView;

    public BannerViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "");
        this.logTag = "AppToAppBannerViewHelper";
        View findViewById = view.findViewById(R.id.banner_image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "");
        this.adView = (BannerAdView) findViewById;
    }
}
