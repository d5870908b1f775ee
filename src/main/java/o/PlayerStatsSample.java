package o;

/**
 * One sample of the player's statistics. Fields left null are not known yet.
 */
public class PlayerStatsSample {
    public String playerState;
    public String hdcpLevel;
    public String audioType;
    /** The network bandwidth estimate, in bits per second. */
    public Long bitrateEstimate;
    /** The video rendition: "width x height bitrate codecs". */
    public String videoFormat;

    /** The bandwidth estimate in kbps, or null before the first estimate. */
    public String networkBandwidthText() {
        return bitrateEstimate == null ? null : bitrateEstimate / 1000 + " kbps";
    }
}
