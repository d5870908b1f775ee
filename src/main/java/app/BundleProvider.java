/*
 * Base provider whose default getBundle returns null; subclasses may override it.
 */
package app;

import android.os.Bundle;

public class BundleProvider {
    protected BundleProvider() {
    }

    public Bundle getBundle() {
        return null;
    }
}
