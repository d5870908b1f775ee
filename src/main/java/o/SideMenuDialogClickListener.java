/*
 * Dialog listener that passes every button click, whichever button was pressed, to
 * SideMenuFragment.handleDialogClick along with the side menu it was built with.
 */
package o;

import android.content.DialogInterface;

public final class SideMenuDialogClickListener implements DialogInterface.OnClickListener {
    private SideMenuFragment sideMenu;

    public SideMenuDialogClickListener(SideMenuFragment sideMenu) {
        this.sideMenu = sideMenu;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SideMenuFragment.handleDialogClick(this.sideMenu);
    }
}
