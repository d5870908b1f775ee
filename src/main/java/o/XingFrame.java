/*
 * Holds the values of a parsed frame: a copy of the header, the frame count, data size, seek
 * table, and encoder delay and padding. getDuration derives a length from the frame count and two
 * header values.
 */
package o;

final class XingFrame {
    public final long frameCount;
    public final bttv_get_genres.RemoteActionCompatParcelizer header;
    public final int encoderDelay;
    public final long dataSize;
    public final long[] seekTable;
    public final int encoderPadding;

    XingFrame(bttv_get_genres.RemoteActionCompatParcelizer header, long frameCount, long dataSize, long[] seekTable, int encoderDelay, int encoderPadding) {
        // A new header object is built from the one given rather than keeping the caller's
        // instance.
        this.header = new bttv_get_genres.RemoteActionCompatParcelizer(header);
        this.frameCount = frameCount;
        this.dataSize = dataSize;
        // The seek table array is stored as passed.
        this.seekTable = seekTable;
        this.encoderDelay = encoderDelay;
        this.encoderPadding = encoderPadding;
    }

    // Duration derived from the frame count; -9223372036854775807L when the frame count is unknown.
    public final long getDuration() {
        long count = this.frameCount;
        if (count == -1 || count == 0) {
            return -9223372036854775807L;
        }
        // The frame count times a header value, minus one, is passed to
        // getAllowEnterTransitionOverlap.read together with another header value. For example, 10
        // frames and a header value of 4 give 39.
        return getAllowEnterTransitionOverlap.read((count * this.header.AudioAttributesImplBaseParcelizer) - 1, this.header.IconCompatParcelizer);
    }
}
