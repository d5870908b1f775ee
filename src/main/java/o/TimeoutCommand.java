/*
 * Command that stores a code and a PendingIntent; when run against a
 * getAppAnalyticsEventIndexClidBased context, it records the intent on it and hands a getTimeout
 * built from both to RemoteActionCompatParcelizer().
 */
package o;

import android.app.PendingIntent;

/**
 * A {@link getBackgroundTimeout.RemoteActionCompatParcelizer} that hands a PendingIntent to its target.
 */
public final class TimeoutCommand implements getBackgroundTimeout.RemoteActionCompatParcelizer {

    public final int code;
    public final PendingIntent intent;

    public TimeoutCommand(int code, PendingIntent intent) {
        this.code = code;
        this.intent = intent;
    }

    @Override
    public final void read(getAppAnalyticsEventIndexClidBased context) {
        PendingIntent intent = TimeoutCommand.this.intent;

        // When AudioAttributesImplBaseParcelizer is null, nothing is stored or handed on.
        if (context.AudioAttributesImplBaseParcelizer != null) {
            context.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = intent;
            context.RemoteActionCompatParcelizer().RemoteActionCompatParcelizer(new getTimeout(context, intent));
        }
    }

}
