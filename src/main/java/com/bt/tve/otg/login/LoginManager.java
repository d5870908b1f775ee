package com.bt.tve.otg.login;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.reporting.ErrorReporter;
import o.ConnectivityProvider;
import o.LoginErrorDialogFragment;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.ContextProvider;

/**
 * The login calls of the older screens, answered by LoginRepository; tells its observers when
 * logging in or out changes what the user is entitled to.
 */
public final class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private final Set<EntitlementObserver> observers = new CopyOnWriteArraySet<>();
    private boolean following;
    /** Whether the user was entitled when the observers were last told. */
    private boolean entitled;

    /** Told when the user logs in or out. */
    public interface EntitlementObserver {
        void onEntitlementChanged(boolean entitled);
    }

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public static boolean isLoggedIn() {
        return LoginRepository.isLoggedIn();
    }

    /** Shows the login screen unless the user is logged in. */
    public static void promptLogin() {
        LoginRepository.promptLoginIfNeeded(null);
    }

    /** Shows the login screen. */
    public static void launchLogin() {
        LoginRepository.startLogin(null);
    }

    public void login() {
        LoginRepository.startLogin(true, false);
    }

    /** Shows the message with the string id that says why a login is needed. */
    public static void showLoginMessage(int messageId) {
        showMessage(messageId);
    }

    public static void showMessage(int messageId) {
        ErrorReporter.showMessage(ContextProvider.get().getString(messageId));
    }

    /** Adds an observer; runs on the main thread. */
    public void addEntitlementObserver(EntitlementObserver observer) {
        observers.add(observer);
        if (!following) {
            following = true;
            LoginRepository.ensureInitialized();
            entitled = isLoggedIn();
            LoginRepository.loginType.observeForever(type -> {
                // Only a change is told: the login type also comes on adding the observer, and
                // may change without changing the entitlement
                if (isLoggedIn() == entitled) {
                    return;
                }
                entitled = !entitled;
                for (EntitlementObserver o : observers) {
                    o.onEntitlementChanged(entitled);
                }
            });
        }
    }

    public void removeEntitlementObserver(EntitlementObserver observer) {
        observers.remove(observer);
    }

    /** @return true while the sign-in's cookies are kept */
    public static boolean hasSession() {
        return CookieHandler.getDefault() instanceof CookieManager
                && !((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies().isEmpty();
    }

    /** Drops the sign-in's cookies. */
    public static void clearSession() {
        if (CookieHandler.getDefault() instanceof CookieManager) {
            ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        }
    }

    /** Makes a login that failed the login error that stands and shows it in its dialog. */
    public void handleLoginError(ConnectivityProvider error) {
        LoginRepository.LoginError loginError = new LoginRepository.LoginError(error);
        LoginRepository.loginError.setValue(loginError);
        LoginErrorDialogFragment.show(loginError, loginError.userTriggered);
    }

    /** Logs out with the backend, then marks the user as logged out, and the observers hear of it. */
    public static final class LogoutTask implements Runnable {
        /** @param manager the LoginManager whose user logs out */
        public LogoutTask(LoginManager manager) {
        }

        @Override
        public void run() {
            Jni.bt_logout(false, new StringBuilder());
            LoginRepository.loginType.postValue(LoginRepository.LoginType.NOT_LOGGED_IN);
        }
    }
}
