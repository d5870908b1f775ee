/*
 * Runs once a delete request posts its DownloadResult. It ignores the result's contents and, when
 * the owning view has a delete listener, hands it the downloadId field of the record captured at
 * construction.
 */
package o;

import app.DownloadItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CircularDownloadView$DeleteCallback extends Lambda implements Function1 {
   private DownloadItem download;
   private CircularDownloadView view;

   @Override
   public final Object invoke(Object value) {
      DownloadResult result = (DownloadResult)value;
      DownloadRowListener listener = CircularDownloadView.getDeleteListener(this.view);
      if (listener != null) {
         listener.onDownloadDeleted(this.download.downloadId);
      }

      return Unit.INSTANCE;
   }

   CircularDownloadView$DeleteCallback(CircularDownloadView view, DownloadItem download) {
      super(1);
      this.view = view;
      this.download = download;
   }
}
