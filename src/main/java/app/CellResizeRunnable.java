package app;

import android.view.ViewGroup;

import o.DeviceConfig;
import o.DeviceDetailsView;

/**
 * Runs after a cell whose content changed (its name renamed) has been laid out
 * at its natural height: a taller cell raises the shared height for every cell, otherwise the
 * cell goes back to the shared height.
 */
final class CellResizeRunnable implements Runnable {
    private final DeviceManagementFragment fragment;
    private final DeviceConfig.Device device;
    private final ViewGroup.LayoutParams layoutParams;
    private final DeviceDetailsView cellView;

    CellResizeRunnable(DeviceManagementFragment fragment, DeviceConfig.Device device, ViewGroup.LayoutParams layoutParams, DeviceDetailsView cellView) {
        this.fragment = fragment;
        this.device = device;
        this.layoutParams = layoutParams;
        this.cellView = cellView;
    }

    @Override
    public void run() {
        // The cell may have been given another device by a reload in the meantime.
        if (cellView.device != device) {
            return;
        }
        if (cellView.getHeight() > DeviceManagementFragment.cellHeight) {
            DeviceManagementFragment.cellHeight = cellView.getHeight();
            fragment.updateCellHeights();
        } else {
            layoutParams.height = DeviceManagementFragment.cellHeight;
            cellView.setLayoutParams(layoutParams);
        }
    }
}
