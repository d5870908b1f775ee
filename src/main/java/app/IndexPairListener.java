/*
 * Applies an incoming player snapshot and its flags to a PlayerController. While the controller
 * has outstanding requests, the update is merged into a single pending snapshot and held back.
 * Once none are outstanding, the held and new updates are merged into the current snapshot and
 * listeners are told what changed. Nothing happens when the controller has no connection.
 */
package app;

import android.util.Pair;

public final class IndexPairListener implements ControllerDispatcher.Task {
    public final PlayerSnapshot.Flags writeTarget;
    public final PlayerSnapshot index;

    public IndexPairListener(PlayerSnapshot index, PlayerSnapshot.Flags writeTarget) {
        this.index = index;
        this.writeTarget = writeTarget;
    }

    @Override
    public final void run(PlayerController controller) {
        PlayerSnapshot snapshot = this.index;
        PlayerSnapshot.Flags flags = this.writeTarget;
        if (controller.connection != null) {
            // A held update is merged with this one first, so several deferred updates collapse
            // into one.
            if (!(controller.pendingSnapshot == null || controller.pendingFlags == null)) {
                Pair merged = SnapshotMerger.merge(controller.pendingSnapshot, controller.pendingFlags, snapshot, flags, controller.mergeOptions);
                snapshot = (PlayerSnapshot) merged.first;
                flags = (PlayerSnapshot.Flags) merged.second;
            }
            // Pending state is cleared before the check, so it is either replaced just below or
            // left empty.
            controller.pendingSnapshot = null;
            controller.pendingFlags = null;
            if (!controller.pendingRequests.isEmpty()) {
                controller.pendingSnapshot = snapshot;
                controller.pendingFlags = flags;
                return;
            }
            PlayerSnapshot oldSnapshot = controller.snapshot;
            PlayerSnapshot newSnapshot = (PlayerSnapshot) SnapshotMerger.merge(oldSnapshot, PlayerSnapshot.Flags.DEFAULT, snapshot, flags, controller.mergeOptions).first;
            controller.snapshot = newSnapshot;
            // Each change argument is null when that aspect is unchanged. The play-state argument
            // is also sent when only the play-state detail changed.
            controller.notifySnapshotChanged(oldSnapshot, newSnapshot, oldSnapshot.position.equals(newSnapshot.position) ? null : Integer.valueOf(newSnapshot.positionChangeReason), (oldSnapshot.playState == newSnapshot.playState && oldSnapshot.playStateDetail == newSnapshot.playStateDetail) ? null : Integer.valueOf(newSnapshot.playState), (oldSnapshot.item.equals(snapshot.item) && oldSnapshot.itemDetails.equals(snapshot.itemDetails)) ? null : Integer.valueOf(newSnapshot.itemChangeReason), !EqualityUtil.areEqual(oldSnapshot.getContent(), newSnapshot.getContent()) ? Integer.valueOf(newSnapshot.contentChangeReason) : null);
        }
    }
}
