/*
 * Checks a set of expected hex digests against byte arrays obtained through reflection from an
 * Android Context, and reports the outcome as three one-element int arrays. lookupRecords is the
 * only public entry point. It parses each digest string into a LongBuffer of two or four longs,
 * then resolves classes, methods and a field by names that decodeString, decodeChars, decodeName
 * and decodeLookup build from the static tables and keys. Each reflectively resolved Method is
 * cached in ReflectionCache.methods under a fixed int key, so later calls skip the lookup. The
 * static counters readIndex, writeIndex, nextIndex and stepIndex are shared mutable state, updated
 * as a side effect of most steps.
 */
package internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;

public class DigestVerifier {
    /**
     * Delta bytes read by decodeLookup, starting at index 4 - 2 * offset. A call with count 0
     * reads none of them.
     */
    private static final byte[] lookupTable = {};
    private static final int lookupSeed;
    /**
     * nextIndex and stepIndex are set from each other, plus a constant, modulo 128 inside
     * decodeString and decodeChars. The parity of stepIndex + 51 picks a branch in decodeString,
     * so these values steer control flow but never enter a decoded character.
     */
    private static int nextIndex;
    private static int stepIndex;
    /**
     * Delta bytes for decodeName. lookupRecords also reads the byte at index 6 as a marker, and
     * every decodeName call derives its arguments from that marker.
     */
    private static final byte[] nameTable;
    /**
     * Only its low seven bits are used, as the offset argument of the decodeName call that names
     * the checksum method.
     */
    private static final int nameSeed;
    /**
     * readIndex and writeIndex are rewritten by lookupRecords on most paths, always as some sum
     * taken modulo 128. Their parity decides a few branches, but neither value ever reaches the
     * returned records.
     */
    private static int readIndex;
    private static int writeIndex;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant in decodeChars and
     * folded into one term. That term is XORed into every output character, and only its low 16
     * bits survive the final cast to char.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    /**
     * Source of the subkeys for decodeString, which passes each entry through the reflective
     * method cached under 950609363 before use. decodeString reads keys 0 to 17, so the
     * transformed array needs at least 18 entries.
     */
    private static int[] intTable;

    static {
        lookupSeed = 192;
        nextIndex = 0;
        stepIndex = 1;
        nameTable = new byte[]{};
        nameSeed = 146;
        readIndex = 0;
        writeIndex = 1;
        keyLong = -110892413657157948L;
        keyInt = -206704956;
        keyChar = '\uc3ad';
        intTable = new int[]{};
    }

    /**
     * Decodes data into a string with a 16-round Feistel network over 64-bit blocks. Each pair of
     * ints in data is one block, split into a 32-bit left and right half, and each block yields
     * four chars of output. length picks how many output chars form the result, so it must not
     * exceed data.length * 2. data.length should be even, because each block also reads
     * data[offset + 1].
     */
    private static void decodeString(int length, int[] data, Object[] result) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Two chars per input int, so a block of two ints becomes four chars.
            char[] output = new char[data.length * 2];
            // Subkeys are built in two passes over intTable. This first pass only fixes the key
            // count; the second pass supplies the values that are copied into keys.
            int[] firstKeys = intTable;
            if (firstKeys != null) {
                int count = firstKeys.length;
                int[] decoded = new int[count];
                int index = 0;
                while (index < count) {
                    // The parity of stepIndex + 51 selects one of two branches that look up the
                    // same cached method, and nextIndex receives the sum modulo 128.
                    int predicate = stepIndex + 51;
                    nextIndex = predicate % 128;
                    if (predicate % 2 != 0) {
                        int value;
                        try {
                            Object[] args = {firstKeys[index]};
                            // The per-entry transform is a static method taking one int. It is
                            // resolved once through ReflectionCache.resolveClass and then cached
                            // under 950609363. The resolveClass arguments mix constants with
                            // values from platform calls.
                            Object method = ReflectionCache.methods.get(950609363);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class<?>) ReflectionCache.resolveClass((KeyEvent.getMaxKeyCode() >> 16) + 26,
                                        KeyEvent.getDeadChar(0, 0) + 1631,
                                        (char) (24001 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(950609363, method);
                            }
                            // Invoked with a null receiver, which works only for a static method.
                            // The boxed Integer result is unboxed, so a null return would throw
                            // here.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Reflection wraps anything the target throws in
                            // InvocationTargetException. Rethrowing the cause lets the original
                            // exception escape, and the outer catch then passes it through
                            // rethrow. Most reflective calls in this class use the same
                            // unwrapping.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decoded[index] = value;
                        index %= 0;
                        continue;
                    }
                    int value;
                    try {
                        Object[] args = {firstKeys[index]};
                        Object method = ReflectionCache.methods.get(950609363);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class<?>) ReflectionCache.resolveClass(25 - TextUtils.indexOf("", '0', 0, 0),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 1631,
                                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 23999)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(950609363, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decoded[index] = value;
                    index++;
                }
                firstKeys = decoded;
            }
            // keyCount comes from the first pass and the values from the second. The arraycopy
            // below needs the second array to be at least keyCount long.
            int keyCount = firstKeys.length;
            int[] keys = new int[keyCount];
            // Second pass: the same transform is applied to intTable again, and its results are
            // the subkey values actually used.
            int[] secondKeys = intTable;
            if (secondKeys != null) {
                int count = secondKeys.length;
                int[] decoded = new int[count];
                for (int index = 0; index < count; index++) {
                    int value;
                    try {
                        Object[] args = {secondKeys[index]};
                        Object method = ReflectionCache.methods.get(950609363);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class<?>) ReflectionCache.resolveClass(
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 25,
                                    TextUtils.lastIndexOf("", '0') + 1632, (char) (Color.blue(0) + 24000)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(950609363, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decoded[index] = value;
                }
                secondKeys = decoded;
            }
            System.arraycopy(secondKeys, 0, keys, 0, keyCount);
            // state.offset is the index of the current block's first int. Nothing in this method
            // advances it, so the loop ends only because the reflective call at the end of each
            // block moves it forward.
            state.offset = 0;
            while (state.offset < data.length) {
                // Each int is split into its high and low 16 bits. For example, data[offset] =
                // 0x00010002 gives block[0] = 1 and block[1] = 2.
                block[0] = (char) (data[state.offset] >> 16);
                block[1] = (char) data[state.offset];
                block[2] = (char) (data[state.offset + 1] >> 16);
                block[3] = (char) data[state.offset + 1];
                // Recombining the two chars rebuilds the original 32-bit int, here 0x00010002.
                // Chars are unsigned, so no sign bits leak into the high half.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // keys is passed to BlockCipherState.permute before and after every block's
                // rounds, so whatever order it leaves keys in carries over into the next block.
                BlockCipherState.permute(keys);
                for (int round = 0; round < 16; round++) {
                    int predicate = stepIndex + 99;
                    nextIndex = predicate % 128;
                    // Round r XORs keys[r] into the left half, so the rounds use keys 0 to 15.
                    // Keys 16 and 17 are kept for the final XOR after the rounds.
                    state.left ^= keys[round];
                    int mixed = BlockCipherState.mix(state.left);
                    int next;
                    try {
                        // The round function runs in the cached method -521722681, which receives
                        // the mixed left half and the state. Its result becomes the new right half
                        // while the old right half moves to the left, the usual Feistel swap.
                        Object[] args = {state, mixed, state, state};
                        Object method = ReflectionCache.methods.get(-521722681);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0) + 22,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2406,
                                    (char) (39361 - TextUtils.getOffsetBefore("", 0)));
                            byte lookupBase = 0;
                            Object[] methodName = new Object[1];
                            // With a count of 0, decodeLookup reads no table bytes and returns a
                            // one-character name whose only byte comes from its shift argument.
                            // The other decodeLookup calls in this class differ only in that
                            // shift.
                            decodeLookup(lookupBase, lookupBase, lookupBase, methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, int.class, Object.class,
                                    Object.class);
                            ReflectionCache.methods.put(-521722681, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    state.left = state.right;
                    state.right = next;
                }
                // Undoes the swap made by the last round, then XORs keys 16 and 17 into the two
                // halves.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= keys[16];
                state.left ^= keys[17];
                // The cast to char keeps only the low 16 bits of the shifted value, so here >>>
                // and >> would give the same chars: bits 16 to 31 of the half.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockCipherState.permute(keys);
                // Output positions are offset * 2. If offset grows by 2 per block, block n fills
                // chars 4n to 4n + 3 and the blocks tile the output with no gaps.
                output[state.offset * 2] = block[0];
                output[state.offset * 2 + 1] = block[1];
                output[state.offset * 2 + 2] = block[2];
                output[state.offset * 2 + 3] = block[3];
                try {
                    // Method -2136096843 receives the state twice. It is the only step in this
                    // loop that can change state.offset, so the loop's progress depends on it.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-2136096843);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(8 - TextUtils.indexOf("", '0'),
                                View.combineMeasuredStates(0, 0) + 1994,
                                (char) (51903 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                        byte lookupBase = 0;
                        Object[] methodName = new Object[1];
                        decodeLookup(lookupBase, lookupBase, (byte) (lookupBase + 1), methodName);
                        method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-2136096843, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first length chars are kept, and new String throws if length exceeds the
            // output array.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes data one char at a time with a keyed stream. seed and table are copied and adjusted
     * by key and shift, then evolved at each position by reflective calls on a StreamCipherState.
     * Each output char is data XORed with an evolving seed char and a constant key term. The
     * caller's seed and table arrays are never written. seed is indexed by position % 4 and table
     * is changed at index 2, so they need at least 4 and 3 chars respectively.
     */
    private static void decodeChars(char[] seed, char[] data, char[] table, char key, int shift, Object[] result) {
        try {
            StreamCipherState state = new StreamCipherState();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // The copies are taken before any change, so key and shift affect only this call.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // key touches only the first seed char and shift only the third table char. The char
            // addition wraps modulo 65536.
            seedCopy[0] ^= key;
            tableCopy[2] += (char) shift;
            int dataLength = data.length;
            char[] output = new char[dataLength];
            state.position = 0;
            // These stepIndex updates copy nextIndex plus a constant, modulo 128, and play no part
            // in this method's output.
            int predicate = nextIndex + 91;
            stepIndex = predicate % 128;
            while (state.position < dataLength) {
                int loopPredicate = nextIndex + 65;
                stepIndex = loopPredicate % 128;
                int tableIndex;
                int seedIndex;
                try {
                    // Two cached methods read the state and return the table index and the seed
                    // index for this position. Both are used as array indices, so they must stay
                    // within the bounds of the copies.
                    Object[] args = {state};
                    Object method = ReflectionCache.methods.get(-2117596770);
                    if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17,
                                (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 2579,
                                (char) (43749 - Drawable.resolveOpacity(0, 0)));
                        byte lookupBase = 0;
                        Object[] methodName = new Object[1];
                        decodeLookup(lookupBase, lookupBase, (byte) (lookupBase | 6), methodName);
                        method = owner.getMethod((String) methodName[0], Object.class);
                        ReflectionCache.methods.put(-2117596770, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] nextArgs = {state};
                    Object nextMethod = ReflectionCache.methods.get(-1879601105);
                    if (nextMethod == null) {
                        nextMethod = ((Class<?>) ReflectionCache.resolveClass(View.resolveSizeAndState(0, 0, 0) + 35,
                                41 - MotionEvent.axisFromString(""), (char) (-1 - MotionEvent.axisFromString(""))))
                                .getMethod("", Object.class);
                        ReflectionCache.methods.put(-1879601105, nextMethod);
                    }
                    seedIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // A seed char is at most 65535, and 65535 * 32718 = 2144174130, which is below
                // Integer.MAX_VALUE. This product, and the one built from seedIndex below,
                // therefore never overflows an int.
                int product = seedCopy[state.position % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    // Method -440122304 receives the state together with the product and the table
                    // char, and returns nothing. state.current, which this method never assigns,
                    // is read after this call.
                    Object[] args = {state, product, (int) tableChar};
                    Object method = ReflectionCache.methods.get(-440122304);
                    if (method == null) {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class<?>) ReflectionCache.resolveClass(
                                48 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 362,
                                (char) (23586 - Color.argb(0, 0, 0, 0))))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-440122304, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int seedProduct = seedCopy[seedIndex] * 32718;
                // tableCopy is local and is not passed to the call above, so this reads the same
                // char as tableChar.
                char nextTableChar = tableCopy[tableIndex];
                char mixed;
                try {
                    // Method -2076651987 turns the seed product and the table char into one char,
                    // which then replaces the table entry at seedIndex.
                    Object[] args = {seedProduct, (int) nextTableChar};
                    Object method = ReflectionCache.methods.get(-2076651987);
                    if (method == null) {
                        int classId = 22 - TextUtils.indexOf("", "", 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classId,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3077,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte lookupBase = 0;
                        Object[] methodName = new Object[1];
                        decodeLookup(lookupBase, lookupBase, (byte) (lookupBase | 0xb), methodName);
                        method = owner.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methods.put(-2076651987, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                tableCopy[seedIndex] = mixed;
                // The seed char at seedIndex is replaced by state.current, and that new value is
                // the one XORed into the output on the next line.
                seedCopy[seedIndex] = state.current;
                // The expression is evaluated as a long because keyLong is a long. Casting to int
                // and then to char keeps only the low 16 bits, so only those bits of the three-key
                // term matter.
                output[state.position] = (char) (int) (data[state.position] ^ seedCopy[seedIndex]
                        ^ (keyLong ^ 0xfe7607eff3adeec4L) ^ (int) (keyInt ^ 0xfe7607eff3adeec4L)
                        ^ (char) (int) (keyChar ^ 0xfe7607eff3adeec4L));
                state.position++;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns three one-element int arrays: the given code, the resulting code and a value
     * obtained for the session.
     */
    public static Object[] lookupRecords(Context context, String[] digests, int code, int flags, int session) {
        // Every return builds records as code, a result code and value. value comes from the
        // cached method 591186723, called with session, a second argument and a number derived
        // from code. That second argument is 0 on exactly the paths where records[1] equals code,
        // and 16 on the paths where it differs.
        try {
            // A null context skips all digest work and leaves records[1] equal to code. digests is
            // not read on this path.
            if (context == null) {
                Object[] records = {new int[1], new int[1], new int[1]};
                ((int[]) records[0])[0] = code;
                ((int[]) records[1])[0] = code;
                // mixed depends only on code and constants. Each return path uses its own formula
                // for it.
                int mixed = -547120342 + (~(0xfebbf67a | code) | 0x2138618) * -756 + (0xfebbf67a | ~code) * 756;
                int value;
                try {
                    Object[] args = {session, 0, mixed};
                    // Resolved on first use from resolveClass and a name that decodeName builds
                    // from nameTable[6]. Every path in this method shares this cache entry, so
                    // whichever path runs first pays for the lookup.
                    Object method = ReflectionCache.methods.get(591186723);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0) + 49,
                                (android.os.Process.myTid() >> 22) + 2909,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                        // Every decodeName call for this method passes length -marker, start
                        // -marker - 1 and offset marker. The name size is then -17 * marker + 3,
                        // which requires marker not to be positive.
                        byte marker = nameTable[6];
                        byte negated = (byte) -marker;
                        Object[] methodName = new Object[1];
                        decodeName(negated, (byte) (negated - 1), marker, methodName);
                        method = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                        ReflectionCache.methods.put(591186723, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ((int[]) records[2])[0] = value;
                int predicate = readIndex + 111;
                writeIndex = predicate % 128;
                if (predicate % 2 == 0) {
                    throw null;
                }
                return records;
            }
            // An empty digest array returns without using the context.
            if (digests.length == 0) {
                Object[] records = {new int[1], new int[1], new int[1]};
                ((int[]) records[0])[0] = code;
                ((int[]) records[1])[0] = ~(code & 4) & (code | 4);
                int notCode = ~code;
                int mixed = (~(0xce98063b | notCode) | 0x16780c4) * -241 + 1698548140
                        + (~(notCode | 0xcfff86ff) | 0xce00020a) * 241;
                int value;
                try {
                    Object[] args = {session, 16, mixed};
                    Object method = ReflectionCache.methods.get(591186723);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                49 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                2909 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (MotionEvent.axisFromString("") + 1));
                        byte marker = nameTable[6];
                        byte negated = (byte) -marker;
                        Object[] methodName = new Object[1];
                        decodeName(negated, (byte) (negated - 1), marker, methodName);
                        method = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                        ReflectionCache.methods.put(591186723, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ((int[]) records[2])[0] = value;
                return records;
            }
            // One LongBuffer per digest, with buffers[i] built from digests[i]. All buffers are
            // built before any comparison, so one malformed digest ends the whole call.
            int count = digests.length;
            LongBuffer[] buffers = new LongBuffer[count];
            int index = 0;
            while (index < digests.length) {
                // toLowerCase uses the default locale.
                String lower = digests[index].toLowerCase();
                char[] seedChars = {};
                char[] patternChars = {'\ucb5c'};
                char[] tableChars = {};
                char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 44669);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int sign = -(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                int base = sign * 398 + 278209116;
                int notSign = ~sign;
                int notCode = ~code;
                int bothClear = ~(notSign ^ notCode | notSign & notCode);
                int maskClear = ~(notSign ^ 0x1169a4c3 | notSign & 0x1169a4c3);
                int scaled = (bothClear ^ maskClear | maskClear & bothClear | ~(notCode | 0x1169a4c3)) * -397;
                int sum = (base & scaled) + (scaled | base)
                        - ~(~(notSign & 0x1169a4c3 | notSign ^ 0x1169a4c3) * -397) - 1;
                int codeMix = maskClear & code | code ^ maskClear;
                int signClear = ~(0xee965b3c ^ sign | 0xee965b3c & sign);
                int extra = -(-((codeMix & signClear | codeMix ^ signClear) * 397));
                Object[] pattern = new Object[1];
                // The removal pattern comes from decodeChars with a fixed one-char data array, so
                // it is one character long. Its shift is computed from code and from the sign of a
                // platform call's result.
                decodeChars(seedChars, patternChars, tableChars, key, ((sum | extra) << 1) - (extra ^ sum), pattern);
                // replaceAll treats the decoded text as a regular expression and removes every
                // match before the remaining characters are read as hex.
                String hex = lower.replaceAll((String) pattern[0], "");
                // Both halves are parsed before the length is checked. A stripped string shorter
                // than 32 chars therefore throws StringIndexOutOfBoundsException here, and a
                // non-hex character throws NumberFormatException. Either exception leaves through
                // the outer rethrow, not through the generic result.
                long second = new BigInteger(hex.substring(16, 32), 16).longValue();
                // longValue keeps the low 64 bits, so 16 hex digits above Long.MAX_VALUE wrap:
                // ffffffffffffffff becomes -1.
                long first = new BigInteger(hex.substring(0, 16), 16).longValue();
                int hexLength = hex.length();
                // Only 32 or 64 hex digits are accepted, giving a buffer of two or four longs.
                if (hexLength != 32) {
                    if (hexLength != 64) {
                        Object[] records = {new int[1], new int[1], new int[1]};
                        ((int[]) records[0])[0] = code;
                        ((int[]) records[1])[0] = code & ~3 | notCode & 3;
                        int mixed = 1001201759
                                + (~(notCode | 0xe181a993) | 0x320400 | ~(0xfefe7f6c | code)) * 717
                                + (~(0xe181a993 | code) | (~(notCode | 0xfefe7f6c) | 0x320400)) * 717;
                        int value;
                        try {
                            Object[] args = {session, 16, mixed};
                            Object method = ReflectionCache.methods.get(591186723);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.resolveClass(49 - TextUtils.indexOf("", ""),
                                        2909 - View.combineMeasuredStates(0, 0),
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                byte marker = nameTable[6];
                                byte negated = (byte) -marker;
                                Object[] methodName = new Object[1];
                                decodeName(negated, (byte) (negated - 1), marker, methodName);
                                method = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                                ReflectionCache.methods.put(591186723, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        ((int[]) records[2])[0] = value;
                        return records;
                    }
                    // Digits 32 to 63 give the third and fourth longs, stored after the first two.
                    long third = new BigInteger(hex.substring(32, 48), 16).longValue();
                    long fourth = new BigInteger(hex.substring(48), 16).longValue();
                    // put leaves each buffer's position at its end. The comparison further down
                    // calls rewind before equals, so all of the longs are compared.
                    buffers[index] = LongBuffer.allocate(4).put(first).put(second).put(third).put(fourth);
                } else {
                    buffers[index] = LongBuffer.allocate(2).put(first).put(second);
                }
                // (a & b) + (a | b) equals a + b, so step is index + 22. The next line uses ((a |
                // b) << 1) - (a ^ b), which also equals a + b, to add 0xffffffeb, which is -21.
                // The net effect is index + 1; for example 0 becomes 22 and then 1. The same
                // identities recur throughout this method.
                int step = (index & 0x16) + (index | 0x16);
                index = ((step | 0xffffffeb) << 1) - (step ^ 0xffffffeb);
            }
            // From here on, any throwable, including reflection failures, is swallowed and the
            // method falls through to the generic result at the end.
            try {
                int notCode = ~code;
                if (context == null) {
                    Object[] records = {new int[1], new int[1], new int[1]};
                    writeIndex = (((readIndex | 0x23) << 1) - (readIndex ^ 0x23)) % 128;
                    ((int[]) records[0])[0] = code;
                    ((int[]) records[1])[0] = code;
                    int mixed = -1640489086 + (0x7fd86ef | notCode) * 184
                            + (~(notCode | 0x6bc82e1) | 0x35184af) * 184;
                    Object[] args = {session, 0, mixed};
                    Object method = ReflectionCache.methods.get(591186723);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                49 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 2909,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte marker = nameTable[6];
                        byte negated = (byte) -marker;
                        Object[] methodName = new Object[1];
                        decodeName(negated, (byte) (negated - 1), marker, methodName);
                        method = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                        ReflectionCache.methods.put(591186723, method);
                    }
                    int value = (Integer) ((Method) method).invoke(null, args);
                    ((int[]) records[2])[0] = value;
                    return records;
                }
                // Only four-long buffers are serialised for the checksum. blocks is packed from
                // index 0 and filled counts the entries actually set, so any later slots stay
                // null.
                byte[][] blocks = new byte[count][];
                int filled = 0;
                for (int position = 0; position < count; position++) {
                    LongBuffer buffer = buffers[position];
                    int capacity = buffer.capacity();
                    if (capacity == 4) {
                        writeIndex = (readIndex + 27) % 128;
                        // 32 bytes hold exactly four longs. ByteBuffer defaults to big-endian, so
                        // each long's most significant byte comes first.
                        ByteBuffer bytes = ByteBuffer.allocate(32);
                        LongBuffer view = bytes.asLongBuffer();
                        // array() works because the buffer came from LongBuffer.allocate and so
                        // has a backing array.
                        long[] words = buffer.array();
                        int wordCount = words.length;
                        int word = 0;
                        while (word < wordCount) {
                            view.put(words[word]);
                            word++;
                            readIndex = ((writeIndex & 0x73) + (writeIndex | 0x73)) % 128;
                        }
                        blocks[filled] = bytes.array();
                        // ~0x59 equals 0xffffffa6, so the first two terms sum to filled - 90 and
                        // the whole expression is filled + 1.
                        filled = (filled & ~0x59) + (filled | 0xffffffa6) + 91;
                    } else {
                        // Two-long buffers add nothing to blocks, but they are still compared in
                        // the loop further down.
                        readIndex = ((writeIndex & 0x21) + (writeIndex | 0x21)) % 128;
                    }
                }
                // The checksum path runs only when at least one 64-digit digest was given.
                if (filled > 0) {
                    int now = (int) System.currentTimeMillis();
                    // (m | now) & ~(now & m) equals now ^ m, so timeMask changes with the current
                    // time. The same mask is XORed into the code sent to the checksum method and
                    // into answer at the end.
                    int timeMask = (0x1476e95c | now) & ~(now & 0x1476e95c);
                    int maskedCode = code ^ timeMask;
                    Object[] checksumArgs = {maskedCode, blocks, filled};
                    Object checksumMethod = ReflectionCache.methods.get(1242117985);
                    if (checksumMethod == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') - 19,
                                Color.green(0) + 1806, (char) View.MeasureSpec.getMode(0));
                        byte marker = nameTable[6];
                        byte mask = (byte) (nameSeed & 0x7f);
                        Object[] methodName = new Object[1];
                        // Unlike the calls that name method 591186723, this call passes marker +
                        // 1, -marker and nameSeed & 0x7f, and the result names the checksum
                        // method.
                        decodeName((byte) (marker + 1), (byte) -marker, mask, methodName);
                        checksumMethod = owner.getMethod((String) methodName[0], int.class, byte[][].class, int.class);
                        ReflectionCache.methods.put(1242117985, checksumMethod);
                    }
                    // The checksum method returns a boxed Long. answer folds both of its 32-bit
                    // halves together with code.
                    long checksum = (Long) ((Method) checksumMethod).invoke(null, checksumArgs);
                    long factor = 1396169813;
                    long weight = 764;
                    long allBits = -1;
                    long inverted = code ^ allBits;
                    long clearedFactor = (inverted | factor) ^ allBits;
                    long clearedSum = (factor ^ allBits | checksum) ^ allBits;
                    long combined = 765 * factor + -1527 * checksum + (checksum | clearedFactor) * weight
                            + -1528 * (clearedSum | (inverted | checksum) ^ allBits)
                            + weight * (clearedSum | (checksum ^ allBits | factor) ^ allBits | clearedFactor) + 530971132;
                    // Operator precedence matters here: + binds tighter than &, and & binds
                    // tighter than |, so each mask is a complete sum before it is applied.
                    int answer = ((int) combined & 1397355337
                            + (~(0x19988c8c | code) | 0x3c11c91d) * -948
                            + ~(0x3d99cd9d | notCode) * -948 - 1420097192 | (int) (combined >> 32)
                            & 501358106 + (~(0xfa5d871f | code) | 0x258c0) * 336
                            + (~(0x5007dcca | code) | 0xaa580315) * -168
                            + (0xfa5d871f | ~(0x5007dcca | notCode)) * 168) ^ timeMask;
                    // ~(a & b) & (a | b) equals a ^ b. This branch is taken only when bit 0 of
                    // flags is set and answer ^ code == 15, that is, when answer differs from code
                    // in exactly bits 0 to 3.
                    if ((flags & 1) == 1 && (~(answer & code) & (answer | code)) == 15) {
                        writeIndex = ((readIndex ^ 5) + ((readIndex & 5) << 1)) % 128;
                        Object[] records = {new int[1], new int[1], new int[1]};
                        ((int[]) records[0])[0] = code;
                        ((int[]) records[1])[0] = answer;
                        int high = ~(0xffaf77fd | code);
                        int mixed = 899184832 + (~(0xd65cdb0a | notCode) | 0x1200495 | high) * -502
                                + (~(0xd77cdf9f | notCode) | high) * 502;
                        Object[] args = {session, 16, mixed};
                        Object method = ReflectionCache.methods.get(591186723);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                    49 - (android.os.Process.myPid() >> 22),
                                    2909 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte marker = nameTable[6];
                            byte negated = (byte) -marker;
                            Object[] methodName = new Object[1];
                            decodeName(negated, (byte) (negated - 1), marker, methodName);
                            method = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(591186723, method);
                        }
                        int value = (Integer) ((Method) method).invoke(null, args);
                        ((int[]) records[2])[0] = value;
                        return records;
                    }
                    // difference is answer ^ code, so 0 means answer equals code.
                    int difference = ~(answer & code) & (answer | code);
                    if (difference == 0) {
                        int step = ((writeIndex | 0x7d) << 1) - (writeIndex ^ 0x7d);
                        readIndex = step % 128;
                        Object[] records;
                        int slot;
                        if (step % 2 != 0) {
                            records = new Object[3];
                            records[0] = new int[1];
                            slot = 1;
                        } else {
                            records = new Object[3];
                            records[0] = new int[1];
                            slot = 1;
                        }
                        records[slot] = new int[1];
                        records[2] = new int[1];
                        ((int[]) records[0])[0] = code;
                        ((int[]) records[1])[0] = answer;
                        int mixed = ~(0x3b3fbffd | notCode) * 130 - 1678359954
                                + (~(0x3b3fbffd | code) | 0x3a0e3890) * 130;
                        Object[] args = {session, 0, mixed};
                        Object method = ReflectionCache.methods.get(591186723);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("") + 49,
                                    2909 - KeyEvent.getDeadChar(0, 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                            byte marker = nameTable[6];
                            byte negated = (byte) -marker;
                            Object[] methodName = new Object[1];
                            decodeName(negated, (byte) (negated - 1), marker, methodName);
                            method = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(591186723, method);
                        }
                        int value = (Integer) ((Method) method).invoke(null, args);
                        ((int[]) records[2])[0] = value;
                        return records;
                    }
                    // A difference of 11 also returns answer directly. Any other difference, or
                    // having no 64-digit digest at all, continues to the comparison below.
                    if (difference == 11) {
                        int counter = (writeIndex + 57) % 128;
                        readIndex = counter;
                        Object[] records = new Object[3];
                        int[] codeSlot = new int[1];
                        records[0] = codeSlot;
                        int[] answerSlot = new int[1];
                        records[1] = answerSlot;
                        int[] valueSlot = new int[1];
                        writeIndex = ((counter & 0x79) + (counter | 0x79)) % 128;
                        records[2] = valueSlot;
                        readIndex = (writeIndex + 85) % 128;
                        codeSlot[0] = code;
                        writeIndex = (readIndex + 65) % 128;
                        answerSlot[0] = answer;
                        int low = ~(0xc737db1f | code);
                        int mixed = -609729414 + (0xc6685e8c | low) * -220 + (low | 0x480480) * 220 + 1760860776;
                        Object[] args = {session, 16, mixed};
                        Object method = ReflectionCache.methods.get(591186723);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 49,
                                    2909 - View.combineMeasuredStates(0, 0), (char) TextUtils.getCapsMode("", 0, 0));
                            byte marker = nameTable[6];
                            byte negated = (byte) -marker;
                            Object[] methodName = new Object[1];
                            decodeName(negated, (byte) (negated - 1), marker, methodName);
                            method = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(591186723, method);
                        }
                        int value = (Integer) ((Method) method).invoke(null, args);
                        ((int[]) records[2])[0] = value;
                        return records;
                    }
                }
                // From here the expected digests are compared with values obtained reflectively.
                // Class names, method names and a field name all come from decodeString and
                // decodeChars with fixed arguments, and Class.forName loads each class.
                Object[] name = new Object[1];
                decodeString(23 - (ViewConfiguration.getPressedStateDuration() >> 16), new int[]{}, name);
                Class<?> contextClass = Class.forName((String) name[0]);
                int slopSign = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                int notSlop = ~slopSign;
                int slopLow = ~(notSlop & 0x11 | notSlop ^ 0x11);
                int slopHigh = ~(0xffffffee ^ slopSign | ~0x11 & slopSign);
                int slopEither = slopLow & slopHigh | slopLow ^ slopHigh;
                int slopCode = ~(~0x11 & code | 0xffffffee ^ code);
                int slopSum = slopSign * -523 + 4471 - ~((slopEither & slopCode | slopEither ^ slopCode) * 262) - 1;
                int slopTail = -(-(slopHigh * -786));
                int slopTotal = (slopSum & slopTail) + (slopSum | slopTail);
                int slopNotCode = ~(~0x11 & notCode | 0xffffffee ^ notCode);
                int slopMix = slopNotCode & slopLow | slopNotCode ^ slopLow;
                int slopRest = ~(slopSign | 0xffffffee);
                int slopExtra = -(-((slopRest & slopMix | slopMix ^ slopRest) * 262));
                decodeString((slopTotal ^ slopExtra) + ((slopExtra & slopTotal) << 1), new int[]{}, name);
                // A no-argument method of that class is invoked on context. Its result is the
                // receiver of the method that is called with infoArgs below.
                Object provider = contextClass.getMethod((String) name[0], (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
                int edge = ViewConfiguration.getEdgeSlop() >> 16;
                int edgeBase = -965 - ~(edge * -963);
                int edgeSum = (edgeBase ^ 0x56b3) + ((edgeBase & 0x56b3) << 1);
                writeIndex = (((readIndex | 0x7d) << 1) - (readIndex ^ 0x7d)) % 128;
                int edgeMask = -964 * (~edge | ~(~0x17 & code | 0xffffffe8 ^ code));
                int edgeTotal = ((edgeSum | edgeMask) << 1) - (edgeSum ^ edgeMask);
                int edgeCode = ~(0xffffffe8 ^ notCode | ~0x17 & notCode);
                int edgeLow = ~(edge & ~0x17 | 0xffffffe8 ^ edge);
                int edgeTail = (edgeLow & edgeCode | edgeCode ^ edgeLow) * -964;
                decodeString(((edgeTotal | edgeTail) << 1) - (edgeTail ^ edgeTotal), new int[]{}, name);
                Class<?> identifierOwner = Class.forName((String) name[0]);
                char identifierKey = (char) (Color.alpha(0) + 41761);
                int color = -(-Color.rgb(0, 0, 0));
                // Another no-argument method on context yields identifier. identifier is passed as
                // the String argument below, so it has to be a String.
                decodeChars(new char[]{}, new char[]{}, new char[]{}, identifierKey,
                        (color & 0x1000000) + (color | 0x1000000), name);
                Object identifier = identifierOwner.getMethod((String) name[0], (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
                // 64 is passed unchanged as the int argument of the method invoked on provider.
                Object[] infoArgs = {identifier, 64};
                int missing = TextUtils.indexOf("", '0');
                char providerKey = (char) ((missing & 1) + (missing | 1));
                readIndex = ((writeIndex & 0x7b) + (writeIndex | 0x7b)) % 128;
                int tapSign = -(ViewConfiguration.getJumpTapTimeout() >> 16);
                int tapProduct = tapSign * 302;
                int tapBase = (tapProduct & 0x8e4e41b5) + (tapProduct | 0x8e4e41b5);
                int notTap = ~tapSign;
                int tapClear = ~(notTap ^ notCode | notTap & notCode);
                int tapMix = -(-((tapClear ^ 0x6acbe92f | tapClear & 0x6acbe92f) * -602));
                int tapSum = (tapBase ^ tapMix) + ((tapMix & tapBase) << 1);
                int tapHigh = ~(0x953416d0 | notTap);
                int tapCode = ~(notTap & code | notTap ^ code);
                int tapEither = tapCode & tapHigh | tapHigh ^ tapCode;
                int tapRest = ~(tapSign & notCode | notCode ^ tapSign | 0x6acbe92f);
                int tapTail = -(-((tapRest & tapEither | tapEither ^ tapRest) * -301));
                decodeChars(new char[]{}, new char[]{}, new char[]{}, providerKey,
                        ((tapSum | tapTail) << 1) - (tapSum ^ tapTail)
                        + ~(notCode ^ 0x6acbe92f | 0x6acbe92f & notCode) * 301, name);
                // providerClass declares the method that is invoked on provider with identifier
                // and 64.
                Class<?> providerClass = Class.forName((String) name[0]);
                readIndex = (writeIndex + 65) % 128;
                char infoKey = (char) (TextUtils.getCapsMode("", 0, 0) + 15301);
                int metaSign = -(byte) KeyEvent.getModifierMetaStateMask();
                int metaProduct = metaSign * 370;
                int metaClear = ~(~metaSign | notCode);
                int metaSum = ((metaProduct | 0xfffffe8e) << 1) - (metaProduct ^ 0xfffffe8e)
                        + (0xffffffff ^ notCode | notCode) * -369 + (~metaClear | metaClear) * -369;
                int metaCode = ~(metaSign ^ code | metaSign & code) | ~metaSign;
                int notMeta = ~metaSign;
                int metaEither = notMeta & notCode | notMeta ^ notCode;
                int metaNone = ~(metaEither | ~metaEither);
                int metaTail = (metaCode & metaNone | metaCode ^ metaNone) * 369;
                decodeChars(new char[]{}, new char[]{}, new char[]{}, infoKey,
                        (metaSum ^ metaTail) + ((metaTail & metaSum) << 1), name);
                // info is the object whose field, read inside the loop, holds the entries to hash.
                Object info = providerClass.getMethod((String) name[0], String.class, int.class)
                        .invoke(provider, infoArgs);
                int bufferIndex = 0;
                while (true) {
                    // Reached once every expected buffer has been compared without a match. Bit 0
                    // of code is flipped, so code 6 gives 7.
                    if (bufferIndex >= count) {
                        Object[] records = {new int[1], new int[1], new int[1]};
                        ((int[]) records[0])[0] = code;
                        ((int[]) records[1])[0] = code & ~1 | notCode & 1;
                        int mixed = 1833119551 + (~(0x3ae9ad29 | notCode) | 0xc446d643) * -983
                                + (~(0xc446d643 | notCode) | 0x3aa92928) * 983;
                        Object[] args = {session, 16, mixed};
                        Object method = ReflectionCache.methods.get(591186723);
                        if (method == null) {
                            float fractionValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                    49 - (fractionValue > 0.0F ? 1 : fractionValue == 0.0F ? 0 : -1),
                                    Color.alpha(0) + 2909, (char) TextUtils.getOffsetAfter("", 0));
                            byte marker = nameTable[6];
                            byte negated = (byte) -marker;
                            Object[] methodName = new Object[1];
                            decodeName(negated, (byte) (negated - 1), marker, methodName);
                            method = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(591186723, method);
                        }
                        int value = (Integer) ((Method) method).invoke(null, args);
                        ((int[]) records[2])[0] = value;
                        return records;
                    }
                    int predicate = writeIndex + 71;
                    readIndex = predicate % 128;
                    LongBuffer expected = buffers[bufferIndex];
                    boolean wide;
                    // The parity of writeIndex + 71 decides whether wide tests for capacity 3 or
                    // 4. wide then selects one of two decoded strings, and that string is passed
                    // to the static method that creates hasher.
                    if (predicate % 2 != 0) {
                        wide = expected.capacity() == 3;
                    } else {
                        wide = expected.capacity() == 4;
                    }
                    String algorithm;
                    if (wide) {
                        char wideKey = (char) View.MeasureSpec.getMode(0);
                        long group = ExpandableListView.getPackedPositionForGroup(0);
                        int groupSign = -(group < 0L ? -1 : group == 0L ? 0 : 1);
                        decodeChars(new char[]{}, new char[]{}, new char[]{}, wideKey,
                                (groupSign & 0xd1934acd) + (groupSign | 0xd1934acd), name);
                        algorithm = (String) name[0];
                    } else {
                        char narrowKey = (char) ((android.os.Process.myPid() >> 22) + 47604);
                        decodeChars(new char[]{}, new char[]{}, new char[]{}, narrowKey,
                                -350131173 - (byte) KeyEvent.getModifierMetaStateMask(), name);
                        algorithm = (String) name[0];
                    }
                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                    int packedSign = -(-(packed < 0L ? -1 : packed == 0L ? 0 : 1));
                    decodeString((packedSign & 0x1e) + (packedSign | 0x1e), new int[]{}, name);
                    Class<?> infoClass = Class.forName((String) name[0]);
                    long packedAgain = ExpandableListView.getPackedPositionForGroup(0);
                    int packedOrder = packedAgain < 0L ? -1 : packedAgain == 0L ? 0 : 1;
                    decodeString((packedOrder & 0xa) + (packedOrder | 0xa), new int[]{}, name);
                    // The field is read from info by name and cast to an array, and each element
                    // is one entry to hash. The class and field names are decoded again for every
                    // buffer.
                    Object[] entries = (Object[]) infoClass.getField((String) name[0]).get(info);
                    int entryCount = entries.length;
                    // Each entry is hashed and compared with the current expected buffer. The
                    // first match returns; otherwise the next buffer is tried.
                    for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                        Object entry = entries[entryIndex];
                        Object[] algorithmArgs = {algorithm};
                        writeIndex = ((readIndex & 0x3f) + (readIndex | 0x3f)) % 128;
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        char hasherKey = (char) (29941 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                        int opacity = Drawable.resolveOpacity(0, 0);
                        int counter = writeIndex;
                        int step = counter + 11;
                        readIndex = step % 128;
                        int opacityScaled;
                        if (step % 2 != 0) {
                            opacityScaled = (opacity - 520) % -1335221560;
                        } else {
                            int opacityProduct = opacity * -520;
                            opacityScaled = (opacityProduct ^ 0x47993c94) + ((opacityProduct & 0x47993c94) << 1);
                        }
                        int notOpacity = ~opacity;
                        int opacityMask = notOpacity ^ 0x4f95df42 | notOpacity & 0x4f95df42;
                        int opacityWeighted = -(-(~(opacityMask ^ code | opacityMask & code) * 521));
                        int opacitySum = (opacityScaled ^ opacityWeighted) + ((opacityScaled & opacityWeighted) << 1);
                        int opacityClear = ~(0xb06a20bd ^ opacity | 0xb06a20bd & opacity);
                        int opacityDoubled = opacityClear * -1042;
                        int opacityTotal = ((opacitySum | opacityDoubled) << 1) - (opacitySum ^ opacityDoubled);
                        counter += 49;
                        readIndex = counter % 128;
                        int opacityRest = ~(notOpacity & notCode | notOpacity ^ notCode | 0x4f95df42);
                        int opacityTail = -(-(521 * (opacityClear & opacityRest | opacityClear ^ opacityRest)));
                        decodeChars(new char[]{}, new char[]{}, new char[]{}, hasherKey,
                                (opacityTotal ^ opacityTail) + ((opacityTotal & opacityTail) << 1), name);
                        Class<?> hasherClass = Class.forName((String) name[0]);
                        decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 11, new int[]{}, name);
                        // Invoked statically with the decoded string as its only argument, so a
                        // new hasher is created for each entry.
                        Object hasher = hasherClass.getMethod((String) name[0], String.class)
                                .invoke(null, algorithmArgs);
                        writeIndex = (((readIndex | 0x7d) << 1) - (readIndex ^ 0x7d)) % 128;
                        float complexValue = TypedValue.complexToFloat(0);
                        int floatSign = -(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                        int seen = writeIndex;
                        readIndex = ((seen ^ 0x15) + ((seen & 0x15) << 1)) % 128;
                        int floatProduct = floatSign * -523;
                        int notFloat = ~floatSign;
                        int floatLow = ~(notFloat & 0x1c | notFloat ^ 0x1c);
                        int floatHigh = ~(0xffffffe3 ^ floatSign | ~0x1c & floatSign);
                        int floatEither = floatLow & floatHigh | floatLow ^ floatHigh;
                        readIndex = ((seen & 1) + (seen | 1)) % 128;
                        int floatCode = ~(~0x1c & code | 0xffffffe3 ^ code);
                        int floatPartial = (floatProduct & 0x1cc4) + (floatProduct | 0x1cc4)
                                + 262 * (floatEither & floatCode | floatEither ^ floatCode)
                                + ~(0xffffffe3 | floatSign) * -786;
                        readIndex = ((seen ^ 0x3b) + ((seen & 0x3b) << 1)) % 128;
                        int floatNotCode = ~(0xffffffe3 ^ notCode | ~0x1c & notCode);
                        decodeString(floatPartial + (floatLow & floatNotCode | floatNotCode ^ floatLow | floatHigh) * 262,
                                new int[]{}, name);
                        Class<?> entryClass = Class.forName((String) name[0]);
                        char encodeKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        long elapsed = SystemClock.elapsedRealtimeNanos();
                        int last = writeIndex;
                        int encodeStep = (last ^ 0x5d) + ((last & 0x5d) << 1);
                        readIndex = encodeStep % 128;
                        Object encoded;
                        // Both branches call the same no-argument method on entry and differ only
                        // in the shift used to decode its name. Its result is the input passed to
                        // the hashing method below.
                        if (encodeStep % 2 != 0) {
                            int encodeShift = 1982036357 % (elapsed < 1L ? -1 : elapsed == 1L ? 0 : 1);
                            decodeChars(new char[]{}, new char[]{}, new char[]{}, encodeKey, encodeShift, name);
                            encoded = entryClass.getMethod((String) name[0], (Class<?>[]) null)
                                    .invoke(entry, (Object[]) null);
                        } else {
                            int encodeSign = -(-(elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                            decodeChars(new char[]{}, new char[]{}, new char[]{}, encodeKey,
                                    (encodeSign & 0x76237985) + (encodeSign | 0x76237985), name);
                            encoded = entryClass.getMethod((String) name[0], (Class<?>[]) null)
                                    .invoke(entry, (Object[]) null);
                        }
                        Object[] digestArgs = {encoded};
                        int measured = View.combineMeasuredStates(0, 0);
                        int measuredProduct = measured * 765;
                        int measuredClear = ~(notCode ^ measured | notCode & measured);
                        int measuredFirst = ((measuredProduct | 0xfd466494) << 1) - (measuredProduct ^ 0xfd466494)
                                - ~((measuredClear & 0x74f4 | measuredClear ^ 0x74f4) * 764) - 1;
                        int notMeasured = ~measured;
                        int measuredLow = ~(notMeasured & 0x74f4 | notMeasured ^ 0x74f4);
                        int measuredMask = ~(notCode ^ 0x74f4 | notCode & 0x74f4);
                        int measuredSecond = -(-((measuredLow & measuredMask | measuredLow ^ measuredMask) * -1528));
                        int measuredHigh = ~(~0x74f4 & measured | 0xffff8b0b ^ measured);
                        int measuredEither = measuredLow & measuredHigh | measuredLow ^ measuredHigh;
                        int measuredCode = ~(measured & notCode | notCode ^ measured);
                        int pidSign = -(android.os.Process.myPid() >> 22);
                        int pidProduct = pidSign * 628;
                        int pidCode = code ^ 0x4f95df42 | code & 0x4f95df42;
                        int notPid = ~pidSign;
                        int pidInverse = ~(0xb06a20bd & code | 0xb06a20bd ^ code);
                        int pidSum = (pidProduct ^ 0x3ba7ade8) + ((pidProduct & 0x3ba7ade8) << 1)
                                + (pidCode ^ notPid | pidCode & notPid) * -627
                                + (pidInverse & pidSign | pidSign ^ pidInverse) * -627;
                        int pidTail = (~(pidSign & code | pidSign ^ code)
                                | ~(0x4f95df42 & notCode | notCode ^ 0x4f95df42)) * 627;
                        decodeChars(new char[]{}, new char[]{}, new char[]{},
                                (char) ((measuredFirst ^ measuredSecond) + ((measuredSecond & measuredFirst) << 1)
                                - ~-(-((measuredEither & measuredCode | measuredEither ^ measuredCode) * 764)) - 1),
                                (pidSum ^ pidTail) + ((pidTail & pidSum) << 1), name);
                        // hasherType is the class whose byte[] method is invoked on hasher.
                        Class<?> hasherType = Class.forName((String) name[0]);
                        int priority = android.os.Process.getThreadPriority(0);
                        int prioritySign = -(priority + 20 >> 6);
                        writeIndex = (readIndex + 111) % 128;
                        int priorityProduct = prioritySign * -112;
                        int priorityBase = (priorityProduct ^ 0xffd15920) + ((priorityProduct & ~0x2ea6df) << 1);
                        int priorityCodeBits = ~(0xffff955d ^ notCode | ~0x6aa2 & notCode);
                        int priorityMix = -(-((prioritySign ^ priorityCodeBits | priorityCodeBits & prioritySign) * 226));
                        int prioritySum = ((priorityBase | priorityMix) << 1) - (priorityMix ^ priorityBase);
                        int notPriority = ~prioritySign;
                        int priorityLow = ~(notPriority | 0x6aa2);
                        int priorityCode = ~(notPriority ^ code | notPriority & code);
                        int priorityEither = priorityLow ^ priorityCode | priorityCode & priorityLow;
                        int priorityRest = ~(prioritySign | (0xffff955d ^ notCode | ~0x6aa2 & notCode));
                        int priorityTail = (priorityRest & priorityEither | priorityEither ^ priorityRest) * -113;
                        int priorityTotal = (prioritySum ^ priorityTail) + ((prioritySum & priorityTail) << 1);
                        int codeTail = ~(0xffff955d | code) * 113;
                        char digestKey = (char) (((priorityTotal | codeTail) << 1) - (codeTail ^ priorityTotal));
                        float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        decodeChars(new char[]{}, new char[]{}, new char[]{}, digestKey,
                                complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1, name);
                        // The hashing method takes a byte[] and its result is cast to byte[], so
                        // encoded must be a byte array.
                        byte[] digest = (byte[]) hasherType.getMethod((String) name[0], byte[].class)
                                .invoke(hasher, digestArgs);
                        // The digest's big-endian long view is compared with the expected longs
                        // after rewind. LongBuffer.equals compares the remaining elements and
                        // their count, so a 16-byte digest can match only a two-long buffer, and a
                        // 32-byte digest only a four-long one.
                        if (!ByteBuffer.wrap(digest).asLongBuffer().equals(((Buffer) expected).rewind())) {
                            continue;
                        }
                        // A match returns code unchanged in records[1] and passes 0 as the second
                        // argument of method 591186723.
                        Object[] records = {new int[1], new int[1], new int[1]};
                        ((int[]) records[0])[0] = code;
                        ((int[]) records[1])[0] = code;
                        int mixed = 1249032118 + (~(notCode | 0xc65a90c7) | 0x3a74ebcb) * -1042
                                + (0xc65a90c7 | code) * 521
                                + (~(0xc58b1434 | code) | 0x25080c3 | ~(0xfe7efbcf | notCode)) * 521;
                        Object[] args = {session, 0, mixed};
                        Object method = ReflectionCache.methods.get(591186723);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2909,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16));
                            byte marker = nameTable[6];
                            byte negated = (byte) -marker;
                            Object[] methodName = new Object[1];
                            decodeName(negated, (byte) (negated - 1), marker, methodName);
                            method = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(591186723, method);
                        }
                        int value = (Integer) ((Method) method).invoke(null, args);
                        writeIndex = (readIndex + 83) % 128;
                        ((int[]) records[2])[0] = value;
                        return records;
                    }
                    // ((b & 1) << 1) + (b ^ 1) equals b + 1, which moves on to the next expected
                    // buffer.
                    bufferIndex = ((bufferIndex & 1) << 1) + (bufferIndex ^ 1);
                }
            } catch (Throwable ignored) {
                // Any failure while checking ends in the generic result below.
            }
            // The generic result flips bit 1 of code: code 1 gives 3, and code 2 gives 0. Every
            // path in the try above either returns or throws, so this point is reached only after
            // a throwable there.
            int flipped = ~(code & 2) & (code | 2);
            Object[] records = {new int[1], new int[1], new int[1]};
            ((int[]) records[0])[0] = code;
            ((int[]) records[1])[0] = flipped;
            int notCode = ~code;
            int high = ~(code | 0xffeeeffe);
            int mixed = (~(0x2173321 | notCode) | 0xe08c94 | high) * -252 - 572924350
                    + (~(notCode | 0x2f7bfb5) | high) * 252;
            int value;
            try {
                Object[] args = {session, 16, mixed};
                Object method = ReflectionCache.methods.get(591186723);
                if (method == null) {
                    int classId = 49 - TextUtils.indexOf("", "", 0);
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long timeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classId,
                            (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 2908,
                            (char) ((timeoutAgain < 0L ? -1 : timeoutAgain == 0L ? 0 : 1) - 1));
                    byte marker = nameTable[6];
                    byte negated = (byte) -marker;
                    Object[] methodName = new Object[1];
                    decodeName(negated, (byte) (negated - 1), marker, methodName);
                    method = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                    ReflectionCache.methods.put(591186723, method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            ((int[]) records[2])[0] = value;
            return records;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of length * 17 + 3 bytes. The first byte is start * 30 + 73, and each later
     * byte adds the next delta from nameTable, reading from index offset + 5 onward. Values wrap
     * on the cast to byte, so deltas may be negative.
     */
    private static void decodeName(int length, byte start, byte offset, Object[] result) {
        byte[] table = nameTable;
        // length 0 gives 3 bytes, and length 2 gives 37.
        int size = length * 17 + 3;
        int value = start * 30 + 73;
        int index = offset + 4;
        byte[] bytes = new byte[size];
        int position;
        // A null table starts from offset + 4 + size instead of start * 30 + 73.
        if (table == null) {
            position = 0;
            value = index + size;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            index++;
            // index is incremented before this check, so the first delta read is table[offset +
            // 5], not table[offset + 4].
            if (next == size) {
                // String(byte[], int) uses its second argument as the high byte of every char, so
                // each byte b becomes the char b & 0xff.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            position = next;
            value += delta;
        }
    }

    /**
     * Builds a string of count * 4 + 1 bytes. The first byte is shift + 108, and each later byte
     * subtracts the next delta from lookupTable, reading from index 4 - 2 * offset onward.
     */
    private static void decodeLookup(byte count, byte offset, int shift, Object[] result) {
        int value = shift + 108;
        byte[] table = lookupTable;
        int index = 4 - offset * 2;
        // count 0 gives a one-byte result with no table read, and count 2 gives 9 bytes.
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        build: {
            int delta;
            int position;
            // A null table makes the first byte last - index instead of shift + 108.
            if (table == null) {
                value = last;
                delta = index;
                position = 0;
            } else {
                int current = 0;
                bytes[current] = (byte) value;
                position = current + 1;
                // With last at 0, the only byte is already written, so the table is never touched.
                if (current == last) {
                    break build;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                // Deltas are subtracted here, whereas decodeName adds them.
                value += -delta;
                int current = position;
                bytes[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = table[index];
            }
        }
        // As in decodeName, a high byte of 0 turns each byte b into the char b & 0xff.
        result[0] = new String(bytes, 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable, checked or not, propagates unchanged. The RuntimeException return type exists
        // only so that callers can write throw rethrow(...); the method never returns.
        throw (T) thrown;
    }
}
