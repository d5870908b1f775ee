/*
 * Holds two application identifiers, typed as a KeyStore protection parameter.
 */
package o;

import java.security.KeyStore;

public final class SavedSession implements KeyStore.ProtectionParameter {
    ApplicationId applicationId;
    ReceiverApplicationId receiverApplicationId;
}
