package o;

import app.RuntimeChecks;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Resolves the ViewModelStore on every call. The provider must return a ViewModelStoreOwner or
 * the cast fails.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    private Function0 provider;

    @Override // app.NoArgFunction
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        RuntimeChecks.checkResultNotNull(viewModelStore, "");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
