/*
 * An IOException subclass whose message is built from one file, an optional second file and an
 * optional reason, and which keeps all three in fields. Next to it, the static method read takes a
 * Context, an int value and an int argument, and returns three one-element int arrays. The third
 * array is filled by a static method that is looked up by reflection and cached in a shared map
 * under an int key. The helper a builds the method and field names from the byte table, and
 * rethrow$ lets checked throwables leave read undeclared.
 */
package kotlin.io;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import o.InstrumentedHttpURLConnectionImpl;

public class FileSystemException extends IOException {
    /**
     * Byte table that a reads its per-character deltas from; read also indexes it directly at 11,
     * 14 and 18 to make arguments for a.
     */
    private static final byte[] $$a = {};
    /**
     * Base for the first argument that read passes to a, always used as $$b - 1.
     */
    private static final int $$b = 28;
    /**
     * One of two counters that read steps on every path; each write stores a value modulo 128, so
     * from a non-negative start it stays in 0..127.
     */
    private static int RemoteActionCompatParcelizer = 0;
    private static int IconCompatParcelizer = 1;
    /**
     * The primary file, stored as given; constructMessage rejects null for it before this
     * assignment runs.
     */
    private final File AudioAttributesCompatParcelizer;
    /**
     * Reason text, may be null, in which case the message has no ": reason" part.
     */
    private final String read;
    /**
     * Optional second file, may be null, in which case the message has no " -> other" part.
     */
    private final File write;

    public FileSystemException(File file, File other, String reason) {
        // super must run first, so the message is built from the raw arguments before any field is
        // set.
        super(constructMessage(file, other, reason));
        this.AudioAttributesCompatParcelizer = file;
        this.write = other;
        this.read = reason;
    }

    /**
     * Joins the parts as "file -> other: reason", leaving out each null optional part; for file
     * a.txt, other null and reason "denied" the result is "a.txt: denied".
     */
    private static String constructMessage(File file, File other, String reason) {
        // A null file fails here through Intrinsics, before the StringBuilder would call toString
        // on it.
        Intrinsics.checkNotNullParameter(file, "");
        StringBuilder builder = new StringBuilder(file.toString());
        if (other != null) {
            builder.append(" -> " + other);
        }
        if (reason != null) {
            builder.append(": " + reason);
        }
        String message = builder.toString();
        Intrinsics.checkNotNull(message, "");
        return message;
    }

    public static Object[] read(Context context, int value, int argument) {
        try {
            int remainder = 2 % 2;
            Throwable failure;
            // Labeled block: each catch stores the throwable in failure and breaks out, so every
            // failure reaches the single unwrap-and-rethrow step after the block.
            failed: {
                // Null-context path: no time key is used, and the reflected method gets argument,
                // 0 and a value-derived third argument.
                if (context == null) {
                    // Counter walk: for example, with IconCompatParcelizer at 1, counter is 96 and
                    // RemoteActionCompatParcelizer becomes 96, then step is 193 and
                    // IconCompatParcelizer becomes 65.
                    int counter = IconCompatParcelizer + 95;
                    int nextCursor = RemoteActionCompatParcelizer = counter % 128;
                    int parity = counter % 2;
                    Object[] result = {new int[1], new int[1], new int[1]};
                    int step = nextCursor + 97;
                    IconCompatParcelizer = step % 128;
                    ((int[]) (step % 2 == 0 ? result[1] : result[0]))[0] = value;
                    ((int[]) result[1])[0] = value;
                    int computed;
                    try {
                        int inverted = ~value;
                        int mask = ~(0x1ff876bd | inverted);
                        Object[] callArgs = new Object[3];
                        // The third argument is a fixed bitwise and arithmetic mix of value with
                        // constants, so it depends only on value.
                        callArgs[2] = -445472652 + (~(0x52796e11 | inverted) | 0xd8010ac) * -1188
                                + (~(value | 0xad8691ee) | 0xd8010ac | mask) * 594
                                + (~(0xad8691ee | inverted) | 0x40010800 | mask) * 594;
                        callArgs[1] = 0;
                        callArgs[0] = argument;
                        // Reflective method lookup, cached by key
                        Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(591186723);
                        // The first call resolves the class and the method name, then stores the
                        // Method, so later calls with key 591186723 skip the lookup; all call
                        // sites in read share this key.
                        if (method == null) {
                            Class type = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(android.os.Process.getGidForName("")
                                    + 50, AndroidCharacter.getMirror('0') + 2861,
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8));
                            byte first = (byte) ($$b - 1);
                            byte[] data = $$a;
                            byte second = (byte) data[11];
                            byte third = (byte) (data[14] + 1);
                            Object[] name = new Object[1];
                            a(first, second, third, name);
                            // The parameter list must match callArgs: three ints, in the order
                            // argument, second slot, mixed value.
                            method = type.getMethod((String) name[0], int.class, int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(591186723, method);
                        }
                        // A null receiver means a static call; the Integer result is unboxed into
                        // computed.
                        computed = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((int[]) result[2])[0] = computed;
                    return result;
                }
                // The two masks are bitwise complements, so timeKey equals now XOR 0x1476e95c and
                // changes with the current time in milliseconds.
                int now = (int) System.currentTimeMillis();
                int timeKey = 0xeb8916a3 & now | ~now & 0x1476e95c;
                int invertedKey = ~timeKey;
                int inverted = ~value;
                // The pattern (a & ~b) | (b & ~a) is XOR, so masked is value XOR timeKey.
                int masked = value & invertedKey | timeKey & inverted;
                int counter = IconCompatParcelizer;
                // (c ^ k) + ((c & k) << 1) equals c + k; with c = 1 and k = 0x71 this gives 112 +
                // 2 = 114.
                int step = (counter ^ 0x71) + ((counter & 0x71) << 1);
                RemoteActionCompatParcelizer = step % 128;
                int parity = step % 2;
                long encoded;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = new int[]{};
                    callArgs[0] = masked;
                    Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(500557508);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(17
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                3140 - KeyEvent.keyCodeFromString(""), (char) (TextUtils.indexOf("", '0') + 1));
                        byte second = (byte) ($$a[14] + 1);
                        Object[] name = new Object[1];
                        a((byte) 46, second, (byte) (second | 0xa), name);
                        // This lookup expects a static method taking an int and an int array and
                        // returning a long, matching the two-slot callArgs.
                        method = type.getMethod((String) name[0], int.class, int[].class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(500557508, method);
                    }
                    encoded = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                long constant = -1776119759;
                long wide = value;
                long allOnes = -1;
                long encodedInverted = encoded ^ allOnes;
                long factor = 676;
                long wideInverted = wide ^ allOnes;
                // Mixes encoded with value in 64-bit arithmetic; only the high and low 32-bit
                // halves of mixed are used afterwards.
                long mixed = 677 * constant + -675 * encoded + (constant | wide | encodedInverted) * -676
                        + ((encodedInverted | constant) ^ allOnes | (wideInverted | constant) ^ allOnes) * factor
                        + factor * ((constant ^ allOnes | encodedInverted) ^ allOnes | (encodedInverted | wideInverted) ^ allOnes
                        | (wide | (encoded | constant)) ^ allOnes) + 2068679973;
                int high = (int) (mixed >> 32);
                int check = 2038856378 + (~(0x65afaa53 | value) | ~(inverted | 0xfff7dfbf)) * 920
                        + (~(0x44ae2041 | inverted) | 0x9a5055ac) * 920
                        + (~(0x65afaa53 | inverted) | ~(0xdefe75ed | value) | ~(0xfff7dfbf | value)) * 920;
                int cursorValue = RemoteActionCompatParcelizer;
                // ((c | k) << 1) - (c ^ k) equals c + k, so next is RemoteActionCompatParcelizer +
                // 0x43.
                int next = ((cursorValue | 0x43) << 1) - (cursorValue ^ 0x43);
                int phaseValue = next % 128;
                IconCompatParcelizer = phaseValue;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                int partial = ~(inverted | 0xf2d6235c);
                // Combines the high half of mixed with check and the low half with a further
                // value-derived term.
                int combined = high & check | (int) mixed & -1905160647
                        + (~(0x48807906 | inverted) | 0xb2560258 | ~(0xd29dca3 | inverted) | ~(0xf7ffa7fd | value)) * -84
                        + (~(0xd29dca3 | value) | 0xb77f86f9 | partial) * -84 + (0x8005802 | partial) * 84;
                // Same XOR pattern as masked, applied with the same timeKey, so the time key drops
                // out of decoded to the extent that combined carries it.
                int decoded = timeKey & ~combined | combined & invertedKey;
                // Mismatch path: slot 0 keeps value, slot 1 holds decoded, and the reflected
                // method gets 16 as its second argument.
                if (decoded != value) {
                    Object[] result = {new int[1], new int[1], new int[1]};
                    phaseValue += 77;
                    RemoteActionCompatParcelizer = phaseValue % 128;
                    int unusedParity = phaseValue % 2;
                    ((int[]) result[0])[0] = value;
                    ((int[]) result[1])[0] = decoded;
                    int computed;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = (~(value | 0xbf9a7d3b) | 0x208400a) * 449 + 1601628150
                                + (0x208400a | ~(inverted | 0xbf9a7d3b)) * 449;
                        callArgs[1] = 16;
                        callArgs[0] = argument;
                        Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(591186723);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(49
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    2908 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (android.os.Process.myPid() >> 22));
                            byte first = (byte) ($$b - 1);
                            byte[] data = $$a;
                            byte second = (byte) data[11];
                            byte third = (byte) (data[14] + 1);
                            Object[] name = new Object[1];
                            a(first, second, third, name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(591186723, method);
                        }
                        computed = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int current = IconCompatParcelizer;
                    // Same add-by-XOR-and-carry form, giving IconCompatParcelizer + 0x75 before
                    // the modulo.
                    int advanced = (current ^ 0x75) + ((current & 0x75) << 1);
                    RemoteActionCompatParcelizer = advanced % 128;
                    int advancedParity = advanced % 2;
                    ((int[]) result[2])[0] = computed;
                    return result;
                }
                // Match path: two static int fields, read by reflected name from reflected
                // classes, decide how value is adjusted and which shift is passed on.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class flagType = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(24
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        1782 - ImageFormat.getBitsPerPixel(0),
                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14929));
                byte[] data = $$a;
                byte fieldStart = (byte) (data[14] + 1);
                byte fieldSeed = (byte) data[18];
                Object[] fieldName = new Object[1];
                a(fieldStart, (byte) (fieldStart | 0x19), fieldSeed, fieldName);
                int adjusted;
                // A nonzero field selects an adjustment; ~(v & m) & (v | m) is v XOR m, so with
                // value 5 and mask 9 the result is 13 & ~1 = 12, which is 5 ^ 9.
                if (flagType.getField((String) fieldName[0]).getInt(null) != 0) {
                    int adjustStep = RemoteActionCompatParcelizer + 19;
                    IconCompatParcelizer = adjustStep % 128;
                    int notBoth;
                    int either;
                    // The parity of the counter step picks the mask: 0x6b on even, 9 on odd.
                    if (adjustStep % 2 == 0) {
                        notBoth = ~(value & 0x6b);
                        either = value | 0x6b;
                    } else {
                        notBoth = ~(value & 9);
                        either = value | 9;
                    }
                    adjusted = notBoth & either;
                } else {
                    adjusted = value;
                }
                int classSeed = 23 - View.MeasureSpec.getSize(0);
                float length = PointF.length(0.0F, 0.0F);
                Class secondFlagType = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classSeed,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1783,
                        (char) (14929 - (android.os.Process.myTid() >> 22)));
                byte secondStart = (byte) (data[14] + 1);
                byte secondSeed = (byte) data[18];
                Object[] secondName = new Object[1];
                a(secondStart, (byte) (secondStart | 0x19), secondSeed, secondName);
                int shift;
                // A nonzero second field makes shift 50 or 16 by step parity; a zero field leaves
                // shift 0. The chosen shift becomes the reflected method's second argument.
                if (secondFlagType.getField((String) secondName[0]).getInt(null) != 0) {
                    int shiftStep = RemoteActionCompatParcelizer + 21;
                    int shiftPhase = shiftStep % 128;
                    IconCompatParcelizer = shiftPhase;
                    if (shiftStep % 2 == 0) {
                        shift = 50;
                    } else {
                        shift = 16;
                    }
                    shiftPhase += 23;
                    RemoteActionCompatParcelizer = shiftPhase % 128;
                    int shiftParity = shiftPhase % 2;
                } else {
                    shift = 0;
                }
                // Output layout on this path: slot 0 is value, slot 1 is adjusted, slot 2 is the
                // reflected result.
                Object[] output = {new int[1], new int[1], new int[1]};
                ((int[]) output[0])[0] = value;
                int[] adjustedSlot = (int[]) output[1];
                int outputPhase = IconCompatParcelizer;
                int outputStep = (outputPhase ^ 0x7b) + ((outputPhase & 0x7b) << 1);
                RemoteActionCompatParcelizer = outputStep % 128;
                Integer boxed;
                // Both branches store adjusted and call the same cached method; they differ only
                // in the formula for the third argument and in how the class is resolved on a
                // cache miss.
                if (outputStep % 2 != 0) {
                    adjustedSlot[0] = adjusted;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = 1134883376 + (~(0xff7bf9af | value) | ~(inverted | 0x8fb7efff)) * 497
                                + (~(value | 0x8fb7efff) | (~(0xfe5a3181 | inverted) | 0x121c82e)) * 497;
                        callArgs[1] = shift;
                        callArgs[0] = argument;
                        Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(591186723);
                        if (method == null) {
                            Class type = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(48
                                    - TextUtils.lastIndexOf("", '0', 0), 2909 - KeyEvent.keyCodeFromString(""),
                                    (char) TextUtils.getCapsMode("", 0, 0));
                            byte first = (byte) ($$b - 1);
                            byte second = (byte) data[11];
                            byte third = (byte) (data[14] + 1);
                            Object[] name = new Object[1];
                            a(first, second, third, name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(591186723, method);
                        }
                        boxed = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                } else {
                    adjustedSlot[0] = adjusted;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = -136162084 + (~(value | 0x8fa2df82) | 0x140051 | ~(inverted | 0x725de47d)) * 886
                                + (~(inverted | 0x705d207d) | 0x214c451) * -1772 + ~(inverted | 0x214c451) * 886;
                        callArgs[1] = shift;
                        callArgs[0] = argument;
                        Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(591186723);
                        if (method == null) {
                            int classIndex = 49 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int classOffset = 2908 - TextUtils.lastIndexOf("", '0', 0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classIndex, classOffset,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                            byte first = (byte) ($$b - 1);
                            byte second = (byte) data[11];
                            byte third = (byte) (data[14] + 1);
                            Object[] name = new Object[1];
                            a(first, second, third, name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(591186723, method);
                        }
                        boxed = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                }
                int computed;
                try {
                    // Unboxing happens inside try, so a null result ends in the common rethrow
                    // instead of escaping on its own.
                    computed = boxed;
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int tail = RemoteActionCompatParcelizer;
                // Equals tail + 0x35 before the modulo.
                int tailStep = ((tail | 0x35) << 1) - (tail ^ 0x35);
                IconCompatParcelizer = tailStep % 128;
                int tailParity = tailStep % 2;
                ((int[]) output[2])[0] = computed;
                // (a & k) + (a | k) equals a + k, so this writes tail + 0x57 modulo 128, replacing
                // the value stored two lines above.
                int finalStep = (tail & 0x57) + (tail | 0x57);
                IconCompatParcelizer = finalStep % 128;
                int finalParity = finalStep % 2;
                return output;
            }
            // Reflection failures are unwrapped to their cause
            Throwable cause = failure.getCause();
            // Method.invoke wraps an exception from the called method in
            // InvocationTargetException; taking the cause passes the called method's own throwable
            // to the caller.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow$ always throws, so the throw keyword here is never reached; it only lets
            // read end without a return value on this path.
            throw rethrow$(thrown);
        }
    }

    // Decodes a string from the byte table into result[0]
    private static void a(int offset, byte lengthBase, int seed, Object[] result) {
        // Builds a name of lengthBase + 3 characters: the first is seed * 3 + 73, and each later
        // one adds the next table entry, starting at table index offset + 4.
        byte[] table = $$a;
        int length = lengthBase + 3;
        int current = seed * 3 + 73;
        int index = offset + 4;
        byte[] chars = new byte[length];
        int position;
        if (table == null) {
            current += length;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            // The byte cast keeps only the low 8 bits of current, so the running sum wraps modulo
            // 256 for each character.
            chars[position] = (byte) current;
            if (nextPosition == length) {
                // This String constructor uses 0 as the high byte, so each character is the byte's
                // unsigned value in the range 0..255.
                result[0] = new String(chars, 0);
                return;
            }
            current += table[index];
            index++;
            position = nextPosition;
        }
    }

    /**
     * T is inferred at the call site, and the cast is unchecked and erased, so any throwable,
     * checked or not, is thrown unchanged without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
