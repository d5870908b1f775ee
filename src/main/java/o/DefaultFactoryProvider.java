package o;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Returns the default ViewModel factory of the fragment given at construction.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {
    private Fragment fragment;

    @Override // app.NoArgFunction
    public final ViewModelProvider.Factory invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
