/*
 * Android ServiceConnection base class that turns a bound Custom Tabs service binder into a client
 * object and passes it to the subclass's onCustomTabsServiceConnected. setApplicationContext must
 * be called before the service connects, because the client is built with that context.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }

    Context getApplicationContext() {
        return this.mApplicationContext;
    }

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, setActionBarHideOffset client);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // With no context set, the connection fails with IllegalStateException and no client is
        // built.
        if (this.mApplicationContext != null) {
            IconCompatParcelizer service = null;
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(IconCompatParcelizer.IconCompatParcelizer_2.IconCompatParcelizer);
                // A binder that returns a matching local interface is used directly. Otherwise a
                // proxy wrapping the binder is created. A null binder leaves the service null, and
                // the client is still built with it.
                service = (queryLocalInterface == null || !(queryLocalInterface instanceof IconCompatParcelizer)) ? new IconCompatParcelizer.IconCompatParcelizer_2.read(iBinder) : (IconCompatParcelizer) queryLocalInterface;
            }
            onCustomTabsServiceConnected(componentName, new setActionBarHideOffset(service, componentName, this.mApplicationContext) {
            });
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
