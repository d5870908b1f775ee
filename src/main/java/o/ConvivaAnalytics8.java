/*
 * A Runnable that holds two views and passes them to ConvivaAnalytics9.access$3800 when run.
 * Static helpers build strings at run time: decodeChars and decodeBlocks work from the charTable
 * and intTable tables, and decodeStringA and decodeStringB work from the stringDataA and
 * stringDataD byte tables, mostly to name methods that are then found by reflection. Each
 * reflected method is looked up once, stored in InstrumentedHttpURLConnectionImpl.methodCache
 * under a fixed int key and reused after that. resolveMessage reads an EventMessage's flags to
 * choose two strings, builds a ConnectivityProvider from them and the message's long value, and
 * passes that provider to another reflected method. Two static counter pairs are updated modulo
 * 128 as the methods run, and the parity of each sum picks between alternative branches.
 */
package o;

import core.CipherState;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

public final class ConvivaAnalytics8 implements Runnable {
    /**
     * Byte table read by decodeStringB. Its length is also used in decodeBlocks to derive the
     * arguments that name the reflected round method.
     */
    private static final byte[] stringDataD = new byte[]{};
    /**
     * Masked with & 2 or & 3 to form the first argument handed to decodeStringB. Those masks are
     * the only way the code reads it.
     */
    private static final int cipherKey = 111;
    /**
     * Counter pair shared by decodeChars and decodeBlocks. Each update adds a constant to one
     * counter and stores the sum modulo 128 in the other, so both stay in 0..127. In several
     * places the parity of the sum picks which branch runs.
     */
    private static int sTempIndexA = 0;
    private static int sTempIndexB = 1;
    /**
     * Byte table read by decodeStringA. resolveMessage also indexes it directly to form
     * decodeStringA's arguments.
     */
    private static final byte[] stringDataA = new byte[]{};
    private static final int stringKeyB = 158;
    /**
     * Counter pair for resolveMessage and run. It is updated the same way as sTempIndexA and
     * sTempIndexB but is kept separate from them.
     */
    private static int tempIndexC = 0;
    private static int tempIndexD = 1;
    /**
     * Source words for the round keys in decodeBlocks. Each entry passes through a reflected
     * int-to-int method before use, and each block reads 18 of the resulting keys.
     */
    private static int[] intTable = new int[]{};
    /**
     * Source characters for decodeChars, addressed by the caller's offset plus the running index.
     */
    private static char[] charTable = new char[]{};
    /**
     * Passed unchanged as the third argument of the per-character reflected method in decodeChars.
     */
    private static long longKey = -8906303708519074088L;
    /**
     * The two views set by the constructor. run passes them, in this order, to
     * ConvivaAnalytics9.access$3800.
     */
    private View viewA;
    private View viewB;

    /**
     * Builds a string of len characters from charTable and stores it in out[0]. For each
     * character, one reflected call turns the table char into a long, and a second combines that
     * long with the index, longKey and cipher into the output value. A third call on the
     * CipherState moves the index on. A second pass then narrows the longs to chars. out needs at
     * least one slot, and any failure inside the reflected calls escapes unchecked through
     * sneakyThrow.
     */
    private static void decodeChars(int len, int offset, char cipher, Object[] out) {
        try {
            int i = 2 % 2;
            // state.index is the cursor for both passes. It is read here but advanced only inside
            // the reflected call cached under -335827881.
            CipherState state = new CipherState();
            // Holds each character's long result between the first pass and the narrowing pass.
            long[] longs = new long[len];
            state.index = 0;
            while (state.index < len) {
                // The parity of sTempIndexA + 57 selects which of the two branches below handles
                // the current character.
                int i2 = sTempIndexA + 57;
                sTempIndexB = i2 % 128;
                if (i2 % 2 == 0) {
                    int position = state.index;
                    char c = charTable[offset % state.index];
                    long xorKey1;
                    try {
                        Object[] objArr = {(int) c};
                        // Every reflected call here follows the same pattern. On a cache miss, the
                        // owning class is resolved through resolveClass, the method is fetched by
                        // name and parameter types, and it is stored so later calls skip the
                        // lookup.
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(1858208616);
                        if (method == null) {
                            // TextUtils.indexOf on an empty string finds nothing and returns -1,
                            // so the first resolveClass argument is 20. With a positive
                            // elapsedRealtime, the signum term is 1 and the second argument is
                            // 160.
                            int i5 = 19 - TextUtils.indexOf("", '0', 0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(i5,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 159,
                                    (char) (AndroidCharacter.getMirror('0') + 43348))).getMethod("", int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(1858208616, method);
                        }
                        // The reflected method receives the char widened to int and returns a
                        // boxed Long, which is unboxed here.
                        xorKey1 = (Long) ((Method) method).invoke(null, objArr);
                    } catch (Throwable invokeThrowable) {
                        Throwable cause = invokeThrowable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeThrowable;
                    }
                    long j = state.index;
                    long j2 = longKey;
                    long decoded;
                    try {
                        Object[] objArr = new Object[4];
                        // The slots are filled from the last one down but end up in parameter
                        // order: the first call's long, the index, longKey, then the cipher char
                        // widened to int. This matches the long, long, long, int signature fetched
                        // on a cache miss.
                        objArr[3] = (int) cipher;
                        objArr[2] = j2;
                        objArr[1] = j;
                        objArr[0] = xorKey1;
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-430332524);
                        if (method == null) {
                            Class<?> cls = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                                    + 10, (ViewConfiguration.getPressedStateDuration() >> 16) + 1984,
                                    (char) (TextUtils.indexOf("", "", 0) + 27279));
                            // The three bytes passed to decodeStringB come from cipherKey, so the
                            // method name is rebuilt from stringDataD each time the lookup misses
                            // the cache.
                            byte b = (byte) (cipherKey & 2);
                            byte b2 = (byte) (b - 3);
                            Object[] objArr2 = new Object[1];
                            decodeStringB(b, b2, (byte) (b2 + 1), objArr2);
                            method = cls.getMethod((String) objArr2[0], long.class, long.class, long.class, int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-430332524, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, objArr);
                    } catch (Throwable invokeThrowable2) {
                        Throwable cause2 = invokeThrowable2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw invokeThrowable2;
                    }
                    // position was captured before the reflected calls. The result therefore lands
                    // at the index this character was read for, even though the state call that
                    // follows changes state.index.
                    longs[position] = decoded;
                    try {
                        // Passes the same CipherState twice. This call is the only thing that
                        // advances state.index in this loop, so without it the loop would never
                        // reach len.
                        Object[] objArr = {state, state};
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-335827881);
                        if (method == null) {
                            Class<?> cls = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(14
                                    - ExpandableListView.getPackedPositionType(0L),
                                    Drawable.resolveOpacity(0, 0) + 2374,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 57431));
                            byte b = (byte) 0;
                            byte b2 = (byte) (b - 1);
                            Object[] objArr2 = new Object[1];
                            decodeStringB(b, b2, (byte) (b2 + 1), objArr2);
                            method = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-335827881, method);
                        }
                        ((Method) method).invoke(null, objArr);
                    } catch (Throwable invokeThrowable3) {
                        Throwable cause3 = invokeThrowable3.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        }
                        throw invokeThrowable3;
                    }
                } else {
                    // Reads charTable[offset + state.index]. With offset 5 and index 2, for
                    // example, this is charTable[7].
                    int position = state.index;
                    char c2 = charTable[offset + state.index];
                    long xorKey2;
                    try {
                        Object[] objArr = {(int) c2};
                        // The cached lookups below share their keys with the other branch, so
                        // whichever branch runs first resolves and stores each method for both.
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(1858208616);
                        if (method == null) {
                            // getDoubleTapTimeout shifted right by 16 is 0 for any timeout under
                            // 65536, so this is 20. Likewise, 43395 minus the -1 from an empty
                            // search is 43396, the same character the other branch derives from
                            // getMirror('0') + 43348.
                            int i5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(i5,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 159,
                                    (char) (43395 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                    .getMethod("", int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(1858208616, method);
                        }
                        xorKey2 = (Long) ((Method) method).invoke(null, objArr);
                    } catch (Throwable invokeThrowable4) {
                        Throwable cause4 = invokeThrowable4.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw invokeThrowable4;
                    }
                    long j3 = state.index;
                    long j4 = longKey;
                    long decoded;
                    try {
                        Object[] objArr = new Object[4];
                        objArr[3] = (int) cipher;
                        objArr[2] = j4;
                        objArr[1] = j3;
                        objArr[0] = xorKey2;
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-430332524);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // PointF.length(0, 0) is 0, so its signum adds nothing and the first
                            // argument is 10. A positive elapsedRealtimeNanos adds 1, making the
                            // second argument 1984.
                            Class<?> cls = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass((length > 0.0F
                                    ? 1 : length == 0.0F ? 0 : -1) + 10,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1983,
                                    (char) (27279 - View.getDefaultSize(0, 0)));
                            byte b = (byte) (cipherKey & 2);
                            byte b2 = (byte) (b - 3);
                            Object[] objArr2 = new Object[1];
                            decodeStringB(b, b2, (byte) (b2 + 1), objArr2);
                            method = cls.getMethod((String) objArr2[0], long.class, long.class, long.class, int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-430332524, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, objArr);
                    } catch (Throwable invokeThrowable5) {
                        Throwable cause5 = invokeThrowable5.getCause();
                        if (cause5 != null) {
                            throw cause5;
                        }
                        throw invokeThrowable5;
                    }
                    longs[position] = decoded;
                    try {
                        Object[] objArr = {state, state};
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-335827881);
                        if (method == null) {
                            // ImageFormat.getBitsPerPixel returns -1 for the unknown format 0, so
                            // the second argument is 2374, the same value the other branch gets
                            // from Drawable.resolveOpacity(0, 0) + 2374.
                            Class<?> cls = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 14, ImageFormat.getBitsPerPixel(0) + 2375,
                                    (char) (57431 - Color.red(0)));
                            byte b = (byte) 0;
                            byte b2 = (byte) (b - 1);
                            Object[] objArr2 = new Object[1];
                            decodeStringB(b, b2, (byte) (b2 + 1), objArr2);
                            method = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-335827881, method);
                        }
                        ((Method) method).invoke(null, objArr);
                    } catch (Throwable invokeThrowable6) {
                        Throwable cause6 = invokeThrowable6.getCause();
                        if (cause6 != null) {
                            throw cause6;
                        }
                        throw invokeThrowable6;
                    }
                }
            }
            // Second pass: each stored long is narrowed to a char, keeping only its low 16 bits.
            // For example, 0x10041 becomes 0x0041.
            char[] cArr = new char[len];
            // The cursor is reset because the first pass left it at or past len. This pass again
            // relies on the reflected state call to move it forward.
            state.index = 0;
            while (state.index < len) {
                cArr[state.index] = (char) (int) longs[state.index];
                try {
                    Object[] objArr = {state, state};
                    Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-335827881);
                    if (method == null) {
                        // A packed child position has its top bit set, so this value is negative
                        // and its signum is -1, giving a first argument of 14. With getMirror('0')
                        // returning '0' (48), the second argument is 2374, the same values the
                        // first pass uses for this cache key.
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int i3 = 13 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        int i4 = 2422 - AndroidCharacter.getMirror('0');
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> cls = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(i3, i4,
                                (char) (57432 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                        byte b = (byte) 0;
                        byte b2 = (byte) (b - 1);
                        Object[] objArr2 = new Object[1];
                        decodeStringB(b, b2, (byte) (b2 + 1), objArr2);
                        method = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(-335827881, method);
                    }
                    ((Method) method).invoke(null, objArr);
                } catch (Throwable invokeThrowable7) {
                    Throwable cause7 = invokeThrowable7.getCause();
                    if (cause7 != null) {
                        throw cause7;
                    }
                    throw invokeThrowable7;
                }
            }
            // The string has exactly len characters, including any zero chars produced by the
            // narrowing.
            String str = new String(cArr);
            int i3 = sTempIndexA + 11;
            sTempIndexB = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 78 / 0;
                out[0] = str;
                return;
            }
            out[0] = str;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any throwable, checked or not, unchanged and never returns. The
            // throw keyword here only tells the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the ints in `in`, taken in pairs as 64-bit blocks, through a 16-round Feistel-style
     * network keyed by words derived from intTable. It stores the first length characters of the
     * result in out[0]. Each block yields four 16-bit chars. The per-round function and the step
     * that advances the block cursor are reflected calls. `in` must have an even length, and
     * length may not exceed twice in.length.
     */
    private static void decodeBlocks(int length, int[] in, Object[] out) {
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            // Scratch buffer for one block as four 16-bit halves, reused for both the split input
            // and the output.
            char[] tmp2 = new char[4];
            // Two chars per input int: an `in` of 4 ints gives 8 chars, and the first length of
            // them are kept at the end.
            char[] out2 = new char[in.length * 2];
            // First transformation of intTable. Its entry count becomes len, which sizes keys
            // below.
            int[] iArr = intTable;
            if (iArr != null) {
                int len = iArr.length;
                int[] decoded = new int[len];
                // Each entry goes through the reflected method cached under 950609363. Results are
                // written to a fresh array, so intTable itself is not modified.
                for (int i2 = 0; i2 < len; i2++) {
                    int i3 = sTempIndexB + 21;
                    sTempIndexA = i3 % 128;
                    int i4 = i3 % 2;
                    int entry = iArr[i2];
                    int value;
                    try {
                        Object[] objArr = {entry};
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(950609363);
                        if (method == null) {
                            int i6 = 26 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int i7 = 1630 - TextUtils.indexOf("", '0', 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(i6, i7,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23999)))
                                    .getMethod("", int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(950609363, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, objArr);
                    } catch (Throwable invokeThrowable) {
                        Throwable cause = invokeThrowable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeThrowable;
                    }
                    decoded[i2] = value;
                }
                iArr = decoded;
            }
            int len = iArr.length;
            int[] keys = new int[len];
            // Second transformation of intTable through the same cached method. These results are
            // the ones copied into keys.
            int[] iArr2 = intTable;
            if (iArr2 != null) {
                int i2 = sTempIndexB + 25;
                sTempIndexA = i2 % 128;
                int len2;
                int[] key;
                int i3;
                if (i2 % 2 != 0) {
                    len2 = iArr2.length;
                    key = new int[len2];
                    i3 = 1;
                } else {
                    len2 = iArr2.length;
                    key = new int[len2];
                    i3 = 0;
                }
                for (; i3 < len2; i3++) {
                    int i4 = sTempIndexB + 95;
                    sTempIndexA = i4 % 128;
                    int i5 = i4 % 2;
                    int entry = iArr2[i3];
                    int value;
                    try {
                        Object[] objArr = {entry};
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(950609363);
                        if (method == null) {
                            int i7 = (ViewConfiguration.getEdgeSlop() >> 16) + 26;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(i7,
                                    1632 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (KeyEvent.getDeadChar(0, 0) + 24000))).getMethod("", int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(950609363, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, objArr);
                    } catch (Throwable invokeThrowable2) {
                        Throwable cause2 = invokeThrowable2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw invokeThrowable2;
                    }
                    key[i3] = value;
                }
                iArr2 = key;
            }
            // Copies len words from the second pass's array. Both passes read the same intTable,
            // so their lengths agree.
            System.arraycopy(iArr2, 0, keys, 0, len);
            // state.index walks through `in` block by block. Only the reflected call at the end of
            // each block changes it, and it must step by 2 so each pair of ints is read once and
            // each block's four chars follow the previous block's.
            state.index = 0;
            while (state.index < in.length) {
                // Splits each int into its high and low 16 bits, because each char cast keeps 16
                // bits. For example, 0x12345678 gives 0x1234 and 0x5678.
                tmp2[0] = (char) (in[state.index] >> 16);
                tmp2[1] = (char) in[state.index];
                tmp2[2] = (char) (in[state.index + 1] >> 16);
                tmp2[3] = (char) in[state.index + 1];
                // Rejoining the halves rebuilds the original ints exactly: (0x1234 << 16) + 0x5678
                // is 0x12345678. Because chars are unsigned, no sign bits leak into the sum.
                state.left = (tmp2[0] << 16) + tmp2[1];
                state.right = (tmp2[2] << 16) + tmp2[3];
                // keys is passed to CipherState.reorderKey here and again after the block's
                // output, so every block's rounds read keys as those calls leave it.
                CipherState.reorderKey(keys);
                int i4 = 0;
                // The sixteen rounds read keys[0] to keys[15], and keys[16] and keys[17] are
                // applied once after the loop, so keys needs at least 18 entries.
                while (i4 < 16) {
                    int i3 = sTempIndexA + 69;
                    sTempIndexB = i3 % 128;
                    if (i3 % 2 == 0) {
                        state.left ^= keys[i4];
                        int mixed = CipherState.mix(state.left);
                        int temp;
                        try {
                            Object[] objArr = new Object[4];
                            objArr[3] = state;
                            objArr[2] = state;
                            objArr[1] = mixed;
                            objArr[0] = state;
                            // The name of the round method is rebuilt by decodeStringB from
                            // arguments derived from the length of stringDataD, then cached under
                            // -521722681 like the other lookups.
                            Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-521722681);
                            if (method == null) {
                                Class<?> cls = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(22
                                        - (KeyEvent.getMaxKeyCode() >> 16),
                                        ExpandableListView.getPackedPositionChild(0L) + 2407,
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 39362));
                                byte b = (byte) stringDataD.length;
                                byte b2 = (byte) (b - 5);
                                Object[] objArr2 = new Object[1];
                                decodeStringB(b, b2, (byte) (b2 + 1), objArr2);
                                method = cls.getMethod((String) objArr2[0], Object.class, int.class, Object.class,
                                        Object.class);
                                InstrumentedHttpURLConnectionImpl.methodCache.put(-521722681, method);
                            }
                            temp = (Integer) ((Method) method).invoke(null, objArr);
                        } catch (Throwable invokeThrowable3) {
                            Throwable cause3 = invokeThrowable3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw invokeThrowable3;
                        }
                        state.left = state.right;
                        state.right = temp;
                        i4 += 53;
                    } else {
                        // One round: the left half is whitened with this round's key and mixed by
                        // the CipherState helper. The reflected round method then combines the
                        // mixed value with the state and returns an int.
                        state.left ^= keys[i4];
                        int mixed = CipherState.mix(state.left);
                        int temp2;
                        try {
                            // The round method receives the state in three slots and the mixed
                            // value as an int, matching the Object, int, Object, Object signature
                            // fetched on a cache miss.
                            Object[] objArr = new Object[4];
                            objArr[3] = state;
                            objArr[2] = state;
                            objArr[1] = mixed;
                            objArr[0] = state;
                            Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-521722681);
                            if (method == null) {
                                Class<?> cls = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(Color.green(0)
                                        + 22, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2406,
                                        (char) (KeyEvent.normalizeMetaState(0) + 39361));
                                byte b = (byte) stringDataD.length;
                                byte b2 = (byte) (b - 5);
                                Object[] objArr2 = new Object[1];
                                decodeStringB(b, b2, (byte) (b2 + 1), objArr2);
                                method = cls.getMethod((String) objArr2[0], Object.class, int.class, Object.class,
                                        Object.class);
                                InstrumentedHttpURLConnectionImpl.methodCache.put(-521722681, method);
                            }
                            temp2 = (Integer) ((Method) method).invoke(null, objArr);
                        } catch (Throwable invokeThrowable4) {
                            Throwable cause4 = invokeThrowable4.getCause();
                            if (cause4 != null) {
                                throw cause4;
                            }
                            throw invokeThrowable4;
                        }
                        // The halves trade places: the old right half becomes the new left, and
                        // the round result becomes the new right.
                        state.left = state.right;
                        state.right = temp2;
                        i4++;
                    }
                }
                // Undoes the swap made by the last round, then whitens with the two final key
                // words: right with keys[16] and left with keys[17].
                int temp3 = state.left;
                state.left = state.right;
                state.right = temp3;
                state.right ^= keys[16];
                state.left ^= keys[17];
                int i5 = state.left;
                int i6 = state.right;
                // Unsigned shifts split the halves back into four chars, high half first. left
                // supplies output chars 0 and 1, and right supplies chars 2 and 3.
                tmp2[0] = (char) (state.left >>> 16);
                tmp2[1] = (char) state.left;
                tmp2[2] = (char) (state.right >>> 16);
                tmp2[3] = (char) state.right;
                CipherState.reorderKey(keys);
                // A block at cursor k writes out2[2k] to out2[2k + 3]. With k stepping by 2, the
                // first block fills chars 0 to 3 and the next fills 4 to 7.
                out2[state.index * 2] = tmp2[0];
                out2[(state.index * 2) + 1] = tmp2[1];
                out2[(state.index * 2) + 2] = tmp2[2];
                out2[(state.index * 2) + 3] = tmp2[3];
                try {
                    // This reflected call moves state.index to the next block. Nothing else in the
                    // outer loop changes it, so without it the same block would be processed
                    // forever.
                    Object[] objArr = {state, state};
                    Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-2136096843);
                    if (method == null) {
                        Class<?> cls = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(9
                                - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                1993 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (TextUtils.getOffsetBefore("", 0) + 51903));
                        byte b = (byte) (3 & cipherKey);
                        byte b2 = (byte) (b - 4);
                        Object[] objArr2 = new Object[1];
                        decodeStringB(b, b2, (byte) (b2 + 1), objArr2);
                        method = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(-2136096843, method);
                    }
                    ((Method) method).invoke(null, objArr);
                } catch (Throwable invokeThrowable5) {
                    Throwable cause5 = invokeThrowable5.getCause();
                    if (cause5 != null) {
                        throw cause5;
                    }
                    throw invokeThrowable5;
                }
            }
            // Keeps the first length chars and drops any produced beyond them. A length above
            // out2.length makes the String constructor throw.
            out[0] = new String(out2, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Chooses two strings from the flags an EventMessage reports, and builds a
     * ConnectivityProvider from them, the message's long value and an empty fourth string. It then
     * passes that provider to a reflected static method. The flags are checked in a fixed order,
     * and the first one set decides which pair decodeChars or decodeBlocks produces. Every
     * exception, including those raised inside reflected targets, is unwrapped and leaves
     * unchecked through sneakyThrow.
     */
    private static void resolveMessage(EventMessage message) {
        try {
            int i = 2 % 2;
            // Reading the static field named read makes the JVM initialize the resolved class
            // first. The field's value itself is not kept.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(9
                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1477,
                    (char) (ViewConfiguration.getEdgeSlop() >> 16))).getField("read").get(null);
            int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15;
            Object[] objArr = new Object[1];
            // Produces the string that is passed, together with the message, to the Intrinsics
            // method below.
            decodeBlocks(i1, new int[]{}, objArr);
            String argument = (String) objArr[0];
            int i2 = tempIndexD + 7;
            tempIndexC = i2 % 128;
            int i3 = i2 % 2;
            String s1;
            String s2;
            boolean metadata;
            boolean attributes = false;
            try {
                // Intrinsics is called before any flag is read, so an exception it raises stops
                // processing before the message is queried.
                Object[] args = {message, argument};
                Intrinsics.class
                        .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                        .invoke(null, args);
                // metadata is queried first. attributes is asked for only when metadata is false,
                // so when metadata is true attributes keeps its initial false.
                metadata = (Boolean) EventMessage.class.getMethod("MediaMetadataCompat").invoke(message);
                if (!metadata) {
                    attributes = (Boolean) EventMessage.class
                            .getMethod("AudioAttributesCompatParcelizer").invoke(message);
                }
            } catch (Throwable invokeThrowable) {
                Throwable cause = invokeThrowable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invokeThrowable;
            }
            // There are three outcomes. If metadata is set, one fixed pair is used. Otherwise s2
            // starts from a shared default, and s1 comes either from the attributes pair or from
            // the first-flag switch.
            if (metadata) {
                int i4 = tempIndexC + 61;
                tempIndexD = i4 % 128;
                int i5 = i4 % 2;
                int i6 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4;
                int mode = View.MeasureSpec.getMode(0);
                char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] os1 = new Object[1];
                decodeChars(i6, mode, c, os1);
                s1 = (String) os1[0];
                int i7 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
                Object[] os2 = new Object[1];
                decodeBlocks(i7, new int[]{}, os2);
                s2 = (String) os2[0];
                int i8 = tempIndexD + 101;
                tempIndexC = i8 % 128;
                int i9 = i8 % 2;
            } else {
                // Default s2 for every non-metadata path. The switch cases below replace it,
                // except case 8, which sets only s1.
                int i4 = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] os1 = new Object[1];
                decodeBlocks(i4, new int[]{}, os1);
                s2 = (String) os1[0];
                // The attributes flag takes priority over every flag in the chain below, since the
                // chain runs only when it is false.
                if (attributes) {
                    int i5 = ExpandableListView.getPackedPositionType(0L) + 4;
                    Object[] os2 = new Object[1];
                    decodeBlocks(i5, new int[]{765845311, -2047228834}, os2);
                    s1 = (String) os2[0];
                } else {
                    // Index of the first flag the message reports, in the order they are checked
                    int firstSet;
                    // Getters are called only until one returns true, so once an earlier flag is
                    // set the later getters are never invoked. A message with none of them set
                    // gets 15.
                    try {
                        if ((Boolean) EventMessage.class.getMethod("read").invoke(message)) {
                            firstSet = 0;
                        } else if ((Boolean) EventMessage.class.getMethod("IconCompatParcelizer").invoke(message)) {
                            firstSet = 1;
                        } else if ((Boolean) EventMessage.class.getMethod("AudioAttributesImplBaseParcelizer").invoke(message)) {
                            firstSet = 2;
                        } else if ((Boolean) EventMessage.class.getMethod("AudioAttributesImplApi26Parcelizer").invoke(message)) {
                            firstSet = 3;
                        } else if ((Boolean) EventMessage.class.getMethod("MediaBrowserCompatSearchResultReceiver").invoke(message)) {
                            firstSet = 4;
                        } else if ((Boolean) EventMessage.class.getMethod("write").invoke(message)) {
                            firstSet = 5;
                        } else if ((Boolean) EventMessage.class.getMethod("RemoteActionCompatParcelizer").invoke(message)) {
                            firstSet = 6;
                        } else if ((Boolean) EventMessage.class.getMethod("MediaBrowserCompatMediaItem").invoke(message)) {
                            firstSet = 7;
                        } else if ((Boolean) EventMessage.class.getMethod("AudioAttributesCompatParcelizer").invoke(message)) {
                            firstSet = 8;
                        } else if ((Boolean) EventMessage.class.getMethod("MediaBrowserCompatCustomActionResultReceiver").invoke(message)) {
                            firstSet = 9;
                        } else if ((Boolean) EventMessage.class.getMethod("RatingCompat").invoke(message)) {
                            firstSet = 10;
                        } else if ((Boolean) EventMessage.class.getMethod("AudioAttributesImplApi21Parcelizer").invoke(message)) {
                            firstSet = 11;
                        } else if ((Boolean) EventMessage.class.getMethod("MediaBrowserCompatItemReceiver").invoke(message)) {
                            firstSet = 12;
                        } else if ((Boolean) EventMessage.class.getMethod("MediaDescriptionCompat").invoke(message)) {
                            firstSet = 13;
                        } else if ((Boolean) EventMessage.class.getMethod("MediaMetadataCompat").invoke(message)) {
                            firstSet = 14;
                        } else {
                            firstSet = 15;
                        }
                    } catch (Throwable invokeThrowable2) {
                        Throwable cause2 = invokeThrowable2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw invokeThrowable2;
                    }
                    // Cases 0 to 12 each choose their own pair. Indexes 13, 14 and 15 share the
                    // default branch, which picks s2 by index and then decodes a common s1.
                    switch (firstSet) {
                        case 0: {
                            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                            // With a positive elapsedRealtimeNanos the signum term is 1, so the
                            // length passed to decodeBlocks is 4, the four chars that one two-int
                            // block yields.
                            int i5 = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 3;
                            Object[] os2 = new Object[1];
                            decodeBlocks(i5, new int[]{-732149210, 587137915}, os2);
                            s1 = (String) os2[0];
                            int i6 = 15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            Object[] os3 = new Object[1];
                            decodeBlocks(i6, new int[]{}, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        case 1: {
                            // TextUtils.lastIndexOf on an empty string finds nothing and returns
                            // -1, giving decodeChars a length of 4.
                            int i5 = TextUtils.lastIndexOf("", '0', 0) + 5;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int i6 = (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4;
                            char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            Object[] os2 = new Object[1];
                            decodeChars(i5, i6, c, os2);
                            s1 = (String) os2[0];
                            int i7 = View.resolveSizeAndState(0, 0, 0) + 19;
                            Object[] os3 = new Object[1];
                            decodeBlocks(i7, new int[]{}, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        case 2: {
                            int i5 = tempIndexC + 13;
                            tempIndexD = i5 % 128;
                            int i6 = i5 % 2;
                            // MotionEvent.axisFromString of an empty string matches no axis name
                            // and returns -1, so the length here is 4.
                            int i7 = 3 - MotionEvent.axisFromString("");
                            int i8 = 8 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            char c = (char) (AndroidCharacter.getMirror('0') - 48);
                            Object[] os2 = new Object[1];
                            decodeChars(i7, i8, c, os2);
                            s1 = (String) os2[0];
                            float length = PointF.length(0.0F, 0.0F);
                            int i9 = 13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            float minVolume = AudioTrack.getMinVolume();
                            int i10 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12;
                            char c1 = (char) TextUtils.indexOf("", "", 0);
                            Object[] os3 = new Object[1];
                            decodeChars(i9, i10, c1, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        case 3: {
                            int i5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                            Object[] os2 = new Object[1];
                            decodeBlocks(i5, new int[]{1863534282, -164391488}, os2);
                            s1 = (String) os2[0];
                            int i6 = Drawable.resolveOpacity(0, 0) + 21;
                            Object[] os3 = new Object[1];
                            decodeBlocks(i6, new int[]{}, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        case 4: {
                            int i5 = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            Object[] os2 = new Object[1];
                            decodeBlocks(i5, new int[]{1655262623, 151769723}, os2);
                            s1 = (String) os2[0];
                            int i6 = TextUtils.indexOf("", "", 0) + 15;
                            Object[] os3 = new Object[1];
                            decodeBlocks(i6, new int[]{}, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        case 5: {
                            // getPackedPositionType(0L) reports a group position, 0, so the length
                            // is 4.
                            int i5 = 4 - ExpandableListView.getPackedPositionType(0L);
                            float length = PointF.length(0.0F, 0.0F);
                            int i6 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 25;
                            float maxVolume = AudioTrack.getMaxVolume();
                            // AudioTrack.getMaxVolume is positive, so its signum is 1 and the
                            // cipher char passed to decodeChars is 0.
                            char c = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            Object[] os2 = new Object[1];
                            decodeChars(i5, i6, c, os2);
                            s1 = (String) os2[0];
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int i7 = 19 - (zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1);
                            int i8 = 28 - ExpandableListView.getPackedPositionChild(0L);
                            char c1 = (char) (19587 - MotionEvent.axisFromString(""));
                            Object[] os3 = new Object[1];
                            decodeChars(i7, i8, c1, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        case 6: {
                            // Process.getGidForName returns -1 for a name with no group, so an
                            // empty name gives a length of 4.
                            int i5 = android.os.Process.getGidForName("") + 5;
                            int i6 = TextUtils.indexOf("", "") + 47;
                            char c = (char) (13985
                                    - (ViewConfiguration.getPressedStateDuration() >> 16));
                            Object[] os2 = new Object[1];
                            decodeChars(i5, i6, c, os2);
                            s1 = (String) os2[0];
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i7 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13;
                            Object[] os3 = new Object[1];
                            decodeBlocks(i7, new int[]{}, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        case 7: {
                            int i5 = tempIndexD + 119;
                            tempIndexC = i5 % 128;
                            int i6 = i5 % 2;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int i7 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3;
                            int i8 = 51 - Color.red(0);
                            char c = (char) Color.red(0);
                            Object[] os2 = new Object[1];
                            decodeChars(i7, i8, c, os2);
                            s1 = (String) os2[0];
                            int i9 = (ViewConfiguration.getTouchSlop() >> 8) + 16;
                            int i10 = MotionEvent.axisFromString("") + 56;
                            char c1 = (char) (ExpandableListView.getPackedPositionType(0L)
                                    + 3467);
                            Object[] os3 = new Object[1];
                            decodeChars(i9, i10, c1, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        case 8: {
                            int i5 = 4 - TextUtils.indexOf("", "", 0);
                            Object[] os2 = new Object[1];
                            // Only s1 is set here, so s2 keeps the default decoded before the
                            // attributes check.
                            decodeBlocks(i5, new int[]{161511015, -1165474850}, os2);
                            s1 = (String) os2[0];
                            break;
                        }
                        case 9: {
                            int i5 = 3 - (byte) KeyEvent.getModifierMetaStateMask();
                            int i6 = 71
                                    - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            Object[] os2 = new Object[1];
                            decodeChars(i5, i6, c, os2);
                            s1 = (String) os2[0];
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int i7 = (zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 28;
                            int i8 = 75 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char c1 = (char) (View.combineMeasuredStates(0, 0) + 41140);
                            Object[] os3 = new Object[1];
                            decodeChars(i7, i8, c1, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        case 10: {
                            int i5 = tempIndexD + 117;
                            tempIndexC = i5 % 128;
                            if (i5 % 2 != 0) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int i6 = 2 / (zoomControlsTimeout < 0L ? -1
                                        : zoomControlsTimeout == 0L ? 0 : 1);
                                Object[] os2 = new Object[1];
                                decodeBlocks(i6, new int[]{-305019685, -1127166382}, os2);
                                s1 = (String) os2[0];
                                int i7 = 126
                                        >>> ViewConfiguration.getMaximumFlingVelocity()
                                        - 47;
                                Object[] os3 = new Object[1];
                                decodeBlocks(i7, new int[]{}, os3);
                                s2 = (String) os3[0];
                            } else {
                                // getZoomControlsTimeout is positive, so the signum adds 1 and the
                                // first length is 4. The second length is 18, because the fling
                                // velocity shifted right by 16 is 0 for any velocity under 65536.
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int i6 = (zoomControlsTimeout < 0L ? -1
                                        : zoomControlsTimeout == 0L ? 0 : 1) + 3;
                                Object[] os2 = new Object[1];
                                decodeBlocks(i6, new int[]{-305019685, -1127166382}, os2);
                                s1 = (String) os2[0];
                                int i7 = 18
                                        - (ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16);
                                Object[] os3 = new Object[1];
                                decodeBlocks(i7, new int[]{}, os3);
                                s2 = (String) os3[0];
                            }
                            break;
                        }
                        case 11: {
                            int i5 = tempIndexC + 5;
                            tempIndexD = i5 % 128;
                            int i6 = i5 % 2;
                            float length = PointF.length(0.0F, 0.0F);
                            int i7 = 4 - (length > 0.0F ? 1
                                    : length == 0.0F ? 0 : -1);
                            int i8 = 152 - AndroidCharacter.getMirror('0');
                            char c = (char) (View.MeasureSpec.getMode(0) + 65228);
                            Object[] os2 = new Object[1];
                            decodeChars(i7, i8, c, os2);
                            s1 = (String) os2[0];
                            int i9 = 21 - TextUtils.indexOf("", "", 0, 0);
                            int i10 = 108 - KeyEvent.normalizeMetaState(0);
                            char c1 = (char) (Color.red(0) + 13684);
                            Object[] os3 = new Object[1];
                            decodeChars(i9, i10, c1, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        case 12: {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int i5 = (elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) + 3;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int i6 = 129 - (complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1);
                            char c = (char) (31937
                                    - ImageFormat.getBitsPerPixel(0));
                            Object[] os2 = new Object[1];
                            decodeChars(i5, i6, c, os2);
                            s1 = (String) os2[0];
                            int i7 = 10 - TextUtils.getOffsetBefore("", 0);
                            int i8 = Color.blue(0) + 133;
                            char c1 = (char) (10119
                                    - Gravity.getAbsoluteGravity(0, 0));
                            Object[] os3 = new Object[1];
                            decodeChars(i7, i8, c1, os3);
                            s2 = (String) os3[0];
                            break;
                        }
                        default: {
                            if (firstSet == 13) {
                                int i5 = tempIndexD + 75;
                                tempIndexC = i5 % 128;
                                if (i5 % 2 != 0) {
                                    int i6 = 29
                                            << ViewConfiguration.getJumpTapTimeout()
                                            % 17;
                                    int i7 = (byte) KeyEvent.getModifierMetaStateMask()
                                            + 9084;
                                    char c = (char) (9143
                                            >> ExpandableListView.getPackedPositionType(1L));
                                    Object[] os2 = new Object[1];
                                    decodeChars(i6, i7, c, os2);
                                    s2 = (String) os2[0];
                                } else {
                                    int i6 = 20
                                            - (ViewConfiguration.getJumpTapTimeout()
                                            >> 16);
                                    int i7 = (byte) KeyEvent.getModifierMetaStateMask()
                                            + 144;
                                    char c = (char) (19492
                                            - ExpandableListView.getPackedPositionType(0L));
                                    Object[] os2 = new Object[1];
                                    decodeChars(i6, i7, c, os2);
                                    s2 = (String) os2[0];
                                }
                            } else if (firstSet == 14) {
                                // View.resolveSize(0, 0) gives 0 under an unspecified measure
                                // spec, so the length is 22.
                                int i5 = View.resolveSize(0, 0) + 22;
                                int i6 = KeyEvent.getDeadChar(0, 0) + 163;
                                char c = (char) (20991
                                        - (ViewConfiguration.getMinimumFlingVelocity()
                                        >> 16));
                                Object[] os2 = new Object[1];
                                decodeChars(i5, i6, c, os2);
                                s2 = (String) os2[0];
                            } else {
                                // 15 minus the -1 that an empty search returns gives a length of
                                // 16.
                                int i5 = 15 - TextUtils.indexOf("", '0', 0, 0);
                                int i6 = (byte) KeyEvent.getModifierMetaStateMask()
                                        + 186;
                                char c = (char) ((ViewConfiguration.getTouchSlop()
                                        >> 8) + 36610);
                                Object[] os2 = new Object[1];
                                decodeChars(i5, i6, c, os2);
                                s2 = (String) os2[0];
                            }
                            // Common s1 for indexes 13, 14 and 15, decoded after s2 has been
                            // chosen above.
                            int i5 = 4 - View.combineMeasuredStates(0, 0);
                            Object[] os2 = new Object[1];
                            decodeBlocks(i5, new int[]{739503173, -1795737622}, os2);
                            s1 = (String) os2[0];
                            break;
                        }
                    }
                }
            }
            ConnectivityProvider provider;
            try {
                // The message's long value becomes the provider's third string through a String
                // static method that takes a long. That method's name is produced by decodeChars
                // just before the call.
                Object[] os1 = {((Long) EventMessage.class.getMethod("handleMediaPlayPauseIfPendingOnHandler")
                        .invoke(message)).longValue()};
                int i4 = TextUtils.getOffsetAfter("", 0) + 7;
                int i5 = Color.blue(0) + 201;
                char c = (char) View.getDefaultSize(0, 0);
                Object[] os2 = new Object[1];
                decodeChars(i4, i5, c, os2);
                // s1 and s2 are always assigned by this point: every path through the metadata,
                // attributes and switch branches above sets both.
                Object[] os3 = {s1, s2, String.class.getMethod((String) os2[0], long.class).invoke(null, os1), ""};
                provider = (ConnectivityProvider) ConnectivityProvider.class
                        .getMethod("read", String.class, String.class, String.class, String.class).invoke(null, os3);
            } catch (Throwable invokeThrowable3) {
                Throwable cause3 = invokeThrowable3.getCause();
                if (cause3 != null) {
                    throw cause3;
                }
                throw invokeThrowable3;
            }
            try {
                Object[] os1 = {provider};
                // The provider is handed to a static method on a resolved class. The method's name
                // is built by decodeStringA, and it is looked up once and cached under 167335747.
                Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(167335747);
                if (method == null) {
                    int i4 = 8 - TextUtils.indexOf("", "", 0);
                    int i5 = 1477 - (ViewConfiguration.getEdgeSlop() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class<?> cls = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(i4, i5,
                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    byte b = stringDataA[28];
                    byte b1 = b;
                    Object[] os2 = new Object[1];
                    decodeStringA(b, b1, b1, os2);
                    method = cls.getMethod((String) os2[0], ConnectivityProvider.class);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(167335747, method);
                }
                ((Method) method).invoke(null, os1);
            } catch (Throwable invokeThrowable4) {
                Throwable cause4 = invokeThrowable4.getCause();
                if (cause4 != null) {
                    throw cause4;
                }
                throw invokeThrowable4;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores both views for run, without checking either for null.
     */
    public ConvivaAnalytics8(View viewA, View viewB) {
        this.viewA = viewA;
        this.viewB = viewB;
    }

    /**
     * Builds a string of 31 - 4 * lengthKey bytes into out[0]. The first byte is 65 + 2 * seed,
     * and each later byte adds the next stringDataA entry plus 2 to the previous one, reading the
     * table from index 4 - 2 * startKey onward. For example, lengthKey 7 gives 3 bytes made from
     * two table entries.
     */
    private static void decodeStringA(int lengthKey, short startKey, short seed, Object[] out) {
        int i2 = 65 + (seed * 2);
        int i3 = lengthKey * 4;
        int i4 = 3 - (startKey * 2);
        byte[] bArr = stringDataA;
        // The size is 31 - 4 * lengthKey, so lengthKey must be 7 or less. A lengthKey of 8 already
        // gives a negative size and throws NegativeArraySizeException.
        byte[] bArr2 = new byte[(31 - i3)];
        int i5 = 30 - i3;
        int i6 = 0;
        if (bArr == null) {
            i2 = i5 + i2 + 2;
        }
        while (true) {
            // The running total is truncated to its low 8 bits when stored, so sums past 127 wrap
            // around.
            bArr2[i6] = (byte) i2;
            i4++;
            // Exits right after writing index i5, the last slot, so the table is read once fewer
            // than the number of bytes written.
            if (i6 == i5) {
                // String(byte[], int) with a high byte of 0 maps each byte b to the char b & 0xFF,
                // so the string has one char per byte.
                out[0] = new String(bArr2, 0);
                return;
            }
            i6++;
            i2 = i2 + bArr[i4] + 2;
        }
    }

    /**
     * Builds a string of count * 3 + 1 bytes into out[0]. The first byte is 112 - base, and each
     * later byte adds the next stringDataD entry to the previous one, reading the table from index
     * start + 5 onward. With count 2, seven bytes come from six table entries. With count 0, the
     * single byte needs no table read at all.
     */
    private static void decodeStringB(short base, int start, byte count, Object[] out) {
        int i3 = start + 4;
        int i4 = 112 - base;
        int i5 = (count * 3) + 1;
        byte[] bArr = stringDataD;
        byte[] bArr2 = new byte[i5];
        int i6 = 0;
        if (bArr == null) {
            i6 = 0;
            i4 += i3;
        }
        while (true) {
            // i3 is bumped before each write, so the first table read, after byte 0, uses index
            // start + 5.
            i3++;
            int i7 = i6 + 1;
            bArr2[i6] = (byte) i4;
            // i7 counts bytes written. The loop ends right after the last slot is filled, before
            // reading another table entry.
            if (i7 == i5) {
                // As in decodeStringA, the zero high byte turns each byte b into the char b &
                // 0xFF.
                out[0] = new String(bArr2, 0);
                return;
            }
            i4 += bArr[i3];
            i6 = i7;
        }
    }

    /**
     * Hands viewA and viewB to ConvivaAnalytics9.access$3800 and updates the tempIndexC/tempIndexD
     * counter pair before and after the call. Anything access$3800 throws propagates to the caller
     * of run.
     */
    @Override
    public final void run() {
        int i = 2 % 2;
        // tempIndexD + 17 is stored modulo 128 in tempIndexC. With tempIndexD still at its initial
        // 1, this gives 18.
        int i1 = tempIndexD + 17;
        tempIndexC = i1 % 128;
        if (i1 % 2 != 0) {
            ConvivaAnalytics9.access$3800(viewA, viewB);
            throw null;
        }
        ConvivaAnalytics9.access$3800(viewA, viewB);
        int i2 = tempIndexC + 11;
        tempIndexD = i2 % 128;
        int i3 = i2 % 2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and the original throwable is
        // rethrown as it is. Callers infer T as an unchecked type, so their call sites need no
        // throws clause, and the RuntimeException return type only lets them write throw.
        throw (T) thrown;
    }
}
