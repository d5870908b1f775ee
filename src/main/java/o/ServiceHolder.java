/*
 * Creates a notifier and two further collaborators at construction and exposes only the notifier,
 * through getNotifier. getName always throws UnsupportedOperationException, so callers cannot ask
 * for a name.
 */
package o;

public final class ServiceHolder implements NotifierProvider {
   public final DataHolderNotifierImpl dataHolder;
   private final ServiceListener listener;
   private final GoogleServices services;

   public ServiceHolder() {
      this.dataHolder = new DataHolderNotifierImpl();
      this.listener = new DefaultServiceListener();
      this.services = new DefaultGoogleServices();
   }

   @Override
   public final DataHolderNotifier getNotifier() {
      return this.dataHolder;
   }

   @Override
   public final String getName() {
      throw new UnsupportedOperationException();
   }
}
