package o;

public final class NetworkConfigurationUpdate {
   public final boolean enabledFirst;
   final boolean enabledSecond;
   public final boolean enabledThird;
   public final int level;
   public final PerformanceMode mode;

   public NetworkConfigurationUpdate() {
      this((byte)0);
   }

   /**
    * The marker is ignored, so every instance gets the same defaults.
    */
   public NetworkConfigurationUpdate(byte marker) {
      this(true, true, true, 4, PerformanceMode.RESPECT_PERFORMANCE);
   }

   /**
    * Every argument except mode is ignored: all three flags are always true and level is always 4.
    */
   private NetworkConfigurationUpdate(boolean first, boolean second, boolean third, int level, PerformanceMode mode) {
      this.enabledFirst = true;
      this.enabledSecond = true;
      this.enabledThird = true;
      this.level = 4;
      this.mode = mode;
   }
}
