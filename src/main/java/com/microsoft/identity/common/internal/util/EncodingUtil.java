/*
 * Encodes text as URL-safe Base64 and passes a message event through a chain of reflective calls.
 * processMessage resolves a class and reads one of its static fields, then builds a label with
 * decodeShift and hands the message and label to MessageInspector. It then asks the message a
 * series of boolean questions and uses the answers to pick two strings, each decoded by
 * decodeShift or decodeXor. Those strings, a value converted from a long read off the message, and
 * an empty string build a ConnectivityProvider, which goes to a handler whose name
 * decodeFromKeyBytes builds. Reflected Method objects are cached in
 * InstrumentedHttpURLConnectionImpl.methodCache under fixed integer keys, so later calls reuse a
 * lookup instead of repeating it. Reflective failures are unwrapped to their cause and rethrown
 * unchecked through sneakyThrow.
 */
package com.microsoft.identity.common.internal.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

import runtime.CipherState;
import o.ConnectivityProvider;
import o.InstrumentedHttpURLConnectionImpl;
import runtime.MessageEvent;
import runtime.MessageInspector;
import runtime.ShiftState;

/**
 * Holds only static members, so every call shares the same stateSlot, stateSlotAlt, stateCounter
 * and stateIndex values, and none of them is guarded by a lock.
 */
public final class EncodingUtil {
    private EncodingUtil() {
        // Helper class; prevent instantiation.
    }

    /**
     * Byte table read by decodeFromNameBytes: each entry that method reaches is subtracted from
     * its running value, starting at an index derived from its third argument.
     */
    private static final byte[] nameBytes = new byte[] {};

    private static final int keyOffset = 92;

    /**
     * Only the final loop of decodeShift writes this, as stateIndex plus one modulo 128, so it
     * stays within 0..127.
     */
    private static int stateCounter = 0;

    /**
     * Always written as a sum modulo 128 in the decode helpers, so it also stays within 0..127.
     */
    private static int stateIndex = 1;

    /**
     * Byte table read by decodeFromKeyBytes, and read directly by processMessage at offsets 21 and
     * 28, so that path needs at least 29 entries.
     */
    private static final byte[] keyBytes = new byte[] {};

    private static final int byteMask = 255;

    /**
     * Encodes the UTF-8 bytes of input as URL-safe Base64 with no line breaks, and also steps the
     * stateSlot/stateSlotAlt pair that processMessage reads; a null input throws
     * NullPointerException at getBytes.
     */
    public static String base64UrlEncodeToString(final String input) {
        int stateInner = 2 % 2;
        // stateSlotAlt becomes (stateSlot + 27) mod 128, so the initial stateSlot of 0 gives 27.
        int stateSum = stateSlot + 27;
        stateSlotAlt = stateSum % 128;
        int stateRemainder = stateSum % 2;
        // URL_SAFE swaps the '+' and '/' alphabet characters for '-' and '_', and NO_WRAP drops
        // line breaks; padding is kept because NO_PADDING isn't set, so "ab" (bytes 0x61 0x62)
        // encodes to "YWI=".
        String stateLocal = Base64.encodeToString(input.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE
                        | Base64.NO_WRAP);
        // stateSlot becomes (stateSlotAlt + 19) mod 128; continuing from 27 this gives 46, an even
        // sum, so the branch below is skipped and the encoded text is returned.
        int nextSum = stateSlotAlt + 19;
        stateSlot = nextSum % 128;
        if (nextSum % 2 != 0) {
            throw null;
        }
        return stateLocal;
    }

    // Decodes an obfuscated string by mixing each character with a rolling key.
    private static void decodeXor(
            final int input,
            final char[] ciphertext,
            final char[] key,
            final char seed1,
            char[] seed2,
            final Object[] result) {
        try {
            int stateOuter = 2 % 2;
            CipherState stateState = new CipherState();
            // Working copies of seed2 and key leave the caller's arrays unchanged while the loop
            // rewrites their entries; seed2 is indexed at 0 and at position mod 4, and key at
            // index 2, so both must be long enough for those reads.
            int counter = seed2.length;
            char[] stateBuffer = new char[counter];
            int totalSeed = key.length;
            char[] block = new char[totalSeed];
            System.arraycopy(seed2, 0, stateBuffer, 0, counter);
            System.arraycopy(key, 0, block, 0, totalSeed);
            // Seeding step: the first state char is XORed with seed1 and key entry 2 is shifted by
            // input, so the same ciphertext yields different text for a different seed1 or input.
            stateBuffer[0] = (char) (stateBuffer[0] ^ seed1);
            block[2] = (char) (block[2] + input);
            int segment = ciphertext.length;
            char[] output = new char[segment];
            // The cursor lives in the shared CipherState, so each reflected helper receives the
            // current position along with the state; it advances only at the end of each pass.
            stateState.position = 0;
            while (stateState.position < segment) {
                // Moves stateIndex to (stateCounter + 95) mod 128; nothing in the output depends
                // on it.
                int loopSum = stateCounter + 95;
                stateIndex = loopSum % 128;
                int tempR = loopSum % 2;
                try {
                    Object[] firstArgs = {stateState};
                    // Methods are cached under fixed integer keys in a shared map, so class
                    // resolution and name building below run only while the key is absent.
                    Object firstCached = InstrumentedHttpURLConnectionImpl.methodCache.get(-2117596770);
                    if (firstCached == null) {
                        // Each shifted system value contributes zero while it is small: any touch
                        // slop below 256 leaves the first argument at 17, and any pid below 2^22
                        // leaves the char at 43749.
                        Class<?> helperClass = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(17
                                        - (ViewConfiguration.getTouchSlop() >> 8),
                                2580 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (43749 - (android.os.Process.myPid() >> 22)));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        // With a second argument of 0, decodeFromNameBytes writes a single byte
                        // derived from the first argument and never reads nameBytes.
                        decodeFromNameBytes((byte) 13, zero, (byte) zero, nameOut);
                        firstCached = helperClass.getMethod((String) nameOut[0], Object.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(-2117596770, firstCached);
                    }
                    // iterator chooses which block char feeds both the three-argument step call
                    // and the two-argument mix call, so it has to fall within block.
                    int iterator = (Integer) ((Method) firstCached).invoke(null, firstArgs);
                    Object[] secondArgs = {stateState};
                    Object secondCached = InstrumentedHttpURLConnectionImpl.methodCache.get(-1879601105);
                    if (secondCached == null) {
                        int classKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 35;
                        // Color.rgb(0, 0, 0) is opaque black, −16777216, so the offset works out
                        // to 42.
                        int classOffset = -16777174 - Color.rgb(0, 0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        secondCached = ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(classKey, classOffset,
                                (char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))))
                                .getMethod("", Object.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(-1879601105, secondCached);
                    }
                    // swapIndex names the slot of both block and stateBuffer that this pass
                    // overwrites, so it must lie within both arrays.
                    int swapIndex = (Integer) ((Method) secondCached).invoke(null, secondArgs);
                    // Scales the state char at position mod 4 by 32718; at position 5 it reads
                    // slot 1, and a char of 2 there gives 65436.
                    int temp1 = stateBuffer[stateState.position % 4] * 32718;
                    char seed3 = block[iterator];
                    // The step call receives the CipherState itself, so it can change the state's
                    // fields; state.value is read only after this call and the mix call, at the
                    // write-back below.
                    Object[] stepArgs = new Object[3];
                    stepArgs[2] = (int) seed3;
                    stepArgs[1] = temp1;
                    stepArgs[0] = stateState;
                    Object stepCached = InstrumentedHttpURLConnectionImpl.methodCache.get(-440122304);
                    if (stepCached == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        stepCached = ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass((maxVolume > 0.0F ? 1
                                        : maxVolume == 0.0F ? 0 : -1) + 47, 363 - KeyEvent.normalizeMetaState(0),
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 23586)))
                                .getMethod("", Object.class, int.class, int.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(-440122304, stepCached);
                    }
                    ((Method) stepCached).invoke(null, stepArgs);
                    int temp2 = stateBuffer[swapIndex] * 32718;
                    char seed4 = block[iterator];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) seed4;
                    mixArgs[0] = temp2;
                    Object mixCached = InstrumentedHttpURLConnectionImpl.methodCache.get(-2076651987);
                    if (mixCached == null) {
                        Class<?> helperClass = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass((ViewConfiguration.getEdgeSlop()
                                        >> 16) + 22, View.MeasureSpec.getMode(0) + 3078,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeFromNameBytes((byte) 18, zero, (byte) zero, nameOut);
                        mixCached = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(-2076651987, mixCached);
                    }
                    // The mix helper returns a char computed from the scaled state char and the
                    // block char, and that char replaces block[swapIndex] so later positions see
                    // the new value.
                    char mixed = (Character) ((Method) mixCached).invoke(null, mixArgs);
                    block[swapIndex] = mixed;
                    // Stores the state's value at swapIndex; later passes read stateBuffer at
                    // position mod 4 and at their own swapIndex, so the buffer changes as decoding
                    // proceeds.
                    stateBuffer[swapIndex] = stateState.value;
                    int index = stateState.position;
                    char cipherChar = ciphertext[stateState.position];
                    // Each output char is the updated state char XOR the ciphertext char XOR three
                    // masks, each first XORed with the same 64-bit constant; the long result is
                    // narrowed to int and then to char, so only its low 16 bits remain.
                    output[index] = (char) (int) (stateBuffer[swapIndex] ^ cipherChar ^ (keyMask ^ 0xfe7607eff3adeec4L)
                            ^ (int) (seedMask ^ 0xfe7607eff3adeec4L)
                            ^ (char) (int) (charMask ^ 0xfe7607eff3adeec4L));
                    stateState.position++;
                } catch (Throwable rethrown) {
                    Throwable tempCause = rethrown.getCause();
                    if (tempCause != null) {
                        throw tempCause;
                    }
                    throw rethrown;
                }
            }
            // The output holds one char per ciphertext char, so an empty ciphertext skips the loop
            // and yields an empty string once the seeding steps have succeeded.
            String finalString = new String(output);
            int endSum = stateCounter + 63;
            stateIndex = endSum % 128;
            int controlFlag = endSum % 2;
            // The method returns void, so the string goes out through result[0]; callers pass a
            // one-element array and read slot 0.
            result[0] = finalString;
        } catch (Throwable stripped) {
            // sneakyThrow lets any checked throwable leave this method, which declares no throws
            // clause, without wrapping it.
            throw sneakyThrow(stripped);
        }
    }

    /**
     * Char table indexed by decodeShift; each entry first goes through a reflected int-to-char
     * conversion into a fresh array, so this table itself is never rewritten.
     */
    private static char[] keyChars = new char[] {};

    /**
     * Passed through a reflected int-to-int call in decodeShift, and the result is subtracted from
     * every char that method produces.
     */
    private static int keySalt = -428436824;

    /**
     * Picks decodeShift's branch together with useReverse; neither flag is reassigned in this
     * class, so with both as initialized the primary-byte branch runs and returns first.
     */
    private static boolean useForward = true;

    private static boolean useReverse = true;

    // Decodes an obfuscated string by reading a character table in reverse index order.
    private static void decodeShift(final int offset, final byte[] primary, final int[] secondary, final char[] tertiary,
            final Object[] output) {
        try {
            int tempOuter = 2 % 2;
            // length holds the number of chars to produce and position the write cursor; the same
            // object is passed twice to the reflected advance call.
            ShiftState combiner = new ShiftState();
            char[] stream = keyChars;
            if (stream != null) {
                char[] queue = new char[stream.length];
                int stack = 0;
                // Converts every table char through the reflected helper, which is cached under
                // 1807207967 on first use.
                while (stack < queue.length) {
                    char current = stream[stack];
                    char converted;
                    try {
                        Object[] charArgs = {(int) current};
                        Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(1807207967);
                        if (cached == null) {
                            int classKey = TextUtils.getOffsetAfter("", 0) + 25;
                            int classOffset = 2718 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class<?> helperClass = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(classKey, classOffset,
                                    (char) (31003 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                            byte zero = (byte) 0;
                            byte zeroByte = (byte) zero;
                            Object[] nameOut = new Object[1];
                            // All three arguments are zero, so decodeFromNameBytes writes one byte
                            // derived from its first argument and reads no table entries.
                            decodeFromNameBytes(zero, zeroByte, (byte) zeroByte, nameOut);
                            cached = helperClass.getMethod((String) nameOut[0], int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(1807207967, cached);
                        }
                        converted = (Character) ((Method) cached).invoke(null, charArgs);
                    } catch (Throwable caught) {
                        Throwable boundary = caught.getCause();
                        if (boundary != null) {
                            throw boundary;
                        }
                        throw caught;
                    }
                    queue[stack] = converted;
                    stack++;
                }
                // Swaps in the converted copy so the indexing below reads converted chars instead
                // of the raw table.
                stream = queue;
            }
            int salt = keySalt;
            int scratch;
            try {
                Object[] saltArgs = {salt};
                Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(-1274444885);
                if (cached == null) {
                    cached = ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 14, 1711 - ExpandableListView.getPackedPositionType(0L),
                            (char) (35260 - TextUtils.getCapsMode("", 0, 0)))).getMethod("", int.class);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(-1274444885, cached);
                }
                // scratch stays fixed for the whole call, so every produced char is lowered by the
                // same amount.
                scratch = (Integer) ((Method) cached).invoke(null, saltArgs);
            } catch (Throwable caught) {
                Throwable boundary = caught.getCause();
                if (boundary != null) {
                    throw boundary;
                }
                throw caught;
            }
            // The double negation leaves useReverse unchanged; when it is true this branch returns
            // and the other two are skipped.
            if (!!useReverse) {
                combiner.length = primary.length;
                char[] chunk = new char[combiner.length];
                combiner.position = 0;
                while (combiner.position < combiner.length) {
                    // Reads primary from its last entry to its first, and each signed byte plus
                    // offset picks a stream char; primary {3, 1} with offset 2 fills chunk[0] from
                    // stream[3] and chunk[1] from stream[5], each minus scratch.
                    chunk[combiner.position] = (char) (stream[primary[combiner.length
                                    - 1 - combiner.position] + offset] - scratch);
                    try {
                        // The loop never advances position itself; the reflected call receives
                        // combiner twice and has to move position forward, or the loop would not
                        // end.
                        Object[] tuple = {combiner, combiner};
                        Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(343389693);
                        if (cached == null) {
                            cached = ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                                            + 30, ExpandableListView.getPackedPositionChild(0L) + 1726,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(343389693, cached);
                        }
                        ((Method) cached).invoke(null, tuple);
                    } catch (Throwable caught) {
                        Throwable boundary = caught.getCause();
                        if (boundary != null) {
                            throw boundary;
                        }
                        throw caught;
                    }
                }
                // The result goes back through output[0], as it does in decodeXor.
                output[0] = new String(chunk);
                return;
            }
            if (useForward) {
                // The parity of stateCounter + 47 picks the start: from 0 the sum is 47, which is
                // odd, so writing starts at position 0; an even sum starts at 1 and leaves
                // middle[0] as '\0'.
                int forwardSum = stateCounter + 47;
                stateIndex = forwardSum % 128;
                char[] middle;
                if (forwardSum % 2 == 0) {
                    combiner.length = tertiary.length;
                    middle = new char[combiner.length];
                    combiner.position = 1;
                } else {
                    combiner.length = tertiary.length;
                    middle = new char[combiner.length];
                    combiner.position = 0;
                }
                while (combiner.position < combiner.length) {
                    int loopSum = stateCounter + 17;
                    stateIndex = loopSum % 128;
                    int shard = loopSum % 2;
                    // Uses the same reversed walk as the primary branch, but over tertiary ints
                    // with offset subtracted instead of added; tertiary {10, 4} with offset 2
                    // reads stream[2] and then stream[8].
                    middle[combiner.position] = (char) (stream[tertiary[combiner.length
                                    - 1 - combiner.position] - offset] - scratch);
                    try {
                        Object[] bundle = {combiner, combiner};
                        // Shares cache key 343389693 with the primary branch, so whichever branch
                        // runs first resolves the Method that both then use.
                        Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(343389693);
                        if (cached == null) {
                            cached = ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass((ViewConfiguration.getDoubleTapTimeout()
                                            >> 16) + 30, TextUtils.indexOf("", '0') + 1726,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(343389693, cached);
                        }
                        ((Method) cached).invoke(null, bundle);
                    } catch (Throwable escaped) {
                        Throwable boundary = escaped.getCause();
                        if (boundary != null) {
                            throw boundary;
                        }
                        throw escaped;
                    }
                }
                output[0] = new String(middle);
                return;
            }
            // Fallback branch over secondary, reversed and with offset subtracted; here position
            // is advanced locally instead of by a reflected call.
            combiner.length = secondary.length;
            char[] tail = new char[combiner.length];
            combiner.position = 0;
            while (combiner.position < combiner.length) {
                tail[combiner.position] = (char) (stream[secondary[combiner.length
                                - 1 - combiner.position] - offset] - scratch);
                combiner.position++;
                // Sets stateCounter to (stateIndex + 1) mod 128, the only place this class writes
                // stateCounter.
                int tailSum = stateIndex + 1;
                stateCounter = tailSum % 128;
                int tag = tailSum % 2;
            }
            output[0] = new String(tail);
        } catch (Throwable anon) {
            throw sneakyThrow(anon);
        }
    }

    /**
     * Three masks that decodeXor combines into every output char, each first XORed there with the
     * same 64-bit constant.
     */
    private static long keyMask = 7948612707780935300L;

    private static int seedMask = -206704956;

    private static char charMask = '\ueec4';

    /**
     * stateSlot and stateSlotAlt are written in turn from each other across
     * base64UrlEncodeToString and processMessage, and their parity chooses branches in
     * processMessage; mod 128 keeps each within 0..127.
     */
    private static int stateSlot = 0;

    private static int stateSlotAlt = 1;

    /**
     * Resolves a class and reads its static field, builds a label and runs the MessageInspector
     * check, picks two strings from the message's boolean getters, builds a ConnectivityProvider
     * from them and a long read off the message, then passes the provider to a resolved handler;
     * any failure reaches the caller unchecked.
     */
    public static void processMessage(final MessageEvent message) {
        try {
            int outerValue = 2 % 2;
            // With the initial stateSlotAlt of 1 the sum is 68, which is even, so the else branch
            // runs; the two branches differ only in how the class arguments and the label shift
            // are computed.
            int slotSum = stateSlotAlt + 67;
            stateSlot = slotSum % 128;
            // Neither branch keeps the static field it reads, but reading a static field through
            // reflection still initializes the resolved class before the rest of the method runs.
            String label;
            if (slotSum % 2 != 0) {
                ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(8
                                - (ViewConfiguration.getEdgeSlop() >> 16), 1477 - Color.argb(0, 0, 0, 0),
                        (char) View.getDefaultSize(0, 0))).getField("read").get(null);
                // The shift is 78 mod (touch slop − 32), and Java's remainder takes the dividend's
                // sign, so a slop of 8 gives 78 % −24 = 6, while a slop of exactly 32 throws
                // ArithmeticException.
                int labelShift = 78 % (ViewConfiguration.getTouchSlop() - 32);
                Object[] labelDecoded = new Object[1];
                decodeShift(labelShift, new byte[] {}, null, null, labelDecoded);
                label = (String) labelDecoded[0];
            } else {
                ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                        + 9, 1477 - View.resolveSizeAndState(0, 0, 0), (char) View.MeasureSpec.getSize(0)))
                        .getField("read").get(null);
                // For any touch slop below 256 the shifted term is zero, so the shift is 127.
                int labelShift = 127 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] labelDecoded = new Object[1];
                decodeShift(labelShift, new byte[] {}, null, null, labelDecoded);
                label = (String) labelDecoded[0];
            }
            int nextSum = stateSlotAlt + 5;
            stateSlot = nextSum % 128;
            int outRemainder = nextSum % 2;
            try {
                // The inspector method sees the message and label before any strings are chosen;
                // an exception there, once unwrapped, ends the call before a provider is built.
                Object[] checkArgs = {message, label};
                MessageInspector.class
                        .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                        .invoke(null, checkArgs);
            } catch (Throwable caught) {
                Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
            String first;
            String second;
            // Each branch below decodes the two strings the provider receives; the first getter
            // that returns true picks the pair, so the order of checks matters when several are
            // true.
            if (invokeFlag(message, "MediaMetadataCompat")) {
                int metaState = KeyEvent.normalizeMetaState(0);
                char firstSeed = (char) (52538 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                Object[] firstDecoded = new Object[1];
                decodeXor(metaState, new char[] {}, new char[] {}, firstSeed, new char[] {}, firstDecoded);
                first = (String) firstDecoded[0];
                int secondShift = TextUtils.lastIndexOf("", '0') + 1;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char secondSeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                Object[] secondDecoded = new Object[1];
                decodeXor(secondShift, new char[] {}, new char[] {}, secondSeed, new char[] {}, secondDecoded);
                second = (String) secondDecoded[0];
            } else {
                // flagged is read before the default second string is decoded; when it is true the
                // long chain below is skipped and only first is chosen, so second keeps this
                // default.
                boolean flagged = invokeFlag(message, "AudioAttributesCompatParcelizer");
                int defaultShift = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                Object[] defaultDecoded = new Object[1];
                decodeShift(defaultShift, new byte[] {}, null, null, defaultDecoded);
                second = (String) defaultDecoded[0];
                if (!flagged) {
                    if (invokeFlag(message, "read")) {
                        // Android thread priorities run from −20 to 19, so priority + 20 falls
                        // within 0..39, shifting it right by 6 gives 0, and the shift is 127.
                        int firstShift = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        Object[] firstDecoded = new Object[1];
                        decodeShift(firstShift, new byte[] {}, null, null, firstDecoded);
                        first = (String) firstDecoded[0];
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int secondShift = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
                        Object[] secondDecoded = new Object[1];
                        decodeShift(secondShift, new byte[] {}, null, null, secondDecoded);
                        second = (String) secondDecoded[0];
                    } else if (invokeFlag(message, "IconCompatParcelizer")) {
                        int firstShift = 126 - TextUtils.lastIndexOf("", '0', 0);
                        Object[] firstDecoded = new Object[1];
                        decodeShift(firstShift, new byte[] {}, null, null, firstDecoded);
                        first = (String) firstDecoded[0];
                        int secondShift = 1294788609 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        char secondSeed = (char) (KeyEvent.normalizeMetaState(0) + 65153);
                        Object[] secondDecoded = new Object[1];
                        decodeXor(secondShift, new char[] {}, new char[] {}, secondSeed, new char[] {}, secondDecoded);
                        second = (String) secondDecoded[0];
                    } else if (invokeFlag(message, "AudioAttributesImplBaseParcelizer")) {
                        int firstShift = 127 - Drawable.resolveOpacity(0, 0);
                        Object[] firstDecoded = new Object[1];
                        decodeShift(firstShift, new byte[] {}, null, null, firstDecoded);
                        first = (String) firstDecoded[0];
                        int secondShift = TextUtils.indexOf("", '0', 0) + 128;
                        Object[] secondDecoded = new Object[1];
                        decodeShift(secondShift, new byte[] {}, null, null, secondDecoded);
                        second = (String) secondDecoded[0];
                    } else if (invokeFlag(message, "AudioAttributesImplApi26Parcelizer")) {
                        int firstShift = KeyEvent.keyCodeFromString("") + 127;
                        Object[] firstDecoded = new Object[1];
                        decodeShift(firstShift, new byte[] {}, null, null, firstDecoded);
                        first = (String) firstDecoded[0];
                        int secondShift = (KeyEvent.getMaxKeyCode() >> 16) + 1668674578;
                        char secondSeed = (char) View.MeasureSpec.getMode(0);
                        Object[] secondDecoded = new Object[1];
                        decodeXor(secondShift, new char[] {}, new char[] {}, secondSeed, new char[] {}, secondDecoded);
                        second = (String) secondDecoded[0];
                    } else if (invokeFlag(message, "MediaBrowserCompatSearchResultReceiver")) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int firstShift = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
                        Object[] firstDecoded = new Object[1];
                        decodeShift(firstShift, new byte[] {}, null, null, firstDecoded);
                        first = (String) firstDecoded[0];
                        int secondShift = -195509427 - View.resolveSize(0, 0);
                        char secondSeed = (char) (50759 - android.os.Process.getGidForName(""));
                        Object[] secondDecoded = new Object[1];
                        decodeXor(secondShift, new char[] {}, new char[] {}, secondSeed, new char[] {}, secondDecoded);
                        second = (String) secondDecoded[0];
                        int branchSum = stateSlot + 33;
                        stateSlotAlt = branchSum % 128;
                        int threshold = branchSum % 2;
                    } else if (invokeFlag(message, "write")) {
                        int firstShift = View.MeasureSpec.getSize(0) + 127;
                        Object[] firstDecoded = new Object[1];
                        decodeShift(firstShift, new byte[] {}, null, null, firstDecoded);
                        first = (String) firstDecoded[0];
                        int secondShift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
                        Object[] secondDecoded = new Object[1];
                        decodeShift(secondShift, new byte[] {}, null, null, secondDecoded);
                        second = (String) secondDecoded[0];
                    } else if (invokeFlag(message, "RemoteActionCompatParcelizer")) {
                        int alpha = Color.alpha(0);
                        char firstSeed = (char) (Color.argb(0, 0, 0, 0) + 20164);
                        Object[] firstDecoded = new Object[1];
                        decodeXor(alpha, new char[] {}, new char[] {}, firstSeed, new char[] {}, firstDecoded);
                        first = (String) firstDecoded[0];
                        int secondShift = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                        Object[] secondDecoded = new Object[1];
                        decodeShift(secondShift, new byte[] {}, null, null, secondDecoded);
                        second = (String) secondDecoded[0];
                    } else if (invokeFlag(message, "MediaBrowserCompatMediaItem")) {
                        int branchSum = stateSlot + 15;
                        stateSlotAlt = branchSum % 128;
                        if (branchSum % 2 == 0) {
                            int red = Color.red(1);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char firstSeed = (char) ((packedPositionForGroup < 1L ? -1
                                    : packedPositionForGroup == 1L ? 0 : 1) * 43817);
                            Object[] firstDecoded = new Object[1];
                            decodeXor(red, new char[] {}, new char[] {}, firstSeed, new char[] {}, firstDecoded);
                            first = (String) firstDecoded[0];
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int secondShift = (zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) * 21;
                            Object[] secondDecoded = new Object[1];
                            decodeShift(secondShift, new byte[] {}, null, null, secondDecoded);
                            second = (String) secondDecoded[0];
                        } else {
                            int red = Color.red(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char firstSeed = (char) (43817 - (packedPositionForGroup < 0L
                                    ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            Object[] firstDecoded = new Object[1];
                            decodeXor(red, new char[] {}, new char[] {}, firstSeed, new char[] {}, firstDecoded);
                            first = (String) firstDecoded[0];
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int secondShift = (zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 126;
                            Object[] secondDecoded = new Object[1];
                            decodeShift(secondShift, new byte[] {}, null, null, secondDecoded);
                            second = (String) secondDecoded[0];
                        }
                    } else if (invokeFlag(message, "AudioAttributesCompatParcelizer")) {
                        // Color.rgb(0, 0, 0) is −16777216, so firstShift comes out as 0.
                        int firstShift = -16777216 - Color.rgb(0, 0, 0);
                        char firstSeed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 11866);
                        Object[] firstDecoded = new Object[1];
                        decodeXor(firstShift, new char[] {}, new char[] {}, firstSeed, new char[] {}, firstDecoded);
                        first = (String) firstDecoded[0];
                    } else if (invokeFlag(message, "MediaBrowserCompatCustomActionResultReceiver")) {
                        int branchSum = stateSlotAlt + 61;
                        stateSlot = branchSum % 128;
                        int batchIndex = branchSum % 2;
                        int firstShift = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                        Object[] firstDecoded = new Object[1];
                        decodeShift(firstShift, new byte[] {}, null, null, firstDecoded);
                        first = (String) firstDecoded[0];
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int secondShift = -1972192702 - (complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1);
                        char secondSeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 53642);
                        Object[] secondDecoded = new Object[1];
                        decodeXor(secondShift, new char[] {}, new char[] {}, secondSeed, new char[] {}, secondDecoded);
                        second = (String) secondDecoded[0];
                    } else if (invokeFlag(message, "RatingCompat")) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int firstShift = 126 - (packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1);
                        Object[] firstDecoded = new Object[1];
                        decodeShift(firstShift, new byte[] {}, null, null, firstDecoded);
                        first = (String) firstDecoded[0];
                        int secondShift = Color.alpha(0) + 127;
                        Object[] secondDecoded = new Object[1];
                        decodeShift(secondShift, new byte[] {}, null, null, secondDecoded);
                        second = (String) secondDecoded[0];
                    } else if (invokeFlag(message, "AudioAttributesImplApi21Parcelizer")) {
                        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        char firstSeed = (char) (15315 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        Object[] firstDecoded = new Object[1];
                        decodeXor(makeMeasureSpec, new char[] {}, new char[] {}, firstSeed, new char[] {}, firstDecoded);
                        first = (String) firstDecoded[0];
                        int secondShift = TextUtils.indexOf("", '0') + 128;
                        Object[] secondDecoded = new Object[1];
                        decodeShift(secondShift, new byte[] {}, null, null, secondDecoded);
                        second = (String) secondDecoded[0];
                    } else if (invokeFlag(message, "MediaBrowserCompatItemReceiver")) {
                        int firstShift = Color.red(0) + 127;
                        Object[] firstDecoded = new Object[1];
                        decodeShift(firstShift, new byte[] {}, null, null, firstDecoded);
                        first = (String) firstDecoded[0];
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int secondShift = (globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 126;
                        Object[] secondDecoded = new Object[1];
                        decodeShift(secondShift, new byte[] {}, null, null, secondDecoded);
                        second = (String) secondDecoded[0];
                    } else {
                        // In this last branch second is chosen first by two further getters, and
                        // first is then decoded the same way in every case.
                        if (invokeFlag(message, "MediaDescriptionCompat")) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int secondShift = 127 - (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1);
                            Object[] secondDecoded = new Object[1];
                            decodeShift(secondShift, new byte[] {}, null, null, secondDecoded);
                            second = (String) secondDecoded[0];
                        } else if (invokeFlag(message, "MediaMetadataCompat")) {
                            int branchSum = stateSlotAlt + 77;
                            stateSlot = branchSum % 128;
                            int total = branchSum % 2;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int secondShift = (packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 1;
                            char secondSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            Object[] secondDecoded = new Object[1];
                            decodeXor(secondShift, new char[] {}, new char[] {}, secondSeed, new char[] {}, secondDecoded);
                            second = (String) secondDecoded[0];
                        } else {
                            // Uses the same priority arithmetic as above, so the shift is 0 for
                            // any valid thread priority.
                            int secondShift = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            char secondSeed = (char) (54462 - ImageFormat.getBitsPerPixel(0));
                            Object[] secondDecoded = new Object[1];
                            decodeXor(secondShift, new char[] {}, new char[] {}, secondSeed, new char[] {}, secondDecoded);
                            second = (String) secondDecoded[0];
                        }
                        int firstShift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char firstSeed = (char) (14389 - (complexToFloat > 0.0F
                                ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        Object[] firstDecoded = new Object[1];
                        decodeXor(firstShift, new char[] {}, new char[] {}, firstSeed, new char[] {}, firstDecoded);
                        first = (String) firstDecoded[0];
                    }
                } else {
                    // Reached when flagged is true; the parity of stateSlotAlt + 79 only chooses
                    // between two seed expressions, where Color.blue(1) is 1 and gives 5964 and
                    // the other gives 10186.
                    int branchSum = stateSlotAlt + 79;
                    stateSlot = branchSum % 128;
                    if (branchSum % 2 != 0) {
                        int mode = View.MeasureSpec.getMode(0);
                        char firstSeed = (char) (Color.blue(1) + 5963);
                        Object[] firstDecoded = new Object[1];
                        decodeXor(mode, new char[] {}, new char[] {}, firstSeed, new char[] {}, firstDecoded);
                        first = (String) firstDecoded[0];
                    } else {
                        int mode = View.MeasureSpec.getMode(0);
                        char firstSeed = (char) (10186 - Color.blue(0));
                        Object[] firstDecoded = new Object[1];
                        decodeXor(mode, new char[] {}, new char[] {}, firstSeed, new char[] {}, firstDecoded);
                        first = (String) firstDecoded[0];
                    }
                }
            }
            ConnectivityProvider provider;
            try {
                // The message's getter must return a Long; the value is unboxed and passed to a
                // static String method that takes a long and is found by a decoded name, and that
                // method's result becomes the third provider argument.
                Object[] timestampArgs = {((Long) MessageEvent.class
                        .getMethod("handleMediaPlayPauseIfPendingOnHandler", (Class<?>[]) null)
                        .invoke(message, (Object[]) null)).longValue()};
                float complexToFloat = TypedValue.complexToFloat(0);
                int converterShift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
                Object[] converterDecoded = new Object[1];
                decodeShift(converterShift, new byte[] {}, null, null, converterDecoded);
                Object[] providerArgs = {first, second,
                        String.class.getMethod((String) converterDecoded[0], long.class).invoke(null, timestampArgs), ""};
                // ConnectivityProvider.read receives the two chosen strings, the converted value
                // and an empty string, and the provider it returns is what the handler call
                // receives.
                provider = (ConnectivityProvider) ConnectivityProvider.class
                        .getMethod("read", String.class, String.class, String.class, String.class)
                        .invoke(null, providerArgs);
            } catch (Throwable caught) {
                Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
            try {
                Object[] providerArg = {provider};
                // Once the handler is cached under 167335747, later calls skip the keyBytes reads
                // and invoke it directly.
                Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(167335747);
                if (cached == null) {
                    int classKey = Color.green(0) + 8;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class<?> helperClass = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(classKey,
                            1477 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (char) (TextUtils.indexOf("", '0') + 1));
                    // The handler's name comes from keyBytes: entry 28 seeds both the length and
                    // the value arguments, and the negated entry 21 seeds the start index.
                    byte[] source = keyBytes;
                    byte start = source[28];
                    byte count = (byte) -source[21];
                    Object[] nameOut = new Object[1];
                    decodeFromKeyBytes((byte) start, count, (byte) start, nameOut);
                    cached = helperClass.getMethod((String) nameOut[0], ConnectivityProvider.class);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(167335747, cached);
                }
                ((Method) cached).invoke(null, providerArg);
                // Returns right after the handler succeeds; any exception it throws is unwrapped
                // by the catch below.
                return;
            } catch (Throwable caught) {
                Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
        } catch (Throwable stripped) {
            throw sneakyThrow(stripped);
        }
    }

    // Calls the named boolean getter on the message, unwrapping reflective failures.
    private static boolean invokeFlag(final MessageEvent message, final String methodName) throws Throwable {
        // getMethod finds only public methods, inherited ones included, and the result is unboxed,
        // so a null return throws NullPointerException and a non-Boolean return throws
        // ClassCastException.
        try {
            return (Boolean) MessageEvent.class.getMethod(methodName, (Class<?>[]) null)
                    .invoke(message, (Object[]) null);
        } catch (Throwable caught) {
            // Unwraps InvocationTargetException so the caller sees the getter's own exception
            // instead of the reflection wrapper.
            Throwable cause = caught.getCause();
            if (cause != null) {
                throw cause;
            }
            throw caught;
        }
    }

    /**
     * Builds a string from keyBytes: the first byte is valueSeed × 4 + 65, each later byte adds
     * the next table entry plus 2 to the running value, entries are read from index indexSeed + 5
     * onward, and the length is 31 − 4 × lengthSeed.
     */
    private static void decodeFromKeyBytes(short lengthSeed, int indexSeed, short valueSeed, Object[] output) {
        byte[] source = keyBytes;
        int index = indexSeed + 4;
        // A lengthSeed of 2 gives 23 bytes, while a lengthSeed of 8 gives −1 and the array
        // allocation throws NegativeArraySizeException.
        int length = 31 - lengthSeed * 4;
        int value = valueSeed * 4 + 65;
        byte[] decoded = new byte[length];
        int position;
        if (source == null) {
            value = index + length + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // Each byte keeps only the low 8 bits of the running int, so a value of 300 is stored
            // as 44.
            decoded[position] = (byte) value;
            index++;
            // Stopping when next equals length writes exactly length bytes and reads length − 1
            // table entries.
            if (next == length) {
                // String(byte[], int hibyte) uses 0 as every char's high byte, so each byte maps
                // to a char in 0..255 with no charset decoding.
                output[0] = new String(decoded, 0);
                return;
            }
            value = value + source[index] + 2;
            position = next;
        }
    }

    /**
     * Builds a string from nameBytes, reading forward: the first byte is valueSeed + 101, each
     * later byte subtracts the next entry starting at index 4 − 2 × indexSeed, and 1 − 4 ×
     * lengthSeed bytes are written.
     */
    private static void decodeFromNameBytes(int valueSeed, int lengthSeed, short indexSeed, Object[] output) {
        int index = 4 - indexSeed * 2;
        byte[] source = nameBytes;
        int value = valueSeed + 101;
        int scaled = lengthSeed * 4;
        // A lengthSeed of 0 gives one byte, and the loop returns before touching nameBytes, which
        // is how each call in this class uses it; a lengthSeed of −2 would give 9 bytes and read 8
        // entries.
        byte[] decoded = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (source == null) {
            int previous = index;
            position = 0;
            index++;
            value = last + -previous;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            // last equals the array length − 1, so checking after each write stops exactly at the
            // final slot.
            if (position == last) {
                output[0] = new String(decoded, 0);
                return;
            }
            byte step = source[index];
            position++;
            index++;
            value += -step;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(x), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
