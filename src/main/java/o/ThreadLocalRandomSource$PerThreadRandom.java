package o;

/**
 * A ThreadLocal whose initial value gives each thread its own new java.util.Random.
 */
public final class ThreadLocalRandomSource$PerThreadRandom extends ThreadLocal {
   ThreadLocalRandomSource$PerThreadRandom() {
   }

   @Override
   public final Object initialValue() {
      return new java.util.Random();
   }
}
