/*
 * Precomputes AES lookup tables once, when the class loads, and uses them to turn a 16-byte key
 * into a decryption key schedule. The static block fills SBOX, INV_SBOX, the four T tables and
 * RCON. expandKey relies on all of them: it builds the forward schedule with SBOX and RCON, then
 * reverses it and passes the inner round keys through SBOX and then the T tables. toByteArrays
 * uses none of the tables.
 */
package app;

public final class AesTables {
    private static byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    static final int[] T0 = new int[256];
    static final int[] T1 = new int[256];
    static final int[] T2 = new int[256];
    static final int[] T3 = new int[256];
    private static int[] RCON = new int[10];

    // Builds the S-box, its inverse, the inverse round tables and the round constants.
    static {
        // p walks through the nonzero field elements by multiplying by 3 (p ^ 2p) each step, while
        // q is divided by 3, so q stays the multiplicative inverse of p; the walk returns to 1
        // after 255 steps.
        byte p = (byte) 1;
        byte q = (byte) 1;
        while (true) {
            p = (byte) ((((p & 128) != 0 ? 27 : 0) ^ (p << 1)) ^ p);
            byte t = (byte) (q ^ (q << 1));
            t = (byte) (t ^ (t << 2));
            t = (byte) (t ^ (t << 4));
            q = (byte) (t ^ ((t & 128) != 0 ? 9 : 0));
            int index = p & 255;
            int value = q & 255;
            // XORs the inverse with its 8-bit rotations by 1 to 4 bits and a constant; the byte
            // cast drops the bits shifted past bit 7, which completes each rotation.
            SBOX[index] = (byte) ((99 ^ value) ^ ((value << 1) | (value >> 7)));
            SBOX[index] = (byte) (SBOX[index] ^ ((value << 2) | (value >> 6)));
            SBOX[index] = (byte) (SBOX[index] ^ ((value << 3) | (value >> 5)));
            SBOX[index] = (byte) (SBOX[index] ^ ((value << 4) | (value >> 4)));
            if (index == 1) {
                break;
            }
        }
        // Zero has no inverse, so the walk never reaches it and its entry is set here.
        SBOX[0] = (byte) 99;
        for (int i2 = 0; i2 < 256; i2++) {
            int i3 = SBOX[i2] & 255;
            INV_SBOX[i3] = (byte) i2;
            int x2 = go(i2);
            int x4 = go(x2);
            int x8 = go(x4);
            int x9 = x8 ^ i2;
            // Packs the column with coefficients 14, 9, 13 and 11 times i, so i = 1 gives
            // 0x0E090D0B; storing it at SBOX[i] means a lookup by S-box output undoes the
            // substitution.
            int word = ((x2 ^ (x4 ^ x8)) << 24) | (x9 << 16) | ((x9 ^ x4) << 8) | (x9 ^ x2);
            T0[i3] = word;
            T1[i3] = (word >>> 8) | (word << 24);
            T2[i3] = (word >>> 16) | (word << 16);
            T3[i3] = (word << 8) | (word >>> 24);
        }
        int rc = 1;
        // The first constant is 1 in the top byte; each later one is doubled in the field, so
        // RCON[8] is 27 << 24 once 128 doubles past 255.
        RCON[0] = 16777216;
        for (int round = 1; round < 10; round++) {
            rc = go(rc);
            RCON[round] = rc << 24;
        }
    }

    /**
     * Splits each byte of in, lowest byte first, into four 2-bit fields, lowest field first; a
     * byte of 0xE4 gives the row {0, 1, 2, 3}.
     */
    public static byte[][] toByteArrays(int in) {
        byte[][] out = new byte[4][];

        for (int x = 0; x < 4; x++) {
            int shift = x << 3;
            int i = in >>> shift;

            byte[] row = new byte[]{(byte) (i & 3), (byte) (i >> 2 & 3), (byte) (i >> 4 & 3), (byte) (i >> 6 & 3)};

            out[x] = row;
        }

        return out;
    }

    /**
     * nrounds is expected to lie from 1 to 10: each later group of four words uses one of the ten
     * RCON entries, and the last step reads dk past its end when nrounds is 0.
     */
    static int[] expandKey(byte[] key, int nrounds) {
        int tem;

        if (key.length != 16) {
            throw new IllegalArgumentException();
        }

        int[] w = new int[4 * (nrounds + 1)];

        // The first four words are the key read big-endian.
        for (int i = 0, y = 0; i < 4; i++, y += 4) {
            w[i] = (key[y] << 24) | (key[y + 1] & 0xff) << 16 | (key[y + 2] & 0xff) << 8 | (key[y + 3] & 0xff);
        }

        for (int x = 4, y = 0, r = 0, len = w.length; x < len; x++) {
            tem = w[x - 1];

            // y counts down to the next word that gets the SubWord, RotWord and Rcon step, which
            // is every fourth word.
            if (y == 0) {
                // SubWord(RotWord(tem)) ^ Rcon
                tem = ((SBOX[(tem >>> 16) & 255] << 24) | (SBOX[(tem >>> 8) & 255] & 0xff) << 16
                        | (SBOX[tem & 255] & 0xff) << 8 | SBOX[tem >>> 24] & 0xff) ^ RCON[r++];
                y = 4;
            }

            w[x] = w[x - 4] ^ tem;
            y--;
        }

        if (key.length != 16) {
            throw new IllegalArgumentException();
        }

        // Decryption schedule: round keys in reverse order, inner ones run through InvMixColumns.
        int[] dk = new int[4 * (nrounds + 1)];

        // The last forward round key becomes the first decryption round key.
        dk[0] = w[nrounds * 4];
        dk[1] = w[nrounds * 4 + 1];
        dk[2] = w[nrounds * 4 + 2];
        dk[3] = w[nrounds * 4 + 3];
        tem = nrounds * 4 - 4;
        int j = 4;

        for (int i2 = 1; i2 < nrounds; i2++) {
            // Indexing the T tables by S-box outputs cancels the substitution, so the four lookups
            // XOR together into InvMixColumns of the whole word.
            dk[j] = T0[SBOX[w[tem] >>> 24] & 255] ^ T1[SBOX[(w[tem] >>> 16) & 255] & 255] ^ T2[SBOX[(w[tem] >>> 8) & 255] & 255] ^ T3[SBOX[w[tem] & 255] & 255];
            dk[j + 1] = T0[SBOX[w[tem + 1] >>> 24] & 255] ^ T1[SBOX[(w[tem + 1] >>> 16) & 255] & 255] ^ T2[SBOX[(w[tem + 1] >>> 8) & 255] & 255] ^ T3[SBOX[w[tem + 1] & 255] & 255];
            dk[j + 2] = T0[SBOX[w[tem + 2] >>> 24] & 255] ^ T1[SBOX[(w[tem + 2] >>> 16) & 255] & 255] ^ T2[SBOX[(w[tem + 2] >>> 8) & 255] & 255] ^ T3[SBOX[w[tem + 2] & 255] & 255];
            dk[j + 3] = T0[SBOX[w[tem + 3] >>> 24] & 255] ^ T1[SBOX[(w[tem + 3] >>> 16) & 255] & 255] ^ T2[SBOX[(w[tem + 3] >>> 8) & 255] & 255] ^ T3[SBOX[w[tem + 3] & 255] & 255];
            j += 4;
            tem -= 4;
        }

        // tem has reached 0 by now, so the original key words close the schedule unchanged.
        dk[j] = w[tem];
        dk[j + 1] = w[tem + 1];
        dk[j + 2] = w[tem + 2];
        dk[j + 3] = w[tem + 3];
        return dk;
    }

    // Multiplies by x in GF(2^8).
    private static int go(int ir) {
        int r = ir << 1;
        // Only an input above 127 overflows into bit 8, and XOR with 283 clears it.
        if (r >= 256) {
            r ^= 283;
        }
        return r;
    }
}
