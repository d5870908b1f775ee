package app;

import o.AnalyticsEvent;
import o.DiscoveryFeedItem;
import o.HTTPTask;
import o.NavigableFragment;

/** Opens pages (NavigationManager.addFragment), the asset details screen, and decides which screen closes are reported to analytics. */
public final class Navigator
{
    private Navigator()
    {
    }

    /**
     * Only the asset details screen has a close event, so a close is reported while it is open. It
     * is opened under its class name as its tag.
     */
    public static boolean shouldReport()
    {
        return NavigationManager.findFragmentIfReady("app.AssetDetailsFragment") != null;
    }

    /**
     * Opens the asset details screen for the asset, the one screen opened this way; the section it
     * is opened from is not reported here.
     */
    public static void navigate(AnalyticsEvent screen, String pageContext, HTTPTask section, String autoPlayAssetId,
            DiscoveryFeedItem asset)
    {
        if (screen == AnalyticsEvent.ASSET_DETAILS) {
            AssetDetailsFragment.Launcher.open(asset, pageContext, autoPlayAssetId, false);
        }
    }

    public static void show(NavigableFragment fragment, boolean addToBackStack, String tag)
    {
        NavigationManager.addFragment((BaseFragment) fragment, addToBackStack, tag);
    }

    public static void open(NavigableFragment fragment, boolean addToBackStack, String tag)
    {
        show(fragment, addToBackStack, tag);
    }

    public static void showFragment(NavigableFragment fragment, boolean addToBackStack, String tag)
    {
        show(fragment, addToBackStack, tag);
    }

    /** Whether a page may open or close now (the header's close arrow): NavigationManager's canNavigate */
    public static boolean canNavigate()
    {
        return NavigationManager.canNavigate();
    }

    /** Closes the pages back to the one under the tag (the header's close arrow): NavigationManager pops its back stack to it */
    public static void closeTo(String tag)
    {
        NavigationManager.popBackStackTo(tag);
    }

    /** Back to the page before (an emptied episode list): NavigationManager pops its back stack */
    public static void goBack()
    {
        NavigationManager.popBackStack();
    }
}
