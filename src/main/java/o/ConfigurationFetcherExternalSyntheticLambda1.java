package o;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationFetcherExternalSyntheticLambda1 implements ConfigurationEntryListener {
    public static final ConfigurationFetcherExternalSyntheticLambda1 INSTANCE = new ConfigurationFetcherExternalSyntheticLambda1();

    private ConfigurationFetcherExternalSyntheticLambda1() {
    }

    /**
     * Checks both arguments and otherwise ignores the entry, so the single stateless INSTANCE can
     * be shared.
     */
    @Override
    public final void onEntry(String key, String value) {
        Intrinsics.checkNotNullParameter((Object) key, "");
        Intrinsics.checkNotNullParameter((Object) value, "");
    }
}
