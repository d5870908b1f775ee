package o;

import app.DeviceManagementFragment;

/** A device's removal (DeviceDetailsView): the device list waits for it before it reloads. */
public final class DeviceRemoval {
    private DeviceRemoval() {
    }

    /** Called before the removal is queued: DeviceManagementFragment.incrementPendingUpdates */
    public static void prepare() {
        DeviceManagementFragment.incrementPendingUpdates();
    }
}
