/*
 * Callback that keeps the services object it was given. Its RemoteActionCompatParcelizer method
 * has an empty body, so each call does nothing.
 */
package o;

public final class isEnablePeriodicHeartbeat implements targetUrl.RemoteActionCompatParcelizer {
    public final CredentialProviderGetSignInIntentControllerinvokePlayServices1 services;

    public isEnablePeriodicHeartbeat(CredentialProviderGetSignInIntentControllerinvokePlayServices1 services) {
        this.services = services;
    }

    @Override
    public final void RemoteActionCompatParcelizer(anrTracking.IconCompatParcelizer receiver, int i) {
    }
}
