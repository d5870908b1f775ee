package o;

import android.os.Bundle;

import androidx.media3.session.LegacyConversions;

public final class CustomCommandTask implements Runnable {
    public final networkUserId userId;
    public final anrTracking.MediaBrowserCompatCustomActionResultReceiver request;
    public final MessageNotificationTrigger.AudioAttributesImplBaseParcelizer callback;
    public final String action;
    public final Bundle extras;

    public CustomCommandTask(networkUserId userId, anrTracking.MediaBrowserCompatCustomActionResultReceiver request, MessageNotificationTrigger.AudioAttributesImplBaseParcelizer callback, String str, Bundle bundle) {
        this.userId = userId;
        this.request = request;
        this.callback = callback;
        this.action = str;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        networkUserId id = this.userId;
        anrTracking.MediaBrowserCompatCustomActionResultReceiver controller = this.request;
        MessageNotificationTrigger.AudioAttributesImplBaseParcelizer resultCallback = this.callback;
        String str = this.action;
        Bundle bundle = this.extras;
        // When the check for command 50005 fails, the callback receives null and nothing is
        // queued.
        if (!id.write.RemoteActionCompatParcelizer(controller, 50005)) {
            resultCallback.RemoteActionCompatParcelizer(null);
            return;
        }
        // If the check passes but the controller has no callback, IllegalStateException is thrown.
        anrTracking.IconCompatParcelizer controllerCallback = controller.IconCompatParcelizer;
        if (controllerCallback != null) {
            networkUserId.read pending = (networkUserId.read) controllerCallback;
            // The entry is added under pending.RemoteActionCompatParcelizer's lock, so it stays
            // consistent with other code that touches pending.write under the same lock.
            synchronized (pending.RemoteActionCompatParcelizer) {
                pending.write.add(new networkUserId.RemoteActionCompatParcelizer(controller, controller.MediaBrowserCompatItemReceiver, str, bundle, resultCallback));
            }
            // The entry is queued before the command reaches id.IconCompatParcelizer.
            LegacyConversions.TR_(id.IconCompatParcelizer.MediaBrowserCompatItemReceiver, bundle);
            id.IconCompatParcelizer.AudioAttributesCompatParcelizer(controller);
            return;
        }
        throw new IllegalStateException();
    }
}
