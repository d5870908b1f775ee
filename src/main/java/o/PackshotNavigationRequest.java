package o;

/**
 * Opens a packshot in its context: directly, the item's details page; else the packshot view's menu beside it (its
 * anchor, a o/PackshotView, on tablets).
 */
public final class PackshotNavigationRequest extends NavigationRequest {
    private final String itemContext;

    public PackshotNavigationRequest(String itemContext) {
        this.itemContext = itemContext;
    }

    @Override
    public void dispatch() {
        if (openDirectly) {
            AssetLauncher.show((DiscoveryFeedItem) packshot, itemContext, HTTPTask.FEED);
            return;
        }
        PackshotView view = (PackshotView) anchorView;
        new PackshotPopover(view, view, itemContext, deviceId, registry).show();
    }
}
