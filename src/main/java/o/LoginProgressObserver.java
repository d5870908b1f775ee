package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoginProgressObserver extends Lambda implements Function1 {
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

      return Unit.INSTANCE;
   }
}
