package o;

import kotlin.jvm.internal.Intrinsics;

public final class CircularDownloadView$FailedHandler extends DialogListener {
   private CircularDownloadView view;
   private String downloadId;

   CircularDownloadView$FailedHandler(CircularDownloadView view, String downloadId) {
      this.view = view;
      this.downloadId = downloadId;
   }

   @Override
   public final void onConfirm(ErrorDialogModel model) {
      Intrinsics.checkNotNullParameter(model, "");
      CircularDownloadView.retryDownload(this.view, this.downloadId);
   }

   @Override
   public final void onCancel(ErrorDialogModel model) {
      Intrinsics.checkNotNullParameter(model, "");
   }

   @Override
   public final boolean onDismissRequested(ErrorDialogModel model) {
      Intrinsics.checkNotNullParameter(model, "");
      return true;
   }
}
