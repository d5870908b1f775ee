/*
 * Implements the task interface with a method that ignores both arguments and does nothing, and
 * keeps the object passed to its constructor in the public field result.
 */
package o;

public final class NoOpTask implements targetUrl.RemoteActionCompatParcelizer {
    public final CredentialProviderGetSignInIntentControllerresultReceiver1onReceiveResult1 result;

    @Override
    public final void RemoteActionCompatParcelizer(anrTracking.IconCompatParcelizer callback, int i) {
    }

    public NoOpTask(CredentialProviderGetSignInIntentControllerresultReceiver1onReceiveResult1 result) {
        this.result = result;
    }
}
