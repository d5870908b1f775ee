/*
 * Turns a finished session operation into a result, logging any failure first, and passes it with
 * the stored receiver and sequence number to setCustomPostPath.IconCompatParcelizer. A completed
 * get() supplies the result directly, a cancellation becomes code 1, and any other failure becomes
 * -6 or -1.
 */
package o;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class SessionResultCallback implements onFindViewById {
    public final anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver;
    public final int seq;

    public SessionResultCallback(anrTracking.MediaBrowserCompatCustomActionResultReceiver mediaBrowserCompatCustomActionResultReceiver, int i) {
        this.receiver = mediaBrowserCompatCustomActionResultReceiver;
        this.seq = i;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj) {
        anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver = this.receiver;
        int seq = this.seq;
        performProxyRequest request = (performProxyRequest) obj;
        notificationTimestamp result;
        try {
            result = (notificationTimestamp) request.get();
            // A null result is not mapped to a code: this NullPointerException leaves the method,
            // and the receiver is not called.
            if (result == null) {
                throw new NullPointerException("SessionResult must not be null");
            }
        } catch (CancellationException e) {
            show.write("MediaSessionStub", "Session operation cancelled", e);
            result = new notificationTimestamp(1);
        } catch (ExecutionException | InterruptedException e2) {
            show.write("MediaSessionStub", "Session operation failed", e2);
            // Unsupported operations get their own result code
            int resultCode = e2.getCause() instanceof UnsupportedOperationException ? -6 : -1;
            result = new notificationTimestamp(resultCode);
        }
        setCustomPostPath.IconCompatParcelizer(receiver, seq, result);
    }
}
