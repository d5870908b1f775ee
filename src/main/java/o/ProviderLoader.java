package o;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 *
 * Object that loads a final provider to use that conforms to {@link CredentialProvider}.
 *
 */
public final class ProviderLoader {

    public static final Factory INSTANCE = new Factory();

    /**
     * Factory object that instantiates providers by class name to find the one to be used for
     * a get credential request. Only supports one provider.
     *
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Returns the single provider that is available on the device, or null when none
         * or more than one is available.
         */
        static CredentialProvider loadProvider(
                List<String> fqns,
                Context context
        ) {
            CredentialProvider finalProvider = null;

            // Each name must denote a CredentialProvider with a public Context constructor. Any
            // Throwable while loading, constructing or casting skips that name.
            for (String fqn : fqns) {
                try {
                    Class<?> providerClass = Class.forName(fqn);
                    Constructor<?> contructor = providerClass.getConstructor(Context.class);
                    Object provider = contructor.newInstance((Context) context);
                    CredentialProvider possibleProvider = (CredentialProvider) provider;
                    if (!possibleProvider.isAvailableOnDevice()) {
                        continue;
                    }
                    // A second available provider makes the choice ambiguous, so null is returned
                    // at once.
                    if (finalProvider != null) {
                        return null;
                    }
                    finalProvider = possibleProvider;
                } catch (Throwable e) {
                    continue;
                }
            }
            // Also null when the list is empty or no entry loads as available.
            return finalProvider;
        }


    }
}
