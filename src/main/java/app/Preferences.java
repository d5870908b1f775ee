package app;

import o.PreferenceStore;

/** The app's stored settings under the name that OfflineErrorActionButtonHelper reads them by: the PreferenceStore. */
public final class Preferences {
    public static final PreferenceStore instance = PreferenceStore.INSTANCE;

    private Preferences() {
    }
}
