/*
 * Groups the tabs service, the callback binder and the service ComponentName for one session
 * returned by SessionServiceClient.newSession. Each field is assigned once in the constructor.
 */
package o;

import android.app.PendingIntent;
import android.content.ComponentName;

public final class SessionHandle {
    private final TabsService service;
    final CallbackBinder callback;
    final ComponentName componentName;
    final PendingIntent pendingIntent;
    private final Object lock;

    SessionHandle(final TabsService service, final CallbackBinder callback, final ComponentName componentName, final PendingIntent pendingIntent) {
        this.lock = new Object();
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
        this.pendingIntent = null;
    }
}
