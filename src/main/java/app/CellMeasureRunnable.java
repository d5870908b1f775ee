package app;

import o.DeviceDetailsView;

/**
 * Runs once a new cell is laid out: the tallest cell so far sets the shared height, and when the
 * last slot has been measured every cell gets that height, so the table's rows line up.
 */
final class CellMeasureRunnable implements Runnable {
    private final DeviceManagementFragment fragment;
    private final DeviceDetailsView cellView;

    CellMeasureRunnable(DeviceManagementFragment fragment, DeviceDetailsView cellView) {
        this.fragment = fragment;
        this.cellView = cellView;
    }

    @Override
    public void run() {
        DeviceManagementFragment.cellHeight = Math.max(DeviceManagementFragment.cellHeight, cellView.getHeight());
        if (++DeviceManagementFragment.slotIndex >= fragment.deviceConfig.mPurchasedSlots) {
            fragment.updateCellHeights();
        }
    }
}
