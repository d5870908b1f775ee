/*
 * Holds encryption and MAC keys, key options, an IV and a password as a parameter spec. destroy()
 * zeroes the password characters, drops both key references and marks the object destroyed.
 */
package o;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.security.auth.Destroyable;

public final class KeyMaterial implements AlgorithmParameterSpec, Destroyable {
   EncryptionKey encryptionKey;
   MacKey macKey;
   KeyOptions options;
   char[] password;
   private boolean destroyed;
   InitVector iv;

   @Override
   public final void destroy() {
      if (this.password != null) {
         Arrays.fill(this.password, '\0');
      }
      this.encryptionKey = null;
      this.macKey = null;
      this.destroyed = true;
   }

   @Override
   public final boolean isDestroyed() {
      return this.destroyed;
   }
}
