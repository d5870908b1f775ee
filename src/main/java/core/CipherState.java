package core;

/**
 * The block state of the hidden-string code. The key schedule and the round function are not in
 * the source: they leave the state as it is.
 */
public final class CipherState {
    public int index;
    public int left;
    public int right;

    public static void reorderKey(int[] key) {
    }

    public static int mix(int half) {
        return 0;
    }
}
