/*
 * Provides an isForceCodeForRefreshToken built from the Context reached through the wrapped
 * provider, and throws rather than returning null when that Context is missing.
 */
package o;

import android.content.Context;

public final class ContextProvider implements getServerClientId {

    private final getServerClientId provider;

    @Override
    public final Object write() {
        // The wrapped provider must be a getIdentityProviderForAccount, or this cast throws.
        Context context = ((getIdentityProviderForAccount) provider).IconCompatParcelizer.AudioAttributesCompatParcelizer;
        if (context != null) {
            return new isForceCodeForRefreshToken(context);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public ContextProvider(getServerClientId provider) {
        this.provider = provider;
    }
}
