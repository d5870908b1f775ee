package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class BannerViewHolder extends ItemViewHolder {
    private final String logTag;
    public final BannerAdView adView;

    public BannerViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "");
        this.logTag = "AppToAppBannerViewHelper";
        // The layout must hold a BannerAdView under this id; any other view type fails the cast.
        View findViewById = view.findViewById(2131361977);
        Intrinsics.checkNotNullExpressionValue(findViewById, "");
        this.adView = (BannerAdView) findViewById;
    }
}
