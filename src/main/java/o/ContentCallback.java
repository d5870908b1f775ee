/*
 * Wraps a Content and a Bundle of extras as a deferred client request. When executed, it forwards
 * both, with the callback, to ServiceClient.send and ignores the flags argument.
 */
package o;

import android.os.Bundle;

public final class ContentCallback implements ClientRequests.Request {
   public final Content content;
   public final Bundle extras;

   @Override
   public final Object execute(ServiceClient client, ClientCallbacks.ResultCallback callback, int flags) {
      return client.send(callback, this.content, this.extras);
   }

   public ContentCallback(Content content, Bundle extras) {
      this.content = content;
      this.extras = extras;
   }
}
