/*
 * Runs at process start as a content provider that sets up automatic lifecycle tracking and then
 * starts a tracker object through reflection. attachInfo registers ActivityLifecycleHandler and
 * ProcessObserver with the context and logs any exception; the platform's attachInfo, called
 * first, leads into onCreate. onCreate builds class and method names with decodeDigraphs and
 * decodeString, and skips start-up when a reflectively computed value falls in the top bucket.
 * Otherwise it obtains an application context and a tracker, then invokes an eight-argument start
 * method on it. Both decoders share the static tables and flags set by initFields and cache
 * resolved Method objects in ReflectionRegistry.methodCache, while the data methods store and
 * return no data.
 */
package com.conviva.apptracker.internal.tracker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.conviva.apptracker.internal.session.ProcessObserver;

import java.lang.reflect.Method;

import common.DecodeCursor;
import o.PairState;
import runtime.ReflectionRegistry;

/**
 * As a ContentProvider subclass it is instantiated by the platform during process start, before
 * Application.onCreate, which is why lifecycle registration and the launch timestamp live here.
 */
public class LaunchProvider extends ContentProvider {
    /**
     * Wall-clock milliseconds taken once, when the class is initialized; since that happens while
     * the provider is being created, the value sits close to process launch. It is public and
     * final so other code can read it without a provider instance.
     */
    public static final Long APP_LAUNCH_TIMESTAMP;
    /**
     * Source characters for the decodeDigraphs grid; each entry is remapped through a reflective
     * int-to-char call before any lookup.
     */
    private static char[] alphabet;
    /**
     * Log tag passed to Logger.e when attachInfo catches an exception.
     */
    private final String TAG;
    /**
     * Turned into the subtraction key by a reflective int call, and that key is taken off every
     * character decodeString emits.
     */
    private static int seedValue;
    /**
     * Lookup table for decodeString, remapped per element the same way as alphabet before it is
     * indexed.
     */
    private static char[] charTable;
    /**
     * Selects the charIndices path in decodeString when flagRight is false.
     */
    private static boolean flagLeft;
    /**
     * Remapped through the same int-to-char call as alphabet to give the grid width used by
     * decodeDigraphs.
     */
    private static char pivot;
    /**
     * Checked first in decodeString; when true the byteIndices path runs and the other two arrays
     * are never read.
     */
    private static boolean flagRight;
    /**
     * Difference bytes that decodeName subtracts one by one when it builds a name longer than one
     * byte.
     */
    private static final byte[] nameKey = {};
    private static final int seedBase = 101;
    /**
     * Step counters advanced modulo 128 by the decoders, whose parity picks between branches.
     * pathCounter starts at 0 and is written only in decodeString's flagLeft path, so with the
     * flags set by initFields it stays 0.
     */
    private static int pathCounter;
    private static int pathMarker;
    /**
     * Same scheme for the lifecycle and data methods: each call adds a constant and stores the
     * result modulo 128, so which branch runs depends on the order of earlier calls.
     */
    private static int guardCounter;
    private static int guardIndex;

    static {
        pathCounter = 0;
        pathMarker = 1;
        guardCounter = 0;
        guardIndex = 1;
        // Running it here, inside class initialization, means the tables, pivot, seed and flags
        // are set before the platform can reach onCreate and the decoders.
        initFields(); // Initialize static fields before usage
        APP_LAUNCH_TIMESTAMP = System.currentTimeMillis();
        // With guardCounter 0 the step is 25, so guardIndex becomes 25 and the odd parity skips
        // the branch, letting class initialization finish.
        int step = guardCounter + 25;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public LaunchProvider() {
        this.TAG = "LaunchProvider";
    }

    /**
     * Picks one of two registration blocks by the parity of guardIndex + 103. After static
     * initialization guardIndex is 25, so step is 128, guardCounter becomes 0 and the even branch
     * runs: super.attachInfo, both registrations, then return. A registration exception is kept
     * and logged rather than thrown, so a tracking failure does not stop the provider from being
     * created.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo providerInfo) {
        int zero = 2 % 2;
        int step = guardIndex + 103;
        guardCounter = step % 128;
        Throwable exception;
        // [ Initialize automated lifecycle tracking ]
        registration: {
            if (step % 2 == 0) {
                // The platform's attachInfo stores the context and provider info and calls
                // onCreate, so onCreate has already run when the observers are registered.
                super.attachInfo(context, providerInfo);
                try {
                    ActivityLifecycleHandler.register(context);
                    ProcessObserver.register(context);
                    return;
                } catch (Exception caught) {
                    exception = caught;
                }
            } else {
                super.attachInfo(context, providerInfo);
                try {
                    ActivityLifecycleHandler.register(context);
                    ProcessObserver.register(context);
                } catch (Exception caught) {
                    exception = caught;
                    break registration;
                }
                try {
                    try {
                        throw null;
                    } catch (Exception caught) {
                        exception = caught;
                    }
                } catch (Throwable caught) {
                    throw caught;
                }
            }
        }
        // Reached only after an exception has been captured in one of the branches; its localized
        // message is logged under TAG.
        Logger.e(this.TAG,
                new StringBuilder("Exception caught in attachInfo :: ").append(exception.getLocalizedMessage()).toString());
    }

    /**
     * Returns false on every path that completes normally; starting the tracker is a side effect.
     * Any throwable, checked or not, is passed on through rethrowUnchecked, so failures reach the
     * platform's provider setup.
     */
    @Override
    public boolean onCreate() {
        try {
            int zero = 2 % 2;
            // getAbsoluteGravity(0, 0) returns 0 because gravity 0 has no relative bits, so the
            // length is 18.
            int hashClassLength = 18 - Gravity.getAbsoluteGravity(0, 0);
            long nanoTime = SystemClock.elapsedRealtimeNanos();
            // The ternary yields the sign of the elapsed nanoseconds as -1, 0 or 1; that clock
            // counts up from boot, so the key is normally 46 + 1 = 47.
            byte hashClassKey = (byte) ((nanoTime < 0L ? -1 : nanoTime == 0L ? 0 : 1) + 46);
            char[] hashClassData = {};
            Object[] hashClassName = new Object[1];
            decodeDigraphs(hashClassLength, hashClassKey, hashClassData, hashClassName);
            // The class is resolved by its decoded name, then the decoded method name is looked up
            // and invoked statically with no arguments.
            Class<?> hashClass = Class.forName((String) hashClassName[0]);
            int hashMethodOffset = 127 - View.getDefaultSize(0, 0);
            byte[] hashMethodData = {};
            Object[] hashMethodName = new Object[1];
            decodeString(hashMethodOffset, null, hashMethodData, null, hashMethodName);
            // Keeps the last five decimal digits of the returned int. Java's remainder keeps the
            // sign, so a negative result gives a bucket at or below 0 and never reaches the
            // exclusion; for example 12399500 gives 99500, which is excluded.
            int bucket = ((Integer) hashClass.getDeclaredMethod((String) hashMethodName[0]).invoke(null)).intValue() % 100000;
            // Devices hashing into the top bucket are excluded
            if (bucket >= 99000) {
                // The range 99000 to 99999 covers 1000 of the 100000 possible non-negative
                // remainders, and both parity branches return false without starting the tracker.
                int step = guardCounter + 19;
                guardIndex = step % 128;
                if (step % 2 == 0) {
                    int unreachable = 15 / 0;
                    if (bucket <= 99999) {
                        return false;
                    }
                } else if (bucket <= 99999) {
                    return false;
                }
            }
            // Shifting right by 16 drops the low 16 bits of the fade duration, so short durations
            // leave the offset at 127.
            int contextClassOffset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            byte[] contextClassData = {};
            Object[] contextClassName = new Object[1];
            decodeString(contextClassOffset, null, contextClassData, null, contextClassName);
            Class<?> contextClass = Class.forName((String) contextClassName[0]);
            int contextMethodLength = 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte contextMethodKey = (byte) ((android.os.Process.myTid() >> 22) + 100);
            char[] contextMethodData = {};
            Object[] contextMethodName = new Object[1];
            decodeDigraphs(contextMethodLength, contextMethodKey, contextMethodData, contextMethodName);
            // Static no-argument call that yields a Context; when it returns null, the tracker is
            // not started and onCreate falls through to return false.
            Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, null);
            if (context != null) {
                int step = guardIndex + 43;
                guardCounter = step % 128;
                int parity = step % 2;
                // The tracker is handed the process-wide application context instead of whichever
                // context the static call returned.
                context = context.getApplicationContext();
            }
            if (context != null) {
                Throwable error;
                invocation: {
                    Object tracker;
                    try {
                        // On a cache miss the class comes from resolveClass and the Method is
                        // stored under the same key, so a later start skips the lookup. The static
                        // no-argument invocation returns the tracker object that receives the
                        // start call.
                        Object cached = ReflectionRegistry.methodCache.get(-77575167);
                        if (cached == null) {
                            int classLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            cached = ((Class) ReflectionRegistry.resolveClass(classLength,
                                    3689 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 38501)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionRegistry.methodCache.put(-77575167, cached);
                        }
                        tracker = ((Method) cached).invoke(null, null);
                    } catch (Throwable caught) {
                        error = caught;
                        break invocation;
                    }
                    // Six strings are decoded in order and become the String arguments of the
                    // start method; each decoder writes its result into a one-slot array.
                    int firstLength = (ViewConfiguration.getTapTimeout() >> 16) + 48;
                    byte firstKey = (byte) (Color.alpha(0) + 51);
                    char[] firstData = {};
                    Object[] firstResult = new Object[1];
                    decodeDigraphs(firstLength, firstKey, firstData, firstResult);
                    String firstText = (String) firstResult[0];
                    int secondOffset = ExpandableListView.getPackedPositionChild(0L) + 128;
                    byte[] secondData = {};
                    Object[] secondResult = new Object[1];
                    decodeString(secondOffset, null, secondData, null, secondResult);
                    String secondText = (String) secondResult[0];
                    int thirdOffset = 127 - Color.green(0);
                    byte[] thirdData = {};
                    Object[] thirdResult = new Object[1];
                    decodeString(thirdOffset, null, thirdData, null, thirdResult);
                    String thirdText = (String) thirdResult[0];
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // Thread CPU time is never below -1, so the comparison gives 1 and the offset
                    // is 127.
                    int fourthOffset = 128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    byte[] fourthData = {};
                    Object[] fourthResult = new Object[1];
                    decodeString(fourthOffset, null, fourthData, null, fourthResult);
                    String fourthText = (String) fourthResult[0];
                    int fifthOffset = 127 - TextUtils.indexOf("", "", 0, 0);
                    byte[] fifthData = {};
                    Object[] fifthResult = new Object[1];
                    decodeString(fifthOffset, null, fifthData, null, fifthResult);
                    String fifthText = (String) fifthResult[0];
                    float maxVolume = AudioTrack.getMaxVolume();
                    // AudioTrack.getMaxVolume returns a positive value, so the sign is 1 and the
                    // offset is 127.
                    int sixthOffset = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    byte[] sixthData = {};
                    Object[] sixthResult = new Object[1];
                    decodeString(sixthOffset, null, sixthData, null, sixthResult);
                    String sixthText = (String) sixthResult[0];
                    try {
                        // Slots follow the parameter list resolved below: the context, four
                        // strings, true in slot 5, then two more strings. Changing the order makes
                        // Method.invoke reject the arguments.
                        Object[] trackerArgs = new Object[8];
                        trackerArgs[7] = sixthText;
                        trackerArgs[6] = fifthText;
                        trackerArgs[5] = true;
                        trackerArgs[4] = fourthText;
                        trackerArgs[3] = thirdText;
                        trackerArgs[2] = secondText;
                        trackerArgs[1] = firstText;
                        trackerArgs[0] = context;
                        // Same caching pattern under its own key; this method is invoked on the
                        // tracker instance rather than statically.
                        Object cached = ReflectionRegistry.methodCache.get(-1532937349);
                        if (cached == null) {
                            int classLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            cached = ((Class) ReflectionRegistry.resolveClass(classLength,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3668,
                                    (char) View.getDefaultSize(0, 0)))
                                    .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                    String.class, String.class, String.class, boolean.class, String.class, String.class);
                            ReflectionRegistry.methodCache.put(-1532937349, cached);
                        }
                        ((Method) cached).invoke(tracker, trackerArgs);
                        return false;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Method.invoke wraps a failure in the called method in InvocationTargetException,
                // so the cause is thrown when present to surface the original error; otherwise the
                // reflective error itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a name of one or more bytes from the name key
    private static void decodeName(byte keyStep, byte lengthStep, byte valueStep, Object[] result) {
        // All three start values are linear in the step bytes. Every caller passes zero for
        // keyStep and lengthStep, which gives keyIndex 4 and outputLength 1.
        int keyIndex = 4 - keyStep * 3;
        int outputLength = 1 - lengthStep * 4;
        int current = 106 - valueStep;
        byte[] key = nameKey;
        byte[] output = new byte[outputLength];
        int position;
        // With no key the start value is negated and offset by the length, and reading begins one
        // byte further on.
        if (key == null) {
            current = -current + outputLength;
            keyIndex++;
            position = 0;
        } else {
            position = 0;
        }
        // Writes the current value and stops once outputLength bytes exist; otherwise it subtracts
        // the next key byte. With outputLength 1 the first write ends the loop, so the key array
        // is never read.
        while (true) {
            int next = position + 1;
            output[position] = (byte) current;
            if (next == outputLength) {
                // The String(byte[], int) constructor puts the second argument in each char's
                // upper eight bits, so with 0 every byte becomes a char from 0 to 255.
                result[0] = new String(output, 0);
                return;
            }
            current = -key[keyIndex] + current;
            keyIndex++;
            position = next;
        }
    }

    // Decodes a string by reading the char table backwards through one of the index arrays
    private static void decodeString(int offset, int[] indices, byte[] byteIndices, char[] charIndices, Object[] result) {
        try {
            int zero = 2 % 2;
            // The cursor carries index and length as fields so that a reflective call can read and
            // advance them.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable error;
            decode: {
                // Each table character is remapped through a cached int-to-char method before use,
                // and any reflective failure abandons decoding through the decode label.
                if (table != null) {
                    int step = pathCounter + 109;
                    pathMarker = step % 128;
                    int parity = step % 2;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char source = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            // The method name comes from decodeName with valueStep 5; once cached
                            // under this key, later characters skip the lookup.
                            Object cached = ReflectionRegistry.methodCache.get(1807207967);
                            if (cached == null) {
                                Class loaded = (Class) ReflectionRegistry.resolveClass(25
                                        - Drawable.resolveOpacity(0, 0), TextUtils.indexOf("", '0', 0, 0) + 2719,
                                        (char) (31002 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                                byte zeroByte = (byte) 0;
                                byte keyByte = (byte) zeroByte;
                                Object[] nameResult = new Object[1];
                                decodeName(zeroByte, keyByte, (byte) (keyByte + 5), nameResult);
                                cached = loaded.getMethod((String) nameResult[0], int.class);
                                ReflectionRegistry.methodCache.put(1807207967, cached);
                            }
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The key is computed once per call and subtracted from every output character.
                int seed = seedValue;
                int key;
                try {
                    Object[] args = {seed};
                    Object cached = ReflectionRegistry.methodCache.get(-1274444885);
                    if (cached == null) {
                        int classLength = 14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        cached = ((Class) ReflectionRegistry.resolveClass(classLength,
                                1712 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (35260 - (ViewConfiguration.getLongPressTimeout() >> 16))))
                                .getMethod("", int.class);
                        ReflectionRegistry.methodCache.put(-1274444885, cached);
                    }
                    key = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                // initFields sets flagRight to true and nothing here clears it, so this path runs,
                // which is why callers pass null for the other index arrays. The indices are read
                // from the end: for length 3, positions 0, 1 and 2 use byteIndices[2], [1] and
                // [0]. Each signed byte plus offset selects a table entry, and the key is then
                // subtracted.
                if (flagRight) {
                    cursor.length = byteIndices.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[byteIndices[cursor.length
                                - 1 - cursor.index] + offset] - key);
                        // The loop itself never increments cursor.index, so it ends only if this
                        // cached call moves the cursor forward.
                        try {
                            Object[] args = {cursor, cursor};
                            Object cached = ReflectionRegistry.methodCache.get(343389693);
                            if (cached == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                cached = ((Class) ReflectionRegistry.resolveClass((packedPosition
                                        < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 30,
                                        1725 - (KeyEvent.getMaxKeyCode() >> 16), (char) KeyEvent.normalizeMetaState(0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(343389693, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Same reversed walk over charIndices, except that the offset is subtracted. The
                // start position follows the parity of pathCounter + 51, which is odd with
                // pathCounter 0, so decoding starts at 0.
                if (flagLeft) {
                    int step = pathCounter + 51;
                    pathMarker = step % 128;
                    char[] decoded;
                    if (step % 2 == 0) {
                        cursor.length = charIndices.length;
                        decoded = new char[cursor.length];
                        cursor.index = 1;
                    } else {
                        cursor.length = charIndices.length;
                        decoded = new char[cursor.length];
                        cursor.index = 0;
                    }
                    int nextStep = pathMarker + 93;
                    pathCounter = nextStep % 128;
                    int parity = nextStep % 2;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[charIndices[cursor.length
                                - 1 - cursor.index] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object cached = ReflectionRegistry.methodCache.get(343389693);
                            if (cached == null) {
                                cached = ((Class) ReflectionRegistry.resolveClass(30
                                        - TextUtils.getTrimmedLength(""), TextUtils.lastIndexOf("", '0', 0) + 1726,
                                        (char) (android.os.Process.myTid() >> 22)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(343389693, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Fallback path over int indices; unlike the other two paths it advances the
                // cursor itself.
                cursor.length = indices.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[indices[cursor.length
                            - 1 - cursor.index] - offset] - key);
                    cursor.index++;
                    int step = pathCounter + 39;
                    pathMarker = step % 128;
                    int parity = step % 2;
                }
                result[0] = new String(decoded);
                return;
            }
            // Unwraps the reflective cause the same way onCreate does before rethrowing.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sets both decoder tables, the pivot, the seed and both path flags. It is called from the
     * static initializer, and calling it again resets the same constant values.
     */
    static void initFields() {
        alphabet = new char[]{};
        pivot = '\ufd8f';
        charTable = new char[]{};
        seedValue = -428436832;
        flagLeft = true;
        flagRight = true;
    }

    // Decodes character pairs against the alphabet grid, then unmasks every character
    private static void decodeDigraphs(int length, byte key, char[] data, Object[] result) {
        try {
            int zero = 2 % 2;
            PairState state = new PairState();
            char[] table = alphabet;
            Throwable error;
            decode: {
                // The alphabet is remapped character by character through a cached int-to-char
                // method, and any failure jumps to the decode label.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int step = pathCounter + 39;
                        pathMarker = step % 128;
                        int parity = step % 2;
                        char source = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            Object cached = ReflectionRegistry.methodCache.get(319671994);
                            if (cached == null) {
                                Class loaded = (Class) ReflectionRegistry.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 19, TextUtils.lastIndexOf("", '0', 0, 0) + 1938,
                                        (char) TextUtils.getOffsetAfter("", 0));
                                byte zeroByte = (byte) 0;
                                byte keyByte = (byte) zeroByte;
                                Object[] nameResult = new Object[1];
                                decodeName(zeroByte, keyByte, (byte) (keyByte + 1), nameResult);
                                cached = loaded.getMethod((String) nameResult[0], int.class);
                                ReflectionRegistry.methodCache.put(319671994, cached);
                            }
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The pivot goes through the same cached key, 319671994, so whichever lookup runs
                // first fills the cache for the other; the result is the grid row width.
                char pivotSource = pivot;
                char gridWidth;
                try {
                    Object[] args = {(int) pivotSource};
                    Object cached = ReflectionRegistry.methodCache.get(319671994);
                    if (cached == null) {
                        Class loaded = (Class) ReflectionRegistry.resolveClass(19
                                - TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", '0', 0, 0) + 1938,
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                        byte zeroByte = (byte) 0;
                        byte keyByte = (byte) zeroByte;
                        Object[] nameResult = new Object[1];
                        decodeName(zeroByte, keyByte, (byte) (keyByte + 1), nameResult);
                        cached = loaded.getMethod((String) nameResult[0], int.class);
                        ReflectionRegistry.methodCache.put(319671994, cached);
                    }
                    gridWidth = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                // An odd length leaves the last character without a partner, so it is only shifted
                // by the key and pairs stop one short. For length 5, pairs 0-1 and 2-3 are decoded
                // and character 4 is handled alone.
                char[] decoded = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (data[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                // With pathCounter 0 the step is 33, which is odd, so pairs start at index 0.
                if (pairEnd > 1) {
                    int step = pathCounter + 33;
                    pathMarker = step % 128;
                    if (step % 2 == 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < pairEnd) {
                        state.first = data[state.index];
                        state.second = data[state.index + 1];
                        // Identical characters in a pair skip the grid and each has the key
                        // subtracted.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - key);
                            decoded[state.index + 1] = (char) (state.second - key);
                        } else {
                            // The reflective call receives the state and gridWidth and returns a
                            // column that is compared with state.secondColumn; the row and column
                            // fields used below are read from state after it returns.
                            int resolvedColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object cached = ReflectionRegistry.methodCache.get(1353576962);
                                if (cached == null) {
                                    Class loaded = (Class) ReflectionRegistry.resolveClass(View.getDefaultSize(0,
                                            0) + 9, 1994 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            (char) (51903 - Color.red(0)));
                                    byte zeroByte = (byte) 0;
                                    byte keyByte = (byte) zeroByte;
                                    Object[] nameResult = new Object[1];
                                    decodeName(zeroByte, keyByte, (byte) keyByte, nameResult);
                                    cached = loaded.getMethod((String) nameResult[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionRegistry.methodCache.put(1353576962, cached);
                                }
                                resolvedColumn = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            // Same-column case: the first index comes from another reflective
                            // call, and the second is computed as secondRow * gridWidth +
                            // secondColumn.
                            if (resolvedColumn == state.secondColumn) {
                                int columnStep = pathCounter + 43;
                                pathMarker = columnStep % 128;
                                int columnParity = columnStep % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object cached = ReflectionRegistry.methodCache.get(86616342);
                                    if (cached == null) {
                                        cached = ((Class) ReflectionRegistry.resolveClass(59
                                                - KeyEvent.keyCodeFromString(""), 989 - TextUtils.getCapsMode("", 0, 0),
                                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52219)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionRegistry.methodCache.put(86616342, cached);
                                    }
                                    firstIndex = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable caught) {
                                    Throwable cause = caught.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw caught;
                                }
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                                int doneStep = pathCounter + 89;
                                pathMarker = doneStep % 128;
                                int doneParity = doneStep % 2;
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + gridWidth - 1)
                                        % gridWidth;
                                state.secondColumn = (state.secondColumn
                                        + gridWidth - 1) % gridWidth;
                                int firstIndex = state.firstRow * gridWidth
                                        + state.firstColumn;
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * gridWidth
                                        + state.secondColumn;
                                int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // A final XOR pass, which undoes the same XOR, is applied to the decoded
                // characters. pathCounter does not change inside the loop, so one branch runs
                // throughout: with 0 the step is 49, which is odd, so every character is XORed
                // with 0x359a. The even branch would touch only every 119th character.
                int index = 0;
                while (index < length) {
                    int step = pathCounter + 49;
                    pathMarker = step % 128;
                    if (step % 2 == 0) {
                        decoded[index] ^= 0x1ecf;
                        index += 119;
                        continue;
                    }
                    decoded[index] ^= 0x359a;
                    index++;
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Stores nothing and reports 0 rows changed; it only advances the guard counters. With
     * guardCounter 0, guardIndex becomes 73 and guardCounter becomes 180 % 128 = 52.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int zero = 2 % 2;
        int step = guardCounter + 73;
        int next = guardIndex = step % 128;
        int parity = step % 2;
        int nextStep = next + 107;
        guardCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return 0;
    }

    /**
     * Returns no cursor. With guardCounter 0 the first step, 71, is odd, and the second, 85, is
     * odd too, so guardIndex ends at 85 and null is returned.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int zero = 2 % 2;
        int counter = guardCounter;
        int step = counter + 71;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        counter += 85;
        guardIndex = counter % 128;
        if (counter % 2 == 0) {
            int unreachable = 45 / 0;
        }
        return null;
    }

    /**
     * Inserts nothing. With guardCounter 0 both steps, 55 and 45, are odd, so it returns null and
     * guardIndex ends at 45.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int zero = 2 % 2;
        int counter = guardCounter;
        int step = counter + 55;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 45;
        guardIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reports no MIME type. guardIndex is written twice, and the second value, (guardCounter + 63)
     * % 128, is the one kept.
     */
    @Override
    public String getType(Uri uri) {
        int zero = 2 % 2;
        int counter = guardCounter;
        int step = counter + 47;
        guardIndex = step % 128;
        int parity = step % 2;
        int nextStep = counter + 63;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return null;
    }

    /**
     * Deletes nothing; the returned count is 1 when guardCounter + 37 is even and 0 otherwise, so
     * guardCounter 0 gives 0.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int zero = 2 % 2;
        int step = guardCounter + 37;
        guardIndex = step % 128;
        return step % 2 == 0 ? 1 : 0;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable T is not checked at runtime, so a checked exception leaves
        // undeclared. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(...), so the compiler treats the path as ending there.
        throw (T) thrown;
    }
}
