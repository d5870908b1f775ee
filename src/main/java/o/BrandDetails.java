package o;

/**
 * A brand as bt_vod_brand returns it.
 */
public class BrandDetails {
}
