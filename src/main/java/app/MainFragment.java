package app;

/**
 * The main page fragment that NavigationManager finds by TAG; shown is set each time
 * isMainFragmentVisible finds it on screen.
 */
public class MainFragment extends BaseFragment {
    public static final String TAG = "MainFragment";
    public boolean shown;
}
