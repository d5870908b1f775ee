/*
 * Each run increments an AtomicInteger shared with the other runs, and only the run that raises it
 * to items.size() builds the result. That run pairs each item with the bitmap from the future at
 * the same index and hands the whole list to the listener. Futures that are null, cancelled or
 * failed give a null bitmap for their item instead of stopping the list.
 */
package o;

import android.graphics.Bitmap;

import androidx.media3.session.LegacyConversions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class BitmapCollector implements Runnable {
   public final networkUserId userId;
   public final AtomicInteger completed;
   public final getConsentPendingIntent items;
   public final List futures;
   public final ProxyRequestBuilder listener;

   @Override
   public final void run() {
      AtomicInteger completed = this.completed;
      getConsentPendingIntent items = this.items;
      List futures = this.futures;
      hasOngoingSmsRequest listener = this.listener;

      // Only the last finished future builds and delivers the result list
      if (completed.incrementAndGet() == items.size()) {
         ArrayList results = new ArrayList();

         // Futures and items are read at the same index, so the two lists must line up entry for
         // entry.
         int index = 0;

         while(true) {
            int count = futures.size();
            Bitmap bitmap = null;
            // The loop ends only here, after every future has been visited; with 3 futures the
            // listener gets a 3-element list.
            if (index >= count) {
               listener.write(results);
               return;
            }

            performProxyRequest future = (performProxyRequest)futures.get(index);
            if (future != null) {
               try {
                  // Every future is expected to be done once the counter has reached the item
                  // count, so an unfinished one is reported as an error.
                  if (!future.isDone()) {
                     Object[] args = new Object[]{future};
                     throw new IllegalStateException(isSupported.IconCompatParcelizer("Future was expected to be done: %s", args));
                  }

                  Bitmap loaded = (Bitmap)ProxyResponse.RemoteActionCompatParcelizer(future);
                  bitmap = loaded;
               } catch (CancellationException | ExecutionException e) {
                  show.RemoteActionCompatParcelizer("MLSLegacyStub", "Failed to get bitmap", e);
               }
            }

            // An entry is added even when bitmap stayed null, so the result keeps one entry per
            // future, in the same order.
            results.add(LegacyConversions.TP_((generateErrorStringUnknowncredentials_play_services_auth_release)items.get(index), bitmap));
            ++index;
         }
      }
   }

   public BitmapCollector(networkUserId userId, AtomicInteger completed, getConsentPendingIntent items, List futures, ProxyRequestBuilder listener) {
      this.userId = userId;
      this.completed = completed;
      this.items = items;
      this.futures = futures;
      this.listener = listener;
   }
}
