/*
 * Builds the layout backend from the window extensions layout component. It returns null when
 * there is no class loader, no component, or any throwable. The extension API level picks which
 * backend wraps the component, and only the legacy one also gets a ClassLoaderAdapter.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.window.extensions.layout.WindowLayoutComponent;
import kotlin.jvm.functions.Function0;

final class ComponentLoader extends FunctionBase implements Function0 {
    public static final ComponentLoader INSTANCE = new ComponentLoader();

    ComponentLoader() {
        super(0);
    }

    public final Object invoke() {
        try {
            ClassLoader classLoader = ActivityProvider.class.getClassLoader();
            LayoutComponentProvider registry = null;
            // getClassLoader() can return null, and then no provider is built and the method
            // returns null.
            if (classLoader != null) {
                registry = new LayoutComponentProvider(classLoader, new ClassLoaderAdapter(classLoader));
            }
            if (registry == null) {
                return null;
            }
            WindowLayoutComponent component = registry.getLayoutComponent();
            if (component == null) {
                return null;
            }
            LayoutExtensionBackend.Factory backendFactory = LayoutExtensionBackend.FACTORY;
            Intrinsics.checkNotNullExpressionValue(classLoader, "");
            // A second adapter over the same loader is created here for the legacy backend.
            ClassLoaderAdapter adapter = new ClassLoaderAdapter(classLoader);
            Intrinsics.checkNotNullParameter(component, "");
            Intrinsics.checkNotNullParameter(adapter, "");
            // Level 2 or higher gives ModernLayoutBackend. Level 1 gives LegacyLayoutBackend with
            // the adapter. Anything lower gives an EmptyLayoutBackend without the component.
            int apiLevel = ExtensionVersion.INSTANCE.getApiLevel();
            // Choose the backend that matches the available extension API level
            return apiLevel >= 2 ? new ModernLayoutBackend(component) : apiLevel == 1 ? new LegacyLayoutBackend(component, adapter) : new EmptyLayoutBackend();
        } catch (Throwable unused) {
            // Catching Throwable also catches errors such as NoClassDefFoundError when extension
            // classes are absent, and they end as null.
            ActivityProvider.Holder.isEnabled();
            return null;
        }
    }
}
