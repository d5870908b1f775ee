package o;

public final class BlowfishState {
    public int left;
    public int right;
    public int position;

    // Reverses the array in place.
    public static void reverse(int[] values) {
        for (int index = 0; index < values.length / 2; index++) {
            int swapped = values[index];
            values[index] = values[values.length - index - 1];
            values[values.length - index - 1] = swapped;
        }
    }

    // Round function: combines one entry from each of the four S-boxes.
    public static int roundFunction(int value) {
        BlowfishTables tables = BlowfishTables.instance;
        // Addition binds tighter than XOR, so this is ((S0 + S1) ^ S2) + S3, with int addition
        // wrapping modulo 2^32.
        return (tables.sBoxes[0][value >>> 24 & 255] + tables.sBoxes[1][value >>> 16 & 255] ^ tables.sBoxes[2][value >>> 8 & 255]) + tables.sBoxes[3][value & 255];
    }
}
