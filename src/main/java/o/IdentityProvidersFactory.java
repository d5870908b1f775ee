/*
 * Builds a new IdentityProviders on every get call from an authorization request builder and
 * support info, each supplied by its own injected provider, plus a Context. The context provider
 * is cast to ContextHolder and read through its owner field instead of being asked via get, so it
 * must be a ContextHolder.
 */
package o;

import android.content.Context;

public final class IdentityProvidersFactory implements Provider {
   private final Provider authorizationRequestProvider;
   private final Provider supportedProvider;
   private final Provider contextProvider;

   @Override
   public final Object get() {
      Object authorizationRequest = this.authorizationRequestProvider.get();
      SupportInfo supported = (SupportInfo) this.supportedProvider.get();
      Context context = ((ContextHolder) contextProvider).owner.context;
      // A null context is rejected here, so the constructed object never receives one.
      if (context == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      return new IdentityProviders((AuthorizationRequestBuilder) authorizationRequest, supported, context);
   }

   public IdentityProvidersFactory(Provider authorizationRequestProvider, Provider supportedProvider, Provider contextProvider) {
      this.authorizationRequestProvider = authorizationRequestProvider;
      this.supportedProvider = supportedProvider;
      this.contextProvider = contextProvider;
   }
}
