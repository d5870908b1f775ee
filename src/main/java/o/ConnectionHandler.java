/*
 * Declares the steps of one HTTP exchange over a connection: request headers and body, response
 * headers, body and trailers, then finish or abort. Callback covers route, failure and cancel.
 */
package o;

import java.io.IOException;
import java.net.ProtocolException;

public interface ConnectionHandler {
   /**
    * loadCompanion touches Sentinel so that class loads with this interface, and always returns
    * true.
    */
   boolean COMPANION_LOADED = loadCompanion();

   static boolean loadCompanion() {
      Sentinel sentinel = Sentinel.INSTANCE;
      return true;
   }

   void onHeadersRead(HttpRequest request) throws IOException;

   Callback callback();

   HeaderList trailers();

   HttpResponse.Builder readHeaders(boolean expectContinue) throws Throwable;

   BodySink createListenerKey(HttpRequest request, long contentLength) throws ProtocolException;

   void flush();

   BodySource openBody(HttpResponse response);

   void finish();

   void abort();

   long contentLength(HttpResponse response);

   interface Callback {
      void onFailure(HttpCall call, IOException e);

      void markUnusable();

      void cancel();

      ConnectionRoute route();
   }

   final class Sentinel {
      static final Sentinel INSTANCE = new Sentinel();

      private Sentinel() {
      }
   }
}
