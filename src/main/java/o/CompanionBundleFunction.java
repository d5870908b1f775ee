/*
 * Converts a CredentialProviderControllerCompanion into a Bundle that holds its value and, only
 * when it is non-null, its optionalValue, under the companion's key constants.
 */
package o;

import android.os.Bundle;

public final class CompanionBundleFunction implements BeginSignInRequestBuilder {
    @Override // o.BeginSignInRequestBuilder
    public final Object apply(Object obj) {
        CredentialProviderControllerCompanion cred = (CredentialProviderControllerCompanion) obj;
        Bundle data = new Bundle();
        String str = cred.optionalValue;
        if (str != null) {
            data.putString(CredentialProviderControllerCompanion.KEY_OPTIONAL_VALUE, str);
        }
        data.putString(CredentialProviderControllerCompanion.KEY_VALUE, cred.value);
        return data;
    }
}
