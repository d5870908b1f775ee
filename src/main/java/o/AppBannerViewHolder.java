package o;

import android.view.View;

import com.bt.tve.otg.R;

/** An app banner's row: the banner, whose tap opens its app or offers to install it, and its image. */
public final class AppBannerViewHolder extends MenuViewHolder {
    final View bannerView;
    final RemoteImageView imageView;

    AppBannerViewHolder(View view) {
        super(view);
        bannerView = view.findViewById(R.id.app_banner);
        imageView = view.findViewById(R.id.app_banner_image);
    }
}
