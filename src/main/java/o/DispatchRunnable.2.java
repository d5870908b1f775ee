package o;

/**
 * Carries a target and an event so the handler call can be queued and run later.
 */
public final class DispatchRunnable implements Runnable {
   public final EventTarget target;
   public final EventHub.Event event;

   public DispatchRunnable(EventTarget target, EventHub.Event event) {
      this.target = target;
      this.event = event;
   }

   @Override
   public final void run() {
      this.target.handler.handle(this.event, Integer.MIN_VALUE);
   }
}
