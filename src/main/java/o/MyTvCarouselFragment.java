package o;

/**
 * The carousel of one MyTV tab. Its arguments name the MyTV menu ("menu_context"), the tab
 * ("mCurrentTabPosition") and the carousel ("carousel_context").
 */
public class MyTvCarouselFragment extends TabbedFragment {
    private static final String TAG = "MyTvCarouselFragment";

    public static String getLogTag() {
        return TAG;
    }
}
