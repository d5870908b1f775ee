package o;

import androidx.fragment.app.Fragment;

/**
 * Always returns the fragment given at construction.
 */
public final class FragmentProvider extends LambdaBase implements NoArgFunction {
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
