package o;

/** Hears an entitlement change (o/EntitlementNotifier's listeners): whether entitled, and for what */
public interface EntitlementListener {
    void onChanged(boolean entitled, String productId, String contentId, String reason);
}
