/*
 * Immutable value holding a room notification, a key string and an error reason, with equality and
 * hashing built from all three so equal states hash alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorNotificationState extends NotificationState {

    public final RoomNotification notification;
    public final ErrorReason intentJson;

    public ErrorNotificationState(RoomNotification roomNotification, String accessKey, ErrorReason error) {
        super((byte)0);
        this.notification = roomNotification;
        this.name = accessKey;
        this.intentJson = error;
    }

    private final String name;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ErrorNotificationState) {
            final RoomNotification roomNotification = this.notification;
            final ErrorNotificationState that = (ErrorNotificationState) other;
            // The error reason is compared by identity, while notification and name use
            // null-tolerant equality.
            return Intrinsics.areEqual(roomNotification, that.notification) && Intrinsics.areEqual((Object) this.name, (Object) that.name) && intentJson == that.intentJson;
        } else return false;
    }

    @Override
    public final int hashCode() {
        int result;
        result = notification.hashCode();
        // name may be null and contributes 0; for example notification hash 7, null name and
        // reason hash 3 give 31*(31*7+0)+3 = 6730.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + intentJson.hashCode();
        return result;
    }
}
