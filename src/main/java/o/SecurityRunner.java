package o;

/**
 * Runnable that, when run, calls handle() on the handler of the SecuritySession given to its
 * constructor.
 */
public final class SecurityRunner implements Runnable {
   private SecuritySession security;

   @Override
   public final void run() {
      this.security.handler.handle();
   }

   public SecurityRunner(SecuritySession security) {
      this.security = security;
   }
}
