/*
 * Closed set of dimension values: a positive pixel count or a single Undefined marker. The private
 * constructor plus a public one taking an unused byte keeps subclasses to those that call it. Type
 * exposes one executor type constant.
 */
package o;

public abstract class ServiceProvider {
   private ServiceProvider() {
   }

   public ServiceProvider(byte marker) {
      this();
   }

   public static final class Pixels extends ServiceProvider {
      public final int px;

      public Pixels(int px) {
         super((byte)0);
         this.px = px;
         // px is assigned before the check, but any px of 0 or below throws, so no instance with
         // such a value is ever returned.
         if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
         }
      }

      @Override
      public final boolean equals(Object other) {
         boolean equal = true;
         Pixels that;
         if (this == other) {
            return true;
         } else {
            check: {
               if (other instanceof Pixels) {
                  that = (Pixels)other;
                  // Equal only to another Pixels with the same px, which matches hashCode
                  // returning px.
                  if (this.px == that.px) {
                     equal = true;
                     break check;
                  }
               }

               equal = false;
            }

            return equal;
         }
      }

      @Override
      public final int hashCode() {
         return this.px;
      }

      @Override
      public final String toString() {
         return String.valueOf(this.px);
      }
   }

   public static final class Undefined extends ServiceProvider {
      /**
       * Single shared instance, reachable only through INSTANCE because the constructor is
       * private.
       */
      public static final Undefined INSTANCE = new Undefined();

      private Undefined() {
         super((byte)0);
      }

      @Override
      public final String toString() {
         return "Dimension.Undefined";
      }
   }

   /** The executors of the providers' loads (TrackerEvent.load) */
   public static final class Type {
      public static final TrackerEvent.ExecutorType YOUVIEW = TrackerEvent.ExecutorType.YOUVIEW;
   }
}
