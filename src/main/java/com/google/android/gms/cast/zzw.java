/*
 * Builds a filter string of the form prefix/applicationId/namespaces//ALLOW_IPV6 from the three
 * fields of an instance. It also sorts a sendMessage by its boolean getters into an event name and
 * a detail string, which go, with the message's long value, into a ConnectivityProvider that is
 * handed to a reflectively found consumer. The strings and method names on that second path are
 * built at run time by four decoders: a() and b() rebuild strings from static tables and keys with
 * the help of reflective helpers, while c() and d() rebuild method names as running sums over the
 * $$a and $$d tables. Helper Method objects are looked up once and cached in
 * InstrumentedHttpURLConnectionImpl.onMediaButtonEvent under fixed integer keys. Two static
 * counter pairs are rewritten on many paths, and their parity sometimes chooses a branch;
 * exceptions from reflective calls are unwrapped to their cause and rethrown unchecked through
 * rethrow$.
 */
package com.google.android.gms.cast;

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

import com.google.android.gms.cast.internal.CastUtils;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Locale;

import o.ConnectivityProvider;
import o.InstrumentedHttpURLConnectionImpl;
import core.getActiveInputState;
import core.getSmallIconDrawableResId;
import core.leaveApplication;
import core.sendMessage;

/**
 * Instances carry only the three inputs of the filter string. Everything else here is static and
 * shared by every caller of the static methods, including the counter pairs that nearly every call
 * rewrites, so two calls can see different counter values and take different parity branches.
 */
public final class zzw {
    /**
     * Short table that a() reads instead of the byte table when AudioAttributesCompatParcelizer is
     * null. a() indexes it from a computed cursor downwards and XORs each entry with the same long
     * constant it uses for the byte table.
     */
    private static short[] write;
    /**
     * Source bytes for d(). d() starts reading at entry offset + 5 and subtracts one entry for
     * each character after the first, so the entries act as differences between neighbouring
     * characters rather than characters themselves.
     */
    private static final byte[] $$d = {};
    private static final int $$e;
    /**
     * $10 and $11 form a counter pair for a() and b(). Each update adds a small constant to one of
     * them and stores the sum modulo 128 in the other, and in some places the parity of the sum
     * picks a branch. For example, $11 = 1 gives 1 + 37 = 38 at the top of a b() round, so $10
     * becomes 38.
     */
    private static int $10;
    private static int $11;
    /**
     * Source bytes for c(). c() starts reading at offset * 3 + 4 and moves forward one entry per
     * character, and AudioAttributesCompatParcelizer(sendMessage) reads entry 28 of this same
     * table as the arguments when it decodes the name of the final consumer method.
     */
    private static final byte[] $$a;
    private static final int $$b;
    /**
     * Second counter pair, used by access$3700 and AudioAttributesCompatParcelizer(sendMessage).
     * It works like $10/$11: each update stores (other + constant) % 128, and in access$3700 its
     * parity decides which of two branches runs.
     */
    static int AudioAttributesImplBaseParcelizer;
    static int MediaBrowserCompatCustomActionResultReceiver;
    /**
     * Key used twice by a(): it is passed with start to the helper that yields the byte-table
     * index for the count, and, after an XOR with the long constant, it is added to the starting
     * cursor, which shifts where the characters are read.
     */
    private static int read;
    /**
     * Key for a(): it is passed with lengthKey to the helper that decides the character count,
     * and, after an XOR with the long constant, it is added to the raw count read from the table
     * on the table path.
     */
    private static int RemoteActionCompatParcelizer;
    /**
     * Key passed by a() to the reflective helper that produces the first character of each decoded
     * string; the later characters are built relative to that one.
     */
    private static int IconCompatParcelizer;
    /**
     * Byte table for a(). When it is non-null, a() reads the count and every character after the
     * first from it, going backwards from the cursor; when it is null, a() uses the short table
     * write instead.
     */
    private static byte[] AudioAttributesCompatParcelizer;
    /**
     * This field and the two below are XOR-ed into every character b() produces, each after its
     * own XOR with the same long constant. Their combined mask is the same at every position, and
     * only its low 16 bits survive the final cast to char.
     */
    private static long AudioAttributesImplApi26Parcelizer;
    private static int MediaBrowserCompatItemReceiver;
    private static char AudioAttributesImplApi21Parcelizer;
    /**
     * Leading part of the filter string; access$3700 copies it verbatim into the builder before
     * any separator, so a null prefix fails in the StringBuilder constructor.
     */
    final String zza;
    /**
     * Application ID. When it is non-null, access$3700 upper-cases it with Locale.ROOT, checks it
     * against a pattern, and places it in the second slot after the first '/'.
     */
    final String zzb;
    /**
     * Namespaces as a raw Collection. access$3700 treats null and empty differently (empty is
     * rejected) and casts each element to String while looping, so every element must be a String
     * or the loop throws ClassCastException.
     */
    final Collection zzc;

    static {
        $$e = 96;
        // Start values of the $10/$11 pair; on the first b() round no earlier update has run, so
        // the step computes 1 + 37 from these.
        $10 = 0;
        $11 = 1;
        $$a = new byte[]{};
        $$b = 182;
        // Start values of the counter pair read by access$3700; if nothing has updated them yet, a
        // missing application ID computes 0 + 69 = 69, which is odd and selects the plain
        // separator branch.
        AudioAttributesImplBaseParcelizer = 0;
        MediaBrowserCompatCustomActionResultReceiver = 1;
        // Keys for a(). The same values serve every string a() decodes, so the table contents and
        // the per-call arguments only yield the intended text together with exactly these keys.
        read = 1166065886;
        RemoteActionCompatParcelizer = -199048740;
        IconCompatParcelizer = -940782189;
        AudioAttributesCompatParcelizer = new byte[]{};
        // Keys mixed into every character b() produces; changing any of them changes the XOR mask
        // for all b() output at once.
        AudioAttributesImplApi26Parcelizer = -110892413657157948L;
        MediaBrowserCompatItemReceiver = -809464088;
        AudioAttributesImplApi21Parcelizer = '\ueec4';
    }

    /**
     * Builds the filter string from the prefix, the application ID and the namespaces.
     */
    static String access$3700(zzw filter) {
        int zero = 2 % 2;
        // The builder starts with the prefix. When the method returns, the string always has the
        // layout prefix/appId/namespaces//ALLOW_IPV6, with a slot left empty when its input is
        // null, so each input keeps a fixed position.
        StringBuilder builder = new StringBuilder(filter.zza);
        String applicationId = filter.zzb;
        // Comma flag for the namespace loop. It stays 1 until the first namespace is written, so a
        // comma is placed only between names, never before the first or after the last.
        int first = 1;
        // A null application ID writes nothing at this point; the '/' that keeps its empty slot is
        // added later, in the namespace block or in the both-null block.
        if (applicationId != null) {
            // Upper-casing with Locale.ROOT makes the result independent of the device locale;
            // under a Turkish default locale, for example, toUpperCase() would turn 'i' into a
            // dotted capital I.
            String upperId = applicationId.toUpperCase(Locale.ROOT);
            // The upper-cased form is what gets checked, so lower-case input passes when its
            // upper-case form matches. The error message, however, quotes the original zzb
            // unchanged.
            if (!upperId.matches("")) {
                String error = "Invalid application ID: ".concat(String.valueOf(filter.zzb));
                throw new IllegalArgumentException(error);
            }
            builder.append("/");
            builder.append(upperId);
        }
        // Null and empty namespace collections differ: null leaves the third slot empty, while an
        // empty collection throws IllegalArgumentException before anything more is appended.
        Collection namespaces = filter.zzc;
        if (namespaces != null) {
            if (namespaces.isEmpty()) {
                throw new IllegalArgumentException("Must specify at least one namespace");
            }
            // Without an application ID, this block's '/' keeps the empty second slot, so the
            // namespaces still follow two separators after the prefix: prefix + '/' + '/' +
            // encoded names. The counter update only chooses between branches that both append
            // '/'.
            if (filter.zzb == null) {
                int counter = AudioAttributesImplBaseParcelizer + 69;
                MediaBrowserCompatCustomActionResultReceiver = counter % 128;
                if (counter % 2 == 0) {
                    builder.append("/");
                    int ignored = 69 / 0;
                } else {
                    builder.append("/");
                }
            }
            // Separator before the namespace slot, written whether or not an application ID was
            // present. With application ID A it gives prefix/A/ followed by the names.
            builder.append("/");
            // Each element is validated before any of it is appended, so an invalid namespace
            // throws with the builder partly filled and nothing returned. For example, [n1, n2]
            // produces encode(n1) + ',' + encode(n2), in the collection's own iteration order.
            for (String namespace : (Collection<String>) filter.zzc) {
                CastUtils.throwIfInvalidNamespace(namespace);
                if (first == 0) {
                    builder.append(",");
                }
                // The string CastUtils.encodeNamespace returns is written, not the raw namespace,
                // so the namespace segment holds only encoded names.
                builder.append(CastUtils.encodeNamespace(namespace));
                first = 0;
            }
        }
        // With neither application ID nor namespaces, this block adds the '/' for the empty second
        // slot. Together with the next block and the suffix, the result is prefix +
        // '////ALLOW_IPV6'.
        if (filter.zzb == null && filter.zzc == null) {
            int counter = MediaBrowserCompatCustomActionResultReceiver + 65;
            AudioAttributesImplBaseParcelizer = counter % 128;
            if (counter % 2 != 0) {
                builder.append("/");
                ((Object) null).hashCode();
                throw null;
            }
            builder.append("/");
        }
        // With no namespaces, this '/' closes the empty third slot. For example, application ID A
        // with null namespaces gives prefix + '/A' + '/' + '//ALLOW_IPV6', that is
        // prefix/A///ALLOW_IPV6.
        if (filter.zzc == null) {
            builder.append("/");
            int counter = AudioAttributesImplBaseParcelizer + 35;
            MediaBrowserCompatCustomActionResultReceiver = counter % 128;
            if (counter % 2 == 0) {
                int ignored = 5 / 3;
            }
        }
        // The fixed suffix is appended on every returning path, after a doubled separator, so it
        // always stands after the namespace slot.
        return builder.append("//ALLOW_IPV6").toString();
    }

    /**
     * Decodes an obfuscated character sequence into result[0].
     */
    private static void b(int keyOffset, char[] data, char[] table, char seedMask, char[] seed, Object[] result) {
        try {
            int zero = 2 % 2;
            // state carries the position (RemoteActionCompatParcelizer) and a working value (read)
            // across the reflective helpers. The position doubles as the loop index and advances
            // only after a character is written, because the helpers read it during the round.
            getActiveInputState state = new getActiveInputState();
            int seedLength = seed.length;
            // Seed and table are copied, so the per-call tweaks and the writes inside the loop
            // never change the caller's arrays and the same literals can be passed again.
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The mask changes only seed entry 0 and the offset only table entry 2, so identical
            // arrays decode differently for different mask and offset pairs. The seed therefore
            // needs an entry 0 and the table an entry 2.
            seedCopy[0] ^= seedMask;
            tableCopy[2] += (char) keyOffset;
            int dataLength = data.length;
            // One output char per input char, so the decoded string is exactly data.length
            // characters long. Empty data skips the loop and gives an empty string.
            char[] output = new char[dataLength];
            state.RemoteActionCompatParcelizer = 0;
            // Each round runs four reflective helpers. Two read state to choose a table index and
            // a slot, a third updates state from a seed product and a table char, and a fourth
            // mixes values into a new table char.
            while (state.RemoteActionCompatParcelizer < dataLength) {
                int counter = $11 + 37;
                $10 = counter % 128;
                int parity = counter % 2;
                Throwable error;
                // A failure in any helper lookup or call records the throwable and leaves this
                // labelled block, which skips the rest of the round and jumps to the unwrapping
                // code after it.
                failed: {
                    int tableIndex;
                    int slot;
                    try {
                        Object[] args = {state};
                        // Helper Methods are cached in
                        // InstrumentedHttpURLConnectionImpl.onMediaButtonEvent under fixed integer
                        // keys. Class loading and getMethod run only when a key is absent, and the
                        // put afterwards lets later rounds and later calls reuse the Method.
                        Object cached = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-2117596770);
                        if (cached == null) {
                            // The helper class comes from
                            // InstrumentedHttpURLConnectionImpl.IconCompatParcelizer, given a
                            // length, an offset and a char. Some arguments add a platform call
                            // with a fixed input, such as Color.alpha(0), which is 0, so the
                            // constant alone sets that value.
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 17, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2580,
                                    (char) (43749 - Color.alpha(0)));
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            Object[] nameOut = new Object[1];
                            // The method name comes from d(); the three byte arguments evaluate to
                            // 0, -1 and 0 before the call, and the name arrives in nameOut[0].
                            d(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                            cached = target.getMethod((String) nameOut[0], Object.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-2117596770, cached);
                        }
                        // The method is invoked statically, with a null receiver. Its Integer
                        // result indexes tableCopy, so it must fall inside the table's bounds.
                        tableIndex = (Integer) ((Method) cached).invoke(null, args);
                        Object[] slotArgs = {state};
                        Object slotMethod = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1879601105);
                        if (slotMethod == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // Here the length argument is 34 plus the sign of the global-action
                            // timeout. TextUtils.getTrimmedLength("") is 0 and PointF.length(0, 0)
                            // is 0, so the offset is 42 and the char argument is 0.
                            int classLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 34;
                            int classOffset = TextUtils.getTrimmedLength("") + 42;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            slotMethod = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength, classOffset,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1879601105, slotMethod);
                        }
                        // slot decides which seed entry and which table entry this round
                        // overwrites, and which seed entry feeds the second product.
                        slot = (Integer) ((Method) slotMethod).invoke(null, slotArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // The seed entry for this position, cycling through entries 0 to 3, is
                    // multiplied by 32718; a seed value of 2, for example, gives 65436. The
                    // product goes to the helper that updates state.
                    int seedProduct = seedCopy[state.RemoteActionCompatParcelizer % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        // The array is filled from the end, but its order still has to match the
                        // (Object, int, int) signature requested below: state, product, table
                        // char.
                        args[2] = (int) tableChar;
                        args[1] = seedProduct;
                        args[0] = state;
                        Object cached = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-440122304);
                        if (cached == null) {
                            cached = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((ViewConfiguration.getLongPressTimeout()
                                    >> 16) + 48, AndroidCharacter.getMirror('0') + 315,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 23586)))
                                    .getMethod("", Object.class, int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-440122304, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // The second product uses the helper-chosen slot rather than the position; a
                    // seed value of 1 there gives 32718. It is mixed with the same table entry
                    // read before.
                    int slotProduct = seedCopy[slot] * 32718;
                    char nextTableChar = tableCopy[tableIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextTableChar;
                        args[0] = slotProduct;
                        Object cached = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-2076651987);
                        if (cached == null) {
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(22
                                    - (ViewConfiguration.getJumpTapTimeout() >> 16), View.MeasureSpec.getMode(0) + 3078,
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte minusOne = (byte) -1;
                            Object[] nameOut = new Object[1];
                            // d() is called with base 5 here, so this lookup gets a different name
                            // than the first one; the (int, int) signature matches the two
                            // arguments set above.
                            d((byte) 5, minusOne, (byte) (minusOne + 1), nameOut);
                            cached = target.getMethod((String) nameOut[0], int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-2076651987, cached);
                        }
                        // The fourth helper returns a Character, which overwrites table entry
                        // slot, so later rounds read the changed table.
                        mixed = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // Writing back into the copies makes each round depend on the earlier ones, so
                    // positions must be decoded in order starting from 0; decoding one position
                    // alone would not reproduce the same char.
                    tableCopy[slot] = mixed;
                    // state.read is the value left by the state-updating helper. It becomes the
                    // new seed for slot and also keys this character.
                    seedCopy[slot] = state.read;
                    int position = state.RemoteActionCompatParcelizer;
                    char encoded = data[state.RemoteActionCompatParcelizer];
                    // Output char = new seed ^ input char ^ the fixed mask of the three static
                    // keys, cut to 16 bits. For example, seed 0x0041 and input 0x0003 with a zero
                    // mask give 0x0042.
                    output[position] = (char) (int) (seedCopy[slot] ^ encoded
                            ^ (AudioAttributesImplApi26Parcelizer ^ 0xfe7607eff3adeec4L)
                            ^ (int) (MediaBrowserCompatItemReceiver ^ 0xfe7607eff3adeec4L)
                            ^ (char) (int) (AudioAttributesImplApi21Parcelizer ^ 0xfe7607eff3adeec4L));
                    // The position advances only at the end of the round, since every helper call
                    // above reads it through state.
                    state.RemoteActionCompatParcelizer++;
                    int step = $10 + 45;
                    $11 = step % 128;
                    int stepParity = step % 2;
                    continue;
                }
                // Reflection wraps a helper's own exception in InvocationTargetException, so the
                // cause is thrown when present and the caller sees the helper's exception type.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Reached only after every position is filled; result[0] is the method's only output,
            // and callers read it right after the call.
            result[0] = new String(output);
        } catch (Throwable unchecked) {
            // rethrow$ lets checked exceptions leave without a throws clause. The throw keyword
            // here only tells the compiler that flow ends, because rethrow$ never returns.
            throw rethrow$(unchecked);
        }
    }

    /**
     * Decodes an obfuscated string from the static tables into result[0].
     */
    private static void a(int mode, int start, int lengthKey, short shift, byte xorKey, Object[] result) {
        try {
            int zero = 2 % 2;
            // cursor holds the table read position (IconCompatParcelizer), the loop count (write),
            // the current char (AudioAttributesCompatParcelizer) and the previous char
            // (RemoteActionCompatParcelizer), so all of the decoding state travels in one object.
            leaveApplication cursor = new leaveApplication();
            // Collects the decoded characters in order; the finished string goes out through
            // result[0], and no characters remain in it when the count is not positive.
            StringBuilder builder = new StringBuilder();
            int lengthMask = RemoteActionCompatParcelizer;
            Throwable error;
            failed: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthMask;
                    args[0] = lengthKey;
                    // The helper combines lengthKey with the RemoteActionCompatParcelizer key. A
                    // result of -1 switches to reading the count from a table; any other value is
                    // used directly as the character count.
                    Object cached = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-2115548015);
                    if (cached == null) {
                        cached = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(57
                                - (android.os.Process.myPid() >> 22), 820 - View.resolveSize(0, 0),
                                (char) Color.alpha(0))).getMethod("", int.class, int.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-2115548015, cached);
                    }
                    count = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                int fromTable;
                // fromTable is 1 on the table path. It is also added to the starting cursor
                // further down, which moves the first table read one entry higher.
                if (count == -1) {
                    int counter = $11 + 63;
                    $10 = counter % 128;
                    int parity = counter % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int counter = $11 + 97;
                    int reduced = counter % 128;
                    $10 = reduced;
                    int parity = counter % 2;
                    // On the table path, a working copy of the byte table is made through a
                    // per-byte helper. Only whether that copy exists matters below, because the
                    // count itself is read from the stored table.
                    byte[] bytes = AudioAttributesCompatParcelizer;
                    if (bytes != null) {
                        reduced += 121;
                        $11 = reduced % 128;
                        int reducedParity = reduced % 2;
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        int index = 0;
                        while (index < length) {
                            int step = $11 + 9;
                            $10 = step % 128;
                            if (step % 2 != 0) {
                                byte raw = bytes[index];
                                byte value;
                                try {
                                    Object[] args = {(int) raw};
                                    Object cached = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1072561936);
                                    if (cached == null) {
                                        cached = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16) + 42, AndroidCharacter.getMirror('0') + 535,
                                                (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                                .getMethod("", int.class);
                                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1072561936, cached);
                                    }
                                    value = (Byte) ((Method) cached).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                decoded[index] = value;
                                continue;
                            }
                            byte raw = bytes[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object cached = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1072561936);
                                if (cached == null) {
                                    int classLength = Color.red(0) + 42;
                                    int classOffset = 631 - AndroidCharacter.getMirror('0');
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    cached = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength, classOffset,
                                            (char) (1
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                            .getMethod("", int.class);
                                    InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1072561936, cached);
                                }
                                value = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            decoded[index] = value;
                            index++;
                        }
                        bytes = decoded;
                    }
                    // The count is the byte-table entry at the helper-computed index, XOR-ed with
                    // the long constant, plus the RemoteActionCompatParcelizer key XOR-ed the same
                    // way, all cut to a byte, so it is at most 127.
                    if (bytes != null) {
                        byte[] table = AudioAttributesCompatParcelizer;
                        int readKey = zzw.read;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = readKey;
                            args[0] = start;
                            Object cached = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-2115548015);
                            if (cached == null) {
                                int classLength = MotionEvent.axisFromString("") + 58;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                cached = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength,
                                        821 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) TextUtils.indexOf("", ""))).getMethod("", int.class, int.class);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-2115548015, cached);
                            }
                            tableIndex = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x8d6b7a4bf422c187L)
                                + (int) (RemoteActionCompatParcelizer ^ 0x8d6b7a4bf422c187L));
                    } else {
                        // Short-table variant: the entry at start plus the XOR-ed read key is
                        // XOR-ed again and offset by the same key term, then cut to a short, so
                        // the count can exceed 127.
                        count = (short) ((short) (int) (write[start + (int) (zzw.read ^ 0x8d6b7a4bf422c187L)]
                                ^ 0x8d6b7a4bf422c187L) + (int) (RemoteActionCompatParcelizer ^ 0x8d6b7a4bf422c187L));
                    }
                }
                // A count of zero or less skips all decoding and leaves an empty string in
                // result[0].
                if (count > 0) {
                    int counter = $10 + 101;
                    $11 = counter % 128;
                    int parity = counter % 2;
                    // Starting cursor into the table: start + count - 2, plus the XOR-ed read key,
                    // plus fromTable. Reading then moves downwards; for example, start 10, count
                    // 4, a key term of 0 and fromTable 1 give 13, and entries 13, 12 and 11 are
                    // read.
                    cursor.IconCompatParcelizer = start + count - 2 + (int) (zzw.read ^ 0x8d6b7a4bf422c187L) + fromTable;
                    int stepKey = IconCompatParcelizer;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepKey;
                        args[1] = mode;
                        args[0] = cursor;
                        // This helper receives cursor, mode, the IconCompatParcelizer key and the
                        // builder, and returns the builder. The first character it leaves in
                        // cursor.AudioAttributesCompatParcelizer is appended just below.
                        Object cached = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-7623884);
                        if (cached == null) {
                            int classLength = 16 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength,
                                    2021 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                            byte one = (byte) 1;
                            byte minusOne = (byte) -one;
                            Object[] nameOut = new Object[1];
                            d(one, minusOne, (byte) (minusOne + 1), nameOut);
                            cached = target.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-7623884, cached);
                        }
                        appended = ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(cursor.AudioAttributesCompatParcelizer);
                    // The first character becomes the base of the running sum, because every later
                    // character is built as an offset from the one before it.
                    cursor.RemoteActionCompatParcelizer = cursor.AudioAttributesCompatParcelizer;
                    // Second working copy of the byte table: a plain XOR with the long constant,
                    // of which only the low 8 bits survive the byte cast. Again only whether the
                    // copy exists matters, choosing the byte path over the short path.
                    byte[] bytes = AudioAttributesCompatParcelizer;
                    if (bytes != null) {
                        int step = $11 + 81;
                        $10 = step % 128;
                        int stepParity = step % 2;
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x8d6b7a4bf422c187L);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int step = $10 + 41;
                        $11 = step % 128;
                        int stepParity = step % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // The loop starts at 1 because the helper already produced the first
                    // character, so count characters are written in total.
                    cursor.write = 1;
                    while (cursor.write < count) {
                        int step = $10 + 43;
                        int reduced = step % 128;
                        $11 = reduced;
                        int stepParity = step % 2;
                        if (useBytes != 0) {
                            reduced += 37;
                            $10 = reduced % 128;
                            int reducedParity = reduced % 2;
                            // Each character is the previous one plus ((entry + shift) cut to a
                            // byte, XOR xorKey). For example, previous 100, entry 10, shift 5 and
                            // xorKey 1 give 15 ^ 1 = 14, so the next char is 114; a negative byte
                            // subtracts instead.
                            byte raw = (byte) (int) (AudioAttributesCompatParcelizer[cursor.IconCompatParcelizer--]
                                    ^ 0x8d6b7a4bf422c187L);
                            cursor.AudioAttributesCompatParcelizer = (char) (cursor.RemoteActionCompatParcelizer
                                    + ((byte) (raw + shift) ^ xorKey));
                        } else {
                            // The same step over the short table, where entry + shift is cut to a
                            // short instead of a byte, which allows steps beyond ±127.
                            short raw = (short) (int) (write[cursor.IconCompatParcelizer--] ^ 0x8d6b7a4bf422c187L);
                            cursor.AudioAttributesCompatParcelizer = (char) (cursor.RemoteActionCompatParcelizer
                                    + ((short) (raw + shift) ^ xorKey));
                        }
                        builder.append(cursor.AudioAttributesCompatParcelizer);
                        // The new char becomes the base for the next step, so a wrong character
                        // shifts every character after it.
                        cursor.RemoteActionCompatParcelizer = cursor.AudioAttributesCompatParcelizer;
                        cursor.write++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // As in b(), the helper's own exception is recovered from the reflective wrapper when
            // present and thrown instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable unchecked) {
            throw rethrow$(unchecked);
        }
    }

    /**
     * Sorts message by asking its boolean type getters in a fixed order and picks an event name
     * and a detail string for the first getter that is true. It then packs name, detail, the
     * message's long value converted by a String method, and an empty string into a
     * ConnectivityProvider, and passes that to a reflectively found static method. A
     * MediaMetadataCompat check before the ordered chain takes its own pair of strings.
     */
    public static void AudioAttributesCompatParcelizer(sendMessage message) {
        try {
            int zero = 2 % 2;
            int entryCounter = AudioAttributesImplBaseParcelizer + 43;
            MediaBrowserCompatCustomActionResultReceiver = entryCounter % 128;
            int entryParity = entryCounter % 2;
            ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((android.os.Process.getThreadPriority(0)
                    + 20 >> 6) + 8, 1476 - ImageFormat.getBitsPerPixel(0),
                    (char) ExpandableListView.getPackedPositionType(0L))).getField("read").get(null);
            // Arguments for decoding the tag with a(). Gravity.getAbsoluteGravity(0, 0) and
            // KeyEvent.normalizeMetaState(0) are 0 for these inputs, so the shift is 90 and the
            // XOR key is 95.
            int tagMode = -869141424 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int tagStart = 1314782887 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int tagLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 92;
            short tagShift = (short) (90 - Gravity.getAbsoluteGravity(0, 0));
            byte tagXor = (byte) (95 - KeyEvent.normalizeMetaState(0));
            Object[] tagOut = new Object[1];
            a(tagMode, tagStart, tagLength, tagShift, tagXor, tagOut);
            String tag = (String) tagOut[0];
            Throwable error;
            failed: {
                String eventName;
                String eventDetail;
                done: {
                    metadataFirst: {
                        boolean attributesFlag;
                        try {
                            // The message and the decoded tag go to
                            // getSmallIconDrawableResId.RemoteActionCompatParcelizer before any
                            // sorting. The call's return value is not kept, so it runs only for
                            // what it does.
                            Object[] tagArgs = {message, tag};
                            getSmallIconDrawableResId.class
                                    .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                                    .invoke(null, tagArgs);
                            // A true MediaMetadataCompat here leaves the chain entirely and jumps
                            // to the block just before the provider is built, which decodes its
                            // own name and detail with a().
                            if ((Boolean) sendMessage.class.getMethod("MediaMetadataCompat", null).invoke(message, null)) {
                                break metadataFirst;
                            }
                            // This flag splits the remaining work. When true, only a name decoded
                            // with b() is set and the default detail is kept; when false, the
                            // ordered chain runs.
                            attributesFlag = (Boolean) sendMessage.class
                                    .getMethod("AudioAttributesCompatParcelizer", null).invoke(message, null);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // Default detail, decoded before the chain. Only paths that never set
                        // eventDetail again keep it: the flag-true branch and the
                        // AudioAttributesCompatParcelizer case.
                        int defaultMode = (byte) KeyEvent.getModifierMetaStateMask() - 869141418;
                        int defaultStart = 1314782925 - TextUtils.lastIndexOf("", '0');
                        int defaultLength = -92 - (KeyEvent.getMaxKeyCode() >> 16);
                        short defaultShift = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 38);
                        byte defaultXor = (byte) (TextUtils.getCapsMode("", 0, 0) + 39);
                        Object[] defaultOut = new Object[1];
                        a(defaultMode, defaultStart, defaultLength, defaultShift, defaultXor, defaultOut);
                        eventDetail = (String) defaultOut[0];
                        // Every exit from nameChosen reaches the shared 'break done', so a path
                        // that leaves it early keeps whatever eventDetail already holds.
                        nameChosen: {
                            if (!attributesFlag) {
                                // The nested labels act as a switch. A true getter breaks out of
                                // its label, and the code right after that label's block is the
                                // handler for that case. Getters are tried from the outermost
                                // label inwards, so the earliest true one wins and later ones are
                                // not called.
                                caseRead: {
                                    caseIcon: {
                                        caseImplBase: {
                                            caseApi26: {
                                                caseSearchResult: {
                                                    caseWrite: {
                                                        caseRemoteAction: {
                                                            caseMediaItem: {
                                                                caseAudioAttributes: {
                                                                    caseCustomAction: {
                                                                        caseRating: {
                                                                            caseApi21: {
                                                                                caseItemReceiver: {
                                                                                    detailChosen: {
                                                                                        caseDescription: {
                                                                                            // Used when no getter in the chain is true:
                                                                                            // MediaMetadataCompat is asked once more, and its
                                                                                            // answer chooses how the detail is decoded.
                                                                                            boolean metadataFlag;
                                                                                            try {
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("read", null)
                                                                                                        .invoke(message, null)) {
                                                                                                    // read() true runs the last handler inside the if
                                                                                                    // branch, which sets both strings and then reaches
                                                                                                    // the shared 'break done'.
                                                                                                    break caseRead;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("IconCompatParcelizer", null)
                                                                                                        .invoke(message, null)) {
                                                                                                    break caseIcon;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("AudioAttributesImplBaseParcelizer",
                                                                                                        null).invoke(message, null)) {
                                                                                                    break caseImplBase;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("AudioAttributesImplApi26Parcelizer",
                                                                                                        null).invoke(message, null)) {
                                                                                                    break caseApi26;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("MediaBrowserCompatSearchResultReceiver",
                                                                                                        null).invoke(message, null)) {
                                                                                                    break caseSearchResult;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("write", null)
                                                                                                        .invoke(message, null)) {
                                                                                                    break caseWrite;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("RemoteActionCompatParcelizer",
                                                                                                        null).invoke(message, null)) {
                                                                                                    break caseRemoteAction;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("MediaBrowserCompatMediaItem",
                                                                                                        null).invoke(message, null)) {
                                                                                                    break caseMediaItem;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("AudioAttributesCompatParcelizer",
                                                                                                        null).invoke(message, null)) {
                                                                                                    break caseAudioAttributes;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("MediaBrowserCompatCustomActionResultReceiver",
                                                                                                        null).invoke(message, null)) {
                                                                                                    break caseCustomAction;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("RatingCompat", null)
                                                                                                        .invoke(message, null)) {
                                                                                                    break caseRating;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("AudioAttributesImplApi21Parcelizer",
                                                                                                        null).invoke(message, null)) {
                                                                                                    break caseApi21;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("MediaBrowserCompatItemReceiver",
                                                                                                        null).invoke(message, null)) {
                                                                                                    break caseItemReceiver;
                                                                                                }
                                                                                                if ((Boolean) sendMessage.class
                                                                                                        .getMethod("MediaDescriptionCompat",
                                                                                                        null).invoke(message, null)) {
                                                                                                    // MediaDescriptionCompat true runs the handler right
                                                                                                    // after caseDescription. It sets the detail with b()
                                                                                                    // and then falls into the name decoding shared at
                                                                                                    // the exit of detailChosen.
                                                                                                    break caseDescription;
                                                                                                }
                                                                                                metadataFlag = (Boolean) sendMessage.class
                                                                                                        .getMethod("MediaMetadataCompat", null)
                                                                                                        .invoke(message, null);
                                                                                            } catch (Throwable thrown) {
                                                                                                error = thrown;
                                                                                                break failed;
                                                                                            }
                                                                                            // Metadata-true fallback: the detail is decoded with
                                                                                            // b(), and the name comes later from the shared
                                                                                            // block after detailChosen.
                                                                                            if (metadataFlag) {
                                                                                                int counter = MediaBrowserCompatCustomActionResultReceiver
                                                                                                        + 39;
                                                                                                AudioAttributesImplBaseParcelizer = counter % 128;
                                                                                                Object picked;
                                                                                                // The parity of the updated counter picks between
                                                                                                // two b() calls that differ only in the argument to
                                                                                                // getPackedPositionGroup, 1L or 0L.
                                                                                                if (counter % 2 != 0) {
                                                                                                    int detailOffset = ExpandableListView.getPackedPositionGroup(1L);
                                                                                                    char[] detailData = {};
                                                                                                    char[] detailTable = {};
                                                                                                    char detailMask = (char) Color.blue(0);
                                                                                                    char[] detailSeed = {};
                                                                                                    Object[] detailOut = new Object[1];
                                                                                                    b(detailOffset, detailData, detailTable, detailMask, detailSeed, detailOut);
                                                                                                    picked = detailOut[0];
                                                                                                } else {
                                                                                                    int detailOffset = ExpandableListView.getPackedPositionGroup(0L);
                                                                                                    char[] detailData = {};
                                                                                                    char[] detailTable = {};
                                                                                                    char detailMask = (char) Color.blue(0);
                                                                                                    char[] detailSeed = {};
                                                                                                    Object[] detailOut = new Object[1];
                                                                                                    b(detailOffset, detailData, detailTable, detailMask, detailSeed, detailOut);
                                                                                                    picked = detailOut[0];
                                                                                                }
                                                                                                eventDetail = (String) picked;
                                                                                                break detailChosen;
                                                                                            }
                                                                                            // No getter matched and the second metadata check is
                                                                                            // false: the detail is decoded with a(), and the
                                                                                            // name again comes from the shared block after
                                                                                            // detailChosen.
                                                                                            int detailMode = TextUtils.indexOf("", '0', 0, 0)
                                                                                                    - 869141406;
                                                                                            int detailStart = (ViewConfiguration.getScrollBarSize()
                                                                                                    >> 8) + 1314783108;
                                                                                            float complexToFloat = TypedValue.complexToFloat(0);
                                                                                            int detailLength = (complexToFloat > 0.0F ? 1
                                                                                                    : complexToFloat == 0.0F ? 0 : -1) - 92;
                                                                                            short detailShift = (short) (40
                                                                                                    - (ViewConfiguration.getEdgeSlop() >> 16));
                                                                                            byte detailXor = (byte) (-52
                                                                                                    - TextUtils.getTrimmedLength(""));
                                                                                            Object[] detailOut = new Object[1];
                                                                                            a(detailMode, detailStart, detailLength, detailShift, detailXor, detailOut);
                                                                                            eventDetail = (String) detailOut[0];
                                                                                            break detailChosen;
                                                                                        }
                                                                                        // MediaDescriptionCompat case: the detail is decoded
                                                                                        // with b(), and control then falls out of
                                                                                        // detailChosen into the shared name decoding.
                                                                                        int detailOffset = ExpandableListView.getPackedPositionType(0L);
                                                                                        char[] detailData = {};
                                                                                        char[] detailTable = {};
                                                                                        char detailMask = (char) KeyEvent.getDeadChar(0, 0);
                                                                                        char[] detailSeed = {};
                                                                                        Object[] detailOut = new Object[1];
                                                                                        b(detailOffset, detailData, detailTable, detailMask, detailSeed, detailOut);
                                                                                        eventDetail = (String) detailOut[0];
                                                                                        int counter = AudioAttributesImplBaseParcelizer + 111;
                                                                                        MediaBrowserCompatCustomActionResultReceiver = counter
                                                                                                % 128;
                                                                                        int parity = counter % 2;
                                                                                    }
                                                                                    // Shared name decoding for the description, metadata
                                                                                    // and no-match paths. Each of them arrives here with
                                                                                    // its detail already set, and 'break done' follows.
                                                                                    int nameOffset = KeyEvent.getMaxKeyCode() >> 16;
                                                                                    char[] nameData = {};
                                                                                    char[] nameTable = {};
                                                                                    char nameMask = (char) ((ViewConfiguration.getScrollDefaultDelay()
                                                                                            >> 16) + 61414);
                                                                                    char[] nameSeed = {};
                                                                                    Object[] nameOut = new Object[1];
                                                                                    b(nameOffset, nameData, nameTable, nameMask, nameSeed, nameOut);
                                                                                    eventName = (String) nameOut[0];
                                                                                    break done;
                                                                                }
                                                                                // MediaBrowserCompatItemReceiver case: the name is
                                                                                // decoded with a() and the detail with b().
                                                                                int counter = MediaBrowserCompatCustomActionResultReceiver
                                                                                        + 77;
                                                                                AudioAttributesImplBaseParcelizer = counter % 128;
                                                                                int parity = counter % 2;
                                                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                                                int nameMode = (scrollFriction > 0.0F ? 1
                                                                                        : scrollFriction == 0.0F ? 0 : -1)
                                                                                        - 869141442;
                                                                                int nameStart = Color.rgb(0, 0, 0) + 1331560320;
                                                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                                                int nameLength = (complexToFloat > 0.0F ? 1
                                                                                        : complexToFloat == 0.0F ? 0 : -1) - 92;
                                                                                short nameShift = (short) (121
                                                                                        - Drawable.resolveOpacity(0, 0));
                                                                                byte nameXor = (byte) (44
                                                                                        - (ViewConfiguration.getKeyRepeatTimeout()
                                                                                        >> 16));
                                                                                Object[] nameOut = new Object[1];
                                                                                a(nameMode, nameStart, nameLength, nameShift, nameXor, nameOut);
                                                                                eventName = (String) nameOut[0];
                                                                                int detailOffset = View.resolveSize(0, 0);
                                                                                char[] detailData = {};
                                                                                char[] detailTable = {};
                                                                                char detailMask = (char) TextUtils.indexOf("", "", 0);
                                                                                char[] detailSeed = {};
                                                                                Object[] detailOut = new Object[1];
                                                                                b(detailOffset, detailData, detailTable, detailMask, detailSeed, detailOut);
                                                                                eventDetail = (String) detailOut[0];
                                                                                break done;
                                                                            }
                                                                            // AudioAttributesImplApi21Parcelizer case: the name
                                                                            // is decoded with b() and the detail with a().
                                                                            int nameOffset = TextUtils.getCapsMode("", 0, 0);
                                                                            char[] nameData = {};
                                                                            char[] nameTable = {};
                                                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                                                            char nameMask = (char) (56136 - (scrollFriction > 0.0F
                                                                                    ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                                                            char[] nameSeed = {};
                                                                            Object[] nameOut = new Object[1];
                                                                            b(nameOffset, nameData, nameTable, nameMask, nameSeed, nameOut);
                                                                            eventName = (String) nameOut[0];
                                                                            int detailMode = -869141419
                                                                                    - TextUtils.getCapsMode("", 0, 0);
                                                                            int detailStart = 1314783082
                                                                                    - android.os.Process.getGidForName("");
                                                                            int detailLength = -92 - TextUtils.getOffsetAfter("", 0);
                                                                            short detailShift = (short) (KeyEvent.normalizeMetaState(0)
                                                                                    + 123);
                                                                            byte detailXor = (byte) (TextUtils.lastIndexOf("", '0',
                                                                                    0) - 24);
                                                                            Object[] detailOut = new Object[1];
                                                                            a(detailMode, detailStart, detailLength, detailShift, detailXor, detailOut);
                                                                            eventDetail = (String) detailOut[0];
                                                                            break done;
                                                                        }
                                                                        // RatingCompat case: the name is decoded with a()
                                                                        // and the detail with b().
                                                                        int nameMode = ExpandableListView.getPackedPositionChild(0L)
                                                                                - 869141440;
                                                                        int nameStart = 1314783079
                                                                                - (ViewConfiguration.getPressedStateDuration()
                                                                                >> 16);
                                                                        int nameLength = View.getDefaultSize(0, 0) - 92;
                                                                        short nameShift = (short) (16
                                                                                - TextUtils.getOffsetAfter("", 0));
                                                                        byte nameXor = (byte) (58
                                                                                - View.resolveSizeAndState(0, 0, 0));
                                                                        Object[] nameOut = new Object[1];
                                                                        a(nameMode, nameStart, nameLength, nameShift, nameXor, nameOut);
                                                                        eventName = (String) nameOut[0];
                                                                        float currentMinVolume = AudioTrack.getMinVolume();
                                                                        int detailOffset = currentMinVolume > 0.0F ? 1
                                                                                : currentMinVolume == 0.0F ? 0 : -1;
                                                                        char[] detailData = {};
                                                                        char[] detailTable = {};
                                                                        char detailMask = (char) (Color.alpha(0) + 63150);
                                                                        char[] detailSeed = {};
                                                                        Object[] detailOut = new Object[1];
                                                                        b(detailOffset, detailData, detailTable, detailMask, detailSeed, detailOut);
                                                                        eventDetail = (String) detailOut[0];
                                                                        break done;
                                                                    }
                                                                    // MediaBrowserCompatCustomActionResultReceiver case:
                                                                    // both strings are decoded with a(), each with its
                                                                    // own argument set.
                                                                    int nameMode = -869141441 - KeyEvent.normalizeMetaState(0);
                                                                    int nameStart = (ViewConfiguration.getTouchSlop() >> 8)
                                                                            + 1314783046;
                                                                    int nameLength = -92
                                                                            - (ViewConfiguration.getScrollDefaultDelay()
                                                                            >> 16);
                                                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                            0);
                                                                    short nameShift = (short) ((packedPositionForChild < 0L
                                                                            ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                                            - 84);
                                                                    byte nameXor = (byte) (-104
                                                                            - ExpandableListView.getPackedPositionChild(0L));
                                                                    Object[] nameOut = new Object[1];
                                                                    a(nameMode, nameStart, nameLength, nameShift, nameXor, nameOut);
                                                                    eventName = (String) nameOut[0];
                                                                    int detailMode = TextUtils.getTrimmedLength("") - 869141419;
                                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                                    int detailStart = 1314783051 - (maxVolume > 0.0F ? 1
                                                                            : maxVolume == 0.0F ? 0 : -1);
                                                                    int detailLength = -92 - KeyEvent.keyCodeFromString("");
                                                                    short detailShift = (short) (44 - TextUtils.indexOf("", ""));
                                                                    byte detailXor = (byte) (Color.argb(0, 0, 0, 0) - 74);
                                                                    Object[] detailOut = new Object[1];
                                                                    a(detailMode, detailStart, detailLength, detailShift, detailXor, detailOut);
                                                                    eventDetail = (String) detailOut[0];
                                                                    break done;
                                                                }
                                                                // AudioAttributesCompatParcelizer case: only the
                                                                // name is decoded. 'break nameChosen' keeps the
                                                                // default detail decoded before the chain.
                                                                int counter = AudioAttributesImplBaseParcelizer + 1;
                                                                MediaBrowserCompatCustomActionResultReceiver = counter % 128;
                                                                int parity = counter % 2;
                                                                int nameMode = (ViewConfiguration.getKeyRepeatDelay() >> 16)
                                                                        - 869141441;
                                                                int nameStart = TextUtils.indexOf("", '0', 0, 0) + 1314783043;
                                                                int nameLength = Color.rgb(0, 0, 0) + 16777124;
                                                                short nameShift = (short) ((ViewConfiguration.getKeyRepeatDelay()
                                                                        >> 16) - 82);
                                                                float maxVolume = AudioTrack.getMaxVolume();
                                                                byte nameXor = (byte) (92 - (maxVolume > 0.0F ? 1
                                                                        : maxVolume == 0.0F ? 0 : -1));
                                                                Object[] nameOut = new Object[1];
                                                                a(nameMode, nameStart, nameLength, nameShift, nameXor, nameOut);
                                                                eventName = (String) nameOut[0];
                                                                break nameChosen;
                                                            }
                                                            // MediaBrowserCompatMediaItem case: both strings are
                                                            // decoded with b().
                                                            int nameOffset = ViewConfiguration.getLongPressTimeout() >> 16;
                                                            char[] nameData = {};
                                                            char[] nameTable = {};
                                                            char nameMask = (char) (View.MeasureSpec.getMode(0) + 53525);
                                                            char[] nameSeed = {};
                                                            Object[] nameOut = new Object[1];
                                                            b(nameOffset, nameData, nameTable, nameMask, nameSeed, nameOut);
                                                            eventName = (String) nameOut[0];
                                                            int detailOffset = ExpandableListView.getPackedPositionChild(0L) + 1;
                                                            char[] detailData = {};
                                                            char[] detailTable = {};
                                                            char detailMask = (char) (62164
                                                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                                            char[] detailSeed = {};
                                                            Object[] detailOut = new Object[1];
                                                            b(detailOffset, detailData, detailTable, detailMask, detailSeed, detailOut);
                                                            eventDetail = (String) detailOut[0];
                                                            break done;
                                                        }
                                                        // RemoteActionCompatParcelizer case: the name is
                                                        // decoded with b() and the detail with a().
                                                        int nameOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                                        char[] nameData = {};
                                                        char[] nameTable = {};
                                                        char nameMask = (char) (38014 - MotionEvent.axisFromString(""));
                                                        char[] nameSeed = {};
                                                        Object[] nameOut = new Object[1];
                                                        b(nameOffset, nameData, nameTable, nameMask, nameSeed, nameOut);
                                                        eventName = (String) nameOut[0];
                                                        int detailMode = ExpandableListView.getPackedPositionChild(0L)
                                                                - 869141418;
                                                        int detailStart = TextUtils.getTrimmedLength("") + 1314783028;
                                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                        int detailLength = -92 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F,
                                                                0.0F);
                                                        short detailShift = (short) (-71 - (complexToFraction > 0.0F ? 1
                                                                : complexToFraction == 0.0F ? 0 : -1));
                                                        byte detailXor = (byte) (25 - TextUtils.indexOf("", '0'));
                                                        Object[] detailOut = new Object[1];
                                                        a(detailMode, detailStart, detailLength, detailShift, detailXor, detailOut);
                                                        eventDetail = (String) detailOut[0];
                                                        break done;
                                                    }
                                                    // write case: the name is decoded with b() and the
                                                    // detail with a().
                                                    int nameOffset = -1 - TextUtils.indexOf("", '0');
                                                    char[] nameData = {};
                                                    char[] nameTable = {};
                                                    char nameMask = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58441);
                                                    char[] nameSeed = {};
                                                    Object[] nameOut = new Object[1];
                                                    b(nameOffset, nameData, nameTable, nameMask, nameSeed, nameOut);
                                                    eventName = (String) nameOut[0];
                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                    int detailMode = -869141418
                                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                                    int detailStart = 1314783009 - ExpandableListView.getPackedPositionChild(0L);
                                                    int detailLength = (ViewConfiguration.getTapTimeout() >> 16) - 92;
                                                    long uptimeMillis = SystemClock.uptimeMillis();
                                                    short detailShift = (short) (-70
                                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                                    byte detailXor = (byte) (View.MeasureSpec.getMode(0) + 125);
                                                    Object[] detailOut = new Object[1];
                                                    a(detailMode, detailStart, detailLength, detailShift, detailXor, detailOut);
                                                    eventDetail = (String) detailOut[0];
                                                    break done;
                                                }
                                                // MediaBrowserCompatSearchResultReceiver case: the
                                                // name is decoded with a() and the detail with b().
                                                int nameMode = -869141441 - TextUtils.getTrimmedLength("");
                                                int nameStart = Color.rgb(0, 0, 0) + 1331560222;
                                                int nameLength = (android.os.Process.myPid() >> 22) - 92;
                                                short nameShift = (short) (View.resolveSize(0, 0) + 7);
                                                byte nameXor = (byte) (79 - Color.blue(0));
                                                Object[] nameOut = new Object[1];
                                                a(nameMode, nameStart, nameLength, nameShift, nameXor, nameOut);
                                                eventName = (String) nameOut[0];
                                                int detailOffset = (android.os.Process.myPid() >> 22) - 147074983;
                                                char[] detailData = {};
                                                char[] detailTable = {};
                                                char detailMask = (char) (28993 - MotionEvent.axisFromString(""));
                                                char[] detailSeed = {};
                                                Object[] detailOut = new Object[1];
                                                b(detailOffset, detailData, detailTable, detailMask, detailSeed, detailOut);
                                                eventDetail = (String) detailOut[0];
                                                break done;
                                            }
                                            // AudioAttributesImplApi26Parcelizer case: the name is
                                            // decoded with b() and the detail with a().
                                            int nameOffset = Color.argb(0, 0, 0, 0);
                                            char[] nameData = {};
                                            char[] nameTable = {};
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            char nameMask = (char) (21169 - (zoomControlsTimeout < 0L ? -1
                                                    : zoomControlsTimeout == 0L ? 0 : 1));
                                            char[] nameSeed = {};
                                            Object[] nameOut = new Object[1];
                                            b(nameOffset, nameData, nameTable, nameMask, nameSeed, nameOut);
                                            eventName = (String) nameOut[0];
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            int detailMode = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                                    - 869141419;
                                            int detailStart = 1314782985 - (android.os.Process.myPid() >> 22);
                                            int detailLength = -92 - View.resolveSizeAndState(0, 0, 0);
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            short detailShift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                                    - 79);
                                            byte detailXor = (byte) (38 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                            Object[] detailOut = new Object[1];
                                            a(detailMode, detailStart, detailLength, detailShift, detailXor, detailOut);
                                            eventDetail = (String) detailOut[0];
                                            break done;
                                        }
                                        // AudioAttributesImplBaseParcelizer case: both strings are
                                        // decoded with a().
                                        int nameMode = -869141441 - TextUtils.getTrimmedLength("");
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int nameStart = (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1314782968;
                                        int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) - 92;
                                        short nameShift = (short) (-100 - TextUtils.lastIndexOf("", '0', 0));
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        byte nameXor = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 45);
                                        Object[] nameOut = new Object[1];
                                        a(nameMode, nameStart, nameLength, nameShift, nameXor, nameOut);
                                        eventName = (String) nameOut[0];
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int detailMode = -869141419
                                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int detailStart = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                + 1314782971;
                                        int detailLength = (ViewConfiguration.getPressedStateDuration() >> 16) - 92;
                                        short detailShift = (short) (View.MeasureSpec.getSize(0) + 93);
                                        byte detailXor = (byte) (36 - Color.red(0));
                                        Object[] detailOut = new Object[1];
                                        a(detailMode, detailStart, detailLength, detailShift, detailXor, detailOut);
                                        eventDetail = (String) detailOut[0];
                                        break done;
                                    }
                                    // IconCompatParcelizer case: the name is decoded with b() and
                                    // the detail with a().
                                    int counter = AudioAttributesImplBaseParcelizer + 31;
                                    MediaBrowserCompatCustomActionResultReceiver = counter % 128;
                                    int parity = counter % 2;
                                    int nameOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                    char[] nameData = {};
                                    char[] nameTable = {};
                                    char nameMask = (char) (56310 - ExpandableListView.getPackedPositionGroup(0L));
                                    char[] nameSeed = {};
                                    Object[] nameOut = new Object[1];
                                    b(nameOffset, nameData, nameTable, nameMask, nameSeed, nameOut);
                                    eventName = (String) nameOut[0];
                                    int detailMode = TextUtils.indexOf("", "", 0) - 869141419;
                                    int detailStart = 1314782949 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int detailLength = -44 - AndroidCharacter.getMirror('0');
                                    short detailShift = (short) (-76 - TextUtils.indexOf("", "", 0, 0));
                                    byte detailXor = (byte) (KeyEvent.keyCodeFromString("") + 79);
                                    Object[] detailOut = new Object[1];
                                    a(detailMode, detailStart, detailLength, detailShift, detailXor, detailOut);
                                    eventDetail = (String) detailOut[0];
                                    break done;
                                }
                                // read case: the name is decoded with a() and the detail with b().
                                // It ends the if branch, so control reaches the shared 'break
                                // done'.
                                int counter = AudioAttributesImplBaseParcelizer + 3;
                                MediaBrowserCompatCustomActionResultReceiver = counter % 128;
                                int parity = counter % 2;
                                int nameMode = -869141441 - KeyEvent.getDeadChar(0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int nameStart = 1314782946
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                int nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 92;
                                short nameShift = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 9);
                                byte nameXor = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10);
                                Object[] nameOut = new Object[1];
                                a(nameMode, nameStart, nameLength, nameShift, nameXor, nameOut);
                                eventName = (String) nameOut[0];
                                int detailOffset = 343948605 - Drawable.resolveOpacity(0, 0);
                                char[] detailData = {};
                                char[] detailTable = {};
                                char detailMask = (char) (TextUtils.lastIndexOf("", '0') + 59524);
                                char[] detailSeed = {};
                                Object[] detailOut = new Object[1];
                                b(detailOffset, detailData, detailTable, detailMask, detailSeed, detailOut);
                                eventDetail = (String) detailOut[0];
                            } else {
                                // Flag-true branch: only the name is decoded, with b(), so the
                                // default detail decoded before the chain is kept.
                                int counter = MediaBrowserCompatCustomActionResultReceiver + 79;
                                AudioAttributesImplBaseParcelizer = counter % 128;
                                int parity = counter % 2;
                                int nameOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                char[] nameData = {};
                                char[] nameTable = {};
                                char nameMask = (char) (View.MeasureSpec.getSize(0) + 35342);
                                char[] nameSeed = {};
                                Object[] nameOut = new Object[1];
                                b(nameOffset, nameData, nameTable, nameMask, nameSeed, nameOut);
                                eventName = (String) nameOut[0];
                            }
                        }
                        // Every path through nameChosen ends here with both eventName and
                        // eventDetail set.
                        break done;
                    }
                    // Path taken when the first MediaMetadataCompat check is true: name and detail
                    // are both decoded with a(), and the provider is then built as on every other
                    // path.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int nameMode = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 869141442;
                    int nameStart = 1314782902 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int nameLength = -92 - Gravity.getAbsoluteGravity(0, 0);
                    short nameShift = (short) (Gravity.getAbsoluteGravity(0, 0) + 100);
                    byte nameXor = (byte) (114 - Gravity.getAbsoluteGravity(0, 0));
                    Object[] nameOut = new Object[1];
                    a(nameMode, nameStart, nameLength, nameShift, nameXor, nameOut);
                    eventName = (String) nameOut[0];
                    int detailMode = -869141424 - Color.alpha(0);
                    int detailStart = 1314782906 - KeyEvent.getDeadChar(0, 0);
                    int detailLength = -93 - ExpandableListView.getPackedPositionChild(0L);
                    short detailShift = (short) (MotionEvent.axisFromString("") + 46);
                    byte detailXor = (byte) (-12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    Object[] detailOut = new Object[1];
                    a(detailMode, detailStart, detailLength, detailShift, detailXor, detailOut);
                    eventDetail = (String) detailOut[0];
                }
                ConnectivityProvider provider;
                try {
                    // The message's long value is converted by a static String method that takes a
                    // long and whose name is decoded just below. If the getter returned null,
                    // unboxing it would throw NullPointerException.
                    Object[] idArgs = {((Long) sendMessage.class.getMethod("handleMediaPlayPauseIfPendingOnHandler", null)
                            .invoke(message, null)).longValue()};
                    int methodMode = -869141407 - android.os.Process.getGidForName("");
                    int methodStart = TextUtils.getOffsetBefore("", 0) + 1314783124;
                    int methodLength = -92 - TextUtils.indexOf("", "", 0, 0);
                    short methodShift = (short) (75 - View.combineMeasuredStates(0, 0));
                    byte methodXor = (byte) (-19 - View.getDefaultSize(0, 0));
                    Object[] methodOut = new Object[1];
                    a(methodMode, methodStart, methodLength, methodShift, methodXor, methodOut);
                    // ConnectivityProvider.read receives four strings in this order: name, detail,
                    // the converted long, and an empty string.
                    Object[] readArgs = {eventName, eventDetail,
                            String.class.getMethod((String) methodOut[0], long.class).invoke(null, idArgs), ""};
                    provider = (ConnectivityProvider) ConnectivityProvider.class
                            .getMethod("read", String.class, String.class, String.class, String.class).invoke(null, readArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                try {
                    Object[] providerArgs = {provider};
                    // The consumer method is cached under its own key. Its name is decoded with
                    // c() from entry 28 of $$a, which serves as base, offset and length key alike.
                    Object cached = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(167335747);
                    if (cached == null) {
                        int classLength = KeyEvent.keyCodeFromString("") + 8;
                        int classOffset = ExpandableListView.getPackedPositionType(0L) + 1477;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength, classOffset,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1));
                        byte first = (byte) $$a[28];
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        c(first, second, (byte) second, nameOut);
                        cached = target.getMethod((String) nameOut[0], ConnectivityProvider.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(167335747, cached);
                    }
                    ((Method) cached).invoke(null, providerArgs);
                    // The method returns only after the provider is delivered. A failure in this
                    // last step is unwrapped here, not at the 'failed' label.
                    return;
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Failures from the earlier reflective steps arrive here, and the wrapped cause is
            // thrown when one is present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable unchecked) {
            throw rethrow$(unchecked);
        }
    }

    zzw(String prefix, String applicationId, Collection namespaces, boolean primaryFlag, boolean secondaryFlag, zzv marker) {
        // Only references are stored. access$3700 reads zzb and zzc each time it runs, so later
        // changes to the namespace collection show up in the next filter string.
        this.zza = prefix;
        this.zzb = applicationId;
        this.zzc = namespaces;
    }

    /**
     * Decodes a method name from the $$a table into result[0].
     */
    private static void c(byte base, short offset, byte lengthKey, Object[] result) {
        byte[] source = $$a;
        // lengthKey shortens the name by three characters per unit: the buffer holds 31 - 3 *
        // lengthKey bytes, so lengthKey 2 gives 25.
        int trim = lengthKey * 3;
        // Reading starts at entry offset * 3 + 4 of the table and then moves forward one entry per
        // character.
        int index = offset * 3 + 4;
        // The first character code is base * 4 + 65; base 1, for example, gives 69.
        int value = base * 4 + 65;
        byte[] buffer = new byte[31 - trim];
        int last = 30 - trim;
        int position = -1;
        built: {
            int step;
            if (source == null) {
                step = last;
            } else {
                // The first character is written before any table entry is read, so a one-byte
                // buffer (lengthKey 10) ends right here.
                position++;
                buffer[position] = (byte) value;
                if (position == last) {
                    break built;
                }
                step = source[index];
            }
            while (true) {
                index++;
                // Each next code is the previous code minus the table entry plus 2, so an entry of
                // 2 repeats the character; 69 with an entry of 5 gives 66.
                value = value + -step + 2;
                position++;
                buffer[position] = (byte) value;
                if (position == last) {
                    break;
                }
                step = source[index];
            }
        }
        // String(byte[], int hibyte) with hibyte 0 maps each byte b to the char b & 0xFF, so only
        // the low 8 bits of each running value reach the name.
        result[0] = new String(buffer, 0);
    }

    /**
     * Decodes a method name from the $$d table into result[0].
     */
    private static void d(short base, short offset, int lengthKey, Object[] result) {
        // Produces lengthKey * 4 + 1 characters, so lengthKey 2 gives 9.
        int length = lengthKey * 4 + 1;
        // The index is bumped before every table read, so the first entry used is offset + 5, one
        // past this starting value.
        int index = offset + 4;
        int value = base + 114;
        byte[] source = $$d;
        byte[] buffer = new byte[length];
        int position;
        if (source == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            // The current value is stored before the next subtraction, so the first character is
            // base + 114 itself. For example, base 10 gives 124, and a following entry of 3 makes
            // the next 121.
            buffer[position] = (byte) value;
            if (next == length) {
                // As in c(), hibyte 0 turns each stored byte into the char b & 0xFF.
                result[0] = new String(buffer, 0);
                return;
            }
            value += -source[index];
            position = next;
        }
    }

    /**
     * The cast targets a type variable that is erased at run time, so any Throwable, checked or
     * not, is thrown unchanged without a throws clause at the call site. The method never returns;
     * its RuntimeException return type only lets callers write 'throw rethrow$(...)'.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
