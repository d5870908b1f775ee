/*
 * Runs a set of integrity checks when this Android service is attached to its context and again
 * when it is created, and reports each mismatch through reflected calls. Class and method names
 * come either from decryptString, a 16-round Feistel cipher over int arrays keyed by keySchedule,
 * or from four small decoders that build a name byte by byte from seeds and a delta table. Every
 * Method looked up on a class from ClassResolver.loadClass is stored in ClassResolver.methodCache
 * under a fixed int key, so the first call site to fill a key serves all later ones.
 * attachBaseContext first checks that a reflected static value modulo 100000 lies in 99000–99999,
 * then runs four token checks; onCreate runs a fifth before calling super.onCreate. A failed token
 * check sends a 64-bit code whose bits above 32 name the check and whose low 32 bits are the XOR
 * of the two compared ints. Throwables, after reflective wrappers are unwrapped, leave through
 * sneakyThrow without being declared.
 */
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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
import java.util.ArrayList;
import java.util.List;

import guard.CipherBlock;
import guard.ClassResolver;

/**
 * Extends Service for its lifecycle hooks: the work happens in attachBaseContext and onCreate, and
 * onBind offers no binder. The static fields hold the seeds and tables that the decoders and the
 * cipher read.
 */
public class TransportBackendDiscovery extends Service {
    /**
     * Delta table for decodeRoundMethodName, read from index offsetSeed + 5 upward, one byte for
     * each character after the first.
     */
    public static final byte[] ROUND_METHOD_NAME_DATA = {};
    public static final int ROUND_METHOD_NAME_PARAM;
    /**
     * Delta table for decodeProviderMethodName; byte 8 also supplies the seed that every caller
     * passes to that decoder.
     */
    public static final byte[] PROVIDER_METHOD_NAME_DATA;
    public static final int PROVIDER_METHOD_NAME_PARAM;
    /**
     * Delta table for decodeCheckMethodName; bytes 4 and 6 seed its callers, so the array needs at
     * least seven entries besides whatever the decoder reads.
     */
    public static final byte[] CHECK_METHOD_NAME_DATA;
    public static final int CHECK_METHOD_NAME_PARAM;
    /**
     * Delta table for decodeHelperName; byte 5 seeds both the helper class name and the helper
     * method name at every token lookup.
     */
    private static byte[] helperNameData;
    public static final int HELPER_NAME_PARAM;
    /**
     * Key words for decryptString; each is passed through a reflected int-to-int method before
     * use, and the cipher reads round keys 0 through 17, so at least 18 words are needed.
     */
    private static int[] keySchedule;

    static {
        ROUND_METHOD_NAME_PARAM = 49;
        // The tables are assigned in the static initializer, which the JVM runs before any static
        // method of this class, so the decoders always see them set.
        PROVIDER_METHOD_NAME_DATA = new byte[]{};
        PROVIDER_METHOD_NAME_PARAM = 197;
        CHECK_METHOD_NAME_DATA = new byte[]{};
        CHECK_METHOD_NAME_PARAM = 194;
        helperNameData = new byte[]{};
        HELPER_NAME_PARAM = 184;
        keySchedule = new int[]{};
    }

    /**
     * Decrypts {@code data} with a 16-round Feistel network and stores a string of
     * {@code outputLength} chars in {@code result[0]}.
     */
    private static void decryptString(int outputLength, int[] data, Object[] result) {
        // All work sits in one try so that checked throwables from reflection leave through
        // sneakyThrow with their original type.
        try {
            CipherBlock block = new CipherBlock();
            char[] chunk = new char[4];
            // Two chars per input int: each pass consumes two ints and emits four chars, so
            // data.length has to be even or data[block.index + 1] runs off the end.
            char[] output = new char[data.length * 2];
            int[] key = TransportBackendDiscovery.keySchedule;
            // One boxed key shared by both transform passes, so the Method found in the first pass
            // is reused by the second without another loadClass.
            Integer transformCacheKey = -289451792;
            // With a null schedule, key stays null and key.length below throws
            // NullPointerException, which sneakyThrow passes on.
            if (key != null) {
                int count = key.length;
                int[] transformed = new int[count];
                for (int index = 0; index < count; index++) {
                    int word = key[index];
                    int transformedWord;
                    try {
                        Object[] arguments = {word};
                        // Cache first: on a miss the class is resolved through
                        // ClassResolver.loadClass and the method stored, so later calls skip the
                        // lookup.
                        Object method = ClassResolver.methodCache.get(transformCacheKey);
                        if (method == null) {
                            // TextUtils.indexOf on an empty string returns -1, so classIndex is
                            // 14, and complexToFraction of 0 is 0, so the middle argument is 2657.
                            int classIndex = TextUtils.indexOf("", '0') + 15;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ClassResolver.loadClass(classIndex,
                                    2657 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 58412))).getMethod("", int.class);
                            ClassResolver.methodCache.put(transformCacheKey, method);
                        }
                        // A null receiver means the transform is static; its Integer result is
                        // unboxed, so a null return would throw NullPointerException.
                        transformedWord = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        // unwrap the exception thrown by the reflected call
                        Throwable cause = e.getCause();
                        // Method.invoke wraps the target's own exception in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original, while lookup errors that have no cause are rethrown as they
                        // are. Each reflected call in this method unwraps the same way.
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Results keep input order, so transformed[i] always derives from
                    // keySchedule[i].
                    transformed[index] = transformedWord;
                }
                key = transformed;
            }
            // Only the length of the first pass is used from here on; the round keys themselves
            // come from the second pass below.
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            // The schedule is transformed again into a fresh array, and these words are the ones
            // copied into roundKeys.
            int[] keyCopy = TransportBackendDiscovery.keySchedule;
            if (keyCopy != null) {
                int count = keyCopy.length;
                int[] transformed = new int[count];
                for (int index = 0; index < count; index++) {
                    int word = keyCopy[index];
                    int transformedWord;
                    try {
                        Object[] arguments = {word};
                        Object method = ClassResolver.methodCache.get(transformCacheKey);
                        if (method == null) {
                            // Runs only if the cache slot is still empty; the first pass fills it
                            // whenever the schedule has at least one word.
                            method = ((Class) ClassResolver.loadClass((android.os.Process.myTid() >> 22) + 14,
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 2657,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 58412))).getMethod("", int.class);
                            ClassResolver.methodCache.put(transformCacheKey, method);
                        }
                        transformedWord = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = transformedWord;
                }
                keyCopy = transformed;
            }
            // Both passes read the same array, so keyCopy is exactly keyLength long and the copy
            // cannot overrun.
            System.arraycopy(keyCopy, 0, roundKeys, 0, keyLength);
            // block carries left, right and index between this loop and the reflected calls that
            // receive it.
            block.index = 0;
            // Nothing in this method writes block.index after setting it to 0; the loop moves on
            // only through the calls that are handed the block.
            while (block.index < data.length) {
                // Each int is split into its high and low 16-bit halves and joined again; chars
                // are unsigned, so the join restores the int exactly. Example: 0x12345678 gives
                // 0x1234 and 0x5678 and left becomes 0x12345678; 0xFFFF0001 gives 0xFFFF and
                // 0x0001, and the shifted sum wraps back to 0xFFFF0001.
                chunk[0] = (char) (data[block.index] >> 16);
                chunk[1] = (char) data[block.index];
                chunk[2] = (char) (data[block.index + 1] >> 16);
                chunk[3] = (char) data[block.index + 1];
                block.left = (chunk[0] << 16) + chunk[1];
                block.right = (chunk[2] << 16) + chunk[3];
                // roundKeys goes to CipherBlock.processKey before the rounds and again after the
                // block's output chars are taken; the rounds read indices 0 to 17.
                CipherBlock.processKey(roundKeys);
                // Sixteen Feistel rounds: left is XORed with the round key and run through
                // CipherBlock.roundFunction, a reflected method combines that with the block, and
                // the halves shift so the old right becomes left and the result becomes right.
                for (int round = 0; round < 16; round++) {
                    block.left ^= roundKeys[round];
                    int mixed = CipherBlock.roundFunction(block.left);
                    int roundResult;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = block;
                        arguments[2] = block;
                        arguments[1] = mixed;
                        arguments[0] = block;
                        // The round method's name is not stored; on a cache miss it is rebuilt by
                        // decodeRoundMethodName, whose lengthSeed of 0 yields a one-character name
                        // without reading the table.
                        Object method = ClassResolver.methodCache.get(-505365170);
                        if (method == null) {
                            // lastIndexOf on an empty string returns -1, so classIndex is 3;
                            // complexToFloat(0) is 0 and packed position 0 has type 0, giving 2220
                            // and 38642.
                            int classIndex = 2 - TextUtils.lastIndexOf("", '0', 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class roundClass = (Class) ClassResolver.loadClass(classIndex,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2220,
                                    (char) (38642 - ExpandableListView.getPackedPositionType(0L)));
                            byte zero = (byte) 0;
                            byte sameZero = zero;
                            Object[] roundMethodName = new Object[1];
                            decodeRoundMethodName(zero, sameZero, (byte) (sameZero - 1), roundMethodName);
                            // The lookup names four parameters, Object, int, Object, Object, in
                            // the same order as the arguments filled above.
                            method = roundClass.getMethod((String) roundMethodName[0], Object.class, int.class,
                                    Object.class, Object.class);
                            ClassResolver.methodCache.put(-505365170, method);
                        }
                        // Unboxed into the new right half; a return that is not an Integer would
                        // throw ClassCastException.
                        roundResult = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block.left = block.right;
                    block.right = roundResult;
                }
                // The closing swap cancels the last round's shift, then key 16 is XORed into right
                // and key 17 into left.
                int swap = block.left;
                block.left = block.right;
                block.right = swap;
                block.right ^= roundKeys[16];
                block.left ^= roundKeys[17];
                int leftOut = block.left;
                int rightOut = block.right;
                // Unsigned shifts take the high halves; the char cast keeps only the low 16 bits
                // either way.
                chunk[0] = (char) (block.left >>> 16);
                chunk[1] = (char) block.left;
                chunk[2] = (char) (block.right >>> 16);
                chunk[3] = (char) block.right;
                CipherBlock.processKey(roundKeys);
                // The four chars land at block.index * 2 through block.index * 2 + 3, so output
                // positions follow the input position; output has room for data.length * 2 chars.
                output[block.index * 2] = chunk[0];
                output[block.index * 2 + 1] = chunk[1];
                output[block.index * 2 + 2] = chunk[2];
                output[block.index * 2 + 3] = chunk[3];
                try {
                    // A reflected static call, cached under its own key, that is handed the block
                    // twice after each block's output is written.
                    Object[] arguments = {block, block};
                    Object method = ClassResolver.methodCache.get(366158613);
                    if (method == null) {
                        method = ((Class) ClassResolver.loadClass(13 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                TextUtils.indexOf("", '0') + 2255,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                                .getMethod("", Object.class, Object.class);
                        ClassResolver.methodCache.put(366158613, method);
                    }
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first outputLength chars are kept, dropping trailing chars of the last
            // block; an outputLength above data.length * 2 throws StringIndexOutOfBoundsException.
            result[0] = new String(output, 0, outputLength);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a name of 16 - 3 * lengthSeed bytes: the first is valueSeed + 105 and each next adds
     * the following table byte plus 2, reading helperNameData from index 19 - 15 * offsetSeed
     * upward. Example: lengthSeed 4 gives 4 bytes and, with offsetSeed 1, reads table bytes 4, 5
     * and 6. A lengthSeed above 5 makes the size negative and throws NegativeArraySizeException.
     */
    private static void decodeHelperName(short lengthSeed, int offsetSeed, int valueSeed, Object[] result) {
        byte[] data = helperNameData;
        int tripled = lengthSeed * 3;
        int current = valueSeed + 105;
        int position = 18 - offsetSeed * 15;
        byte[] bytes = new byte[16 - tripled];
        int last = 15 - tripled;
        int written = 0;
        if (data == null) {
            current = last + current + 2;
        }
        while (true) {
            position++;
            // The byte is stored before the end test, so the last byte is written without reading
            // a further delta and exactly last table bytes are read.
            bytes[written] = (byte) current;
            if (written == last) {
                // The hibyte String constructor with 0 maps each byte to the char of its unsigned
                // value.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            written++;
            // Only the low 8 bits of current are stored, so the running sum may pass 255 and still
            // yields the intended bytes.
            current = current + delta + 2;
        }
    }

    /**
     * Builds a name of 16 - lengthSeed bytes: the first is 103 - 4 * valueSeed and each next is
     * the previous minus the table byte minus 1, reading CHECK_METHOD_NAME_DATA from index
     * offsetSeed * 5 + 4 upward. Example: lengthSeed 13 makes 3 bytes and, with offsetSeed 1,
     * reads table bytes 9 and 10.
     */
    private static void decodeCheckMethodName(byte valueSeed, byte lengthSeed, byte offsetSeed, Object[] result) {
        int position = offsetSeed * 5 + 4;
        int current = 103 - valueSeed * 4;
        byte[] data = CHECK_METHOD_NAME_DATA;
        byte[] bytes = new byte[16 - lengthSeed];
        int last = 15 - lengthSeed;
        decode: {
            int delta;
            int written;
            if (data == null) {
                delta = position;
                written = 0;
            } else {
                written = 0;
                // The first byte is written before the loop, so a one-byte name (lengthSeed 15)
                // leaves through break decode without touching the table.
                bytes[written] = (byte) current;
                if (written == last) {
                    break decode;
                }
                written++;
                delta = data[position];
            }
            while (true) {
                position++;
                // Each step subtracts delta + 1, so a delta of 0 still moves the value down by
                // one.
                current = current + -delta - 1;
                bytes[written] = (byte) current;
                if (written == last) {
                    break;
                }
                written++;
                delta = data[position];
            }
        }
        result[0] = new String(bytes, 0);
    }

    /**
     * Builds a name of 9 - 4 * lengthSeed bytes: the first is 103 - 3 * valueSeed and each next
     * adds the following byte of PROVIDER_METHOD_NAME_DATA, read from index offsetSeed + 5 upward.
     * lengthSeed must be at most 2 to keep the length at least 1. Callers pass table byte 8 as
     * both seeds and that byte minus 1 as offsetSeed, so reading starts at index seed + 4.
     */
    private static void decodeProviderMethodName(int offsetSeed, byte valueSeed, short lengthSeed, Object[] result) {
        int current = 103 - valueSeed * 3;
        byte[] data = PROVIDER_METHOD_NAME_DATA;
        int length = 9 - lengthSeed * 4;
        int position = offsetSeed + 4;
        byte[] bytes = new byte[length];
        int written;
        if (data == null) {
            written = 0;
            current = position + current;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            // next counts bytes written including this one, so the method returns as soon as
            // length bytes are stored, having read length - 1 table bytes.
            int next = written + 1;
            bytes[written] = (byte) current;
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            written = next;
            current += delta;
        }
    }

    /**
     * Builds a name of 3 * lengthSeed + 1 bytes: the first is 104 - 3 * valueSeed and each next
     * subtracts the following byte of ROUND_METHOD_NAME_DATA, read from index offsetSeed + 5
     * upward. Example: lengthSeed 1 makes 4 bytes and, with offsetSeed 0, reads table bytes 5, 6
     * and 7.
     */
    private static void decodeRoundMethodName(short valueSeed, int lengthSeed, int offsetSeed, Object[] result) {
        int last = lengthSeed * 3;
        byte[] data = ROUND_METHOD_NAME_DATA;
        int position = offsetSeed + 4;
        int current = 104 - valueSeed * 3;
        byte[] bytes = new byte[last + 1];
        int written;
        if (data == null) {
            written = 0;
            current = position + -last;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            bytes[written] = (byte) current;
            if (written == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            written++;
            current += -delta;
        }
    }

    /**
     * Runs a range check and then four token checks, in that fixed order, while the service is
     * attached. Any throw ends the method through sneakyThrow and skips the checks after it.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            // The superclass call comes first because the getApplicationContext calls below
            // delegate to the base context that this call installs.
            super.attachBaseContext(context);
            int markerClassNameLength = android.os.Process.getGidForName("") + 19;
            int[] markerClassNameData = {};
            Object[] markerClassName = new Object[1];
            // decryptString fills markerClassName[0]; the one-element array is how these helpers
            // hand back a value.
            decryptString(markerClassNameLength, markerClassNameData, markerClassName);
            Class<?> markerClass = Class.forName((String) markerClassName[0]);
            int markerMethodNameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5;
            int[] markerMethodNameData = {};
            Object[] markerMethodName = new Object[1];
            decryptString(markerMethodNameLength, markerMethodNameData, markerMethodName);
            // Invokes a static no-argument method of the decrypted class and keeps the last five
            // decimal digits. Example: 1234599500 gives 99500, inside the range, so nothing is
            // reported; 1234500000 gives 0 and is reported. A negative value stays negative under
            // % and is always reported.
            int marker = ((Integer) markerClass.getDeclaredMethod((String) markerMethodName[0]).invoke(null))
                    .intValue() % 100000;
            // Every reporter lookup in this class uses this cache slot, including the literal one
            // in onCreate, so the reporter method is resolved once.
            Integer reporterCacheKey = -1188823700;
            if (marker < 99000 || marker > 99999) {
                Context reportContext;
                // A null context, or one whose application context is null, skips the report
                // entirely.
                if (context != null) {
                    reportContext = context.getApplicationContext();
                } else {
                    reportContext = context;
                }
                if (reportContext != null) {
                    Object reporter;
                    try {
                        Object method = ClassResolver.methodCache.get(reporterCacheKey);
                        if (method == null) {
                            // Reporter lookup: a static no-argument method on the resolved class,
                            // whose return value becomes the receiver of the report call.
                            method = ((Class) ClassResolver.loadClass(91 - (ViewConfiguration.getTapTimeout() >> 16),
                                    2527 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) KeyEvent.getDeadChar(0, 0))).getMethod("getObbDir", null);
                            ClassResolver.methodCache.put(reporterCacheKey, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Five strings are decrypted for the report; with the framework values here
                    // all 0, their lengths are 48, 64, 64, 70 and 6 chars.
                    int firstLength = 48 - Color.argb(0, 0, 0, 0);
                    int[] firstData = {};
                    Object[] firstResult = new Object[1];
                    decryptString(firstLength, firstData, firstResult);
                    String firstText = (String) firstResult[0];
                    int secondLength = 64 - (KeyEvent.getMaxKeyCode() >> 16);
                    int[] secondData = {};
                    Object[] secondResult = new Object[1];
                    decryptString(secondLength, secondData, secondResult);
                    String secondText = (String) secondResult[0];
                    int thirdLength = 64 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int[] thirdData = {};
                    Object[] thirdResult = new Object[1];
                    decryptString(thirdLength, thirdData, thirdResult);
                    String thirdText = (String) thirdResult[0];
                    int fourthLength = View.getDefaultSize(0, 0) + 70;
                    int[] fourthData = {};
                    Object[] fourthResult = new Object[1];
                    decryptString(fourthLength, fourthData, fourthResult);
                    String fourthText = (String) fourthResult[0];
                    int fifthLength = Gravity.getAbsoluteGravity(0, 0) + 6;
                    int[] fifthData = {};
                    Object[] fifthResult = new Object[1];
                    decryptString(fifthLength, fifthData, fifthResult);
                    String fifthText = (String) fifthResult[0];
                    try {
                        // Argument order must match the parameter list of the lookup below:
                        // Context, four Strings, boolean, String, int.
                        Object[] arguments = new Object[8];
                        arguments[7] = 1567321217;
                        arguments[6] = fifthText;
                        arguments[5] = true;
                        arguments[4] = fourthText;
                        arguments[3] = thirdText;
                        arguments[2] = secondText;
                        arguments[1] = firstText;
                        arguments[0] = reportContext;
                        Object method = ClassResolver.methodCache.get(-1874521439);
                        if (method == null) {
                            int classIndex = 22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int classOffset = 2505 - Color.green(0);
                            // uptimeMillis is positive on a running device, so the char argument
                            // is 41678.
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // getMethod matches exact parameter types; any change to them makes
                            // the lookup throw NoSuchMethodException, which reaches the caller
                            // through sneakyThrow.
                            method = ((Class) ClassResolver.loadClass(classIndex, classOffset,
                                    (char) (41679 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                    .getMethod("getDrawableState", Context.class, String.class, String.class,
                                    String.class, String.class, boolean.class, String.class, int.class);
                            ClassResolver.methodCache.put(-1874521439, method);
                        }
                        ((Method) method).invoke(reporter, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // First integrity check; a mismatch is reported with its own code
            Context firstCheckContext;
            if (context != null) {
                firstCheckContext = context.getApplicationContext();
            } else {
                firstCheckContext = context;
            }
            // The first token check runs only with a non-null application context, which is also
            // passed to the check method.
            if (firstCheckContext != null) {
                int token;
                try {
                    // The helper's static method takes this service and returns the int token that
                    // the check call needs.
                    Object[] arguments = {this};
                    // Helper class and method names are decoded and looked up with Class.forName
                    // on every call, not through methodCache. Both calls use lengthSeed seed + 1,
                    // so the two names have the same length but start at different table offsets
                    // and values.
                    byte seed = helperNameData[5];
                    byte classSeed = (byte) (seed + 1);
                    Object[] helperClassName = new Object[1];
                    decodeHelperName(classSeed, classSeed, (byte) -seed, helperClassName);
                    Class<?> helperClass = Class.forName((String) helperClassName[0]);
                    byte methodSeed = helperNameData[5];
                    byte negatedSeed = (byte) -methodSeed;
                    Object[] helperMethodName = new Object[1];
                    decodeHelperName((byte) (methodSeed + 1), negatedSeed, (byte) (negatedSeed - 1), helperMethodName);
                    token = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class)
                            .invoke(null, arguments)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // This check returns an object rather than an array; its two ints come from the
                // two instance getters below.
                Object checkResult;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = token;
                    arguments[0] = firstCheckContext;
                    Object method = ClassResolver.methodCache.get(-1496906898);
                    if (method == null) {
                        int classIndex = TextUtils.getOffsetAfter("", 0) + 16;
                        int classOffset = TextUtils.getTrimmedLength("") + 1305;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class checkClass = (Class) ClassResolver.loadClass(classIndex, classOffset,
                                (char) (54803 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)));
                        byte[] nameData = CHECK_METHOD_NAME_DATA;
                        byte valueSeed = nameData[4];
                        byte lengthSeed = nameData[6];
                        Object[] checkMethodName = new Object[1];
                        // Seeds come from table bytes 4 and 6, with byte 4 minus 1 as offsetSeed.
                        decodeCheckMethodName(valueSeed, lengthSeed, (byte) (valueSeed - 1), checkMethodName);
                        method = checkClass.getMethod((String) checkMethodName[0], Context.class, int.class);
                        ClassResolver.methodCache.put(-1496906898, method);
                    }
                    checkResult = ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int expectedValue;
                try {
                    Object method = ClassResolver.methodCache.get(2135276847);
                    if (method == null) {
                        // indexOf gives -1, so with zero shifts the arguments are 32, 2413 and
                        // 24374; the actual-value getter and the detail method's parameter type
                        // below resolve the same triple.
                        method = ((Class) ClassResolver.loadClass(TextUtils.indexOf("", '0', 0) + 33,
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2413,
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 24374))).getMethod("getObbDir", null);
                        ClassResolver.methodCache.put(2135276847, method);
                    }
                    // Invoked on checkResult, so this getter is an instance method of the result;
                    // a null result makes invoke throw NullPointerException.
                    expectedValue = (Integer) ((Method) method).invoke(checkResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int actualValue;
                try {
                    Object method = ClassResolver.methodCache.get(1324760234);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ClassResolver.loadClass(32
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                KeyEvent.getDeadChar(0, 0) + 2413, (char) (24374 - View.getDefaultSize(0, 0))))
                                .getMethod("dispatchDisplayHint", null);
                        ClassResolver.methodCache.put(1324760234, method);
                    }
                    actualValue = (Integer) ((Method) method).invoke(checkResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only a mismatch reports; equal values end the first check without any call.
                if (actualValue != expectedValue) {
                    // Unlike the later checks, this report carries one detail, built from
                    // checkResult by a static method whose parameter type comes from a second
                    // loadClass.
                    List details = new ArrayList<>();
                    Object detail;
                    try {
                        Object[] arguments = {checkResult};
                        Object method = ClassResolver.methodCache.get(1247394476);
                        if (method == null) {
                            method = ((Class) ClassResolver.loadClass(ImageFormat.getBitsPerPixel(0) + 21,
                                    2445 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("ResultCallback",
                                    (Class) ClassResolver.loadClass(31 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    2413 - TextUtils.getCapsMode("", 0, 0),
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 24374)));
                            ClassResolver.methodCache.put(1247394476, method);
                        }
                        detail = ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(detail);
                    // Low 32 bits hold actual XOR expected, masked so a negative XOR does not
                    // sign-extend; the bits above 32 hold the tag 0xE. Example: 5 and 3 give 6, so
                    // code is 0xE00000006; an XOR of -1 gives 0xEFFFFFFFF.
                    long code = (actualValue ^ expectedValue) & 0xffffffffL | 0xe00000000L;
                    Object reporter;
                    try {
                        Object method = ClassResolver.methodCache.get(reporterCacheKey);
                        if (method == null) {
                            // getAbsoluteGravity(0, 0) is 0 and indexOf of an empty string in an
                            // empty string is 0, so the arguments are 91, 2527 and char 0; this
                            // runs only if the range check above did not already fill the slot.
                            method = ((Class) ClassResolver.loadClass(91 - Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2527,
                                    (char) TextUtils.indexOf("", "", 0, 0))).getMethod("getObbDir", null);
                            ClassResolver.methodCache.put(reporterCacheKey, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object providerText;
                    try {
                        Object method = ClassResolver.methodCache.get(-1924185583);
                        if (method == null) {
                            // With the usual zero framework values this site and the later
                            // provider sites all pass 18, 1168 and 21150, and whichever runs first
                            // fills the shared cache slot.
                            Class providerClass = (Class) ClassResolver.loadClass(18 - View.MeasureSpec.getMode(0),
                                    MotionEvent.axisFromString("") + 1169,
                                    (char) (21198 - AndroidCharacter.getMirror('0')));
                            // Table byte 8 seeds all three decoder arguments; the same expression
                            // appears at every provider lookup, so each rebuilds the same name.
                            byte seed = PROVIDER_METHOD_NAME_DATA[8];
                            byte sameSeed = seed;
                            Object[] providerMethodName = new Object[1];
                            decodeProviderMethodName((byte) (seed - 1), sameSeed, sameSeed, providerMethodName);
                            method = providerClass.getMethod((String) providerMethodName[0], null);
                            ClassResolver.methodCache.put(-1924185583, method);
                        }
                        providerText = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = providerText;
                        arguments[2] = details;
                        arguments[1] = code;
                        // Every report in attachBaseContext passes this first argument; onCreate
                        // passes -1114016065 instead.
                        arguments[0] = -1594756574;
                        Object method = ClassResolver.methodCache.get(-1204957806);
                        if (method == null) {
                            int classIndex = 22 - Color.green(0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // Color.green(0) is 0 and elapsedRealtimeNanos is positive, so the
                            // arguments are 22, 2505 and 41678, the same triple the other report
                            // sites resolve.
                            method = ((Class) ClassResolver.loadClass(classIndex,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2504,
                                    (char) (41678 - Color.alpha(0))))
                                    .getMethod("getDrawableState", int.class, long.class, List.class, String.class);
                            ClassResolver.methodCache.put(-1204957806, method);
                        }
                        ((Method) method).invoke(reporter, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Second integrity check
            Context secondCheckContext;
            if (context != null) {
                secondCheckContext = context.getApplicationContext();
            } else {
                secondCheckContext = context;
            }
            // Same shape as the first check, but the check method returns an Object array whose
            // elements 0 and 1 are int arrays holding the actual and expected values.
            if (secondCheckContext != null) {
                int token;
                try {
                    Object[] arguments = {this};
                    byte seed = helperNameData[5];
                    byte classSeed = (byte) (seed + 1);
                    Object[] helperClassName = new Object[1];
                    decodeHelperName(classSeed, classSeed, (byte) -seed, helperClassName);
                    Class<?> helperClass = Class.forName((String) helperClassName[0]);
                    byte methodSeed = helperNameData[5];
                    byte negatedSeed = (byte) -methodSeed;
                    Object[] helperMethodName = new Object[1];
                    decodeHelperName((byte) (methodSeed + 1), negatedSeed, (byte) (negatedSeed - 1), helperMethodName);
                    token = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class)
                            .invoke(null, arguments)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] values;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = token;
                    arguments[0] = secondCheckContext;
                    Object method = ClassResolver.methodCache.get(-2012910362);
                    if (method == null) {
                        Class checkClass = (Class) ClassResolver.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 16, KeyEvent.getDeadChar(0, 0) + 1387,
                                (char) (40976 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                        byte seed = CHECK_METHOD_NAME_DATA[4];
                        byte lowerSeed = (byte) (seed - 1);
                        Object[] checkMethodName = new Object[1];
                        // Seeds are byte 4 minus 1 for value and length and byte 4 itself as
                        // offsetSeed; onCreate uses the same triple.
                        decodeCheckMethodName(lowerSeed, lowerSeed, seed, checkMethodName);
                        method = checkClass.getMethod((String) checkMethodName[0], Context.class, int.class);
                        ClassResolver.methodCache.put(-2012910362, method);
                    }
                    values = (Object[]) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only element 0 of each int array is compared; a shorter array or a different
                // element type throws and skips the remaining checks.
                int expected = ((int[]) values[1])[0];
                int actual = ((int[]) values[0])[0];
                if (actual != expected) {
                    // Tag 0x4 above bit 32 marks this check; the details list stays empty.
                    long code = (actual ^ expected) & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        Object method = ClassResolver.methodCache.get(reporterCacheKey);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ClassResolver.loadClass((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 91, (ViewConfiguration.getTouchSlop() >> 8) + 2527,
                                    (char) TextUtils.indexOf("", "", 0, 0))).getMethod("getObbDir", null);
                            ClassResolver.methodCache.put(reporterCacheKey, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ArrayList details = new ArrayList<>();
                    Object providerText;
                    try {
                        Object method = ClassResolver.methodCache.get(-1924185583);
                        if (method == null) {
                            Class providerClass = (Class) ClassResolver.loadClass(
                                    TextUtils.lastIndexOf("", '0', 0) + 19,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1169,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 21151));
                            byte seed = PROVIDER_METHOD_NAME_DATA[8];
                            byte sameSeed = seed;
                            Object[] providerMethodName = new Object[1];
                            decodeProviderMethodName((byte) (seed - 1), sameSeed, sameSeed, providerMethodName);
                            method = providerClass.getMethod((String) providerMethodName[0], null);
                            ClassResolver.methodCache.put(-1924185583, method);
                        }
                        providerText = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = providerText;
                        arguments[2] = details;
                        arguments[1] = code;
                        arguments[0] = -1594756574;
                        Object method = ClassResolver.methodCache.get(-1204957806);
                        if (method == null) {
                            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the middle
                            // argument is -16774711 + 16777216 = 2505.
                            method = ((Class) ClassResolver.loadClass(22
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16), -16774711 - Color.rgb(0, 0, 0),
                                    (char) (Color.alpha(0) + 41678)))
                                    .getMethod("getDrawableState", int.class, long.class, List.class, String.class);
                            ClassResolver.methodCache.put(-1204957806, method);
                        }
                        ((Method) method).invoke(reporter, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Third integrity check
            Context thirdCheckContext;
            if (context != null) {
                thirdCheckContext = context.getApplicationContext();
            } else {
                thirdCheckContext = context;
            }
            // Same token and array comparison as the second check, with its own check class and
            // cache key.
            if (thirdCheckContext != null) {
                int token;
                try {
                    Object[] arguments = {this};
                    byte seed = helperNameData[5];
                    byte classSeed = (byte) (seed + 1);
                    Object[] helperClassName = new Object[1];
                    decodeHelperName(classSeed, classSeed, (byte) -seed, helperClassName);
                    Class<?> helperClass = Class.forName((String) helperClassName[0]);
                    byte methodSeed = helperNameData[5];
                    byte negatedSeed = (byte) -methodSeed;
                    Object[] helperMethodName = new Object[1];
                    decodeHelperName((byte) (methodSeed + 1), negatedSeed, (byte) (negatedSeed - 1), helperMethodName);
                    token = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class)
                            .invoke(null, arguments)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] values;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = token;
                    arguments[0] = thirdCheckContext;
                    Object method = ClassResolver.methodCache.get(757677937);
                    if (method == null) {
                        int classIndex = 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class checkClass = (Class) ClassResolver.loadClass(classIndex,
                                1425 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) KeyEvent.normalizeMetaState(0));
                        byte valueSeed = (byte) (CHECK_METHOD_NAME_DATA[4] - 1);
                        // OR with 7 sets the low three bits, so lengthSeed is 7 for a valueSeed
                        // from 0 to 7 and 15 for 8 to 15. Example: valueSeed 2 gives lengthSeed 7,
                        // a 9-byte name, and offsetSeed 4, so reading starts at table index 24.
                        byte lengthSeed = (byte) (valueSeed | 7);
                        Object[] checkMethodName = new Object[1];
                        decodeCheckMethodName(valueSeed, lengthSeed, (byte) (lengthSeed - 3), checkMethodName);
                        method = checkClass.getMethod((String) checkMethodName[0], Context.class, int.class);
                        ClassResolver.methodCache.put(757677937, method);
                    }
                    values = (Object[]) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int expected = ((int[]) values[1])[0];
                int actual = ((int[]) values[0])[0];
                if (actual != expected) {
                    // Tag 0x2 above bit 32 marks the third check.
                    long code = (actual ^ expected) & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        Object method = ClassResolver.methodCache.get(reporterCacheKey);
                        if (method == null) {
                            method = ((Class) ClassResolver.loadClass(TextUtils.indexOf("", '0') + 92,
                                    View.resolveSize(0, 0) + 2527,
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                                    .getMethod("getObbDir", null);
                            ClassResolver.methodCache.put(reporterCacheKey, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ArrayList details = new ArrayList<>();
                    Object providerText;
                    try {
                        Object method = ClassResolver.methodCache.get(-1924185583);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class providerClass = (Class) ClassResolver.loadClass(19
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    1168 - TextUtils.indexOf("", "", 0),
                                    (char) (21150 - (ViewConfiguration.getPressedStateDuration() >> 16)));
                            byte seed = PROVIDER_METHOD_NAME_DATA[8];
                            byte sameSeed = seed;
                            Object[] providerMethodName = new Object[1];
                            decodeProviderMethodName((byte) (seed - 1), sameSeed, sameSeed, providerMethodName);
                            method = providerClass.getMethod((String) providerMethodName[0], null);
                            ClassResolver.methodCache.put(-1924185583, method);
                        }
                        providerText = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = providerText;
                        arguments[2] = details;
                        arguments[1] = code;
                        arguments[0] = -1594756574;
                        Object method = ClassResolver.methodCache.get(-1204957806);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            // convertQuartSecToDecDegrees(0) is 0.0, so classIndex is 22.
                            method = ((Class) ClassResolver.loadClass((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 22,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2505,
                                    (char) (Color.alpha(0) + 41678)))
                                    .getMethod("getDrawableState", int.class, long.class, List.class, String.class);
                            ClassResolver.methodCache.put(-1204957806, method);
                        }
                        ((Method) method).invoke(reporter, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Fourth integrity check
            Context fourthCheckContext;
            if (context != null) {
                fourthCheckContext = context.getApplicationContext();
            } else {
                fourthCheckContext = context;
            }
            // Repeats the third check's name decoding with its own check class and cache key.
            if (fourthCheckContext != null) {
                int token;
                try {
                    Object[] arguments = {this};
                    byte seed = helperNameData[5];
                    byte classSeed = (byte) (seed + 1);
                    Object[] helperClassName = new Object[1];
                    decodeHelperName(classSeed, classSeed, (byte) -seed, helperClassName);
                    Class<?> helperClass = Class.forName((String) helperClassName[0]);
                    byte methodSeed = helperNameData[5];
                    byte negatedSeed = (byte) -methodSeed;
                    Object[] helperMethodName = new Object[1];
                    decodeHelperName((byte) (methodSeed + 1), negatedSeed, (byte) (negatedSeed - 1), helperMethodName);
                    token = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class)
                            .invoke(null, arguments)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] values;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = token;
                    arguments[0] = fourthCheckContext;
                    Object method = ClassResolver.methodCache.get(1371188568);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class checkClass = (Class) ClassResolver.loadClass((complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1) + 3,
                                1404 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 9904));
                        // These seeds equal the third check's, so the same method name is decoded
                        // but looked up on the class found by different loadClass arguments.
                        byte valueSeed = (byte) (CHECK_METHOD_NAME_DATA[4] - 1);
                        byte lengthSeed = (byte) (valueSeed | 7);
                        Object[] checkMethodName = new Object[1];
                        decodeCheckMethodName(valueSeed, lengthSeed, (byte) (lengthSeed - 3), checkMethodName);
                        method = checkClass.getMethod((String) checkMethodName[0], Context.class, int.class);
                        ClassResolver.methodCache.put(1371188568, method);
                    }
                    values = (Object[]) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int expected = ((int[]) values[1])[0];
                int actual = ((int[]) values[0])[0];
                if (actual != expected) {
                    // Tag 0x1 marks the fourth check; with 0xE, 0x4 and 0x2 for the earlier checks
                    // and 0xA in onCreate, the bits above 32 tell the five checks apart.
                    long code = (actual ^ expected) & 0xffffffffL | 0x100000000L;
                    Object reporter;
                    try {
                        Object method = ClassResolver.methodCache.get(reporterCacheKey);
                        if (method == null) {
                            // Color.red(0) and makeMeasureSpec(0, 0) are 0, so this lookup passes
                            // 91, 2527 and char 0 like the first reporter site.
                            method = ((Class) ClassResolver.loadClass(91
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16), 2527 - Color.red(0),
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("getObbDir", null);
                            ClassResolver.methodCache.put(reporterCacheKey, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ArrayList details = new ArrayList<>();
                    Object providerText;
                    try {
                        Object method = ClassResolver.methodCache.get(-1924185583);
                        if (method == null) {
                            Class providerClass = (Class) ClassResolver.loadClass(TextUtils.getOffsetAfter("", 0) + 18,
                                    1168 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (TextUtils.indexOf("", "") + 21150));
                            byte seed = PROVIDER_METHOD_NAME_DATA[8];
                            byte sameSeed = seed;
                            Object[] providerMethodName = new Object[1];
                            decodeProviderMethodName((byte) (seed - 1), sameSeed, sameSeed, providerMethodName);
                            method = providerClass.getMethod((String) providerMethodName[0], null);
                            ClassResolver.methodCache.put(-1924185583, method);
                        }
                        providerText = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = providerText;
                        arguments[2] = details;
                        arguments[1] = code;
                        arguments[0] = -1594756574;
                        Object method = ClassResolver.methodCache.get(-1204957806);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
                            int classOffset = 2505 - TextUtils.getCapsMode("", 0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ClassResolver.loadClass(classIndex, classOffset,
                                    (char) (41678 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))))
                                    .getMethod("getDrawableState", int.class, long.class, List.class, String.class);
                            ClassResolver.methodCache.put(-1204957806, method);
                        }
                        ((Method) method).invoke(reporter, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * Returning null offers no binder, so clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs one more token check before the normal service start; super.onCreate is reached only
     * when the check and any report finish without throwing.
     */
    @Override
    public void onCreate() {
        try {
            int token;
            try {
                // The token comes from the helper exactly as in attachBaseContext, given this
                // service.
                Object[] arguments = {this};
                byte seed = helperNameData[5];
                byte classSeed = (byte) (seed + 1);
                Object[] helperClassName = new Object[1];
                decodeHelperName(classSeed, classSeed, (byte) -seed, helperClassName);
                Class<?> helperClass = Class.forName((String) helperClassName[0]);
                byte methodSeed = helperNameData[5];
                byte negatedSeed = (byte) -methodSeed;
                Object[] helperMethodName = new Object[1];
                decodeHelperName((byte) (methodSeed + 1), negatedSeed, (byte) (negatedSeed - 1), helperMethodName);
                token = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class)
                        .invoke(null, arguments)).intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object[] values;
            try {
                // This check method takes only the token, not a context, so its lookup names a
                // single int parameter.
                Object[] arguments = {token};
                Object method = ClassResolver.methodCache.get(1004598307);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class checkClass = (Class) ClassResolver.loadClass((scrollFriction > 0.0F ? 1
                            : scrollFriction == 0.0F ? 0 : -1) + 2,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1924,
                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 912));
                    byte seed = CHECK_METHOD_NAME_DATA[4];
                    byte lowerSeed = (byte) (seed - 1);
                    Object[] checkMethodName = new Object[1];
                    decodeCheckMethodName(lowerSeed, lowerSeed, seed, checkMethodName);
                    method = checkClass.getMethod((String) checkMethodName[0], int.class);
                    ClassResolver.methodCache.put(1004598307, method);
                }
                values = (Object[]) ((Method) method).invoke(null, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int expected = ((int[]) values[1])[0];
            int actual = ((int[]) values[0])[0];
            if (actual != expected) {
                // Tag 0xA above bit 32 marks this check.
                long code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                Object reporter;
                try {
                    // Same value as reporterCacheKey in attachBaseContext, so a reporter found
                    // there is reused here.
                    Object method = ClassResolver.methodCache.get(-1188823700);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ClassResolver.loadClass(91
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                2527 - Drawable.resolveOpacity(0, 0),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("getObbDir", null);
                        ClassResolver.methodCache.put(-1188823700, method);
                    }
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ArrayList details = new ArrayList<>();
                Object providerText;
                try {
                    Object method = ClassResolver.methodCache.get(-1924185583);
                    if (method == null) {
                        Class providerClass = (Class) ClassResolver.loadClass(TextUtils.indexOf("", "", 0, 0) + 18,
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1168,
                                (char) (21150 - View.resolveSize(0, 0)));
                        byte seed = PROVIDER_METHOD_NAME_DATA[8];
                        byte sameSeed = seed;
                        Object[] providerMethodName = new Object[1];
                        decodeProviderMethodName((byte) (seed - 1), sameSeed, sameSeed, providerMethodName);
                        method = providerClass.getMethod((String) providerMethodName[0], null);
                        ClassResolver.methodCache.put(-1924185583, method);
                    }
                    providerText = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] arguments = new Object[4];
                    arguments[3] = providerText;
                    arguments[2] = details;
                    arguments[1] = code;
                    // A different first report argument from the one the attachBaseContext checks
                    // pass.
                    arguments[0] = -1114016065;
                    Object method = ClassResolver.methodCache.get(-1204957806);
                    if (method == null) {
                        // MeasureSpec.getMode(0) is 0 and indexOf on an empty string is -1, so the
                        // first two arguments are 22 and 2505.
                        method = ((Class) ClassResolver.loadClass(View.MeasureSpec.getMode(0) + 22,
                                2504 - TextUtils.indexOf("", '0'), (char) (MotionEvent.axisFromString("") + 41679)))
                                .getMethod("getDrawableState", int.class, long.class, List.class, String.class);
                        ClassResolver.methodCache.put(-1204957806, method);
                    }
                    ((Method) method).invoke(reporter, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Called last, so the normal Service setup happens only after the check.
            super.onCreate();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op, so the original throwable object is thrown
        // unchanged; at each call site T is inferred as RuntimeException, so no throws clause is
        // needed, and the declared return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
