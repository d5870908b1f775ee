package com.bt.tve.otg.navigation.actions;

import app.PlaybackLauncher;
import o.AnalyticsEvent;
import o.Channel;
import o.HTTPTask;

/** Opens a channel from its packshot: plays it live, tracked as a linear play (as AssetLauncher.withTvChannel plays a guide channel). */
public final class ChannelNavigator {
    private ChannelNavigator() {
    }

    public static void openChannel(Channel channel) {
        openChannel(channel, "ChannelPackshotView");
    }

    public static void openChannel(Channel channel, String source) {
        PlaybackLauncher.playChannel(AnalyticsEvent.PLAY_LINEAR, channel, HTTPTask.LIVE, source);
    }
}
