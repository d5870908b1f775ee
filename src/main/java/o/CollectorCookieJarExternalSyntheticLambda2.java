package o;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class CollectorCookieJarExternalSyntheticLambda2 implements Observer {
    private  NetworkConnection connection;

    @Override
    public final void onChanged(Object obj) {
        NetworkConnection networkConnection = this.connection;
        mark download = (mark) ((lambdanew0comconvivaapptrackernetworkCollectorCookieJar) obj).IconCompatParcelizer;
        if (download != null) {
            getTimer timer = getTimer.AudioAttributesCompatParcelizer(download.status);
            Intrinsics.checkNotNullExpressionValue(timer, "");
            if (timer == getTimer.DOWNLOADED) {
                String expiryLabel = download.expiryLabelInternal;
                networkConnection.AudioAttributesCompatParcelizer(expiryLabel != null ? expiryLabel : "", download.read());
            }
        }
    }
    public CollectorCookieJarExternalSyntheticLambda2(NetworkConnection networkConnection) {
        this.connection = networkConnection;
    }
}
