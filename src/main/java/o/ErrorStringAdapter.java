/*
 * Deferred client request holding an ErrorSource; execute passes it, the client and the callback
 * to ClientRequests.dispatch and ignores flags.
 */
package o;

public final class ErrorStringAdapter implements ClientRequests.Request {
   public final ErrorSource source;

   public ErrorStringAdapter(ErrorSource source) {
      this.source = source;
   }

   @Override
   public final Object execute(ServiceClient client, ClientCallbacks.ResultCallback callback, int flags) {
      return ClientRequests.dispatch(this.source, client, callback);
   }
}
