/*
 * Runs a startup step when Android creates this ContentProvider: onCreate reads a counter from a
 * reflectively resolved static method and, unless that counter modulo 100000 lies in 99000–99999,
 * fetches a Context from another resolved holder, switches to its application context and invokes
 * an eight-argument method on an instance returned by a static getter, passing the context, six
 * decoded strings and true. It then registers ConvivaAnalytics.ProcessObserver with the provider's
 * own context. Class names, member names and string arguments are produced by decodeChars,
 * decodeLongs and buildName from the static tables, and each resolved Method is stored in
 * ReflectionCache.methodCache under a fixed int key so the lookup work runs only on a cache miss.
 * The query, insert, update, delete and getType overrides keep no rows.
 */
package com.conviva.platforms.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.conviva.sdk.ConvivaAnalytics;

import java.lang.reflect.Method;

import guard.CharIndex;
import guard.LongIndex;
import guard.ReflectionCache;

/**
 * Only onCreate does real work; the data overrides store nothing and hand back fixed results.
 */
public class ProcessLaunchProvider extends ContentProvider {
    /**
     * Per-step deltas for buildName: after the first byte, each further byte is the running value
     * plus the next entry read from position 4 - index * 3 onward.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Masked with 0x7e before being used as a buildName seed: 173 & 0x7e = 44.
     */
    private static final int NAME_SEED;
    /**
     * Step counters that the decode methods advance by fixed amounts modulo 128, each computed
     * from the other, so both stay in 0–127.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * A second mod-128 counter pair, stepped by onCreate and the data overrides.
     */
    private static int branchState;
    private static int branchSeed;
    /**
     * Source table for decodeChars; each call takes the slice of it described by its layout array.
     */
    private static char[] encodedChars;
    /**
     * Source table for decodeLongs; entries offset to offset + length - 1 are read on each call.
     */
    private static char[] encodedKeys;
    /**
     * Passed unchanged to the mixer in decodeLongs for every entry, together with the entry's
     * position and the caller's key.
     */
    private static long decodeKey;

    static {
        NAME_SEED = 173;
        decodeState = 0;
        decodeSeed = 1;
        branchState = 0;
        branchSeed = 1;
        encodedChars = new char[]{};
        encodedKeys = new char[]{};
        decodeKey = 894790347675313076L;
    }

    /**
     * Returns true after registration; any throwable raised on the way, checked or not, leaves
     * through sneakyThrow, so provider creation fails instead of continuing.
     */
    @Override
    public boolean onCreate() {
        try {
            int i = 2 % 2;
            int next = branchSeed + 9;
            branchState = next % 128;
            int parity = next % 2;
            byte[] counterClassMask = {};
            int[] counterClassLayout = {};
            Object[] counterClassOut = new Object[1];
            decodeChars(counterClassMask, false, counterClassLayout, counterClassOut);
            Class<?> counterClass = Class.forName((String) counterClassOut[0]);
            byte[] counterMethodMask = {};
            int[] counterMethodLayout = {};
            Object[] counterMethodOut = new Object[1];
            decodeChars(counterMethodMask, false, counterMethodLayout, counterMethodOut);
            // The counter comes from a static no-arg method whose class and name are both decoded
            // first, then reduced modulo 100000: 1234599500 gives 99500 and skips initialization,
            // while 1234512345 gives 12345 and runs it. A negative int keeps its sign under Java's
            // %, so it also runs initialization.
            int counter = ((Integer) counterClass.getDeclaredMethod((String) counterMethodOut[0]).invoke(null)).intValue() % 100000;
            init: {
                // Values in [99000, 99999] skip the reflective initialization
                if (counter >= 99000) {
                    int check = branchState + 23;
                    branchSeed = check % 128;
                    if (check % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (counter <= 99999) {
                        break init;
                    }
                }
                byte[] holderMask = {};
                int[] holderLayout = {};
                Object[] holderOut = new Object[1];
                decodeChars(holderMask, false, holderLayout, holderOut);
                // The holder class is decoded, then a static no-arg method on it, whose name is
                // decoded with a null mask and reversal, is invoked to obtain the Context; a null
                // result skips initialization and goes straight to registration.
                Class<?> contextHolder = Class.forName((String) holderOut[0]);
                int[] getterLayout = {};
                Object[] getterOut = new Object[1];
                decodeChars(null, true, getterLayout, getterOut);
                Context context = (Context) contextHolder.getMethod((String) getterOut[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    int check = branchSeed + 25;
                    branchState = check % 128;
                    int checkParity = check % 2;
                    // The holder's context is replaced by its application context, which is what
                    // the initializer later receives as its first argument.
                    context = context.getApplicationContext();
                    int after = branchSeed + 91;
                    branchState = after % 128;
                    if (after % 2 != 0) {
                        int unused = 3 / 4;
                    }
                }
                if (context != null) {
                    int check = branchState + 13;
                    branchSeed = check % 128;
                    int checkParity = check % 2;
                    Throwable error;
                    failed: {
                        Object instance;
                        try {
                            // The getter is a public static no-arg method whose return value
                            // becomes the receiver of the initializer call below; a failure here
                            // jumps to the shared rethrow after the failed block.
                            Object getter = ReflectionCache.methodCache.get(-77575167);
                            if (getter == null) {
                                // These loadClass arguments are derived from framework calls and
                                // are evaluated only on a cache miss, after which the Method is
                                // stored under the same key.
                                int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 18;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                getter = ((Class) ReflectionCache.loadClass(nameLength,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3690,
                                        (char) (TextUtils.indexOf("", "") + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                                ReflectionCache.methodCache.put(-77575167, getter);
                            }
                            instance = ((Method) getter).invoke(null, (Object[]) null);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // Arguments one to three come from decodeLongs, each call with its own
                        // length, offset and key computed from framework values; arguments four to
                        // six come from decodeChars.
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int firstLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 47;
                        int firstOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
                        char firstKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        Object[] firstOut = new Object[1];
                        decodeLongs(firstLength, firstOffset, firstKey, firstOut);
                        String firstArg = (String) firstOut[0];
                        int secondLength = 64 - View.MeasureSpec.getMode(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int secondOffset = 48 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        char secondKey = (char) (View.resolveSizeAndState(0, 0, 0) + 55125);
                        Object[] secondOut = new Object[1];
                        decodeLongs(secondLength, secondOffset, secondKey, secondOut);
                        String secondArg = (String) secondOut[0];
                        int thirdLength = ImageFormat.getBitsPerPixel(0) + 65;
                        int thirdOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 112;
                        char thirdKey = (char) (26874 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        Object[] thirdOut = new Object[1];
                        decodeLongs(thirdLength, thirdOffset, thirdKey, thirdOut);
                        String thirdArg = (String) thirdOut[0];
                        byte[] fourthMask = {};
                        int[] fourthLayout = {};
                        Object[] fourthOut = new Object[1];
                        decodeChars(fourthMask, true, fourthLayout, fourthOut);
                        String fourthArg = (String) fourthOut[0];
                        byte[] fifthMask = {};
                        int[] fifthLayout = {};
                        Object[] fifthOut = new Object[1];
                        decodeChars(fifthMask, false, fifthLayout, fifthOut);
                        String fifthArg = (String) fifthOut[0];
                        byte[] sixthMask = {};
                        int[] sixthLayout = {};
                        Object[] sixthOut = new Object[1];
                        decodeChars(sixthMask, false, sixthLayout, sixthOut);
                        String sixthArg = (String) sixthOut[0];
                        try {
                            // Slot order must match the parameter list looked up below (Context,
                            // four Strings, boolean, two Strings), so the true at index 5 fills
                            // the boolean parameter.
                            Object[] initArgs = new Object[8];
                            initArgs[7] = sixthArg;
                            initArgs[6] = fifthArg;
                            initArgs[5] = true;
                            initArgs[4] = fourthArg;
                            initArgs[3] = thirdArg;
                            initArgs[2] = secondArg;
                            initArgs[1] = firstArg;
                            initArgs[0] = context;
                            Object initializer = ReflectionCache.methodCache.get(-1532937349);
                            if (initializer == null) {
                                int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                initializer = ((Class) ReflectionCache.loadClass(nameLength,
                                        3670
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methodCache.put(-1532937349, initializer);
                            }
                            ((Method) initializer).invoke(instance, initArgs);
                            // Success leaves the whole init block, bypassing the rethrow, and
                            // continues to registration.
                            break init;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause, when present, is rethrown to
                    // surface the original failure; otherwise the throwable itself is.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Registration uses the provider's own context from getContext(), not the application
            // context used above, and runs both when initialization ran and when it was skipped.
            ConvivaAnalytics.ProcessObserver.getInstance().register(getContext());
            return true;
        } catch (Throwable undeclared) {
            // Lets checked throwables from the reflective calls escape a method that declares
            // none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes {@code length} entries of {@code encodedKeys} starting at {@code offset} into a string stored in out[0].
     */
    private static void decodeLongs(int length, int offset, char key, Object[] out) {
        try {
            int i = 2 % 2;
            LongIndex cursor = new LongIndex();
            // Two passes: the first fills decoded with one long per entry and the second narrows
            // them to chars, so every entry is decoded before any character is produced.
            long[] decoded = new long[length];
            cursor.position = 0;
            while (cursor.position < length) {
                int slot = cursor.position;
                // offset + length must not exceed encodedKeys.length, or the array index exception
                // propagates through sneakyThrow.
                char encoded = encodedKeys[offset + cursor.position];
                Throwable error;
                failed: {
                    long expanded;
                    try {
                        // Each entry is widened to int and expanded by a static method taking one
                        // int and returning a Long.
                        Object[] expandArgs = {(int) encoded};
                        Object expander = ReflectionCache.methodCache.get(1858208616);
                        if (expander == null) {
                            int nameLength = TextUtils.indexOf("", '0', 0) + 21;
                            int nameOffset = 160 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            expander = ((Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 43396))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(1858208616, expander);
                        }
                        expanded = (Long) ((Method) expander).invoke(null, expandArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    long position = cursor.position;
                    long keyValue = decodeKey;
                    long mixed;
                    try {
                        // The mixer receives (expanded value, position, decodeKey, key) in that
                        // order, so the same table char yields a different value at another
                        // position or under another key.
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = keyValue;
                        mixArgs[1] = position;
                        mixArgs[0] = expanded;
                        Object mixer = ReflectionCache.methodCache.get(-430332524);
                        if (mixer == null) {
                            Class mixerClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0)
                                    + 10, (ViewConfiguration.getScrollBarSize() >> 8) + 1984,
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 27279));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            // With index and count both zero, buildName returns a one-character
                            // name.
                            buildName((byte) 42, zero, (byte) zero, nameOut);
                            mixer = mixerClass.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-430332524, mixer);
                        }
                        mixed = (Long) ((Method) mixer).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    decoded[slot] = mixed;
                    try {
                        // The cursor is passed as both arguments so the advancer can move
                        // cursor.position; nothing else in this loop increments it, so the loop
                        // ends only through this call.
                        Object[] advanceArgs = {cursor, cursor};
                        Object advancer = ReflectionCache.methodCache.get(-335827881);
                        if (advancer == null) {
                            int nameLength = View.MeasureSpec.getSize(0) + 14;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class advancerClass = (Class) ReflectionCache.loadClass(nameLength,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2373,
                                    (char) (57430
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                            // NAME_SEED & 0x7e is 44, so this name is built from seed 44.
                            byte seed = (byte) (NAME_SEED & 0x7e);
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            buildName(seed, zero, (byte) zero, nameOut);
                            advancer = advancerClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-335827881, advancer);
                        }
                        ((Method) advancer).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int check = decodeState + 119;
                    decodeSeed = check % 128;
                    int checkParity = check % 2;
                    continue;
                }
                // Same unwrapping as in onCreate: the cause of a wrapped failure is rethrown in
                // preference to the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The second pass keeps only the low 16 bits of each long, e.g. 0x10041 becomes char
            // 0x0041.
            char[] chars = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                chars[cursor.position] = (char) (int) decoded[cursor.position];
                try {
                    Object[] advanceArgs = {cursor, cursor};
                    Object advancer = ReflectionCache.methodCache.get(-335827881);
                    if (advancer == null) {
                        // Uses the same cache key as the first pass, so the Method cached there is
                        // normally reused and this lookup runs only if the entry is still missing.
                        Class advancerClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0)
                                + 14, Color.blue(0) + 2374, (char) (57431 - KeyEvent.keyCodeFromString("")));
                        byte seed = (byte) (NAME_SEED & 0x7e);
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        buildName(seed, zero, (byte) zero, nameOut);
                        advancer = advancerClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-335827881, advancer);
                    }
                    ((Method) advancer).invoke(null, advanceArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            String result = new String(chars);
            int check = decodeSeed + 45;
            decodeState = check % 128;
            int checkParity = check % 2;
            // The string reaches the caller only through out[0]; an exception leaves out
            // untouched.
            out[0] = result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes a slice of {@code encodedChars} described by {@code layout} (start, length, shift, rotation)
     * into a string stored in out[0]; {@code mask} selects the per-character transform and
     * {@code reverse} flips the result.
     */
    private static void decodeChars(byte[] mask, boolean reverse, int[] layout, Object[] out) {
        try {
            int i = 2 % 2;
            CharIndex cursor = new CharIndex();
            // layout needs at least four entries (start, length, shift, rotation); shift is read
            // again as layout[2] in the final step.
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            // Steps run in a fixed order: translate the whole table, slice, unmask, rotate,
            // reverse, shift; changing the order changes the output.
            char[] source = encodedChars;
            Throwable error;
            failed: {
                // A present table is translated char by char into a new array through a reflective
                // int-to-Character method, leaving encodedChars itself unchanged.
                if (source != null) {
                    int check = decodeState + 17;
                    decodeSeed = check % 128;
                    int sourceLength;
                    char[] translated;
                    int index;
                    if (check % 2 == 0) {
                        sourceLength = source.length;
                        translated = new char[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = source.length;
                        translated = new char[sourceLength];
                        index = 0;
                    }
                    for (; index < sourceLength; index++) {
                        char encoded = source[index];
                        char charValue;
                        try {
                            Object[] translateArgs = {(int) encoded};
                            Object translator = ReflectionCache.methodCache.get(488504464);
                            if (translator == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class translatorClass = (Class) ReflectionCache.loadClass((complexToFraction
                                        > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13,
                                        1971 - TextUtils.indexOf("", ""),
                                        (char) (6103 - TextUtils.getTrimmedLength("")));
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                buildName((byte) 49, zero, (byte) zero, nameOut);
                                translator = translatorClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(488504464, translator);
                            }
                            charValue = (Character) ((Method) translator).invoke(null, translateArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        translated[index] = charValue;
                    }
                    int after = decodeSeed + 87;
                    decodeState = after % 128;
                    int afterParity = after % 2;
                    source = translated;
                }
                // start + length must fit inside the translated table, or System.arraycopy throws.
                char[] slice = new char[length];
                System.arraycopy(source, start, slice, 0, length);
                // A null mask skips this step, as the Context getter name decode in onCreate does;
                // otherwise mask must hold at least length entries.
                if (mask != null) {
                    int check = decodeSeed + 67;
                    decodeState = check % 128;
                    int checkParity = check % 2;
                    char[] unmasked = new char[length];
                    cursor.index = 0;
                    // previous starts at '\0', so the first character is combined with zero.
                    char previous = '\0';
                    while (cursor.index < length) {
                        // A mask value of 1 picks one two-int combiner and any other value picks
                        // the other; both receive the current char and the previous output.
                        if (mask[cursor.index] == 1) {
                            int slot = cursor.index;
                            char current = slice[cursor.index];
                            char charValue;
                            try {
                                Object[] combineArgs = new Object[2];
                                combineArgs[1] = (int) previous;
                                combineArgs[0] = (int) current;
                                Object combiner = ReflectionCache.methodCache.get(-1804651201);
                                if (combiner == null) {
                                    combiner = ((Class) ReflectionCache.loadClass((android.os.Process.myTid()
                                            >> 22) + 27, TextUtils.lastIndexOf("", '0', 0, 0) + 520,
                                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 50432)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1804651201, combiner);
                                }
                                charValue = (Character) ((Method) combiner).invoke(null, combineArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            unmasked[slot] = charValue;
                        } else {
                            int slot = cursor.index;
                            char current = slice[cursor.index];
                            char charValue;
                            try {
                                Object[] combineArgs = new Object[2];
                                combineArgs[1] = (int) previous;
                                combineArgs[0] = (int) current;
                                Object combiner = ReflectionCache.methodCache.get(785202719);
                                if (combiner == null) {
                                    Class combinerClass = (Class) ReflectionCache.loadClass(20
                                            - TextUtils.indexOf("", "", 0, 0),
                                            2743 - (android.os.Process.myPid() >> 22),
                                            (char) View.MeasureSpec.getMode(0));
                                    byte zero = (byte) 0;
                                    byte index = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    buildName(zero, index, (byte) index, nameOut);
                                    combiner = combinerClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(785202719, combiner);
                                }
                                charValue = (Character) ((Method) combiner).invoke(null, combineArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            unmasked[slot] = charValue;
                        }
                        // previous is the output char, not the input, so each result depends on
                        // all earlier outputs and the step must run left to right.
                        previous = unmasked[cursor.index];
                        try {
                            // As in decodeLongs, this loop relies on the advancer call to increase
                            // cursor.index.
                            Object[] advanceArgs = {cursor, cursor};
                            Object advancer = ReflectionCache.methodCache.get(-466454161);
                            if (advancer == null) {
                                advancer = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("")
                                        + 16, 4512 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) (KeyEvent.keyCodeFromString("") + 6450)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-466454161, advancer);
                            }
                            ((Method) advancer).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    int after = decodeSeed + 37;
                    decodeState = after % 128;
                    int afterParity = after % 2;
                    slice = unmasked;
                }
                // Rotates left by rotation: with "abcde" and rotation 2, tail is 3, copy[0..2)
                // moves to slots 3–4 and copy[2..5) to slots 0–2, giving "cdeab"; rotation must
                // not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(slice, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, slice, tail, rotation);
                    System.arraycopy(copy, rotation, slice, 0, tail);
                }
                // reversed[i] takes slice[length - 1 - i], so index 0 receives the last char.
                if (reverse) {
                    int check = decodeSeed + 17;
                    decodeState = check % 128;
                    int checkParity = check % 2;
                    char[] reversed = new char[length];
                    int next = 0;
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = slice[length - cursor.index - 1];
                        next = cursor.index + 1;
                    }
                    slice = reversed;
                }
                // Each char is lowered by layout[2] with 16-bit wraparound, e.g. 100 with shift 3
                // becomes 97; a shift of zero or less leaves the chars as they are.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        slice[cursor.index] = (char) (slice[cursor.index] - layout[2]);
                        cursor.index++;
                        int check = decodeSeed + 67;
                        decodeState = check % 128;
                        int checkParity = check % 2;
                    }
                }
                out[0] = new String(slice);
                return;
            }
            // Same unwrapping as above: the cause of a wrapped failure is rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reports zero rows updated; nothing is stored.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int i = 2 % 2;
        int next = branchSeed + 55;
        branchState = next % 128;
        int parity = next % 2;
        return 0;
    }

    /**
     * Returns no Cursor; callers receive null.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int i = 2 % 2;
        int seed = ProcessLaunchProvider.branchSeed;
        int first = seed + 111;
        branchState = first % 128;
        int firstParity = first % 2;
        int second = seed + 91;
        branchState = second % 128;
        int secondParity = second % 2;
        return null;
    }

    /**
     * No row is stored by this provider.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int i = 2 % 2;
        int next = branchSeed + 93;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * No MIME type is declared here.
     */
    @Override
    public String getType(Uri uri) {
        int i = 2 % 2;
        int next = branchSeed + 77;
        branchState = next % 128;
        if (next % 2 != 0) {
            int unused = 40 / 0;
        }
        return null;
    }

    /**
     * Reports 1 when branchSeed + 37 is odd and 0 when it is even, e.g. branchSeed 1 gives 38 and
     * returns 0; no rows are removed.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int i = 2 % 2;
        int next = branchSeed + 37;
        branchState = next % 128;
        return next % 2 != 0 ? 1 : 0;
    }

    /**
     * Builds a reflective member name from {@code NAME_BYTES} and stores it in out[0].
     */
    private static void buildName(short seed, byte index, int count, Object[] out) {
        // Starts from seed + 68 and writes 1 - count * 3 bytes; with count 0 that is a single
        // byte, so the loop stores it and returns before NAME_BYTES is read.
        byte[] source = NAME_BYTES;
        int position = 4 - index * 3;
        int value = seed + 68;
        int length = 1 - count * 3;
        byte[] result = new byte[length];
        int written;
        if (source == null) {
            int step = position;
            position++;
            value += step;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            if (++written == length) {
                // new String(bytes, hibyte) builds each char as (hibyte << 8) | (b & 0xff); with
                // hibyte 0 each byte maps to the char of the same unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            // Each later byte adds the next delta to the running value, so every byte depends on
            // all earlier deltas.
            position++;
            value = delta + value;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site and erased, so the cast is unchecked and the original
        // throwable is thrown as is; the declared RuntimeException is never returned, which only
        // lets callers write throw sneakyThrow(...) to satisfy the compiler.
        throw (T) thrown;
    }
}
