package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

final class FunctionWrapper implements b64Decode, getRewind10DrawableResId {
   private final Function1 function;

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Equality needs both interfaces on the other object and compares the wrapped functions, so
      // hashCode uses the wrapped function's hash to match.
      if(other instanceof b64Decode && other instanceof getRewind10DrawableResId) {
         same = Intrinsics.areEqual((isDisconnected)this.function, ((getRewind10DrawableResId)other).AudioAttributesCompatParcelizer());
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return ((isDisconnected)this.function).hashCode();
   }

   @Override
   public final void read(Object value) {
      // Each value goes straight to the wrapped function, and its result is dropped.
      this.function.invoke(value);
   }

   @Override
   public final isDisconnected<?> AudioAttributesCompatParcelizer() {
      return (isDisconnected)this.function;
   }

   FunctionWrapper(Function1 function) {
      Intrinsics.checkNotNullParameter((Object)function, "");
      this.function = function;
   }
}
