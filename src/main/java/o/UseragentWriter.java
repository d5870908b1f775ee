package o;

public final class UseragentWriter implements Dispatch.Handler {
   public final String name;
   public final Sources.Source writer;

   // Forwards the request to the host together with the stored name.
   @Override
   public final Object handle(Host host, Requests.Request request, int flags) {
      String name = this.name;
      // Throws ClassCastException unless host is a DefaultHost. flags is ignored.
      return ((DefaultHost)host).handle(request, name);
   }

   public UseragentWriter(String name, Sources.Source writer) {
      this.name = name;
      this.writer = writer;
   }
}
