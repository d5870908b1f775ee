package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CircularDownloadView$DeleteCallback extends Lambda implements Function1 {
   private DownloadInfo download;
   private CircularDownloadView view;

   @Override
   public final Object invoke(Object value) {
      DownloadResult result = (DownloadResult)value;
      DeleteListener listener = CircularDownloadView.getDeleteListener(this.view);
      if (listener != null) {
         listener.onDeleted(this.download.downloadId);
      }

      return Unit.INSTANCE;
   }

   CircularDownloadView$DeleteCallback(CircularDownloadView view, DownloadInfo download) {
      super(1);
      this.view = view;
      this.download = download;
   }
}
