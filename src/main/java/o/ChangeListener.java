package o;

/** Hears a change of the lock setting (ChangeNotifier's listeners), with the same arguments as an entitlement change */
public interface ChangeListener {
    void onChanged(boolean entitled, String productId, String contentId, String reason);
}
