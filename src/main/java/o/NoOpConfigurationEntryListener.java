/*
 * Shared singleton listener that ignores every entry it gets. onEntry only runs Kotlin's not-null
 * checks, so a null key or value still throws NullPointerException.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpConfigurationEntryListener implements ConfigurationEntryListener {
    public static final NoOpConfigurationEntryListener INSTANCE = new NoOpConfigurationEntryListener();

    private NoOpConfigurationEntryListener() {
    }

    @Override
    public final void onEntry(String key, String value) {
        Intrinsics.checkNotNullParameter((Object) key, "");
        Intrinsics.checkNotNullParameter((Object) value, "");
    }
}
