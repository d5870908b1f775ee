package o;

final class NetworkController implements NetworkRequestTracker {
   static {
      // The instance is created and discarded.
      new ConstructorMarker((byte)0);
   }

   private final TrackerConfig trackerConfig;

   public NetworkController(TrackerConfig trackerConfig) {
      this.trackerConfig = trackerConfig;
   }

   @Override
   public final boolean isAllowed() {
      // trackerConfig plays no part in this check.
      return SessionController.Companion.isEnabled();
   }

   /**
    * Returns false when either dimension is a Fixed value of 100 or less. Non-Fixed dimensions
    * always pass. Example: width Fixed 101 with a non-Fixed height gives true.
    */
   @Override
   public final boolean isAllowed(Dimensions dimensions) {
      boolean allowed;
      if (!(dimensions.width instanceof ServiceProvider.Fixed) || ((ServiceProvider.Fixed)dimensions.width).value > 100) {
         if (!(dimensions.height instanceof ServiceProvider.Fixed) || ((ServiceProvider.Fixed)dimensions.height).value > 100) {
            allowed = true;
            return allowed;
         }
      }

      allowed = false;
      return allowed;
   }

   public static final class ConstructorMarker {
      private ConstructorMarker() {
      }

      public ConstructorMarker(byte marker) {
         this();
      }
   }
}
