/*
 * Adapts a one-argument function so it can be registered as a LiveData Observer, passing each
 * changed value straight to the function. Equality and hash code are taken from the wrapped
 * function. Two wrappers around the same function instance therefore compare equal, while wrappers
 * around different instances, even of the same class, do not.
 */
package o;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class CircularDownloadView$FunctionWrapper implements Observer, FunctionAdapter {
   private final Function1 function;

   @Override
   public final boolean equals(Object other) {
      return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual((Function<?>)this.function, ((FunctionAdapter)other).getFunctionDelegate()) : false;
   }

   @Override
   public final int hashCode() {
      return ((Function<?>)this.function).hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return (Function<?>)this.function;
   }

   CircularDownloadView$FunctionWrapper(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "");
      this.function = function;
   }
}
