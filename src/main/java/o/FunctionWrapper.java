/*
 * Adapts a Kotlin one-argument function to an androidx Observer: onChanged passes each value to
 * the function and ignores its result. Equality and hash code follow the wrapped function, so two
 * wrappers of the same function are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

final class FunctionWrapper implements Observer, FunctionAdapter {
   private final Function1 function;

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if(other instanceof Observer && other instanceof FunctionAdapter) {
         same = Intrinsics.areEqual((Function)this.function, ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return ((Function)this.function).hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return (Function)this.function;
   }

   /**
    * checkNotNullParameter throws on a null function, so function is never null after
    * construction.
    */
   FunctionWrapper(Function1 function) {
      Intrinsics.checkNotNullParameter((Object)function, "");
      this.function = function;
   }
}
