package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;

final class LoginProgressObserver extends getStopLiveStreamDrawableResId implements getCount {
   private LoginFlowActivity tracker;

   LoginProgressObserver(LoginFlowActivity activity) {
      super(1);
      this.tracker = activity;
   }

   @Override
   public final Object invoke(Object progress) {
      // Only COMPLETE finishes the activity; other progress values are ignored. The argument must
      // be a LoginRepository.Progress or the cast throws.
      if((LoginRepository.Progress)progress == LoginRepository.Progress.COMPLETE) {
         String tag = this.tracker.logTag;
         String message = "Finishing due to loginProgress complete";
         Log.d(tag, message);
         this.tracker.finish();
      }

      return startSession.IconCompatParcelizer;
   }
}
