package internal;

/**
 * The block state of DigestVerifier's hidden-string code. The key schedule and the round function
 * are not in the source: they leave the state as it is.
 */
public final class BlockCipherState {
    public int offset;
    public int left;
    public int right;

    public static void permute(int[] keys) {
    }

    public static int mix(int half) {
        return 0;
    }
}
