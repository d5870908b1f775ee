/*
 * A CredentialError carrying the type string androidx.credentials.TYPE_ABORT_ERROR. The static
 * block only creates a Marker.
 */
package o;

public final class CredentialTypeAbortError extends CredentialError {
   static {
      new Marker((byte)0);
   }

   public CredentialTypeAbortError() {
      super("androidx.credentials.TYPE_ABORT_ERROR");
   }

   public static final class Marker {
      private Marker() {
      }

      public Marker(byte ignored) {
         this();
      }
   }
}
