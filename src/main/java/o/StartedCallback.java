/*
 * A single shared ListenerWrapper whose wrap returns the given listener unchanged.
 */
package o;

final class StartedCallback implements ListenerWrapper {
   public static final StartedCallback INSTANCE = new StartedCallback();

   private StartedCallback() {
   }

   @Override
   public final StartedListener wrap(StartedListener interceptor) {
      return interceptor;
   }
}
