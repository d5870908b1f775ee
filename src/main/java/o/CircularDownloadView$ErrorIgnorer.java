/*
 * Stateless shared callback that takes the error out of a DownloadResult and, when one is present,
 * shows it in a dialog with the no-op handler; results without an error pass with no effect.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CircularDownloadView$ErrorIgnorer extends Lambda implements Function1 {
   public static final CircularDownloadView$ErrorIgnorer INSTANCE = new CircularDownloadView$ErrorIgnorer();

   @Override
   public final Object invoke(Object value) {
      ConnectivityProvider error = ((DownloadResult)value).error;
      if (error != null) {
         ErrorDialogs.show(error, ProcessLaunchProvider.NO_OP, false);
      }

      return Unit.INSTANCE;
   }

   CircularDownloadView$ErrorIgnorer() {
      super(1);
   }
}
