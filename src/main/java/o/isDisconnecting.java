/*
 * Version value fixed at 2.0.0 that orders, compares and hashes by a single packed integer.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class isDisconnecting implements Comparable {
   public static final isDisconnecting DEFAULT;
   /**
    * Packed form that compareTo, equals and hashCode all use, keeping the three consistent.
    */
   private final int code;
   private final int major;
   private final int minor;
   private final int patch;

   static {
      new ConstructorMarker((byte) 0);
      // Built by the no-argument constructor, so DEFAULT is 2.0.0.
      DEFAULT = new isDisconnecting();
   }

   public isDisconnecting() {
      this.major = 2;
      this.minor = 0;
      this.patch = 0;
      // 2.0.0 packed as major << 16 | minor << 8 | patch
      this.code = 131072;
   }

   @Override
   public final int compareTo(Object other) {
      isDisconnecting version = (isDisconnecting) other;
      // A null argument is rejected with an exception before any comparison.
      Intrinsics.checkNotNullParameter(version, "");
      // Sign gives the order; e.g. 2.0.0 against 1.2.3 (66051) gives 131072 - 66051 = 65021, a
      // positive value.
      return this.code - version.code;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints the parts joined by dots, e.g. 2.0.0.
      return builder.append(this.major).append('.').append(this.minor).append('.').append(this.patch).toString();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         isDisconnecting version;
         if (other instanceof isDisconnecting) {
            version = (isDisconnecting)other;
         } else {
            version = null;
         }

         if (version == null) {
            return false;
         } else {
            boolean same;
            // Two values are equal exactly when their packed codes match, whatever their class
            // identity.
            if (this.code == version.code) {
               same = true;
            } else {
               same = false;
            }

            return same;
         }
      }
   }

   public int hashCode() {
      return this.code;
   }

   public static final class ConstructorMarker {
      private ConstructorMarker() {
      }

      public ConstructorMarker(byte b) {
         this();
      }
   }
}
