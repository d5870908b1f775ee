/*
 * Lists the content formats, each with a fixed internal number and a display name.
 */
package com.obmelia.drmagent;

/**
 * The content formats, see {@link DRMContent#getDRMContentFormat()}.
 * 
 */
public enum DRMContentFormat {

    /**
     * The internal numbers skip values, so they differ from ordinal(): PIFF has ordinal 2 but
     * internal ordinal 6.
     */
    SMOOTH_STREAMING(0),
    HTTP_LIVE_STREAMING(1),
    PIFF(6),
    MPEG_DASH(7),
    CFF(8),
    MP4(9);

    private final int mInternalOrdinal;

    DRMContentFormat(final int internalOrdinal) {
        mInternalOrdinal = internalOrdinal;
    }

    public final int getInternalOrdinal() {
        return mInternalOrdinal;
    }

    public final String toNiceString() {

        switch (this) {

        case SMOOTH_STREAMING:
            return "Smooth Streaming";
        case HTTP_LIVE_STREAMING:
            return "HTTP Live Streaming";
        case PIFF:
            return "PIFF";
        case MPEG_DASH:
            return "MPEG Dash";
        case CFF:
            return "CFF";
        case MP4:
            return "MP4";
        }
        // No current constant reaches this line; the compiler requires a return after a switch
        // over an enum.
        return "";
    }
}
