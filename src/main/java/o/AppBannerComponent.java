package o;

/** The page component of type "APP_BANNER". */
public class AppBannerComponent extends AppBannerItem {
}
