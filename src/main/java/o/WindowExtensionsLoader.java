package o;

public final class WindowExtensionsLoader {
    public final ClassLoader classLoader;

    public WindowExtensionsLoader(ClassLoader loader) {
        // A null loader is rejected here, at construction.
        NullChecks.checkParameter(loader, "");
        this.classLoader = loader;
    }
}
