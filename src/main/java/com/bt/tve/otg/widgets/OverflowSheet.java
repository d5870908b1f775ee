package com.bt.tve.otg.widgets;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A packshot's overflow menu on phones: the same entries as OverflowPopover, in a bottom sheet. */
public final class OverflowSheet {
    private final BottomSheetDialog dialog;

    public OverflowSheet(PackshotView packshot, String label) {
        this(packshot, label, 0, null);
    }

    public OverflowSheet(PackshotView packshot, String label, int newTitle, MenuAction.MenuActionItem action) {
        dialog = new BottomSheetDialog(packshot.getContext());
        dialog.setContentView(OverflowPopover.entries(dialog, packshot, label, newTitle, action));
    }

    public void show() {
        dialog.show();
    }
}
