/*
 * Client for a bound tabs service. bindCustomTabsService starts binding on the given context; the
 * other methods operate on a connected TabsService together with its ComponentName and Context.
 * warmUp and newSession turn RemoteException into false or null instead of throwing.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

public class SessionServiceClient {
    private final TabsService service;
    private final ComponentName componentName;
    private final Context context;

    SessionServiceClient(final TabsService service, final ComponentName componentName, final Context context) {
        this.service = service;
        this.componentName = componentName;
        this.context = context;
    }

    public static boolean bindCustomTabsService(final Context context, final String s, final TabsServiceConnection connection) {
        // The connection gets the application context, not the caller's, so it does not hold on to
        // a shorter-lived context such as an Activity.
        connection.setApplicationContext(context.getApplicationContext());
        final Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package name leaves the intent with only its action set. Any installed
        // service that handles that action can then match.
        if (!TextUtils.isEmpty(s)) {
            intent.setPackage(s);
        }
        return context.bindService(intent, connection, 33);
    }

    public final boolean warmUp() {
        try {
            return this.service.warmUp(0L);
        } catch (RemoteException ex) {
            return false;
        }
    }

    /**
     * Each session gets a new CustomTabsCallbackWrapper around callback, which may be null. Null
     * is returned when the service refuses the session or the binder call fails.
     */
    public final SessionHandle newSession(final TabsCallback callback) {
        final CustomTabsCallbackWrapper sessionCallback = new CustomTabsCallbackWrapper(this, callback);
        try {
            if (this.service.createSession(sessionCallback)) {
                return new SessionHandle(this.service, sessionCallback, this.componentName, null);
            }
            return null;
        } catch (RemoteException ex) {
            return null;
        }
    }
}
