package app;

import com.bt.tve.otg.cast.CastManager;

import o.Channel;

/** Readies the cast session for a channel: the session must be connected to the receiver first. */
public final class CastPreparer {
    private CastPreparer() {
    }

    public static void prepare(Channel channel, String reason) {
        EventLog.log("Preparing cast of " + channel + reason);
        CastManager.INSTANCE.authenticate(CastManager.getCastSession(false));
    }
}
