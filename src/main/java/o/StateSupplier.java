/*
 * Provider whose get resolves the stored state through the handler's resolver on every call,
 * keeping no cached result.
 */
package o;

public final class StateSupplier implements Providers.Provider {
   private StateHandler handler;
   private HandlerState state;

   @Override
   public final Object get() {
      StateHandler handler = this.handler;
      HandlerState state = this.state;
      return handler.resolver.resolve(state);
   }

   public StateSupplier(StateHandler handler, HandlerState state) {
      this.handler = handler;
      this.state = state;
   }
}
