/*
 * Stateless one-argument callback, shared through INSTANCE, that shows the error of the
 * DownloadResult it receives in a dialog with the no-op handler, and does nothing when the result
 * has no error.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CircularDownloadView$ErrorDismisser extends Lambda implements Function1 {
   public static final CircularDownloadView$ErrorDismisser INSTANCE = new CircularDownloadView$ErrorDismisser();

   @Override
   public final Object invoke(Object value) {
      DownloadResult result = (DownloadResult)value;
      if (result.error != null) {
         ErrorDialogs.show(result.error, ProcessLaunchProvider.NO_OP, false);
      }

      return Unit.INSTANCE;
   }

   CircularDownloadView$ErrorDismisser() {
      super(1);
   }
}
