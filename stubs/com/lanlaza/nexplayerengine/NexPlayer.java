// Stand-in for the NexPlayer engine (vendor, native, not served): an engine with no media open; it keeps its receivers and content information.
package com.lanlaza.nexplayerengine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens no media: state stays NEXPLAYER_STATE_NONE, position 0, every version part 0, and added
 * receivers are never called. getContentInfoInt reads the shared content-information object, so a
 * frame rate of 30 set there yields 300 for the render-fps id; unknown ids give 0.
 */
public class NexPlayer {
    /** Content information ids that getContentInfoInt answers. */
    public static final int CONTENT_INFO_INDEX_MEDIA_DURATION = 1;
    public static final int CONTENT_INFO_INDEX_VIDEO_FRAMERATE = 5;
    public static final int CONTENT_INFO_INDEX_VIDEO_RENDER_FPS_X10 = 1001;
    /** Player states: no media open. */
    public static final int NEXPLAYER_STATE_NONE = 0;

    private static final int[] VERSION = {0, 0, 0, 0};

    private final List<NexEventReceiver> receivers = new CopyOnWriteArrayList<>();
    private final NexContentInformation contentInfo = new NexContentInformation();
    private int state = NEXPLAYER_STATE_NONE;
    private int currentPosition;

    public void addEventReceiver(NexEventReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void removeEventReceiver(NexEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public NexContentInformation getContentInfo() {
        return contentInfo;
    }

    public int getContentInfoInt(int index) {
        switch (index) {
            case CONTENT_INFO_INDEX_MEDIA_DURATION:
                return contentInfo.mMediaDuration;
            case CONTENT_INFO_INDEX_VIDEO_FRAMERATE:
                return contentInfo.mVideoFrameRate;
            case CONTENT_INFO_INDEX_VIDEO_RENDER_FPS_X10:
                return contentInfo.mVideoFrameRate * 10;
            default:
                return 0;
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getState() {
        return state;
    }

    public int getVersion(int part) {
        return part >= 0 && part < VERSION.length ? VERSION[part] : 0;
    }

    public enum NexErrorCode {
        NONE(0, "No error"),
        DATA_INACTIVITY_TIMEOUT(1, "Data inactivity timeout"),
        UNKNOWN(-1, "Unknown error");

        private final int code;
        private final String desc;

        NexErrorCode(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getIntegerCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static NexErrorCode fromIntegerValue(int code) {
            for (NexErrorCode value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }
}
