/*
 * Serves fixed strings by index to a TextSink, and decodes strings out of a shared char array.
 * decodeChars reads a run of encoded chars and passes each through two static methods found by
 * reflection: one takes the char, the other takes that result with the position, keyBase and key.
 * It then narrows the resulting longs to chars and returns the String through out[0]. Each
 * looked-up Method is kept in ReflectionCache.methods under a fixed int key, so later calls skip
 * the class and name lookup.
 */
package internal;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Both write methods index strings directly, so an index outside 0 to strings.length - 1 throws
 * ArrayIndexOutOfBoundsException.
 */
public final class StringTable implements IndexedWriter {
    /**
     * Holds every encoded run; decodeChars reads encoded[offset] through encoded[offset + length -
     * 1].
     */
    private static char[] encoded;
    /**
     * Passed unchanged as the third argument to the per-char decoding method.
     */
    private static long keyBase;
    /**
     * Only its low three bits are used here, as the seed for building the decoding method's name.
     */
    private static final int keyMask;
    private static final String[] strings;

    @Override
    public final void writeTo(TextSink sink, int index) {
        sink.write(strings[index]);
    }

    /**
     * Same lookup as writeTo, but goes through append, which may throw IOException.
     */
    @Override
    public final void write(TextSink sink, int index) throws IOException {
        sink.append(strings[index]);
    }

    /**
     * Decodes {@code length} chars of {@link #encoded} starting at {@code offset} with {@code key}
     * and stores the resulting string in {@code out[0]}. The per-char work is done by methods
     * looked up reflectively and cached in {@link ReflectionCache#methods}.
     */
    private static void decodeChars(char key, int length, int offset, Object[] out) {
        try {
            IndexHolder counter = new IndexHolder();
            long[] values = new long[length];
            counter.index = 0;
            Throwable failure;
            // counter.index is never incremented in this method; each pass calls the two-argument
            // method with counter, and the loop ends only when that call moves index to length or
            // beyond.
            while (true) {
                if (counter.index >= length) {
                    // Second pass, run once every position holds a decoded value; it advances
                    // counter the same way.
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        if (counter.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The casts keep only the low 16 bits, so a value of 0x10041 becomes 'A'.
                        chars[counter.index] = (char) (int) values[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            // The Method is resolved and stored only on a cache miss, and the same
                            // key is shared with the first pass.
                            Object method = ReflectionCache.methods.get(-335827881);
                            if (method == null) {
                                // The sign of the scroll friction is folded into the first
                                // loadClass argument as 13 plus -1, 0 or 1.
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ReflectionCache.loadClass((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13,
                                        2373 - android.os.Process.getGidForName(""),
                                        (char) (View.MeasureSpec.getMode(0) + 57431));
                                // A seed of 0 gives shifted -1 and a third unpack argument of 0.
                                byte seed = (byte) 0;
                                byte shifted = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                unpack(seed, shifted, (byte) (shifted + 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-335827881, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Reached only through a failed call, with failure already set.
                    break;
                }
                // Saved before the calls, so the result lands in the slot whose char was read.
                int position = counter.index;
                char encodedChar = encoded[offset + counter.index];
                long transformed;
                try {
                    Object[] args = {(int) encodedChar};
                    Object method = ReflectionCache.methods.get(1858208616);
                    if (method == null) {
                        int nameLength = TextUtils.getTrimmedLength("") + 20;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(nameLength,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 159,
                                (char) (View.resolveSize(0, 0) + 43396))).getMethod("k", int.class);
                        ReflectionCache.methods.put(1858208616, method);
                    }
                    // Unboxing a null return throws NullPointerException, which the catch below
                    // records as failure.
                    transformed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long currentIndex = counter.index;
                long base = keyBase;
                long decoded;
                try {
                    // Filled in reverse, but the slots match the getMethod signature: three longs,
                    // then an int.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = base;
                    args[1] = currentIndex;
                    args[0] = transformed;
                    Object method = ReflectionCache.methods.get(-430332524);
                    if (method == null) {
                        int nameLength = TextUtils.indexOf("", "") + 10;
                        int nameOffset = 1984 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class owner = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 27278));
                        // For example, keyMask 13 gives seed 5, shifted -5 and a third argument of
                        // -4.
                        byte seed = (byte) (keyMask & 7);
                        byte shifted = (byte) -seed;
                        Object[] name = new Object[1];
                        unpack(seed, shifted, (byte) (shifted + 1), name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-430332524, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                values[position] = decoded;
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(-335827881);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(14
                                - View.resolveSizeAndState(0, 0, 0), TextUtils.getOffsetAfter("", 0) + 2374,
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 57431));
                        byte seed = (byte) 0;
                        byte shifted = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        unpack(seed, shifted, (byte) (shifted + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-335827881, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Skips the break below, so the loop only exits here after a failure.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflective failures usually arrive wrapped, so the cause is thrown when present;
            // otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // The throw form tells the compiler the method ends here.
            throw rethrow(undeclared);
        }
    }
}
