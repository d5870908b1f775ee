package app;

import android.view.View;
import android.widget.PopupWindow;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    private DropDown owner;
    private List items;
    private int position;

    public ItemClickListener(DropDown dropDown, List list, int i) {
        this.owner = dropDown;
        this.items = list;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DropDown dropDown = this.owner;
        List list = this.items;
        int position = this.position;
        ViewInstrumentation.onClick(view);
        // The selection is stored before the listener runs, so the listener already sees the new
        // value. The position must be a valid index into items.
        String obj = dropDown.selectedItem = (String) list.get(position);
        dropDown.selectionListener.onItemSelected(obj);
        if (dropDown.dismissOnSelect) {
            // Close the shared drop-down popup after a selection
            DropDownPopup dropDownPopup = DropDownPopup.instance;
            // If there is no popup or no window, the selection still stands and nothing is
            // dismissed.
            if (!(dropDownPopup == null || dropDownPopup.popupWindow == null)) {
                PopupWindow popupWindow = dropDownPopup.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        }
    }
}
