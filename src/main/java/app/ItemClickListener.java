/*
 * Handles taps in one of two modes, fixed by which constructor built the listener. In drop-down
 * mode it stores the tapped string in the drop-down, notifies that drop-down's selection listener
 * and may close the shared popup. In list mode it runs the controller's click feedback and posts a
 * task to the controller's handler. Both modes report the click to the instrumentation tracker
 * before doing anything else.
 */
package app;

import android.view.View;
import android.widget.PopupWindow;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.List;

import o.ItemHolder;

public final class ItemClickListener implements View.OnClickListener {
    private DropDown owner;
    private List items;
    private int position;
    private ItemHolder holder;
    private ItemListController listOwner;

    /**
     * Drop-down mode: listOwner and holder stay null, so onClick reads from the list at the given
     * position.
     */
    public ItemClickListener(DropDown dropDown, List list, int position) {
        this.owner = dropDown;
        this.items = list;
        this.position = position;
    }

    public ItemClickListener(ItemListController owner, ItemHolder holder, int position) {
        this.listOwner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // A non-null list controller means list mode, and the drop-down path below is skipped
        // entirely.
        if (this.listOwner != null) {
            onItemClick(view);
            return;
        }
        DropDown dropDown = this.owner;
        List list = this.items;
        int position = this.position;
        ViewInstrumentation.onClick(view);
        // The entry is cast to String, so the list must hold a string at this position or the
        // click throws.
        String selected = dropDown.selectedItem = (String) list.get(position);
        dropDown.selectionListener.onItemSelected(selected);
        if (dropDown.dismissOnSelect) {
            // Close the shared drop-down popup after a selection
            PopupWindowHelper dropDownPopup = PopupWindowHelper.instance;
            // Dismissal is skipped when no shared popup helper exists or it holds no overlay.
            if (!(dropDownPopup == null || dropDownPopup.overlay == null)) {
                PopupWindow popupWindow = dropDownPopup.overlay;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        }
    }

    private void onItemClick(final View view) {
        ItemListController owner = this.listOwner;
        final ItemHolder holder = this.holder;
        int position = this.position;
        ViewInstrumentation.onClick(view);
        owner.clickFeedback.run();
        // The new task is saved on the controller as its pending task before posting, so the
        // controller always refers to the most recently queued click.
        ItemClickTask task = (ItemClickTask) (owner.pendingTask = new ItemClickTask(owner, holder, position));
        owner.handler.post(task);
    }
}
