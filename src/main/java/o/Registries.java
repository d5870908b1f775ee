package o;

/** The registries that a packshot's menu can be given with a device id (o/PackshotView.setOverflowContext) */
public final class Registries {
    private Registries() {
    }

    /** One registry, handed on to the packshot's menu */
    public interface Registry {
    }
}
