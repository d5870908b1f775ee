/*
 * Command that, when executed, converts its stored int through
 * LegacyConversions.IconCompatParcelizer and passes the result to onSetMode on the bridged
 * session's callback, ignoring the receiver.
 */
package o;

import androidx.media3.session.LegacyConversions;

public final class SetModeCommand implements MediaSessionBridge.Command {
    public final MediaSessionBridge appId;
    public final int deviceType;

    @Override
    public final void execute(CommandTarget.Receiver receiver) {
        MediaSessionBridge value = this.appId;
        int deviceType = this.deviceType;
        value.session.callback.onSetMode(LegacyConversions.IconCompatParcelizer(deviceType));
    }

    public SetModeCommand(MediaSessionBridge value, int deviceType) {
        this.appId = value;
        this.deviceType = deviceType;
    }
}
