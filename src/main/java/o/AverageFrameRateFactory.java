/*
 * Builds an AverageFrameRate on each get() call from a context, a string and an integer pulled
 * from three injected providers, so each instance gets whatever values the providers hold at that
 * moment.
 */
package o;

import android.content.Context;

public final class AverageFrameRateFactory implements InstanceFactory<AverageFrameRate> {
   private final ValueProvider<Context> contextProvider;
   private final ValueProvider<String> stringProvider;
   private final ValueProvider<java.lang.Integer> intProvider;

   public AverageFrameRateFactory(ValueProvider<Context> contextProvider, ValueProvider<String> stringProvider, ValueProvider<java.lang.Integer> intProvider) {
      this.contextProvider = contextProvider;
      this.stringProvider = stringProvider;
      this.intProvider = intProvider;
   }

   @Override
   public final Object get() {
      // The integer is unboxed with intValue(), so a null from intProvider throws
      // NullPointerException here.
      return new AverageFrameRate(this.contextProvider.get(), this.stringProvider.get(), this.intProvider.get().intValue());
   }
}
