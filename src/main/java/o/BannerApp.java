package o;

import com.bt.tve.otg.R;

/**
 * The apps that an app banner may offer, by the name that the banner gives: each with its store
 * package, the least Android version it runs on, and the banner's art and texts. The product's own
 * list is not in the source; one example app stands in.
 */
public enum BannerApp {
    EXAMPLE("example", "com.example.app", 21, R.drawable.app_banner_placeholder,
            R.drawable.app_banner_logo_placeholder, R.string.app_banner_example_title,
            R.string.app_banner_example_description);

    public static final Companion Companion = new Companion();
    public final String appName;
    public final String packageName;
    public final int minSdk;
    public final int bannerImage;
    public final int logoImage;
    public final int title;
    public final int description;

    BannerApp(String appName, String packageName, int minSdk, int bannerImage, int logoImage, int title, int description) {
        this.appName = appName;
        this.packageName = packageName;
        this.minSdk = minSdk;
        this.bannerImage = bannerImage;
        this.logoImage = logoImage;
        this.title = title;
        this.description = description;
    }

    public static final class Companion {
        /** @return the app of that name, or null when none is known */
        public BannerApp fromName(String name) {
            for (BannerApp app : values()) {
                if (app.appName.equals(name)) {
                    return app;
                }
            }
            return null;
        }
    }
}
