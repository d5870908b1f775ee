package o;

/**
 * A ValueHandler whose handle method discards every event it receives.
 */
public final class IgnoringValueHandler implements ValueHandler {
   @Override
   public final void handle(Object event) {
   }
}
