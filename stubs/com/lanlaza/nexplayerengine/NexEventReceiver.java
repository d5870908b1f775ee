// Stand-in for the NexPlayer engine (vendor, not served): the receiver of the engine's events, each ignored unless overridden.
package com.lanlaza.nexplayerengine;

public abstract class NexEventReceiver {
    public void onStatusReport(NexPlayer player, int message, int param) {
    }

    public void onVideoRenderCreate(NexPlayer player, int width, int height, Object surface) {
    }

    public void onTime(NexPlayer player, int timeMs) {
    }

    public void onError(NexPlayer player, NexPlayer.NexErrorCode error) {
    }

    public void onDataInactivityTimeOut(NexPlayer player) {
    }

    public void onBufferingBegin(NexPlayer player) {
    }

    public void onBufferingEnd(NexPlayer player) {
    }

    public void onAsyncCmdComplete(NexPlayer player, int command, int result, int param1, int param2) {
    }
}
