package com.conviva.apptracker.internal.session;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.conviva.apptracker.tracker.SessionState;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

import runtime.BlockCipherState;
import runtime.CharCipherState;
import runtime.ReflectionCache;

/**
 * A Runnable that captures a Session and a SessionState at construction and forwards the state on
 * run. It also carries the static helpers that verifyIntegrity relies on.
 */
public final class Session$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Byte source for decodeShortName, which reads it from index 4 minus twice its third argument
     * onward and adds each byte to a running value.
     */
    private static final byte[] shortNameTable = {};
    private static final int shortNameSeed;
    /**
     * Paired with decodeStep: each decoder loop reads one of the two, adds a constant and stores
     * the sum mod 128 in the other, so both stay in 0..127 while they start non-negative.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * Byte source for decodeName; every caller in this class also reads its element 6 and
     * subtracts one to form the first two arguments, so the table must hold at least seven bytes
     * before those calls run.
     */
    private static final byte[] nameTable;
    private static final int nameSeed;
    /**
     * Paired with flowStep and shared between run and verifyIntegrity: every update reads one
     * field, adds a constant and writes the sum mod 128 to the other, so calls of either method
     * change which parity branch the next one takes.
     */
    private static int flowCounter;
    private static int flowStep;
    /**
     * Key material for decodeInts. It is passed through a reflective int-to-int call before use,
     * and the block rounds index the result up to element 17, so the transformed array must hold
     * at least 18 ints.
     */
    private static int[] cipherKeys;
    /**
     * XOR mask used by decodeChars. It is private and assigned only in the static initializer, so
     * the combined mask charMask ^ 0xa3e71a0aa5226c0eL is the same for every character of every
     * call.
     */
    private static long charMask;
    /**
     * Session whose method receives f$1 when run is called; set once by the constructor.
     */
    public final Session f$0;
    /**
     * State handed to f$0 on each run; set once by the constructor.
     */
    public final SessionState f$1;

    static {
        // Counter seeds: decodeCounter/decodeStep start at 0 and 1 and flowCounter/flowStep at 0
        // and 1, which fixes which parity branch the first calls of run, verifyIntegrity and the
        // decoders take.
        shortNameSeed = 178;
        decodeCounter = 0;
        decodeStep = 1;
        nameTable = new byte[]{};
        nameSeed = 39;
        flowCounter = 0;
        flowStep = 1;
        cipherKeys = new int[]{};
        charMask = -4642706993620539464L;
    }

    /** Decodes an encoded char array and stores the resulting string in {@code os[0]}. */
    private static void decodeChars(int key, char[] cs, Object[] os) {
        // The outer try lets checked exceptions from reflection leave through sneakyThrow, so the
        // method needs no throws clause.
        try {
            int i = 2 % 2;
            // The state object carries the key and the running index; the reflective calls below
            // receive it and read or change it, which is why the loops test state.index rather
            // than a local counter.
            CharCipherState state = new CharCipherState();
            state.key = key;
            int length = cs.length;
            // One 64-bit value per input char, filled in the first pass and narrowed to chars in
            // the second, so the output has exactly cs.length characters.
            long[] ls = new long[length];
            state.index = 0;
            // This loop has no index increment of its own; it ends only once the second reflective
            // call moves state.index past the last character.
            while (state.index < cs.length) {
                // Counter step: with decodeStep at its seed of 1 this stores 16 in decodeCounter;
                // the parity in i2 plays no part in the decoding.
                int i1 = decodeStep + 15;
                decodeCounter = i1 % 128;
                int i2 = i1 % 2;
                // The index is captured before the reflective calls so the result lands in the
                // slot of the character just read, even after the state has been changed.
                int i3 = state.index;
                char c = cs[state.index];
                Throwable e;
                l2: {
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = state;
                        os1[1] = state;
                        os1[0] = (int) c;
                        // Cache lookup by fixed id; on a miss the class is loaded from the
                        // computed arguments, the method name is built by decodeShortName, and the
                        // Method is stored so later characters skip this block.
                        Object cached = ReflectionCache.methods.get(-1792662574);
                        if (cached == null) {
                            Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                    >> 16) + 13, 2320 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (TextUtils.getOffsetAfter("", 0) + 767));
                            byte b = (byte) 0;
                            Object[] os2 = new Object[1];
                            // With arguments 0, 9 and 0, decodeShortName makes a one-byte name
                            // whose byte is 109 minus 9, that is 100, and it returns before
                            // reading its table.
                            decodeShortName(b, (byte) (b | 9), b, os2);
                            cached = cls.getMethod((String) os2[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-1792662574, cached);
                        }
                        // Called with the char code and the state twice; the returned long is
                        // unboxed, so a null result would throw and be rethrown below.
                        longValue = (Long) ((Method) cached).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The per-character value is the call result XORed with a mask that never
                    // varies, so any difference between characters comes from the reflective call
                    // and the state it sees.
                    ls[i3] = longValue ^ (charMask ^ 0xa3e71a0aa5226c0eL);
                    try {
                        Object[] os1 = {state, state};
                        // This id is also filled by the second pass below with differently written
                        // class arguments; whichever site misses first stores the Method both
                        // share.
                        Object cached = ReflectionCache.methods.get(-1549158081);
                        if (cached == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            cached = ((Class) ReflectionCache.loadClass(58
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    TextUtils.lastIndexOf("", '0') + 821, (char) Color.alpha(0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-1549158081, cached);
                        }
                        ((Method) cached).invoke(null, os1);
                        // On success the loop continues at once; only failures fall through to the
                        // unwrap-and-rethrow code after the labelled block.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Reflection wraps exceptions thrown by the target method, so the cause is
                // rethrown in place of the wrapper when there is one; the outer catch then passes
                // it on through sneakyThrow.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Second pass: index is reset to 0 and the same advancing call moves it, so the state
            // must step through the characters in the same way as in the first pass.
            char[] cs1 = new char[length];
            state.index = 0;
            while (state.index < cs.length) {
                int i1 = decodeCounter + 3;
                decodeStep = i1 % 128;
                int i2 = i1 % 2;
                // Only the low 16 bits of each long survive the narrowing; for example 0x10041
                // becomes the char 0x0041.
                cs1[state.index] = (char) (int) ls[state.index];
                try {
                    Object[] os1 = {state, state};
                    Object cached = ReflectionCache.methods.get(-1549158081);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop()
                                >> 8) + 57, (ViewConfiguration.getTapTimeout() >> 16) + 820,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-1549158081, cached);
                    }
                    ((Method) cached).invoke(null, os1);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result is returned through the single-element array because the method itself is
            // void.
            os[0] = new String(cs1);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword here only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes an encoded int array with a block cipher and stores the first {@code i} chars in {@code os[0]}. */
    private static void decodeInts(int i, int[] is, Object[] os) {
        // Every failure, checked or not, is turned into an unchecked throw by the catch at the end
        // of the method.
        try {
            int i1 = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            // Scratch for one 64-bit block split into four 16-bit chars, reused for every block.
            char[] cs = new char[4];
            // Each input int yields two 16-bit chars, so the buffer holds twice as many chars as
            // there are ints; the caller's length i picks how many of them become the string.
            char[] cs1 = new char[is.length * 2];
            int[] is1 = cipherKeys;
            Throwable e;
            l1: {
                // When cipherKeys is set, every key is first mapped through the cached reflective
                // int-to-int method into a fresh array, so the static array itself is never
                // written.
                if (is1 != null) {
                    int length = is1.length;
                    int[] is2 = new int[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        // Parity of decodeCounter plus 101 picks one of two branches; with
                        // decodeCounter at 0 the sum is 101, odd, so the else branch runs. Both
                        // branches call the same cached method id and differ only in how a failure
                        // is passed on.
                        int i3 = decodeCounter + 101;
                        decodeStep = i3 % 128;
                        if (i3 % 2 == 0) {
                            int i4 = is1[i2];
                            int intValue;
                            try {
                                Object[] os1 = {i4};
                                Object cached = ReflectionCache.methods.get(950609363);
                                if (cached == null) {
                                    // On a cache miss the class is found from arguments that mix
                                    // platform query results with constants; the Method is then
                                    // stored under the same id the other two sites use.
                                    int i5 = ImageFormat.getBitsPerPixel(0) + 27;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    cached = ((Class) ReflectionCache.loadClass(i5,
                                            1632 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            (char) (24000 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(950609363, cached);
                                }
                                // The reflective result is unboxed to int; a null return would
                                // throw and leave through the l1 path.
                                intValue = (Integer) ((Method) cached).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            is2[i2] = intValue;
                        } else {
                            int i4 = is1[i2];
                            int intValue;
                            try {
                                Object[] os1 = {i4};
                                Object cached = ReflectionCache.methods.get(950609363);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(26
                                            - (ViewConfiguration.getTapTimeout() >> 16),
                                            1679 - AndroidCharacter.getMirror('0'),
                                            (char) (AndroidCharacter.getMirror('0') + 23952))).getMethod("", int.class);
                                    ReflectionCache.methods.put(950609363, cached);
                                }
                                intValue = (Integer) ((Method) cached).invoke(null, os1);
                            } catch (Throwable e1) {
                                // This branch unwraps and rethrows directly instead of leaving the
                                // labelled block; both paths rethrow the cause when present.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            is2[i2] = intValue;
                        }
                    }
                    // From here is1 refers to the transformed keys, and its length sets how many
                    // entries are copied into the working key array.
                    is1 = is2;
                }
                int length = is1.length;
                int[] is2 = new int[length];
                // A second transformed copy of cipherKeys is made from the static array, not from
                // is1, so the working keys are the reflective function applied once to each
                // original key.
                int[] is3 = cipherKeys;
                if (is3 != null) {
                    int length1 = is3.length;
                    int[] is4 = new int[length1];
                    for (int i2 = 0; i2 < length1; i2++) {
                        int i3 = is3[i2];
                        int intValue;
                        try {
                            Object[] os1 = {i3};
                            Object cached = ReflectionCache.methods.get(950609363);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(26
                                        - TextUtils.getCapsMode("", 0, 0), Color.rgb(0, 0, 0) + 16778847,
                                        (char) (23999 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(950609363, cached);
                            }
                            intValue = (Integer) ((Method) cached).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        is4[i2] = intValue;
                    }
                    is3 = is4;
                }
                // Copies as many entries as is1 holds into the working array is2, which the rounds
                // then index from 0 to 17.
                System.arraycopy(is3, 0, is2, 0, length);
                state.index = 0;
                l2: while (true) {
                    // Decoding stops once the index reaches the input length; only then is the
                    // string of the first i chars built and returned.
                    if (state.index >= is.length) {
                        os[0] = new String(cs1, 0, i);
                        return;
                    }
                    int i2 = decodeCounter + 7;
                    decodeStep = i2 % 128;
                    int i3 = i2 % 2;
                    // The high and low halves of each int are split into chars and joined again:
                    // for 0x12345678 the chars are 0x1234 and 0x5678 and left becomes 0x12345678
                    // once more; the casts keep a negative value such as 0xFFFF0001 intact too.
                    cs[0] = (char) (is[state.index] >> 16);
                    cs[1] = (char) is[state.index];
                    // Each block reads the int at index + 1 as well, so the input must hold an int
                    // after every position the index stops at.
                    cs[2] = (char) (is[state.index + 1] >> 16);
                    cs[3] = (char) is[state.index + 1];
                    state.left = (cs[0] << 16) + cs[1];
                    state.right = (cs[2] << 16) + cs[3];
                    // Called again with the same array once the block is written, so each block is
                    // processed between a matching pair of swapKeys calls.
                    BlockCipherState.swapKeys(is2);
                    // Sixteen rounds, each XORing the left half with key i4 and feeding
                    // BlockCipherState.mix of it, together with the state, into the reflective
                    // round call.
                    for (int i4 = 0; i4 < 16; i4++) {
                        state.left ^= is2[i4];
                        int mixed = BlockCipherState.mix(state.left);
                        int intValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = state;
                            os1[2] = state;
                            os1[1] = mixed;
                            os1[0] = state;
                            Object cached = ReflectionCache.methods.get(-521722681);
                            if (cached == null) {
                                int i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 23;
                                int i6 = 2405 - TextUtils.indexOf("", '0');
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class cls = (Class) ReflectionCache.loadClass(i5, i6,
                                        (char) (39362 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] os2 = new Object[1];
                                decodeShortName(b, b1, (byte) (b1 - 1), os2);
                                cached = cls.getMethod((String) os2[0], Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(-521722681, cached);
                            }
                            // The round result becomes the new right half while the old right half
                            // moves to the left, the usual Feistel exchange of halves.
                            intValue = (Integer) ((Method) cached).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        state.left = state.right;
                        state.right = intValue;
                    }
                    // Swapping the halves back after the loop undoes the exchange made by the last
                    // round.
                    int i4 = state.left;
                    state.left = state.right;
                    state.right = i4;
                    // Keys 16 and 17 are applied after the rounds, which is why the working key
                    // array must have at least 18 entries.
                    state.right ^= is2[16];
                    state.left ^= is2[17];
                    int i5 = state.left;
                    int i6 = state.right;
                    // The cast to char keeps the low 16 bits, so the unsigned shift gives the same
                    // chars that a signed shift would.
                    cs[0] = (char) (state.left >>> 16);
                    cs[1] = (char) state.left;
                    cs[2] = (char) (state.right >>> 16);
                    cs[3] = (char) state.right;
                    BlockCipherState.swapKeys(is2);
                    // The four chars of a block are written from index*2 onward; with the index
                    // counting ints, the block at int k fills chars 2k to 2k+3.
                    cs1[state.index * 2] = cs[0];
                    cs1[state.index * 2 + 1] = cs[1];
                    cs1[state.index * 2 + 2] = cs[2];
                    cs1[state.index * 2 + 3] = cs[3];
                    try {
                        Object[] os1 = {state, state};
                        // Cached call that updates the state between blocks; it must move
                        // state.index forward or the loop never reaches its exit test.
                        Object cached = ReflectionCache.methods.get(-2136096843);
                        if (cached == null) {
                            Class cls = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                    "") + 9, View.resolveSizeAndState(0, 0, 0) + 1994,
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51903));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeShortName(b, b1, (byte) b1, os2);
                            cached = cls.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-2136096843, cached);
                        }
                        ((Method) cached).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // Counter step between blocks; it writes decodeCounter from decodeStep mod 128
                    // and has no effect on the output.
                    int i7 = decodeStep + 21;
                    decodeCounter = i7 % 128;
                    int i8 = i7 % 2;
                }
            }
            // Every path that leaves the labelled block lands here with a failure; the cause is
            // rethrown when present, else the failure itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads entries from an object obtained through the context and compares them with the expected ones;
     * returns four slots whose contents depend on whether a match was found.
     */
    public static Object[] verifyIntegrity(Context context, int i, int i1) {
        // The result always has four slots: slot 0 holds an int array with i, slot 1 an int array
        // whose value tells whether a match was found, slot 2 null, and slot 3 an int array filled
        // from a cached reflective call given i1.
        try {
            int i2 = 2 % 2;
            Throwable e;
            l1: {
                // A null context skips the lookup and goes straight to a no-match style result.
                if (context == null) {
                    // With flowStep at its seed of 1, flowCounter becomes 40 and then 1 + 103 =
                    // 104, since (step & 0x67) + (step | 0x67) equals step + 0x67; 104 is even, so
                    // the else branch runs and fills slots 1 and 3 with one-int arrays.
                    int step = Session$$ExternalSyntheticLambda0.flowStep;
                    int i3 = step + 39;
                    Session$$ExternalSyntheticLambda0.flowCounter = i3 % 128;
                    int i4 = i3 % 2;
                    Object[] os = new Object[4];
                    int[] is = (int[]) (os[0] = new int[1]);
                    int i5 = (step & 0x67) + (step | 0x67);
                    Session$$ExternalSyntheticLambda0.flowCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        os[1] = new int[0];
                        os[2] = new int[0];
                    } else {
                        os[1] = new int[1];
                        os[3] = new int[1];
                    }
                    ((int[]) is)[0] = i;
                    ((int[]) os[1])[0] = i;
                    os[2] = null;
                    int i6 = ~i;
                    int i7 = ~(0x1b363371 | i6);
                    // Third argument of the slot-3 call, derived from i by bitwise mixing with
                    // constants; the second argument is 0 on this path.
                    int i8 = -453461726 + (0x80c080 | i7) * -712 + (~(i6 | 0xff7f3f7f) | ~(i | 0x1bb6f3f1)) * -712
                            + (0xf56b2c4e | i7) * 712;
                    int intValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = i8;
                        os1[1] = 0;
                        // Argument order is i1, then 0, then the derived value, matching the three
                        // int parameters of the cached Method.
                        os1[0] = i1;
                        // Id 591186723 is shared by all three slot-3 calls; the first to miss
                        // resolves the class and builds the name with decodeName, and the rest
                        // reuse that Method.
                        Object cached = ReflectionCache.methods.get(591186723);
                        if (cached == null) {
                            int i9 = 49 - TextUtils.indexOf("", "", 0, 0);
                            int i10 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2909;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class cls = (Class) ReflectionCache.loadClass(i9, i10,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte b = (byte) (nameTable[6] - 1);
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            cached = cls.getMethod((String) os2[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(591186723, cached);
                        }
                        // A failure here leaves through l1 and is rethrown, unlike failures inside
                        // the comparison below.
                        intValue = (Integer) ((Method) cached).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    ((int[]) os[3])[0] = intValue;
                    return os;
                }
                // Failures inside this block are caught into e1 and end at the fallback result
                // built after it, so an exception while reading entries gives the same answer as
                // finding no match.
                l2: {
                    Object[] expected;
                    int i3;
                    String s;
                    Throwable e1;
                    try {
                        int i4 = -(-Color.blue(0));
                        int[] is = {};
                        Object[] os1 = new Object[1];
                        // The length argument is Color.blue(0) + 0x26, by the identity ((a|b)<<1)
                        // - (a^b) = a + b; Color.blue(0) is 0, so 38 chars are kept.
                        decodeInts(((i4 | 0x26) << 1) - (i4 ^ 0x26), is, os1);
                        // The expected values live in a two-element array whose element type is
                        // the class named by the decoded string; both elements are filled below
                        // before any entry is read.
                        expected = (Object[]) Array.newInstance(Class.forName((String) os1[0]), 2);
                        int i5 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                        int i6 = ~i5;
                        int i7 = ~(i6 ^ 0xffff928c | i6 & ~0x6d73);
                        // i3 holds the complement of i and is reused by many later key
                        // computations in this method.
                        i3 = ~i;
                        int i8 = i6 ^ i3 | i6 & i3;
                        int i9 = ~i8;
                        int i10 = i5 * 483 - -6780598 - ~((i7 ^ i9 | i7 & i9) * -241) - 1;
                        int i11 = -(-((i5 | 0x6d73) * -482));
                        int i12 = (i10 & i11) + (i11 | i10);
                        int i13 = ~(~0x6d73 & i5 | 0xffff928c ^ i5);
                        int i14 = ~(i8 | 0x6d73);
                        int i15 = (i13 & i14 | i13 ^ i14) * 241;
                        char[] cs = {};
                        Object[] os2 = new Object[1];
                        // The key is (i12 ^ i15) + ((i15 & i12) << 1), which is simply i12 + i15;
                        // the same carry-free addition form recurs throughout this method.
                        decodeChars((i12 ^ i15) + ((i15 & i12) << 1), cs, os2);
                        s = (String) os2[0];
                    } catch (Throwable e2) {
                        e1 = e2;
                        break l2;
                    }
                    // Counter step between stages; it alters the shared flow counters but no value
                    // used in the check.
                    int i4 = Session$$ExternalSyntheticLambda0.flowCounter + 85;
                    Session$$ExternalSyntheticLambda0.flowStep = i4 % 128;
                    int i5 = i4 % 2;
                    Object expectedFirst;
                    try {
                        Object[] os1 = {s};
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int i6 = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        int i7 = i6 * 960 - 70929;
                        int i8 = ~(0xffffffda | i3);
                        int i9 = ~(i6 ^ i | i6 & i);
                        int i10 = -(-((i8 ^ i9 | i9 & i8) * 959));
                        int i11 = (i7 & i10) + (i10 | i7);
                        int[] is = {};
                        Object[] os2 = new Object[1];
                        decodeInts(((i11 | 0x8e5a) << 1) - (i11 ^ 0x8e5a)
                                - ~-(-((~(0xffffffda | i) | ~(i3 ^ i6 | i3 & i6)) * 959)) - 1, is, os2);
                        // The first expected element is a new instance of the decoded class, built
                        // with its one-String constructor from the first decoded string s.
                        expectedFirst = Class.forName((String) os2[0]).getDeclaredConstructor(String.class).newInstance(os1);
                    } catch (Throwable e2) {
                        try {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        } catch (Throwable e3) {
                            e1 = e3;
                            break l2;
                        }
                    }
                    int i6;
                    String s1;
                    try {
                        // Stored once here and compared by equals against every entry's derived
                        // value below.
                        expected[0] = expectedFirst;
                        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                        int i7 = normalizeMetaState * 868;
                        int i8 = ~normalizeMetaState;
                        i6 = ~i;
                        int i9 = ~(i8 | i6);
                        int i10 = ~(0xffffd472 ^ i3 | ~0x2b8d & i3);
                        int i11 = (i7 ^ 0x93aa14) + ((i7 & 0x93aa14) << 1) + (i9 ^ i10 | i9 & i10) * -867;
                        int i12 = ~(i8 ^ 0xffffd472 | i8 & ~0x2b8d);
                        int i13 = ~(i8 ^ i | i8 & i);
                        int i14 = i12 ^ i13 | i12 & i13;
                        int i15 = ~(0xffffd472 ^ i | ~0x2b8d & i);
                        int i16 = -(-((i14 ^ i15 | i14 & i15) * -1734));
                        int i17 = (i11 & i16) + (i11 | i16);
                        int i18 = ~normalizeMetaState;
                        int i19 = i18 & ~0x2b8d | i18 ^ 0xffffd472;
                        int i20 = ~(i19 & i3 | i19 ^ i3);
                        int i21 = i8 | 0x2b8d;
                        int i22 = ~(i21 & i | i21 ^ i);
                        int i23 = i22 & i20 | i20 ^ i22;
                        int i24 = normalizeMetaState | 0xffffd472;
                        int i25 = ~(i24 & i | i24 ^ i);
                        int i26 = (i25 & i23 | i23 ^ i25) * 867;
                        char[] cs = {};
                        Object[] os1 = new Object[1];
                        // (i17 & i26) + (i26 | i17) equals i17 + i26, so the key is a plain sum of
                        // the two mixed terms.
                        decodeChars((i17 & i26) + (i26 | i17), cs, os1);
                        s1 = (String) os1[0];
                    } catch (Throwable e2) {
                        e1 = e2;
                        break l2;
                    }
                    int counter = Session$$ExternalSyntheticLambda0.flowCounter;
                    // ((counter | 0x49) << 1) - (counter ^ 0x49) equals counter + 0x49, so this is
                    // a plain add of 73 taken mod 128.
                    int i7 = ((counter | 0x49) << 1) - (counter ^ 0x49);
                    Session$$ExternalSyntheticLambda0.flowStep = i7 % 128;
                    int i8 = i7 % 2;
                    Throwable e2;
                    l3: {
                        Object[] os1;
                        int lastIndexOf;
                        try {
                            // The second decoded string is the single argument for the constructor
                            // of the second expected element.
                            os1 = new Object[]{s1};
                            lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                        } catch (Throwable e3) {
                            e2 = e3;
                            break l3;
                        }
                        int counter1 = Session$$ExternalSyntheticLambda0.flowCounter;
                        // (counter1 ^ 0x3f) + ((counter1 & 0x3f) << 1) equals counter1 + 63.
                        int i9 = (counter1 ^ 0x3f) + ((counter1 & 0x3f) << 1);
                        Session$$ExternalSyntheticLambda0.flowStep = i9 % 128;
                        int i10 = i9 % 2;
                        int i11 = -lastIndexOf;
                        int i12 = i11 * -1939 + 35927;
                        int i13 = ~(0xffffffda ^ i11 | ~0x25 & i11);
                        int i14 = ~(i3 ^ 0x25 | i3 & 0x25);
                        int i15 = (i13 & i14 | i13 ^ i14) * -970;
                        int i16 = ~i11;
                        int i17 = ~(i16 & ~0x25 | i16 ^ 0xffffffda);
                        int i18 = ~(i6 ^ 0x25 | i6 & 0x25);
                        // Expressions of the form a - ~b - 1 equal a + b, since ~b is -b - 1; the
                        // key is the sum of the mixed terms.
                        int i19 = (i12 & i15) + (i12 | i15) + ~(~i11 | 0x25) * 1940
                                - ~-(-((i17 & i18 | i17 ^ i18) * 970)) - 1;
                        Object expectedSecond;
                        try {
                            int[] is = {};
                            Object[] os2 = new Object[1];
                            decodeInts(i19, is, os2);
                            // The second expected element is built like the first but from its own
                            // decoded class name and string.
                            expectedSecond = Class.forName((String) os2[0]).getDeclaredConstructor(String.class).newInstance(os1);
                        } catch (Throwable e3) {
                            e2 = e3;
                            break l3;
                        }
                        try {
                            // A failure while storing this element leaves straight through l2 to
                            // the fallback result.
                            expected[1] = expectedSecond;
                        } catch (Throwable e3) {
                            e1 = e3;
                            break l2;
                        }
                        int step = Session$$ExternalSyntheticLambda0.flowStep;
                        int i20 = step + 85;
                        Session$$ExternalSyntheticLambda0.flowCounter = i20 % 128;
                        if (i20 % 2 != 0) {
                            int i21 = 5 % 3;
                        }
                        // (step & 0x47) + (step | 0x47) is step + 0x47, written into flowCounter
                        // mod 128.
                        int i21 = (step & 0x47) + (step | 0x47);
                        Session$$ExternalSyntheticLambda0.flowCounter = i21 % 128;
                        int i22 = i21 % 2;
                        Object contextResult;
                        try {
                            int i23 = -Color.argb(0, 0, 0, 0);
                            int i24 = i23 * 477;
                            int i25 = ~(~i23 | 0xc5f);
                            int i26 = 0xfffff3a0 ^ i23 | ~0xc5f & i23;
                            int i27 = ~(i26 & i | i26 ^ i);
                            int i28 = (i24 ^ 0xffe90bbb) + ((i24 & ~0x16f444) << 1) - ~((i25 & i27 | i25 ^ i27) * -476)
                                    - 1;
                            int i29 = -(-(i27 * 952));
                            int i30 = 0xfffff3a0 ^ i3 | ~0xc5f & i3;
                            char[] cs = {};
                            Object[] os2 = new Object[1];
                            decodeChars((i28 & i29) + (i29 | i28) + ~(i23 & i30 | i30 ^ i23) * 476, cs, os2);
                            // The class whose no-arg method is called on the context is itself
                            // named by a decoded string.
                            Class<?> contextType = Class.forName((String) os2[0]);
                            int i31 = -(ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int i32 = ~(~0x4ecd & i6 | 0xffffb132 ^ i6);
                            int i33 = ~i31;
                            int i34 = ~(i33 ^ i | i33 & i);
                            int i35 = ~(i3 ^ i31 | i3 & i31);
                            int i36 = ~(i & 0x4ecd | i ^ 0x4ecd);
                            int i37 = i31 * -949 - 19144177 - ~-(-((i32 ^ i34 | i32 & i34) * 1900)) - 1
                                    + (i35 & i36 | i35 ^ i36) * -950;
                            int i38 = -(-((~(i31 & i | i31 ^ i) | ~(i3 ^ 0x4ecd | i3 & 0x4ecd)) * 950));
                            char[] cs1 = {};
                            Object[] os3 = new Object[1];
                            decodeChars((i37 ^ i38) + ((i38 & i37) << 1), cs1, os3);
                            // The first call on the context: a public no-arg method found on
                            // contextType and invoked with no arguments; its result is the object
                            // the lookup method is later called on.
                            contextResult = contextType.getMethod((String) os3[0], null).invoke(context, null);
                        } catch (Throwable e3) {
                            try {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            } catch (Throwable e4) {
                                e1 = e4;
                                break l2;
                            }
                        }
                        int i23 = Session$$ExternalSyntheticLambda0.flowCounter + 119;
                        Session$$ExternalSyntheticLambda0.flowStep = i23 % 128;
                        int i24 = i23 % 2;
                        Throwable e3;
                        l4: {
                            Class contextClass;
                            int keyCodeFromString;
                            try {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int i25 = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                                int i26 = i25 * -716;
                                int i27 = (i26 ^ 0x455885) + ((i26 & 0x455885) << 1);
                                int i28 = ~i25;
                                int i29 = -(-((0xc5f | i28) * -1434));
                                int i30 = (i27 ^ i29) + ((i27 & i29) << 1);
                                int i31 = ~(i3 | 0xc5f);
                                int i32 = ~(i25 & 0xc5f | i25 ^ 0xc5f);
                                int i33 = i32 & i31 | i31 ^ i32;
                                int i34 = i28 ^ 0xfffff3a0 | i28 & ~0xc5f;
                                int i35 = ~(i34 & i | i34 ^ i);
                                int i36 = (i33 & i35 | i33 ^ i35) * 717;
                                int i37 = i28 ^ 0xfffff3a0 | i28 & ~0xc5f;
                                int i38 = ~(i37 & i3 | i37 ^ i3);
                                int i39 = ~(i25 | 0xc5f);
                                int i40 = i38 & i39 | i38 ^ i39;
                                int i41 = ~(i ^ 0xc5f | i & 0xc5f);
                                char[] cs = {};
                                Object[] os2 = new Object[1];
                                decodeChars((i30 ^ i36) + ((i30 & i36) << 1) + (i40 & i41 | i40 ^ i41) * 717, cs, os2);
                                // A second class, also named by a decoded string, supplies the
                                // second no-arg method invoked on the context.
                                contextClass = Class.forName((String) os2[0]);
                                keyCodeFromString = KeyEvent.keyCodeFromString("");
                            } catch (Throwable e4) {
                                e3 = e4;
                                break l4;
                            }
                            int i25 = -keyCodeFromString;
                            int i26 = i25 * 71;
                            int counter2 = Session$$ExternalSyntheticLambda0.flowCounter;
                            int i27 = (counter2 ^ 0x49) + ((counter2 & 0x49) << 1);
                            Session$$ExternalSyntheticLambda0.flowStep = i27 % 128;
                            int i28;
                            if (i27 % 2 == 0) {
                                int i29 = ~i25;
                                int i30 = ~(i29 & 0xd8b | i29 ^ 0xd8b);
                                int i31 = ~(i | 0xd8b);
                                int i32 = -(-(i30 ^ i31 | i30 & i31));
                                i28 = i26 << (i32 & ~0x8b) + (i32 | 0xffffff74);
                            } else {
                                int i29 = (i26 & ~0x3a676) + (i26 | 0xfffc5989);
                                int i30 = -(-((~(i & 0xd8b | i ^ 0xd8b) | ~(~i25 | 0xd8b)) * -140));
                                i28 = (i29 ^ i30) + ((i30 & i29) << 1);
                            }
                            int i29 = i25 ^ 0xd8b | i25 & 0xd8b;
                            int i30 = -(-(70 * ~(i29 & i | i29 ^ i)));
                            int i31 = ((i28 | i30) << 1) - (i30 ^ i28);
                            int i32 = ~i25;
                            int i33 = ~(i32 & 0xd8b | i32 ^ 0xd8b);
                            int i34 = ~(~0xd8b & i25 | 0xfffff274 ^ i25);
                            int i35 = (counter2 ^ 0x19) + ((counter2 & 0x19) << 1);
                            Session$$ExternalSyntheticLambda0.flowStep = i35 % 128;
                            int i36 = i35 % 2;
                            int i37 = i33 & i34 | i33 ^ i34;
                            int i38 = ~(i25 & i | i25 ^ i);
                            // i31 - ~x - 1 equals i31 + x, so the key is i31 plus seventy times
                            // the mixed term.
                            int i39 = i31 - ~-(-(70 * (i37 & i38 | i37 ^ i38))) - 1;
                            Object nameValue;
                            try {
                                char[] cs = {};
                                Object[] os2 = new Object[1];
                                decodeChars(i39, cs, os2);
                                // The second call on the context returns the value that becomes
                                // the first lookup argument.
                                nameValue = contextClass.getMethod((String) os2[0], null).invoke(context, null);
                            } catch (Throwable e4) {
                                e3 = e4;
                                break l4;
                            }
                            Throwable e4;
                            l5: {
                                Object[] lookupArgs;
                                Class lookupClass;
                                int indexOf;
                                try {
                                    int i40 = ~(0x972b58b1 ^ i3 | 0x972b58b1 & i3);
                                    int i41 = i40 & 0x6804a74c | i40 ^ 0x6804a74c;
                                    int i42 = ~(i3 | 0x6fa10a2);
                                    int i43 = i41 & i42 | i41 ^ i42;
                                    int i44 = ~(0xf9d5ef5f & i | 0xf9d5ef5f ^ i);
                                    int i45 = -174720937 - ~((i43 & i44 | i43 ^ i44) * 590);
                                    int i46 = ~(0x972b58b1 | i3);
                                    int i47 = i46 & 0x6804a74c | i46 ^ 0x6804a74c;
                                    int i48 = ~(i6 ^ 0x6fa10a2 | 0x6fa10a2 & i6);
                                    int i49 = (i47 & i48 | i47 ^ i48) * -1180;
                                    int i50 = (i45 ^ i49) + ((i49 & i45) << 1);
                                    int i51 = ~(0xf905ef5d & i3 | 0xf905ef5d ^ i3);
                                    int i52 = ~(0x68d4a74e | i6);
                                    int i53 = -(-((i51 & i52 | i51 ^ i52) * 590));
                                    int i54 = ~(0xb19a0bb8 & i3 | 0xb19a0bb8 ^ i3);
                                    int i55 = ~(0xcbfbf76 & i | 0xcbfbf76 ^ i);
                                    int i56 = -1073519870 + (i54 & i55 | i54 ^ i55) * 210;
                                    int i57 = 0xcbfbf76 & i3 | 0xcbfbf76 ^ i3;
                                    int i58 = ~(i57 & 0x4e65f447 | i57 ^ 0x4e65f447);
                                    int i59 = ~(0xf3da4bb9 & i | 0xf3da4bb9 ^ i);
                                    int i60 = -(-((i58 & i59 | i58 ^ i59) * 210));
                                    int resolveSizeAndState;
                                    int i61;
                                    int i62;
                                    // This comparison of two values derived from i and i3 picks
                                    // how the two-element lookup argument array is laid out.
                                    if (((i50 | i53) << 1) - (i53 ^ i50) <= (i56 & i60) + (i60 | i56)) {
                                        lookupArgs = new Object[2];
                                        lookupArgs[0] = 64;
                                        lookupArgs[0] = nameValue;
                                        resolveSizeAndState = View.resolveSizeAndState(1, 1, 1);
                                        int i63 = -(-resolveSizeAndState);
                                        i61 = (i63 & ~0x176) + (i63 | 0xfffffe89);
                                        i62 = 21189;
                                    } else {
                                        // This layout passes nameValue followed by 64, matching
                                        // the (String, int) lookup method resolved below.
                                        lookupArgs = new Object[2];
                                        lookupArgs[1] = 64;
                                        lookupArgs[0] = nameValue;
                                        resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                                        i61 = resolveSizeAndState * -375;
                                        i62 = 22993;
                                    }
                                    int i63 = -(-(-375 * i62));
                                    int i64 = (i61 & i63) + (i61 | i63);
                                    int i65 = ~resolveSizeAndState;
                                    int i66 = ~i62;
                                    int i67 = (~(i66 & i65 | i65 ^ i66) | i
                                            | ~(resolveSizeAndState ^ i62 | resolveSizeAndState & i62)) * 376;
                                    int i68 = ((i64 | i67) << 1) - (i67 ^ i64);
                                    int i69 = ~(i6 ^ resolveSizeAndState | i6 & resolveSizeAndState);
                                    int i70 = ~(resolveSizeAndState | i62);
                                    int i71 = -(-((i70 & i69 | i69 ^ i70) * -376));
                                    int i72 = ~(i65 ^ i | i65 & i);
                                    int i73 = (i68 & i71) + (i71 | i68) - ~((i72 & i62 | i62 ^ i72) * 376) - 1;
                                    char[] cs = {};
                                    Object[] os3 = new Object[1];
                                    decodeChars(i73, cs, os3);
                                    // Class of the lookup method, again named by a decoded string.
                                    lookupClass = Class.forName((String) os3[0]);
                                    indexOf = TextUtils.indexOf("", '0');
                                } catch (Throwable e5) {
                                    e4 = e5;
                                    break l5;
                                }
                                int i40 = indexOf * -1335;
                                int i41 = indexOf ^ i | indexOf & i;
                                int i42 = ((i40 | 0xfddde3c2) << 1) - (i40 ^ 0xfddde3c2) + (~i41 | 0xffff2e65) * -668
                                        + (indexOf | ~(0xffff2e65 ^ i | ~0xd19a & i)) * 1336;
                                int i43 = Session$$ExternalSyntheticLambda0.flowStep + 103;
                                Session$$ExternalSyntheticLambda0.flowCounter = i43 % 128;
                                int i44 = i43 % 2;
                                Object lookupResult;
                                int indexOf1;
                                int i45;
                                l6: {
                                    l7: {
                                        try {
                                            // Parity of flowStep + 103 picks which form of the
                                            // lookup call runs; the path also sets indexOf1 and
                                            // i45, which feed the key of the next class name.
                                            if (i44 != 0) {
                                                int i46 = i42 >>> 668 / (i41 & ~0xd19a | i41 ^ 0xffff2e65);
                                                char[] cs = {};
                                                Object[] os3 = new Object[1];
                                                decodeChars(i46, cs, os3);
                                                String s2 = (String) os3[0];
                                                Class[] parameterTypes = new Class[3];
                                                parameterTypes[0] = String.class;
                                                parameterTypes[1] = int.class;
                                                lookupResult = lookupClass.getMethod(s2, parameterTypes).invoke(contextResult, lookupArgs);
                                                break l7;
                                            }
                                            // The lookup method takes a String and an int and is
                                            // invoked on the object returned by the first context
                                            // call.
                                            int i46 = -(-((i41 & ~0xd19a | i41 ^ 0xffff2e65) * 668));
                                            char[] cs = {};
                                            Object[] os3 = new Object[1];
                                            decodeChars((i42 & i46) + (i46 | i42), cs, os3);
                                            lookupResult = lookupClass.getMethod((String) os3[0], String.class, int.class).invoke(contextResult, lookupArgs);
                                        } catch (Throwable e5) {
                                            e4 = e5;
                                            break l5;
                                        }
                                        try {
                                            // After this form of the lookup i45 is 2, while the
                                            // other form sets 5; the pair seeds the key for the
                                            // result class name.
                                            indexOf1 = TextUtils.indexOf("", "", 0);
                                            i45 = 2;
                                            break l6;
                                        } catch (Throwable e5) {
                                            e1 = e5;
                                            break l2;
                                        }
                                    }
                                    try {
                                        indexOf1 = TextUtils.indexOf("", "", 1);
                                        i45 = 5;
                                    } catch (Throwable e5) {
                                        e1 = e5;
                                        break l2;
                                    }
                                }
                                Object[] entries;
                                int length;
                                int i46;
                                try {
                                    int i47 = indexOf1 * 302;
                                    int i48 = -(-(i45 * 603));
                                    int i49 = (i47 & i48) + (i47 | i48);
                                    int i50 = ~indexOf1;
                                    int i51 = ~(i50 ^ i3 | i50 & i3);
                                    int i52 = (i51 & i45 | i45 ^ i51) * -602;
                                    int i53 = ((i49 | i52) << 1) - (i52 ^ i49);
                                    int i54 = ~(0x977ffb6b & i6 | 0x977ffb6b ^ i6);
                                    int i55 = ~(0xefa4b7be & i | 0xefa4b7be ^ i);
                                    int i56 = i54 & i55 | i54 ^ i55;
                                    int i57 = ~(0xfeff7fff | i);
                                    int i58 = 1319531043 + (i56 & i57 | i56 ^ i57) * 765;
                                    int i59 = ~(0x8724b32a & i6 | 0x8724b32a ^ i6);
                                    int i60 = -(-((0x68800494 ^ i59 | i59 & 0x68800494) * 1530));
                                    int i61 = ~(0x8724b32a & i | 0x8724b32a ^ i);
                                    int i62 = 0x967f7b6b ^ i3 | 0x967f7b6b & i3;
                                    int i63 = ~(i62 ^ 0x78db4cd5 | i62 & 0x78db4cd5);
                                    int i64 = ~(0xbb9d7b54 | i);
                                    int i65 = (0x70380044 ^ i64 | i64 & 0x70380044) * -948;
                                    int i66 = (0xa05ecd26 ^ i65) + ((i65 & 0xa05ecd26) << 1);
                                    int i67 = ~(0xfbbd7b54 & i3 | 0xfbbd7b54 ^ i3) * -948;
                                    int i68 = ((i66 | i67) << 1) - (i66 ^ i67);
                                    int i69;
                                    // The comparison picks one of two formulas for the key of the
                                    // class whose field holds the entries; both mix i53, indexOf1,
                                    // i45 and i.
                                    if ((i58 ^ i60) + ((i60 & i58) << 1) + (i61 ^ i63 | i61 & i63) * 765
                                            <= (i68 & 0x897ffc4c) + (0x897ffc4c | i68)) {
                                        int i70 = ~indexOf1;
                                        int i71 = ~i45;
                                        int i72 = ~(i70 & i | i70 ^ i) | ~(i71 & i70 | i70 ^ i71);
                                        int i73 = indexOf1 | i6;
                                        int i74 = ~(i73 & i45 | i73 ^ i45);
                                        i69 = (i53 << -301 / (i74 & i72 | i72 ^ i74)) + ~(i45 & i3 | i3 ^ i45) * 301;
                                    } else {
                                        int i70 = ~(i50 & i | i50 ^ i) | ~(~i45 | i50);
                                        int i71 = indexOf1 & i3 | i3 ^ indexOf1;
                                        int i72 = ~(i71 & i45 | i71 ^ i45);
                                        int i73 = i53 - ~((i72 & i70 | i70 ^ i72) * -301) - 1;
                                        int i74 = ~(i6 ^ i45 | i45 & i6) * 301;
                                        i69 = ((i74 & i73) << 1) + (i73 ^ i74);
                                    }
                                    char[] cs = {};
                                    Object[] os4 = new Object[1];
                                    decodeChars(i69, cs, os4);
                                    // The lookup result is read through this decoded class so the
                                    // field below can be found by name.
                                    Class<?> resultClass = Class.forName((String) os4[0]);
                                    int i70 = -View.combineMeasuredStates(0, 0);
                                    char[] cs1 = {};
                                    Object[] os5 = new Object[1];
                                    // View.combineMeasuredStates(0, 0) is 0 | 0, so i70 is 0 and
                                    // the key (i70 & 0x50e3) + (i70 | 0x50e3) is 0x50e3.
                                    decodeChars((i70 & 0x50e3) + (i70 | 0x50e3), cs1, os5);
                                    // The named public field of the lookup result is read and cast
                                    // to an array; each of its elements is one entry to test.
                                    entries = (Object[]) resultClass.getField((String) os5[0]).get(lookupResult);
                                    // The entry count is fixed here, and i46 is the index advanced
                                    // after both expected values have been tried against an entry.
                                    length = entries.length;
                                    i46 = 0;
                                } catch (Throwable e5) {
                                    e1 = e5;
                                    break l2;
                                }
                                l8: while (true) {
                                    Throwable e5;
                                    l9: {
                                        Object entry;
                                        Object[] factoryArgs;
                                        Class factoryClass;
                                        long elapsedCpuTime;
                                        try {
                                            // When every entry has been tried without a match the
                                            // loop ends and control reaches the fallback result;
                                            // an empty array goes there at once.
                                            if (i46 >= length) {
                                                break;
                                            }
                                            // Only the current entry is read per pass; a matching
                                            // entry returns from inside the loop, so later entries
                                            // are never looked at.
                                            entry = entries[i46];
                                            int i47 = -(ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                            char[] cs = {};
                                            Object[] os5 = new Object[1];
                                            // (i47 & 0x9715) + (i47 | 0x9715) is i47 + 0x9715.
                                            decodeChars((i47 & 0x9715) + (i47 | 0x9715), cs, os5);
                                            String s2 = (String) os5[0];
                                            try {
                                                // The decoded string is the single argument of the
                                                // static factory method called below.
                                                factoryArgs = new Object[]{s2};
                                                int i48 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                                int[] is = {};
                                                Object[] os6 = new Object[1];
                                                // (i48 ^ 0x25) + ((i48 & 0x25) << 1) is i48 + 0x25.
                                                decodeInts((i48 ^ 0x25) + ((i48 & 0x25) << 1), is, os6);
                                                factoryClass = Class.forName((String) os6[0]);
                                                elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            } catch (Throwable e6) {
                                                e5 = e6;
                                                break l9;
                                            }
                                        } catch (Throwable e6) {
                                            e1 = e6;
                                            break;
                                        }
                                        int i47 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                                        int i48 = i47 * 483 + 2420;
                                        int step1 = Session$$ExternalSyntheticLambda0.flowStep;
                                        // (step1 & 0x45) + (step1 | 0x45) is step1 + 69; its
                                        // parity decides whether this pass builds the factory and
                                        // parses the entry.
                                        int i49 = (step1 & 0x45) + (step1 | 0x45);
                                        int i50 = i49 % 128;
                                        Session$$ExternalSyntheticLambda0.flowCounter = i50;
                                        if (i49 % 2 == 0) {
                                            int i51 = ~i47;
                                            int i52 = ~(i51 ^ 0xfffffff5 | i51 & ~0xa);
                                            int i53 = ~i47;
                                            int i54 = ~(i53 ^ i3 | i53 & i3);
                                            int i55 = ~(~0xa & i47 | 0xfffffff5 ^ i47);
                                            i50 += 23;
                                            Session$$ExternalSyntheticLambda0.flowStep = i50 % 128;
                                            int i56 = i50 % 2;
                                            int i57 = ~(~i47 | i3 | 0xa);
                                            int i58 = i48 - ~-(-(-241 * (i52 ^ i54 | i54 & i52))) - 1
                                                    - ~-(-((i47 ^ 0xa | i47 & 0xa) * -482)) - 1
                                                    - ~(241 * (i57 & i55 | i55 ^ i57)) - 1;
                                            Object factory;
                                            try {
                                                int[] is = {};
                                                Object[] os5 = new Object[1];
                                                decodeInts(i58, is, os5);
                                                // The factory comes from a static method that takes
                                                // a String, invoked with no target object; it is
                                                // created anew for each entry.
                                                factory = factoryClass.getMethod((String) os5[0], String.class).invoke(null, factoryArgs);
                                            } catch (Throwable e6) {
                                                e5 = e6;
                                                break l9;
                                            }
                                            Throwable e6;
                                            l10: {
                                                long packedPositionForChild;
                                                try {
                                                    try {
                                                        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                0);
                                                    } catch (Throwable e7) {
                                                        e6 = e7;
                                                        break l10;
                                                    }
                                                } catch (Throwable e7) {
                                                    e1 = e7;
                                                    break;
                                                }
                                                int i59 = packedPositionForChild < 0L ? -1
                                                        : packedPositionForChild == 0L ? 0 : 1;
                                                int i60 = i59 * 302;
                                                int i61 = (i60 ^ 0x1e9ca50) + ((i60 & 0x1e9ca50) << 1);
                                                int i62 = ~i59;
                                                int i63 = -(-((~(i62 ^ i3 | i62 & i3) | 0xcff0) * -602));
                                                int i64 = ((i61 | i63) << 1) - (i63 ^ i61);
                                                int i65 = ~(~0xcff0 & i62 | i62 ^ 0xffff300f);
                                                int i66 = ~(i62 & i | i62 ^ i);
                                                int i67 = i66 & i65 | i65 ^ i66;
                                                int i68 = i6 ^ i59 | i6 & i59;
                                                int i69 = ~(i68 & 0xcff0 | i68 ^ 0xcff0);
                                                int i70 = (i67 & i69 | i67 ^ i69) * -301;
                                                int i71 = (i64 & i70) + (i64 | i70);
                                                int step2 = Session$$ExternalSyntheticLambda0.flowStep;
                                                int i72 = (step2 ^ 0x4d) + ((step2 & 0x4d) << 1);
                                                Session$$ExternalSyntheticLambda0.flowCounter = i72 % 128;
                                                int i73 = i72 % 2;
                                                Class entryClass;
                                                int i74;
                                                int i75;
                                                try {
                                                    // Parity of flowStep + 0x4d picks one of two
                                                    // formulas for the key of the entry's class; both
                                                    // resolve a class by name and set i74 and i75 for
                                                    // the next key.
                                                    if (i73 != 0) {
                                                        int i76 = i71 % (301 << ~(i3 | 0xcff0));
                                                        char[] cs = {};
                                                        Object[] os5 = new Object[1];
                                                        decodeChars(i76, cs, os5);
                                                        entryClass = Class.forName((String) os5[0]);
                                                        i74 = -TextUtils.getOffsetAfter("", 1);
                                                        i75 = 10477;
                                                    } else {
                                                        int i76 = ~(i3 ^ 0xcff0 | 0xcff0 & i3) * 301;
                                                        char[] cs = {};
                                                        Object[] os5 = new Object[1];
                                                        decodeChars((i71 ^ i76) + ((i71 & i76) << 1), cs, os5);
                                                        entryClass = Class.forName((String) os5[0]);
                                                        int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                                        i75 = 23321;
                                                        i74 = -offsetAfter;
                                                    }
                                                } catch (Throwable e7) {
                                                    e6 = e7;
                                                    break l10;
                                                }
                                                int counter3 = Session$$ExternalSyntheticLambda0.flowCounter;
                                                int i76 = counter3 + 65;
                                                Session$$ExternalSyntheticLambda0.flowStep = i76 % 128;
                                                int i77 = i76 % 2;
                                                int i78 = i74 * 193;
                                                int i79 = -(-(i75 * 193));
                                                int i80 = (i78 ^ i79) + ((i78 & i79) << 1);
                                                int i81 = ~i74;
                                                int i82 = ~(i81 ^ i75 | i81 & i75);
                                                int i83 = (i3 ^ i82 | i82 & i3) * -192;
                                                int i84 = ((i80 | i83) << 1) - (i80 ^ i83);
                                                int i85 = ~i75;
                                                int i86 = i81 | i85;
                                                int i87 = ~i86;
                                                int i88 = i85 ^ i3 | i85 & i3;
                                                int i89 = ~i88;
                                                int i90 = (i87 ^ i89 | i87 & i89) * -384;
                                                int i91 = (i84 & i90) + (i84 | i90);
                                                int i92 = (counter3 & 5) + (counter3 | 5);
                                                Session$$ExternalSyntheticLambda0.flowStep = i92 % 128;
                                                int i93 = i92 % 2;
                                                byte[] entryBytes;
                                                try {
                                                    int i94 = i74 ^ i75 | i74 & i75;
                                                    int i95 = (~(i86 & i | i86 ^ i) | ~(i88 ^ i74 | i88 & i74)
                                                            | ~(i94 & i | i94 ^ i)) * 192;
                                                    char[] cs = {};
                                                    Object[] os5 = new Object[1];
                                                    decodeChars((i91 ^ i95) + ((i95 & i91) << 1), cs, os5);
                                                    // A public no-arg method on the entry's class
                                                    // returns the entry's bytes, which are cast to
                                                    // byte[].
                                                    entryBytes = (byte[]) entryClass.getMethod((String) os5[0], null).invoke(entry, null);
                                                } catch (Throwable e7) {
                                                    e6 = e7;
                                                    break l10;
                                                }
                                                Object parsed;
                                                int i94;
                                                try {
                                                    // The bytes are wrapped in a stream and handed to a
                                                    // parse method on the factory; the parsed object is
                                                    // what the comparison reads from.
                                                    ByteArrayInputStream stream = new ByteArrayInputStream(entryBytes);
                                                    try {
                                                        Object[] os5 = {stream};
                                                        int i95 = -TextUtils.getTrimmedLength("");
                                                        int i96 = i6 ^ i95 | i6 & i95;
                                                        int i97 = i95 * -51 + 1961 + ~(i96 ^ 0x25 | i96 & 0x25) * 52;
                                                        int i98 = ~(0xffffffda | i6);
                                                        int i99 = ~(0xffffffda ^ i95 | ~0x25 & i95);
                                                        int i100 = i98 & i99 | i98 ^ i99;
                                                        int i101 = ~i96;
                                                        int i102 = (i101 & i100 | i100 ^ i101) * -52;
                                                        int i103 = (i97 ^ i102) + ((i97 & i102) << 1);
                                                        int i104 = ~i95;
                                                        int i105 = ~(i104 ^ i3 | i104 & i3);
                                                        int i106 = ~(i104 | 0x25);
                                                        int i107 = (i106 & i105 | i105 ^ i106) * 52;
                                                        int[] is = {};
                                                        Object[] os6 = new Object[1];
                                                        decodeInts(((i103 | i107) << 1) - (i107 ^ i103), is, os6);
                                                        Class<?> factoryType = Class.forName((String) os6[0]);
                                                        int i108 = 19 - ~-(-TextUtils.lastIndexOf("", '0', 0, 0));
                                                        int[] is1 = {};
                                                        Object[] os7 = new Object[1];
                                                        decodeInts(i108, is1, os7);
                                                        // The parse method is found on the decoded factory
                                                        // type by name with a single InputStream parameter
                                                        // and invoked on the factory object.
                                                        parsed = factoryType.getMethod((String) os7[0], InputStream.class)
                                                                .invoke(factory, os5);
                                                    } catch (Throwable e7) {
                                                        Throwable cause = e7.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e7;
                                                    }
                                                    int length1 = expected.length;
                                                    // i94 walks the two expected values for the current
                                                    // entry.
                                                    i94 = 0;
                                                } catch (Throwable e7) {
                                                    e1 = e7;
                                                    break;
                                                }
                                                while (true) {
                                                    Object expectedEntry;
                                                    try {
                                                        // Two is the fixed length of the expected array, so
                                                        // once both have been tried the entry index moves on
                                                        // and the outer loop goes to the next entry.
                                                        if (i94 >= 2) {
                                                            i46++;
                                                            continue l8;
                                                        }
                                                        // Each expected value is compared with the value
                                                        // derived from the same parsed object; the parse is
                                                        // not repeated per expected value.
                                                        expectedEntry = expected[i94];
                                                    } catch (Throwable e7) {
                                                        e1 = e7;
                                                        break;
                                                    }
                                                    int i95 = Session$$ExternalSyntheticLambda0.flowCounter + 7;
                                                    Session$$ExternalSyntheticLambda0.flowStep = i95 % 128;
                                                    int i96 = i95 % 2;
                                                    Throwable e7;
                                                    l12: {
                                                        int lastIndexOf1;
                                                        try {
                                                            lastIndexOf1 = TextUtils.lastIndexOf("", '0');
                                                        } catch (Throwable e8) {
                                                            e7 = e8;
                                                            break l12;
                                                        }
                                                        int i97 = lastIndexOf1 * -112;
                                                        int step3 = Session$$ExternalSyntheticLambda0.flowStep;
                                                        // (step3 & 0x1d) + (step3 | 0x1d) is step3 + 29; its
                                                        // parity picks one of two formulas for the key of
                                                        // the parsed object's class.
                                                        int i98 = (step3 & 0x1d) + (step3 | 0x1d);
                                                        int i99 = i98 % 128;
                                                        Session$$ExternalSyntheticLambda0.flowCounter = i99;
                                                        int i100;
                                                        int i101;
                                                        if (i98 % 2 != 0) {
                                                            try {
                                                                int i102 = ~(~0x23 & i3 | 0xffffffdc ^ i3);
                                                                i100 = (i97 << -7) % (226
                                                                        / (i102 & lastIndexOf1 | lastIndexOf1 ^ i102));
                                                                i101 = ~lastIndexOf1 | 0x23;
                                                            } catch (Throwable e8) {
                                                                e7 = e8;
                                                                break l12;
                                                            }
                                                        } else {
                                                            int i102 = (i97 ^ 0xfffff0b0) + ((i97 & ~0xf4f) << 1);
                                                            int i103 = ~(~0x23 & i3 | 0xffffffdc ^ i3);
                                                            int i104 = -(-((i103 & lastIndexOf1 | lastIndexOf1 ^ i103)
                                                                    * 226));
                                                            i100 = ((i104 & i102) << 1) + (i102 ^ i104);
                                                            int i105 = ~lastIndexOf1;
                                                            i101 = i105 & 0x23 | i105 ^ 0x23;
                                                        }
                                                        int i102 = ~i101;
                                                        int i103 = ~lastIndexOf1;
                                                        int i104 = ~(i103 ^ i | i103 & i);
                                                        int i105 = 0xffffffdc ^ i6 | ~0x23 & i6;
                                                        int i106 = i100 - ~-(-(-113 * (~(i105 ^ lastIndexOf1
                                                                | i105 & lastIndexOf1) | (i102 ^ i104 | i102 & i104))))
                                                                - 1;
                                                        i99 += 87;
                                                        Session$$ExternalSyntheticLambda0.flowStep = i99 % 128;
                                                        int i107 = i99 % 2;
                                                        Class parsedClass;
                                                        int i108;
                                                        int i109;
                                                        try {
                                                            // Parity of flowCounter + 87 picks the key formula
                                                            // for the class read from the parsed object; both
                                                            // branches resolve it by name.
                                                            if (i107 == 0) {
                                                                int i110 = -(-~(0xffffffdc | i));
                                                                int i111 = i106 % ((i110 & 0x71) + (i110 | 0x71));
                                                                int[] is = {};
                                                                Object[] os5 = new Object[1];
                                                                decodeInts(i111, is, os5);
                                                                parsedClass = Class.forName((String) os5[0]);
                                                                i108 = -KeyEvent.keyCodeFromString("");
                                                                i109 = 19047;
                                                            } else {
                                                                int i110 = -(-(~(0xffffffdc | i) * 113));
                                                                int[] is = {};
                                                                Object[] os5 = new Object[1];
                                                                decodeInts((i106 & i110) + (i106 | i110), is, os5);
                                                                parsedClass = Class.forName((String) os5[0]);
                                                                i108 = -KeyEvent.keyCodeFromString("");
                                                                i109 = 19373;
                                                            }
                                                        } catch (Throwable e8) {
                                                            e7 = e8;
                                                            break l12;
                                                        }
                                                        int i110 = i108 * 69;
                                                        int i111 = i109 * -67;
                                                        int i112 = ((i110 | i111) << 1) - (i110 ^ i111);
                                                        int i113 = ~i108;
                                                        int i114 = ~i109;
                                                        int i115 = i113 ^ i114 | i113 & i114;
                                                        int i116 = ~(i115 ^ i6 | i115 & i6);
                                                        int i117 = ~(i108 ^ i109 | i108 & i109);
                                                        int i118 = (i116 ^ i117 | i116 & i117 | ~(i109 ^ i | i109 & i))
                                                                * -68;
                                                        int i119 = ((i112 | i118) << 1) - (i112 ^ i118);
                                                        int i120 = Session$$ExternalSyntheticLambda0.flowCounter + 89;
                                                        Session$$ExternalSyntheticLambda0.flowStep = i120 % 128;
                                                        int i121 = i120 % 2;
                                                        Object actualEntry;
                                                        try {
                                                            int i122 = ~i108;
                                                            int i123 = i122 & i3 | i122 ^ i3;
                                                            int i124 = -68 * ~(i123 & i109 | i123 ^ i109);
                                                            int i125 = ((i119 | i124) << 1) - (i119 ^ i124);
                                                            int i126 = ~(i114 ^ i3 | i114 & i3);
                                                            int i127 = -(-((i126 & i113 | i113 ^ i126) * 68));
                                                            char[] cs = {};
                                                            Object[] os5 = new Object[1];
                                                            decodeChars((i125 ^ i127) + ((i125 & i127) << 1), cs, os5);
                                                            // A public no-arg method on the parsed object's
                                                            // class gives the value compared against the
                                                            // expected elements.
                                                            actualEntry = parsedClass.getMethod((String) os5[0], null).invoke(parsed, null);
                                                        } catch (Throwable e8) {
                                                            e7 = e8;
                                                            break l12;
                                                        }
                                                        try {
                                                            // equals is called on the expected value, which was
                                                            // built by a constructor and so is never null here,
                                                            // with the derived value as its argument.
                                                            if (!expectedEntry.equals(actualEntry)) {
                                                                // On a mismatch i94 gets i94 + 0x45, then (x ^
                                                                // 0xffffffbc) + ((x & ~0x43) << 1), which is x - 68,
                                                                // so the index grows by one: from 0 it goes to 69
                                                                // and then to 1.
                                                                int i122 = (i94 ^ 0x45) + ((i94 & 0x45) << 1);
                                                                i94 = (i122 ^ 0xffffffbc) + ((i122 & ~0x43) << 1);
                                                                continue;
                                                            }
                                                        } catch (Throwable e8) {
                                                            e1 = e8;
                                                            break;
                                                        }
                                                        int counter4 = Session$$ExternalSyntheticLambda0.flowCounter;
                                                        // ((counter4 | 0x59) << 1) - (counter4 ^ 0x59) is
                                                        // counter4 + 89; its parity picks the layout of the
                                                        // match result.
                                                        int i122 = ((counter4 | 0x59) << 1) - (counter4 ^ 0x59);
                                                        Session$$ExternalSyntheticLambda0.flowStep = i122 % 128;
                                                        int i123 = i122 % 2;
                                                        try {
                                                            Object[] result;
                                                            int i124;
                                                            if (i123 == 0) {
                                                                result = new Object[5];
                                                                result[1] = new int[1];
                                                                i124 = i;
                                                            } else {
                                                                // On this layout slot 0 holds i and slot 1 holds i
                                                                // with its lowest bit flipped, which is how a match
                                                                // differs from the fallback.
                                                                result = new Object[4];
                                                                result[0] = new int[1];
                                                                // i & ~1 keeps every bit but the lowest, and i3 & 1
                                                                // takes the lowest bit of ~i, so the low bit is
                                                                // flipped: 6 becomes 7 and 7 becomes 6.
                                                                i124 = i & ~1 | i3 & 1;
                                                            }
                                                            int[] is = (int[]) (result[1] = new int[1]);
                                                            result[3] = new int[1];
                                                            ((int[]) result[0])[0] = i;
                                                            ((int[]) is)[0] = i124;
                                                            result[2] = null;
                                                            // Third argument of the slot-3 call on a match,
                                                            // derived from i and i3.
                                                            int i125 = -1378669310
                                                                    + (~(0xf045b042 | i) | 0xe9ef489a) * -948
                                                                    + ~(0xf9eff8da | i3) * -948 + 896215404;
                                                            int intValue;
                                                            try {
                                                                Object[] os6 = new Object[3];
                                                                os6[2] = i125;
                                                                // On a match the second argument is 16, where both
                                                                // no-match paths pass 0, so slot 3 also reflects the
                                                                // outcome.
                                                                os6[1] = 16;
                                                                os6[0] = i1;
                                                                Object cached = ReflectionCache.methods.get(591186723);
                                                                if (cached == null) {
                                                                    int i126 = KeyEvent.getDeadChar(0, 0) + 49;
                                                                    long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0,
                                                                            0);
                                                                    Class cls = (Class) ReflectionCache.loadClass(i126,
                                                                            (packedPositionForChild1 < 0L ? -1
                                                                            : packedPositionForChild1 == 0L ? 0 : 1)
                                                                            + 2910,
                                                                            (char) (-1
                                                                            - TextUtils.lastIndexOf("", '0', 0, 0)));
                                                                    byte b = (byte) (nameTable[6] - 1);
                                                                    byte b1 = (byte) b;
                                                                    Object[] os7 = new Object[1];
                                                                    decodeName(b, b1, (byte) b1, os7);
                                                                    cached = cls.getMethod((String) os7[0], int.class,
                                                                            int.class, int.class);
                                                                    ReflectionCache.methods.put(591186723,
                                                                            cached);
                                                                }
                                                                intValue = (Integer) ((Method) cached).invoke(null, os6);
                                                            } catch (Throwable e8) {
                                                                Throwable cause = e8.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e8;
                                                            }
                                                            ((int[]) result[3])[0] = intValue;
                                                            // Returns on the first matching pair; no further
                                                            // entries or expected values are tested.
                                                            return result;
                                                        } catch (Throwable e8) {
                                                            e1 = e8;
                                                            break;
                                                        }
                                                    }
                                                    // Failures collected in e7 are unwrapped and then
                                                    // land in e1, which leads to the fallback result
                                                    // instead of leaving the method.
                                                    try {
                                                        Throwable cause = e7.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e7;
                                                    } catch (Throwable e8) {
                                                        e1 = e8;
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                            try {
                                                Throwable cause = e6.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e6;
                                            } catch (Throwable e7) {
                                                e1 = e7;
                                                break;
                                            }
                                        }
                                        try {
                                            throw null;
                                        } catch (Throwable e6) {
                                            e5 = e6;
                                        }
                                    }
                                    try {
                                        Throwable cause = e5.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e5;
                                    } catch (Throwable e6) {
                                        e1 = e6;
                                        break;
                                    }
                                }
                                break l2;
                            }
                            try {
                                Throwable cause = e4.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e4;
                            } catch (Throwable e5) {
                                e1 = e5;
                                break l2;
                            }
                        }
                        try {
                            Throwable cause = e3.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e3;
                        } catch (Throwable e4) {
                            e1 = e4;
                            break l2;
                        }
                    }
                    try {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    } catch (Throwable e3) {
                        e1 = e3;
                    }
                }
                // Fallback result, reached when no entry matched or a step in the labelled block
                // above failed; slots 0 and 1 both hold i.
                Object[] os = new Object[4];
                int[] is = (int[]) (os[0] = new int[1]);
                int[] is1 = (int[]) (os[1] = new int[1]);
                os[3] = new int[1];
                ((int[]) is)[0] = i;
                ((int[]) is1)[0] = i;
                os[2] = null;
                // Third argument of the fallback slot-3 call, derived from i with constants; it is
                // computed apart from the i3 used inside the block above.
                int i3 = -1550283470 + (0x2635195d | i) * 376 + (~(~i | 0x27807242) | 0x35091d) * -376
                        + (~(i | 0xd87f8dbd) | 0xfe4a94e0) * 376;
                int intValue;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = i3;
                    // The second argument is 0 here, as on the null-context path, in contrast with
                    // 16 on a match.
                    os1[1] = 0;
                    os1[0] = i1;
                    Object cached = ReflectionCache.methods.get(591186723);
                    if (cached == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class cls = (Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1
                                : uptimeMillis == 0L ? 0 : 1) + 48, 2908 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (android.os.Process.getGidForName("") + 1));
                        byte b = (byte) (nameTable[6] - 1);
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) b1, os2);
                        cached = cls.getMethod((String) os2[0], int.class, int.class, int.class);
                        ReflectionCache.methods.put(591186723, cached);
                    }
                    intValue = (Integer) ((Method) cached).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                ((int[]) os[3])[0] = intValue;
                // Only a failure of this final reflective call leaves the method as an exception,
                // through l1.
                return os;
            }
            // Failures from l1, the slot-3 calls on the null-context and fallback paths, are
            // unwrapped to their cause and rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Anything thrown in the method goes out unchecked through sneakyThrow, so callers
            // must be ready for checked exceptions they were never told of.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the Session and SessionState unchanged; run later passes the state to the session.
     */
    public Session$$ExternalSyntheticLambda0(Session session, SessionState state) {
        f$0 = session;
        f$1 = state;
    }

    /** Builds a member name from {@link #nameTable} and stores it in {@code os[0]}. */
    private static void decodeName(byte b, short s, byte b1, Object[] os) {
        // The start index into nameTable drops by three for each unit of b; with b = 0 reading
        // begins at index 4.
        int i = 4 - b * 3;
        byte[] bs = nameTable;
        // The first byte written is s * 2 + 73, so with s = 0 the name starts with the byte 73.
        int i1 = s * 2 + 73;
        int i2 = b1 * 3;
        // The output length is b1 * 3 + 20 bytes; with b1 = 0 the name is 20 bytes long and the
        // loop stops after writing index 19.
        byte[] bs1 = new byte[i2 + 20];
        int i3 = i2 + 19;
        int i4;
        if (bs == null) {
            i4 = 0;
            i1 = i++ + -i1;
        } else {
            i4 = 0;
        }
        while (true) {
            // The running value is stored before the end test, so the last byte is written without
            // a further table read; with b1 = 0 twenty bytes are written and nineteen table bytes,
            // indices 4 to 22, are read.
            bs1[i4] = (byte) i1;
            if (i4 == i3) {
                // String(byte[], int) builds each char from the given high byte, 0 here, and the
                // unsigned value of each byte, so every char of the name lies in 0..255.
                os[0] = new String(bs1, 0);
                return;
            }
            i4++;
            byte b2 = bs[i];
            i++;
            // Each table byte is subtracted from the running value, and the cast on the next write
            // keeps only its low 8 bits, so wrap-around is harmless.
            i1 += -b2;
        }
    }

    /** Builds a member name from {@link #shortNameTable} and stores it in {@code os[0]}. */
    private static void decodeShortName(byte b, short s, int i, Object[] os) {
        // The first byte is 109 minus s; the calls in decodeChars and decodeInts pass s as 9, 1
        // and 0, giving first bytes of 100, 108 and 109.
        int i1 = 109 - s;
        // Starting position before the pre-increment below, so the first table byte read is at 4
        // minus twice i; with i = 0 that is index 4.
        int i2 = 3 - i * 2;
        byte[] bs = shortNameTable;
        int i3 = b * 2 + 1;
        // The output holds b * 2 + 1 bytes; every caller here passes b as 0, so each name is one
        // byte long and the table is never read.
        byte[] bs1 = new byte[i3];
        int i4;
        if (bs == null) {
            i4 = 0;
            i1 = i2 + i3;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            // The running value is written first and the length checked after, so a one-byte name
            // returns on the first pass without touching the table.
            bs1[i4] = (byte) i1;
            i2++;
            if (i5 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            // For longer names each table byte is added to the running value, keeping only the low
            // 8 bits when the next byte is written.
            byte b1 = bs[i2];
            i4 = i5;
            i1 += b1;
        }
    }

    @Override
    public final void run() {
        int i = 2 % 2;
        // Starting from flowCounter 0 the sum is 105, so flowStep becomes 105 and, the sum being
        // odd, the callback at the end of the method runs.
        int i1 = flowCounter + 105;
        flowStep = i1 % 128;
        if (i1 % 2 == 0) {
            f$0._lambda$callOnSessionUpdateCallback$0$com_conviva_apptracker_internal_session_Session(f$1);
            throw null;
        }
        // The captured state goes to the captured session; any exception from that call propagates
        // out of run unchanged.
        f$0._lambda$callOnSessionUpdateCallback$0$com_conviva_apptracker_internal_session_Session(f$1);
        // After the callback, flowStep 105 plus 45 is 150, so flowCounter becomes 22;
        // verifyIntegrity also changes these fields, so the next run may start elsewhere.
        int i2 = flowStep + 45;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable lets a checked throwable leave without a throws
        // clause; the declared return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the path end, though no value is ever returned.
        throw (T) thrown;
    }
}
