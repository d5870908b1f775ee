package com.bt.tve.otg.reporting;

import o.Channel;
import shared.DebugLog;

/** A long press on a channel's packshot puts the channel into the log, as PackshotReporter does. */
public final class ChannelReporter {
    private ChannelReporter() {
    }

    public static void report(Channel channel) {
        DebugLog.log("ChannelReporter", "Channel " + channel);
    }
}
