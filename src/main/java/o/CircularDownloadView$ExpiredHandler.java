/*
 * Error-dialog handler for an expired download. A retry passes the stored id to the view's
 * redownload, which starts a fresh request. Cancel does nothing, and canRetry always answers true.
 * The view and the id are fixed when handleClick builds it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CircularDownloadView$ExpiredHandler extends ProcessLaunchProvider {
   private CircularDownloadView view;
   private String downloadId;

   CircularDownloadView$ExpiredHandler(CircularDownloadView view, String downloadId) {
      this.view = view;
      this.downloadId = downloadId;
   }

   @Override
   public final void onRetry(ConnectivityProvider model) {
      Intrinsics.checkNotNullParameter(model, "");
      CircularDownloadView.redownload(this.view, this.downloadId);
   }

   @Override
   public final void onCancel(ConnectivityProvider model) {
      Intrinsics.checkNotNullParameter(model, "");
   }

   @Override
   public final boolean canRetry(ConnectivityProvider model) {
      Intrinsics.checkNotNullParameter(model, "");
      return true;
   }
}
