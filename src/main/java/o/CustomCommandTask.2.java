package o;

import android.os.Bundle;

public final class CustomCommandTask implements onFindViewById {
   public final getAppAnalyticsEventIndexClidBased target;
   public final contentAvailable callback;
   public final Bundle extras;
   public final int commandCode;

   @Override
   public final void RemoteActionCompatParcelizer(Object controllerCallback) {
      getAppAnalyticsEventIndexClidBased target = this.target;
      int commandCode = this.commandCode;
      createTrackerInternal.read callback = (createTrackerInternal.read)controllerCallback;
      // Runs on the target before the callback is asked for its future.
      target.RemoteActionCompatParcelizer();
      performProxyRequest future = callback.IconCompatParcelizer();

      if (future == null) {
         throw new NullPointerException("ControllerCallback#onCustomCommand() must not return null");
      }
      // target.read receives the finished future and the command code, and runs on
      // SmsRetrieverApi.INSTANCE.
      future.addListener(() -> target.read(future, commandCode), SmsRetrieverApi.INSTANCE);
   }

   public CustomCommandTask(getAppAnalyticsEventIndexClidBased target, contentAvailable callback, Bundle extras, int commandCode) {
      this.target = target;
      this.callback = callback;
      this.extras = extras;
      this.commandCode = commandCode;
   }
}
