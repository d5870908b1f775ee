/*
 * Holds one of two kinds of custom media command work, chosen by the constructor used. The
 * five-argument form fills the fields run reads: run asks write whether the controller passes the
 * check for code 50005, and on success queues a pending record of the action, extras and result
 * callback, passes the extras on and notifies the session; on failure the result callback gets
 * null. The four-argument form fills the fields RemoteActionCompatParcelizer reads: it obtains a
 * future from the controller callback and, when that completes, hands it and commandCode to
 * target.
 */
package o;

import android.os.Bundle;

import androidx.media3.session.LegacyConversions;

public final class CustomCommandTask implements Runnable, onFindViewById {
    public final networkUserId userId;
    public final anrTracking.MediaBrowserCompatCustomActionResultReceiver request;
    public final MessageNotificationTrigger.AudioAttributesImplBaseParcelizer callback;
    public final String action;
    public final Bundle extras;
    public final getAppAnalyticsEventIndexClidBased target;
    public final contentAvailable commandCallback;
    public final int commandCode;

    /**
     * Each constructor leaves the other form's fields null or zero, so calling the method meant
     * for the other form throws NullPointerException.
     */
    public CustomCommandTask(networkUserId userId, anrTracking.MediaBrowserCompatCustomActionResultReceiver request, MessageNotificationTrigger.AudioAttributesImplBaseParcelizer callback, String str, Bundle bundle) {
        this.userId = userId;
        this.request = request;
        this.callback = callback;
        this.action = str;
        this.extras = bundle;
        this.target = null;
        this.commandCallback = null;
        this.commandCode = 0;
    }

    public CustomCommandTask(getAppAnalyticsEventIndexClidBased target, contentAvailable callback, Bundle extras, int commandCode) {
        this.userId = null;
        this.request = null;
        this.callback = null;
        this.action = null;
        this.target = target;
        this.commandCallback = callback;
        this.extras = extras;
        this.commandCode = commandCode;
    }

    @Override
    public final void run() {
        networkUserId id = this.userId;
        anrTracking.MediaBrowserCompatCustomActionResultReceiver controller = this.request;
        MessageNotificationTrigger.AudioAttributesImplBaseParcelizer resultCallback = this.callback;
        String str = this.action;
        Bundle bundle = this.extras;
        // On a failed check nothing is queued and the session is not notified.
        if (!id.write.RemoteActionCompatParcelizer(controller, 50005)) {
            resultCallback.RemoteActionCompatParcelizer(null);
            return;
        }
        anrTracking.IconCompatParcelizer controllerCallback = controller.IconCompatParcelizer;
        if (controllerCallback != null) {
            networkUserId.read pending = (networkUserId.read) controllerCallback;
            // The pending list is changed only while holding that object's lock.
            synchronized (pending.RemoteActionCompatParcelizer) {
                pending.write.add(new networkUserId.RemoteActionCompatParcelizer(controller, controller.MediaBrowserCompatItemReceiver, str, bundle, resultCallback));
            }
            LegacyConversions.TR_(id.IconCompatParcelizer.MediaBrowserCompatItemReceiver, bundle);
            id.IconCompatParcelizer.AudioAttributesCompatParcelizer(controller);
            return;
        }
        // A controller that has no callback cannot take the command.
        throw new IllegalStateException();
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object controllerCallback) {
        getAppAnalyticsEventIndexClidBased target = this.target;
        int commandCode = this.commandCode;
        createTrackerInternal.read callback = (createTrackerInternal.read)controllerCallback;
        target.RemoteActionCompatParcelizer();
        performProxyRequest future = callback.IconCompatParcelizer();

        if (future == null) {
            throw new NullPointerException("ControllerCallback#onCustomCommand() must not return null");
        }
        // The listener runs on SmsRetrieverApi.INSTANCE and passes target the completed future
        // together with commandCode.
        future.addListener(() -> target.read(future, commandCode), SmsRetrieverApi.INSTANCE);
    }
}
