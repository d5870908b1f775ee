/*
 * Holds one sample of playback state in nullable boxed fields and prints it as JSON through Gson
 * in toString. The Builder either starts empty with the current time, or takes two samples and
 * keeps only the fields whose values differ. Bandwidths are compared by their formatted text, so
 * changes lost to rounding count as equal. build copies the Builder's fields only when
 * isUsefulMetrics is true. BitrateFormatter scales a bit rate by powers of 1000 for display and
 * for those comparisons.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import java.text.DecimalFormat;

public final class PlaybackMetrics {
    /**
     * format is static, so calls made through INSTANCE resolve to the static method.
     */
    public static final BitrateFormatter INSTANCE = new BitrateFormatter((byte) 0);
    /**
     * The pattern groups thousands and keeps at most one decimal: 1520 formats as "1,520" and 1.52
     * as "1.5".
     */
    private static final transient DecimalFormat FORMAT = new DecimalFormat("#,##0.#");
    public Long timestamp;
    public String audioType;
    String contentUrl;
    public String drmType;
    String drmVendor;
    public String hdcpLevel;
    public java.lang.Integer latency;
    Long networkBandwidth;
    public java.lang.Integer pdtOffset;
    public Boolean secureSurface;
    public Float speed;
    public java.lang.Integer videoBandwidth;
    public java.lang.Integer videoHeight;
    public java.lang.Integer videoTrackIndex;
    public String sessionId;

    public static final DecimalFormat getFormat() {
        return FORMAT;
    }

    public static final void setAudioType(PlaybackMetrics playbackMetrics, String audioType) {
        playbackMetrics.audioType = audioType;
    }

    public static final void setContentUrl(PlaybackMetrics playbackMetrics, String contentUrl) {
        playbackMetrics.contentUrl = contentUrl;
    }

    public static final void setDrmType(PlaybackMetrics playbackMetrics, String drmType) {
        playbackMetrics.drmType = drmType;
    }

    public static final void setDrmVendor(PlaybackMetrics playbackMetrics, String drmVendor) {
        playbackMetrics.drmVendor = drmVendor;
    }

    public static final void setHdcpLevel(PlaybackMetrics playbackMetrics, String hdcpLevel) {
        playbackMetrics.hdcpLevel = hdcpLevel;
    }

    public static final void setNetworkBandwidth(PlaybackMetrics playbackMetrics, Long networkBandwidth) {
        playbackMetrics.networkBandwidth = networkBandwidth;
    }

    public static final void setVideoBandwidth(PlaybackMetrics playbackMetrics, java.lang.Integer videoBandwidth) {
        playbackMetrics.videoBandwidth = videoBandwidth;
    }

    public static final void setVideoHeight(PlaybackMetrics playbackMetrics, java.lang.Integer videoHeight) {
        playbackMetrics.videoHeight = videoHeight;
    }

    public static final void setVideoTrackIndex(PlaybackMetrics playbackMetrics, java.lang.Integer videoTrackIndex) {
        playbackMetrics.videoTrackIndex = videoTrackIndex;
    }

    /**
     * Returns null when no bandwidth was recorded. For example, 2500000 gives "2.5 Mbps".
     */
    public final String getFormattedNetworkBandwidth() {
        Long l = this.networkBandwidth;
        if (l != null) {
            return INSTANCE.format(Long.valueOf(l.longValue()));
        }
        return null;
    }

    @Override
    public final String toString() {
        // Gson's default settings leave out null fields, so a sample built from a diff lists only
        // the values that changed.
        String json = new Gson().toJson(this, getClass());
        // Throws if toJson returned null, so callers never get null back.
        Intrinsics.checkNotNullExpressionValue(json, "");
        return json;
    }

    public static final class Builder {
        public String audioType;
        public String contentUrl;
        public String drmType;
        public String drmVendor;
        public String hdcpLevel;
        public java.lang.Integer height;
        private boolean isUsefulMetrics;
        public Long networkBandwidth;
        public String sessionId;
        public Boolean surfaceIsSecure;
        public Float trackSpeed;
        public java.lang.Integer videoBandwidth;
        public java.lang.Integer videoTrackIndex;
        public java.lang.Integer latency = null;
        public java.lang.Integer pdtOffset = null;
        private Long timestamp;

        /**
         * The timestamp is taken when the Builder is created, not when build runs.
         */
        public Builder() {
            this.isUsefulMetrics = true;
            this.timestamp = Long.valueOf(System.currentTimeMillis());
        }

        // Keeps only the values of playbackMetrics that differ from otherMetrics.
        public Builder(PlaybackMetrics playbackMetrics, PlaybackMetrics otherMetrics) {
            Long bandwidth;
            Long otherBandwidth;
            // Both samples must be non-null, or these Kotlin checks throw.
            Intrinsics.checkNotNullParameter(playbackMetrics, "");
            Intrinsics.checkNotNullParameter(otherMetrics, "");
            this.isUsefulMetrics = true;
            String sessionId = playbackMetrics.sessionId;
            this.sessionId = Intrinsics.areEqual((Object) sessionId,
                    (Object) otherMetrics.sessionId) ? null : sessionId;
            String hdcpLevel = playbackMetrics.hdcpLevel;
            this.hdcpLevel = Intrinsics.areEqual((Object) hdcpLevel,
                    (Object) otherMetrics.hdcpLevel) ? null : hdcpLevel;
            java.lang.Integer videoBandwidth = playbackMetrics.videoBandwidth;
            java.lang.Integer otherVideoBandwidth = otherMetrics.videoBandwidth;
            // Each side is widened to Long for formatting. If either side is null the result is
            // null, so a bandwidth that appears or disappears is not reported.
            if (videoBandwidth != null) {
                bandwidth = Long.valueOf(videoBandwidth.intValue());
            } else {
                bandwidth = null;
            }
            if (otherVideoBandwidth != null) {
                otherBandwidth = Long.valueOf(otherVideoBandwidth.intValue());
            } else {
                otherBandwidth = null;
            }
            if (bandwidth != null && otherBandwidth != null) {
                BitrateFormatter bitrateFormatter = PlaybackMetrics.INSTANCE;
                // For example, 1500000 and 1520000 both format as "1.5 Mbps", so the change counts
                // as none and the field is dropped.
                if (Intrinsics.areEqual(
                        (Object) bitrateFormatter.format(Long.valueOf(bandwidth.longValue())),
                        (Object) bitrateFormatter.format(Long.valueOf(otherBandwidth.longValue())))) {
                    bandwidth = null;
                }
            } else {
                bandwidth = null;
            }
            // Narrowing back is lossless because the value came from an Integer.
            this.videoBandwidth = bandwidth != null ? java.lang.Integer.valueOf((int) bandwidth.longValue()) : null;
            this.videoTrackIndex = diffInteger(playbackMetrics.videoTrackIndex, otherMetrics.videoTrackIndex);
            String audioType = playbackMetrics.audioType;
            this.audioType = Intrinsics.areEqual((Object) audioType,
                    (Object) otherMetrics.audioType) ? null : audioType;
            this.height = diffInteger(playbackMetrics.videoHeight, otherMetrics.videoHeight);
            Long networkBandwidth = playbackMetrics.networkBandwidth;
            Long otherNetworkBandwidth = otherMetrics.networkBandwidth;
            // Same rule as the video bandwidth: both sides must be present, and their formatted
            // text must differ.
            if (networkBandwidth != null && otherNetworkBandwidth != null) {
                BitrateFormatter bitrateFormatter = PlaybackMetrics.INSTANCE;
                if (Intrinsics.areEqual(
                        (Object) bitrateFormatter.format(networkBandwidth),
                        (Object) bitrateFormatter.format(otherNetworkBandwidth))) {
                    networkBandwidth = null;
                }
            } else {
                networkBandwidth = null;
            }
            this.networkBandwidth = networkBandwidth;
            this.latency = diffInteger(playbackMetrics.latency, otherMetrics.latency);
            this.pdtOffset = diffInteger(playbackMetrics.pdtOffset, otherMetrics.pdtOffset);
            Boolean secureSurface = playbackMetrics.secureSurface;
            this.surfaceIsSecure = Intrinsics.areEqual(secureSurface,
                    otherMetrics.secureSurface) ? null : secureSurface;
            Float speed = playbackMetrics.speed;
            this.trackSpeed = Intrinsics.areEqual(speed, otherMetrics.speed) ? null : speed;
            // False only when all seven of these fields are null. A change in only hdcpLevel,
            // latency, pdtOffset or surfaceIsSecure leaves this false, so build returns an empty
            // sample.
            this.isUsefulMetrics = (this.sessionId == null && this.videoBandwidth == null && this.videoTrackIndex == null && this.height == null && this.audioType == null && this.networkBandwidth == null && this.trackSpeed == null) ? false : true;
        }

        public final PlaybackMetrics build() {
            PlaybackMetrics playbackMetrics = new PlaybackMetrics();
            // When false, the returned object has every field null. This diff constructor never
            // sets timestamp, drmType, drmVendor or contentUrl, so those also stay null.
            if (this.isUsefulMetrics) {
                playbackMetrics.timestamp = this.timestamp;
                playbackMetrics.sessionId = this.sessionId;
                PlaybackMetrics.setVideoBandwidth(playbackMetrics, this.videoBandwidth);
                PlaybackMetrics.setVideoTrackIndex(playbackMetrics, this.videoTrackIndex);
                PlaybackMetrics.setVideoHeight(playbackMetrics, this.height);
                PlaybackMetrics.setAudioType(playbackMetrics, this.audioType);
                PlaybackMetrics.setDrmType(playbackMetrics, this.drmType);
                PlaybackMetrics.setDrmVendor(playbackMetrics, this.drmVendor);
                PlaybackMetrics.setHdcpLevel(playbackMetrics, this.hdcpLevel);
                PlaybackMetrics.setNetworkBandwidth(playbackMetrics, this.networkBandwidth);
                PlaybackMetrics.setContentUrl(playbackMetrics, this.contentUrl);
                playbackMetrics.latency = this.latency;
                playbackMetrics.pdtOffset = this.pdtOffset;
                playbackMetrics.secureSurface = this.surfaceIsSecure;
                playbackMetrics.speed = this.trackSpeed;
            }
            return playbackMetrics;
        }

        // Returns value, or null when it equals other.
        private static java.lang.Integer diffInteger(java.lang.Integer value, java.lang.Integer other) {
            // Both sides are widened to Long before comparing. Two nulls compare equal, so the
            // result is null.
            Long longValue = value != null ? Long.valueOf(value.intValue()) : null;
            if (Intrinsics.areEqual(longValue,
                    other != null ? Long.valueOf(other.intValue()) : null)) {
                longValue = null;
            }
            return longValue != null ? java.lang.Integer.valueOf((int) longValue.longValue()) : null;
        }
    }

    public static final class BitrateFormatter {
        private BitrateFormatter() {
        }

        public BitrateFormatter(byte b) {
            this();
        }

        // Formats a bit rate in Bps, Kbps, Mbps or Gbps.
        public static String format(Long l) {
            // Null, zero and negative inputs all give "0 Bps".
            if (l != null && l.longValue() > 0) {
                String[] units = {"Bps", "Kbps", "Mbps", "Gbps"};
                // The int cast floors log base 1000. For 2500000: log10 is about 6.40, divided by
                // 3 is 2.13, so exponent 2 gives "2.5 Mbps". The four units cover exponents 0 to
                // 3, that is values below 10^12.
                int exponent = (int) (Math.log10(l.longValue()) / Math.log10(1000.0d));
                return PlaybackMetrics.getFormat().format(l.longValue() / Math.pow(1000.0d, exponent)) + ' ' + units[exponent];
            }
            return "0 Bps";
        }
    }
}
