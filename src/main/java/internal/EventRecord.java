/*
 * Defines an abstract event record with payload, timing, code, details, extras and attachment
 * accessors, and a builder that fromBytes or fromString creates through createParser with the
 * payload already set. publish reads boolean getters of a ConnectionStatus in a fixed order to
 * pick a primary and a secondary label. It decodes those labels and several method names from
 * static tables through decodeChars and decodeString, builds a ConnectivityProvider from the
 * labels and a string made from the status's long value, and hands it to a method found by
 * reflection. Reflected methods are cached in ReflectionCache.methodCache under fixed integer
 * keys, so class lookup and name building happen only on a cache miss. Static counter pairs change
 * on every call, and their parity picks between some branches, so which branch runs can depend on
 * earlier calls.
 */
package internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Holds only static helpers and abstract accessors; a record comes from calling build() on the
 * builder that fromBytes or fromString returns.
 */
public abstract class EventRecord {
    /**
     * Step table for buildNameString: each generated character is the previous value plus the next
     * entry of this array.
     */
    private static final byte[] seedBytesB = {};
    /**
     * Step table for buildKeyString, which adds each entry plus 2 to its running value; publish
     * also reads one entry of it as the start and count arguments for that builder.
     */
    private static final byte[] seedBytesD = {};
    private static final int seedOffsetH = 153;

    /**
     * seedOffsetI and seedOffsetJ form a counter pair used inside decodeChars and decodeString:
     * each update adds a positive constant to one of them and stores the sum modulo 128 in the
     * other, so both stay within 0..127.
     */
    private static int seedOffsetI = 0;
    private static int seedOffsetJ = 1;
    private static final int keyOffsetN = 17;
    /**
     * keyOffsetO and keyOffsetP are the same kind of pair for fromBytes, fromString, createParser
     * and publish; with keyOffsetO at 0, fromBytes sets keyOffsetP to 63 and then keyOffsetO to
     * (63 + 29) % 128 = 92.
     */
    private static int keyOffsetO = 0;
    private static int keyOffsetP = 1;
    /**
     * keyOffsetQ, keyOffsetR and keyOffsetS are passed to reflective helpers in decodeString, or
     * XORed there with a long constant, to form table offsets, lengths and the start position.
     */
    private static int keyOffsetQ = -130200241;
    private static int keyOffsetR = -199048748;
    private static int keyOffsetS = 1046064124;

    /**
     * Tables for decodeString: keyBytesK is used whenever it is non-null, and keyShortsL supplies
     * the values only when it is null.
     */
    private static byte[] keyBytesK = {};
    private static short[] keyShortsL;
    /**
     * Character table that decodeChars maps and then copies its slice from; decodeChars works on a
     * mapped copy and does not write to it.
     */
    private static char[] keyCharsM = {};

    /**
     * Returns a builder with the byte payload set; the counter updates before and after the call
     * do not touch the builder that is returned.
     */
    public static EventRecord.Builder fromBytes(byte[] bArr) {
        int i = 2 % 2;
        int i2 = keyOffsetO + 63;
        keyOffsetP = i2 % 128;
        int i3 = i2 % 2;
        EventRecord.Builder builder = createParser().setBytePayload(bArr);
        int i4 = keyOffsetP + 29;
        keyOffsetO = i4 % 128;
        int i5 = i4 % 2;
        return builder;
    }

    /**
     * Same as fromBytes, but the payload is a string; which branch runs depends on the parity of
     * keyOffsetO + 1.
     */
    public static EventRecord.Builder fromString(String str) {
        int i = 2 % 2;
        int i2 = keyOffsetO + 1;
        keyOffsetP = i2 % 128;
        EventRecord.Builder builder;
        // With keyOffsetO at 0 the sum is 1, which is odd, so the else branch runs; keyOffsetP
        // becomes 1 and then keyOffsetO becomes (1 + 121) % 128 = 122.
        if (i2 % 2 == 0) {
            builder = createParser().setStringPayload(str);
            // Deliberate trap on this branch: always throws ArithmeticException.
            int trap = 90 / 0;
        } else {
            builder = createParser().setStringPayload(str);
        }
        int i3 = keyOffsetP + 121;
        keyOffsetO = i3 % 128;
        int i4 = i3 % 2;
        return builder;
    }

    /**
     * The one place that chooses the concrete builder type, EventRecordImpl.Builder; both factory
     * methods go through it and then set their payload on the result.
     */
    private static EventRecord.Builder createParser() {
        int i = 2 % 2;
        EventRecordImpl.Builder builder = new EventRecordImpl.Builder();
        int i2 = keyOffsetP + 13;
        keyOffsetO = i2 % 128;
        int i3 = i2 % 2;
        return builder;
    }

    // Decodes a string from the shared character table: optional per-character mapping,
    // masked chaining, rotation, reversal and a final shift.
    private static void decodeChars(boolean reverse, int[] params, byte[] mask, Object[] result) {
        // Reads params[0] to params[3] as offset, length, shift and rotation, in that order; when
        // mask is non-null it needs one entry per output character, and the decoded string goes
        // into result[0].
        try {
            int unused = 2 % 2;
            // The cursor's index is shared with the reflective step method called at the end of
            // each mask pass, and that call is how the mask loop moves forward.
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // source starts as the shared table; when it is non-null it is replaced by a mapped
            // copy, so keyCharsM itself stays unchanged.
            char[] source = keyCharsM;
            Throwable failure;
            decode: {
                if (source != null) {
                    int counter = seedOffsetJ + 117;
                    seedOffsetI = counter % 128;
                    int sourceLength;
                    char[] mapped;
                    if (counter % 2 != 0) {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                    } else {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                    }
                    // Maps every character of the whole table, not only the slice taken later,
                    // through a static int-to-Character method that is resolved once and cached
                    // under key 488504464.
                    for (int index = 0; index < sourceLength; index++) {
                        char value = source[index];
                        char mappedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methodCache.get(488504464);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // On a cache miss the class is found through
                                // ReflectionCache.loadClass, with arguments computed from platform
                                // calls, and the method name is built by buildNameString.
                                Class type = (Class) ReflectionCache.loadClass((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12,
                                        View.MeasureSpec.getSize(0) + 1971,
                                        (char) (6103 - TextUtils.indexOf("", "", 0, 0)));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                buildNameString(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(488504464, method);
                            }
                            // The method is static, so the receiver is null; an
                            // InvocationTargetException thrown here is unwrapped to its cause by
                            // the handler after the labeled block.
                            mappedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the labeled block so that the shared handler after it
                            // rethrows the underlying cause instead of the reflective wrapper.
                            break decode;
                        }
                        mapped[index] = mappedValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Takes length characters starting at offset; offset + length must not exceed the
                // table size, or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                // A null mask skips the chaining pass entirely; otherwise each output character
                // depends on the input character at that position and on the previous output
                // character.
                if (mask != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    // The loop never increments cursor.index itself; it ends only because the
                    // reflective call at the end of each pass advances the index.
                    while (true) {
                        if (cursor.index >= length) {
                            chars = masked;
                            break;
                        }
                        // A mask value of 1, or any other value, picks one of two different
                        // two-argument static methods, cached under separate keys; both get the
                        // current character first and the previous output second.
                        if (mask[cursor.index] == 1) {
                            int counter = seedOffsetJ + 85;
                            seedOffsetI = counter % 128;
                            int parity = counter % 2;
                            int position = cursor.index;
                            char value = chars[cursor.index];
                            char mappedValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) value;
                                Object method = ReflectionCache.methodCache.get(-1804651201);
                                if (method == null) {
                                    // The class-lookup arguments for the mask-1 method come from
                                    // platform values such as uptime, long-press timeout and
                                    // minimum volume, and are computed only when the cache has no
                                    // entry.
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int classOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26;
                                    int classLength = 519 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(classOffset, classLength,
                                            (char) (50432 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1804651201, method);
                                }
                                mappedValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = mappedValue;
                        } else {
                            int position = cursor.index;
                            char value = chars[cursor.index];
                            char mappedValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) value;
                                Object method = ReflectionCache.methodCache.get(785202719);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(20
                                            - TextUtils.indexOf("", "", 0), 2743 - (KeyEvent.getMaxKeyCode() >> 16),
                                            (char) Drawable.resolveOpacity(0, 0));
                                    byte second = (byte) -1;
                                    Object[] name = new Object[1];
                                    buildNameString((byte) 49, second, (byte) (second + 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(785202719, method);
                                }
                                mappedValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // This branch rethrows at once instead of leaving through break
                                // decode; both paths reach the outer sneakyThrow, with the cause
                                // unwrapped when it is present.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            masked[position] = mappedValue;
                            int counter = seedOffsetJ + 23;
                            seedOffsetI = counter % 128;
                            int parity = counter % 2;
                        }
                        // previous always holds the last output, not the last input, so a change
                        // at one position carries on into every later masked position.
                        previous = masked[cursor.index];
                        try {
                            // The cursor is passed as both arguments; this call is what moves
                            // cursor.index to the next position before the loop checks it again.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-466454161);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((android.os.Process.myTid()
                                        >> 22) + 15, View.resolveSizeAndState(0, 0, 0) + 4512,
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 6450)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-466454161, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                int start;
                // Rotates left by rotation places, which must lie between 1 and length: for
                // "abcde" with rotation 2, split is 3, the first two characters move to the end
                // and the other three to the front, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    start = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    start = 0;
                }
                // Reverses into a new array, so "cdeab" becomes "baedc"; start is still 0 from the
                // rotation step, so the whole buffer is covered.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = start;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        start = cursor.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every character, so a shift of 4 turns 'e' into 'a'; a
                // shift of zero or less leaves the buffer unchanged, and the char cast wraps
                // values below zero.
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        next = cursor.index + 1;
                    }
                }
                String decoded = new String(chars);
                int counter = seedOffsetI + 39;
                seedOffsetJ = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                // The normal exit: the decoded string goes back through the caller's one-element
                // array.
                result[0] = decoded;
                return;
            }
            // Reached only through break decode; the cause of a reflective failure is rethrown
            // when there is one, otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by walking the key tables backwards, each character chained to the previous one.
    private static void decodeString(int seed, int offset, int lengthKey, short delta, byte xorKey, Object[] result) {
        // seed goes to the step that produces the first character, offset places the run in the
        // key tables, lengthKey resolves the character count, and each later character adds
        // ((value + delta) ^ xorKey) to the one before it.
        try {
            int unused = 2 % 2;
            // state carries the table position, the count, and the current and previous characters
            // between this method and the reflective step that produces the first character.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // The length method is cached under -2115548015, and the offset lookup below uses the
            // same key, so both calls must resolve to the same two-int method; whichever runs
            // first fills the cache entry.
            int lengthMask = keyOffsetR;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthMask;
                    args[0] = lengthKey;
                    Object method = ReflectionCache.methodCache.get(-2115548015);
                    if (method == null) {
                        int classOffset = TextUtils.lastIndexOf("", '0', 0) + 58;
                        int classLength = 819 - ExpandableListView.getPackedPositionChild(0L);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(classOffset, classLength,
                                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-2115548015, method);
                    }
                    length = (java.lang.Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int lengthMissing;
                // A result of -1 means the length is not given directly and must be read from the
                // key tables; lengthMissing also moves the start position up by one below.
                if (length == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                if (lengthMissing != 0) {
                    // Maps a copy of keyBytesK byte by byte through a cached static int-to-Byte
                    // method; only the null check on the result then decides which table supplies
                    // the length.
                    byte[] bytes = keyBytesK;
                    if (bytes != null) {
                        int counter = seedOffsetI + 41;
                        seedOffsetJ = counter % 128;
                        int parity = counter % 2;
                        int bytesLength = bytes.length;
                        byte[] mapped = new byte[bytesLength];
                        for (int index = 0; index < bytesLength; index++) {
                            byte value = bytes[index];
                            byte mappedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-1072561936);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-16777174
                                            - Color.rgb(0, 0, 0), Color.red(0) + 583,
                                            (char) ExpandableListView.getPackedPositionGroup(0L)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-1072561936, method);
                                }
                                mappedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[index] = mappedValue;
                        }
                        bytes = mapped;
                    }
                    // With the byte table, the length comes from an index that the same cached
                    // method computes from offset and keyOffsetQ; otherwise it is read from
                    // keyShortsL at offset plus a value derived from keyOffsetQ.
                    if (bytes != null) {
                        byte[] keyBytes = keyBytesK;
                        int offsetMask = keyOffsetQ;
                        int keyIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetMask;
                            args[0] = offset;
                            Object method = ReflectionCache.methodCache.get(-2115548015);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                        0) + 57, (android.os.Process.myTid() >> 22) + 820,
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(-2115548015, method);
                            }
                            keyIndex = (java.lang.Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The byte cast keeps only the low 8 bits of each XOR with the long
                        // constant, and the sum is cast to a byte again, so a length from the byte
                        // table lies within -128..127.
                        length = (byte) ((byte) (int) (keyBytes[keyIndex] ^ 0x8d6b7a4bf422c187L)
                                + (int) (keyOffsetR ^ 0x8d6b7a4bf422c187L));
                    } else {
                        // The short-table variant keeps 16 bits, which allows lengths up to 32767.
                        length = (short) ((short) (int) (keyShortsL[offset
                                + (int) (keyOffsetQ ^ 0x8d6b7a4bf422c187L)] ^ 0x8d6b7a4bf422c187L)
                                + (int) (keyOffsetR ^ 0x8d6b7a4bf422c187L));
                    }
                }
                // A length of zero or less, including a negative byte value, gives an empty
                // string.
                if (length > 0) {
                    // position points at the far end of the run; the loop below walks downward
                    // with position--, so the characters come out in reverse table order.
                    state.position = offset + length - 2
                            + (int) (keyOffsetQ ^ 0x8d6b7a4bf422c187L) + lengthMissing;
                    int stateKey = keyOffsetS;
                    Object appended;
                    try {
                        // The first character comes from a reflective step that gets state, seed,
                        // keyOffsetS and the builder; that step must set state.current and return
                        // the builder, which the current character is then appended to.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stateKey;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-7623884);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(16
                                    - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", '0') + 2021,
                                    (char) TextUtils.indexOf("", "", 0, 0));
                            byte first = (byte) 2;
                            byte second = (byte) (first - 3);
                            Object[] name = new Object[1];
                            buildNameString(first, second, (byte) (second + 1), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-7623884, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // This XORed copy of keyBytesK matters only through its null check, which sets
                    // useBytes for the whole loop; the loop itself reads keyBytesK directly.
                    byte[] bytes = keyBytesK;
                    if (bytes != null) {
                        int bytesLength = bytes.length;
                        byte[] mapped = new byte[bytesLength];
                        for (int index = 0; index < bytesLength; index++) {
                            mapped[index] = (byte) (int) (bytes[index] ^ 0x8d6b7a4bf422c187L);
                        }
                        bytes = mapped;
                    }
                    int useBytes;
                    if (bytes != null) {
                        useBytes = 1;
                    } else {
                        int counter = seedOffsetI + 117;
                        seedOffsetJ = counter % 128;
                        int parity = counter % 2;
                        useBytes = 0;
                    }
                    state.count = 1;
                    // Builds characters 2..length: each reads one table entry, XORed with the long
                    // constant, decrements position, and adds ((value + delta) ^ xorKey) to the
                    // previous character; with previous 'a' (97), value 3, delta 2 and xorKey 1,
                    // (5 ^ 1) = 4 gives 'e' (101).
                    while (state.count < length) {
                        int counter = seedOffsetI + 99;
                        int next = counter % 128;
                        seedOffsetJ = next;
                        int parity = counter % 2;
                        if (useBytes != 0) {
                            next += 49;
                            seedOffsetI = next % 128;
                            int nextParity = next % 2;
                            byte value = (byte) (int) (keyBytesK[state.position--]
                                    ^ 0x8d6b7a4bf422c187L);
                            // The char cast wraps the sum into 0..65535, so a negative step lowers
                            // the character instead of failing.
                            state.current = (char) (state.previous + ((byte) (value + delta) ^ xorKey));
                        } else {
                            short value = (short) (int) (keyShortsL[state.position--]
                                    ^ 0x8d6b7a4bf422c187L);
                            state.current = (char) (state.previous + ((short) (value + delta) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                        int after = seedOffsetI + 11;
                        seedOffsetJ = after % 128;
                        int afterParity = after % 2;
                    }
                }
                // The normal exit: the built string goes back through result[0].
                result[0] = builder.toString();
                return;
            }
            // Reached only through break decode; the reflective wrapper is stripped when it has a
            // cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Picks two labels from the first flag of the status that is set and hands the resulting provider on.
    public static void publish(ConnectionStatus status) {
        // Every failure, checked or not, leaves through sneakyThrow at the end, after reflective
        // wrappers have been unwrapped to their causes.
        try {
            // Next, a static field named read is read from a class found through
            // ReflectionCache.loadClass and the value is thrown away; getField throws
            // NoSuchFieldException when there is no such public field, and that ends publish.
            int i = 2 % 2;
            ((Class) ReflectionCache.loadClass(7 - TextUtils.indexOf("", '0'),
                    Drawable.resolveOpacity(0, 0) + 1477, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                    .getField("read").get(null);
            // The arguments for the message passed along with status to ArgumentChecks; each is a
            // constant adjusted by the result of a platform call.
            int checkSeed = Color.rgb(0, 0, 0) + 914658793;
            int checkOffset = Color.rgb(0, 0, 0) - 186617032;
            int checkLengthKey = (ViewConfiguration.getFadingEdgeLength() >> 16) - 84;
            short checkDelta = (short) (63 - (ViewConfiguration.getLongPressTimeout() >> 16));
            float pointLength = PointF.length(0.0F, 0.0F);
            byte checkXor = (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            Object[] checkResult = new Object[1];
            decodeString(checkSeed, checkOffset, checkLengthKey, checkDelta, checkXor, checkResult);
            String checkMessage = (String) checkResult[0];
            String primaryLabel;
            String secondaryLabel;
            boolean defaultFlag;
            try {
                // ArgumentChecks.RemoteActionCompatParcelizer gets status and the decoded message
                // before any getter of status is called, so a failure there stops publish before
                // any label is chosen.
                Object[] args = {status, checkMessage};
                ArgumentChecks.class
                        .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                        .invoke(null, args);
                // The first getter, MediaMetadataCompat, decides the shape of the whole selection:
                // when it is true, both labels come from decodeChars and none of the other flags
                // are read.
                defaultFlag = (Boolean) ConnectionStatus.class.getMethod("MediaMetadataCompat", null)
                        .invoke(status, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            if (defaultFlag) {
                int counter = keyOffsetP + 9;
                keyOffsetO = counter % 128;
                Object secondary;
                // Both branches decode the same primary label; the counter's parity changes only
                // whether the secondary text is reversed.
                if (counter % 2 != 0) {
                    Object[] first = new Object[1];
                    decodeChars(true, new int[]{}, new byte[]{1, 1, 1, 1}, first);
                    primaryLabel = (String) first[0];
                    Object[] second = new Object[1];
                    decodeChars(true, new int[]{}, new byte[]{}, second);
                    secondary = second[0];
                } else {
                    Object[] first = new Object[1];
                    decodeChars(true, new int[]{}, new byte[]{1, 1, 1, 1}, first);
                    primaryLabel = (String) first[0];
                    Object[] second = new Object[1];
                    decodeChars(false, new int[]{}, new byte[]{}, second);
                    secondary = second[0];
                }
                secondaryLabel = (String) secondary;
            } else {
                boolean preferredFlag;
                try {
                    // Read only when MediaMetadataCompat returned false.
                    preferredFlag = (Boolean) ConnectionStatus.class
                            .getMethod("AudioAttributesCompatParcelizer", null).invoke(status, null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // This fallback secondary label is decoded before any further check; the preferred
                // branch and case 9 below keep it, because they set only the primary label.
                Object[] fallback = new Object[1];
                decodeChars(false, new int[]{},
                        new byte[]{0, 0, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1}, fallback);
                secondaryLabel = (String) fallback[0];
                // When AudioAttributesCompatParcelizer is true, the primary label is decoded
                // directly and the long flag chain is skipped; both parity branches make the same
                // call.
                if (preferredFlag) {
                    int counter = keyOffsetP + 95;
                    keyOffsetO = counter % 128;
                    Object primary;
                    if (counter % 2 != 0) {
                        Object[] first = new Object[1];
                        decodeChars(true, new int[]{}, new byte[]{}, first);
                        primary = first[0];
                    } else {
                        Object[] first = new Object[1];
                        decodeChars(true, new int[]{}, new byte[]{}, first);
                        primary = first[0];
                    }
                    primaryLabel = (String) primary;
                } else {
                    // Position of the first flag that is set, in the order checked below; 0 when none is.
                    int matched;
                    // Each getter is looked up and called reflectively, and evaluation stops at
                    // the first true one; if read is false and IconCompatParcelizer is true,
                    // matched becomes 2 and the other thirteen getters are never called.
                    try {
                        if ((Boolean) ConnectionStatus.class.getMethod("read", null).invoke(status, null)) {
                            matched = 1;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("IconCompatParcelizer", null)
                                .invoke(status, null)) {
                            matched = 2;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("AudioAttributesImplBaseParcelizer",
                                null).invoke(status, null)) {
                            matched = 3;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("AudioAttributesImplApi26Parcelizer",
                                null).invoke(status, null)) {
                            matched = 4;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("MediaBrowserCompatSearchResultReceiver",
                                null).invoke(status, null)) {
                            matched = 5;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("write", null).invoke(status, null)) {
                            matched = 6;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("RemoteActionCompatParcelizer",
                                null).invoke(status, null)) {
                            matched = 7;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("MediaBrowserCompatMediaItem",
                                null).invoke(status, null)) {
                            matched = 8;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("AudioAttributesCompatParcelizer",
                                null).invoke(status, null)) {
                            matched = 9;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("MediaBrowserCompatCustomActionResultReceiver",
                                null).invoke(status, null)) {
                            matched = 10;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("RatingCompat", null)
                                .invoke(status, null)) {
                            matched = 11;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("AudioAttributesImplApi21Parcelizer",
                                null).invoke(status, null)) {
                            matched = 12;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("MediaBrowserCompatItemReceiver",
                                null).invoke(status, null)) {
                            matched = 13;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("MediaDescriptionCompat",
                                null).invoke(status, null)) {
                            matched = 14;
                        } else if ((Boolean) ConnectionStatus.class.getMethod("MediaMetadataCompat", null)
                                .invoke(status, null)) {
                            matched = 15;
                        } else {
                            matched = 0;
                        }
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Cases 1 to 13 each set the labels they need; 14, 15 and 0 all fall to
                    // default, which singles out 15.
                    switch (matched) {
                        case 1: {
                            int counter = keyOffsetP + 61;
                            keyOffsetO = counter % 128;
                            int parity = counter % 2;
                            // Every decodeString argument here is a constant plus or minus the
                            // sign or a shifted bit of a platform value, and it is worked out
                            // again on each call.
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int seed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 897881559;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int offset = -203394232 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            int lengthKey = -84 - (KeyEvent.getMaxKeyCode() >> 16);
                            short delta = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 112);
                            byte xorKey = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                            Object[] first = new Object[1];
                            decodeString(seed, offset, lengthKey, delta, xorKey, first);
                            primaryLabel = (String) first[0];
                            Object[] second = new Object[1];
                            decodeChars(false, new int[]{}, new byte[]{}, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        case 2: {
                            int seed = TextUtils.indexOf("", "") + 897881560;
                            int offset = MotionEvent.axisFromString("") - 203394228;
                            int lengthKey = -84 - (ViewConfiguration.getScrollBarSize() >> 8);
                            short delta = (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 113);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            byte xorKey = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            Object[] first = new Object[1];
                            decodeString(seed, offset, lengthKey, delta, xorKey, first);
                            primaryLabel = (String) first[0];
                            float maxVolume = AudioTrack.getMaxVolume();
                            int secondSeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 897881581;
                            int secondOffset = -203394226 - TextUtils.indexOf("", '0');
                            int secondLengthKey = View.MeasureSpec.getSize(0) - 84;
                            short secondDelta = (short) (55 - (KeyEvent.getMaxKeyCode() >> 16));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            byte secondXorKey = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                            Object[] second = new Object[1];
                            decodeString(secondSeed, secondOffset, secondLengthKey, secondDelta, secondXorKey, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        case 3: {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int seed = 897881561
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            int offset = -203394206 - (android.os.Process.myTid() >> 22);
                            int lengthKey = -84 - KeyEvent.getDeadChar(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            short delta = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 79);
                            byte xorKey = (byte) KeyEvent.normalizeMetaState(0);
                            Object[] first = new Object[1];
                            decodeString(seed, offset, lengthKey, delta, xorKey, first);
                            primaryLabel = (String) first[0];
                            Object[] second = new Object[1];
                            decodeChars(true, new int[]{}, new byte[]{}, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        case 4: {
                            Object[] first = new Object[1];
                            decodeChars(false, new int[]{}, new byte[]{}, first);
                            primaryLabel = (String) first[0];
                            Object[] second = new Object[1];
                            decodeChars(true, new int[]{},
                                    new byte[]{1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 1}, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        case 5: {
                            int seed = 897881560 - (ViewConfiguration.getTouchSlop() >> 8);
                            int offset = -203394203 - ImageFormat.getBitsPerPixel(0);
                            int lengthKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 84;
                            short delta = (short) (ExpandableListView.getPackedPositionGroup(0L) - 102);
                            byte xorKey = (byte) KeyEvent.normalizeMetaState(0);
                            Object[] first = new Object[1];
                            decodeString(seed, offset, lengthKey, delta, xorKey, first);
                            primaryLabel = (String) first[0];
                            int secondSeed = ExpandableListView.getPackedPositionType(0L) + 897881582;
                            int secondOffset = -203394198 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int secondLengthKey = -84 - (android.os.Process.myTid() >> 22);
                            short secondDelta = (short) (KeyEvent.normalizeMetaState(0) - 115);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            byte secondXorKey = (byte) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                            Object[] second = new Object[1];
                            decodeString(secondSeed, secondOffset, secondLengthKey, secondDelta, secondXorKey, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        case 6: {
                            Object[] first = new Object[1];
                            decodeChars(false, new int[]{}, new byte[]{}, first);
                            primaryLabel = (String) first[0];
                            int seed = 897881582 - TextUtils.getTrimmedLength("");
                            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 203394183;
                            int lengthKey = TextUtils.indexOf("", "") - 84;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            short delta = (short) (72 - (currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1));
                            byte xorKey = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
                            Object[] second = new Object[1];
                            decodeString(seed, offset, lengthKey, delta, xorKey, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        case 7: {
                            int seed = (ViewConfiguration.getLongPressTimeout() >> 16) + 897881560;
                            int offset = TextUtils.lastIndexOf("", '0', 0, 0) - 203394164;
                            int lengthKey = View.getDefaultSize(0, 0) - 84;
                            short delta = (short) (27 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte xorKey = (byte) Color.green(0);
                            Object[] first = new Object[1];
                            decodeString(seed, offset, lengthKey, delta, xorKey, first);
                            primaryLabel = (String) first[0];
                            int secondSeed = 897881581 - TextUtils.indexOf("", '0', 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int secondOffset = -203394161
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int secondLengthKey = -36 - AndroidCharacter.getMirror('0');
                            short secondDelta = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 123);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            byte secondXorKey = (byte) (complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1);
                            Object[] second = new Object[1];
                            decodeString(secondSeed, secondOffset, secondLengthKey, secondDelta, secondXorKey, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        case 8: {
                            Object[] first = new Object[1];
                            decodeChars(false, new int[]{}, new byte[]{}, first);
                            primaryLabel = (String) first[0];
                            int seed = 897881582 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int offset = -203394147 - TextUtils.indexOf("", "", 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int lengthKey = (packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) - 83;
                            short delta = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 81);
                            byte xorKey = (byte) Color.blue(0);
                            Object[] second = new Object[1];
                            decodeString(seed, offset, lengthKey, delta, xorKey, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        // Sets only the primary label; the secondary keeps the fallback decoded
                        // before the chain.
                        case 9: {
                            Object[] first = new Object[1];
                            decodeChars(false, new int[]{}, new byte[]{}, first);
                            primaryLabel = (String) first[0];
                            break;
                        }
                        case 10: {
                            // The parity of keyOffsetO + 55 swaps which of the two labels is
                            // decoded reversed.
                            int counter = keyOffsetO + 55;
                            keyOffsetP = counter % 128;
                            Object secondary;
                            if (counter % 2 == 0) {
                                Object[] first = new Object[1];
                                decodeChars(true, new int[]{}, new byte[]{}, first);
                                primaryLabel = (String) first[0];
                                Object[] second = new Object[1];
                                decodeChars(false, new int[]{}, new byte[]{}, second);
                                secondary = second[0];
                            } else {
                                Object[] first = new Object[1];
                                decodeChars(false, new int[]{}, new byte[]{}, first);
                                primaryLabel = (String) first[0];
                                Object[] second = new Object[1];
                                decodeChars(true, new int[]{}, new byte[]{}, second);
                                secondary = second[0];
                            }
                            secondaryLabel = (String) secondary;
                            break;
                        }
                        case 11: {
                            Object[] first = new Object[1];
                            decodeChars(false, new int[]{}, new byte[]{}, first);
                            primaryLabel = (String) first[0];
                            Object[] second = new Object[1];
                            decodeChars(true, new int[]{},
                                    new byte[]{1, 1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0}, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        case 12: {
                            int counter = keyOffsetO + 77;
                            keyOffsetP = counter % 128;
                            int parity = counter % 2;
                            int seed = (byte) KeyEvent.getModifierMetaStateMask() + 897881561;
                            int offset = ImageFormat.getBitsPerPixel(0) - 203394130;
                            int lengthKey = -84 - Gravity.getAbsoluteGravity(0, 0);
                            short delta = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 88);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            byte xorKey = (byte) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                            Object[] first = new Object[1];
                            decodeString(seed, offset, lengthKey, delta, xorKey, first);
                            primaryLabel = (String) first[0];
                            int secondSeed = 897881582 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int secondOffset = -203394128 - TextUtils.indexOf("", '0', 0, 0);
                            int secondLengthKey = -85 - TextUtils.indexOf("", '0');
                            short secondDelta = (short) (-103 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte secondXorKey = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            Object[] second = new Object[1];
                            decodeString(secondSeed, secondOffset, secondLengthKey, secondDelta, secondXorKey, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        case 13: {
                            Object[] first = new Object[1];
                            decodeChars(false, new int[]{}, new byte[]{}, first);
                            primaryLabel = (String) first[0];
                            Object[] second = new Object[1];
                            // The null mask makes decodeChars skip its chaining pass for this
                            // label.
                            decodeChars(true, new int[]{}, null, second);
                            secondaryLabel = (String) second[0];
                            break;
                        }
                        default: {
                            // For 15 the secondary label comes from decodeString, and for 14 and 0
                            // from decodeChars with reversal; the primary label is then decoded
                            // the same way for all three.
                            if (matched == 15) {
                                int seed = 897881545 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int offset = -203394103 - TextUtils.indexOf("", '0', 0);
                                float secondPointLength = PointF.length(0.0F, 0.0F);
                                int lengthKey = (secondPointLength > 0.0F ? 1
                                        : secondPointLength == 0.0F ? 0 : -1) - 84;
                                short delta = (short) (-96 - TextUtils.indexOf("", "", 0, 0));
                                byte xorKey = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                Object[] second = new Object[1];
                                decodeString(seed, offset, lengthKey, delta, xorKey, second);
                                secondaryLabel = (String) second[0];
                            } else {
                                Object[] second = new Object[1];
                                decodeChars(true, new int[]{}, new byte[]{}, second);
                                secondaryLabel = (String) second[0];
                            }
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int seed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    + 897881559;
                            int offset = android.os.Process.getGidForName("") - 203394105;
                            int lengthKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 84;
                            short delta = (short) (-104 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte xorKey = (byte) TextUtils.getOffsetBefore("", 0);
                            Object[] first = new Object[1];
                            decodeString(seed, offset, lengthKey, delta, xorKey, first);
                            primaryLabel = (String) first[0];
                            break;
                        }
                    }
                }
            }
            // Both labels are assigned on every path by now, so each branch above feeds into the
            // same provider construction.
            ConnectivityProvider provider;
            try {
                // The status's long value from handleMediaPlayPauseIfPendingOnHandler becomes the
                // only argument of a static String method whose name is decoded just below.
                Object[] timeArgs = {((Long) ConnectionStatus.class.getMethod("handleMediaPlayPauseIfPendingOnHandler", null)
                        .invoke(status, null)).longValue()};
                int seed = TextUtils.indexOf("", "") + 897881595;
                int offset = (ViewConfiguration.getEdgeSlop() >> 16) - 203394080;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int lengthKey = -83 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                float secondPointLength = PointF.length(0.0F, 0.0F);
                short delta = (short) (-92 - (secondPointLength > 0.0F ? 1 : secondPointLength == 0.0F ? 0 : -1));
                byte xorKey = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] methodName = new Object[1];
                decodeString(seed, offset, lengthKey, delta, xorKey, methodName);
                // ConnectivityProvider.read gets the two labels, the string made from that long
                // value and an empty fourth argument, and returns the provider.
                Object[] providerArgs = {primaryLabel, secondaryLabel,
                        String.class.getMethod((String) methodName[0], long.class).invoke(null, timeArgs), ""};
                provider = (ConnectivityProvider) ConnectivityProvider.class
                        .getMethod("read", String.class, String.class, String.class, String.class)
                        .invoke(null, providerArgs);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                Object[] args = {provider};
                // The consumer method is cached under 167335747; on a miss its name comes from
                // buildKeyString, started from an entry of seedBytesD, and the method must take a
                // ConnectivityProvider.
                Object method = ReflectionCache.methodCache.get(167335747);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0,
                            0, 0) + 8, 1477 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (char) TextUtils.getTrimmedLength(""));
                    byte first = (byte) seedBytesD[28];
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    buildKeyString(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], ConnectivityProvider.class);
                    ReflectionCache.methodCache.put(167335747, method);
                }
                ((Method) method).invoke(null, args);
                // Normal completion; publish returns nothing to its caller.
                return;
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the running sums over seedBytesD.
    private static void buildKeyString(int start, short count, int skip, Object[] result) {
        // Writes count * 2 + 31 bytes: the first is 65 - start * 4 and each later one adds
        // source[index] + 2 to the previous one, reading seedBytesD upward from 4 - skip * 4; for
        // count 0 that is 31 bytes and 30 table reads.
        byte[] source = seedBytesD;
        int doubled = count * 2;
        int sourceIndex = 4 - skip * 4;
        int value = 65 - start * 4;
        byte[] bytes = new byte[doubled + 31];
        int last = doubled + 30;
        int index;
        int position;
        if (source == null) {
            index = sourceIndex;
            position = 0;
            index++;
            value = sourceIndex + last + 2;
        } else {
            position = 0;
            index = sourceIndex;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // String(bytes, 0) uses a high byte of zero, so each byte becomes one char in
                // 0..255 and negative bytes map to 128..255 instead of being decoded as UTF-8.
                result[0] = new String(bytes, 0);
                return;
            }
            byte step = source[index];
            position++;
            index++;
            // The running value is an int, but only its low 8 bits survive the byte store, so a
            // sum of 300 is written as 44.
            value = value + step + 2;
        }
    }

    // Builds a method name from the running sums over seedBytesB.
    private static void buildNameString(short start, int skip, int count, Object[] result) {
        // Produces 1 - count * 4 characters, so count must be zero or negative: count 0 gives one
        // character and count -2 gives nine. The first is 117 - start, and each later one adds the
        // next seedBytesB entry, starting at index skip + 5.
        int index = skip + 4;
        int value = 117 - start;
        int scaled = count * 4;
        byte[] source = seedBytesB;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (source == null) {
            value += last;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The same high-byte-zero conversion as in buildKeyString, so each byte maps
                // directly to one char.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += source[index];
        }
    }

    /**
     * Abstract accessors for the record's fields; the Builder below has a matching setter for each
     * of the nine.
     */
    public abstract RecordDetails getDetails();

    public abstract RecordExtras getExtras();

    public abstract String getStringPayload();

    public abstract long getTimestamp();

    public abstract byte[] getBytePayload();

    public abstract long getElapsedTime();

    /**
     * The code is a boxed Integer, so its type allows null, unlike the primitive long accessors.
     */
    public abstract java.lang.Integer getCode();

    public abstract long getTimeOffset();

    public abstract RecordAttachment getAttachment();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown unchanged;
        // callers write throw sneakyThrow(x) only to satisfy the compiler, and no value is ever
        // returned.
        throw (T) thrown;
    }

    /**
     * The two payload setters are package-private, so code outside the package gets the payload
     * set through fromBytes or fromString and fills in the public fields before build().
     */
    public abstract static class Builder {
        /**
         * Called by fromBytes; setStringPayload is the one fromString uses.
         */
        abstract EventRecord.Builder setBytePayload(byte[] payload);

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setElapsedTime(long elapsedTime);

        abstract Builder setStringPayload(String payload);

        public abstract Builder setTimeOffset(long timeOffset);

        public abstract Builder setDetails(RecordDetails details);

        public abstract Builder setAttachment(RecordAttachment attachment);

        public abstract EventRecord build();

        public abstract Builder setCode(java.lang.Integer code);

        public abstract Builder setExtras(RecordExtras extras);
    }
}
