package app;

import com.bt.tve.otg.TVEApplication;

/** Shows the main screen's content afresh: back to its first page, the home, loaded anew. */
public final class ContentRefresher {
    private ContentRefresher() {
    }

    public static void refresh() {
        TVEApplication application = TVEApplication.getInstance();
        application.popBackTo((String) null);
        application.showMainFragment(new HomeFragment(), false, null);
    }
}
