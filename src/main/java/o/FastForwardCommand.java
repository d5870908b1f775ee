/*
 * Command that, when executed, forwards a fast-forward request to the bridged media session's
 * callback and ignores the receiver passed in.
 */
package o;

public final class FastForwardCommand implements MediaSessionBridge.Command {
    public final MediaSessionBridge appId;

    @Override
    public final void execute(CommandTarget.Receiver receiver) {
        this.appId.session.callback.onFastForward();
    }

    public FastForwardCommand(MediaSessionBridge value) {
        this.appId = value;
    }
}
