package app;

/** Decides which screen closes are reported to analytics. */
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
}
