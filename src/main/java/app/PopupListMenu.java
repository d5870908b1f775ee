/*
 * Contract for a popup that can show, be dismissed and expose its ListView.
 */
package app;

import android.widget.ListView;

public interface PopupListMenu {
    boolean isShowing();

    void show();

    void dismiss();

    ListView getListView();
}
