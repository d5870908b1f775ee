/*
 * Declares the toolbar operations callers use without a concrete toolbar: title, subtitle and
 * window title, icon, logo and navigation icon, display and navigation modes, the menu and its
 * overflow popup, collapsing action views, and an animation that returns a CoordinatorLayout. It
 * only declares methods and sets no call order.
 */
package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface ToolbarController {
    CoordinatorLayout animateTo(int i, long j);

    boolean canShowOverflowMenu();

    void collapseActionView();

    void dismissPopupMenus();

    int getDisplayOptions();

    Context getContext();

    Menu getMenu();

    ViewGroup getMenuPrompter();

    int getNavigationMode();

    boolean hasExpandedActionView();

    boolean hasIcon();

    boolean hasLogo();

    void hideOverflowMenu();

    boolean isOverflowMenuShowing();

    void preparePanel(Menu menu, PanelPresenter.Callback presenterCallback);

    void setDrawable(Drawable drawable);

    void setCollapsible(boolean z);

    void setDisplayOptions(int i);

    void setIcon(int i);

    void setLogo(int i);

    /**
     * Takes a MenuPanel callback as well as a presenter callback, whereas preparePanel takes a
     * menu with only the presenter callback.
     */
    void setMenu(PanelPresenter.Callback presenterCallback, MenuPanel.Callback menuCallback);

    void setMenuPrompter(MenuPrompterView prompter);

    void setNavigationIcon(int i);

    void setNavigationMode(int i);

    void setSubtitle(CharSequence charSequence);

    void setTitle(CharSequence charSequence);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);

    boolean setupWithViewPager();
}
