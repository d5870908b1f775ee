/*
 * Function object that parses a Bundle argument with BundleParser using its fixed variant; any
 * other argument type fails the cast.
 */
package o;

import android.os.Bundle;

public final class SubjectConfiguration implements BeginSignInRequestBuilder {
    public final int variant;

    public SubjectConfiguration(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        return BundleParser.parse((Bundle) obj, this.variant);
    }
}
