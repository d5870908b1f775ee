package o;

import app.DeviceManagementFragment;

/** What DeviceDetailsView does before it queues a device's removal: the page waits for one more update. */
final class DeviceRemoval {
    static void prepare() {
        DeviceManagementFragment.incrementPendingUpdates();
    }
}
