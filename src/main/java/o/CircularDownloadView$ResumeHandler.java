package o;

import com.bt.tve.otg.login.LoginRepository;
import kotlin.jvm.internal.Intrinsics;

public final class CircularDownloadView$ResumeHandler extends DialogListener {
   private CircularDownloadView ownerAnalytics;
   private DownloadInfo download;

   CircularDownloadView$ResumeHandler(CircularDownloadView view, DownloadInfo download) {
      this.ownerAnalytics = view;
      this.download = download;
   }

   @Override
   public final void onConfirm(ErrorDialogModel model) {
      Intrinsics.checkNotNullParameter(model, "");
      if (!LoginRepository.promptLoginIfNeeded(LoginRepository.INSTANCE)) {
         DownloadController controller = CircularDownloadView.getDownloadController(this.ownerAnalytics);
         if (controller != null) {
            String downloadId = this.download.downloadId;
            Intrinsics.checkNotNull(downloadId);
            controller.retryDownload(downloadId);
         }

      }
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
