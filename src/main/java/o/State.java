/*
 * A content provider whose onCreate runs a reflective numeric check, may pass six runtime-built
 * strings and the application context to a reflectively loaded method, and then sets up app-wide
 * singletons. Strings are produced by three private decoders that write their result into a
 * one-element out array, which each caller reads back as out[0]. The decoders look up helper
 * methods by reflection and store each Method in ReflectionCache.methodCache under an integer key,
 * so the lookup runs only while that key is empty. Many methods advance the shared static counter
 * pairs modulo 128. The data methods read or change no stored data.
 */
package o;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bt.tve.otg.util.ContextInitializer;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Android creates a registered provider and calls its onCreate before Application.onCreate, so
 * this class serves as an early hook for app-wide setup.
 */
public class State extends ContentProvider {
    /**
     * Source bytes for decodeBytes; its first entry also supplies the count and start passed to
     * decodeBytes when decodeChars and decodeIndexed build helper method names.
     */
    private static final byte[] stringTable = {};
    /**
     * Masked with 5 in decodeChars to form the base argument given to decodeBytes.
     */
    private static final int stringSeed;
    /**
     * Written by the decoders as a sum taken modulo 128, so it stays within 0..127 while the sums
     * are non-negative.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * Provider-side counter pair, advanced by onCreate and by each data method in the same
     * modulo-128 way.
     */
    private static int providerCounter;
    private static int providerStep;
    /**
     * Combined with a second constant, then XORed into every value decodeChars gets back from its
     * helper.
     */
    private static long charXorKey;
    /**
     * Lookup table for decodeIndexed; each entry is first remapped through a reflective helper
     * into a local copy, and this array is left unchanged.
     */
    private static char[] charTable;
    /**
     * Passed to a reflective helper in decodeIndexed, whose int result is subtracted from every
     * looked-up table char.
     */
    private static int charOffsetSeed;
    /**
     * Branch flags for decodeIndexed, which tests useByteInput first; with both set, only the byte
     * input is read.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;

    static {
        // The class is initialized before any static method runs, so these values are in place
        // before the first decode.
        stringSeed = 171;
        decodeCounter = 0;
        decodeStep = 1;
        providerCounter = 0;
        providerStep = 1;
        charXorKey = -2242248066899694280L;
        charTable = new char[]{};
        charOffsetSeed = -428436757;
        useCharInput = true;
        useByteInput = true;
    }

    // Runs a reflective check first, then sets up the application components.
    @Override
    public boolean onCreate() {
        // Any throwable, checked ones from reflection included, is handed to rethrow so it leaves
        // onCreate without a throws clause.
        try {
            int i = 2 % 2;
            int step = providerStep + 81;
            providerCounter = step % 128;
            int parity = step % 2;
            // The class to check is named by a string decoded from chars, then loaded with
            // Class.forName.
            int classKey = TextUtils.getCapsMode("", 0, 0) + 60149;
            char[] classChars = {};
            Object[] classOut = new Object[1];
            decodeChars(classKey, classChars, classOut);
            Class<?> checkClass = Class.forName((String) classOut[0]);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The ternary is a sign function of the thread time, so methodOffset is 125, 126 or
            // 127.
            int methodOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126;
            byte[] methodBytes = {};
            Object[] methodOut = new Object[1];
            decodeIndexed(methodOffset, null, methodBytes, null, methodOut);
            // Invokes a static no-argument method and keeps its int result modulo 100000; Java
            // keeps the sign, so the value lies in -99999..99999. For example, 1299500 yields
            // 99500, which is in range and skips the whole block.
            int checkValue = ((java.lang.Integer) checkClass.getDeclaredMethod((String) methodOut[0]).invoke(null)).intValue() % 100000;
            check: {
                // The block runs only when the value is outside 99000..99999; negative results
                // always land here.
                if (checkValue < 99000 || checkValue > 99999) {
                    int contextClassKey = TextUtils.getOffsetBefore("", 0) + 18287;
                    char[] contextClassChars = {};
                    Object[] contextClassOut = new Object[1];
                    decodeChars(contextClassKey, contextClassChars, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    int contextMethodOffset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    byte[] contextMethodBytes = {};
                    Object[] contextMethodOut = new Object[1];
                    decodeIndexed(contextMethodOffset, null, contextMethodBytes, null, contextMethodOut);
                    // Static no-argument getter; both invoke arguments are null because no
                    // receiver or parameters are needed.
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
                    if (context != null) {
                        context = context.getApplicationContext();
                        int contextStep = providerCounter + 9;
                        providerStep = contextStep % 128;
                        int contextParity = contextStep % 2;
                    }
                    // A null context skips the reflective call entirely and control falls through
                    // to the initialization below.
                    if (context != null) {
                        Throwable failure;
                        call: {
                            Object target;
                            try {
                                // Look up the cached Method first; on a miss, load the class,
                                // resolve the method by name and cache it under the same key.
                                Object cached = ReflectionCache.methodCache.get(-77575167);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(Color.alpha(0)
                                            + 18, 3689 - KeyEvent.getDeadChar(0, 0),
                                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 38501)))
                                            .getMethod("RemoteActionCompatParcelizer", null);
                                    ReflectionCache.methodCache.put(-77575167, cached);
                                }
                                // A static call yields the receiver for the eight-argument method;
                                // if it fails, control jumps to the shared unwrap below.
                                target = ((Method) cached).invoke(null, null);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break call;
                            }
                            // Six strings follow: five from decodeIndexed with offsets computed
                            // from platform calls, the sixth from decodeChars.
                            int firstOffset = 127 - Drawable.resolveOpacity(0, 0);
                            byte[] firstBytes = {};
                            Object[] firstOut = new Object[1];
                            decodeIndexed(firstOffset, null, firstBytes, null, firstOut);
                            String firstText = (String) firstOut[0];
                            int secondOffset = (android.os.Process.myPid() >> 22) + 127;
                            byte[] secondBytes = {};
                            Object[] secondOut = new Object[1];
                            decodeIndexed(secondOffset, null, secondBytes, null, secondOut);
                            String secondText = (String) secondOut[0];
                            int thirdOffset = Color.argb(0, 0, 0, 0) + 127;
                            byte[] thirdBytes = {};
                            Object[] thirdOut = new Object[1];
                            decodeIndexed(thirdOffset, null, thirdBytes, null, thirdOut);
                            String thirdText = (String) thirdOut[0];
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int fourthOffset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            byte[] fourthBytes = {};
                            Object[] fourthOut = new Object[1];
                            decodeIndexed(fourthOffset, null, fourthBytes, null, fourthOut);
                            String fourthText = (String) fourthOut[0];
                            int fifthOffset = ExpandableListView.getPackedPositionType(0L) + 127;
                            byte[] fifthBytes = {};
                            Object[] fifthOut = new Object[1];
                            decodeIndexed(fifthOffset, null, fifthBytes, null, fifthOut);
                            String fifthText = (String) fifthOut[0];
                            int sixthKey = View.MeasureSpec.getSize(0) + 41351;
                            char[] sixthChars = {};
                            Object[] sixthOut = new Object[1];
                            decodeChars(sixthKey, sixthChars, sixthOut);
                            String sixthText = (String) sixthOut[0];
                            try {
                                // Slots are filled to match the parameter list given to getMethod:
                                // Context, four Strings, a boolean, then two Strings.
                                Object[] arguments = new Object[8];
                                arguments[7] = sixthText;
                                arguments[6] = fifthText;
                                arguments[5] = true;
                                arguments[4] = fourthText;
                                arguments[3] = thirdText;
                                arguments[2] = secondText;
                                arguments[1] = firstText;
                                arguments[0] = context;
                                Object cached = ReflectionCache.methodCache.get(-1532937349);
                                if (cached == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int classLength = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    int classOffset = 3669 - TextUtils.getCapsMode("", 0, 0);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    cached = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                            .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                            String.class, String.class, String.class, boolean.class, String.class,
                                            String.class);
                                    ReflectionCache.methodCache.put(-1532937349, cached);
                                }
                                ((Method) cached).invoke(target, arguments);
                                // Success leaves the check block, bypassing the unwrap and throw
                                // code that follows.
                                break check;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                        // Method.invoke wraps errors from the called code in
                        // InvocationTargetException, so the cause is thrown when present to
                        // surface the original error.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
            }
            // requireNonNull throws if the provider has no context yet, and the cast assumes that
            // context is the Application object.
            Application application = (Application) Objects.requireNonNull(getContext());
            // The four initializers run in this order, each given the same context;
            // StateFuture.instance is assigned last.
            ContextInitializer.init(application);
            PreferenceStore.init(getContext());
            LoggingManager.init(getContext());
            StateFuture.instance = new StateFuture(application);
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes the input chars through reflectively loaded helpers; the result goes to out[0].
    private static void decodeChars(int key, char[] input, Object[] out) {
        // Every throwable from the loops is routed to rethrow, so reflective errors escape
        // unchecked.
        try {
            int i = 2 % 2;
            // The state object carries the key and the loop index; the helpers get it in two
            // argument slots and may read or change both.
            CharDecodeState state = new CharDecodeState();
            state.key = key;
            int length = input.length;
            // First pass stores one long per input char; second pass narrows them into chars.
            long[] decoded = new long[length];
            state.index = 0;
            // The loop body never increments state.index itself; progress depends on the helper
            // invoked at the end of each pass, which receives state.
            while (state.index < input.length) {
                int step = decodeStep + 103;
                decodeCounter = step % 128;
                int parity = step % 2;
                // The position is captured before the helper calls because those calls may move
                // state.index.
                int position = state.index;
                char c = input[state.index];
                long longValue;
                try {
                    Object[] arguments = new Object[3];
                    arguments[2] = state;
                    arguments[1] = state;
                    arguments[0] = (int) c;
                    Object cached = ReflectionCache.methodCache.get(-1792662574);
                    if (cached == null) {
                        Class loaded = (Class) ReflectionCache.loadClass(13
                                - View.MeasureSpec.getSize(0), 2320 - ExpandableListView.getPackedPositionType(0L),
                                (char) (767 - TextUtils.getTrimmedLength("")));
                        // The helper's method name is itself decoded through decodeBytes before
                        // getMethod is called.
                        byte seed = (byte) (stringSeed & 5);
                        byte first = (byte) stringTable[0];
                        Object[] nameOut = new Object[1];
                        decodeBytes(seed, first, (byte) (first - 1), nameOut);
                        cached = loaded.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1792662574, cached);
                    }
                    // The helper receives the char as an int plus the state, and its Long result
                    // is unboxed here.
                    longValue = (Long) ((Method) cached).invoke(null, arguments);
                } catch (Throwable thrown) {
                    // Errors wrapped by Method.invoke are unwrapped so the underlying cause
                    // propagates.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Two constants are XORed first, then the combined key is XORed into the helper's
                // value.
                decoded[position] = longValue ^ (charXorKey ^ 0xa3e71a0aa5226c0eL);
                try {
                    Object[] arguments = {state, state};
                    Object cached = ReflectionCache.methodCache.get(-1549158081);
                    if (cached == null) {
                        int classLength = TextUtils.getOffsetAfter("", 0) + 57;
                        int classOffset = View.resolveSizeAndState(0, 0, 0) + 820;
                        float minVolume = AudioTrack.getMinVolume();
                        cached = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1549158081, cached);
                    }
                    ((Method) cached).invoke(null, arguments);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // The second pass keeps only the low 16 bits of each long: 0x10041L becomes int 65601,
            // then char 65, which is 'A'.
            char[] result = new char[length];
            // The index is reset because the first pass left it at the end of the input.
            state.index = 0;
            while (state.index < input.length) {
                result[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] arguments = {state, state};
                    Object cached = ReflectionCache.methodCache.get(-1549158081);
                    if (cached == null) {
                        int classLength = 57 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int classOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 820;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        cached = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1549158081, cached);
                    }
                    ((Method) cached).invoke(null, arguments);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int step = decodeStep + 1;
                decodeCounter = step % 128;
                int parity = step % 2;
            }
            // The result is returned through out[0] rather than as a return value.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string by indexing the char table with bytes, chars or ints; the result goes to out[0].
    private static void decodeIndexed(int offset, int[] ints, byte[] bytes, char[] chars, Object[] out) {
        // As in decodeChars, every throwable is finally passed to rethrow.
        try {
            int i = 2 % 2;
            IndexDecodeState state = new IndexDecodeState();
            // When a table exists, every entry goes through a reflective int-to-char helper into a
            // new array, and only the local reference is replaced.
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                int step = decodeStep + 81;
                decodeCounter = step % 128;
                int parity = step % 2;
                for (int index = 0; index < length; index++) {
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] arguments = {(int) c};
                        Object cached = ReflectionCache.methodCache.get(1807207967);
                        if (cached == null) {
                            Class loaded = (Class) ReflectionCache.loadClass(Color.green(0)
                                    + 25, (ViewConfiguration.getTouchSlop() >> 8) + 2718,
                                    (char) (TextUtils.indexOf("", "") + 31002));
                            byte seed = (byte) stringTable[0];
                            byte first = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeBytes(seed, first, (byte) (first - 1), nameOut);
                            cached = loaded.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(1807207967, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            // A reflective helper turns the seed into a shift value that every branch subtracts
            // from each table char.
            int seedValue = charOffsetSeed;
            Throwable failure;
            decode: {
                int shift;
                try {
                    Object[] arguments = {seedValue};
                    Object cached = ReflectionCache.methodCache.get(-1274444885);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass((android.os.Process.myPid()
                                >> 22) + 14, 1711 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (35259 - TextUtils.lastIndexOf("", '0')))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-1274444885, cached);
                    }
                    shift = (java.lang.Integer) ((Method) cached).invoke(null, arguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Byte branch: input is read back to front and offset is added. For bytes {3, 5}
                // with offset 127, result[0] is table[132] minus shift and result[1] is table[130]
                // minus shift. Bytes are signed, so negative values lower the index.
                if (!!useByteInput) {
                    int step = decodeStep + 27;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    state.length = bytes.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    // Again the index only advances through the helper invoked with state at the
                    // end of each pass.
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[bytes[state.length
                                - 1 - state.index] + offset] - shift);
                        try {
                            Object[] arguments = {state, state};
                            Object cached = ReflectionCache.methodCache.get(343389693);
                            if (cached == null) {
                                int classLength = (ViewConfiguration.getTapTimeout() >> 16) + 30;
                                int classOffset = TextUtils.lastIndexOf("", '0', 0) + 1726;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                cached = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(343389693, cached);
                            }
                            ((Method) cached).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Char branch, taken only when useByteInput is false: also reads in reverse, but
                // subtracts offset from the input value before indexing.
                if (useCharInput) {
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[chars[state.length
                                - 1 - state.index] - offset] - shift);
                        try {
                            Object[] arguments = {state, state};
                            Object cached = ReflectionCache.methodCache.get(343389693);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                        + 31, 1725 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) KeyEvent.keyCodeFromString("")))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(343389693, cached);
                            }
                            ((Method) cached).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // In this branch the counter update runs after each helper call.
                        int step = decodeCounter + 55;
                        decodeStep = step % 128;
                        int parity = step % 2;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Int branch, reached only when both flags are false; it steps with a local next
                // value instead of a reflective helper.
                int next = 0;
                state.length = ints.length;
                char[] result = new char[state.length];
                while (true) {
                    state.index = next;
                    if (state.index >= state.length) {
                        break;
                    }
                    int step = decodeStep + 123;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        result[state.index] = (char) (table[ints[state.length
                                << state.index] + offset] - shift);
                        next = state.index;
                        continue;
                    }
                    // Same reverse order and offset subtraction as the char branch, then one step
                    // forward.
                    result[state.index] = (char) (table[ints[state.length
                            - 1 - state.index] - offset] - shift);
                    next = state.index + 1;
                }
                out[0] = new String(result);
                return;
            }
            // Shared exit for failures that broke out of the labeled block: throw the wrapped
            // cause when present, else the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int i = 2 % 2;
        // Advances the provider counter pair; no values are written anywhere.
        int step = providerCounter + 91;
        int nextStep = providerStep = step % 128;
        int parity = step % 2;
        int check = nextStep + 83;
        providerCounter = check % 128;
        if (check % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Reports that no rows were changed.
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int i = 2 % 2;
        // Like update, this touches only the counter pair and never reads the arguments.
        int step = providerCounter + 1;
        int nextStep = providerStep = step % 128;
        int parity = step % 2;
        int check = nextStep + 55;
        providerCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        // No cursor is returned, so a caller sees no result set.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int i = 2 % 2;
        // The counter is advanced before the parity test below.
        int step = providerStep + 57;
        providerCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // No new row URI is produced.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        int i = 2 % 2;
        // The local copy is advanced twice, and each sum is stored into providerCounter.
        int step = providerStep;
        int check = step + 39;
        providerCounter = check % 128;
        if (check % 2 != 0) {
            int unused = 45 / 0;
        }
        step += 97;
        providerCounter = step % 128;
        int parity = step % 2;
        // Null means the provider reports no MIME type for any URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int i = 2 % 2;
        // Two sums from the same starting value are written to providerCounter, and the second one
        // is kept.
        int step = providerStep;
        int check = step + 65;
        providerCounter = check % 128;
        int parity = check % 2;
        int nextCheck = step + 7;
        providerCounter = nextCheck % 128;
        int nextParity = nextCheck % 2;
        // Reports that no rows were deleted.
        return 0;
    }

    // Builds a string from the string table, starting at the given position; the result goes to out[0].
    private static void decodeBytes(short base, byte count, short start, Object[] out) {
        // The output length is 1 - 3 * count, so only zero or negative counts give a positive
        // length: count -2 gives 7 bytes, and count 0 gives one byte.
        int length = 1 - count * 3;
        // Position is incremented before each read, so the first table byte used is table[start +
        // 6].
        int position = start + 5;
        // The first output byte is 101 - base, and each later byte adds the next table byte to a
        // running sum. For base 1 with table bytes 2 and 3 at start+6 and start+7, a length-3
        // result is 100, 102, 105; the byte cast wraps sums outside -128..127.
        int value = 101 - base;
        byte[] table = stringTable;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (++index == length) {
                // The hibyte constructor builds each char as (0 << 8) | (b & 0xff), so each byte
                // maps to a char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            value = table[position] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is not checked at run time and even a checked
        // exception is thrown as is; the RuntimeException return type lets callers write throw
        // rethrow(t), so the compiler sees the path end.
        throw (T) thrown;
    }
}
