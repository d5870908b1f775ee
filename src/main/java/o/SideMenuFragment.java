package o;

import androidx.fragment.app.Fragment;

/** A side menu shown as a fragment; its dialog's button closes it (SideMenuDialogClickListener). */
public class SideMenuFragment extends Fragment {
    static void handleDialogClick(SideMenuFragment menu) {
        menu.getParentFragmentManager().beginTransaction().remove(menu).commit();
    }
}
