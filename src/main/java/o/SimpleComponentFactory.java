/*
 * Supplies components by returning the array from ComponentRegistry.access$3700 on create.
 * withFlag, withConfig and resolveUri each hand this factory to a ComponentFactoryDefaults method
 * and return its result.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class SimpleComponentFactory implements ComponentFactory {
    @Override // o.ComponentFactory
    public final Component[] create() {
        // Returns whatever the registry accessor yields; no array is assembled in this class.
        return ComponentRegistry.access$3700();
    }

    @Override // o.ComponentFactory
    public final ComponentFactory withFlag(boolean enabled) {
        return ComponentFactoryDefaults.read(this);
    }

    @Override // o.ComponentFactory
    public final ComponentFactory withConfig(Initialization.Config config) {
        return ComponentFactoryDefaults.defaultWithConfig(this);
    }

    @Override // o.ComponentFactory
    public final Component[] resolveUri(Uri uri, Map map) {
        return ComponentFactoryDefaults.defaultResolveUri(this);
    }
}
