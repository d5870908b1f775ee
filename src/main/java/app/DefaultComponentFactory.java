/*
 * Hands DefaultComponent.INSTANCE to the registry on each create call.
 */
package app;

public final class DefaultComponentFactory implements ComponentRegistry.Factory {
    @Override
    public final Component create() {
        return DefaultComponent.INSTANCE;
    }
}
