package o;

import com.bt.tve.otg.login.LoginRepository;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners (and ChangeNotifier's, the lock setting's, which follows the login) when the user's entitlements
 * change: when the user logs in or out. Follows the login from its first use, on the main thread.
 */
public final class EntitlementNotifier {
    public static final EntitlementNotifier INSTANCE = new EntitlementNotifier();
    public static final List<EntitlementListener> listeners = new CopyOnWriteArrayList<>();
    private Boolean loggedIn;

    private EntitlementNotifier() {
        LoginRepository.loginType.observeForever(type -> {
            boolean now = type != LoginRepository.LoginType.NOT_LOGGED_IN;
            // The login type also comes on observing, and may change without changing the entitlement
            if (loggedIn == null || loggedIn == now) {
                loggedIn = now;
                return;
            }
            loggedIn = now;
            for (EntitlementListener listener : listeners) {
                listener.onChanged(now, null, null, type.name());
            }
            for (ChangeListener listener : ChangeNotifier.listeners) {
                listener.onChanged(now, null, null, type.name());
            }
        });
    }
}
