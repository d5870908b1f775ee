/*
 * Contract for an action bar's decor view: it manages the overflow menu's visibility, takes the
 * menu with its presenter callback, and sets the window callback, title and icon.
 */
package app;

import android.view.Menu;
import android.view.Window;

public interface ActionBarDecor {
    boolean canShowOverflowMenu();

    void dismissPopupMenus();

    boolean hasExpandedActionView();

    boolean hideOverflowMenu();

    boolean isOverflowMenuShowing();

    void setIcon(int i);

    void setMenu(Menu menu, OverflowMenuPresenter.Callback controlDispatcherProvider);

    void setMenuPrepared();

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);

    boolean showOverflowMenu();
}
