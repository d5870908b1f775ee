// Stand-in for the Google Cast framework (not served): the service that drives a remote display; no remote display is attached here.
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class CastRemoteDisplayLocalService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
