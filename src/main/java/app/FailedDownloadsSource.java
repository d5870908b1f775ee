/*
 * Implements StrategyCollectionFactory so that create() returns the registry's default strategy
 * collections, while the setters and the failed-download lookup delegate to
 * StrategyCollectionFactoryDefaults, handing it only this instance.
 */
package app;

import android.net.Uri;

import java.util.Map;

public final class FailedDownloadsSource implements StrategyCollectionFactory {

    // Everything except create() falls back to the interface's default behaviour.
    @Override
    public final StrategyCollectionFactory setEnabled(final boolean enabled) {
        return StrategyCollectionFactoryDefaults.setEnabled(this);
    }

    @Override
    public final StrategyCollectionFactory setProvider(final Settings.Provider provider) {
        return StrategyCollectionFactoryDefaults.setProvider(this);
    }

    @Override
    public final StrategyCollection[] create() {
        // The class holds no fields, so every call goes straight to StrategyCollectionRegistry.
        return StrategyCollectionRegistry.getDefaults();
    }

    @Override
    public final StrategyCollection[] getFailedDownloads(final Uri uri, final Map map) {
        return StrategyCollectionFactoryDefaults.getFailedDownloads(this);
    }
}
