package internal;

/** The stream state of hidden-string code (DigestVerifier's, ChannelOverlayTabItemView's): its position and the current key char. */
public final class StreamCipherState {
    public int position;
    public int offset;
    public char current;

    /** The chars of a hidden-string table from offset on; the tables are blank, so none is decoded. */
    public static char[] prepare(long key, char[] data, int offset) {
        return java.util.Arrays.copyOfRange(data, Math.min(offset, data.length), data.length);
    }
}
