// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the media players the agent works with.
package com.obmelia.drmagent.internal;

public enum PlayerType {
    NATIVE,
    EXOPLAYER,
    NEXPLAYER;

    /** The player a creation request names, or the platform's own one. */
    public static PlayerType from(String mediaPlayer) {
        for (PlayerType type : values()) {
            if (type.name().equalsIgnoreCase(mediaPlayer)) {
                return type;
            }
        }
        return NATIVE;
    }

    public static boolean isNexPlayer(PlayerType type) {
        return type == NEXPLAYER;
    }
}
