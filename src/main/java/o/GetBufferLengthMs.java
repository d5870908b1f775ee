/*
 * Supplies the application's package name, read from a provided Context on each get call. A null
 * name is rejected with a NullPointerException instead of being returned.
 */
package o;

import android.content.Context;

public final class GetBufferLengthMs implements ValueFactory<String> {
   private final OptionsProvider<Context> contextProvider;

   public GetBufferLengthMs(OptionsProvider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      String packageName = this.contextProvider.get().getPackageName();
      if (packageName == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         String result = packageName;
         return packageName;
      }
   }
}
