/*
 * A Runnable that, when run, passes its stored
 * ConnectivityProviderNetworkStateConnectedStateConnected instance to that class's static
 * IconCompatParcelizer method. If the instance is null, a Kotlin null-parameter exception is
 * thrown first.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CVExoPlayerListener implements Runnable {
    private ConnectivityProviderNetworkStateConnectedStateConnected connectedState;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.connectedState, "");
        ConnectivityProviderNetworkStateConnectedStateConnected.IconCompatParcelizer(this.connectedState);
    }

    public CVExoPlayerListener(ConnectivityProviderNetworkStateConnectedStateConnected connectedState) {
        super();
        this.connectedState = connectedState;
    }
}
