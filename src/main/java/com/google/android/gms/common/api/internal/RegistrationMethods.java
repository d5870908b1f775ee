package com.google.android.gms.common.api.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Method;

import support.CipherState;
import o.ConnectivityProvider;
import support.EventMessage;
import support.IndexCounter;
import o.InstrumentedHttpURLConnectionImpl;
import support.MessageChecks;

public class RegistrationMethods<A extends Api.AnyClient, L> {

    private static int flowCounterNext = 1;
    private static int intMask = -206704956;
    private static long decodeSeed = -3135643833088102947L;
    private static char[] encodedChars = new char[]{};
    private static int flowCounter;
    private static long longMask = 5976137992562464999L;
    private static int stepCounter;
    private static char charMask = '\ueec4';

    public final RegisterListenerMethod<A, L> register;
    public final UnregisterListenerMethod zaa;
    public final Runnable zab;
    private static final byte[] DECODE_TABLE_A = new byte[]{};
    private static final int LENGTH_BASE = 31;
    private static final int SEED = 86;
    private static final byte[] DECODE_TABLE_B = new byte[]{};
    private static int stepCounterNext = 1;

    // Decodes count characters of the encoded table, starting at offset, into result[0].
    private static void decodeChars(int count, int offset, char key, Object[] result) {
        try {
            int parity = 2 % 2;
            IndexCounter counter = new IndexCounter();
            long[] values = new long[count];
            counter.index = 0;
            int step = stepCounter + 103;
            stepCounterNext = step % 128;
            int stepParity = step % 2;
            while (counter.index < count) {
                int branchStep = stepCounterNext + 93;
                stepCounter = branchStep % 128;
                advanced: {
                    Throwable e;
                    failed: {
                        if (branchStep % 2 != 0) {
                            int slot = counter.index;
                            char encoded = encodedChars[offset >> counter.index];
                            long longValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(1858208616);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) InstrumentedHttpURLConnectionImpl.loadClass(nameLength,
                                            160
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (char) (43397 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)))).getMethod("", int.class);
                                    InstrumentedHttpURLConnectionImpl.methodCache.put(1858208616, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break failed;
                            }
                            long indexValue = counter.index;
                            long seedValue = decodeSeed;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seedValue;
                                args[1] = indexValue;
                                args[0] = longValue;
                                Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-430332524);
                                if (method == null) {
                                    Class type = (Class) InstrumentedHttpURLConnectionImpl.loadClass(Color.green(0)
                                            + 10, KeyEvent.keyCodeFromString("") + 1984,
                                            (char) (27279 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                                    byte seed = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeBytesWithShift(seed, (byte) (seed | 9), seed, nameOut);
                                    method = type.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                                    InstrumentedHttpURLConnectionImpl.methodCache.put(-430332524, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break failed;
                            }
                            values[slot] = decoded;
                            try {
                                Object[] args = {counter, counter};
                                Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-335827881);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int nameLength = 15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    int nameOffset = 2374 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    float length = PointF.length(0.0F, 0.0F);
                                    Class type = (Class) InstrumentedHttpURLConnectionImpl.loadClass(nameLength, nameOffset,
                                            (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 57431));
                                    byte seed = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeBytesWithShift(seed, (byte) (seed | 7), seed, nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                    InstrumentedHttpURLConnectionImpl.methodCache.put(-335827881, method);
                                }
                                ((Method) method).invoke(null, args);
                                break advanced;
                            } catch (Throwable thrown) {
                                e = thrown;
                            }
                        } else {
                            int slot = counter.index;
                            char encoded = encodedChars[offset + counter.index];
                            long longValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(1858208616);
                                if (method == null) {
                                    int nameLength = TextUtils.getCapsMode("", 0, 0) + 20;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) InstrumentedHttpURLConnectionImpl.loadClass(nameLength,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 160,
                                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 43396)))
                                            .getMethod("", int.class);
                                    InstrumentedHttpURLConnectionImpl.methodCache.put(1858208616, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break failed;
                            }
                            long indexValue = counter.index;
                            long seedValue = decodeSeed;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seedValue;
                                args[1] = indexValue;
                                args[0] = longValue;
                                Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-430332524);
                                if (method == null) {
                                    Class type = (Class) InstrumentedHttpURLConnectionImpl.loadClass(10
                                            - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            KeyEvent.normalizeMetaState(0) + 1984,
                                            (char) (27279 - (ViewConfiguration.getJumpTapTimeout() >> 16)));
                                    byte seed = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeBytesWithShift(seed, (byte) (seed | 9), seed, nameOut);
                                    method = type.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                                    InstrumentedHttpURLConnectionImpl.methodCache.put(-430332524, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break failed;
                            }
                            values[slot] = decoded;
                            try {
                                Object[] args = {counter, counter};
                                Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-335827881);
                                if (method == null) {
                                    int nameLength = ExpandableListView.getPackedPositionChild(0L) + 15;
                                    int nameOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2374;
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class type = (Class) InstrumentedHttpURLConnectionImpl.loadClass(nameLength, nameOffset,
                                            (char) (57431 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)));
                                    byte seed = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeBytesWithShift(seed, (byte) (seed | 7), seed, nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                    InstrumentedHttpURLConnectionImpl.methodCache.put(-335827881, method);
                                }
                                ((Method) method).invoke(null, args);
                                break advanced;
                            } catch (Throwable thrown) {
                                e = thrown;
                            }
                        }
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int loopStep = stepCounter + 99;
                stepCounterNext = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            char[] chars = new char[count];
            counter.index = 0;
            while (counter.index < count) {
                chars[counter.index] = (char) (int) values[counter.index];
                try {
                    Object[] args = {counter, counter};
                    Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-335827881);
                    if (method == null) {
                        Class type = (Class) InstrumentedHttpURLConnectionImpl.loadClass((KeyEvent.getMaxKeyCode()
                                >> 16) + 14, android.os.Process.getGidForName("") + 2375,
                                (char) (57431 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
                        byte seed = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeBytesWithShift(seed, (byte) (seed | 7), seed, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(-335827881, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Decrypts data with the given table, key block, key and shift into result[0].
    private static void decryptChars(char[] chars, char[] data, char[] keyBlock, char key, int shift, Object[] result) {
        try {
            int parity = 2 % 2;
            CipherState input = new CipherState();
            char[] keys = new char[keyBlock.length];
            char[] work = new char[chars.length];
            System.arraycopy(keyBlock, 0, keys, 0, keys.length);
            System.arraycopy(chars, 0, work, 0, work.length);
            keys[0] = (char) (keys[0] ^ (char) key);
            work[2] = (char) (work[2] + ((char) shift));
            char[] output = new char[data.length];
            input.index = 0;
            while (input.index < output.length) {
                Throwable e;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {input};
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-2117596770);
                        if (method == null) {
                            Class type = (Class) InstrumentedHttpURLConnectionImpl.loadClass(17
                                    - View.MeasureSpec.getMode(0), 2580 - Color.red(0),
                                    (char) (43748 - TextUtils.indexOf("", '0')));
                            byte seed = (byte) DECODE_TABLE_A[1];
                            Object[] nameOut = new Object[1];
                            decodeBytesWithShift((byte) 0, seed, (byte) (seed - 5), nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-2117596770, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {input};
                        Object secondMethod = InstrumentedHttpURLConnectionImpl.methodCache.get(-1879601105);
                        if (secondMethod == null) {
                            secondMethod = ((Class) InstrumentedHttpURLConnectionImpl.loadClass(Color.red(0) + 35,
                                    42 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (Color.rgb(0, 0, 0) + 16777216))).getMethod("", Object.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-1879601105, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    int firstScaled = keys[input.index % 4] * 32718;
                    char firstPicked = work[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) firstPicked;
                        args[1] = firstScaled;
                        args[0] = input;
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-440122304);
                        if (method == null) {
                            method = ((Class) InstrumentedHttpURLConnectionImpl.loadClass(Gravity.getAbsoluteGravity(0,
                                    0) + 48, (ViewConfiguration.getScrollBarSize() >> 8) + 363,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 23587)))
                                    .getMethod("", Object.class, int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-440122304, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    int secondScaled = keys[secondIndex] * 32718;
                    char secondPicked = work[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondPicked;
                        args[0] = secondScaled;
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-2076651987);
                        if (method == null) {
                            Class type = (Class) InstrumentedHttpURLConnectionImpl.loadClass(22
                                    - Gravity.getAbsoluteGravity(0, 0), View.combineMeasuredStates(0, 0) + 3078,
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeBytesWithShift(seed, seedCopy, (byte) seedCopy, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-2076651987, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    work[secondIndex] = charValue;
                    keys[secondIndex] = input.value;
                    int position = input.index;
                    char encoded = data[input.index];
                    output[position] = (char) (int) (keys[secondIndex] ^ encoded ^ (longMask ^ 0xfe7607eff3adeec4L)
                            ^ (int) (intMask ^ 0xfe7607eff3adeec4L)
                            ^ (char) (int) (charMask ^ 0xfe7607eff3adeec4L));
                    input.index++;
                    int step = stepCounterNext + 71;
                    stepCounter = step % 128;
                    int stepParity = step % 2;
                    continue;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String str = new String(output);
            int step = stepCounter + 73;
            stepCounterNext = step % 128;
            int stepParity = step % 2;
            result[0] = str;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Chooses two strings from the message's flags, builds a provider from them and the message's
    // long value, and hands it to a reflectively resolved method.
    public static void dispatch(EventMessage message) {
        try {
            int parity = 2 % 2;
            ((Class) InstrumentedHttpURLConnectionImpl.loadClass(8
                    - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 1477, (char) KeyEvent.keyCodeFromString("")))
                    .getField("read").get(null);
            char[] table = {};
            char[] data = {};
            char[] keyBlock = {};
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] out;
            decryptChars(table, data, keyBlock, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 51379),
                    -1883961813 - TextUtils.indexOf("", "", 0), out = new Object[1]);
            String decrypt = (String) out[0];
            int step = flowCounterNext + 71;
            flowCounter = step % 128;
            int stepParity = step % 2;
            Throwable e;
            failed: {
                String first;
                String second;
                chosen: {
                    metadataCase: {
                        boolean booleanValue;
                        try {
                            Object[] args = {message, decrypt};
                            MessageChecks.class
                                    .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                                    .invoke(null, args);
                            if ((Boolean) EventMessage.class.getMethod("MediaMetadataCompat", null).invoke(message, null)) {
                                break metadataCase;
                            }
                            booleanValue = (Boolean) EventMessage.class
                                    .getMethod("AudioAttributesCompatParcelizer", null).invoke(message, null);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break failed;
                        }
                        char[] defaultTable = {};
                        char[] defaultData = {};
                        char[] defaultKeyBlock = {};
                        char defaultKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 6555);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int defaultShift = -693666717 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        Object[] defaultOut = new Object[1];
                        decryptChars(defaultTable, defaultData, defaultKeyBlock, defaultKey, defaultShift, defaultOut);
                        second = (String) defaultOut[0];
                        if (booleanValue) {
                            int firstLength = View.resolveSize(0, 0) + 4;
                            int firstOffset = AndroidCharacter.getMirror('0') - 44;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char firstKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            Object[] firstOut = new Object[1];
                            decodeChars(firstLength, firstOffset, firstKey, firstOut);
                            first = (String) firstOut[0];
                            break chosen;
                        }
                        readCase: {
                            iconCase: {
                                int pendingStep;
                                counterUpdate: {
                                    baseCase: {
                                        api26Case: {
                                            searchCase: {
                                                writeCase: {
                                                    remoteActionCase: {
                                                        mediaItemCase: {
                                                            attributesCase: {
                                                                customActionCase: {
                                                                    ratingCase: {
                                                                        api21Case: {
                                                                            itemReceiverCase: {
                                                                                secondChosen: {
                                                                                    descriptionCase: {
                                                                                        boolean finalCheck;
                                                                                        try {
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("read", null)
                                                                                                    .invoke(message, null)) {
                                                                                                break readCase;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("IconCompatParcelizer", null)
                                                                                                    .invoke(message, null)) {
                                                                                                break iconCase;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("AudioAttributesImplBaseParcelizer",
                                                                                                    null).invoke(message, null)) {
                                                                                                break baseCase;
                                                                                            }
                                                                                            if (!!(Boolean) EventMessage.class
                                                                                                    .getMethod("AudioAttributesImplApi26Parcelizer",
                                                                                                    null).invoke(message, null)) {
                                                                                                break api26Case;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("MediaBrowserCompatSearchResultReceiver",
                                                                                                    null).invoke(message, null)) {
                                                                                                break searchCase;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("write", null)
                                                                                                    .invoke(message, null)) {
                                                                                                break writeCase;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("RemoteActionCompatParcelizer",
                                                                                                    null).invoke(message, null)) {
                                                                                                break remoteActionCase;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("MediaBrowserCompatMediaItem",
                                                                                                    null).invoke(message, null)) {
                                                                                                break mediaItemCase;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("AudioAttributesCompatParcelizer",
                                                                                                    null).invoke(message, null)) {
                                                                                                break attributesCase;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("MediaBrowserCompatCustomActionResultReceiver",
                                                                                                    null).invoke(message, null)) {
                                                                                                break customActionCase;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("RatingCompat", null)
                                                                                                    .invoke(message, null)) {
                                                                                                break ratingCase;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("AudioAttributesImplApi21Parcelizer",
                                                                                                    null).invoke(message, null)) {
                                                                                                break api21Case;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("MediaBrowserCompatItemReceiver",
                                                                                                    null).invoke(message, null)) {
                                                                                                break itemReceiverCase;
                                                                                            }
                                                                                            if ((Boolean) EventMessage.class
                                                                                                    .getMethod("MediaDescriptionCompat",
                                                                                                    null).invoke(message, null)) {
                                                                                                break descriptionCase;
                                                                                            }
                                                                                            finalCheck = (Boolean) EventMessage.class
                                                                                                    .getMethod("MediaMetadataCompat", null)
                                                                                                    .invoke(message, null);
                                                                                        } catch (Throwable thrown) {
                                                                                            e = thrown;
                                                                                            break failed;
                                                                                        }
                                                                                        if (finalCheck) {
                                                                                            int branchStep = flowCounterNext + 53;
                                                                                            flowCounter = branchStep % 128;
                                                                                            int branchParity = branchStep % 2;
                                                                                            int secondLength = TextUtils.indexOf("", "", 0, 0) + 22;
                                                                                            int secondOffset = (android.os.Process.getThreadPriority(0)
                                                                                                    + 20 >> 6) + 177;
                                                                                            char secondKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                                                                                    >> 24) + 12121);
                                                                                            Object[] secondOut = new Object[1];
                                                                                            decodeChars(secondLength, secondOffset, secondKey, secondOut);
                                                                                            second = (String) secondOut[0];
                                                                                            break secondChosen;
                                                                                        }
                                                                                        long uptimeMillis = SystemClock.uptimeMillis();
                                                                                        int secondLength = 17 - (uptimeMillis < 0L ? -1
                                                                                                : uptimeMillis == 0L ? 0 : 1);
                                                                                        int secondOffset = 199 - Drawable.resolveOpacity(0, 0);
                                                                                        char secondKey = (char) (TextUtils.getTrimmedLength("")
                                                                                                + 28800);
                                                                                        Object[] secondOut = new Object[1];
                                                                                        decodeChars(secondLength, secondOffset, secondKey, secondOut);
                                                                                        second = (String) secondOut[0];
                                                                                        break secondChosen;
                                                                                    }
                                                                                    float complexToFloat = TypedValue.complexToFloat(0);
                                                                                    int secondLength = (complexToFloat > 0.0F ? 1
                                                                                            : complexToFloat == 0.0F ? 0 : -1) + 20;
                                                                                    int secondOffset = View.resolveSize(0, 0) + 153;
                                                                                    char secondKey = (char) ((KeyEvent.getMaxKeyCode()
                                                                                            >> 16) + 19211);
                                                                                    Object[] secondOut = new Object[1];
                                                                                    decodeChars(secondLength, secondOffset, secondKey, secondOut);
                                                                                    second = (String) secondOut[0];
                                                                                }
                                                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                                                int firstLength = 5 - (scrollFriction > 0.0F ? 1
                                                                                        : scrollFriction == 0.0F ? 0 : -1);
                                                                                int firstOffset = (android.os.Process.myTid() >> 22)
                                                                                        + 173;
                                                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                                char firstKey = (char) (1 - (currentThreadTimeMillis
                                                                                        < -1L ? -1
                                                                                        : currentThreadTimeMillis == -1L ? 0 : 1));
                                                                                Object[] firstOut = new Object[1];
                                                                                decodeChars(firstLength, firstOffset, firstKey, firstOut);
                                                                                first = (String) firstOut[0];
                                                                                break chosen;
                                                                            }
                                                                            int branchStep = flowCounterNext + 27;
                                                                            flowCounter = branchStep % 128;
                                                                            int branchParity = branchStep % 2;
                                                                            char[] firstTable = {};
                                                                            char[] firstData = {};
                                                                            char[] firstKeyBlock = {};
                                                                            float minVolume = AudioTrack.getMinVolume();
                                                                            char firstKey = (char) (32569 - (minVolume > 0.0F ? 1
                                                                                    : minVolume == 0.0F ? 0 : -1));
                                                                            int firstShift = ViewConfiguration.getKeyRepeatDelay()
                                                                                    >> 16;
                                                                            Object[] firstOut = new Object[1];
                                                                            decryptChars(firstTable, firstData, firstKeyBlock, firstKey, firstShift, firstOut);
                                                                            first = (String) firstOut[0];
                                                                            char[] secondTable = {};
                                                                            char[] secondData = {};
                                                                            char[] secondKeyBlock = {};
                                                                            char secondKey = (char) (ViewConfiguration.getTouchSlop()
                                                                                    >> 8);
                                                                            int secondShift = ViewConfiguration.getLongPressTimeout()
                                                                                    >> 16;
                                                                            Object[] secondOut = new Object[1];
                                                                            decryptChars(secondTable, secondData, secondKeyBlock, secondKey, secondShift, secondOut);
                                                                            second = (String) secondOut[0];
                                                                            break chosen;
                                                                        }
                                                                        char[] firstTable = {};
                                                                        char[] firstData = {};
                                                                        char[] firstKeyBlock = {};
                                                                        char firstKey = (char) (51936
                                                                                - (ViewConfiguration.getMinimumFlingVelocity()
                                                                                >> 16));
                                                                        int firstShift = Color.rgb(0, 0, 0) + 16777216;
                                                                        Object[] firstOut = new Object[1];
                                                                        decryptChars(firstTable, firstData, firstKeyBlock, firstKey, firstShift, firstOut);
                                                                        first = (String) firstOut[0];
                                                                        char[] secondTable = {};
                                                                        char[] secondData = {};
                                                                        char[] secondKeyBlock = {};
                                                                        char secondKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                                                                >> 24);
                                                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                        int secondShift = (currentThreadTimeMillis < -1L ? -1
                                                                                : currentThreadTimeMillis == -1L ? 0 : 1)
                                                                                + 708596029;
                                                                        Object[] secondOut = new Object[1];
                                                                        decryptChars(secondTable, secondData, secondKeyBlock, secondKey, secondShift, secondOut);
                                                                        second = (String) secondOut[0];
                                                                        break chosen;
                                                                    }
                                                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                    int firstLength = 5 - (elapsedRealtimeNanos < 0L ? -1
                                                                            : elapsedRealtimeNanos == 0L ? 0 : 1);
                                                                    int firstOffset = TextUtils.indexOf("", "") + 131;
                                                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                                    char firstKey = (char) ((zoomControlsTimeout < 0L ? -1
                                                                            : zoomControlsTimeout == 0L ? 0 : 1) + 19880);
                                                                    Object[] firstOut = new Object[1];
                                                                    decodeChars(firstLength, firstOffset, firstKey, firstOut);
                                                                    first = (String) firstOut[0];
                                                                    int secondLength = View.resolveSizeAndState(0, 0, 0) + 18;
                                                                    int secondOffset = 134
                                                                            - (byte) KeyEvent.getModifierMetaStateMask();
                                                                    float complexToFraction = TypedValue.complexToFraction(0,
                                                                            0.0F, 0.0F);
                                                                    char secondKey = (char) (complexToFraction > 0.0F ? 1
                                                                            : complexToFraction == 0.0F ? 0 : -1);
                                                                    Object[] secondOut = new Object[1];
                                                                    decodeChars(secondLength, secondOffset, secondKey, secondOut);
                                                                    second = (String) secondOut[0];
                                                                    pendingStep = flowCounter + 119;
                                                                    break counterUpdate;
                                                                }
                                                                int firstLength = (ViewConfiguration.getPressedStateDuration()
                                                                        >> 16) + 4;
                                                                int firstOffset = 97 - ImageFormat.getBitsPerPixel(0);
                                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                                char firstKey = (char) ((scrollFriction > 0.0F ? 1
                                                                        : scrollFriction == 0.0F ? 0 : -1) + 6209);
                                                                Object[] firstOut = new Object[1];
                                                                decodeChars(firstLength, firstOffset, firstKey, firstOut);
                                                                first = (String) firstOut[0];
                                                                int secondLength = (android.os.Process.myPid() >> 22) + 29;
                                                                int secondOffset = (ViewConfiguration.getScrollBarSize() >> 8)
                                                                        + 102;
                                                                char secondKey = (char) Color.alpha(0);
                                                                Object[] secondOut = new Object[1];
                                                                decodeChars(secondLength, secondOffset, secondKey, secondOut);
                                                                second = (String) secondOut[0];
                                                                pendingStep = flowCounter + 55;
                                                                break counterUpdate;
                                                            }
                                                            int branchStep = flowCounterNext + 109;
                                                            flowCounter = branchStep % 128;
                                                            int branchParity = branchStep % 2;
                                                            int firstLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
                                                            int firstOffset = 94 - TextUtils.indexOf("", "", 0, 0);
                                                            char firstKey = (char) (19598
                                                                    - (ViewConfiguration.getTapTimeout() >> 16));
                                                            Object[] firstOut = new Object[1];
                                                            decodeChars(firstLength, firstOffset, firstKey, firstOut);
                                                            first = (String) firstOut[0];
                                                            break chosen;
                                                        }
                                                        char[] firstTable = {};
                                                        char[] firstData = {};
                                                        char[] firstKeyBlock = {};
                                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                        char firstKey = (char) ((elapsedCpuTime < 0L ? -1
                                                                : elapsedCpuTime == 0L ? 0 : 1) + 62839);
                                                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                                        Object[] firstOut = new Object[1];
                                                        decryptChars(firstTable, firstData, firstKeyBlock, firstKey, packedPositionGroup, firstOut);
                                                        first = (String) firstOut[0];
                                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                        int secondLength = 16 - (packedPositionForGroup < 0L ? -1
                                                                : packedPositionForGroup == 0L ? 0 : 1);
                                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                0);
                                                        int secondOffset = 77 - (packedPositionForChild < 0L ? -1
                                                                : packedPositionForChild == 0L ? 0 : 1);
                                                        char secondKey = (char) (30649 - TextUtils.getOffsetBefore("", 0));
                                                        Object[] secondOut = new Object[1];
                                                        decodeChars(secondLength, secondOffset, secondKey, secondOut);
                                                        second = (String) secondOut[0];
                                                        break chosen;
                                                    }
                                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                                    int firstLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                                            + 3;
                                                    int firstOffset = TextUtils.lastIndexOf("", '0', 0) + 75;
                                                    char firstKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                                    Object[] firstOut = new Object[1];
                                                    decodeChars(firstLength, firstOffset, firstKey, firstOut);
                                                    first = (String) firstOut[0];
                                                    char[] secondTable = {};
                                                    char[] secondData = {};
                                                    char[] secondKeyBlock = {};
                                                    char secondKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 2332);
                                                    int secondShift = ViewConfiguration.getJumpTapTimeout() >> 16;
                                                    Object[] secondOut = new Object[1];
                                                    decryptChars(secondTable, secondData, secondKeyBlock, secondKey, secondShift, secondOut);
                                                    second = (String) secondOut[0];
                                                    break chosen;
                                                }
                                                int firstLength = (ViewConfiguration.getScrollBarSize() >> 8) + 4;
                                                int firstOffset = 52 - Color.red(0);
                                                char firstKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                                Object[] firstOut = new Object[1];
                                                decodeChars(firstLength, firstOffset, firstKey, firstOut);
                                                first = (String) firstOut[0];
                                                int secondLength = 18 - TextUtils.getOffsetBefore("", 0);
                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                int secondOffset = 57 - (currentThreadTimeMillis < -1L ? -1
                                                        : currentThreadTimeMillis == -1L ? 0 : 1);
                                                char secondKey = (char) (18414
                                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                                Object[] secondOut = new Object[1];
                                                decodeChars(secondLength, secondOffset, secondKey, secondOut);
                                                second = (String) secondOut[0];
                                                break chosen;
                                            }
                                            int firstLength = 4 - View.combineMeasuredStates(0, 0);
                                            int firstOffset = 48 - KeyEvent.keyCodeFromString("");
                                            char firstKey = (char) (20043 - (android.os.Process.myPid() >> 22));
                                            Object[] firstOut = new Object[1];
                                            decodeChars(firstLength, firstOffset, firstKey, firstOut);
                                            first = (String) firstOut[0];
                                            char[] secondTable = {};
                                            char[] secondData = {};
                                            char[] secondKeyBlock = {};
                                            char secondKey = (char) (30758 - View.MeasureSpec.getMode(0));
                                            int secondShift = 577893094 - (byte) KeyEvent.getModifierMetaStateMask();
                                            Object[] secondOut = new Object[1];
                                            decryptChars(secondTable, secondData, secondKeyBlock, secondKey, secondShift, secondOut);
                                            second = (String) secondOut[0];
                                            break chosen;
                                        }
                                        int firstLength = 4 - Color.red(0);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int firstOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                + 43;
                                        char firstKey = (char) Color.argb(0, 0, 0, 0);
                                        Object[] firstOut = new Object[1];
                                        decodeChars(firstLength, firstOffset, firstKey, firstOut);
                                        first = (String) firstOut[0];
                                        char[] secondTable = {};
                                        char[] secondData = {};
                                        char[] secondKeyBlock = {};
                                        char secondKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        long secondZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int secondShift = (secondZoomTimeout < 0L ? -1 : secondZoomTimeout == 0L ? 0 : 1)
                                                + 61848719;
                                        Object[] secondOut = new Object[1];
                                        decryptChars(secondTable, secondData, secondKeyBlock, secondKey, secondShift, secondOut);
                                        second = (String) secondOut[0];
                                        break chosen;
                                    }
                                    int firstLength = 4 - Color.argb(0, 0, 0, 0);
                                    int firstOffset = Gravity.getAbsoluteGravity(0, 0) + 27;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char firstKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            - 1);
                                    Object[] firstOut = new Object[1];
                                    decodeChars(firstLength, firstOffset, firstKey, firstOut);
                                    first = (String) firstOut[0];
                                    int secondLength = 13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int secondOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char secondKey = (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    Object[] secondOut = new Object[1];
                                    decodeChars(secondLength, secondOffset, secondKey, secondOut);
                                    second = (String) secondOut[0];
                                    pendingStep = flowCounter + 117;
                                }
                                flowCounterNext = pendingStep % 128;
                                int pendingParity = pendingStep % 2;
                                break chosen;
                            }
                            int branchStep = flowCounter + 55;
                            flowCounterNext = branchStep % 128;
                            int branchParity = branchStep % 2;
                            char[] firstTable = {};
                            char[] firstData = {};
                            char[] firstKeyBlock = {};
                            char firstKey = (char) (KeyEvent.getDeadChar(0, 0) + 16549);
                            int green = Color.green(0);
                            Object[] firstOut = new Object[1];
                            decryptChars(firstTable, firstData, firstKeyBlock, firstKey, green, firstOut);
                            first = (String) firstOut[0];
                            int secondLength = 19 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int secondOffset = 7 - MotionEvent.axisFromString("");
                            char secondKey = (char) (android.os.Process.getGidForName("") + 1);
                            Object[] secondOut = new Object[1];
                            decodeChars(secondLength, secondOffset, secondKey, secondOut);
                            second = (String) secondOut[0];
                            break chosen;
                        }
                        int branchStep = flowCounter + 37;
                        flowCounterNext = branchStep % 128;
                        int branchParity = branchStep % 2;
                        char[] firstTable = {};
                        char[] firstData = {};
                        char[] firstKeyBlock = {};
                        float minVolume = AudioTrack.getMinVolume();
                        char firstKey = (char) (51694 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        int deadChar = KeyEvent.getDeadChar(0, 0);
                        Object[] firstOut = new Object[1];
                        decryptChars(firstTable, firstData, firstKeyBlock, firstKey, deadChar, firstOut);
                        first = (String) firstOut[0];
                        char[] secondTable = {};
                        char[] secondData = {};
                        char[] secondKeyBlock = {};
                        char secondKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 17010);
                        float length = PointF.length(0.0F, 0.0F);
                        int secondShift = -218368344 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        Object[] secondOut = new Object[1];
                        decryptChars(secondTable, secondData, secondKeyBlock, secondKey, secondShift, secondOut);
                        second = (String) secondOut[0];
                        break chosen;
                    }
                    int firstLength = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int firstOffset = ViewConfiguration.getEdgeSlop() >> 16;
                    char firstKey = (char) (TextUtils.getOffsetBefore("", 0) + 47362);
                    Object[] firstOut = new Object[1];
                    decodeChars(firstLength, firstOffset, firstKey, firstOut);
                    first = (String) firstOut[0];
                    char[] secondTable = {};
                    char[] secondData = {};
                    char[] secondKeyBlock = {};
                    char secondKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int secondShift = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                    Object[] secondOut = new Object[1];
                    decryptChars(secondTable, secondData, secondKeyBlock, secondKey, secondShift, secondOut);
                    second = (String) secondOut[0];
                }
                ConnectivityProvider provider;
                try {
                    Object[] timeArgs = {((Long) EventMessage.class.getMethod("handleMediaPlayPauseIfPendingOnHandler", null)
                            .invoke(message, null)).longValue()};
                    int nameLength = ExpandableListView.getPackedPositionChild(0L) + 8;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int nameOffset = 216 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    char nameKey = (char) (android.os.Process.getGidForName("") + 1);
                    Object[] nameOut = new Object[1];
                    decodeChars(nameLength, nameOffset, nameKey, nameOut);
                    Object[] readArgs = {first, second, String.class.getMethod((String) nameOut[0], long.class).invoke(null, timeArgs), ""};
                    provider = (ConnectivityProvider) ConnectivityProvider.class
                            .getMethod("read", String.class, String.class, String.class, String.class).invoke(null, readArgs);
                } catch (Throwable thrown) {
                    e = thrown;
                    break failed;
                }
                try {
                    Object[] providerArgs = {provider};
                    Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(167335747);
                    if (method == null) {
                        Class type = (Class) InstrumentedHttpURLConnectionImpl.loadClass(TextUtils.indexOf("",
                                '0') + 9, ImageFormat.getBitsPerPixel(0) + 1478,
                                (char) (android.os.Process.myTid() >> 22));
                        byte seed = (byte) DECODE_TABLE_B[2];
                        byte seedCopy = (byte) seed;
                        Object[] nameOut = new Object[1];
                        decodeBytes(seed, seedCopy, (byte) seedCopy, nameOut);
                        method = type.getMethod((String) nameOut[0], ConnectivityProvider.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(167335747, method);
                    }
                    ((Method) method).invoke(null, providerArgs);
                    return;
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static <A extends Api.AnyClient, L> Builder<A, L> builder() {
        if (2 % 2 != 0) {
        }
        Builder<A, L> builder = new Builder<>((zacm) null);
        int step = flowCounterNext + 29;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return builder;
        }
        ((Object) null).hashCode();
        throw null;
    }

    RegistrationMethods(RegisterListenerMethod register, UnregisterListenerMethod unregister, Runnable onConnectionSuspended, zacn marker) {
        this.register = register;
        this.zaa = unregister;
        this.zab = onConnectionSuspended;
    }

    // Builds a name string from the byte table.
    private static void decodeBytes(int base, byte lengthKey, byte startKey, Object[] result) {
        int start = 4 - startKey * 2;
        byte[] table = DECODE_TABLE_B;
        int span = lengthKey * 3;
        int value = 65 - base * 2;
        byte[] out = new byte[31 - span];
        int last = 30 - span;
        int pos;
        int cursor;
        if (table == null) {
            cursor = start + 1;
            value = start + value + 2;
            pos = 0;
        } else {
            pos = 0;
            cursor = start;
        }
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[cursor];
            cursor++;
            value = value + delta + 2;
            pos = next;
        }
    }

    // Builds a name string from the byte table.
    private static void decodeBytesWithShift(int base, byte shift, short lengthKey, Object[] result) {
        byte[] table = DECODE_TABLE_A;
        int length = 1 - lengthKey * 2;
        int cursor = 3 - base * 3;
        int value = 119 - shift;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = -cursor + length;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                result[0] = new String(out, 0);
                return;
            }
            cursor++;
            byte delta = table[cursor];
            pos = next;
            value = -delta + value;
        }
    }

    public static class Builder<A extends Api.AnyClient, L> {
        private ListenerHolder zad;
        private RemoteCall zab;
        private Feature[] zae;
        private RemoteCall zaa;
        private Runnable zac = zacj.zaa;
        private boolean zaf = true;
        private int zag;

        private Builder() {
        }

        public RegistrationMethods<A, L> build() {
            Preconditions.checkArgument(this.zaa != null, "Must set register function");
            Preconditions.checkArgument(this.zab != null, "Must set unregister function");
            Preconditions.checkArgument(this.zad != null, "Must set holder");
            ListenerHolder.ListenerKey byTypeAndKey = Preconditions.checkNotNull(this.zad.getListenerKey(), "Key must not be null");
            zack registerMethod = new zack(this, this.zad, this.zae, this.zaf, this.zag);
            return new RegistrationMethods<>(registerMethod, new zacl(this, byTypeAndKey), this.zac, null);
        }

        public Builder<A, L> withHolder(ListenerHolder<L> listenerHolder) {
            this.zad = listenerHolder;
            return this;
        }

        public Builder<A, L> unregister(RemoteCall<A, TaskCompletionSource<Boolean>> remoteCall) {
            this.zab = remoteCall;
            return this;
        }

        public Builder<A, L> setMethodKey(int methodKey) {
            this.zag = methodKey;
            return this;
        }

        public Builder<A, L> setFeatures(Feature... features) {
            this.zae = features;
            return this;
        }

        public Builder<A, L> setAutoResolveMissingFeatures(boolean autoResolve) {
            this.zaf = autoResolve;
            return this;
        }

        public Builder<A, L> register(RemoteCall<A, TaskCompletionSource<Void>> remoteCall) {
            this.zaa = remoteCall;
            return this;
        }

        public Builder<A, L> onConnectionSuspended(Runnable runnable) {
            this.zac = runnable;
            return this;
        }

        Builder(zacm marker) {
        }

        static RemoteCall zab(Builder builder) {
            return builder.zab;
        }

        static RemoteCall zaa(Builder builder) {
            return builder.zaa;
        }
    }
}
