/*
 * Holds one string and one int screen argument and rebuilds them from a Bundle under two keys that
 * StringDecoder produces when the class loads.
 */
package app;

import android.os.Bundle;

public final class ScreenArgs implements BundleArgs {
    static final String STRING_ARG_KEY = StringDecoder.decode(0);
    static final String INT_ARG_KEY = StringDecoder.decode(1);
    public final String stringArg;
    public final int intArg;

    public ScreenArgs(String str, int i) {
        this.stringArg = str;
        this.intArg = i;
    }

    public static ScreenArgs fromBundle(Bundle bundle) {
        // Missing keys do not throw, because Bundle returns null for the string and 0 for the int.
        return new ScreenArgs(bundle.getString(STRING_ARG_KEY), bundle.getInt(INT_ARG_KEY));
    }
}
