package com.bt.tve.otg.widgets;

import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.PackshotMenuBuilder;

/** A packshot's overflow menu on phones: the entries of its menu on tablets, in a bottom sheet. */
public final class OverflowSheet {
    private final BottomSheetDialog dialog;

    public OverflowSheet(PackshotView packshot, String label) {
        this(packshot, label, 0, null);
    }

    public OverflowSheet(PackshotView packshot, String label, int newTitle, MenuAction.MenuActionItem action) {
        dialog = new BottomSheetDialog(packshot.getContext());
        LinearLayout list = new LinearLayout(dialog.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        new PackshotMenuBuilder(dialog::dismiss, list, packshot, label, newTitle, action).build();
        dialog.setContentView(list);
    }

    public void show() {
        dialog.show();
    }
}
