/*
 * Extends AuthorizationActivity so that attachBaseContext, onCreate, onResume and onPause run a
 * chain of reflective calls around the parent's own callbacks. Class and method names for those
 * calls come from two string decoders over the static tables at run time. Resolved methods are
 * memoized in ReflectionCache.methodCache under fixed int keys, so the first site to fill a key
 * decides the Method every other site reuses. attachBaseContext and onCreate compare pairs of int
 * values and, on a mismatch, pass a tagged long code, a list and a text to read on the instance
 * that RemoteActionCompatParcelizer returns. Failures from reflective calls are unwrapped to their
 * cause and rethrown unchecked through sneakyThrow.
 */
package com.microsoft.identity.common.internal.providers.oauth2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import protection.KeyedDecodeState;
import protection.ReflectionCache;
import protection.TableDecodeState;

/**
 * All helper state is static, so the counters and tables are shared by every instance of this
 * activity and by any thread that enters these methods. The decoders change nothing static except
 * decodeState. The lifecycle methods change nothing static except opaqueState and opaqueCounter.
 */
public class BrokerAuthorizationActivity extends AuthorizationActivity {
    /**
     * Delta table read by decodeFromTableV. decodeTableString also reads element 2 of it to derive
     * the first argument when it resolves the transform for characters whose mask bit is 0.
     */
    private static final byte[] byteTableV = {};
    private static final int seedW;
    /**
     * Receives (decodeCounter + k) % 128 at several points in the decoders. Nothing in the shown
     * code reads it back to make a decision.
     */
    private static int decodeState;
    /**
     * Assigned only in the static initializer, so it stays 1. Each parity test built on it
     * therefore has a fixed outcome: 1 + 51 = 52, 1 + 87 = 88 and 1 + 47 = 48 are all even.
     */
    private static int decodeCounter;
    /**
     * Delta table for decodeFromTableM. Every site that fills key 643205330 derives both decoder
     * arguments from element 6 of this table plus one.
     */
    private static final byte[] byteTableM;
    private static final int seedN;
    /**
     * Delta table for decodeFromTableD. Call sites read elements 10, 14, 17, 26 and 27 of it to
     * build the decoder's arguments, so changing those entries changes several decoded method
     * names at once.
     */
    private static final byte[] byteTableD;
    private static final int seedE;
    /**
     * Paired with opaqueState. Each lifecycle step writes one of the two as (other + constant) %
     * 128, and some branches test the parity of that sum. The chosen path therefore depends on
     * which callbacks ran earlier on any instance.
     */
    private static int opaqueCounter;
    /**
     * Starts at 1 while opaqueCounter starts at 0. onResume and onPause add 95 to it to pick their
     * next step.
     */
    private static int opaqueState;
    /**
     * Encoded source for decodeTableString. That method decodes into a local copy and never writes
     * the copy back, so every call decodes the whole table again before it takes a slice.
     */
    private static char[] charTable;
    /**
     * Used in two ways by decodeKeyedString: XORed with a fixed constant to seed
     * KeyedDecodeState.prepare, and passed unchanged as the key argument for every character.
     */
    private static long charTableKey;

    static {
        // Runs once at class initialization. Every decoded class and method name depends on these
        // tables and the key, so editing any of them changes all lookups that go through the
        // decoders.
        seedW = 188;
        decodeState = 0;
        decodeCounter = 1;
        byteTableM = new byte[]{};
        seedN = 125;
        byteTableD = new byte[]{};
        seedE = 254;
        opaqueCounter = 0;
        opaqueState = 1;
        charTable = new char[]{};
        charTableKey = 5787790654083439765L;
    }

    /**
     * Runs the checks first and reaches super.onCreate only after every reflective step has
     * finished. Any throwable escapes before the parent's onCreate runs, and it reaches the
     * framework unchecked through sneakyThrow.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // One outer try wraps the body so that checked exceptions from Class.forName, getMethod
        // and invoke leave through sneakyThrow, with no throws clause on an overridden lifecycle
        // method.
        try {
            int zero = 2 % 2;
            int entryStep = opaqueCounter + 123;
            opaqueState = entryStep % 128;
            int entryParity = entryStep % 2;
            byte[] classMask = {};
            int[] classParams = {};
            Object[] classNameOut = new Object[1];
            // Both decoders return through a one-element out array instead of a return value.
            // Element 0 holds the String after the call and is cast when it is read.
            decodeTableString(classMask, classParams, false, classNameOut);
            Class<?> checkClass = Class.forName((String) classNameOut[0]);
            int checkOffset = View.resolveSizeAndState(0, 0, 0) + 1;
            char[] checkChars = {};
            Object[] checkNameOut = new Object[1];
            decodeKeyedString(checkOffset, checkChars, checkNameOut);
            // Only the last five decimal digits of the returned int are kept. A result of 1299050
            // gives 99050, which lies in 99000 to 99999 and skips the setup block. A result of
            // 1200500 gives 500, so the block runs. A negative result keeps its sign under Java's
            // %, so it always falls outside the range.
            int checkValue = ((Integer) checkClass.getDeclaredMethod((String) checkNameOut[0]).invoke(null)).intValue() % 100000;
            Throwable failure;
            // Every reflective call inside this labelled block stores its throwable in failure and
            // breaks out. The code after the block is reached only through such a break, because
            // the normal path returns from inside the block.
            failed: {
                if (checkValue < 99000 || checkValue > 99999) {
                    // getBaseContext can be null here. In that case a static no-arg getter on a
                    // decoded class supplies the context, and its name is decoded with reverse set
                    // to true.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int innerStep = opaqueCounter + 11;
                        opaqueState = innerStep % 128;
                        int innerParity = innerStep % 2;
                        int holderOffset = 1 - View.combineMeasuredStates(0, 0);
                        char[] holderChars = {};
                        Object[] holderNameOut = new Object[1];
                        decodeKeyedString(holderOffset, holderChars, holderNameOut);
                        Class<?> holderClass = Class.forName((String) holderNameOut[0]);
                        byte[] getterMask = {};
                        int[] getterParams = {};
                        Object[] getterNameOut = new Object[1];
                        decodeTableString(getterMask, getterParams, true, getterNameOut);
                        // Invoked with a null receiver, so the decoded getter must be static. If
                        // it returns null, the following null checks skip the setup call but still
                        // run the later comparison.
                        baseContext = (Context) holderClass.getMethod((String) getterNameOut[0]).invoke(null, null);
                    }
                    if (baseContext != null) {
                        int innerStep = opaqueState + 107;
                        opaqueCounter = innerStep % 128;
                        if (innerStep % 2 != 0) {
                            baseContext.getApplicationContext();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // From this point the application context is what gets passed on, not the
                        // activity or its base context.
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext != null) {
                        Object instance;
                        try {
                            // Key -77575167 is filled by every lifecycle method in this class.
                            // Whichever site runs first stores the Method that all the others
                            // reuse, so each site must resolve the same
                            // RemoteActionCompatParcelizer on the same owner class.
                            Object getter = ReflectionCache.methodCache.get(-77575167);
                            if (getter == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                // The owner class comes from ReflectionCache.resolveClass given
                                // two ints and a char. Each site for this key computes these from
                                // platform calls that have fixed results, added to constants.
                                getter = ((Class) ReflectionCache.resolveClass((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19,
                                        MotionEvent.axisFromString("") + 3690,
                                        (char) (38501 - KeyEvent.normalizeMetaState(0))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-77575167, getter);
                            }
                            // A null receiver and null arguments mean a static no-arg call. Its
                            // result is the instance that both the setup call and read are invoked
                            // on.
                            instance = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // The offset is 1 minus the sign of the fraction value, using the same
                        // sign idiom as the other sites in this class.
                        int firstOffset = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        char[] firstChars = {};
                        Object[] firstOut = new Object[1];
                        decodeKeyedString(firstOffset, firstChars, firstOut);
                        String firstText = (String) firstOut[0];
                        byte[] secondMask = {};
                        int[] secondParams = {};
                        Object[] secondOut = new Object[1];
                        decodeTableString(secondMask, secondParams, false, secondOut);
                        String secondText = (String) secondOut[0];
                        int thirdOffset = View.resolveSize(0, 0) + 1;
                        char[] thirdChars = {};
                        Object[] thirdOut = new Object[1];
                        decodeKeyedString(thirdOffset, thirdChars, thirdOut);
                        String thirdText = (String) thirdOut[0];
                        byte[] fourthMask = {};
                        int[] fourthParams = {};
                        Object[] fourthOut = new Object[1];
                        decodeTableString(fourthMask, fourthParams, false, fourthOut);
                        String fourthText = (String) fourthOut[0];
                        byte[] fifthMask = {};
                        int[] fifthParams = {};
                        Object[] fifthOut = new Object[1];
                        decodeTableString(fifthMask, fifthParams, false, fifthOut);
                        String fifthText = (String) fifthOut[0];
                        byte[] sixthMask = {};
                        int[] sixthParams = {};
                        Object[] sixthOut = new Object[1];
                        decodeTableString(sixthMask, sixthParams, false, sixthOut);
                        String sixthText = (String) sixthOut[0];
                        try {
                            // The slots are filled from the end, but the final order is: context,
                            // four decoded strings, the boolean true, then two more strings. This
                            // matches the getMethod parameter list below. Changing one without the
                            // other makes invoke throw IllegalArgumentException.
                            Object[] args = new Object[8];
                            args[7] = sixthText;
                            args[6] = fifthText;
                            args[5] = true;
                            args[4] = fourthText;
                            args[3] = thirdText;
                            args[2] = secondText;
                            args[1] = firstText;
                            args[0] = baseContext;
                            // Key -1532937349 is also filled in attachBaseContext. Both sites
                            // resolve AudioAttributesCompatParcelizer with the same
                            // eight-parameter signature, so either site can be the one that fills
                            // the cache.
                            Object method = ReflectionCache.methodCache.get(-1532937349);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(20
                                        - (KeyEvent.getMaxKeyCode() >> 16),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3669, (char) Color.blue(0)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methodCache.put(-1532937349, method);
                            }
                            ((Method) method).invoke(instance, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                // One mask entry per decoded character: 1 sends the character through one
                // reflective transform and 0 through the other. The mask must therefore be at
                // least as long as the length given in the params.
                byte[] valueMask = {1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1};
                int[] valueParams = {};
                Object[] valueClassOut = new Object[1];
                decodeTableString(valueMask, valueParams, false, valueClassOut);
                Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                int[] valueNameParams = {};
                Object[] valueNameOut = new Object[1];
                // A null mask skips the masking stage. reverse set to true flips the decoded
                // characters before the shift is applied.
                decodeTableString(null, valueNameParams, true, valueNameOut);
                // The decoded static method receives this activity as an Object. Its int result is
                // the only input to the pair lookup below.
                int objectValue = ((Integer) valueClass.getMethod((String) valueNameOut[0], Object.class).invoke(null, this)).intValue();
                Object[] pair;
                try {
                    Object[] args = {objectValue};
                    Object method = ReflectionCache.methodCache.get(1476894496);
                    if (method == null) {
                        int length = 15 - (byte) KeyEvent.getModifierMetaStateMask();
                        int start = 3140 - View.MeasureSpec.getMode(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class owner = (Class) ReflectionCache.resolveClass(length, start,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                        byte[] table = byteTableD;
                        byte first = (byte) table[26];
                        byte second = (byte) table[14];
                        byte third = (byte) -table[10];
                        Object[] nameOut = new Object[1];
                        decodeFromTableD(first, second, third, nameOut);
                        method = owner.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(1476894496, method);
                    }
                    // The result is cast to a two-element Object[] whose entries are int arrays.
                    // Only element 0 of each array is read. Element 1 is treated as the expected
                    // value and element 0 as the actual one.
                    pair = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // When the two values are equal, nothing is reported and control goes straight to
                // super.onCreate.
                int expected = ((int[]) pair[1])[0];
                int actual = ((int[]) pair[0])[0];
                if (actual != expected) {
                    // The low 32 bits hold the XOR of the two values, and a fixed tag sits above
                    // bit 31. For example, actual 5 and expected 3 XOR to 6, giving 0xa00000006.
                    // The 0xffffffff mask stops a negative XOR from sign-extending into the tag
                    // bits.
                    long code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object instance;
                    try {
                        Object getter = ReflectionCache.methodCache.get(-77575167);
                        if (getter == null) {
                            // TextUtils.indexOf and lastIndexOf on an empty string return -1. The
                            // arguments here are therefore 17 - (-1) = 18, -1 + 3690 = 3689 and
                            // 38500 - (-1) = 38501. onResume computes the same three values for
                            // this key.
                            getter = ((Class) ReflectionCache.resolveClass(17
                                    - TextUtils.indexOf("", '0', 0), TextUtils.lastIndexOf("", '0', 0) + 3690,
                                    (char) (38500 - TextUtils.lastIndexOf("", '0'))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methodCache.put(-77575167, getter);
                        }
                        instance = ((Method) getter).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // An empty list is passed to read here. On one path in attachBaseContext, the
                    // same read call instead receives a list holding one entry.
                    ArrayList list = new ArrayList<>();
                    try {
                        Object nameGetter = ReflectionCache.methodCache.get(643205330);
                        if (nameGetter == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                    + 8, (ViewConfiguration.getPressedStateDuration() >> 16) + 1477,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte first = (byte) (byteTableM[6] + 1);
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeFromTableM(first, second, (byte) second, nameOut);
                            nameGetter = owner.getMethod((String) nameOut[0], null);
                            ReflectionCache.methodCache.put(643205330, nameGetter);
                        }
                        // The text passed as read's last argument comes from a static no-arg
                        // method whose name decodeFromTableM produces. The lookup is cached under
                        // key 643205330, which is shared with attachBaseContext.
                        Object text = ((Method) nameGetter).invoke(null, null);
                        Object[] args = new Object[4];
                        args[3] = text;
                        args[2] = list;
                        args[1] = code;
                        // read receives -298971871 as its first argument only from onCreate. Every
                        // read call in attachBaseContext passes 494643264. Both share key
                        // -1250057175 with the signature int, long, List, String.
                        args[0] = -298971871;
                        Object method = ReflectionCache.methodCache.get(-1250057175);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0,
                                    0) + 20, 3717 - AndroidCharacter.getMirror('0'),
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methodCache.put(-1250057175, method);
                        }
                        ((Method) method).invoke(instance, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                }
                // Reached when the five-digit value was in range or the setup call finished, and
                // the comparison either matched or its report went through.
                super.onCreate(bundle);
                return;
            }
            // invoke wraps exceptions thrown by the target in InvocationTargetException, so the
            // cause is rethrown when there is one. A failure from the lookup itself, such as
            // NoSuchMethodException, has no cause and is rethrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unchecked) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(unchecked);
        }
    }

    // Decodes the given chars with the keyed scheme; the first four chars only seed the decoding.
    private static void decodeKeyedString(int offset, char[] encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            KeyedDecodeState state = new KeyedDecodeState();
            // prepare receives the XORed key, the encoded chars and the offset, and returns the
            // array that is worked on in place. Each decoded character overwrites its own encoded
            // position.
            char[] chars = KeyedDecodeState.prepare(charTableKey ^ 0x188ef80de1fc61aaL, encoded, offset);
            // Decoding starts at index 4. The loop never increments state.index itself: the second
            // reflective call below must advance it, or the loop would not end.
            state.index = 4;
            while (state.index < chars.length) {
                int step = decodeCounter + 75;
                decodeState = step % 128;
                int parity = step % 2;
                // state.offset is the position in the output string, so index 4 uses offset 0 and
                // index 9 uses offset 5.
                state.offset = state.index - 4;
                int position = state.index;
                // Each character is XORed with one of the first four chars, picked by index modulo
                // 4: index 6 pairs with index 2 and index 8 with index 0. Those four keep their
                // values because decoding never writes below index 4.
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long stateOffset = state.offset;
                long key = charTableKey;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = stateOffset;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(-2032717695);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(11
                                    - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    KeyEvent.normalizeMetaState(0) + 4335,
                                    (char) (MotionEvent.axisFromString("") + 11395)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(-2032717695, method);
                        }
                        // The static method maps the mixed value, the output offset and the raw
                        // key to one Character, which is unboxed here. Key -2032717695 is filled
                        // only in this method.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        // The same state object fills both slots. This call updates it, including
                        // the index that the loop condition tests.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(1006132109);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(55
                                    - View.resolveSize(0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 877,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0'))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1006132109, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int nextStep = decodeCounter + 27;
                    decodeState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The first four chars are dropped from the result, so a prepared array of length 4
            // gives an empty string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable unchecked) {
            throw sneakyThrow(unchecked);
        }
    }

    // Decodes a string from the shared char table using the given mask and parameters.
    private static void decodeTableString(byte[] mask, int[] params, boolean reverse, Object[] out) {
        try {
            int zero = 2 % 2;
            TableDecodeState state = new TableDecodeState();
            // params must hold at least four ints, in the order start, length, shift, rotation.
            // The final loop reads the shift again as params[2].
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Throwable failure;
            failed: {
                // The whole table is decoded into a fresh array, one char per step. charTable
                // itself stays encoded, so the work repeats on every call.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        // decodeCounter is always 1, so step is 52 and the even branch runs,
                        // decoding one char and moving one position forward.
                        int step = decodeCounter + 51;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            char current = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.methodCache.get(488504464);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass(13
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            2019 - AndroidCharacter.getMirror('0'),
                                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 6103));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeFromTableV(first, second, (byte) second, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methodCache.put(488504464, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            decodedTable[index] = decoded;
                            index >>= 1;
                        } else {
                            // Each char goes as an int to a static method cached under key
                            // 488504464, and its Character result fills the same position in the
                            // decoded copy.
                            char current = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.methodCache.get(488504464);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class owner = (Class) ReflectionCache.resolveClass((uptimeMillis
                                            < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 1970, (char) (android.os.Process.getGidForName("") + 6104));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeFromTableV(first, second, (byte) second, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class);
                                    // Both branches fill key 488504464 with a method named by
                                    // decodeFromTableV with all-zero arguments, so either branch
                                    // can populate the cache for the other.
                                    ReflectionCache.methodCache.put(488504464, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            decodedTable[index] = decoded;
                            index++;
                        }
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // Copies length chars from the decoded table, starting at start. If start plus
                // length goes past the table's end, System.arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    state.index = 0;
                    // previous holds the last output char and starts at the zero char. Each
                    // transform therefore depends on the char decoded before it, and changing the
                    // loop order would alter every result after the first.
                    char previous = '\0';
                    while (state.index < length) {
                        // A mask bit of 1 selects the transform cached under key -1804651201. Any
                        // other value selects the one under key 785202719, whose name comes from
                        // decodeFromTableV using element 2 of byteTableV.
                        if (mask[state.index] == 1) {
                            int position = state.index;
                            char current = chars[state.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1804651201);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getFadingEdgeLength()
                                            >> 16) + 27, android.os.Process.getGidForName("") + 520,
                                            (char) (50432 - TextUtils.getOffsetBefore("", 0))))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1804651201, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            masked[position] = decoded;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(785202719);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass(20
                                            - TextUtils.indexOf("", "", 0, 0), View.combineMeasuredStates(0, 0) + 2743,
                                            (char) View.resolveSizeAndState(0, 0, 0));
                                    byte first = (byte) (byteTableV[2] - 1);
                                    byte second = (byte) (first - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeFromTableV(first, second, (byte) second, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(785202719, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            masked[position] = decoded;
                        }
                        // previous is read from the output array, not the input, so the chaining
                        // follows decoded values.
                        previous = masked[state.index];
                        try {
                            Object[] args = {state, state};
                            // As in decodeKeyedString, this call must advance state.index.
                            // Otherwise the masking loop would never finish.
                            Object method = ReflectionCache.methodCache.get(-466454161);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(15 - Color.green(0),
                                        4512 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) (6450 - ExpandableListView.getPackedPositionGroup(0L))))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-466454161, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    chars = masked;
                }
                // decodeCounter + 87 is 88, so the even branch runs a left rotation by rotation
                // places. For length 5 and rotation 2, abcde becomes cdeab: split is 3, the first
                // two chars move to positions 3 and 4, and the rest move to the front. A rotation
                // larger than length makes split negative, and arraycopy throws.
                if (rotation > 0) {
                    int step = decodeCounter + 87;
                    decodeState = step % 128;
                    if (step % 2 != 0) {
                        char[] rotated = new char[length];
                        System.arraycopy(chars, 0, rotated, 1, length);
                        int split = length >> rotation;
                        System.arraycopy(rotated, 1, chars, split, rotation);
                        System.arraycopy(rotated, rotation, chars, 0, split);
                    } else {
                        char[] rotated = new char[length];
                        System.arraycopy(chars, 0, rotated, 0, length);
                        int split = length - rotation;
                        System.arraycopy(rotated, 0, chars, split, rotation);
                        System.arraycopy(rotated, rotation, chars, 0, split);
                    }
                }
                // Builds a new array read from the end, so abc becomes cba. Both branches set up
                // the same array and start position, so the parity has no effect here.
                if (reverse) {
                    int step = decodeCounter + 47;
                    decodeState = step % 128;
                    char[] reversed;
                    int position;
                    if (step % 2 != 0) {
                        reversed = new char[length];
                        position = 0;
                    } else {
                        position = 0;
                        reversed = new char[length];
                    }
                    while (true) {
                        state.index = position;
                        if (state.index >= length) {
                            break;
                        }
                        reversed[state.index] = chars[length - state.index - 1];
                        position = state.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char: with shift 3, d (100) becomes a (97). A
                // shift of zero or less leaves the chars as they are.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        state.index = position;
                        if (state.index >= length) {
                            break;
                        }
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                        position = state.index + 1;
                    }
                }
                // Reached only when every reflective transform succeeded. out[0] is left unset if
                // anything throws.
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unchecked) {
            throw sneakyThrow(unchecked);
        }
    }

    /**
     * Passes the application context to write on the RemoteActionCompatParcelizer instance before
     * super.onResume. A failure there propagates, so the parent's onResume is skipped.
     */
    @Override
    public void onResume() {
        try {
            int zero = 2 % 2;
            Context baseContext = getBaseContext();
            // Uses the same fallback as onCreate: when the activity has no base context yet, a
            // decoded static getter supplies one.
            if (baseContext == null) {
                int holderOffset = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char[] holderChars = {};
                Object[] holderNameOut = new Object[1];
                decodeKeyedString(holderOffset, holderChars, holderNameOut);
                Class<?> holderClass = Class.forName((String) holderNameOut[0]);
                byte[] getterMask = {};
                int[] getterParams = {};
                Object[] getterNameOut = new Object[1];
                decodeTableString(getterMask, getterParams, true, getterNameOut);
                baseContext = (Context) holderClass.getMethod((String) getterNameOut[0]).invoke(null, null);
            }
            if (baseContext != null) {
                int step = opaqueState + 95;
                opaqueCounter = step % 128;
                int parity = step % 2;
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                try {
                    // This shares key -77575167 with the other lifecycle methods. The first
                    // argument here is 18 - normalizeMetaState(0), which is 18.
                    Object getter = ReflectionCache.methodCache.get(-77575167);
                    if (getter == null) {
                        int length = 18 - KeyEvent.normalizeMetaState(0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long elapsedRealtimeNanosAgain = SystemClock.elapsedRealtimeNanos();
                        // elapsedRealtimeNanos is positive once the device is running, so both
                        // sign terms are 1. That gives 3688 + 1 = 3689 and 38502 - 1 = 38501,
                        // matching the values other sites compute for this key.
                        getter = ((Class) ReflectionCache.resolveClass(length,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3688,
                                (char) (38502 - (elapsedRealtimeNanosAgain < 0L ? -1 : elapsedRealtimeNanosAgain == 0L ? 0 : 1))))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methodCache.put(-77575167, getter);
                    }
                    Object instance = ((Method) getter).invoke(null, null);
                    Object[] args = {baseContext};
                    // Key -1725654292 is filled only here, for write taking a single Context.
                    Object method = ReflectionCache.methodCache.get(-1725654292);
                    if (method == null) {
                        int length = TextUtils.indexOf("", '0', 0, 0) + 21;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(length,
                                3670 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) TextUtils.indexOf("", ""))).getMethod("write", Context.class);
                        ReflectionCache.methodCache.put(-1725654292, method);
                    }
                    ((Method) method).invoke(instance, args);
                } catch (Throwable thrown) {
                    // Unlike onCreate, this catch rethrows on the spot instead of breaking out of
                    // a labelled block. The cause is still preferred over the wrapper.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int exitStep = opaqueState + 71;
                opaqueCounter = exitStep % 128;
                int exitParity = exitStep % 2;
            }
            super.onResume();
        } catch (Throwable unchecked) {
            throw sneakyThrow(unchecked);
        }
    }

    /**
     * Hands the application context to AudioAttributesCompatParcelizer(Context) on the
     * RemoteActionCompatParcelizer instance, then reaches super.onPause.
     */
    @Override
    public void onPause() {
        try {
            int zero = 2 % 2;
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int holderOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
                char[] holderChars = {};
                Object[] holderNameOut = new Object[1];
                decodeKeyedString(holderOffset, holderChars, holderNameOut);
                Class<?> holderClass = Class.forName((String) holderNameOut[0]);
                byte[] getterMask = {};
                int[] getterParams = {};
                Object[] getterNameOut = new Object[1];
                decodeTableString(getterMask, getterParams, true, getterNameOut);
                baseContext = (Context) holderClass.getMethod((String) getterNameOut[0]).invoke(null, null);
            }
            if (baseContext != null) {
                int step = opaqueState + 95;
                opaqueCounter = step % 128;
                if (step % 2 != 0) {
                    baseContext = baseContext.getApplicationContext();
                    int trap = 58 / 0;
                } else {
                    baseContext = baseContext.getApplicationContext();
                }
            }
            if (baseContext != null) {
                // The parity of opaqueState + 39 picks between two blocks that make the same two
                // calls. They differ only in how the lookup arguments are computed, and both fill
                // keys -77575167 and 588291861.
                int step = opaqueState + 39;
                opaqueCounter = step % 128;
                int parity = step % 2;
                done: {
                    try {
                        if (parity == 0) {
                            Object getter = ReflectionCache.methodCache.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) ReflectionCache.resolveClass(18
                                        - KeyEvent.keyCodeFromString(""), 3689 - View.resolveSizeAndState(0, 0, 0),
                                        (char) (ExpandableListView.getPackedPositionType(0L) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-77575167, getter);
                            }
                            Object instance = ((Method) getter).invoke(null, null);
                            Object[] args = {baseContext};
                            // Key 588291861 holds the one-parameter
                            // AudioAttributesCompatParcelizer. It is separate from the
                            // eight-parameter overload cached under -1532937349.
                            Object method = ReflectionCache.methodCache.get(588291861);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.resolveClass(21
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        3669 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (char) Color.alpha(0)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class);
                                ReflectionCache.methodCache.put(588291861, method);
                            }
                            ((Method) method).invoke(instance, args);
                            // Leaving the labelled block here skips the statements after the catch
                            // and goes on to the counter update and super.onPause.
                            break done;
                        }
                        Object getter = ReflectionCache.methodCache.get(-77575167);
                        if (getter == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            getter = ((Class) ReflectionCache.resolveClass(19
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    MotionEvent.axisFromString("") + 3690,
                                    (char) (38501 - (ViewConfiguration.getTapTimeout() >> 16))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methodCache.put(-77575167, getter);
                        }
                        Object instance = ((Method) getter).invoke(null, null);
                        Object[] args = {baseContext};
                        Object method = ReflectionCache.methodCache.get(588291861);
                        if (method == null) {
                            int length = 19 - (byte) KeyEvent.getModifierMetaStateMask();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.resolveClass(length,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3668,
                                    (char) ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("AudioAttributesCompatParcelizer", Context.class);
                            ReflectionCache.methodCache.put(588291861, method);
                        }
                        ((Method) method).invoke(instance, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int trap = 41 / 0;
                }
                int exitStep = opaqueState + 53;
                opaqueCounter = exitStep % 128;
                int exitParity = exitStep % 2;
            }
            super.onPause();
        } catch (Throwable unchecked) {
            throw sneakyThrow(unchecked);
        }
    }

    /**
     * Calls the parent first so the activity has its base context before any check runs. After
     * that it runs the optional setup call and up to four comparisons. Each comparison reports
     * through read with its own tag in the upper bits of the code.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            int zero = 2 % 2;
            super.attachBaseContext(context);
            byte[] classMask = {};
            int[] classParams = {};
            Object[] classNameOut = new Object[1];
            decodeTableString(classMask, classParams, false, classNameOut);
            Class<?> checkClass = Class.forName((String) classNameOut[0]);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // currentThreadTimeMillis is compared with -1 rather than 0, so any non-negative time
            // gives an offset of 1, the same value the other keyed decodes use.
            int checkOffset = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
            char[] checkChars = {};
            Object[] checkNameOut = new Object[1];
            decodeKeyedString(checkOffset, checkChars, checkNameOut);
            int checkValue = ((Integer) checkClass.getDeclaredMethod((String) checkNameOut[0]).invoke(null)).intValue() % 100000;
            Throwable failure;
            failed: {
                // This uses the same five-digit range test as onCreate. A value from 99000 to
                // 99999 skips straight to the comparisons.
                if (checkValue < 99000 || checkValue > 99999) {
                    Context applicationContext;
                    // A null context stays null, which makes the following block skip the setup
                    // call.
                    if (context != null) {
                        int step = opaqueCounter + 67;
                        opaqueState = step % 128;
                        if (step % 2 == 0) {
                            applicationContext = context.getApplicationContext();
                            int trap = 19 / 0;
                        } else {
                            applicationContext = context.getApplicationContext();
                        }
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext != null) {
                        Object instance;
                        try {
                            Object getter = ReflectionCache.methodCache.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) ReflectionCache.resolveClass(18
                                        - Drawable.resolveOpacity(0, 0), View.MeasureSpec.getSize(0) + 3689,
                                        (char) (TextUtils.indexOf("", "", 0, 0) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-77575167, getter);
                            }
                            instance = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        int firstOffset = TextUtils.getOffsetBefore("", 0) + 1;
                        char[] firstChars = {};
                        Object[] firstOut = new Object[1];
                        decodeKeyedString(firstOffset, firstChars, firstOut);
                        String firstText = (String) firstOut[0];
                        byte[] secondMask = {};
                        int[] secondParams = {};
                        Object[] secondOut = new Object[1];
                        decodeTableString(secondMask, secondParams, false, secondOut);
                        String secondText = (String) secondOut[0];
                        int thirdOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                        char[] thirdChars = {};
                        Object[] thirdOut = new Object[1];
                        decodeKeyedString(thirdOffset, thirdChars, thirdOut);
                        String thirdText = (String) thirdOut[0];
                        byte[] fourthMask = {};
                        int[] fourthParams = {};
                        Object[] fourthOut = new Object[1];
                        decodeTableString(fourthMask, fourthParams, false, fourthOut);
                        String fourthText = (String) fourthOut[0];
                        byte[] fifthMask = {};
                        int[] fifthParams = {};
                        Object[] fifthOut = new Object[1];
                        decodeTableString(fifthMask, fifthParams, false, fifthOut);
                        String fifthText = (String) fifthOut[0];
                        byte[] sixthMask = {};
                        int[] sixthParams = {};
                        Object[] sixthOut = new Object[1];
                        decodeTableString(sixthMask, sixthParams, false, sixthOut);
                        String sixthText = (String) sixthOut[0];
                        try {
                            Object[] args = new Object[8];
                            args[7] = sixthText;
                            args[6] = fifthText;
                            args[5] = true;
                            args[4] = fourthText;
                            args[3] = thirdText;
                            args[2] = secondText;
                            args[1] = firstText;
                            args[0] = applicationContext;
                            Object method = ReflectionCache.methodCache.get(-1532937349);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(20
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8), 3669 - Color.alpha(0),
                                        (char) (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methodCache.put(-1532937349, method);
                            }
                            ((Method) method).invoke(instance, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                // Every later comparison takes the context again from the argument. A null context
                // skips the first, second and fourth comparisons, but not the third.
                Context appContext;
                if (context != null) {
                    appContext = context.getApplicationContext();
                } else {
                    appContext = context;
                }
                checked: {
                    if (appContext != null) {
                        byte[] valueMask = {1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1};
                        int[] valueParams = {};
                        Object[] valueClassOut = new Object[1];
                        decodeTableString(valueMask, valueParams, false, valueClassOut);
                        Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                        int[] valueNameParams = {};
                        Object[] valueNameOut = new Object[1];
                        decodeTableString(null, valueNameParams, true, valueNameOut);
                        int objectValue = ((Integer) valueClass.getMethod((String) valueNameOut[0], Object.class).invoke(null, this))
                                .intValue();
                        Object info;
                        int firstValue;
                        int secondValue;
                        try {
                            // Arguments are the application context, the value derived from this
                            // activity, and the constant 1299284801, matching the Context, int,
                            // int signature resolved below.
                            Object[] args = new Object[3];
                            args[2] = 1299284801;
                            args[1] = objectValue;
                            args[0] = appContext;
                            Object method = ReflectionCache.methodCache.get(1899176056);
                            if (method == null) {
                                int length = 28 - Color.alpha(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) ReflectionCache.resolveClass(length,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1754,
                                        (char) (TextUtils.indexOf("", "", 0, 0) + 41936));
                                byte first = (byte) byteTableD[17];
                                byte second = (byte) (first | 0x1a);
                                Object[] nameOut = new Object[1];
                                decodeFromTableD(first, second, (byte) (second & 0x77), nameOut);
                                method = owner.getMethod((String) nameOut[0], Context.class, int.class, int.class);
                                ReflectionCache.methodCache.put(1899176056, method);
                            }
                            // info is the object that the two getters below read.
                            // IconCompatParcelizer and AudioAttributesCompatParcelizer are each
                            // called on it with no arguments and return an Integer.
                            info = ((Method) method).invoke(null, args);
                            Object firstGetter = ReflectionCache.methodCache.get(-1191388908);
                            if (firstGetter == null) {
                                firstGetter = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout()
                                        >> 16) + 17, 3376 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 31820)))
                                        .getMethod("IconCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-1191388908, firstGetter);
                            }
                            firstValue = (Integer) ((Method) firstGetter).invoke(info, null);
                            Object secondGetter = ReflectionCache.methodCache.get(-2046189368);
                            if (secondGetter == null) {
                                int length = 17 - View.combineMeasuredStates(0, 0);
                                int start = TextUtils.indexOf("", '0', 0) + 3378;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                secondGetter = ((Class) ReflectionCache.resolveClass(length, start,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 31818)))
                                        .getMethod("AudioAttributesCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-2046189368, secondGetter);
                            }
                            secondValue = (Integer) ((Method) secondGetter).invoke(info, null);
                            // Equal values leave through the checked label and skip the report.
                            // Only a mismatch falls through to build the list and call read.
                            if (secondValue == firstValue) {
                                break checked;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        List list = new ArrayList<>();
                        Object entry;
                        try {
                            // The method under key 84533453 takes info, typed as a class resolved
                            // inline. Its result is the single entry added to the list before read
                            // is called.
                            Object[] args = {info};
                            Object method = ReflectionCache.methodCache.get(84533453);
                            if (method == null) {
                                int length = 57 - ImageFormat.getBitsPerPixel(0);
                                int start = (KeyEvent.getMaxKeyCode() >> 16) + 3394;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.resolveClass(length, start,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
                                        .getMethod("IconCompatParcelizer",
                                        (Class) ReflectionCache.resolveClass(17
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        3376 - TextUtils.lastIndexOf("", '0'), (char) (Color.red(0) + 31819)));
                                ReflectionCache.methodCache.put(84533453, method);
                            }
                            entry = ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        list.add(entry);
                        // The tag differs from the other comparisons. For example, second 7 and
                        // first 2 XOR to 5, giving 0xe00000005.
                        long code = (secondValue ^ firstValue) & 0xffffffffL | 0xe00000000L;
                        try {
                            Object getter = ReflectionCache.methodCache.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) ReflectionCache.resolveClass(18
                                        - View.combineMeasuredStates(0, 0),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3689,
                                        (char) (38501 - Color.blue(0)))).getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-77575167, getter);
                            }
                            Object instance = ((Method) getter).invoke(null, null);
                            Object nameGetter = ReflectionCache.methodCache.get(643205330);
                            if (nameGetter == null) {
                                int length = 8 - (android.os.Process.myTid() >> 22);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ReflectionCache.resolveClass(length,
                                        1478 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                                byte first = (byte) (byteTableM[6] + 1);
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeFromTableM(first, second, (byte) second, nameOut);
                                nameGetter = owner.getMethod((String) nameOut[0], null);
                                ReflectionCache.methodCache.put(643205330, nameGetter);
                            }
                            Object text = ((Method) nameGetter).invoke(null, null);
                            Object[] args = new Object[4];
                            args[3] = text;
                            args[2] = list;
                            args[1] = code;
                            // 494643264 is the first read argument at every report in this method.
                            args[0] = 494643264;
                            Object method = ReflectionCache.methodCache.get(-1250057175);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.resolveClass(21
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 3669,
                                        (char) (TextUtils.lastIndexOf("", '0') + 1)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methodCache.put(-1250057175, method);
                            }
                            ((Method) method).invoke(instance, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                Context pairContext;
                if (context != null) {
                    int step = opaqueCounter + 101;
                    opaqueState = step % 128;
                    if (step % 2 == 0) {
                        context.getApplicationContext();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    pairContext = context.getApplicationContext();
                } else {
                    pairContext = context;
                }
                if (pairContext != null) {
                    byte[] valueMask = {1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1};
                    int[] valueParams = {};
                    Object[] valueClassOut = new Object[1];
                    decodeTableString(valueMask, valueParams, false, valueClassOut);
                    Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                    int[] valueNameParams = {};
                    Object[] valueNameOut = new Object[1];
                    decodeTableString(null, valueNameParams, true, valueNameOut);
                    int objectValue = ((Integer) valueClass.getMethod((String) valueNameOut[0], Object.class).invoke(null, this)).intValue();
                    Object[] pair;
                    try {
                        Object[] args = new Object[2];
                        args[1] = objectValue;
                        args[0] = pairContext;
                        Object method = ReflectionCache.methodCache.get(1736195741);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(19
                                    - View.MeasureSpec.getSize(0), 1937 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                            byte first = (byte) byteTableD[17];
                            byte second = (byte) (first | 0x1a);
                            Object[] nameOut = new Object[1];
                            decodeFromTableD(first, second, (byte) (second & 0x77), nameOut);
                            method = owner.getMethod((String) nameOut[0], Context.class, int.class);
                            ReflectionCache.methodCache.put(1736195741, method);
                        }
                        // Resolved under key 1736195741 with the signature Context, int. Its
                        // result is read the same way as in onCreate: element 0 of each int array
                        // in a two-element Object[].
                        pair = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int expected = ((int[]) pair[1])[0];
                    int actual = ((int[]) pair[0])[0];
                    if (actual != expected) {
                        // Tag 0x4 above bit 31. For example, actual 1 and expected 0 give
                        // 0x400000001.
                        long code = (actual ^ expected) & 0xffffffffL | 0x400000000L;
                        Object instance;
                        try {
                            Object getter = ReflectionCache.methodCache.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) ReflectionCache.resolveClass(17
                                        - (byte) KeyEvent.getModifierMetaStateMask(),
                                        TextUtils.indexOf("", '0', 0, 0) + 3690,
                                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-77575167, getter);
                            }
                            instance = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        ArrayList list = new ArrayList<>();
                        try {
                            Object nameGetter = ReflectionCache.methodCache.get(643205330);
                            if (nameGetter == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0')
                                        - 40, TextUtils.getOffsetAfter("", 0) + 1477,
                                        (char) TextUtils.getTrimmedLength(""));
                                byte first = (byte) (byteTableM[6] + 1);
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeFromTableM(first, second, (byte) second, nameOut);
                                nameGetter = owner.getMethod((String) nameOut[0], null);
                                ReflectionCache.methodCache.put(643205330, nameGetter);
                            }
                            Object text = ((Method) nameGetter).invoke(null, null);
                            Object[] args = new Object[4];
                            args[3] = text;
                            args[2] = list;
                            args[1] = code;
                            args[0] = 494643264;
                            Object method = ReflectionCache.methodCache.get(-1250057175);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getTapTimeout()
                                        >> 16) + 20, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3669,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methodCache.put(-1250057175, method);
                            }
                            ((Method) method).invoke(instance, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        int step = opaqueCounter + 27;
                        opaqueState = step % 128;
                        int parity = step % 2;
                    }
                }
                // This third comparison needs only the int derived from this activity, so it runs
                // even when the context is null.
                byte[] valueMask = {1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1};
                int[] valueParams = {};
                Object[] valueClassOut = new Object[1];
                decodeTableString(valueMask, valueParams, false, valueClassOut);
                Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                int[] valueNameParams = {};
                Object[] valueNameOut = new Object[1];
                decodeTableString(null, valueNameParams, true, valueNameOut);
                int objectValue = ((Integer) valueClass.getMethod((String) valueNameOut[0], Object.class).invoke(null, this)).intValue();
                Object[] pair;
                try {
                    // The value is boxed into a one-element array for a static method taking one
                    // int, cached under key 254051310.
                    Object[] args = {objectValue};
                    Object method = ReflectionCache.methodCache.get(254051310);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class owner = (Class) ReflectionCache.resolveClass(17
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 2020, (char) KeyEvent.normalizeMetaState(0));
                        byte first = (byte) byteTableD[17];
                        byte second = (byte) (first | 0x1a);
                        Object[] nameOut = new Object[1];
                        decodeFromTableD(first, second, (byte) (second & 0x77), nameOut);
                        method = owner.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(254051310, method);
                    }
                    pair = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                int expected = ((int[]) pair[1])[0];
                int actual = ((int[]) pair[0])[0];
                if (actual != expected) {
                    // Tag 0x2 above bit 31. For example, actual 4 and expected 12 XOR to 8, giving
                    // 0x200000008.
                    long code = (actual ^ expected) & 0xffffffffL | 0x200000000L;
                    Object instance;
                    try {
                        Object getter = ReflectionCache.methodCache.get(-77575167);
                        if (getter == null) {
                            int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 18;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            getter = ((Class) ReflectionCache.resolveClass(length,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3688,
                                    (char) (38501 - View.combineMeasuredStates(0, 0))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methodCache.put(-77575167, getter);
                        }
                        instance = ((Method) getter).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object nameGetter = ReflectionCache.methodCache.get(643205330);
                        if (nameGetter == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ReflectionCache.resolveClass(9
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1476,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte first = (byte) (byteTableM[6] + 1);
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeFromTableM(first, second, (byte) second, nameOut);
                            nameGetter = owner.getMethod((String) nameOut[0], null);
                            ReflectionCache.methodCache.put(643205330, nameGetter);
                        }
                        Object text = ((Method) nameGetter).invoke(null, null);
                        Object[] args = new Object[4];
                        args[3] = text;
                        args[2] = list;
                        args[1] = code;
                        args[0] = 494643264;
                        Object method = ReflectionCache.methodCache.get(-1250057175);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(20
                                    - (ViewConfiguration.getScrollBarSize() >> 8), 3669 - Color.alpha(0),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methodCache.put(-1250057175, method);
                        }
                        ((Method) method).invoke(instance, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                }
                Context secondPairContext;
                if (context != null) {
                    secondPairContext = context.getApplicationContext();
                } else {
                    secondPairContext = context;
                }
                // The fourth comparison uses key 1250498751 with a Context, int signature, and the
                // same reporting path.
                if (secondPairContext != null) {
                    int step = opaqueState + 81;
                    opaqueCounter = step % 128;
                    int parity = step % 2;
                    byte[] innerMask = {1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1};
                    int[] innerParams = {};
                    Object[] innerClassOut = new Object[1];
                    decodeTableString(innerMask, innerParams, false, innerClassOut);
                    Class<?> innerClass = Class.forName((String) innerClassOut[0]);
                    int[] innerNameParams = {};
                    Object[] innerNameOut = new Object[1];
                    decodeTableString(null, innerNameParams, true, innerNameOut);
                    int innerValue = ((Integer) innerClass.getMethod((String) innerNameOut[0], Object.class).invoke(null, this))
                            .intValue();
                    Object[] innerPair;
                    try {
                        Object[] args = new Object[2];
                        args[1] = innerValue;
                        args[0] = secondPairContext;
                        Object method = ReflectionCache.methodCache.get(1250498751);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class owner = (Class) ReflectionCache.resolveClass(16
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    1957
                                    - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1),
                                    (char) (23750 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                            byte[] table = byteTableD;
                            byte second = (byte) table[17];
                            byte third = (byte) -table[27];
                            Object[] nameOut = new Object[1];
                            // Unlike the other byteTableD sites, the first decoder argument here
                            // is the constant 27, not a table element.
                            decodeFromTableD((byte) 27, second, third, nameOut);
                            method = owner.getMethod((String) nameOut[0], Context.class, int.class);
                            ReflectionCache.methodCache.put(1250498751, method);
                        }
                        innerPair = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int innerExpected = ((int[]) innerPair[1])[0];
                    int innerActual = ((int[]) innerPair[0])[0];
                    if (innerActual != innerExpected) {
                        // Tag 0x1 above bit 31, the last of the four distinct tags this method
                        // uses.
                        long code = (innerActual ^ innerExpected) & 0xffffffffL | 0x100000000L;
                        Object instance;
                        try {
                            Object getter = ReflectionCache.methodCache.get(-77575167);
                            if (getter == null) {
                                int length = Color.blue(0) + 18;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                getter = ((Class) ReflectionCache.resolveClass(length,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3688,
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-77575167, getter);
                            }
                            instance = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        ArrayList list = new ArrayList<>();
                        try {
                            Object nameGetter = ReflectionCache.methodCache.get(643205330);
                            if (nameGetter == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(Color.argb(0,
                                        0, 0, 0) + 8, KeyEvent.keyCodeFromString("") + 1477,
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                byte first = (byte) (byteTableM[6] + 1);
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeFromTableM(first, second, (byte) second, nameOut);
                                nameGetter = owner.getMethod((String) nameOut[0], null);
                                ReflectionCache.methodCache.put(643205330, nameGetter);
                            }
                            Object text = ((Method) nameGetter).invoke(null, null);
                            Object[] args = new Object[4];
                            args[3] = text;
                            args[2] = list;
                            args[1] = code;
                            args[0] = 494643264;
                            Object method = ReflectionCache.methodCache.get(-1250057175);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.resolveClass(20
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        3669 - View.combineMeasuredStates(0, 0),
                                        (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methodCache.put(-1250057175, method);
                            }
                            ((Method) method).invoke(instance, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        int exitStep = opaqueCounter + 51;
                        opaqueState = exitStep % 128;
                        int exitParity = exitStep % 2;
                    }
                }
                // Normal completion returns here. The statements after the labelled block deal
                // only with a break carrying a failure.
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unchecked) {
            throw sneakyThrow(unchecked);
        }
    }

    /**
     * Advances the shared counters and calls the parent's onStart before testing the parity of the
     * new step.
     */
    @Override
    public void onStart() {
        int zero = 2 % 2;
        int step = opaqueCounter + 15;
        opaqueState = step % 128;
        int parity = step % 2;
        super.onStart();
        if (parity == 0) {
            int trap = 99 / 0;
        }
    }

    // Builds a string from running sums over byteTableD.
    private static void decodeFromTableD(byte first, byte second, byte third, Object[] out) {
        // index is incremented before each table read, so reading starts one past third + 4. With
        // third = 0, the first delta comes from table[5].
        int index = third + 4;
        byte[] table = byteTableD;
        // The first output byte is 65 + 2 * first, and each later byte adds the next table entry
        // plus 2. For first = 0 and deltas 3 and -4, the bytes are 65, 70 and 68.
        int value = first * 2 + 65;
        // The output has second + 5 bytes, and the loop stops after writing position second + 4.
        // second must therefore be at least -4 for any byte to be written.
        byte[] result = new byte[second + 5];
        int last = second + 4;
        int position;
        if (table == null) {
            value = value + index + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // new String(bytes, 0) uses 0 as the high byte of each char, so one byte becomes
                // one char and a negative byte maps into 0x80 to 0xFF.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            position++;
            value = value + table[index] + 2;
        }
    }

    // Builds a string from running sums over byteTableM.
    private static void decodeFromTableM(byte first, short second, int third, Object[] out) {
        byte[] table = byteTableM;
        // index starts at 4 - 3 * third, so third = 1 begins at table[1]. Unlike decodeFromTableD,
        // the index is read first and then incremented.
        int index = 4 - third * 3;
        int scaled = first * 4;
        // The first byte is 73 + 3 * second, and each later byte adds the next table entry with no
        // extra constant. For second = 1 and deltas 2 and 5, the bytes are 76, 78 and 83.
        int value = second * 3 + 73;
        // The length is 20 - 4 * first, so first = 2 gives 12 bytes. A first of 5 or more leaves
        // no room for the first write.
        byte[] result = new byte[20 - scaled];
        int last = 19 - scaled;
        int position;
        if (table == null) {
            index++;
            value = last + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            // A signed byte is added, so deltas can lower the running value as well as raise it.
            // The value is truncated to a byte when stored.
            byte delta = table[index];
            index++;
            value += delta;
            position = next;
        }
    }

    // Builds a string from running sums over byteTableV.
    private static void decodeFromTableV(int first, short second, int third, Object[] out) {
        // The length is 1 - 4 * second, so only a zero or negative second produces output. second
        // = -2 gives 9 bytes.
        int length = 1 - second * 4;
        // index starts at 4 - 2 * third, so third = 1 reads table[2] first.
        int index = 4 - third * 2;
        byte[] table = byteTableV;
        // The first byte is 117 - 49 * first. Each later byte adds the next table entry, as in
        // decodeFromTableM.
        int value = 117 - first * 49;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value = index + length;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            // The test uses next rather than position, so for length 1 one byte is written and the
            // method returns without reading the table.
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            value += table[index];
            index++;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged.
        // Callers infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }
}
