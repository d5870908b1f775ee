/*
 * Immutable settings with a fixed priority of 17 and x and y offsets of zero, all set by the
 * no-argument constructor.
 */
package o;

public final class MonitorConfig {
   public final int priority;
   public final float xOffset;
   public final float yOffset;

   public MonitorConfig() {
      this.priority = 17;
      this.xOffset = 0.0F;
      this.yOffset = 0.0F;
   }
}
