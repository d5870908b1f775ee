/*
 * Builds display strings for stream diagnostics from the current StreamInfo: bitrate with track
 * index, resolution with playback speed, DRM type with surface security, and latency with an
 * offset. Each method reads streamInfo on every call and handles a null streamInfo or null fields
 * itself, so the labels follow whatever info is set at that moment.
 */
package o;

import java.util.Arrays;
import java.util.Locale;

public final class StreamLabels {
    boolean isEnabled;
    StreamInfo streamInfo;

    public final String bitrateLabel() {
        String str;
        // Shows "Calculating..." until a bandwidth is known; otherwise it formats the bandwidth
        // with StreamInfo.FORMATTER and adds the track index in brackets, e.g. "[2]" for track 2.
        if ((this.streamInfo != null ? this.streamInfo.videoBandwidth : null) == null) {
            str = "Calculating...";
        } else {
            BitrateLabels bitrateLabels = BitrateLabels.INSTANCE;
            Locale locale = Locale.getDefault();
            Object[] objArr = new Object[2];
            StreamInfo streamInfo = this.streamInfo;
            // The bandwidth is converted to a Long through its int value before formatting.
            objArr[0] = streamInfo != null ? StreamInfo.FORMATTER.format(streamInfo.videoBandwidth != null ? Long.valueOf(streamInfo.videoBandwidth.intValue()) : null) : null;
            StreamInfo streamInfo2 = this.streamInfo;
            objArr[1] = streamInfo2 != null ? streamInfo2.videoTrackIndex : null;
            String strFormat = String.format(locale, "%s [%d]", Arrays.copyOf(objArr, 2));
            Preconditions.checkNotNullExpressionValue(strFormat, "");
            str = strFormat;
        }
        return str;
    }

    public final String resolutionLabel() {
        StringBuilder sb = new StringBuilder();
        StreamInfo streamInfo = this.streamInfo;
        // A missing height appends "null", giving "nullp". Height 720 with speed 1.5 gives "720p
        // (x1.5)".
        sb.append(streamInfo != null ? streamInfo.videoHeight : null);
        sb.append('p');
        String string;
        StreamInfo streamInfo2 = this.streamInfo;
        Float speed = streamInfo2 != null ? streamInfo2.speed : null;
        if (speed != null) {
            StringBuilder sb2 = new StringBuilder(" (x");
            sb2.append(speed.floatValue());
            sb2.append(')');
            string = sb2.toString();
        } else {
            string = "";
        }
        sb.append(string);
        return sb.toString();
    }

    public final String drmLabel() {
        StringBuilder sb = new StringBuilder();
        StreamInfo streamInfo = this.streamInfo;
        String str = streamInfo != null ? streamInfo.drmType : null;
        if (str == null) {
            str = "Default";
        }
        sb.append(str);
        sb.append(" (");
        StreamInfo streamInfo2 = this.streamInfo;
        // Only Boolean.TRUE gives "secure"; a null streamInfo or null flag gives "insecure", so
        // with nothing set the label is "Default (insecure)".
        sb.append(streamInfo2 != null && Preconditions.equals(streamInfo2.secureSurface, Boolean.TRUE) ? "secure" : "insecure");
        sb.append(')');
        return sb.toString();
    }

    public final String latencyLabel() {
        StreamInfo streamInfo = this.streamInfo;
        java.lang.Integer num = streamInfo != null ? streamInfo.latency : null;
        if (num == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(num.toString());
        sb.append('s');
        String string;
        StreamInfo streamInfo2 = this.streamInfo;
        Number pdtOffset = streamInfo2 != null ? streamInfo2.pdtOffset : null;
        if (pdtOffset != null) {
            StringBuilder sb2 = new StringBuilder(" (");
            // The offset is divided by 1000 with integer division, so latency 12 and offset 4500
            // give "12s (4s)".
            sb2.append(java.lang.Integer.valueOf(pdtOffset.intValue() / 1000).toString());
            sb2.append("s)");
            string = sb2.toString();
        } else {
            string = "";
        }
        sb.append(string);
        return sb.toString();
    }
}
