/*
 * Installs a Factory2 on a LayoutInflater by passing it straight to the platform setFactory2 call.
 */
package o;

import android.view.LayoutInflater;

public final class LayoutInflaterFactoryHelper {

    public static void installFactory(LayoutInflater layoutInflater,
                               LayoutInflater.Factory2 factory) {
        layoutInflater.setFactory2(factory);
    }

}
