/*
 * Forwards each navigation call to a static NavigationManager method and keeps no state of its
 * own, so the tag given to show or open is the one that dismiss, findByTag and popTo later use.
 */
package o;

import app.BaseFragment;
import app.NavigationManager;

/** Opens pages in the navigation's content frame, as NavigationManager.addFragment does. */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    /**
     * The fragment must also be a BaseFragment, or the cast throws ClassCastException before
     * anything is added.
     */
    public static void show(NavigableFragment fragment, boolean addToBackStack, String tag) {
        NavigationManager.addFragment((BaseFragment) fragment, addToBackStack, tag);
    }

    /**
     * Same as show, with the same arguments.
     */
    public static void open(NavigableFragment fragment, boolean addToBackStack, String tag) {
        show(fragment, addToBackStack, tag);
    }

    public static boolean canDismiss(androidx.fragment.app.FragmentActivity activity) {
        return NavigationManager.checkActivity(activity);
    }

    public static void dismiss(String tag) {
        NavigationManager.popBackStack(tag);
    }

    public static androidx.fragment.app.Fragment findByTag(String tag) {
        return NavigationManager.findFragmentIfReady(tag);
    }

    /** Removes the page that was added with the tag. */
    public static void popTo(String tag) throws ReflectiveOperationException {
        NavigationManager.removeFragment(tag);
    }
}
