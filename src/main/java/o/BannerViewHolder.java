package o;

import android.view.View;

public final class BannerViewHolder extends ItemViewHolder {
    private final String logTag;
    public final BannerAdView adView;

    public BannerViewHolder(View view) {
        super(view);
        NullChecks.checkParameter(view, "");
        this.logTag = "AppToAppBannerViewHelper";
        // The layout must hold a BannerAdView under this id; any other view type fails the cast.
        View findViewById = view.findViewById(2131361977);
        NullChecks.checkExpressionValue(findViewById, "");
        this.adView = (BannerAdView) findViewById;
    }
}
