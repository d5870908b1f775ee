/*
 * Static source whose getBundle always returns null, so callers must handle a missing Bundle.
 */
package app;

import android.os.Bundle;

public class NullBundleSource {
    public static Bundle getBundle() {
        return null;
    }
}
