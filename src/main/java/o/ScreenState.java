/*
 * Keeps an event source of screen events, cast to the narrower element type.
 */
package o;

public final class ScreenState implements StateProvider {
   private final EventSource<ScreenEvent> source;

   public ScreenState(EventSource<? extends ScreenEvent> source) {
      this.source = (EventSource<ScreenEvent>)source;
   }
}
