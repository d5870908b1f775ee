package o;

import app.CarouselData;
import app.NavigationManager;

/** Opens the pages that the menu's rows lead to. */
public final class Navigation {
    private Navigation() {
    }

    /**
     * The carousel's feed in the View All grid (ViewAllFragment), from its hero or its header: the
     * grid shows the app config's carousel of the same context
     */
    public static void openFeed(CarouselItem item, boolean fromHero) {
        ViewAllFragment.Launcher.launch((CarouselData) NavigationManager.getContextMenu(item.mContext), fromHero);
    }
}
