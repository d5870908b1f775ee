package o;

public final class ThreadLocalRandomSource extends RandomSource {
   /**
    * Each thread gets its own Random, so threads never share one instance.
    */
   private final ThreadLocalRandomSource$PerThreadRandom threadLocalRandom;

   public ThreadLocalRandomSource() {
      this.threadLocalRandom = new ThreadLocalRandomSource$PerThreadRandom();
   }

   @Override
   public final java.util.Random write() {
      Object obj = this.threadLocalRandom.get();
      ValueChecks.read(obj, "");
      // Always a java.util.Random, because initialValue creates nothing else.
      return (java.util.Random)obj;
   }
}
