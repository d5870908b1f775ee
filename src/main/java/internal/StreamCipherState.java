package internal;

/** The stream state of DigestVerifier's hidden-string code: its position and the current key char. */
public final class StreamCipherState {
    public int position;
    public char current;
}
