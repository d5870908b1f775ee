/*
 * Helpers for a compact hash table: a bucket table stored as a byte, short or int array, with
 * chained entries held in parallel entries, keys and values arrays. Table reads mask back to
 * unsigned, so byte and short slots can hold values up to 255 and 65535. The remove method hashes
 * a key, walks its bucket's chain and unlinks the matching entry.
 */
package o;

import java.util.Arrays;

import kotlin.KotlinVersion;

final class HashTables {
    // Uses the smallest element type that can hold indexes for the given bucket count.
    static Object createTable(int buckets) {
        // For example, 300 buckets fails the power-of-two check, while 512 gets a short array
        // because it exceeds 256.
        if (buckets >= 2 && buckets <= 1073741824 && Integer.highestOneBit(buckets) == buckets) {
            return buckets <= 256 ? new byte[buckets] : buckets <= 65536 ? new short[buckets] : new int[buckets];
        }
        StringBuilder sb = new StringBuilder();
        sb.append("must be power of 2 between 2^1 and 2^30: ");
        sb.append(buckets);
        throw new IllegalArgumentException(sb.toString());
    }

    static void tableClear(Object table) {
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
    }

    static int tableGet(Object table, int index) {
        if (table instanceof byte[]) {
            // Masking with 255 turns a stored byte such as -1 back into 255.
            return ((byte[]) table)[index] & KotlinVersion.MAX_COMPONENT_VALUE;
        }
        return table instanceof short[] ? 65535 & ((short[]) table)[index] : ((int[]) table)[index];
    }

    static void tableSet(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    /*
     * Each entry keeps the next entry's index plus one in the bits of mask (0 ends the chain)
     * and the high bits of the key's hash in the remaining bits. Returns the index of the
     * unlinked entry, or -1 when no entry matches.
     */
    static int remove(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // The key's hash is multiplied, rotated and multiplied again to spread its bits before
        // masking to a bucket; a null key hashes as 0.
        int hashCode = (key == null ? 0 : key.hashCode()) * -862048943;
        int smearedHash = Integer.rotateLeft(hashCode, 15) * 461845907;
        int bucket = smearedHash & mask;
        int next = tableGet(table, bucket);
        if (next == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = smearedHash & hashPrefixMask;
        int lastEntryIndex = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // The stored hash bits are compared first as a cheap test; when values is null, only
            // the key is matched.
            if ((entry & hashPrefixMask) == hashPrefix
                    && (key == keys[entryIndex] || (key != null && key.equals(keys[entryIndex])))
                    && (values == null || value == values[entryIndex] || (value != null && value.equals(values[entryIndex])))) {
                int newNext = entry & mask;
                // Unlinking the chain head rewrites the bucket slot; otherwise the previous entry
                // keeps its own hash bits and takes over the removed entry's next link.
                if (lastEntryIndex == -1) {
                    tableSet(table, bucket, newNext);
                } else {
                    entries[lastEntryIndex] = (entries[lastEntryIndex] & hashPrefixMask) | newNext;
                }
                return entryIndex;
            }
            next = entry & mask;
            if (next == 0) {
                return -1;
            }
            lastEntryIndex = entryIndex;
        }
    }
}
