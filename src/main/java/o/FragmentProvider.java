package o;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns the fragment given at construction.
 */
public final class FragmentProvider extends Lambda implements NoArgFunction {
    private Fragment fragment;

    @Override // app.NoArgFunction
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
