/*
 * An event that reads the loading flag from the held PlayerState at dispatch time and passes it to
 * the listener's onIsLoadingChanged.
 */
package o;

public final class GdprConfiguration implements ListenerRegistry.Event {
   public final PlayerState index;

   @Override
   public final void invoke(Object listener) {
      PlayerState state = this.index;
      ((PlayerEvents.Listener)listener).onIsLoadingChanged(state.isLoading);
   }

   public GdprConfiguration(PlayerState index) {
      this.index = index;
   }
}
