package app;

import android.view.Menu;

/**
 * Posted on the bottom bar once the home fragment is added, so the landing page is selected on a
 * later pass, unless the user has already navigated elsewhere.
 */
final class SelectDefaultItemRunnable implements Runnable {
    private final NavigationManager navigationManager;
    private final Menu menu;

    SelectDefaultItemRunnable(NavigationManager navigationManager, Menu menu) {
        this.navigationManager = navigationManager;
        this.menu = menu;
    }

    @Override
    public final void run() {
        navigationManager.selectLandingPage(menu, false);
    }
}
