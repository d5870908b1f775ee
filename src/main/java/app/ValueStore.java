package app;

import o.PreferenceStore;

/** The settings store as ErrorLogger names it: its change listener is PreferenceStore's. */
final class ValueStore {
    interface ChangeListener extends PreferenceStore.Listener {
    }
}
