/*
 * Each get call builds a new load task from the stored loader and the factory's settings, which
 * are read at call time, so later changes to the factory's settings are seen.
 */
package o;

public final class ExtractorSupplier implements ValueSupplier {
    public final FactoryRegistry.Factory factory;
    public final LoaderRegistry.Loader loader;

    @Override
    public final Object get() {
        FactoryRegistry.Factory currentFactory = this.factory;
        LoaderRegistry.Loader currentLoader = this.loader;
        return new LoadTasks.Task(currentLoader, currentFactory.settings);
    }

    public ExtractorSupplier(FactoryRegistry.Factory factory, LoaderRegistry.Loader loader) {
        this.factory = factory;
        this.loader = loader;
    }
}
