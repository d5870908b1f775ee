package o;

import com.google.gson.annotations.SerializedName;

/**
 * An app banner of a page's menu (model/AppBanner's fields): the app that it offers, its images
 * for phones and tablets and the background behind them.
 */
public abstract class AppBannerItem extends Component {
    @SerializedName("app")
    public String app;

    @SerializedName("image_tablet")
    public String imageUrlTablet;

    @SerializedName("image_mobile")
    public String imageUrlMobile;

    @SerializedName("gradientBackground")
    public GradientBackground gradientBackground;
}
