/*
 * Defers one pending request. It stores a callback, a pair of request code and request, plus input
 * and options, and when run it passes them to the dispatcher of the callback's outer host.
 */
package app;

import android.util.Pair;

public final class FragmentsCreatedRunnable implements Runnable {

   public final ResultHost.Callback callback;
   public final Pair request;
   public final RequestInput input;
   public final RequestOptions options;


   public FragmentsCreatedRunnable(ResultHost.Callback callback, Pair request, RequestInput input, RequestOptions options) {
      this.callback = callback;
      this.request = request;
      this.input = input;
      this.options = options;
   }

   // Hands the queued request (code and entry) to the host's dispatcher.
   public final void run() {
      ResultHost.Callback currentCallback = this.callback;
      Pair currentRequest = this.request;
      RequestInput currentInput = this.input;
      RequestOptions currentOptions = this.options;
      // The pair's first element must be an Integer and its second a RequestContract.Request, or
      // these casts throw.
      currentCallback.outer.dispatcher.dispatch(((java.lang.Integer)currentRequest.first).intValue(), (RequestContract.Request)currentRequest.second, currentInput, currentOptions);
   }
}
