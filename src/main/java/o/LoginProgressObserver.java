package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginProgressObserver extends Lambda implements Function1 {
   private com.bt.tve.otg.LoginActivity tracker;

   public LoginProgressObserver(com.bt.tve.otg.LoginActivity activity) {
      super(1);
      this.tracker = activity;
   }

   @Override
   public final Object invoke(Object progress) {
      // Only COMPLETE finishes the activity; other progress values are ignored. The argument must
      // be a LoginRepository.LoginProgress or the cast throws.
      if((LoginRepository.LoginProgress)progress == LoginRepository.LoginProgress.COMPLETE) {
         String tag = com.bt.tve.otg.LoginActivity.TAG;
         String message = "Finishing due to loginProgress complete";
         Log.d(tag, message);
         this.tracker.finish();
      }

      return Unit.INSTANCE;
   }
}
