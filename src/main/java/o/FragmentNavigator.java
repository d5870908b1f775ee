package o;

import app.BaseFragment;
import app.NavigationManager;

/** Opens pages in the navigation's content frame, as NavigationManager.addFragment does. */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    public static void show(NavigableFragment fragment, boolean addToBackStack, String tag) {
        NavigationManager.addFragment((BaseFragment) fragment, addToBackStack, tag);
    }

    public static void open(NavigableFragment fragment, boolean addToBackStack, String tag) {
        show(fragment, addToBackStack, tag);
    }
}
