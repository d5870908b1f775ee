/*
 * Error-dialog handler for a stalled download whose error the user chose to act on. A retry first
 * goes through the login check, then asks the view's DownloadsViewModel to retry the captured
 * download by its id. Cancel does nothing, and canRetry always answers true.
 */
package o;

import android.app.Activity;

import app.DownloadItem;

import com.bt.tve.otg.login.LoginRepository;
import kotlin.jvm.internal.Intrinsics;

public final class CircularDownloadView$ResumeHandler extends ProcessLaunchProvider {
   private CircularDownloadView ownerAnalytics;
   private DownloadItem download;

   CircularDownloadView$ResumeHandler(CircularDownloadView view, DownloadItem download) {
      this.ownerAnalytics = view;
      this.download = download;
   }

   @Override
   public final void onRetry(ConnectivityProvider model) {
      Intrinsics.checkNotNullParameter(model, "");
      // A true result from promptLoginIfNeeded ends the retry here, and this handler never retries
      // later, so the user has to act again after logging in.
      if (!LoginRepository.promptLoginIfNeeded((Activity) null)) {
         DownloadsViewModel controller = CircularDownloadView.getDownloadController(this.ownerAnalytics);
         // With no view model on the view, the retry is dropped without any message.
         if (controller != null) {
            String downloadId = this.download.downloadId;
            Intrinsics.checkNotNull(downloadId);
            controller.retryDownload(downloadId);
         }

      }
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
