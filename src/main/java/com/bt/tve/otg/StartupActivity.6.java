package com.bt.tve.otg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.bt.tve.otg.util.VersionChecker;
import java.lang.reflect.Method;
import common.BaseActivity;
import common.ContextHelper;
import common.DecodeCursor;
import common.ReflectionCache;
import common.StringDecodeState;

public class StartupActivity extends BaseActivity implements VersionChecker.Callback {
    private static int indexCounterNext;
    private static int indexCounter;
    private static long lastEventTime;

    public static final class Launcher {
        /**
         * All of these fields are static, so every caller shares one copy of the tables, keys and
         * counters, and they are written without synchronization.
         */
        private static char[] charTable;
        private static int sequenceA;
        private static long keyLong;
        private static int keyInt;
        private static int readOffset;
        private static int baseIndex;
        private static short[] shortTable;
        private static int sequenceB;
        private static byte[] byteTable;
        private static int counterBase;
        private static int counterNext;

        // Decodes count chars of charTable starting at offset into results[0].
        private static void decryptChars(int offset, char key, int count, Object[] results) {
            try {
                int zero = 2 % 2;
                DecodeCursor cursor = new DecodeCursor();
                // A count of zero skips both loops and yields an empty string; a negative count
                // throws at this allocation, and offset plus count must stay within charTable.
                long[] keys = new long[count];
                cursor.index = 0;
                while (cursor.index < count) {
                    int current = cursor.index;
                    char c = charTable[offset + cursor.index];
                    long baseKey;
                    try {
                        Object[] args = {(int) c};
                        // Each reflected Method is cached under a fixed int key, so the class
                        // lookup and getMethod run only on the first call and later calls reuse
                        // the cached Method.
                        Object m = ReflectionCache.methodCache.get(1858208616);
                        if (m == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19;
                            int nameOffset = 160 - (KeyEvent.getMaxKeyCode() >> 16);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The three arguments to loadClass are built from platform calls;
                            // changing any term changes the arguments passed and therefore which
                            // class and method are looked up.
                            m = ((Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                    (char) (43395
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))))
                                    .getMethod("k", int.class);
                            ReflectionCache.methodCache.put(1858208616, m);
                        }
                        baseKey = (Long) ((Method) m).invoke(null, args);
                    } catch (Throwable t) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to let callers see
                        // the original exception; a throwable with no cause is rethrown as it is.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    long idx = cursor.index;
                    long ck = keyLong;
                    long decodedKey;
                    try {
                        // The argument order must match the getMethod signature below: long, long,
                        // long, int.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = ck;
                        args[1] = idx;
                        args[0] = baseKey;
                        Object m = ReflectionCache.methodCache.get(-430332524);
                        if (m == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cls = (Class) ReflectionCache.loadClass((packedPosition
                                    < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11,
                                    1984 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 27279));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 5);
                            Object[] name = new Object[1];
                            decodeSecondString(first, second, (byte) (second - 5), name);
                            m = cls.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-430332524, m);
                        }
                        decodedKey = (Long) ((Method) m).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    keys[current] = decodedKey;
                    try {
                        // The loop body never changes cursor.index itself; it advances only
                        // through this reflective call on the shared cursor, so the loop ends only
                        // if that call moves the index forward.
                        Object[] args = {cursor, cursor};
                        Object m = ReflectionCache.methodCache.get(-335827881);
                        if (m == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class cls = (Class) ReflectionCache.loadClass((cpuTime
                                    < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 13, TextUtils.indexOf("", '0') + 2375,
                                    (char) (KeyEvent.keyCodeFromString("") + 57431));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 3);
                            Object[] name = new Object[1];
                            decodeSecondString(first, second, (byte) (second - 3), name);
                            m = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-335827881, m);
                        }
                        ((Method) m).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int next = sequenceA + 57;
                    // The modulo keeps sequenceB within 0..127 as long as sequenceA is not
                    // negative.
                    sequenceB = next % 128;
                    int parity = next % 2;
                }
                // The second pass narrows each long key to a char, keeping only its low 16 bits;
                // for example a key of 0x10041 becomes 'A' (0x41).
                char[] result = new char[count];
                cursor.index = 0;
                int counter = sequenceA + 77;
                sequenceB = counter % 128;
                while (true) {
                    int parity = counter % 2;
                    if (cursor.index >= count) {
                        break;
                    }
                    int branch = sequenceB + 65;
                    sequenceA = branch % 128;
                    Throwable error;
                    // Any failed reflective step breaks out of this labeled block to the shared
                    // handler below, which unwraps the cause; the normal path continues the loop
                    // instead.
                    decodeFailed: {
                        if (branch % 2 != 0) {
                            result[cursor.index] = (char) (int) keys[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object m = ReflectionCache.methodCache.get(-335827881);
                                if (m == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0,
                                            0) + 14, TextUtils.indexOf("", "") + 2374,
                                            (char) (57430 - android.os.Process.getGidForName("")));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 3);
                                    Object[] name = new Object[1];
                                    decodeSecondString(first, second, (byte) (second - 3), name);
                                    m = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-335827881, m);
                                }
                                ((Method) m).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decodeFailed;
                            }
                            throw null;
                        }
                        result[cursor.index] = (char) (int) keys[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object m = ReflectionCache.methodCache.get(-335827881);
                            if (m == null) {
                                int nameLength = TextUtils.getCapsMode("", 0, 0) + 14;
                                int nameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 2374;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cls = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                        (char) (57430
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 3);
                                Object[] name = new Object[1];
                                decodeSecondString(first, second, (byte) (second - 3), name);
                                m = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-335827881, m);
                            }
                            ((Method) m).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decodeFailed;
                        }
                        counter = sequenceB + 81;
                        sequenceA = counter % 128;
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The string is built only after every char is filled, and results needs at least
                // one slot to receive it.
                results[0] = new String(result);
            } catch (Throwable th) {
                // The throw keyword makes the compiler treat this path as ending, whatever
                // rethrowUnchecked returns.
                throw rethrowUnchecked(th);
            }
        }

        // Decodes a string from byteTable, or from shortTable when byteTable is absent, into results[0].
        private static void decryptString(byte initA, int baseOffset, int count, short subKey, int subIndex, Object[] results) {
            try {
                int zero = 2 % 2;
                StringDecodeState app = new StringDecodeState();
                StringBuilder sb = new StringBuilder();
                int indexSeed = baseIndex;
                Throwable error;
                decodeFailed: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexSeed;
                        args[0] = subIndex;
                        Object m = ReflectionCache.methodCache.get(-2115548015);
                        if (m == null) {
                            m = ((Class) ReflectionCache.loadClass(57
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 820, (char) Color.blue(0)))
                                    .getMethod("t", int.class, int.class);
                            ReflectionCache.methodCache.put(-2115548015, m);
                        }
                        length = (Integer) ((Method) m).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decodeFailed;
                    }
                    int fromTable;
                    // A lookup result of -1 selects reading the length from the tables; fromTable
                    // is also added to the start index below.
                    if (length == -1) {
                        int next = sequenceA + 55;
                        sequenceB = next % 128;
                        int parity = next % 2;
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    // The length is read from the tables when the lookup returned -1.
                    if ((fromTable ^ 1) != 1) {
                        int next = sequenceB + 61;
                        sequenceA = next % 128;
                        if (next % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        byte[] table = byteTable;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] decoded = new byte[tableLength];
                            for (int n = 0; n < tableLength; n++) {
                                byte b = table[n];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) b};
                                    Object md = ReflectionCache.methodCache.get(-1072561936);
                                    if (md == null) {
                                        long uptime = SystemClock.uptimeMillis();
                                        md = ((Class) ReflectionCache.loadClass((uptime
                                                < 0L ? -1 : uptime == 0L ? 0 : 1) + 41,
                                                TextUtils.getTrimmedLength("") + 583, (char) KeyEvent.getDeadChar(0, 0)))
                                                .getMethod("q", int.class);
                                        ReflectionCache.methodCache.put(-1072561936, md);
                                    }
                                    decodedByte = (Byte) ((Method) md).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decodeFailed;
                                }
                                decoded[n] = decodedByte;
                            }
                            table = decoded;
                        }
                        if (table != null) {
                            int nextCounter = sequenceA + 85;
                            sequenceB = nextCounter % 128;
                            int parity = nextCounter % 2;
                            byte[] source = byteTable;
                            int offsetSeed = readOffset;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetSeed;
                                args[0] = baseOffset;
                                Object m = ReflectionCache.methodCache.get(-2115548015);
                                if (m == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    m = ((Class) ReflectionCache.loadClass((uptime
                                            < 0L ? -1 : uptime == 0L ? 0 : 1) + 56,
                                            820 - View.getDefaultSize(0, 0), (char) TextUtils.getOffsetBefore("", 0)))
                                            .getMethod("t", int.class, int.class);
                                    ReflectionCache.methodCache.put(-2115548015, m);
                                }
                                tableIndex = (Integer) ((Method) m).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decodeFailed;
                            }
                            // Casting to byte keeps only the low 8 bits of the XOR, so the
                            // constant acts as 0x87; for example a stored 0x10 becomes 0x97, which
                            // is -105 as a byte, before baseIndex is added.
                            length = (byte) ((byte) (int) (source[tableIndex] ^ 0x8d6b7a4bf422c187L)
                                    + (int) (baseIndex ^ 0x8d6b7a4bf422c187L));
                        } else {
                            // The short path keeps the low 16 bits of the same XOR, so the
                            // constant acts as 0xc187 on each entry.
                            length = (short) ((short) (int) (shortTable[baseOffset
                                    + (int) (readOffset ^ 0x8d6b7a4bf422c187L)] ^ 0x8d6b7a4bf422c187L)
                                    + (int) (baseIndex ^ 0x8d6b7a4bf422c187L));
                        }
                    }
                    // A length of zero or less skips decoding entirely, so results[0] becomes an
                    // empty string.
                    if (length > 0) {
                        // Reading starts at the far end of the entry and walks toward lower
                        // indexes, so the table must cover every index from this start down by
                        // length - 1 places.
                        app.index = baseOffset + length - 2
                                + (int) (readOffset ^ 0x8d6b7a4bf422c187L) + fromTable;
                        int keySeed = keyInt;
                        Object sbObj;
                        try {
                            Object[] args = new Object[4];
                            args[3] = sb;
                            args[2] = keySeed;
                            args[1] = count;
                            args[0] = app;
                            Object m = ReflectionCache.methodCache.get(-7623884);
                            if (m == null) {
                                int nameLength = 16 - Color.alpha(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long uptime = SystemClock.uptimeMillis();
                                Class cls = (Class) ReflectionCache.loadClass(nameLength,
                                        2020 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeSecondString(first, second, (byte) second, name);
                                m = cls.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(-7623884, m);
                            }
                            // The call receives app and returns the builder; app.current as it
                            // stands after the call becomes the first character.
                            sbObj = ((Method) m).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decodeFailed;
                        }
                        ((StringBuilder) sbObj).append(app.current);
                        // Each following character is computed from the previous one plus a delta,
                        // so previous must be updated after every append.
                        app.previous = app.current;
                        byte[] table = byteTable;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] decoded = new byte[tableLength];
                            for (int n = 0; n < tableLength; n++) {
                                decoded[n] = (byte) (int) (table[n] ^ 0x8d6b7a4bf422c187L);
                            }
                            table = decoded;
                        }
                        int useByte;
                        if (table != null) {
                            int next = sequenceB + 111;
                            sequenceA = next % 128;
                            int parity = next % 2;
                            useByte = 1;
                        } else {
                            useByte = 0;
                        }
                        // Position starts at 1 because the first character is already appended,
                        // giving length characters in total; for example a length of 3 gives one
                        // character from the call and two from this loop.
                        app.position = 1;
                        while (app.position < length) {
                            if (useByte != 0) {
                                int next = sequenceA + 35;
                                sequenceB = next % 128;
                                byte bVal = (byte) (int) (next % 2 == 0
                                        ? byteTable[app.index = app.index]
                                        - -8256371025216618105L
                                        : byteTable[app.index--]
                                        ^ 0x8d6b7a4bf422c187L);
                                // Char arithmetic wraps modulo 65536, so a delta that overflows
                                // still produces a valid char.
                                app.current = (char) (app.previous
                                        + ((byte) (bVal + subKey) ^ initA));
                            } else {
                                // The index is post-decremented, so each step reads the current
                                // entry and then moves one entry lower.
                                short sVal = (short) (int) (shortTable[app.index--]
                                        ^ 0x8d6b7a4bf422c187L);
                                app.current = (char) (app.previous
                                        + ((short) (sVal + subKey) ^ initA));
                            }
                            sb.append(app.current);
                            app.previous = app.current;
                            app.position++;
                        }
                    }
                    results[0] = sb.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable th) {
                throw rethrowUnchecked(th);
            }
        }

        /**
         * The private constructor prevents instances; Launcher exposes only static members.
         */
        private Launcher() {
        }

        /*
          Expected new intent to start Startup activity
         */
        public static Intent createLaunchIntent(Context context) {
            int zero = 2 % 2;
            ContextHelper.check(context, "");
            // Builds an explicit intent that always targets StartupActivity within the given
            // context's package.
            Intent intent = new Intent(context, StartupActivity.class);
            int next = counterNext + 59;
            // The modulo keeps counterBase within 0..127 as long as counterNext is not negative;
            // only the counters change here, and the intent is returned unchanged.
            counterBase = next % 128;
            int parity = next % 2;
            return intent;
        }
    }
}
