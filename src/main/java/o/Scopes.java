/*
 * Builds a ClientSettings, held in the public settings field, from a batch result, size, duration
 * and time unit, a button and a ScopesDelegate. The delegate carries the count, four timeouts, two
 * flags and shared state. A bitmask constructor picks defaults per argument, and the no-argument
 * form uses minutes with defaults for everything after the button.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class Scopes {
   public final ClientSettings settings;

   private Scopes(ClientSettings settings) {
      Intrinsics.checkNotNull(settings, "");
      this.settings = settings;
   }

   // Each set bit in defaults replaces the matching argument with its default value.
   public Scopes(int size, long duration, TimeUnit unit, BatchResult result, SignInButton button, int count, int timeout1, int timeout2, int timeout3, int timeout4, boolean flag1, boolean flag2, SharedState state, int defaults) {
      // Example: defaults 3 sets bits 1 and 2, so size becomes 5 and duration 5L while the other
      // arguments pass through. Bit 4096 creates a new SharedState, so a null state is only
      // accepted when that bit is set.
      this((defaults & 1) != 0 ? 5 : size, (defaults & 2) != 0 ? 5L : duration, (defaults & 4) != 0 ? TimeUnit.MINUTES : unit, (defaults & 8) != 0 ? BatchResult.DEFAULT : result, (defaults & 16) != 0 ? SignInButton.getDefault() : button, (defaults & 32) != 0 ? 10000 : count, (defaults & 64) != 0 ? 10000 : timeout1, (defaults & 128) != 0 ? 10000 : timeout2, (defaults & 256) != 0 ? 10000 : timeout3, (defaults & 512) != 0 ? 10000 : timeout4, (defaults & 1024) != 0 ? true : flag1, (defaults & 2048) != 0 ? true : flag2, (defaults & 4096) != 0 ? new SharedState() : state);
   }

   private Scopes(int size, long duration, TimeUnit unit, BatchResult result, SignInButton button, int count, int timeout1, int timeout2, int timeout3, int timeout4, boolean flag1, boolean flag2, SharedState state) {
      // These checks throw on null, so with no default bit set the unit, result, button and state
      // must be non-null.
      Intrinsics.checkNotNull(unit, "");
      Intrinsics.checkNotNull(result, "");
      Intrinsics.checkNotNull(button, "");
      Intrinsics.checkNotNull(state, "");
      this.settings = new ClientSettings(result, size, duration, unit, button, new ScopesDelegate(result, count, timeout1, timeout2, timeout3, timeout4, flag1, flag2, state));
   }

   // 8160 selects the defaults for every argument after the button.
   private Scopes(TimeUnit unit) {
      // The size and duration given here, 5 and 5L, match the bitmask defaults, so bits 1 and 2
      // are not needed.
      this(5, 5L, unit, BatchResult.DEFAULT, SignInButton.getDefault(), 0, 0, 0, 0, 0, false, false, (SharedState)null, 8160);
   }

   public Scopes() {
      this(TimeUnit.MINUTES);
   }

   /**
    * Every instance ends up with count 0, timeoutMillis 60000 and size 100.
    */
   public static final class Defaults {
      public final int count;
      public final long timeoutMillis;
      public final int size;

      private Defaults(byte marker) {
         this(0, 60000L, 100);
      }

      private Defaults(int count, long timeoutMillis, int size) {
         this.count = 0;
         this.timeoutMillis = 60000L;
         this.size = 100;
      }

      public Defaults() {
         this((byte)0);
      }
   }
}
