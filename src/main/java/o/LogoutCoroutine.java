/*
 * Does nothing beyond passing the fixed name "LogoutCoroutine" to BaseNativeCall.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutCoroutine extends BaseNativeCall {
   public LogoutCoroutine() {
      super("LogoutCoroutine");
      Intrinsics.checkNotNullExpressionValue("LogoutCoroutine", "");
   }
}
