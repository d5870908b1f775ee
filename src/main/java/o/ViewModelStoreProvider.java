package o;

import app.RuntimeChecks;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the ViewModelStore on every call. The provider must return a ViewModelStorageOwner or
 * the cast fails.
 */
public final class ViewModelStoreProvider extends Lambda implements NoArgFunction {
    private NoArgFunction provider;

    @Override // app.NoArgFunction
    public final ViewModelStorage invoke() {
        ViewModelStorage viewModelStore = ((ViewModelStorageOwner) this.provider.invoke()).getViewModelStore();
        RuntimeChecks.checkResultNotNull(viewModelStore, "");
        return viewModelStore;
    }

    public ViewModelStoreProvider(NoArgFunction provider) {
        super(0);
        this.provider = provider;
    }
}
