package com.bt.tve.otg.widgets;

import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.PackshotOnTapMenuHelper;

/** A packshot's overflow menu on phones: the entries of its menu on tablets, in a bottom sheet. */
public final class OverflowSheet {
    public final BottomSheetDialog dialog;

    public OverflowSheet(PackshotView packshot, String label) {
        this(packshot, label, 0, null);
    }

    public OverflowSheet(PackshotView packshot, String label, int newTitle, MenuAction.MenuActionItem action) {
        dialog = new BottomSheetDialog(packshot.getContext());
        LinearLayout list = new LinearLayout(dialog.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // the rows' own colour behind the white text of the phone's cancel row
        list.setBackgroundResource(com.bt.tve.otg.R.color.primary_charcoal);
        new PackshotOnTapMenuHelper(dialog::dismiss, list, packshot, label, newTitle, action).buildOptions();
        dialog.setContentView(list);
    }

    public void show() {
        dialog.show();
    }
}
