package o;

public final class CallbackWrapper implements ListenerEvent {
   public final EventPayload credentials;
   public final boolean flag;

   @Override
   public final void invoke(Object listener) {
      ((Foreground)listener).onChanged(this.credentials, this.flag);
   }

   public CallbackWrapper(EventPayload credentials, boolean flag) {
      this.credentials = credentials;
      this.flag = flag;
   }
}
